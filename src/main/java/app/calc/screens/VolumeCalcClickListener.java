package app.calc.screens;

import android.view.View;
import android.widget.Spinner;

import com.welbenor.concretecalculator.R;

/**
 * Calculate button of the volume screen: footing shape 3 and the steps have their own formulas,
 * every other shape goes through calculateVolume.
 */
public final class VolumeCalcClickListener implements View.OnClickListener {
    public final ConcreteVolumeFragment fragment;
    public final Spinner shapeSpinner;

    public VolumeCalcClickListener(ConcreteVolumeFragment fragment, Spinner shapeSpinner) {
        this.fragment = fragment;
        this.shapeSpinner = shapeSpinner;
    }

    @Override
    public void onClick(View view) {
        int shape = shapeSpinner.getSelectedItemPosition();
        // Position 0 with shapeType 3 is the five-part footing. Neither it nor position 3 goes
        // through calculateVolume, so summaryTitle is left as it was.
        if (shape == 0 && fragment.shapeType == 3) {
            fragment.calculateFivePartVolume();
        } else if (shape == 3) {
            fragment.calculateTrapezoidVolume();
        } else {
            fragment.calculateVolume();
            // RecordsAdapter knows a slab by its bare title and footings 1, 2 and 4 by as many
            // trailing spaces as their shape number.
            if (shape < 2) {
                // For example, shape 0 with shapeType 2 adds two spaces and shape 1 adds none.
                // shapeType must stay within 0..4 or substring throws.
                fragment.summaryTitle = fragment.productName + " " + fragment.getString(R.string.volume)
                        + "    ".substring(0, shape == 0 ? fragment.shapeType : 0);
            }
        }
    }
}
