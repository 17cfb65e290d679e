/*
 * Handles the plastering screen's buttons, with the mode given at construction choosing the
 * action. Mode 0 reads wall width, height and thickness and scales them by the fragment's unit
 * factors. It then derives area, cement and sand, writes them to the result views and stores
 * formatted text pieces on the fragment. Mode 1 opens a dialog asking for a name before saving,
 * and any other mode shares a plain-text summary. Save and share both require a non-empty
 * resultArea; share uses the text pieces from the last successful mode-0 run, not the current
 * inputs.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.welbenor.concretecalculator.R;

import java.text.DecimalFormat;

import ads.InterstitialHelper;

public final class PlasterActionListener implements View.OnClickListener {
    /**
     * 0 calculates, 1 saves and every other value shares.
     */
    public final int mode;
    public final PlasteringFragment fragment;

    public PlasterActionListener(PlasteringFragment plasteringFragment, int mode) {

        this.mode = mode;
        this.fragment = plasteringFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                PlasteringFragment plasteringFragment;
                StringBuilder stringBuilder;
                DecimalFormat decimalFormat;
                try {
                    // Only this check counts whitespace as content; the other two trim first. An
                    // empty width or height is marked and shows an ad but does not return. When
                    // thickness is present, the parse below then throws and the generic error
                    // snackbar appears as well.
                    if (this.fragment.wallWidth.getText().length() == 0) {
                        this.fragment.wallWidth.setError(this.fragment.validationMessage());
                        InterstitialHelper.showAd(this.fragment.getActivity());
                    }
                    if (this.fragment.wallHeight.getText().toString().trim().length() <= 0) {
                        this.fragment.wallHeight.setError(this.fragment.validationMessage());
                        InterstitialHelper.showAd(this.fragment.getActivity());
                    }
                    // Only a missing thickness stops here before reaching the parse.
                    if (this.fragment.brickWidth.getText().toString().trim().length() <= 0) {
                        this.fragment.brickWidth.setError(this.fragment.validationMessage());
                        InterstitialHelper.showAd(this.fragment.getActivity());
                        return;
                    }
                    // Any text that Double.parseDouble rejects, including a whitespace-only width,
                    // lands in the NumberFormatException handler.
                    double width = this.fragment.widthFactor * Double.parseDouble(this.fragment.wallWidth.getText().toString());
                    double height = this.fragment.lengthUnitFactor * Double.parseDouble(this.fragment.wallHeight.getText().toString());
                    double thickness = this.fragment.thicknessUnitFactor * Double.parseDouble(this.fragment.brickWidth.getText().toString());
                    double area = width * height;
                    double volume = thickness * area;
                    // The two allowances compound: volume is multiplied by 1.3 and then by 1.25,
                    // which is 1.625 in total.
                    volume = volume + (0.30d * volume);
                    volume += 0.25d * volume;
                    // Cement takes 1/gradeFactor of the volume and sand the remaining (gradeFactor
                    // − 1)/gradeFactor. Example with all unit factors 1: width 4, height 2.5 and
                    // thickness 0.02 give area 10 and volume 0.325. With gradeFactor 5, cement is
                    // 0.065 × 1428.571… ≈ 92.86 kg and sand is 0.26 × 1550 = 403 kg. A gradeFactor
                    // of 0 gives infinite values, not an exception.
                    double cement = (volume * 1.0d) / this.fragment.gradeFactor;
                    cement *= 1428.571428571429d;
                    double sand = (((this.fragment.gradeFactor - 1.0d) * volume) / this.fragment.gradeFactor) * 1550.0d;
                    // "#.##" keeps up to two fraction digits, drops trailing zeros and rounds
                    // half-even.
                    this.fragment.resultArea.setText(new DecimalFormat("#.##").format(area) + this.fragment.getString(R.string.m2));
                    this.fragment.resultCement.setText(new DecimalFormat("#.##").format(cement) + this.fragment.getString(R.string.kg));
                    this.fragment.resultSand.setText(new DecimalFormat("#.##").format(sand) + this.fragment.getString(R.string.kg));
                    // In the metric case the secondary fields are blanked. Otherwise the area is
                    // also shown in ft² (×10.764) and the weights in lb (×2.20462262).
                    if (this.fragment.unitSystem == "metric") {
                        this.fragment.resultAreaFt2.setText("");
                        this.fragment.resultCement2.setText("");
                        this.fragment.resultSand2.setText("");
                    } else {
                        this.fragment.resultAreaFt2.setText(new DecimalFormat("#.##").format(area * 10.764) + this.fragment.getString(R.string.ft2));
                        this.fragment.resultCement2.setText(new DecimalFormat("#.##").format(cement * 2.20462262) + this.fragment.getString(R.string.lb));
                        this.fragment.resultSand2.setText(new DecimalFormat("#.##").format(sand * 2.20462262) + this.fragment.getString(R.string.lb));
                    }
                    // The row becomes visible only after a successful calculation.
                    this.fragment.rowR1.setVisibility(View.VISIBLE);
                    // The following assignments store the text pieces that the share branch reads
                    // back by these field names, so a rename must be matched there.
                    plasteringFragment = this.fragment;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(this.fragment.getString(R.string.menu4_plastering));
                    stringBuilder.append("");
                    plasteringFragment.areaLabel = stringBuilder.toString();
                    this.fragment.cementName = this.fragment.DATETIMESTAMP;
                    plasteringFragment = this.fragment;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(this.fragment.getString(R.string.wall));
                    stringBuilder.append(": ");
                    stringBuilder.append(this.fragment.wallWidth.getText().toString());
                    stringBuilder.append("x");
                    stringBuilder.append(this.fragment.wallHeight.getText().toString());
                    // Built from the raw input text, so it shows the entered values before any
                    // unit factor is applied.
                    plasteringFragment.waterName = stringBuilder.toString();
                    this.fragment.gravelName = this.fragment.getString(R.string.thickness) + ": " + this.fragment.brickWidth.getText().toString() + this.fragment.unitLabel;
                    // These three are cleared here and again by mode 1 before its dialog opens.
                    this.fragment.aggregateName = "";
                    this.fragment.steelName = "";
                    this.fragment.metricLabel = "";
                    plasteringFragment = this.fragment;
                    stringBuilder = new StringBuilder();
                    decimalFormat = new DecimalFormat("#.##");
                    stringBuilder.append(decimalFormat.format(area));
                    stringBuilder.append(" ");
                    stringBuilder.append(this.fragment.secondaryUnitLabel);
                    // The area text goes to imperialLabel with secondaryUnitLabel appended; the
                    // cement and sand texts go to volumeLabel and weightLabel with quantityLabel.
                    plasteringFragment.imperialLabel = stringBuilder.toString();
                    plasteringFragment = this.fragment;
                    stringBuilder = new StringBuilder();
                    decimalFormat = new DecimalFormat("#.##");
                    stringBuilder.append(decimalFormat.format(cement));
                    stringBuilder.append(" ");
                    stringBuilder.append(this.fragment.quantityLabel);
                    plasteringFragment.volumeLabel = stringBuilder.toString();
                    plasteringFragment = this.fragment;
                    stringBuilder = new StringBuilder();
                    decimalFormat = new DecimalFormat("#.##");
                    stringBuilder.append(decimalFormat.format(sand));
                    stringBuilder.append(" ");
                    stringBuilder.append(this.fragment.quantityLabel);
                    plasteringFragment.weightLabel = stringBuilder.toString();
                } catch (NumberFormatException e) {
                    this.fragment.showSnackbar(this.fragment.getString(R.string.genel_hata));
                    return;
                }
                // Reached only after a successful calculation; any exception while loading the ad
                // is ignored, so the results already shown stay in place.
                try {
                    InterstitialHelper.loadAd(this.fragment.getActivity());
                } catch (Exception e) {
                }
                return;
            case 1:
                this.fragment.aggregateName = "";
                this.fragment.steelName = "";
                this.fragment.metricLabel = "";
                if (this.fragment.resultArea.getText().toString().trim().length() > 0) {
                    // requestWindowFeature has to come before setContentView, because Android
                    // rejects feature requests once content is set.
                    final Dialog dialog = new Dialog(this.fragment.getActivity());
                    final Window window = dialog.getWindow();
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_give_name_to_save);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    EditText editText = (EditText) window.findViewById(R.id.edt_text_comp_name);
                    Button button = (Button) window.findViewById(R.id.dialog_positive);
                    button.setText(R.string.ok);
                    // Both dialog buttons receive the same value 3, and the positive button also
                    // gets the name field and the dialog.
                    button.setOnClickListener(new RecordSaveListener(this.fragment, editText, dialog, 3));
                    Button button2 = (Button) window.findViewById(R.id.dialog_negative);
                    button2.setText(R.string.cancel);
                    button2.setOnClickListener(new DismissDialogListener(dialog, 3));
                    dialog.show();
                    return;
                }
                // No calculation has filled resultArea yet, so no dialog opens.
                this.fragment.showSnackbar(this.fragment.getString(R.string.hesapyok));
                return;
            default:
                if (this.fragment.resultArea.getText().toString().trim().length() > 0) {
                    // The message begins with two blank lines, then the title made from areaLabel
                    // and cementName, a blank line, the wall and thickness lines, another blank
                    // line, and the area, cement and sand lines.
                    String lineSeparator = System.getProperty("line.separator");
                    String title = this.fragment.areaLabel + " - " + this.fragment.cementName;
                    String wallText = this.fragment.waterName;
                    String thicknessText = this.fragment.gravelName;
                    String emptyLine = "";
                    StringBuilder areaBuilder = new StringBuilder();

                    areaBuilder.append(this.fragment.getString(R.string.wall_area));
                    areaBuilder.append(": ");
                    areaBuilder.append(this.fragment.imperialLabel);
                    String areaText = areaBuilder.toString();
                    StringBuilder cementBuilder = new StringBuilder();

                    cementBuilder.append(this.fragment.getString(R.string.cement));
                    cementBuilder.append(": ");
                    cementBuilder.append(this.fragment.volumeLabel);
                    String cementText = cementBuilder.toString();
                    StringBuilder sandBuilder = new StringBuilder();
                    sandBuilder.append(this.fragment.getString(R.string.sand));
                    sandBuilder.append(": ");
                    sandBuilder.append(this.fragment.weightLabel);
                    String sandText = sandBuilder.toString();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    StringBuilder messageBuilder = new StringBuilder();
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(title);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(wallText);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(thicknessText);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(emptyLine);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(areaText);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(cementText);
                    messageBuilder.append(lineSeparator);
                    messageBuilder.append(sandText);
                    messageBuilder.append(lineSeparator);
                    intent.putExtra(Intent.EXTRA_TEXT, messageBuilder.toString());
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.fragment.getString(R.string.app_name));
                    try {
                        // If no activity can handle the chooser, the exception is swallowed and
                        // nothing is shown.
                        this.fragment.startActivity(Intent.createChooser(intent, "Share"));
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }

                } else {
                    this.fragment.showSnackbar(this.fragment.getString(R.string.hesapyok));
                    return;
                }
        }

    }
}
