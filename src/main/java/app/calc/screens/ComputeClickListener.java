/*
 * Handles three buttons of the steel weight screen, chosen by the action passed in: 0 calculates,
 * 1 opens a naming dialog to save the result, and any other value shares it as plain text. The
 * calculation reads the SteelWeightFragment's input fields, writes formatted numbers into its
 * result views and fills its string label fields. Save and share depend on that order: they run
 * only while resultView1 holds text, and share builds its message from the label fields left by
 * the last successful calculation.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.welbenor.concretecalculator.R;

import helpers.InputHelper;

import java.text.DecimalFormat;

/**
 * One instance serves one button; the same class is built with different action values for the
 * calculate, save and share buttons.
 */
public final class ComputeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 calculates, 1 saves, and any other value, including
     * negatives, shares.
     */
    public final int action;
    /**
     * The fragment whose input fields, result views and label fields every branch reads or writes;
     * the listener keeps no state of its own.
     */
    public final SteelWeightFragment calculator;

    public ComputeClickListener(SteelWeightFragment calculator, int id) {
        this.action = id;
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        final SteelWeightFragment calculator = this.calculator;
        switch (action) {
            case 0: // calculate
            {
                // spinnerIndex 1 computes weight from diameter and length; any other index
                // computes length from diameter and a given weight.
                final int mode = calculator.spinnerIndex;
                double doubleTotalWeight;
                // df2 keeps three decimals and df two, so the same value can appear at two
                // precisions, for example 0.616539 as "0.617" and "0.62".
                final DecimalFormat df2 = new DecimalFormat("0.000");
                final DecimalFormat df = new DecimalFormat("0.00");
                final String s = calculator.tarih;
                // Any field that does not parse as a number ends the calculation in the catch
                // below, which shows an error and hides the previous results.
                try {
                    if (mode == 1) {
                        // No return here: an empty diameter is flagged, the length check still
                        // runs, and the empty text then fails to parse below and ends in the
                        // catch.
                        if (calculator.areaWidthInput.getText().length() == 0) {
                            calculator.areaWidthInput.setError(calculator.validationMessage());
                            InputHelper.notifyMissingInput(calculator.getActivity());
                        }

                        // Returning here means a missing length shows only the field error and
                        // leaves the previous results on screen.
                        if (!(calculator.lengthInput.getText().toString().trim().length() > 0)) {
                            calculator.lengthInput.setError(calculator.validationMessage());
                            InputHelper.notifyMissingInput(calculator.getActivity());
                            return;
                        }
                        // Pcs holds the diameter from areaWidthInput, not a piece count; the count
                        // comes from countInput.
                        final double Pcs = Double.parseDouble(calculator.areaWidthInput.getText().toString());
                        final double Length = Double.parseDouble(calculator.lengthInput.getText().toString());
                        // Both sides of & are always evaluated, which is harmless because they
                        // only read text; true when neither count nor price was entered, giving
                        // the weight of one piece only.
                        if ((calculator.countInput.getText().toString().trim().length() <= 0) & (!(calculator.kgPriceInput.getText().toString().trim().length() > 0))) {
                            final double nowlength = calculator.lengthFactor;
                            // Circle area (3.1416 × d² × 0.25) times length times 0.00785. Example
                            // with every factor 1, d = 10 and L = 1: 3.1416 × 100 × 0.25 = 78.54,
                            // and 78.54 × 0.00785 = 0.616539.
                            doubleTotalWeight = 3.1416 * Pcs * Pcs * Length * 0.25 * nowlength * nowlength
                                    * calculator.unusedFactor * 0.00785;
                            // weightFactor converts the weight into the unit named by weightUnit;
                            // every later figure in this mode starts from this value.
                            final double doubleTotalWeight2 = calculator.weightFactor * doubleTotalWeight;
                            calculator.resultLine1.setVisibility(View.VISIBLE);
                            calculator.resultLine2.setVisibility(View.INVISIBLE);
                            calculator.resultLine3.setVisibility(View.INVISIBLE);
                            calculator.resultView1.setText(df.format(doubleTotalWeight2));
                            calculator.resultView2.setText(df2.format(doubleTotalWeight2));

                            // These label fields are not displayed here; the share branch reads
                            // them later and lays them out as title, dimension lines, quantity,
                            // weight, total weight and cost.
                            calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight);
                            calculator.heightLabel = s;
                            // The labels copy the raw input text, not the parsed number, so the
                            // shared text repeats exactly what was typed.
                            calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                            calculator.diameterLabel = "L: " + calculator.lengthInput.getText().toString() + calculator.lengthUnitLabel;
                            calculator.runLabel = "";
                            calculator.riseLabel = "";
                            calculator.sectionLabel = "";
                            calculator.lengthLabel = df2.format(doubleTotalWeight2)
                                    + " " + calculator.weightUnit;
                            calculator.kgLabel = "";
                            calculator.unitTextLabel = "";
                        } else {
                            // getText is true when a count was entered and price is true when no
                            // price was entered; both true means count without price, handled by
                            // the outer else.
                            boolean getText = calculator.countInput.
                                    getText().
                                    toString().
                                    trim().
                                    length() > 0;
                            boolean price = (!(calculator.kgPriceInput.getText().toString().trim().length() > 0));
                            // Reaching this point rules out "neither entered", so what remains is
                            // price without count, or count and price together.
                            if (!(getText & price)) {
                                boolean b0 = (calculator.countInput
                                        .getText()
                                        .toString()
                                        .trim().length() <= 0);
                                boolean b1 = calculator.kgPriceInput.getText().toString().trim().length() > 0;
                                // b0 and b1 together mean price without count; any other
                                // combination here has both fields filled.
                                if (b0 & b1) // price but without count:
                                {
                                    double PriceKG = Double.parseDouble(calculator.kgPriceInput.getText().toString());

                                    final double nowlength = calculator.lengthFactor;
                                    doubleTotalWeight = 3.1416 * Pcs * Pcs * Length * 0.25 * nowlength * nowlength
                                            * calculator.unusedFactor * 0.00785;
                                    final double doubleTotalWeight2 = calculator.weightFactor * doubleTotalWeight;

                                    // Without a count the cost covers one piece only: weight times
                                    // price per weight unit.
                                    final double unitTxtl = doubleTotalWeight2 * PriceKG;
                                    calculator.resultLine1.setVisibility(View.VISIBLE);
                                    calculator.resultLine2.setVisibility(View.INVISIBLE);
                                    calculator.resultLine3.setVisibility(View.VISIBLE);

                                    calculator.resultView1.setText(df.format(doubleTotalWeight2));
                                    calculator.resultView2.setText(df2.format(doubleTotalWeight2));
                                    // "###,###.00" groups thousands and always prints two
                                    // decimals, so 1234.5 becomes "1,234.50" under a locale that
                                    // groups with commas.
                                    calculator.totalPriceView.setText(
                                            new DecimalFormat("###,###.00")
                                                    .format(unitTxtl));

                                    calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight);
                                    calculator.heightLabel = s;
                                    calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                                    calculator.diameterLabel = "L: " + calculator.lengthInput.getText().toString() + calculator.lengthUnitLabel;
                                    calculator.runLabel = "";
                                    calculator.riseLabel = "";
                                    calculator.sectionLabel = "";
                                    calculator.lengthLabel = df2.format(doubleTotalWeight2)
                                            + " " + calculator.weightUnit;
                                    calculator.kgLabel = "";
                                    calculator.unitTextLabel = new DecimalFormat("###,###.00")
                                            .format(unitTxtl);
                                } else {
                                    // count and price
                                    double count1 = Double.parseDouble(calculator.countInput.getText().toString());
                                    double PriceKG = Double.parseDouble(calculator.kgPriceInput.getText().toString());

                                    final double nowlength = calculator.lengthFactor;
                                    doubleTotalWeight = 3.1416 * Pcs * Pcs * Length * 0.25 * nowlength * nowlength
                                            * calculator.unusedFactor * 0.00785;
                                    final double doubleTotalWeight2 = calculator.weightFactor * doubleTotalWeight;
                                    // Total weight is the per-piece weight times the count; with
                                    // 0.616539 per piece and a count of 12 it is 7.398468, shown
                                    // as "7.40" and "7.398".
                                    final double doubleTotalWeight3 = count1 * doubleTotalWeight2;
                                    // Cost uses the total weight, so in this branch it scales with
                                    // the count, unlike the price-only branch.
                                    final double unitTxtl = PriceKG * doubleTotalWeight3;
                                    calculator.resultLine1.setVisibility(View.VISIBLE);
                                    calculator.resultLine2.setVisibility(View.VISIBLE);
                                    calculator.resultLine3.setVisibility(View.VISIBLE);
                                    // totalWeightView is made visible explicitly because the
                                    // weight-to-length branch without a count sets it to GONE.
                                    calculator.totalWeightView.setVisibility(View.VISIBLE);

                                    calculator.resultView1.setText(df.format(doubleTotalWeight2));
                                    calculator.totalWeightView.setText(df.format(doubleTotalWeight3));
                                    calculator.totalPriceView.setText(
                                            new DecimalFormat("###,###.00")
                                                    .format(unitTxtl));

                                    calculator.resultView2.setText(df2.format(doubleTotalWeight2));
                                    calculator.totalWeightView2.setText(df2.format(doubleTotalWeight3));

                                    calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight);
                                    calculator.heightLabel = s;
                                    calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                                    calculator.diameterLabel = "L: " + calculator.lengthInput.getText().toString() + calculator.lengthUnitLabel;
                                    // runLabel carries the typed count followed by the pieces
                                    // string, and is empty in every branch without a count.
                                    calculator.runLabel = calculator.countInput.getText().toString() + " " + calculator.getString(R.string.pieces);
                                    calculator.riseLabel = "";
                                    calculator.sectionLabel = "";
                                    calculator.lengthLabel = df2.format(doubleTotalWeight2)
                                            + " " + calculator.weightUnit;
                                    calculator.kgLabel = df2.format(doubleTotalWeight3)
                                            + " " + calculator.weightUnit;
                                    calculator.unitTextLabel =
                                            new DecimalFormat("###,###.00")
                                                    .format(unitTxtl);
                                }
                            } else {
                                // count but without price
                                final double count = Double.parseDouble(calculator.countInput.getText().toString());
                                final double nowlength = calculator.lengthFactor;
                                doubleTotalWeight = 3.1416 * Pcs * Pcs * Length * 0.25 * nowlength * nowlength
                                        * calculator.unusedFactor * 0.00785;
                                final double doubleTotalWeight2 = calculator.weightFactor * doubleTotalWeight;
                                final double doubleTotalWeight3 = doubleTotalWeight2 * count;
                                calculator.resultLine1.setVisibility(View.VISIBLE);
                                calculator.resultLine2.setVisibility(View.VISIBLE);
                                calculator.resultLine3.setVisibility(View.INVISIBLE);
                                calculator.totalWeightView.setVisibility(View.VISIBLE);

                                calculator.resultView1.setText(df.format(doubleTotalWeight2));
                                calculator.totalWeightView.setText(df.format(doubleTotalWeight3));
                                calculator.resultView2.setText(df2.format(doubleTotalWeight2));
                                calculator.totalWeightView2.setText(df2.format(doubleTotalWeight3));

                                calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight);
                                calculator.heightLabel = s;
                                calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                                calculator.diameterLabel = "L: " + calculator.lengthInput.getText().toString() + calculator.lengthUnitLabel;
                                calculator.runLabel = calculator.countInput.getText().toString() + " " + calculator.getString(R.string.pieces);
                                calculator.riseLabel = "";
                                calculator.sectionLabel = "";
                                calculator.lengthLabel = df2.format(doubleTotalWeight2)
                                        + " " + calculator.weightUnit;
                                calculator.kgLabel = df2.format(doubleTotalWeight3)
                                        + " " + calculator.weightUnit;
                                calculator.unitTextLabel = "";
                            }
                        }
                    } else {
                        // length from a given weight
                        double steelWeight;
                        // An empty diameter sets the error and opens the keyboard but does not
                        // return; the empty text then fails to parse and lands in the catch.
                        if (calculator.areaWidthInput.getText().length() == 0) {
                            calculator.areaWidthInput.setError(calculator.validationMessage());
                            final Context context = calculator.getActivity();
                            calculator.getActivity();
                            final InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }

                        // A missing weight returns after showing the keyboard, leaving earlier
                        // results as they were.
                        if (!(calculator.weightInput.getText().toString().trim().length() > 0)) {
                            calculator.weightInput.setError(calculator.validationMessage());
                            final Context context = calculator.getActivity();
                            calculator.getActivity();
                            final InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            return;
                        }
                        final double diameter = Double.parseDouble(calculator.areaWidthInput.getText().toString());
                        final double weight = Double.parseDouble(calculator.weightInput.getText().toString());
                        if (!(calculator.countInput.getText().toString().trim().length() > 0)) {
                            // lengthUnitFactor scales the typed weight before division; the result
                            // is a length, which is why it is labelled with lengthUnitLabel.
                            final double testweight = weight * calculator.lengthUnitFactor;
                            // 0.7854 equals 3.1416 × 0.25, so this is the same circle-area term as
                            // in the weight mode, without unusedFactor.
                            final double test1 = 0.7854 * diameter * diameter;
                            final double nowlength = calculator.lengthFactor;
                            final double test2 = test1 * nowlength * nowlength;
                            final double test3 = test2 * 0.00785;
                            // Length is weight divided by weight per unit length, then divided by
                            // 100. Example with factors 1, d = 10 and weight 61.65: test3 =
                            // 0.616539, 61.65 / 0.616539 ≈ 99.993, and / 100 ≈ 0.99993, shown as
                            // "1.00".
                            steelWeight = testweight / test3;
                            steelWeight = steelWeight / 100.00;
                            calculator.resultView1.setVisibility(View.VISIBLE);
                            // totalWeightView is hidden when there is no count, and shown again in
                            // the count branches of both modes.
                            calculator.totalWeightView.setVisibility(View.GONE);
                            calculator.resultLine1.setVisibility(View.VISIBLE);
                            calculator.resultLine2.setVisibility(View.INVISIBLE);
                            calculator.resultView1.setText(df.format(steelWeight));
                            // Both result views use df here, so unlike the weight mode they show
                            // the same two-decimal text.
                            calculator.resultView2.setText(df.format(steelWeight));
                            calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight) + ".";
                            calculator.heightLabel = s;
                            calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                            calculator.diameterLabel = "W: " + calculator.weightInput.getText().toString() + calculator.weightUnit;
                            calculator.runLabel = "";
                            calculator.riseLabel = "";
                            calculator.sectionLabel = "";
                            calculator.lengthLabel = "";
                            // In this mode kgLabel holds the length per piece, and the share text
                            // prints it under its fixed total-weight caption.
                            calculator.kgLabel = df.format(steelWeight)
                                    + " " + calculator.lengthUnitLabel;
                            calculator.unitTextLabel = "";
                        } else {
                            final double count = Double.parseDouble(calculator.countInput.getText().toString());
                            final double testweight = weight * calculator.lengthUnitFactor;
                            final double test1 = 0.7854 * diameter * diameter;
                            final double nowlength = calculator.lengthFactor;
                            final double test2 = test1 * nowlength * nowlength;
                            final double test3 = test2 * 0.00785;
                            steelWeight = testweight / test3;
                            steelWeight = steelWeight / 100.00;
                            // Total length is the count times the length for one weight; a count
                            // of 3 with 0.99993 gives 2.99979, shown as "3.00".
                            final double weightTotal = count * steelWeight;
                            calculator.resultView1.setVisibility(View.VISIBLE);
                            calculator.totalWeightView.setVisibility(View.VISIBLE);
                            calculator.resultLine1.setVisibility(View.VISIBLE);
                            calculator.resultLine2.setVisibility(View.VISIBLE);
                            calculator.resultView1.setText(df.format(steelWeight));
                            calculator.totalWeightView.setText(df.format(weightTotal));
                            calculator.resultView2.setText(df.format(steelWeight));
                            calculator.totalWeightView2.setText(df.format(weightTotal));
                            calculator.metreLabel = calculator.getString(R.string.menu5_steel_weight) + ".";
                            calculator.heightLabel = s;
                            calculator.thicknessLabel = "R: " + calculator.areaWidthInput.getText().toString() + calculator.lengthUnit;
                            calculator.diameterLabel = "W: " + calculator.weightInput.getText().toString() + calculator.weightUnit;
                            calculator.runLabel = calculator.countInput.getText().toString() + " " + calculator.getString(R.string.pieces);
                            calculator.riseLabel = "";
                            calculator.sectionLabel = "";
                            calculator.lengthLabel = "";
                            calculator.kgLabel = df.format(steelWeight)
                                    + " " + calculator.lengthUnitLabel;
                            // unitTextLabel carries the total length here, while the weight mode
                            // stores a cost in the same field.
                            calculator.unitTextLabel = df
                                    .format(weightTotal)
                                    + " " + calculator.lengthUnitLabel;
                        }
                    }
                } catch (NumberFormatException e) {
                    // The old results are hidden and cleared, so save and share refuse them.
                    calculator.resultLine1.setVisibility(View.INVISIBLE);
                    calculator.resultLine2.setVisibility(View.INVISIBLE);
                    calculator.resultLine3.setVisibility(View.INVISIBLE);
                    calculator.resultView1.setText("");
                    calculator.showSnackbar(calculator.getString(R.string.genel_hata));
                    return;
                }

                // Hides the keyboard after a successful calculation; getCurrentFocus can return
                // null when no view has focus, and the empty catch absorbs that and any other
                // failure.
                try {
                    InputMethodManager imm = (InputMethodManager) calculator.getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(calculator.getActivity().getCurrentFocus()
                            .getWindowToken(), 0);
                } catch (Exception e) {
                }
                break;
            }
            case 1: // ask for a name and save the result
            {
                // A non-empty first result view is taken as proof that a calculation has run. It
                // is cleared when a later input fails to parse.
                if (calculator.resultView1.getText().toString().trim().length() > 0) {
                    // A new Dialog is built on each press; it lives only until dismissed by one of
                    // its two buttons.
                    final Dialog dialog = new Dialog(calculator.getActivity());
                    final Window windowa = dialog.getWindow();

                    // The title feature has to be requested before setContentView, otherwise the
                    // window refuses the request once content exists.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_give_name_to_save);

                    // Replacing the window's default background with transparent leaves only the
                    // layout's own drawing visible.
                    windowa.setBackgroundDrawableResource(android.R.color.transparent);

                    // findViewById on the window works only after setContentView has inflated the
                    // layout, which is why these lookups follow it.
                    final EditText editText =
                            (EditText) windowa.findViewById(R.id.edt_text_comp_name);

                    final Button positive =
                            (Button) windowa.findViewById(R.id.dialog_positive);
                    positive.setText(R.string.ok);

                    // RecordSaveListener receives the fragment, the name field and the dialog, so
                    // saving reads the label fields as they stand when OK is pressed.
                    positive.setOnClickListener(new RecordSaveListener(calculator, editText, dialog, 4));

                    final Button negative =
                            (Button) windowa.findViewById(R.id.dialog_negative);

                    negative.setText(R.string.cancel);
                    negative.setOnClickListener(
                            new DismissDialogListener(dialog, 4));
                    dialog.show();
                } else {
                    // Shown when no calculation has produced a result, or the last attempt failed
                    // to parse and cleared resultView1.
                    calculator.showSnackbar(calculator.getString(R.string.hesapyok));
                }
                break;
            }
            default: // share the result
            {
                if (calculator.resultView1.getText().toString().trim().length() > 0) {
                    // gets the line separator for the operating system:

                    final String separator = System.getProperty("line.separator");

                    // Each line is a localized caption plus a stored label; labels that a
                    // calculation set to "" leave the caption with nothing after it.
                    final String txtquantity = calculator.getString(R.string.quantity_low) + ": " + calculator.runLabel;
                    final String txtweight = calculator.getString(R.string.weight) + ": " + calculator.lengthLabel;
                    final String fs = calculator.getString(R.string.total_weight) + ": " + calculator.kgLabel;
                    final String fs1 = calculator.getString(R.string.tot_cost) + ": " + calculator.unitTextLabel;
                    final String extTitle = calculator.metreLabel + " - " + calculator.heightLabel;
                    final String side1 = calculator.thicknessLabel;
                    final String side2 = calculator.diameterLabel;

                    // Layout: two blank lines, the title, a blank line, the two dimension lines,
                    // quantity, a blank line, weight, total weight, cost and two trailing breaks.
                    final StringBuilder stringBuilder = new StringBuilder()
                            .append(separator)
                            .append(separator)
                            .append(extTitle)
                            .append(separator)
                            .append(separator)
                            .append(side1)
                            .append(separator)
                            .append(side2)
                            .append(separator)
                            .append(txtquantity)
                            .append(separator)
                            .append(separator)
                            .append(txtweight)
                            .append(separator)
                            .append(fs)
                            .append(separator)
                            .append(fs1)
                            .append(separator)
                            .append(separator);

                    // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                    // message, with the app name as subject.
                    final Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, calculator.getString(R.string.app_name));

                    // If no app can take the intent the exception is ignored and nothing is shown
                    // to the user.
                    try {
                        final Intent share = Intent.createChooser(i, "Share");
                        calculator.startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                    }
                } else {
                    calculator
                            .showSnackbar(calculator.getString(R.string.hesapyok));
                }
                break;
            }
        }
    }
}
