/*
 * Handles the save button of the custom-ratio dialog. If all three fields are blank, it just
 * closes the dialog, and any blank field gets an error mark. Otherwise the three texts are parsed,
 * copied into MixFragment's ratio texts and ratios, and stored under "val_dia_oran1" to
 * "val_dia_oran3", then the dialog is dismissed before an interstitial is shown.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import ads.InterstitialHelper;

public final class RatioSaveClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final EditText cementInput;
   public final EditText sandInput;
   public final EditText gravelInput;
   public final MixFragment fragment;

   public RatioSaveClickListener(final MixFragment fragment, final EditText cementInput, final EditText sandInput, final EditText gravelInput, final Dialog dialog) {
       this.fragment = fragment;
      this.cementInput = cementInput;
      this.sandInput = sandInput;
      this.gravelInput = gravelInput;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {

      // The first field that does not parse gets the error mark.
      EditText parsedInput = this.cementInput;
      try {
         if (this.cementInput.getText().toString().trim().length() <= 0 && this.sandInput.getText().toString().trim().length() <= 0 && this.gravelInput.getText().toString().trim().length() <= 0) {
            this.dialog.dismiss();
            return;
         }

         if (this.cementInput.getText().toString().trim().length() <= 0) {
            cementInput.setError(fragment.validationMessage());
         }

         if (this.sandInput.getText().toString().trim().length() <= 0) {
            sandInput.setError(fragment.validationMessage());
         }

         // Only this check has an else, so a blank cement or sand field with a filled gravel field
         // still reaches the parsing. There parseDouble("") throws and the catch marks that same
         // field again, so nothing is stored.
         if (this.gravelInput.getText().toString().trim().length() <= 0) {
            gravelInput.setError(fragment.validationMessage());
         } else {
            String cementText = this.cementInput.getText().toString();
            String sandText = this.sandInput.getText().toString();
            String gravelText = this.gravelInput.getText().toString();
            // All three are parsed before anything is shown or stored, so bad input keeps the old
            // texts and ratios.
            double cementValue = Double.parseDouble(cementText);
            // parsedInput moves forward just before each parse, so the catch holds the field whose
            // parse threw.
            parsedInput = this.sandInput;
            double sandValue = Double.parseDouble(sandText);
            parsedInput = this.gravelInput;
            double gravelValue = Double.parseDouble(gravelText);
            this.fragment.ratioText1.setText(cementText);
            this.fragment.ratioText2.setText(sandText);
            this.fragment.ratioText3.setText(gravelText);
            this.fragment.cementRatio = cementValue;
            this.fragment.sandRatio = sandValue;
            this.fragment.gravelRatio = gravelValue;
            // Stored with commit through the fragment's prefs; MixSpinnerListener reads these keys
            // back when position 3 is chosen.
            SharedPreferences.Editor editor = fragment.prefs.edit();
            editor.putString("val_dia_oran1", this.cementInput.getText().toString());
            editor.putString("val_dia_oran2", this.sandInput.getText().toString());
            editor.putString("val_dia_oran3", this.gravelInput.getText().toString());
            editor.commit();
            this.dialog.dismiss();
            InterstitialHelper.show(fragment.getActivity());
            // After a successful save, any error mark on the first ratio text view is cleared.
            this.fragment.ratioText1.setError(null);
         }
      } catch (NumberFormatException e) {
         parsedInput.setError(fragment.validationMessage());
      }
   }
}
