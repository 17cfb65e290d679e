/*
 * Handles the clicks of the brick wall screen, one instance per button, with the action code given
 * at construction. Action 0 reads the wall, brick, opening and price fields of the owning
 * BrickFragment and scales the sizes by the fragment's current unit factors. It then shows the net
 * wall area, the brick count and an optional cost, and stores the same values as text in fields of
 * the fragment. Actions 1 and 2 proceed only while the result view holds text, which action 0
 * sets; they save or share the stored texts. Any other code opens the openings dialog, whose add
 * button hands its fields to BrickCalcClickListener.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welbenor.concretecalculator.R;

import java.text.DecimalFormat;

import ads.InterstitialHelper;

public final class CalcActionListener implements View.OnClickListener {
    /**
     * Fragment whose views, unit factors and result fields every action reads and writes; apart
     * from this and the action code, the listener keeps no state.
     */
    public final BrickFragment owner;
    /**
     * 0 calculates, 1 saves and 2 shares; any other value falls to the default branch and opens
     * the openings dialog.
     */
    public final int action;

    public CalcActionListener(BrickFragment fragment, int i) {
        this.action = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    // Each empty required field gets an error and an interstitial ad call, but
                    // only an empty brick height skips the calculation. Another empty field
                    // reaches Double.parseDouble in the else branch, which throws
                    // NumberFormatException and lands in the catch below.
                    if (this.owner.wallWidthEdit.getText().length() == 0) {
                        this.owner.wallWidthEdit.setError(this.owner.validationMessage());
                        InterstitialHelper.showInterstitialAd(this.owner.getActivity());
                    }
                    if (this.owner.wallHeightEdit.getText().toString().trim().length() <= 0) {
                        this.owner.wallHeightEdit.setError(this.owner.validationMessage());
                        InterstitialHelper.showInterstitialAd(this.owner.getActivity());
                    }
                    if (this.owner.brickWidthEdit.getText().toString().trim().length() <= 0) {
                        this.owner.brickWidthEdit.setError(this.owner.validationMessage());
                        InterstitialHelper.showInterstitialAd(this.owner.getActivity());
                    }
                    if (this.owner.brickHeightEdit.getText().toString().trim().length() <= 0) {
                        this.owner.brickHeightEdit.setError(this.owner.validationMessage());
                        InterstitialHelper.showInterstitialAd(this.owner.getActivity());
                    } else {
                        // Sizes become metres through factors set by the spinner listeners: wall
                        // width uses lengthFactor, wall height uses widthFactor and both brick
                        // sizes use heightFactor. For example, 500 with lengthFactor 0.01 gives
                        // 5.0, and 300 with widthFactor 0.01 gives 3.0.
                        double wallWidth = this.owner.lengthFactor * Double.parseDouble(this.owner.wallWidthEdit.getText().toString());
                        double wallHeight = this.owner.widthFactor * Double.parseDouble(this.owner.wallHeightEdit.getText().toString());
                        double brickWidth = this.owner.heightFactor * Double.parseDouble(this.owner.brickWidthEdit.getText().toString());
                        double brickHeight = this.owner.heightFactor * Double.parseDouble(this.owner.brickHeightEdit.getText().toString());
                        // A blank opening field counts as zero; a typed value is stored as typed,
                        // without any unit factor applied.
                        if (this.owner.openingAreaEdit.getText().toString().trim().length() <= 0) {
                            this.owner.openingArea = 0.0d;
                        } else {
                            this.owner.openingArea = Double.parseDouble(this.owner.openingAreaEdit.getText().toString());
                        }
                        // Net wall area after subtracting openings, and the face area of one brick
                        double wallArea = wallWidth * wallHeight - this.owner.openingArea;
                        // With a 5.0 x 3.0 wall and 2 of openings, the net area is 13.0. A 190 x
                        // 90 brick with heightFactor 0.001 gives 0.19 x 0.09 = 0.0171.
                        double brickArea = brickWidth * brickHeight;
                        // Without a price, only area and count are shown and the third result row
                        // is hidden; sandText is then left empty, so the shared cost line has no
                        // value.
                        if (this.owner.brickPriceEdit.getText().toString().trim().length() <= 0) {
                            // The count is not rounded up: 13.0 / 0.0171 = 760.23, which the "##"
                            // pattern prints as 760 using DecimalFormat's default half-even
                            // rounding. A zero brick area yields Infinity or NaN here rather than
                            // an exception.
                            double brickCount = wallArea / brickArea;
                            this.owner.resultAreaView.setText(new DecimalFormat("##").format(wallArea) + " " + this.owner.unusedText2);
                            this.owner.brickCountView.setText(new DecimalFormat("##").format(brickCount));
                            this.owner.unitRow1.setVisibility(View.VISIBLE);
                            this.owner.unitRow2.setVisibility(View.VISIBLE);
                            this.owner.unitRow3.setVisibility(View.GONE);
                            // These fields are what action 2 later shares: cementText carries the
                            // brick count and sandText the cost, and together they link the
                            // calculation to the share click.
                            this.owner.titleText = this.owner.getString(R.string.menu3_conc_bri);
                            // resultUnit takes the fragment's creationDate, which the share title
                            // places after the screen title.
                            this.owner.resultUnit = this.owner.creationDate;
                            this.owner.wallDescription = this.owner.getString(R.string.wall) + ": " + this.owner.wallWidthEdit.getText().toString() + "x" + this.owner.wallHeightEdit.getText().toString();
                            this.owner.thicknessDescription = this.owner.getString(R.string.brick) + ": " + this.owner.brickWidthEdit.getText().toString() + "x" + this.owner.brickHeightEdit.getText().toString();
                            this.owner.wallAreaText = new DecimalFormat("##").format(wallArea) + " " + this.owner.unusedText2;
                            this.owner.cementText = new DecimalFormat("##").format(brickCount);
                            this.owner.sandText = "";
                        } else {
                            // A price that does not parse throws NumberFormatException before any
                            // view is updated, so the error snackbar replaces the whole result.
                            double dd = Double.parseDouble(this.owner.brickPriceEdit.getText().toString());
                            double brickCount = wallArea / brickArea;
                            // Price per brick times the unrounded count: 2.5 x 760.23 = 1900.58.
                            // The "###,###.##" pattern shows it as 1,900.58, with grouping and
                            // decimal marks taken from the default locale.
                            double price = dd * brickCount;
                            this.owner.cementView.setText(new DecimalFormat("###,###.##").format(price));
                            this.owner.resultAreaView.setText(new DecimalFormat("##").format(wallArea) + " " + this.owner.unusedText2);
                            this.owner.brickCountView.setText(new DecimalFormat("##").format(brickCount));
                            this.owner.unitRow1.setVisibility(View.VISIBLE);
                            this.owner.unitRow2.setVisibility(View.VISIBLE);
                            this.owner.unitRow3.setVisibility(View.VISIBLE);
                            this.owner.titleText = this.owner.getString(R.string.menu3_conc_bri);
                            this.owner.resultUnit = this.owner.creationDate;
                            this.owner.wallDescription = this.owner.getString(R.string.wall) + ": " + this.owner.wallWidthEdit.getText().toString() + "x" + this.owner.wallHeightEdit.getText().toString();
                            this.owner.thicknessDescription = this.owner.getString(R.string.brick) + ": " + this.owner.brickWidthEdit.getText().toString() + "x" + this.owner.brickHeightEdit.getText().toString();
                            this.owner.wallAreaText = new DecimalFormat("##").format(wallArea) + " " + this.owner.unusedText2;
                            this.owner.cementText = new DecimalFormat("##").format(brickCount);
                            this.owner.sandText = new DecimalFormat("###,###.##").format(price);
                        }
                        // An ad is loaded only after a successful calculation; any exception from
                        // loading is ignored and the results already shown stay in place.
                        try {
                            InterstitialHelper.loadInterstitialAd(this.owner.getActivity());
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    // Reached only when brick height was blank, after its error has been set.
                    return;
                } catch (NumberFormatException ignored) {
                    this.owner.showSnackbar(this.owner.getString(R.string.genel_hata));
                    return;
                }
            case 1:
                // The three texts are cleared on every save click, even when no dialog follows.
                this.owner.emptyText1 = "";
                this.owner.emptyText2 = "";
                this.owner.emptyText3 = "";
                // Saving needs a shown area; otherwise the hesapyok snackbar is shown and no
                // dialog opens.
                if (this.owner.resultAreaView.getText().toString().trim().length() > 0) {
                    Dialog dd = new Dialog(this.owner.getActivity());
                    Window window = dd.getWindow();
                    dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dd.setContentView(R.layout.dialog_give_name_to_save);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    EditText editText = (EditText) window.findViewById(R.id.edt_text_comp_name);
                    Button button = (Button) window.findViewById(R.id.dialog_positive);
                    button.setText(R.string.ok);
                    // OK passes the name field and the dialog to RecordSaveListener with mode 2;
                    // cancel uses DialogButtonListener with mode 0.
                    button.setOnClickListener(new RecordSaveListener(this.owner, editText, dd, 2));
                    button = (Button) window.findViewById(R.id.dialog_negative);
                    button.setText(R.string.cancel);
                    button.setOnClickListener(new DialogButtonListener(this.owner, dd, 0));
                    dd.show();
                } else {
                    this.owner.showSnackbar(this.owner.getString(R.string.hesapyok));
                }
                return;
            case 2:
                if (this.owner.resultAreaView.getText().toString().trim().length() > 0) {
                    // The text is built from the fields stored by action 0, not from the input
                    // views, so it describes the last calculation even if the inputs were edited
                    // afterwards.
                    String separator = System.getProperty("line.separator");
                    String title = this.owner.titleText + " - " + this.owner.resultUnit;
                    String wallSize = this.owner.wallDescription;
                    String thickness = this.owner.thicknessDescription;
                    String wallArea = this.owner.getString(R.string.wall_area) + ": " + this.owner.wallAreaText;
                    String bricks = this.owner.getString(R.string.bricks) + ": " + this.owner.cementText;
                    String cost = this.owner.getString(R.string.tot_cost) + ": " + this.owner.sandText;
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The message has two blank lines, the title with date, a blank line, wall and
                    // brick sizes, a blank line, then area, count and cost; each line ends with
                    // the platform line separator.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, separator + separator + title + separator + separator + wallSize + separator + thickness + separator + separator + wallArea + separator + bricks + separator + cost + separator);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.owner.getString(R.string.app_name));
                    try {
                        // If no activity can take the chooser, the ActivityNotFoundException is
                        // ignored and nothing is shown.
                        this.owner.startActivity(Intent.createChooser(sendIntent, "Share"));
                        return;
                    } catch (ActivityNotFoundException e) {
                        return;
                    }
                }
                this.owner.showSnackbar(this.owner.getString(R.string.hesapyok));
                return;
            default:
                // Builds the openings dialog: count, first size and second size fields for kapi,
                // pencere and diger. None of them is read here; all are handed with the dialog to
                // BrickCalcClickListener.
                Dialog dd = new Dialog(this.owner.getActivity());
                Window window = dd.getWindow();
                dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dd.setContentView(R.layout.dialog_add_open);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                EditText kapiAdet = (EditText) window.findViewById(R.id.kapi_adet);
                EditText kapiEn = (EditText) window.findViewById(R.id.kapi_a);
                EditText kapiBoy = (EditText) window.findViewById(R.id.kapi_b);
                EditText pencereAdet = (EditText) window.findViewById(R.id.pencere_adet);
                EditText pencereEn = (EditText) window.findViewById(R.id.pencere_a);
                EditText pencereBoy = (EditText) window.findViewById(R.id.pencere_b);
                EditText digerAdet = (EditText) window.findViewById(R.id.other_adet);
                EditText digerEn = (EditText) window.findViewById(R.id.other_a);
                EditText digerBoy = (EditText) window.findViewById(R.id.other_b);
                TextView textView = (TextView) window.findViewById(R.id.brick_uzunluk_type);
                String unitLabel;
                // The size label reads cm in the metric system and inches otherwise, following
                // unusedText1 as UnitSpinnerListener sets it.
                if (this.owner.unusedText1 == "metric") {
                    unitLabel = "(" + this.owner.getString(R.string.cm) + ")";
                } else {
                    unitLabel = "(" + this.owner.getString(R.string.inc) + ")";
                }
                textView.setText(unitLabel);
                Button button2 = (Button) window.findViewById(R.id.dialog_positive);
                button2.setText(R.string.add);
                button2.setOnClickListener(new BrickCalcClickListener(this.owner, kapiAdet, pencereAdet, digerAdet, dd, kapiEn, kapiBoy, pencereEn, pencereBoy, digerEn, digerBoy));
                button2 = (Button) window.findViewById(R.id.dialog_negative);
                button2.setText(R.string.cancel);
                // Cancel here uses DialogButtonListener mode 1, whereas the save dialog uses mode
                // 0.
                button2.setOnClickListener(new DialogButtonListener(this.owner, dd, 1));
                dd.show();
                return;
        }
    }
}
