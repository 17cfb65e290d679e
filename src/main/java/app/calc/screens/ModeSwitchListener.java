/*
 * Switches the steel screen between two result modes when its radio group changes. The bay button
 * shows the weight input rows and kilogram results and sets spinnerIndex 1. The bayan button shows
 * the length rows and length results and sets spinnerIndex 2. Both branches make the three result
 * lines invisible and retitle the result labels, and any other checked id changes nothing.
 */
package app.calc.screens;

import android.view.View;
import android.widget.RadioGroup;

import com.welbenor.concretecalculator.R;

public final class ModeSwitchListener implements RadioGroup.OnCheckedChangeListener {
	
	public final SteelWeightFragment p;
	
	public ModeSwitchListener(SteelWeightFragment p) {
		this.p = p;
	}
	
	 @Override
	 public final void onCheckedChanged(RadioGroup group, int checkedId) {

			 switch(checkedId) {
			        case R.id.bay:
			        	p.tableRow2.setVisibility(View.VISIBLE);
						p.tableRow21.setVisibility(View.GONE);
				        
						p.weightTableRow.setVisibility(View.VISIBLE);
						p.tableRow4.setVisibility(View.VISIBLE);
				        
						p.spinnerIndex = 1;

			        	// INVISIBLE rather than GONE keeps the result lines' space in the layout,
			        	// so the rows below them do not shift.
			        	p.resultLine1.setVisibility(View.INVISIBLE);
			        	p.resultLine2.setVisibility(View.INVISIBLE);
			        	p.resultLine3.setVisibility(View.INVISIBLE);
			        	p.result1Text1.setText(R.string.weight );
		            	p.result2Text1.setText(R.string.total_weight);

		            	// VISIBILITY
						p.lengthResultView1.setVisibility(View.GONE);
						p.lengthResultView2.setVisibility(View.GONE);
						
						p.kgResultView1.setVisibility(View.VISIBLE);
						p.kgResultView2.setVisibility(View.VISIBLE);

			        	break;
			        
			        case R.id.bayan:
	            		
						p.tableRow2.setVisibility(View.GONE);
						p.tableRow21.setVisibility(View.VISIBLE);

						p.weightTableRow.setVisibility(View.VISIBLE);
						p.tableRow4.setVisibility(View.GONE);

						
			        	p.resultLine1.setVisibility(View.INVISIBLE);
			        	p.resultLine2.setVisibility(View.INVISIBLE);
			        	p.resultLine3.setVisibility(View.INVISIBLE);
			        	// set result title
						p.result1Text1.setText(R.string.length);
		            	p.result2Text1.setText(R.string.total_length);

		            	p.spinnerIndex = 2;

		            	
		            	// VISIBILITY
						p.kgResultView1.setVisibility(View.GONE);
						p.kgResultView2.setVisibility(View.GONE);
						
						p.lengthResultView1.setVisibility(View.VISIBLE);
						p.lengthResultView2.setVisibility(View.VISIBLE);
						
			        	break;

			        }

	 }
}
