/*
 * Reacts to the two size-unit spinners of the brick screen and sets the factors CalcActionListener
 * multiplies typed sizes by. Mode 0 stores its choice under last_val_swh and sets widthFactor,
 * which scales the wall height. The other mode stores under last_val_sbw, sets heightFactor, which
 * scales both brick sizes, and writes the unit to areaShowView. The first callback after
 * construction is treated as the initial restore, so only later choices confirm with the
 * set_recorded snackbar.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welbenor.concretecalculator.R;

public final class MaterialSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the last_val_swh and widthFactor handling; any other value selects last_val_sbw
     * and heightFactor.
     */
    public final int mode;
    public final BrickFragment owner;
    /**
     * Starts true so the first callback skips the snackbar.
     */
    public boolean firstSelection;

    public MaterialSpinnerListener(BrickFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
        this.firstSelection = true;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        int resId;
        switch (this.mode) {
            case 0:
                // Preferences are fetched anew on every selection from the file named by prefsName
                // in private mode. commit writes synchronously, so the index is stored before
                // UnitSpinnerListener reads it back.
                this.owner.preferences = this.owner.getActivity().getSharedPreferences(this.owner.prefsName, 0);
                SharedPreferences.Editor edit = this.owner.preferences.edit();
                edit.putInt("last_val_swh", i);
                edit.commit();
                // Factors convert to metres: index 0 is cm (0.01) or inches (0.0254), and index 1
                // is m (1.0) or feet (0.3048), so 250 cm becomes 2.5. Any other index leaves
                // widthFactor as it was.
                if (i == 0) {
                    if (this.owner.unusedText1 == "metric") {
                        resId = R.string.cm;
                        this.owner.widthFactor = 0.01d;
                    } else {
                        resId = R.string.inc;
                        this.owner.widthFactor = 0.0254d;
                    }
                    this.owner.getString(resId);
                }
                if (i == 1) {
                    if (this.owner.unusedText1 == "metric") {
                        resId = R.string.m;
                        this.owner.widthFactor = 1.0d;
                    } else {
                        resId = R.string.ft;
                        this.owner.widthFactor = 0.3048d;
                    }
                    this.owner.getString(resId);
                }
                // The first call stops here; later calls assign the same factors again and then
                // show the snackbar.
                if (this.firstSelection) {
                    this.firstSelection = false;
                    return;
                }
                if (i == 0) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.widthFactor = 0.01d;
                    } else {
                        this.owner.widthFactor = 0.0254d;
                    }
                }
                if (i == 1) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.widthFactor = 1.0d;
                    } else {
                        this.owner.widthFactor = 0.3048d;
                    }
                }
                this.owner.showSnackbar(this.owner.getString(R.string.set_recorded));
                return;
            default:
                // Same steps as mode 0, but for last_val_sbw and heightFactor, with the unit also
                // written to areaShowView.
                this.owner.preferences = this.owner.getActivity().getSharedPreferences(this.owner.prefsName, 0);
                SharedPreferences.Editor editor = this.owner.preferences.edit();
                editor.putInt("last_val_sbw", i);
                editor.commit();
                // Index 0 is mm (0.001) or inches (0.0254), and index 1 is cm (0.01) or feet
                // (0.3048), so a 190 mm brick side becomes 0.19.
                if (i == 0) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.heightFactor = 0.001d;
                        this.owner.areaShowView.setText(R.string.mm);
                        this.owner.getString(R.string.mm);
                    } else {
                        this.owner.heightFactor = 0.0254d;
                        this.owner.areaShowView.setText(R.string.inc);
                        this.owner.getString(R.string.inc);
                    }
                }
                if (i == 1) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.heightFactor = 0.01d;
                        this.owner.areaShowView.setText(R.string.cm);
                        this.owner.getString(R.string.cm);
                    } else {
                        this.owner.heightFactor = 0.3048d;
                        this.owner.areaShowView.setText(R.string.ft);
                        this.owner.getString(R.string.ft);
                    }
                }
                // As in mode 0, only selections after the first repeat the assignments and confirm
                // with the snackbar.
                if (this.firstSelection) {
                    this.firstSelection = false;
                    return;
                }
                if (i == 0) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.heightFactor = 0.001d;
                        this.owner.areaShowView.setText(R.string.mm);
                        this.owner.getString(R.string.mm);
                    } else {
                        this.owner.heightFactor = 0.0254d;
                        this.owner.areaShowView.setText(R.string.inc);
                        this.owner.getString(R.string.inc);
                    }
                }
                if (i == 1) {
                    if (this.owner.unusedText1 == "metric") {
                        this.owner.heightFactor = 0.01d;
                        this.owner.areaShowView.setText(R.string.cm);
                        resId = R.string.cm;
                    } else {
                        this.owner.heightFactor = 0.3048d;
                        this.owner.areaShowView.setText(R.string.ft);
                        resId = R.string.ft;
                    }
                    this.owner.getString(resId);
                }
                this.owner.showSnackbar(this.owner.getString(R.string.set_recorded));
                return;
        }
    }
}
