/*
 * Closes the dialog it was given when clicked; the which code is stored, but both switch branches
 * just dismiss, so every code behaves the same.
 */
package app.calc.screens;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener
{
    public DismissClickListener(Dialog dialog1, int i)
    {
    	which = i;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
    	switch(which){
    	case 0:
    		 dialog.dismiss(); //save notu
    		 break;
    	default:
    		dialog.dismiss();
    		break;
    	}
    }
    
    public final int which;
    public final Dialog dialog;
}
