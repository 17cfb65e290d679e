/*
 * Computes one brick-related figure when a dialog's confirm button is clicked and writes it to the
 * fragment's openingAreaEdit. The pattern of which of the length, height and thickness fields hold
 * a positive value (as read by getIntValue) picks one formula. Each formula sums one or more
 * three-factor products of dialog fields. Every factor of the chosen formula must be positive;
 * otherwise an invalid field is marked with the fragment's validation message and the dialog stays
 * open. On success the sum is stored in the fragment's resultValue, shown scaled by its
 * resultMultiplier, and the dialog is dismissed.
 */
package app.calc.screens;

import static common.InputUtils.getDoubleValue;
import static common.InputUtils.getIntValue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import ads.InterstitialHelper;

public final class BrickCalcClickListener implements View.OnClickListener {
    /**
     * Shared with the calculation: resultValue is written into it, and resultMultiplier,
     * openingAreaEdit, validationMessage and its activity for ads are read from it.
     */
    public final BrickFragment brickFragment;
    public final EditText brickHeightEdit;
    public final EditText brickLengthEdit;
    public final EditText brickPriceEdit;
    public final EditText brickCountEdit;
    public final EditText heightEdit;
    public final EditText lengthEdit;
    public final EditText openingHeightEdit;
    public final EditText openingWidthEdit;
    public final Dialog resultDialog;
    public final EditText thicknessEdit;

    /**
     * Parameters come in a different order from the field declarations, and nine of them are
     * EditTexts, so a swapped argument still compiles; callers must follow this parameter order.
     */
    public BrickCalcClickListener(BrickFragment brickFragment, EditText lengthEdit, EditText heightEdit, EditText thicknessEdit, Dialog dialog, EditText brickLengthEdit, EditText brickHeightEdit, EditText openingWidthEdit, EditText openingHeightEdit, EditText brickPriceEdit, EditText brickCountEdit) {
        this.brickFragment = brickFragment;
        this.lengthEdit = lengthEdit;
        this.heightEdit = heightEdit;
        this.thicknessEdit = thicknessEdit;
        this.resultDialog = dialog;
        this.brickLengthEdit = brickLengthEdit;
        this.brickHeightEdit = brickHeightEdit;
        this.openingWidthEdit = openingWidthEdit;
        this.openingHeightEdit = openingHeightEdit;
        this.brickPriceEdit = brickPriceEdit;
        this.brickCountEdit = brickCountEdit;
    }

