/*
 * Copies the two price fields of the price dialog into the fragment's volumePriceRate and
 * footPriceRate and into its preferences. Both fields are handled the same way.
 */
package common;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.calc.screens.ConcreteVolumeFragment;

/**
 * Saves the volume and foot prices from the dialog to preferences and the fragment, then closes
 * the dialog. An empty price sets its rate to 0 and removes its key.
 */
public final class VolumePriceClickListener implements View.OnClickListener {
    public final ConcreteVolumeFragment fragment;
    public final EditText volumePriceField;
    public final EditText footPriceField;
    public final Dialog dialog;

    public VolumePriceClickListener(ConcreteVolumeFragment fragment, EditText volumePriceField, EditText footPriceField, Dialog dialog) {
        this.fragment = fragment;
        this.volumePriceField = volumePriceField;
        this.footPriceField = footPriceField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = fragment.prefs.edit();
        // The length is taken from the trimmed text, so a field of spaces counts as empty. Text
        // that is non-empty but not a number gives a rate of 0, yet it is stored exactly as typed.
        if (InputUtils.lengthOf(volumePriceField) <= 0) {
            fragment.volumePriceRate = 0.0;
            // Putting null for a key removes it, as SharedPreferences.Editor defines.
            editor.putString("val_edtvolp", null);
        } else {
            fragment.volumePriceRate = InputUtils.getDoubleValue(volumePriceField);
            editor.putString("val_edtvolp", volumePriceField.getText().toString());
        }
        if (InputUtils.lengthOf(footPriceField) <= 0) {
            fragment.footPriceRate = 0.0;
            editor.putString("val_edtfoot", null);
        } else {
            fragment.footPriceRate = InputUtils.getDoubleValue(footPriceField);
            editor.putString("val_edtfoot", footPriceField.getText().toString());
        }
        // commit writes synchronously, so the prices are saved before the dialog closes.
        editor.commit();
        dialog.dismiss();
    }
}
