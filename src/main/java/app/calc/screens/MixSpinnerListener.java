/*
 * Applies the chosen mix to MixFragment: it saves the spinner position, then sets the fragment's
 * cement, sand, gravel and water ratios and the three ratio texts. Positions 0 to 2 are fixed
 * presets and make the ratio table unclickable. Position 3 is a custom mix whose ratios come from
 * keys written by RatioSaveClickListener, and it makes the table clickable. Any other position
 * only saves the position.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableLayout;

//NOTE=======THIS IS MIXER SPINNER CLICK LISTENER=============================================================
public final class MixSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final MixFragment fragment;
    public final TableLayout tableLayout;

    public MixSpinnerListener(final MixFragment fragment, final TableLayout tableLayout) {
        this.fragment = fragment;
        this.tableLayout = tableLayout;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i2, long j2) {
        fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
        SharedPreferences.Editor edit2 = fragment.prefs.edit();
        // commit writes synchronously, so the position is stored before the ratios change.
        // onViewCreated restores it as "mix_pos".
        edit2.putInt("mix_pos", i2);
        edit2.commit();
        // Presets: position 0 is 1:2:5 with water 0.55, position 1 is 1:2:4 with 0.5, and position
        // 2 is 1:2:3 with 0.45. The texts show whole numbers while the fields hold doubles.
        if (i2 == 0) {
            tableLayout.setClickable(false);
            fragment.cementRatio = 1.0d;
            fragment.sandRatio = 2.0d;
            fragment.gravelRatio = 5.0d;
            fragment.waterRatio = 0.55d;
            fragment.ratioText1.setText("1");
            fragment.ratioText2.setText("2");
            fragment.ratioText3.setText("5");
        }
        if (i2 == 1) {
            tableLayout.setClickable(false);
            fragment.cementRatio = 1.0d;
            fragment.sandRatio = 2.0d;
            fragment.gravelRatio = 4.0d;
            fragment.waterRatio = 0.5d;
            fragment.ratioText1.setText("1");
            fragment.ratioText2.setText("2");
            fragment.ratioText3.setText("4");
        }
        if (i2 == 2) {
            tableLayout.setClickable(false);
            fragment.cementRatio = 1.0d;
            fragment.sandRatio = 2.0d;
            fragment.gravelRatio = 3.0d;
            fragment.waterRatio = 0.45d;
            fragment.ratioText1.setText("1");
            fragment.ratioText2.setText("2");
            fragment.ratioText3.setText("3");
        }
        if (i2 == 3) {
            tableLayout.setClickable(true);
            // The custom mix always uses water 0.45; only the three solid ratios vary.
            fragment.waterRatio = 0.45d;
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
            // A missing key leaves the text blank and the ratio at 0.0. Values stored by
            // RatioSaveClickListener have already parsed as doubles before being saved. For
            // example, a stored "1.5" sets cementRatio to 1.5 and shows "1.5".
            if (fragment.prefs.getString("val_dia_oran1", null) == null) {
                fragment.ratioText1.setText("");
                fragment.cementRatio = Double.valueOf(0.0d);
            } else {
                fragment.cementRatio = Double.valueOf(Double.parseDouble(fragment.prefs.getString("val_dia_oran1", null)));
                fragment.ratioText1.setText(fragment.prefs.getString("val_dia_oran1", null));
            }
            // The preferences are reopened before each key, and every lookup reads the same file
            // named by prefsName.
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
            if (fragment.prefs.getString("val_dia_oran2", null) == null) {
                fragment.ratioText2.setText("");
                fragment.sandRatio = Double.valueOf(0.0d);
            } else {
                fragment.sandRatio = Double.valueOf(Double.parseDouble(fragment.prefs.getString("val_dia_oran2", null)));
                fragment.ratioText2.setText(fragment.prefs.getString("val_dia_oran2", null));
            }
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
            if (fragment.prefs.getString("val_dia_oran3", null) == null) {
                fragment.ratioText3.setText("");
                fragment.gravelRatio = Double.valueOf(0.0d);
            } else {
                fragment.gravelRatio = Double.valueOf(Double.parseDouble(fragment.prefs.getString("val_dia_oran3", null)));
                fragment.ratioText3.setText(fragment.prefs.getString("val_dia_oran3", null));
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
