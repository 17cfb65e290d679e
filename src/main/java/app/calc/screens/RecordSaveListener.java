/*
 * Saves the result shown on one of five calculator screens as a named record when the dialog's
 * save button is tapped. The type given at construction picks the screen and the record type code,
 * from "1" for the concrete volume screen to "5" for the steel weight screen. The typed name is
 * first written to a field of the screen and then passed to Contact with ten other fields the
 * screen already holds, and the record is stored through the screen's database helper. On success
 * the dialog closes and the user gets a confirmation; on empty input or a number format failure it
 * stays open.
 */
package app.calc.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.R;

import ads.InterstitialHelper;

public final class RecordSaveListener implements View.OnClickListener {
    /**
     * Values 0 to 3 select fixed screens; 4 and any other value fall to the steel weight branch.
     */
    public final int type;
    public final Dialog dialog;
    public final EditText input;
    /**
     * Must be the screen class matching type, because each branch casts it without a check and a
     * mismatch throws ClassCastException.
     */
    public final Fragment fragment;

    public RecordSaveListener(Fragment fragment, EditText input, Dialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The type selects the calculator screen that owns the dialog and the record type saved for it.
        switch (this.type) {
            case 0: {
                try {
                    // An empty name marks the input with the screen's validation message and
                    // breaks out, leaving the dialog open for another try.
                    if (this.input.getText().length() == 0) {
                        this.input.setError(((ConcreteVolumeFragment) this.fragment).validationMessage());
                        break;
                    } else {
                        ((ConcreteVolumeFragment) this.fragment).headingText = this.input.getText().toString();
                        ((ConcreteVolumeFragment) this.fragment).helper.Add_Contact(new Contact("1", ((ConcreteVolumeFragment) this.fragment).summaryTitle, ((ConcreteVolumeFragment) this.fragment).headingText, ((ConcreteVolumeFragment) this.fragment).dateLabel, ((ConcreteVolumeFragment) this.fragment).dimensionA, ((ConcreteVolumeFragment) this.fragment).dimensionB, ((ConcreteVolumeFragment) this.fragment).dimensionC, ((ConcreteVolumeFragment) this.fragment).dimensionD, ((ConcreteVolumeFragment) this.fragment).dimensionE, ((ConcreteVolumeFragment) this.fragment).quantityText, ((ConcreteVolumeFragment) this.fragment).totalText, ((ConcreteVolumeFragment) this.fragment).priceText));
                        // The name was stored in headingText before the record was built, so it
                        // becomes the record's third field; this screen confirms with a Toast on
                        // its activity, while the others use a snackbar.
                        Toast.makeText(((ConcreteVolumeFragment) this.fragment).getActivity(), R.string.recorded, Toast.LENGTH_SHORT).show();
                        this.dialog.dismiss();
                        // Every path in a branch ends with break, so no branch runs on into the
                        // next case.
                        break;
                    }
                } catch (NumberFormatException e) {
                    ((ConcreteVolumeFragment) this.fragment).showSnackbar(((ConcreteVolumeFragment) this.fragment).getString(R.string.hata));
                    // A NumberFormatException from building or adding the record shows the
                    // screen's error string and keeps the dialog open; other exceptions are not
                    // caught here.
                    break;
                }
            }
            // Mix screen, record type "2": the name goes into sandLabel and is saved through the
            // screen's calculator helper.
            case 1: {
                try {
                    if (this.input.getText().length() == 0) {
                        this.input.setError(((MixFragment) this.fragment).validationMessage());
                        break;
                    } else {
                        ((MixFragment) this.fragment).sandLabel = this.input.getText().toString();
                        ((MixFragment) this.fragment).calculator.Add_Contact(new Contact("2", ((MixFragment) this.fragment).sandUnit, ((MixFragment) this.fragment).sandLabel, ((MixFragment) this.fragment).cementLabel, ((MixFragment) this.fragment).gravelLabel, ((MixFragment) this.fragment).waterLabel, ((MixFragment) this.fragment).volumeUnit, ((MixFragment) this.fragment).volumeLabel, ((MixFragment) this.fragment).unitTypeName, ((MixFragment) this.fragment).mixTypeName, ((MixFragment) this.fragment).cementUnit, ((MixFragment) this.fragment).gravelUnit));
                        ((MixFragment) this.fragment).showSnackbar(((MixFragment) this.fragment).getString(R.string.recorded));
                        // Dismissed only after the save and the snackbar, so a throw from
                        // Add_Contact leaves the dialog up for a retry.
                        this.dialog.dismiss();
                        break;
                    }
                } catch (NumberFormatException e2) {
                    ((MixFragment) this.fragment).showSnackbar(((MixFragment) this.fragment).getString(R.string.hata));
                    break;
                }
            }
            // Brick screen, record type "3": after saving it also notifies InterstitialHelper with
            // the activity, which the volume, mix and steel branches do not do.
            case 2: {
                try {
                    if (this.input.getText().length() == 0) {
                        this.input.setError(((BrickFragment) this.fragment).validationMessage());
                        break;
                    } else {
                        ((BrickFragment) this.fragment).lengthUnit = this.input.getText().toString();
                        ((BrickFragment) this.fragment).resultHelper.Add_Contact(new Contact("3", ((BrickFragment) this.fragment).titleText, ((BrickFragment) this.fragment).lengthUnit, ((BrickFragment) this.fragment).resultUnit, ((BrickFragment) this.fragment).wallDescription, ((BrickFragment) this.fragment).thicknessDescription, ((BrickFragment) this.fragment).emptyText1, ((BrickFragment) this.fragment).emptyText2, ((BrickFragment) this.fragment).emptyText3, ((BrickFragment) this.fragment).wallAreaText, ((BrickFragment) this.fragment).cementText, ((BrickFragment) this.fragment).sandText));
                        ((BrickFragment) this.fragment).showSnackbar(((BrickFragment) this.fragment).getString(R.string.recorded));
                        // Called only after Add_Contact has returned without throwing, and before
                        // the dialog is dismissed.
                        InterstitialHelper.onRecordSaved(((BrickFragment) this.fragment).getActivity());
                        this.dialog.dismiss();
                        break;
                    }
                } catch (NumberFormatException e2) {
                    ((BrickFragment) this.fragment).showSnackbar(((BrickFragment) this.fragment).getString(R.string.hata));
                    break;
                }
            }
            // Plastering screen, record type "4": the name goes into lengthUnit, the record is
            // saved through helper, and InterstitialHelper is notified as in the brick branch.
            case 3: {
                try {
                    if (this.input.getText().length() == 0) {
                        this.input.setError(((PlasteringFragment) this.fragment).validationMessage());
                        break;
                    } else {
                        ((PlasteringFragment) this.fragment).lengthUnit = this.input.getText().toString();
                        ((PlasteringFragment) this.fragment).helper.Add_Contact(new Contact("4", ((PlasteringFragment) this.fragment).areaLabel, ((PlasteringFragment) this.fragment).lengthUnit, ((PlasteringFragment) this.fragment).cementName, ((PlasteringFragment) this.fragment).waterName, ((PlasteringFragment) this.fragment).gravelName, ((PlasteringFragment) this.fragment).aggregateName, ((PlasteringFragment) this.fragment).steelName, ((PlasteringFragment) this.fragment).metricLabel, ((PlasteringFragment) this.fragment).imperialLabel, ((PlasteringFragment) this.fragment).volumeLabel, ((PlasteringFragment) this.fragment).weightLabel));
                        ((PlasteringFragment) this.fragment).showSnackbar(((PlasteringFragment) this.fragment).getString(R.string.recorded));
                        InterstitialHelper.onRecordSaved(((PlasteringFragment) this.fragment).getActivity());
                        this.dialog.dismiss();
                        break;
                    }
                } catch (NumberFormatException e2) {
                    ((PlasteringFragment) this.fragment).showSnackbar(((PlasteringFragment) this.fragment).getString(R.string.hata));
                    break;
                }
            }
            // Steel weight screen, record type "5", reached for type 4 and any value not matched
            // above; the name is kept in widthLabel.
            default: {
                try {
                    if (this.input.getText().length() == 0) {
                        this.input.setError(((SteelWeightFragment) this.fragment).validationMessage());
                        break;
                    } else {
                        ((SteelWeightFragment) this.fragment).widthLabel = this.input.getText().toString();
                        ((SteelWeightFragment) this.fragment).calculator.Add_Contact(new Contact("5", ((SteelWeightFragment) this.fragment).metreLabel, ((SteelWeightFragment) this.fragment).widthLabel, ((SteelWeightFragment) this.fragment).heightLabel, ((SteelWeightFragment) this.fragment).thicknessLabel, ((SteelWeightFragment) this.fragment).diameterLabel, ((SteelWeightFragment) this.fragment).runLabel, ((SteelWeightFragment) this.fragment).riseLabel, ((SteelWeightFragment) this.fragment).sectionLabel, ((SteelWeightFragment) this.fragment).lengthLabel, ((SteelWeightFragment) this.fragment).kgLabel, ((SteelWeightFragment) this.fragment).unitTextLabel));
                        ((SteelWeightFragment) this.fragment).showSnackbar(((SteelWeightFragment) this.fragment).getString(R.string.recorded));
                        this.dialog.dismiss();
                        break;
                    }
                } catch (NumberFormatException e2) {
                    ((SteelWeightFragment) this.fragment).showSnackbar(((SteelWeightFragment) this.fragment).getString(R.string.hata));
                    break;
                }
            }
        }
    }
}