    @Override
    public final void onClick(View view) {
        // When none of the three driving fields is positive, the calculation is skipped and the
        // click only dismisses the dialog and shows an ad.
        if (getIntValue(this.lengthEdit) > 0 || getIntValue(this.heightEdit) > 0 || getIntValue(this.thicknessEdit) > 0) {
            // textView and decimalFormat stay unassigned here. Their use on the last line compiles
            // only because each success path assigns both before its break, and falling out of the
            // block ends in a return; any new branch must keep that shape.
            TextView textView;
            NumberFormat decimalFormat;
            // leaving this block normally means a field was invalid; a successful calculation breaks out of it
            calculation: {
                // Each branch demands one exact pattern of positive and non-positive driving
                // fields, and the final else takes the two patterns left over.
                if (getIntValue(this.lengthEdit) > 0 && getIntValue(this.heightEdit) <= 0 && getIntValue(this.thicknessEdit) <= 0) {
                    // An invalid brick length marks the field and shows an ad, and then no
                    // result is computed; the brick height is still checked and marked.
                    if (getIntValue(this.brickLengthEdit) <= 0) {
                        this.brickLengthEdit.setError(this.brickFragment.validationMessage());
                        InterstitialHelper.showAd(this.brickFragment.getActivity());
                    }
                    if (getIntValue(this.brickLengthEdit) > 0 && getIntValue(this.brickHeightEdit) > 0) {
                        // Length alone: length × brick length × brick height, so 2, 3 and 4 give
                        // resultValue 24. Validity is judged with getIntValue while the factors
                        // use getDoubleValue.
                        this.brickFragment.resultValue = getDoubleValue(this.lengthEdit) * getDoubleValue(this.brickLengthEdit) * getDoubleValue(this.brickHeightEdit);
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    }
                    if (getIntValue(this.brickHeightEdit) <= 0) {
                        this.brickHeightEdit.setError(this.brickFragment.validationMessage());
                    }
                } else if (getIntValue(this.lengthEdit) <= 0 && getIntValue(this.thicknessEdit) <= 0 && getIntValue(this.heightEdit) > 0) {
                    if (getIntValue(this.openingWidthEdit) <= 0) {
                        this.openingWidthEdit.setError(this.brickFragment.validationMessage());
                        InterstitialHelper.showAd(this.brickFragment.getActivity());
                    }
                    if (getIntValue(this.openingWidthEdit) > 0 && getIntValue(this.openingHeightEdit) > 0) {
                        // Height alone: height × opening width × opening height.
                        this.brickFragment.resultValue = getDoubleValue(this.heightEdit) * getDoubleValue(this.openingWidthEdit) * getDoubleValue(this.openingHeightEdit);
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    }
                    if (getIntValue(this.openingHeightEdit) <= 0) {
                        this.openingHeightEdit.setError(this.brickFragment.validationMessage());
                    }
                } else if (getIntValue(this.lengthEdit) > 0 && getIntValue(this.heightEdit) > 0 && getIntValue(this.thicknessEdit) <= 0) {
                    // From here on each branch marks only the first invalid field in its chain per
                    // click, unlike the two branches above, which can mark two.
                    if (getIntValue(this.openingWidthEdit) <= 0) {
                        this.openingWidthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.openingHeightEdit) <= 0) {
                        this.openingHeightEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickLengthEdit) <= 0) {
                        this.brickLengthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickHeightEdit) > 0) {
                        // Length and height without thickness: the brick product plus the opening
                        // product.
                        this.brickFragment.resultValue = getDoubleValue(this.lengthEdit) * getDoubleValue(this.brickLengthEdit) * getDoubleValue(this.brickHeightEdit)
                                + getDoubleValue(this.heightEdit) * getDoubleValue(this.openingWidthEdit) * getDoubleValue(this.openingHeightEdit);
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    } else {
                        this.brickHeightEdit.setError(this.brickFragment.validationMessage());
                    }
                } else if (getIntValue(this.lengthEdit) > 0 && getIntValue(this.heightEdit) <= 0 && getIntValue(this.thicknessEdit) > 0) {
                    if (getIntValue(this.brickPriceEdit) <= 0) {
                        this.brickPriceEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickCountEdit) <= 0) {
                        this.brickCountEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickLengthEdit) <= 0) {
                        this.brickLengthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickHeightEdit) > 0) {
                        // Length and thickness without height: the brick product plus thickness ×
                        // brick price × brick count, after price, count, brick length and brick
                        // height are checked in that order.
                        this.brickFragment.resultValue = getDoubleValue(this.lengthEdit) * getDoubleValue(this.brickLengthEdit) * getDoubleValue(this.brickHeightEdit)
                                + getDoubleValue(this.thicknessEdit) * getDoubleValue(this.brickPriceEdit) * getDoubleValue(this.brickCountEdit);
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    } else {
                        this.brickHeightEdit.setError(this.brickFragment.validationMessage());
                    }
                } else if (getIntValue(this.lengthEdit) <= 0 && getIntValue(this.heightEdit) > 0 && getIntValue(this.thicknessEdit) > 0) {
                    if (getIntValue(this.openingWidthEdit) <= 0) {
                        this.openingWidthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.openingHeightEdit) <= 0) {
                        this.openingHeightEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickPriceEdit) <= 0) {
                        this.brickPriceEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickCountEdit) > 0) {
                        // Height and thickness without length: thickness × brick price × brick
                        // count plus height × opening width × opening height.
                        this.brickFragment.resultValue = getDoubleValue(this.thicknessEdit) * getDoubleValue(this.brickPriceEdit) * getDoubleValue(this.brickCountEdit)
                                + getDoubleValue(this.heightEdit) * getDoubleValue(this.openingWidthEdit) * getDoubleValue(this.openingHeightEdit);
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    } else {
                        this.brickCountEdit.setError(this.brickFragment.validationMessage());
                    }
                } else {
                    // Reached when all three are set, or for thickness-only input, which counts
                    // only the other openings.
                    if (getIntValue(this.lengthEdit) <= 0 || getIntValue(this.heightEdit) <= 0 || getIntValue(this.thicknessEdit) <= 0) {
                        // This else is only reached with thickness positive, so a non-positive
                        // field here means thickness stands alone and the result is thickness ×
                        // brick price × brick count.
                        if (getIntValue(this.brickPriceEdit) <= 0) {
                            this.brickPriceEdit.setError(this.brickFragment.validationMessage());
                        } else if (getIntValue(this.brickCountEdit) > 0) {
                            this.brickFragment.resultValue = getDoubleValue(this.thicknessEdit) * getDoubleValue(this.brickPriceEdit) * getDoubleValue(this.brickCountEdit);
                            textView = this.brickFragment.openingAreaEdit;
                            decimalFormat = new DecimalFormat("##");
                            break calculation;
                        } else {
                            this.brickCountEdit.setError(this.brickFragment.validationMessage());
                        }
                    } else if (getIntValue(this.openingWidthEdit) <= 0) {
                        this.openingWidthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.openingHeightEdit) <= 0) {
                        this.openingHeightEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickLengthEdit) <= 0) {
                        this.brickLengthEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickHeightEdit) <= 0) {
                        this.brickHeightEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickPriceEdit) <= 0) {
                        this.brickPriceEdit.setError(this.brickFragment.validationMessage());
                    } else if (getIntValue(this.brickCountEdit) > 0) {
                        // All three positive: all three products are added. Example: length 1 with
                        // brick 2 × 3 gives 6, height 2 with opening 1 × 1 gives 2, thickness 1
                        // with price 5 and count 4 gives 20, so resultValue is 28.
                        this.brickFragment.resultValue = getDoubleValue(this.thicknessEdit) * getDoubleValue(this.brickPriceEdit) * getDoubleValue(this.brickCountEdit)
                                + (getDoubleValue(this.lengthEdit) * getDoubleValue(this.brickLengthEdit) * getDoubleValue(this.brickHeightEdit)
                                + getDoubleValue(this.heightEdit) * getDoubleValue(this.openingWidthEdit) * getDoubleValue(this.openingHeightEdit));
                        textView = this.brickFragment.openingAreaEdit;
                        decimalFormat = new DecimalFormat("##");
                        break calculation;
                    } else {
                        this.brickCountEdit.setError(this.brickFragment.validationMessage());
                    }
                }
                // Reached only when validation failed: the method returns before the dismiss
                // below, so the dialog stays open and openingAreaEdit keeps its previous text.
                InterstitialHelper.showAd(this.brickFragment.getActivity());
                InterstitialHelper.showAd(this.brickFragment.getActivity());
                return;
            }
            // The "##" pattern prints no fraction digits and rounds half-even. So resultValue 24
            // with resultMultiplier 1.5 shows "36", and 24.5 with multiplier 1 shows "24".
            textView.setText(decimalFormat.format(this.brickFragment.resultValue * this.brickFragment.resultMultiplier));
        }
        // Reached after a successful calculation, or when no driving field was positive.
        this.resultDialog.dismiss();
        InterstitialHelper.showAd(this.brickFragment.getActivity());
    }
}
