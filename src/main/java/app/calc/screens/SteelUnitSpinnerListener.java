/*
 * Applies the unit system picked on the steel screen's unit spinner to the SteelWeightFragment. It
 * swaps the adapter of a second spinner between metric and imperial size lists. It also sets the
 * conversion factors, unit names and result labels that the fragment's calculations read. The
 * selection is persisted under "last_val_uni2", which the fragment reads back in onViewCreated to
 * restore the spinner before this listener is attached. The first callback restores the second
 * spinner's saved position and stops. Every later callback re-applies the units and moves the
 * second spinner back to position 0.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.welbenor.concretecalculator.R;

public final class SteelUnitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SteelWeightFragment fragment;
    public final Spinner unitSpinner;
    /**
     * True until the first onItemSelected call, which is the one delivered when the spinner first
     * lays out its restored selection.
     */
    public boolean skipNextSelection;

    public SteelUnitSpinnerListener(SteelWeightFragment fragment, Spinner unitSpinner) {
        this.fragment = fragment;
        this.unitSpinner = unitSpinner;
        skipNextSelection = true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View specSpinnerView, int i, long l) {
        SteelWeightFragment fragment = this.fragment;
        // Preferences are fetched again through the activity, so the fragment must still be
        // attached when a selection arrives.
        fragment.preferences = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
        SharedPreferences.Editor editor = fragment.preferences.edit();
        editor.putInt("last_val_uni2", i);
        editor.commit();
        // Position 0 is millimetres: lengthFactor 0.1 is centimetres per millimetre, with kilogram
        // weights and metre lengths.
        if (i == 0) {
            fragment.unitSystem = "metric";
            fragment.lengthFactor = 0.1;
            fragment.lengthUnit = fragment.getString(R.string.mm);
            unitSpinner.setAdapter(fragment.metricAdapter);
            fragment.weightFactor = 1.0;
            fragment.kgResultView1.setText(R.string.kg);
            fragment.kgResultView2.setText(R.string.kg);
            fragment.kgPriceLabel.setText(R.string.kgfiyat);
            fragment.weightUnit = fragment.getString(R.string.kg);
            fragment.lengthUnitFactor = 1.0;
            fragment.lengthResultView1.setText(R.string.metre);
            fragment.lengthResultView2.setText(R.string.metre);
            fragment.lengthUnitLabel = fragment.getString(R.string.metre);
            fragment.weightShowView.setText(R.string.kg);
        }
        // Position 1 is centimetres with a factor of 1.0; everything else matches position 0.
        if (i == 1) {
            fragment.unitSystem = "metric";
            fragment.lengthFactor = 1.0;
            fragment.lengthUnit = fragment.getString(R.string.cm);
            unitSpinner.setAdapter(fragment.metricAdapter);
            fragment.weightFactor = 1.0;
            fragment.kgResultView1.setText(R.string.kg);
            fragment.kgResultView2.setText(R.string.kg);
            fragment.kgPriceLabel.setText(R.string.kgfiyat);
            fragment.weightUnit = fragment.getString(R.string.kg);
            fragment.lengthUnitFactor = 1.0;
            fragment.lengthResultView1.setText(R.string.metre);
            fragment.lengthResultView2.setText(R.string.metre);
            fragment.lengthUnitLabel = fragment.getString(R.string.metre);
            fragment.weightShowView.setText(R.string.kg);
        }
        // Position 2 is inches, with 2.54 centimetres per inch. Weights switch to pounds with
        // 2.204622 pounds per kilogram, and lengths switch to feet.
        if (i == 2) {
            fragment.unitSystem = "imp";
            fragment.lengthFactor = 2.54;
            fragment.lengthUnit = fragment.getString(R.string.inc);
            unitSpinner.setAdapter(fragment.imperialAdapter);
            fragment.weightFactor = 2.204622;
            fragment.kgResultView1.setText(R.string.lb);
            fragment.kgResultView2.setText(R.string.lb);
            fragment.kgPriceLabel.setText(R.string.lbfiyat);
            fragment.weightUnit = fragment.getString(R.string.lb);
            fragment.lengthUnitFactor = 1.48816273;
            fragment.lengthResultView1.setText(R.string.ft);
            fragment.lengthResultView2.setText(R.string.ft);
            fragment.lengthUnitLabel = fragment.getString(R.string.ft);
            fragment.weightShowView.setText(R.string.lb);
        }
        // Position 3 is feet, with 30.48 centimetres per foot; the weight and length settings are
        // the same as for inches.
        if (i == 3) {
            fragment.unitSystem = "imp";
            fragment.lengthFactor = 30.48;
            fragment.lengthUnit = fragment.getString(R.string.ft);
            unitSpinner.setAdapter(fragment.imperialAdapter);
            fragment.weightFactor = 2.204622;
            fragment.kgResultView1.setText(R.string.lb);
            fragment.kgResultView2.setText(R.string.lb);
            fragment.kgPriceLabel.setText(R.string.lbfiyat);
            fragment.weightUnit = fragment.getString(R.string.lb);
            fragment.lengthUnitFactor = 1.48816273;
            fragment.lengthResultView1.setText(R.string.ft);
            fragment.lengthResultView2.setText(R.string.ft);
            fragment.lengthUnitLabel = fragment.getString(R.string.ft);
            fragment.weightShowView.setText(R.string.lb);
        }
        // The second spinner's saved position from "last_vals3" (default 1) is applied on every
        // call, but only the first call keeps it, because later calls continue below and select 0.
        fragment.savedUnitIndex = fragment.preferences.getInt("last_vals3", 1);
        unitSpinner.setSelection(fragment.savedUnitIndex);
        // Returning here keeps the initial layout callback from resetting the restored position of
        // the second spinner.
        if (skipNextSelection) {
            skipNextSelection = false;
            return;
        }
        // Exactly one of the following blocks runs. Each one resets i to 0 only after its own
        // work, and it sits below every earlier check, so no other block is triggered.
        if (i == 0) {
            fragment.unitSystem = "metric";
            fragment.lengthFactor = 0.1;
            unitSpinner.setAdapter(fragment.metricAdapter);
            fragment.lengthUnit = fragment.getString(R.string.mm);
            fragment.weightFactor = 1.0;
            fragment.kgResultView1.setText(R.string.kg);
            fragment.kgResultView2.setText(R.string.kg);
            fragment.kgPriceLabel.setText(R.string.kgfiyat);
            fragment.weightUnit = fragment.getString(R.string.kg);
            // Selecting 0 right after setting the adapter makes the first entry of the new size
            // list the current one.
            unitSpinner.setSelection(0);
            fragment.lengthUnitFactor = 1.0;
            fragment.lengthResultView1.setText(R.string.metre);
            fragment.lengthResultView2.setText(R.string.metre);
            fragment.lengthUnitLabel = fragment.getString(R.string.metre);
            fragment.weightShowView.setText(R.string.kg);
            i = 0;
        }
        if (i == 1) {
            fragment.unitSystem = "metric";
            fragment.lengthFactor = 1.0;
            unitSpinner.setAdapter(fragment.metricAdapter);
            fragment.lengthUnit = fragment.getString(R.string.cm);
            fragment.weightFactor = 1.0;
            fragment.kgResultView1.setText(R.string.kg);
            fragment.kgResultView2.setText(R.string.kg);
            fragment.kgPriceLabel.setText(R.string.kgfiyat);
            fragment.weightUnit = fragment.getString(R.string.kg);
            unitSpinner.setSelection(0);
            fragment.lengthUnitFactor = 1.0;
            fragment.lengthResultView1.setText(R.string.metre);
            fragment.lengthResultView2.setText(R.string.metre);
            fragment.lengthUnitLabel = fragment.getString(R.string.metre);
            fragment.weightShowView.setText(R.string.kg);
            i = 0;
        }
        if (i == 2) {
            fragment.unitSystem = "imp";
            fragment.lengthFactor = 2.54;
            unitSpinner.setAdapter(fragment.imperialAdapter);
            fragment.lengthUnit = fragment.getString(R.string.inc);
            fragment.weightFactor = 2.204622;
            fragment.kgResultView1.setText(R.string.lb);
            fragment.kgResultView2.setText(R.string.lb);
            fragment.kgPriceLabel.setText(R.string.lbfiyat);
            fragment.weightUnit = fragment.getString(R.string.lb);
            unitSpinner.setSelection(0);
            fragment.lengthUnitFactor = 1.48816273;
            fragment.lengthResultView1.setText(R.string.ft);
            fragment.lengthResultView2.setText(R.string.ft);
            fragment.lengthUnitLabel = fragment.getString(R.string.ft);
            fragment.weightShowView.setText(R.string.lb);
            i = 0;
        }
        if (i == 3) {
            fragment.unitSystem = "imp";
            fragment.lengthFactor = 30.48;
            unitSpinner.setAdapter(fragment.imperialAdapter);
            fragment.lengthUnit = fragment.getString(R.string.ft);
            fragment.weightFactor = 2.204622;
            fragment.kgResultView1.setText(R.string.lb);
            fragment.kgResultView2.setText(R.string.lb);
            fragment.kgPriceLabel.setText(R.string.lbfiyat);
            fragment.weightUnit = fragment.getString(R.string.lb);
            unitSpinner.setSelection(0);
            fragment.lengthUnitFactor = 1.48816273;
            fragment.lengthResultView1.setText(R.string.ft);
            fragment.lengthResultView2.setText(R.string.ft);
            fragment.lengthUnitLabel = fragment.getString(R.string.ft);
            fragment.weightShowView.setText(R.string.lb);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // ignored
    }
}
