/*
 * Switches the concrete volume screen between metric and imperial units when the main unit spinner
 * changes, and saves the choice under last_val_uni1. Positions 0 and 1 are metric with a base
 * length in centimetres or metres, positions 2 and 3 are imperial with inches or feet. Each switch
 * sets the unit system, volume factor and base factor, swaps the adapters of the four dimension
 * spinners, retitles the volume and weight labels and shows or hides the foot views. It then
 * restores each dimension spinner's selection from the positions UnitSelectionListener saved.
 */
package app.calc.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.welbenor.concretecalculator.R;

public final class UnitSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    public final Spinner firstSpinner;
    public final Spinner fourthSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final ConcreteVolumeFragment fragment;
    /**
     * Starts true and is cleared by the first event, which does one pass and shows no snackbar.
     */
    public boolean skipFirst;

    /**
     * The four spinners are taken in the order of their saved keys: last_valsb, last_valsc,
     * last_valsd and last_valse.
     */
    public UnitSpinnerListener2(ConcreteVolumeFragment fragment, Spinner first, Spinner second, Spinner third, Spinner fourth) {
        this.fragment = fragment;
        this.firstSpinner = first;
        this.secondSpinner = second;
        this.thirdSpinner = third;
        this.fourthSpinner = fourth;
        this.skipFirst = true;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Kept on the screen, because the restore below reads the saved positions from it.
        fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = fragment.prefs.edit();
        editor1.putInt("last_val_uni1", position);
        editor1.commit();
        // Position 0: metric with centimetres, so factorA is 0.01, the metres in one centimetre.
        if (position == 0) {
            fragment.unitSystem = "metric";
            fragment.unitFactor = 1.0;
            fragment.factorA = 0.01;
            // The first spinner gets a volume adapter, and the other three share one unit adapter
            // for each system.
            firstSpinner.setAdapter(fragment.metricVolumeAdapter);
            secondSpinner.setAdapter(fragment.metricUnitAdapter);
            thirdSpinner.setAdapter(fragment.metricUnitAdapter);
            fourthSpinner.setAdapter(fragment.metricUnitAdapter);
            fragment.yardTitleView.setText(R.string.metre3);
            // 8 is View.GONE, so the foot views take no space in metric; the 0 used for imperial
            // is View.VISIBLE.
            fragment.footTitleView.setVisibility(8);
            fragment.volumeFootView.setVisibility(8);
            fragment.footPriceView.setVisibility(8);
            // Weight labels read kg in metric and lb in imperial.
            fragment.unitLabel1.setText(R.string.kg);
            fragment.unitLabel2.setText(R.string.kg);
            fragment.unitLabel3.setText(R.string.kg);
            fragment.unitA = fragment.getString(R.string.cm);
        }
        // Position 1 matches position 0 except that the base unit is the metre, with factorA 1.0.
        if (position == 1) {
            fragment.unitSystem = "metric";
            fragment.unitFactor = 1.0;
            fragment.factorA = 1.0;
            firstSpinner.setAdapter(fragment.metricVolumeAdapter);
            secondSpinner.setAdapter(fragment.metricUnitAdapter);
            thirdSpinner.setAdapter(fragment.metricUnitAdapter);
            fourthSpinner.setAdapter(fragment.metricUnitAdapter);
            fragment.yardTitleView.setText(R.string.metre3);
            fragment.footTitleView.setVisibility(8);
            fragment.volumeFootView.setVisibility(8);
            fragment.footPriceView.setVisibility(8);
            fragment.unitLabel1.setText(R.string.kg);
            fragment.unitLabel2.setText(R.string.kg);
            fragment.unitLabel3.setText(R.string.kg);
            fragment.unitA = fragment.getString(R.string.m);
        }
        // Positions 2 and 3 set the system to "imp", which UnitSelectionListener treats as
        // imperial because it is not "metric".
        if (position == 2) {
            fragment.unitSystem = "imp";
            // 1.30795062 is the number of cubic yards in one cubic metre, matching the yard3 title
            // set below.
            fragment.unitFactor = 1.30795062;
            fragment.factorA = 0.0254;
            firstSpinner.setAdapter(fragment.imperialVolumeAdapter);
            secondSpinner.setAdapter(fragment.imperialUnitAdapter);
            thirdSpinner.setAdapter(fragment.imperialUnitAdapter);
            fourthSpinner.setAdapter(fragment.imperialUnitAdapter);
            fragment.yardTitleView.setText(R.string.yard3);
            fragment.footTitleView.setVisibility(0);
            fragment.volumeFootView.setVisibility(0);
            fragment.footPriceView.setVisibility(0);
            fragment.unitLabel1.setText(R.string.lb);
            fragment.unitLabel2.setText(R.string.lb);
            fragment.unitLabel3.setText(R.string.lb);
            fragment.unitA = fragment.getString(R.string.inc);
        }
        // Position 3: imperial with feet, factorA 0.3048, twelve times the inch factor; a position
        // outside 0 to 3 matches none of these blocks and changes no units.
        if (position == 3) {
            fragment.unitSystem = "imp";
            fragment.unitFactor = 1.30795062;
            fragment.factorA = 0.3048;
            firstSpinner.setAdapter(fragment.imperialVolumeAdapter);
            secondSpinner.setAdapter(fragment.imperialUnitAdapter);
            thirdSpinner.setAdapter(fragment.imperialUnitAdapter);
            fourthSpinner.setAdapter(fragment.imperialUnitAdapter);
            fragment.yardTitleView.setText(R.string.yard3);
            fragment.footTitleView.setVisibility(0);
            fragment.volumeFootView.setVisibility(0);
            fragment.footPriceView.setVisibility(0);
            fragment.unitLabel1.setText(R.string.lb);
            fragment.unitLabel2.setText(R.string.lb);
            fragment.unitLabel3.setText(R.string.lb);
            fragment.unitA = fragment.getString(R.string.ft);
        }
        // After the adapters change, each spinner's selection is set back from the position saved
        // under its key, defaulting to 1 for the first spinner and 0 for the others.
        fragment.pendingIndex1 = fragment.prefs.getInt("last_valsb", 1);
        // setSelection can fire that spinner's own UnitSelectionListener, which saves the position
        // again and sets its factor for the new unit system.
        firstSpinner.setSelection(fragment.pendingIndex1);
        fragment.pendingIndex2 = fragment.prefs.getInt("last_valsc", 0);
        secondSpinner.setSelection(fragment.pendingIndex2);
        fragment.pendingIndex3 = fragment.prefs.getInt("last_valsd", 0);
        thirdSpinner.setSelection(fragment.pendingIndex3);
        fragment.pendingIndex4 = fragment.prefs.getInt("last_valse", 0);
        fourthSpinner.setSelection(fragment.pendingIndex4);
        // The first, initial selection is applied once; later ones are applied again and confirmed.
        if (this.skipFirst) {
            this.skipFirst = false;
            return;
        }
        // Later selections confirm with a snackbar before the second pass and again after it.
        fragment.showSnackbar(fragment.getString(R.string.set_recorded));
        // The second pass repeats the same settings for the chosen position, so it ends in the
        // same state as the first.
        if (position == 0) {
            fragment.unitSystem = "metric";
            fragment.unitFactor = 1.0;
            fragment.factorA = 0.01;
            firstSpinner.setAdapter(fragment.metricVolumeAdapter);
            secondSpinner.setAdapter(fragment.metricUnitAdapter);
            thirdSpinner.setAdapter(fragment.metricUnitAdapter);
            fourthSpinner.setAdapter(fragment.metricUnitAdapter);
            fragment.yardTitleView.setText(R.string.metre3);
            fragment.footTitleView.setVisibility(8);
            fragment.volumeFootView.setVisibility(8);
            fragment.footPriceView.setVisibility(8);
            fragment.unitLabel1.setText(R.string.kg);
            fragment.unitLabel2.setText(R.string.kg);
            fragment.unitLabel3.setText(R.string.kg);
            fragment.unitA = fragment.getString(R.string.cm);
        }
        if (position == 1) {
            fragment.unitSystem = "metric";
            fragment.unitFactor = 1.0;
            fragment.factorA = 1.0;
            firstSpinner.setAdapter(fragment.metricVolumeAdapter);
            secondSpinner.setAdapter(fragment.metricUnitAdapter);
            thirdSpinner.setAdapter(fragment.metricUnitAdapter);
            fourthSpinner.setAdapter(fragment.metricUnitAdapter);
            fragment.yardTitleView.setText(R.string.metre3);
            fragment.footTitleView.setVisibility(8);
            fragment.volumeFootView.setVisibility(8);
            fragment.footPriceView.setVisibility(8);
            fragment.unitLabel1.setText(R.string.kg);
            fragment.unitLabel2.setText(R.string.kg);
            fragment.unitLabel3.setText(R.string.kg);
            fragment.unitA = fragment.getString(R.string.m);
        }
        if (position == 2) {
            fragment.unitSystem = "imp";
            fragment.unitFactor = 1.30795062;
            fragment.factorA = 0.0254;
            firstSpinner.setAdapter(fragment.imperialVolumeAdapter);
            secondSpinner.setAdapter(fragment.imperialUnitAdapter);
            thirdSpinner.setAdapter(fragment.imperialUnitAdapter);
            fourthSpinner.setAdapter(fragment.imperialUnitAdapter);
            fragment.yardTitleView.setText(R.string.yard3);
            fragment.footTitleView.setVisibility(0);
            fragment.volumeFootView.setVisibility(0);
            fragment.footPriceView.setVisibility(0);
            fragment.unitLabel1.setText(R.string.lb);
            fragment.unitLabel2.setText(R.string.lb);
            fragment.unitLabel3.setText(R.string.lb);
            fragment.unitA = fragment.getString(R.string.inc);
        }
        if (position == 3) {
            fragment.unitSystem = "imp";
            fragment.unitFactor = 1.30795062;
            fragment.factorA = 0.3048;
            firstSpinner.setAdapter(fragment.imperialVolumeAdapter);
            secondSpinner.setAdapter(fragment.imperialUnitAdapter);
            thirdSpinner.setAdapter(fragment.imperialUnitAdapter);
            fourthSpinner.setAdapter(fragment.imperialUnitAdapter);
            fragment.yardTitleView.setText(R.string.yard3);
            fragment.footTitleView.setVisibility(0);
            fragment.volumeFootView.setVisibility(0);
            fragment.footPriceView.setVisibility(0);
            fragment.unitLabel1.setText(R.string.lb);
            fragment.unitLabel2.setText(R.string.lb);
            fragment.unitLabel3.setText(R.string.lb);
            fragment.unitA = fragment.getString(R.string.ft);
        }
        // The saved positions are read again after the second adapter swap, so each spinner ends
        // on its stored unit.
        fragment.pendingIndex1 = fragment.prefs.getInt("last_valsb", 1);
        firstSpinner.setSelection(fragment.pendingIndex1);
        fragment.pendingIndex2 = fragment.prefs.getInt("last_valsc", 0);
        secondSpinner.setSelection(fragment.pendingIndex2);
        fragment.pendingIndex3 = fragment.prefs.getInt("last_valsd", 0);
        thirdSpinner.setSelection(fragment.pendingIndex3);
        fragment.pendingIndex4 = fragment.prefs.getInt("last_valse", 0);
        fourthSpinner.setSelection(fragment.pendingIndex4);
        fragment.showSnackbar(fragment.getString(R.string.set_recorded));
    }

    /**
     * Clearing the selection leaves the current unit system unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> firstSpinner) {
    }
}
