/*
 * Click handler for the buttons of a dialog opened from BrickFragment: index 0 only dismisses the
 * dialog, and any other index dismisses it and then calls InterstitialHelper.show with the host
 * fragment's activity.
 */
package app.calc.screens;

import android.app.Dialog;
import android.view.View;
import ads.InterstitialHelper;

//NOTE=======BUTTON CLICK LISTENER=============================================================
public final class DialogButtonListener implements View.OnClickListener {
   public final int index;
   public final Dialog dialog;
   public final BrickFragment host;

   public DialogButtonListener(BrickFragment activity, Dialog dialog, int index) {
      this.index = index;
      this.host = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog currentDialog;
      switch(this.index) {
      case 0:
         this.dialog.dismiss();
         return;
      default:
         currentDialog = this.dialog;
         currentDialog.dismiss();
         // getActivity() is read at click time, so it reflects the fragment's attachment when the
         // button is pressed.
         InterstitialHelper.show(host.getActivity());
         return;
      }
   }
}
