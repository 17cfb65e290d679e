/*
 * Handles selection on the concrete shape spinner. The chosen position is saved under "last_pos",
 * and the screen is reconfigured for that shape: the picture, which radio options and input rows
 * show, and the input labels. The listener also clears every input and resets every result view to
 * "-". Positions 0 to 3 each have their own block, and any other position only saves the index and
 * updates productName. All changes go straight into public fields of the shared
 * ConcreteVolumeFragment, which its calculation code then reads.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.welbenor.concretecalculator.R;

public final class ShapeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Source of the selected item's text, read after the position-specific setup into productName.
     */
    public final Spinner shapeSpinner;
    /**
     * Shows the picture of the selected shape; its drawable is replaced on each handled position.
     */
    public final ImageView shapeImage;
    public final ConcreteVolumeFragment fragment;

    public ShapeSpinnerListener(ConcreteVolumeFragment fragment, ImageView shapeImage, Spinner shapeSpinner) {
        this.fragment = fragment;
        this.shapeImage = shapeImage;
        this.shapeSpinner = shapeSpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View specialSpinnerView, int i, long l) {
        // Preferences are re-read from the hosting activity on every selection, using the
        // fragment's prefsName in mode 0 (private), so the editor below writes to the same file
        // the fragment uses.
        fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
        SharedPreferences.Editor editor = fragment.prefs.edit();
        editor.putInt("last_pos", i);
        editor.commit();
        ImageView shapeImage = this.shapeImage;
        // Position 0: all four radio options visible with option 1 checked, and rows C and D shown
        // while row E is hidden.
        if (i == 0) {
            fragment.radioOption1.setChecked(true);
            fragment.radioOption2.setChecked(false);
            fragment.radioOption3.setChecked(false);
            fragment.radioOption4.setChecked(false);
            fragment.radioOption3.setVisibility(View.VISIBLE);
            fragment.radioOption4.setVisibility(View.VISIBLE);
            fragment.radioOption1.setBackgroundResource(R.drawable.radio_sellector1);
            fragment.radioOption2.setBackgroundResource(R.drawable.radio_sellector2);
            shapeImage.setImageResource(R.drawable.footing_shape_1);
            // The first footing option is checked, so its shape type goes with it.
            fragment.shapeType = 1;
            fragment.radioLayout.setVisibility(View.VISIBLE);
            fragment.tableRowC.setVisibility(View.VISIBLE);
            fragment.tableRowE.setVisibility(View.GONE);
            fragment.tableRowD.setVisibility(View.VISIBLE);
            fragment.amountLabel.setText(R.string.width_a);
            fragment.labelB.setText(R.string.width_b);
            fragment.labelD.setText(R.string.thickness_d);
            fragment.labelE.setText(R.string.width_e);
            fragment.resultTable.setVisibility(View.VISIBLE);
            fragment.sideAInput.setText("");
            fragment.sideBInput.setText("");
            fragment.sideCInput.setText("");
            fragment.sideDInput.setText("");
            fragment.sideEInput.setText("");
            fragment.quantityInput.setText("");
            // Volume and every result view are reset so numbers from the previously selected shape
            // cannot remain on screen; "-" is the empty placeholder.
            fragment.volume = 0;
            fragment.volumeResultView.setText("-");
            fragment.priceView.setText("-");
            fragment.footPriceView.setText("-");
            fragment.volumeFootView.setText("-");
            fragment.bagCountView1.setText("-");
            fragment.bagCountView2.setText("-");
            fragment.bagCountView3.setText("-");
            fragment.bagPriceView1.setText("-");
            fragment.bagPriceView2.setText("-");
            fragment.bagPriceView3.setText("-");
        }
        // Position 1: the radio group is made INVISIBLE, which keeps its space in the layout, and
        // only row C stays among the optional rows.
        if (i == 1) {
            shapeImage.setImageResource(R.drawable.slab_shape);
            fragment.radioLayout.setVisibility(View.INVISIBLE);
            fragment.tableRowC.setVisibility(View.VISIBLE);
            fragment.tableRowD.setVisibility(View.GONE);
            fragment.tableRowE.setVisibility(View.GONE);
            fragment.amountLabel.setText(R.string.width_a);
            fragment.labelB.setText(R.string.width_b);
            fragment.labelD.setText(R.string.thickness_d);
            fragment.labelE.setText(R.string.width_e);
            fragment.resultTable.setVisibility(View.VISIBLE);
            fragment.sideAInput.setText("");
            fragment.sideBInput.setText("");
            fragment.sideCInput.setText("");
            fragment.sideDInput.setText("");
            fragment.sideEInput.setText("");
            fragment.quantityInput.setText("");
            fragment.volume = 0;
            fragment.volumeResultView.setText("-");
            fragment.priceView.setText("-");
            fragment.footPriceView.setText("-");
            fragment.volumeFootView.setText("-");
            fragment.bagCountView1.setText("-");
            fragment.bagCountView2.setText("-");
            fragment.bagCountView3.setText("-");
            fragment.bagPriceView1.setText("-");
            fragment.bagPriceView2.setText("-");
            fragment.bagPriceView3.setText("-");
        }
        // Position 2: only options 1 and 2 remain usable, with their own backgrounds. All optional
        // rows are hidden, and labels switch to height and diameter.
        if (i == 2) {
            fragment.radioOption1.setChecked(true);
            fragment.radioOption2.setChecked(false);
            fragment.radioOption3.setChecked(false);
            fragment.radioOption4.setChecked(false);
            // performClick, unlike setChecked above, also runs any click listener registered on
            // radioOption1, so its option-specific setup is applied for this shape.
            fragment.radioOption1.performClick();
            shapeImage.setImageResource(R.drawable.column_shape);
            fragment.radioLayout.setVisibility(View.VISIBLE);
            fragment.radioOption3.setVisibility(View.INVISIBLE);
            fragment.radioOption4.setVisibility(View.INVISIBLE);
            fragment.radioOption1.setBackgroundResource(R.drawable.radio_sellector5);
            fragment.radioOption2.setBackgroundResource(R.drawable.radio_sellector6);
            fragment.tableRowC.setVisibility(View.GONE);
            fragment.tableRowD.setVisibility(View.GONE);
            fragment.tableRowE.setVisibility(View.GONE);
            fragment.amountLabel.setText(R.string.height_a);
            fragment.labelB.setText(R.string.diameter_r);
            fragment.labelD.setText(R.string.thickness_d);
            fragment.labelE.setText(R.string.width_e);
            fragment.resultTable.setVisibility(View.VISIBLE);
            fragment.sideAInput.setText("");
            fragment.sideBInput.setText("");
            fragment.sideCInput.setText("");
            fragment.sideDInput.setText("");
            fragment.sideEInput.setText("");
            fragment.quantityInput.setText("");
            fragment.volume = 0;
            fragment.volumeResultView.setText("-");
            fragment.priceView.setText("-");
            fragment.footPriceView.setText("-");
            fragment.volumeFootView.setText("-");
            fragment.bagCountView1.setText("-");
            fragment.bagCountView2.setText("-");
            fragment.bagCountView3.setText("-");
            fragment.bagPriceView1.setText("-");
            fragment.bagPriceView2.setText("-");
            fragment.bagPriceView3.setText("-");
        }
        // Position 3: every optional row is shown, and rows D and E are relabelled as run and
        // rise.
        if (i == 3) {
            shapeImage.setImageResource(R.drawable.steps_shape);
            fragment.radioLayout.setVisibility(View.INVISIBLE);
            fragment.tableRowC.setVisibility(View.VISIBLE);
            fragment.tableRowE.setVisibility(View.VISIBLE);
            fragment.tableRowD.setVisibility(View.VISIBLE);
            fragment.amountLabel.setText(R.string.width_a);
            fragment.labelB.setText(R.string.width_b);
            fragment.labelD.setText(R.string.run_d);
            fragment.labelE.setText(R.string.rise_e);
            fragment.resultTable.setVisibility(View.VISIBLE);
            fragment.sideAInput.setText("");
            fragment.sideBInput.setText("");
            fragment.sideCInput.setText("");
            fragment.sideDInput.setText("");
            fragment.sideEInput.setText("");
            fragment.quantityInput.setText("");
            fragment.volume = 0;
            fragment.volumeResultView.setText("-");
            fragment.priceView.setText("-");
            fragment.footPriceView.setText("-");
            fragment.volumeFootView.setText("-");
            fragment.bagCountView1.setText("-");
            fragment.bagCountView2.setText("-");
            fragment.bagCountView3.setText("-");
            fragment.bagPriceView1.setText("-");
            fragment.bagPriceView2.setText("-");
            fragment.bagPriceView3.setText("-");
        }
        // Runs for every position, including ones without a block above, and stores the item's
        // display text rather than its index.
        fragment.productName = shapeSpinner.getSelectedItem().toString();
    }

    /**
     * A selection spinner never becoming empty here means no reset is needed, so nothing is done.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // ignored
    }
}
