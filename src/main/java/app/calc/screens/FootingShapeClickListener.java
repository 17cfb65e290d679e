/*
 * Reacts to a tap on a footing shape option: it clears the other radio options, shows that shape's
 * picture, toggles tableRowE and records shapeType on the given fragment.
 */
package app.calc.screens;

import android.view.View;
import android.widget.ImageView;

import com.welbenor.concretecalculator.R;

public final class FootingShapeClickListener implements View.OnClickListener {

	public final int mode;
	public final ImageView image;
	public final ConcreteVolumeFragment p;

	 
	public FootingShapeClickListener(ConcreteVolumeFragment p,ImageView image, int mode) {  

		this.mode = mode;
		this.image = image;
		this.p = p;
				}
				 
						@Override
						public final void onClick(View v) {

							// Mode 0 selects shape 4 and hides tableRowE; any other mode selects
							// shape 3 and shows it, so in this listener row E is visible only for
							// shape 3.
							switch(mode){
								case 0:
									p.radioOption1.setChecked(false);
									p.radioOption2.setChecked(false);
									p.radioOption3.setChecked(false);
									
									image.setImageResource(R.drawable.footing_shape_4);

									
									p.tableRowE.setVisibility(View.GONE);
									p.shapeType = 4;

									break;
								
								default:
									p.radioOption2.setChecked(false);
									p.radioOption1.setChecked(false);
									p.radioOption4.setChecked(false);
				        	
									image.setImageResource(R.drawable.footing_shape_3);

									
									p.tableRowE.setVisibility(View.VISIBLE);
									p.shapeType = 3;

									
									break;
								
							}
				        	

						}





}
