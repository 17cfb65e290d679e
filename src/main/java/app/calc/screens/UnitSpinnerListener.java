/*
 * Handles the measurement-system spinner shared by the brick and plastering screens, casting the
 * held fragment to BrickFragment in mode 0 and to PlasteringFragment otherwise. Each selection is
 * saved under last_val_uni3. Indices 0 to 3 (cm, m, inch, ft) then set the fragment's system text
 * and length factor. The dependent spinners get metric or imperial adapters and their saved
 * positions back. The first callback only does this setup; later ones repeat the factor
 * assignment, and on the plastering screen they also reset the secondary spinner.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

public final class UnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 for BrickFragment; any other value requires the fragment to be a PlasteringFragment, or
     * the cast throws ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;
    /**
     * Its adapter follows the chosen system on both screens, and its position is restored from
     * last_val_swh.
     */
    public final Spinner primarySpinner;
    /**
     * On the brick screen its adapter is swapped too and its position comes from last_val_sbw; on
     * the plastering screen only its position is set, from last_val_thick.
     */
    public final Spinner secondarySpinner;
    /**
     * Lets the first callback restore state without the follow-up assignments below.
     */
    public boolean firstSelection;

    public UnitSpinnerListener(Fragment fragment, Spinner primarySpinner, Spinner secondarySpinner, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.primarySpinner = primarySpinner;
        this.secondarySpinner = secondarySpinner;
        this.firstSelection = true;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        PlasteringFragment plastering;
        BrickFragment brick;
        switch (this.mode) {
            case 0:
                brick = (BrickFragment) this.fragment;
                brick.preferences = brick.getActivity().getSharedPreferences(brick.prefsName, 0);
                SharedPreferences.Editor edit = brick.preferences.edit();
                edit.putInt("last_val_uni3", i);
                edit.commit();
                if (i == 0) {
                    brick.unusedText1 = "metric";
                    brick.lengthFactor = 0.01d;
                    // resultMultiplier is the square of the centimetre or inch factor: 0.01
                    // squared is 1.0E-4 for metric, 0.0254 squared is 0.00064516 for imperial. It
                    // stays the same between cm and m, and between inch and ft.
                    brick.resultMultiplier = 1.0E-4d;
                    brick.unitView.setText(R.string.m2);
                    brick.unusedText2 = brick.getString(R.string.m2);
                    brick.getString(R.string.cm);
                    // Metric choices install lengthAdapter and miniLengthAdapter, imperial ones
                    // widthAdapter and miniWidthAdapter, so the two size spinners offer the
                    // entries for the chosen system.
                    this.primarySpinner.setAdapter(brick.lengthAdapter);
                    this.secondarySpinner.setAdapter(brick.miniLengthAdapter);
                }
                if (i == 1) {
                    brick.unusedText1 = "metric";
                    brick.lengthFactor = 1.0d;
                    brick.resultMultiplier = 1.0E-4d;
                    brick.unitView.setText(R.string.m2);
                    brick.unusedText2 = brick.getString(R.string.m2);
                    brick.getString(R.string.m);
                    this.primarySpinner.setAdapter(brick.lengthAdapter);
                    this.secondarySpinner.setAdapter(brick.miniLengthAdapter);
                }
                if (i == 2) {
                    brick.unusedText1 = "imp";
                    brick.lengthFactor = 0.0254d;
                    brick.resultMultiplier = 0.00064516d;
                    brick.unitView.setText(R.string.m2);
                    brick.unusedText2 = brick.getString(R.string.m2);
                    brick.getString(R.string.inc);
                    this.primarySpinner.setAdapter(brick.widthAdapter);
                    this.secondarySpinner.setAdapter(brick.miniWidthAdapter);
                }
                if (i == 3) {
                    brick.unusedText1 = "imp";
                    brick.lengthFactor = 0.3048d;
                    brick.resultMultiplier = 0.00064516d;
                    brick.unitView.setText(R.string.m2);
                    brick.unusedText2 = brick.getString(R.string.m2);
                    brick.getString(R.string.ft);
                    this.primarySpinner.setAdapter(brick.widthAdapter);
                    this.secondarySpinner.setAdapter(brick.miniWidthAdapter);
                }
                // Positions are restored after the adapters change, defaulting to 1 and 0 when
                // nothing is saved; these are the keys MaterialSpinnerListener writes.
                this.primarySpinner.setSelection(brick.preferences.getInt("last_val_swh", 1));
                this.secondarySpinner.setSelection(brick.preferences.getInt("last_val_sbw", 0));
                if (this.firstSelection) {
                    this.firstSelection = false;
                    return;
                }
                // Later choices assign the same text and factor as above; an index outside 0 to 3
                // changes neither here nor in the block above.
                if (i == 0) {
                    brick.unusedText1 = "metric";
                    brick.lengthFactor = 0.01d;
                }
                if (i == 1) {
                    brick.unusedText1 = "metric";
                    brick.lengthFactor = 1.0d;
                }
                if (i == 2) {
                    brick.unusedText1 = "imp";
                    brick.lengthFactor = 0.0254d;
                }
                if (i == 3) {
                    brick.unusedText1 = "imp";
                    brick.lengthFactor = 0.3048d;
                    return;
                }
                return;
            default:
                plastering = (PlasteringFragment) this.fragment;
                // Same key and preferences file as the brick screen, so the two screens share this
                // choice.
                plastering.prefs = plastering.getActivity().getSharedPreferences(plastering.PREF_KEY, 0);
                SharedPreferences.Editor editor = plastering.prefs.edit();
                editor.putInt("last_val_uni3", i);
                editor.commit();
                // The plastering screen gets area and quantity labels instead: m² and kg for
                // metric, ft² and lb for imperial. Only the primary spinner's adapter is swapped,
                // to metricLengthAdapter or imperialLengthAdapter.
                if (i == 0) {
                    plastering.unitSystem = "metric";
                    plastering.widthFactor = 0.01d;
                    plastering.secondaryUnitLabel = plastering.getString(R.string.m2);
                    plastering.getString(R.string.m3);
                    plastering.quantityLabel = plastering.getString(R.string.kg);
                    this.primarySpinner.setAdapter(plastering.metricLengthAdapter);
                }
                if (i == 1) {
                    plastering.unitSystem = "metric";
                    plastering.widthFactor = 1.0d;
                    plastering.secondaryUnitLabel = plastering.getString(R.string.m2);
                    plastering.getString(R.string.m3);
                    plastering.quantityLabel = plastering.getString(R.string.kg);
                    this.primarySpinner.setAdapter(plastering.metricLengthAdapter);
                }
                if (i == 2) {
                    plastering.unitSystem = "imp";
                    plastering.widthFactor = 0.0254d;
                    plastering.secondaryUnitLabel = plastering.getString(R.string.ft2);
                    plastering.getString(R.string.ft3);
                    plastering.quantityLabel = plastering.getString(R.string.lb);
                    this.primarySpinner.setAdapter(plastering.imperialLengthAdapter);
                }
                if (i == 3) {
                    plastering.unitSystem = "imp";
                    plastering.widthFactor = 0.3048d;
                    plastering.secondaryUnitLabel = plastering.getString(R.string.ft2);
                    plastering.getString(R.string.ft3);
                    plastering.quantityLabel = plastering.getString(R.string.lb);
                    this.primarySpinner.setAdapter(plastering.imperialLengthAdapter);
                }
                // Restores last_val_swh with default 1 and last_val_thick with default 0 after the
                // adapter change.
                this.primarySpinner.setSelection(plastering.prefs.getInt("last_val_swh", 1));
                this.secondarySpinner.setSelection(plastering.prefs.getInt("last_val_thick", 0));
                if (this.firstSelection) {
                    this.firstSelection = false;
                    return;
                }
                // On a later change, the secondary spinner moves to position 0 for metric and 2
                // for imperial, replacing the value just restored from last_val_thick.
                if (i == 0) {
                    plastering.unitSystem = "metric";
                    plastering.widthFactor = 0.01d;
                    this.secondarySpinner.setSelection(0);
                }
                if (i == 1) {
                    plastering.unitSystem = "metric";
                    plastering.widthFactor = 1.0d;
                    this.secondarySpinner.setSelection(0);
                }
                if (i == 2) {
                    plastering.unitSystem = "imp";
                    plastering.widthFactor = 0.0254d;
                    this.secondarySpinner.setSelection(2);
                }
                if (i == 3) {
                    plastering.unitSystem = "imp";
                    plastering.widthFactor = 0.3048d;
                    this.secondarySpinner.setSelection(2);
                    return;
                }
                return;
        }
    }
}
