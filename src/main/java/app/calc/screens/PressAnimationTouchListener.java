/*
 * Swaps the steel result and total weight displays for their alternate views, with the given
 * animations, while the bound view is held down, and swaps them back when the press ends. The
 * fragment's four views must already exist when a touch arrives.
 */
package app.calc.screens;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public final class PressAnimationTouchListener implements View.OnTouchListener  {
	
	public final Animation in, out;
	public final SteelWeightFragment p;
	
	/**
	 * The parameter order is fragment, out, in: out animates the view being hidden and in the view
	 * being shown.
	 */
	public PressAnimationTouchListener(SteelWeightFragment p, Animation out, Animation in) {
		this.p = p;
		this.out = out;
		this.in = in;
		}
		
 	    @Override
		public final boolean onTouch(View v, MotionEvent event) {

            // Masking keeps only the action code and drops the pointer index bits.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    // Returning true consumes the gesture, so the view's own touch handling does
                    // not run; that is why the pressed state is set by hand.
                    v.setPressed(true);
                    // Start animation
                  
                    
                    p.resultView1.startAnimation(out);
                    p.resultView1.setVisibility(View.GONE);
         	        
                    p.resultView2.startAnimation(in);
                    p.resultView2.setVisibility(View.VISIBLE);

                    p.totalWeightView.startAnimation(out);
                    p.totalWeightView.setVisibility(View.GONE);
         	        
                    p.totalWeightView2.startAnimation(in);
                    p.totalWeightView2.setVisibility(View.VISIBLE);

                    return true;

                case MotionEvent.ACTION_UP:
                // Outside and cancel restore the first views too, so an interrupted press does not
                // leave the alternate views showing.
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    // Start animation
                    p.resultView2.startAnimation(out);
         	        p.resultView2.setVisibility(View.GONE);
                    
                    p.resultView1.startAnimation(in);
         	        p.resultView1.setVisibility(View.VISIBLE);

                    p.totalWeightView2.startAnimation(out);
                    p.totalWeightView2.setVisibility(View.GONE);
         	        
                    p.totalWeightView.startAnimation(in);
         	        p.totalWeightView.setVisibility(View.VISIBLE);



                    return true;

            }

        return true;
    }
}
