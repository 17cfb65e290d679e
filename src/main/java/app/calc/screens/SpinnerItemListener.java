/*
 * Reacts to the plastering screen's spinners, with mode choosing the branch. Mode 0 stores the
 * length position and sets lengthUnitFactor, mode 1 stores the thickness position and sets
 * thicknessUnitFactor and unitLabel, and any other mode sets gradeFactor. The first callback,
 * which Android delivers when the spinner is first laid out, sets values silently. Later callbacks
 * in modes 0 and 1 also show a confirmation snackbar.
 */
package app.calc.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.welbenor.concretecalculator.R;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
 
	public final int mode;
	public final PlasteringFragment f;
	/**
	 * Starts true and is cleared by the first callback, which separates the initial selection from
	 * later choices.
	 */
	public boolean firstTime;
	
	public SpinnerItemListener(PlasteringFragment f, int mode) {
		this.mode = mode;
		this.f = f;
		this.firstTime = true;
	}


	
	
	
@Override
	public final void onItemSelected(AdapterView<?> ad, View view , int position, long id) { 
	   
					switch (mode) {
			
			case 0:
				
				// commit writes the position synchronously, on every call including the first.
				f.prefs = f.getActivity().getSharedPreferences(f.PREF_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = f.prefs.edit();
				editor.putInt("last_val_swh", position);
				editor.commit();
				
				if ((position == 0) ) {
					// Position 0 gives 0.01 for metric or 0.0254 (inch) otherwise, and position 1
					// gives 1 or 0.3048 (foot). Other positions leave the factor unchanged.
					if (f.unitSystem == "metric") {
						f.lengthUnitFactor = 0.01;
					}else{
						f.lengthUnitFactor = 0.0254;  // inch to m
					}
				}
							
				if ((position == 1)) {
					if (f.unitSystem == "metric") {
						f.lengthUnitFactor = 1;
					}else{
						f.lengthUnitFactor = 0.3048; //   feet to m
					}
				}
		
				 
				if (firstTime == true)
				{
					firstTime = false;
				}
				else{
					
					
					if ((position == 0) ) {
						if (f.unitSystem == "metric") {
							f.lengthUnitFactor = 0.01;
						}else{
							f.lengthUnitFactor = 0.0254;  // inch to m
						}
					}
								
					if ((position == 1)) {
						if (f.unitSystem == "metric") {
							f.lengthUnitFactor = 1;
						}else{
							f.lengthUnitFactor = 0.3048; //   feet to m
						}
					}	
					
					f.showSnackbar(f.getString(R.string.set_recorded));
				}
				
							 
			break;
			
			case 1:
				
				f.prefs = f.getActivity().getSharedPreferences(f.PREF_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = f.prefs.edit();
				ed.putInt("last_val_thick", position);
				ed.commit();
							
					
					// Positions 0 to 3 map to mm, cm, inch and foot, giving factors 0.001, 0.01,
					// 0.0254 and 0.3048 with the matching label. Any other position keeps the
					// previous values.
					if (position == 0) {
						f.thicknessUnitFactor = 0.001;
						f.unitLabel = f.getString(R.string.mm);
					}
					if (position == 1) {
						f.thicknessUnitFactor = 0.01;
						f.unitLabel = f.getString(R.string.cm);
					}
					if (position == 2) {
						f.thicknessUnitFactor = 0.0254;
						f.unitLabel = f.getString(R.string.inc);
					}
					if (position == 3) {
						f.thicknessUnitFactor = 0.3048;
						f.unitLabel = f.getString(R.string.ft);
					}

					if (firstTime == true)
					{
						firstTime = false;
					}
					else {

						
						if (position == 0) {
							f.thicknessUnitFactor = 0.001;
						}
						if (position == 1) {
							f.thicknessUnitFactor = 0.01;
						}
						if (position == 2) {
							f.thicknessUnitFactor = 0.0254;
						}
						if (position == 3) {
							f.thicknessUnitFactor = 0.3048;
						}
						
	
						f.showSnackbar(f.getString(R.string.set_recorded));
					}



			break;
			
			// grade spinner
			
			default:
				
				// Positions 0 to 3 give grade factors 4.0 to 7.0; this mode saves nothing and
				// never shows a snackbar.
				if (position == 0) {
					f.gradeFactor = 4.0;
				}
				if (position == 1) {
					f.gradeFactor = 5.0;
				}
				if (position == 2) {
					f.gradeFactor = 6.0;
				}
				if (position == 3) {
					f.gradeFactor = 7.0;
				}
				if (firstTime == true)
				{
					firstTime = false;
				}else{
					
					if (position == 0) {
						f.gradeFactor = 4.0;
					}
					if (position == 1) {
						f.gradeFactor = 5.0;
					}
					if (position == 2) {
						f.gradeFactor = 6.0;
					} 
					if (position == 3) {
						f.gradeFactor = 7.0;
					}
					
				}
				

			break;
			}
							
					
 
		}
 
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		//no implementation need here
	}

}
