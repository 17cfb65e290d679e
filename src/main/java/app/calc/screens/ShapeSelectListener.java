/*
 * Handles the first two shape radio options of ConcreteVolumeFragment. A click unchecks the other
 * three options, updates the preview picture and input rows for the footing or column spinner, and
 * stores the choice in shapeType. Code 0 acts as option 1 and sets shapeType 1; any other code
 * acts as option 2 and sets shapeType 2.
 */
package app.calc.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.welbenor.concretecalculator.R;

public final class ShapeSelectListener implements View.OnClickListener
{
    public ShapeSelectListener(ConcreteVolumeFragment f, Spinner s, ImageView imgv, int choice)
    {
        selection = choice;
        footingFragment = f;
        spinner = s;
        shapeView = imgv;
    }
    public void onClick(View view)
    {
    	switch (selection)
    	{
    	case 0:
    		footingFragment.radioOption2.setChecked(false);
    		footingFragment.radioOption3.setChecked(false);
    		footingFragment.radioOption4.setChecked(false);
    		// Spinner position 0 shows a footing picture; any other position shows a column. There
    		// code 0 hides row C and labels B as diameter_r, while other codes show row C and
    		// label B as width_b.
    		if (spinner.getSelectedItemPosition() == 0) {shapeView.setImageResource(R.drawable.footing_shape_1);}
            else {
            	shapeView.setImageResource(R.drawable.column_shape);
            	footingFragment.tableRowC.setVisibility(View.GONE);
            	footingFragment.labelB.setText(R.string.diameter_r);
            }
    		// Row E is hidden whichever spinner position is selected.
    		footingFragment.tableRowE.setVisibility(View.GONE);
    		footingFragment.shapeType = 1;
    		break;

    	default:
    		footingFragment.radioOption1.setChecked(false);
    		footingFragment.radioOption3.setChecked(false);
    		footingFragment.radioOption4.setChecked(false);
    		
    		if (spinner.getSelectedItemPosition() == 0) {
    			shapeView.setImageResource(R.drawable.footing_shape_2);
    			}
            else
            {
            	shapeView.setImageResource(R.drawable.scolumn_shape);
            	footingFragment.tableRowC.setVisibility(View.VISIBLE);
            	footingFragment.labelB.setText(R.string.width_b);
            }
    		footingFragment.tableRowE.setVisibility(View.GONE);
    		footingFragment.shapeType = 2;
    		break;
    	}
    }
    
    public final int selection;
	public final ConcreteVolumeFragment footingFragment;
	public final Spinner spinner;
	public final ImageView shapeView;
}
