/*
 * Turns up to five typed side lengths into a concrete volume, a cubic-foot figure, prices for
 * both, and counts and costs for three bag sizes. onCreateView reads the saved theme index and
 * applies a theme before the layout is inflated. onViewCreated then binds the views and picks
 * spinner adapters by that index. It also restores bag sizes, prices and the waste percentage from
 * the "spinner_value" preferences and attaches listener objects that each receive this fragment,
 * so they can reach its public fields. Each of the three calculate methods checks the inputs,
 * saves the waste value, computes the volume, fills the result table and stores the summary
 * strings used for saving and sharing.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.R;

import common.InputUtils;
import helpers.InputHelper;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All inputs, settings and results are public mutable fields, so every listener built with a
 * reference to this fragment can read or change them between calculations.
 */
public class ConcreteVolumeFragment extends Fragment {

    /**
     * Zero serves as the default theme index and, in the calculate methods, as the visibility
     * value that shows the result table, because View.VISIBLE is also 0.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Set once in the instance initializer, in the default locale's short date and time style.
     * Every calculation copies it into dateLabel, so it keeps the time the fragment object was
     * built rather than the time of the calculation.
     */
    public final String todayText;
    public LinearLayout radioLayout;
    public LinearLayout mixLayout;
    /**
     * Holds the preferences file name, but every getSharedPreferences call in this class passes
     * the same text as a literal instead of reading this field.
     */
    public final String prefsName = "spinner_value";

    /**
     * These strings are filled by each finished calculation for the save and share actions. A
     * dimension string is left empty when a shape does not use that side.
     */
    public String volumeUnitText;
    public String volumeText;
    public TextView yardTitleView;
    public TextView footTitleView;
    public String summaryTitle;
    public String dateLabel;
    public String headingText;
    public String dimensionA;
    public String dimensionB;
    public String dimensionC;
    public String dimensionD;
    public String dimensionE;
    public String quantityText;
    public String totalText;
    public String priceText;

    /**
     * These fields hold sides A to E, the quantity and the waste percentage. The calculate methods
     * read them as text and parse them with Double.parseDouble, so text that is not a number ends
     * in the general error snackbar.
     */
    public EditText sideAInput;
    public EditText sideBInput;
    public EditText sideCInput;
    public EditText sideDInput;
    public EditText sideEInput;
    public EditText quantityInput;
    public EditText wasteInput;

    public TextView volumeResultView;
    public TextView volumeFootView;
    public TextView priceView;
    public TextView footPriceView;
    public TextView labelB;
    public TextView labelD;
    public TextView labelE;
    public TextView amountLabel;

    public TableLayout resultTable;
    public TableRow tableRowC;
    public TableRow tableRowD;
    public TableRow tableRowE;

    /**
     * Each side's typed number is multiplied by its factor before any formula runs. The factors
     * start at 0.0, and nothing shown here assigns them, so a volume stays 0 until something sets
     * them.
     */
    public double factorA;
    public double factorB;
    public double factorC;
    public double factorD;
    public double factorE;
    /**
     * An empty quantity field counts as 1. wasteMultiplier is 1 plus the percentage divided by
     * 100.
     */
    public double quantity;
    public double wasteMultiplier;

    public SharedPreferences prefs;

    public TextView bagCountView1, bagCountView2, bagCountView3;
    public TextView bagPriceView1, bagPriceView2, bagPriceView3;
    public TextView bagSizeView1, bagSizeView2, bagSizeView3;

    /**
     * The bag sizes divide the bag-count formulas. A stored size of 0 makes the double quotient
     * infinite, and the int cast then yields Integer.MAX_VALUE.
     */
    public int bagSize1;
    public int bagSize2;
    public int bagSize3;

    /**
     * These prices are read once in onViewCreated and default to 0.0 when no price has been saved,
     * so every cost shows as .00 until one is stored.
     */
    public double volumePriceRate;
    public double footPriceRate;
    public double bag1PriceRate;
    public double bag2PriceRate;
    public double bag3PriceRate;

    /**
     * The bag counts are whole numbers produced by an int cast but kept in double fields.
     */
    public double volume;
    public double bag1Count;
    public double bag2Count;
    public double bag3Count;

    public DatabaseHandler helper;
    public Snackbar snackbar;

    /**
     * shapeType starts at 1 and themeIndex is replaced in onCreateView. unitSystem is compared
     * with "metric" to choose the bag formula and the volume unit text. unitFactor multiplies
     * every volume.
     */
    public int shapeType;
    public String unitSystem;
    public int themeIndex;
    public double unitFactor;

    public RadioButton radioOption1, radioOption2, radioOption3, radioOption4;

    public int pendingIndex1;
    public int pendingIndex2;
    public int pendingIndex3;
    public int pendingIndex4;

    /**
     * The four length adapters are built in onViewCreated with a text layout chosen by theme. That
     * method does not set them on any spinner.
     */
    public ArrayAdapter metricVolumeAdapter;
    public ArrayAdapter imperialVolumeAdapter;
    public ArrayAdapter metricUnitAdapter;
    public ArrayAdapter imperialUnitAdapter;

    /**
     * Each unit suffix is appended to its dimension string, for example "a: 3" plus unitA.
     * productName begins every summaryTitle.
     */
    public String unitA;
    public String unitB;
    public String unitC;
    public String unitD;
    public String unitE;
    public String productName;
    public TextView unitLabel1;
    public TextView unitLabel2;
    public TextView unitLabel3;

    {
        // Runs before any constructor body. It sets the starting theme index, zeroes the pending
        // indexes and sets shapeType to 1.
        themeIndex = MODE_DEFAULT;
        this.pendingIndex1 = 0;
        this.pendingIndex2 = 0;
        this.pendingIndex3 = 0;
        this.pendingIndex4 = 0;
        this.shapeType = 1;
        Date todayDate = Calendar.getInstance().getTime();
        // The style is SHORT for both the date and the time, in Locale.getDefault(). todayText is
        // final, so this is its only assignment.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault());
        this.todayText = dateFormat.format(todayDate);
    }

    /**
     * Called with the inflated layout: binds views, loads saved units, prices and bag sizes, and
     * wires every listener. The theme index must already be set by onCreateView(), because the adapter text
     * colours depend on it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView shapeImage;
        getActivity().setTitle(R.string.menu1_conc_vol);
        this.helper = new DatabaseHandler(getActivity());
        Spinner spinnerB = view.findViewById(R.id.spinnerb);
        Spinner spinnerC = view.findViewById(R.id.spinnerc);
        Spinner spinnerD = view.findViewById(R.id.spinnerd);
        Spinner spinnerE = view.findViewById(R.id.spinnere);
        // Theme indexes 1 and 4 get black-text spinner layouts. Every other index, including
        // values outside 0 to 4, gets white-text layouts. The same test is repeated for the
        // compound and unit spinners further down.
        if (this.themeIndex == 1 || this.themeIndex == 4) {
            this.metricVolumeAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metric_uzunluk, R.layout.sub_spinner_layt_black_txt);
            this.imperialVolumeAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.imperial_uzunluk, R.layout.sub_spinner_layt_black_txt);
            this.metricUnitAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metric_uzunluk_steel, R.layout.sub_spinner_layt_black_txt);
            this.imperialUnitAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.imperial_uzunluk_steel, R.layout.sub_spinner_layt_black_txt);
        } else {
            this.metricVolumeAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metric_uzunluk, R.layout.sub_spinner_layt_white_txt);
            this.imperialVolumeAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.imperial_uzunluk, R.layout.sub_spinner_layt_white_txt);
            this.metricUnitAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metric_uzunluk_steel, R.layout.sub_spinner_layt_white_txt);
            this.imperialUnitAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.imperial_uzunluk_steel, R.layout.sub_spinner_layt_white_txt);
        }
        this.metricVolumeAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        this.imperialVolumeAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        this.metricUnitAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        this.imperialUnitAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        this.volumeResultView = view.findViewById(R.id.u_result);
        this.volumeFootView = view.findViewById(R.id.u_result_foot3);
        this.priceView = view.findViewById(R.id.u_result_price);
        this.footPriceView = view.findViewById(R.id.u_result_foot_price);
        this.bagCountView1 = view.findViewById(R.id.r_bag_adet1);
        this.bagCountView2 = view.findViewById(R.id.r_bag_adet2);
        this.bagCountView3 = view.findViewById(R.id.r_bag_adet3);
        this.bagPriceView1 = view.findViewById(R.id.r_bag_p1);
        this.bagPriceView2 = view.findViewById(R.id.r_bag_p2);
        this.bagPriceView3 = view.findViewById(R.id.r_bag_p3);
        this.bagSizeView1 = view.findViewById(R.id.tvbag1size);
        this.bagSizeView2 = view.findViewById(R.id.tvbag2size);
        this.bagSizeView3 = view.findViewById(R.id.tvbag3size);
        this.yardTitleView = view.findViewById(R.id.result_yard_title);
        this.footTitleView = view.findViewById(R.id.result_foot_title);
        this.sideAInput = view.findViewById(R.id.u_a_line);
        this.sideBInput = view.findViewById(R.id.u_b_line);
        this.sideCInput = view.findViewById(R.id.u_c_line);
        this.sideDInput = view.findViewById(R.id.u_d_line);
        this.sideEInput = view.findViewById(R.id.u_e_line);
        this.quantityInput = view.findViewById(R.id.edttxt_qua);
        this.wasteInput = view.findViewById(R.id.edttxt_waste);
        this.resultTable = view.findViewById(R.id.result_table);
        this.tableRowC = view.findViewById(R.id.tableRowc);
        this.tableRowD = view.findViewById(R.id.tableRowd);
        this.tableRowE = view.findViewById(R.id.tableRowe);
        this.amountLabel = view.findViewById(R.id.tvLoanFormAmtKey);
        this.labelB = view.findViewById(R.id.textview_b);
        this.labelD = view.findViewById(R.id.textview_d);
        this.labelE = view.findViewById(R.id.textview_e);
        this.radioOption1 = view.findViewById(R.id.r1);
        this.radioOption2 = view.findViewById(R.id.r2);
        this.radioOption3 = view.findViewById(R.id.r3);
        this.radioOption4 = view.findViewById(R.id.r4);
        this.radioLayout = view.findViewById(R.id.radio_layout);
        this.mixLayout = view.findViewById(R.id.mixlayout);
        this.unitLabel1 = view.findViewById(R.id.tv_kglb_frag1);
        this.unitLabel2 = view.findViewById(R.id.tv_kglb_frag2);
        this.unitLabel3 = view.findViewById(R.id.tv_kglb_frag3);
        ImageView shapeImage2 = view.findViewById(R.id.big_shape_img);
        // Mode 0 is Context.MODE_PRIVATE. The same file is used for the theme, bag sizes, prices,
        // waste and spinner positions.
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        // commit() writes synchronously on this thread and returns only after the write.
        editor.putString("testerof", "0");
        editor.commit();
        // Bag-size defaults depend on the country of the configuration locale: 40, 60 and 80 in
        // the "US" branch, 10, 20 and 25 in the "GB" branch, and 20, 25 and 30 otherwise. A saved
        // bag_sz value always wins over these. Each branch points shapeImage at the same image
        // view.
        if (getActivity().getResources().getConfiguration().locale.getCountry() == "US") {
            this.bagSize1 = this.prefs.getInt("bag_sz1_val", 40);
            this.bagSize2 = this.prefs.getInt("bag_sz2_val", 60);
            this.bagSize3 = this.prefs.getInt("bag_sz3_val", 80);
            shapeImage = shapeImage2;
        } else if (getActivity().getResources().getConfiguration().locale.getCountry() == "GB") {
            this.bagSize1 = this.prefs.getInt("bag_sz1_val", 10);
            this.bagSize2 = this.prefs.getInt("bag_sz2_val", 20);
            shapeImage = shapeImage2;
            this.bagSize3 = this.prefs.getInt("bag_sz3_val", 25);
        } else {
            this.bagSize1 = this.prefs.getInt("bag_sz1_val", 20);
            this.bagSize2 = this.prefs.getInt("bag_sz2_val", 25);
            this.bagSize3 = this.prefs.getInt("bag_sz3_val", 30);
            shapeImage = shapeImage2;
        }
        // 8 is View.GONE, so for these three language codes the mix layout is removed and takes no
        // space.
        if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage().equals("fa")) {
            this.mixLayout.setVisibility(8);
        }
        // The size labels show the loaded sizes, saved or default, before any calculation runs.
        this.bagSizeView1.setText(Integer.toString(this.bagSize1));
        this.bagSizeView2.setText(Integer.toString(this.bagSize2));
        this.bagSizeView3.setText(Integer.toString(this.bagSize3));
        Spinner compoundSpinner = view.findViewById(R.id.s_compound);
        // 17 is Gravity.CENTER, which is also used for the unit spinners below.
        compoundSpinner.setGravity(17);
        ArrayAdapter arrayAdapter = this.themeIndex == 1 || this.themeIndex == 4 ? ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.conc_types, R.layout.spinner_layout_blc_txt) : ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.conc_types, R.layout.spinner_layout_white_text);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        compoundSpinner.setAdapter(arrayAdapter);
        // The saved position, 0 if absent, is restored before the listener is attached.
        compoundSpinner.setSelection(this.prefs.getInt("last_pos", 0));
        compoundSpinner.setOnItemSelectedListener(new ShapeSpinnerListener(this, shapeImage, compoundSpinner));
        Spinner spinnerA = view.findViewById(R.id.spinnera);
        ArrayAdapter arrayAdapter2 = this.themeIndex == 1 || this.themeIndex == 4 ? ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metrics_volume_universal, R.layout.sub_spinner_layt_black_txt) : ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metrics_volume_universal, R.layout.sub_spinner_layt_white_txt);
        spinnerA.setAdapter(arrayAdapter2);
        arrayAdapter2.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        spinnerA.setGravity(17);
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        // The unit spinner starts at the saved position, or index 1 when nothing has been saved.
        spinnerA.setSelection(this.prefs.getInt("last_val_uni1", 1));
        // Spinner A's listener receives the four other unit spinners along with this fragment.
        spinnerA.setOnItemSelectedListener(new UnitSpinnerListener2(this, spinnerB, spinnerC, spinnerD, spinnerE));
        spinnerB.setGravity(17);
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        // The int given to each UnitSelectionListener numbers its spinner, running from 0 for B to
        // 3 for E.
        spinnerB.setOnItemSelectedListener(new UnitSelectionListener(this, 0));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        spinnerC.setGravity(17);
        spinnerC.setOnItemSelectedListener(new UnitSelectionListener(this, 1));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        spinnerD.setGravity(17);
        spinnerD.setOnItemSelectedListener(new UnitSelectionListener(this, 2));
        spinnerE.setGravity(17);
        spinnerE.setOnItemSelectedListener(new UnitSelectionListener(this, 3));
        // The first two radio buttons share ShapeSelectListener with indexes 0 and 1. The last two
        // use FootingShapeClickListener with 1 and 0, so the index order is reversed relative to
        // the button order.
        this.radioOption1.setOnClickListener(new ShapeSelectListener(this, compoundSpinner, shapeImage, 0));
        this.radioOption2.setOnClickListener(new ShapeSelectListener(this, compoundSpinner, shapeImage, 1));
        this.radioOption3.setOnClickListener(new FootingShapeClickListener(this, shapeImage, 1));
        this.radioOption4.setOnClickListener(new FootingShapeClickListener(this, shapeImage, 0));
        Button button = view.findViewById(R.id.btnbch);
        // The calculate button's listener gets the compound spinner along with this fragment.
        button.setOnClickListener(new VolumeCalcClickListener(this, compoundSpinner));
        Button button2 = view.findViewById(R.id.btntomix);
        // All five action buttons share MenuClickListener and are told apart only by the index
        // from 0 to 4.
        button2.setOnClickListener(new MenuClickListener(this, 0));
        Button button3 = view.findViewById(R.id.btn_share);
        button3.setOnClickListener(new MenuClickListener(this, 1));
        Button button4 = view.findViewById(R.id.btn_save);
        button4.setOnClickListener(new MenuClickListener(this, 2));
        Button button5 = view.findViewById(R.id.dia_btn_vol_price);
        button5.setOnClickListener(new MenuClickListener(this, 3));
        Button button6 = view.findViewById(R.id.dia_btn_bag_price);
        button6.setOnClickListener(new MenuClickListener(this, 4));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        // Prices are stored as strings. A missing key gives 0.0; otherwise the string is parsed
        // with Double.parseDouble.
        this.volumePriceRate = this.prefs.getString("val_edtvolp", null) == null ? 0.0d : Double.parseDouble(this.prefs.getString("val_edtvolp", null));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        this.footPriceRate = this.prefs.getString("val_edtfoot", null) == null ? 0.0d : Double.parseDouble(this.prefs.getString("val_edtfoot", null));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        this.bag1PriceRate = this.prefs.getString("val_edtbag1", null) == null ? 0.0d : Double.parseDouble(this.prefs.getString("val_edtbag1", null));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        this.bag2PriceRate = this.prefs.getString("val_edtbag2", null) == null ? 0.0d : Double.parseDouble(this.prefs.getString("val_edtbag2", null));
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        this.bag3PriceRate = this.prefs.getString("val_edtbag3", null) == null ? 0.0d : Double.parseDouble(this.prefs.getString("val_edtbag3", null));
        // The waste field defaults to 5. The next calculation turns that into a multiplier of
        // 1.05.
        int savedWasteVal = this.prefs.getInt("waste_val", 5);
        this.wasteInput.setText(Integer.toString(savedWasteVal));
    }

    /**
     * Computes volume for the cylinder (round column, row C hidden) or a box, then fills the result
     * views and the text fields used for saving and sharing.
     */
    public final void calculateVolume() {
        try {
            // An empty A only gets its error mark and execution continues. Parsing the empty text
            // below then throws NumberFormatException, which the catch turns into the general
            // error snackbar.
            if (this.sideAInput.getText().length() == 0) {
                this.sideAInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            // B is trimmed, so a field holding only spaces counts as empty. It stops the method
            // here and leaves the previous results on screen.
            if (this.sideBInput.getText().toString().trim().length() <= 0) {
                this.sideBInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
                return;
            } else {
                double lineAMeters = this.factorA * Double.parseDouble(this.sideAInput.getText().toString());
                double lineBMeters = this.factorB * Double.parseDouble(this.sideBInput.getText().toString());
                // A blank waste field gives a multiplier of 1.0, while "5" gives 5 / 100 + 1 =
                // 1.05.
                this.quantity = this.quantityInput.getText().toString().trim().length() <= 0 ? 1.0d : Double.parseDouble(this.quantityInput.getText().toString());
                this.wasteMultiplier = this.wasteInput.getText().toString().trim().length() <= 0 ? 1.0d : (Double.parseDouble(this.wasteInput.getText().toString()) / 100.0d) + 1.0d;
                // The waste is saved before the shape branch, so it is stored even when a missing
                // C stops the method afterwards.
                this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
                SharedPreferences.Editor editor = this.prefs.edit();
                // The waste is stored as a whole number: an empty field is kept as 0 and "5.5" as 5.
                editor.putInt("waste_val", InputUtils.getIntValue(this.wasteInput));
                editor.commit();
                // A GONE row C selects the cylinder, which uses half of B as the radius and A as
                // the length. Example: A=3, B=2, factors 1, quantity 1, waste 5 and unitFactor 1
                // give 3.14159·1·1·3·1.05 ≈ 9.90.
                if (this.tableRowC.getVisibility() == View.GONE) {
                    this.volume = 3.14159d * (lineBMeters / 2.0d) * (lineBMeters / 2.0d) * lineAMeters * (this.quantity * this.wasteMultiplier * this.unitFactor);
                    this.summaryTitle = this.productName + " " + getString(R.string.volume);
                    this.dimensionC = "";
                    this.dimensionB = "R: " + this.sideBInput.getText().toString() + this.unitB;
                } else {
                    // With side C missing, nothing is calculated, as with side B.
                    if (this.sideCInput.getText().toString().trim().length() <= 0) {
                        this.sideCInput.setError(validationMessage());
                        InputHelper.notifyMissingInput(getActivity());
                        return;
                    } else {
                        double lineCMeters = this.factorC * Double.parseDouble(this.sideCInput.getText().toString());
                        // The box branch multiplies A·B·C by quantity, waste and unit factor.
                        // Example: 2·3·0.5 with quantity 2 and a blank waste field gives 3·2 = 6.
                        this.volume = lineAMeters * lineBMeters * lineCMeters * (this.quantity * this.wasteMultiplier * this.unitFactor);
                    }
                    this.summaryTitle = this.productName + " " + getString(R.string.volume) + ".";
                    this.dimensionC = "c: " + this.sideCInput.getText().toString() + this.unitC;
                    this.dimensionB = "b: " + this.sideBInput.getText().toString() + this.unitB;
                }
                // The volume is multiplied by 27 for the foot view. The foot price is that figure
                // times footPriceRate.
                double volumeFeet = this.volume * 27.0d;
                this.volumeText = new DecimalFormat("0.00").format(this.volume);
                double cost = this.volume * this.volumePriceRate;
                double footCost = this.footPriceRate * volumeFeet;
                // The metric branch divides volume·2250 by the bag size; the other branch divides
                // volume·27·150. Adding 0.5 before the int cast rounds positive values to the
                // nearest whole bag. Examples: 0.5 and 40 give 1125/40 = 28.125, so 28; 1 and 60
                // in the other branch give 4050/60 = 67.5, so 68.
                if (this.unitSystem == "metric") {
                    this.bag1Count = (int) ((this.volume * 2250.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) ((this.volume * 2250.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) ((this.volume * 2250.0d) / this.bagSize3 + 0.5d);
                } else {
                    this.bag1Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize3 + 0.5d);
                }
                // Each bag cost is the rounded count times that bag's price, so it moves in
                // whole-bag steps.
                double bag1Cost = this.bag1Count * this.bag1PriceRate;
                double bag2Cost = this.bag2Count * this.bag2PriceRate;
                double bag3Cost = this.bag3Count * this.bag3PriceRate;
                this.volumeResultView.setText(new DecimalFormat("0.00").format(this.volume));
                // "###,###.00" groups thousands and always shows two decimals but no leading zero,
                // so 0.5 shows as ".50". The bag prices below use "###,##0.00", which shows
                // "0.50".
                this.priceView.setText(new DecimalFormat("###,###.00").format(cost));
                this.volumeFootView.setText(new DecimalFormat("0.00").format(volumeFeet));
                this.footPriceView.setText(new DecimalFormat("###,###.00").format(footCost));
                this.bagCountView1.setText(new DecimalFormat("##").format(this.bag1Count));
                this.bagCountView2.setText(new DecimalFormat("##").format(this.bag2Count));
                this.bagCountView3.setText(new DecimalFormat("##").format(this.bag3Count));
                this.bagPriceView1.setText(new DecimalFormat("###,##0.00").format(bag1Cost));
                this.bagPriceView2.setText(new DecimalFormat("###,##0.00").format(bag2Cost));
                this.bagPriceView3.setText(new DecimalFormat("###,##0.00").format(bag3Cost));
                // The result table is made visible only when a calculation gets this far.
                this.resultTable.setVisibility(MODE_DEFAULT);
                if (this.unitSystem == "metric") {
                    this.volumeUnitText = getString(R.string.m3);
                } else {
                    // Outside the metric branch, the unit text carries both figures, for example
                    // the yd3 label, then 27.00, then the ft3 label, and totalText appends it
                    // after the volume.
                    this.volumeUnitText = getString(R.string.yd3) + " " + new DecimalFormat("0.00").format(volumeFeet) + " " + getString(R.string.ft3);
                }
                this.dateLabel = this.todayText;
                this.dimensionA = "a: " + this.sideAInput.getText().toString() + this.unitA;
                // D and E are cleared so that text from an earlier five-part or trapezoid
                // calculation is not carried into the saved or shared summary.
                this.dimensionD = "";
                this.dimensionE = "";
                // "##" prints no decimals and rounds half to even, so a quantity of 2.5 shows as
                // "2" and 1.5 as "2".
                this.quantityText = new DecimalFormat("##").format(this.quantity);
                this.totalText = new DecimalFormat("0.00").format(this.volume) + " " + this.volumeUnitText;
                this.priceText = new DecimalFormat("###,###.00").format(cost);
            }
        } catch (NumberFormatException e) {
            // Any field that fails to parse ends here. The return skips notifyCalculated, so that
            // call follows only a finished calculation.
            showSnackbar(getString(R.string.genel_hata));
            return;
        }
        try {
            InputHelper.notifyCalculated(getActivity());
        } catch (Exception e2) {
            // failures here do not affect the shown result
        }
    }

    /**
     * Adds three terms for five sides and scales the sum by quantity, waste and unit factor. The
     * terms are E·C·D, then (A − 2D)·D·C, then A·B·C minus (B − 2D)(A − 2D)·C, where each side is
     * already multiplied by its factor.
     */
    public final void calculateFivePartVolume() {
        try {
            // Only a blank E stops the method early. Blank A to D fields get error marks and then
            // fail to parse, which ends in the general error snackbar.
            if (this.sideAInput.getText().length() == 0) {
                this.sideAInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideBInput.getText().toString().trim().length() <= 0) {
                this.sideBInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideCInput.getText().toString().trim().length() <= 0) {
                this.sideCInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideDInput.getText().toString().trim().length() <= 0) {
                this.sideDInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideEInput.getText().toString().trim().length() <= 0) {
                this.sideEInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
                return;
            } else {
                double lineAMeters = this.factorA * Double.parseDouble(this.sideAInput.getText().toString());
                double lineBMeters = this.factorB * Double.parseDouble(this.sideBInput.getText().toString());
                double lineCMeters = this.factorC * Double.parseDouble(this.sideCInput.getText().toString());
                // D stays unscaled here, but the formula multiplies it by factorD inline, so every
                // D term equals lineDMeters.
                double lineDValue = Double.parseDouble(this.sideDInput.getText().toString());
                double lineEMeters = Double.parseDouble(this.sideEInput.getText().toString()) * this.factorE;

                this.quantity = this.quantityInput.getText().toString().trim().length() <= 0 ? 1.0d : Double.parseDouble(this.quantityInput.getText().toString());
                this.wasteMultiplier = this.wasteInput.getText().toString().trim().length() <= 0 ? 1.0d : (Double.parseDouble(this.wasteInput.getText().toString()) / 100.0d) + 1.0d;

                this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("waste_val", InputUtils.getIntValue(this.wasteInput));
                editor.commit();
                double lineDMeters = lineDValue * this.factorD;
                double twiceLineD = lineDMeters * 2.0d;
                // Example with all factors and multipliers at 1: A=4, B=3, C=1, D=0.5 and E=2 give
                // 1 + 3·0.5 + (12 − 2·3·1) = 1 + 1.5 + 6 = 8.5.
                this.volume = (lineEMeters * lineCMeters * lineDValue * this.factorD
                        + ((lineAMeters - 2.0d * lineDValue * this.factorD) * (lineDMeters * lineCMeters)
                        + (lineAMeters * lineBMeters * lineCMeters - (lineBMeters - twiceLineD) * (lineAMeters - twiceLineD) * lineCMeters)))
                        * (this.quantity * this.wasteMultiplier * this.unitFactor);
                this.summaryTitle = this.productName + " " + getString(R.string.volume) + "   ";
                this.dimensionA = "a: " + this.sideAInput.getText().toString() + this.unitA;
                this.dimensionB = "b: " + this.sideBInput.getText().toString() + this.unitB;
                this.dimensionC = "c: " + this.sideCInput.getText().toString() + this.unitC;
                this.dimensionD = "d: " + this.sideDInput.getText().toString() + this.unitD;
                this.dimensionE = "e: " + this.sideEInput.getText().toString() + this.unitE;
                // The foot figure, the prices and the bag counts follow the same arithmetic as
                // calculateVolume.
                double volumeFeet = this.volume * 27.0d;
                double cost = this.volumePriceRate * this.volume;
                double footCost = this.footPriceRate * volumeFeet;
                if (this.unitSystem == "metric") {
                    this.bag1Count = (int) ((this.volume * 2250.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) ((this.volume * 2250.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) ((this.volume * 2250.0d) / this.bagSize3 + 0.5d);
                } else {
                    this.bag1Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize3 + 0.5d);
                }
                double bag1Cost = this.bag1Count * this.bag1PriceRate;
                double bag2Cost = this.bag2Count * this.bag2PriceRate;
                double bag3Cost = this.bag3Count * this.bag3PriceRate;
                this.volumeText = new DecimalFormat("0.00").format(this.volume);
                this.volumeResultView.setText(new DecimalFormat("0.00").format(this.volume));
                this.priceView.setText(new DecimalFormat("###,###.00").format(cost));
                this.volumeFootView.setText(new DecimalFormat("0.00").format(volumeFeet));
                this.footPriceView.setText(new DecimalFormat("###,###.00").format(footCost));
                this.bagCountView1.setText(new DecimalFormat("##").format(this.bag1Count));
                this.bagCountView2.setText(new DecimalFormat("##").format(this.bag2Count));
                this.bagCountView3.setText(new DecimalFormat("##").format(this.bag3Count));
                // Bag prices here use "###,###.00", so a cost below 1 shows without a leading
                // zero, for example ".75".
                this.bagPriceView1.setText(new DecimalFormat("###,###.00").format(bag1Cost));
                this.bagPriceView2.setText(new DecimalFormat("###,###.00").format(bag2Cost));
                this.bagPriceView3.setText(new DecimalFormat("###,###.00").format(bag3Cost));
                this.resultTable.setVisibility(MODE_DEFAULT);
                if (this.unitSystem == "metric") {
                    this.volumeUnitText = getString(R.string.m3);
                } else {
                    this.volumeUnitText = getString(R.string.yd3) + " " + new DecimalFormat("0.00").format(volumeFeet) + " " + getString(R.string.ft3);
                }
                // The summary strings are written only after every result view is filled. A parse
                // failure earlier leaves the previous summary untouched.
                this.dateLabel = this.todayText;
                this.quantityText = new DecimalFormat("##").format(this.quantity);
                this.totalText = new DecimalFormat("0.00").format(this.volume) + " " + this.volumeUnitText;
                this.priceText = new DecimalFormat("###,###.00").format(cost);
            }
        } catch (NumberFormatException e) {
            showSnackbar(getString(R.string.genel_hata));
            return;
        }
        try {
            InputHelper.notifyCalculated(getActivity());
        } catch (Exception e2) {
            // failures here do not affect the shown result
        }
    }

    /**
     * Computes (C + E)/2·A·B, scaled by quantity, waste and unit factor. D must still be a number,
     * because it is parsed and an unparsable D ends in the error snackbar, and its text goes into
     * dimensionD.
     */
    public final void calculateTrapezoidVolume() {
        try {
            // As in the five-part method, only a blank E returns early. The other blank fields
            // fail later while being parsed.
            if (this.sideAInput.getText().length() == 0) {
                this.sideAInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideBInput.getText().toString().trim().length() <= 0) {
                this.sideBInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideCInput.getText().toString().trim().length() <= 0) {
                this.sideCInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideDInput.getText().toString().trim().length() <= 0) {
                this.sideDInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
            }
            if (this.sideEInput.getText().toString().trim().length() <= 0) {
                this.sideEInput.setError(validationMessage());
                InputHelper.notifyMissingInput(getActivity());
                return;
            } else {
                double lineAMeters = this.factorA * Double.parseDouble(this.sideAInput.getText().toString());
                double lineBMeters = this.factorB * Double.parseDouble(this.sideBInput.getText().toString());
                double lineCMeters = this.factorC * Double.parseDouble(this.sideCInput.getText().toString());
                // Unlike the other sides, D is read without a factor.
                double lineDMeters = Double.parseDouble(this.sideDInput.getText().toString());
                double lineEMeters = this.factorE * Double.parseDouble(this.sideEInput.getText().toString());

                this.quantity = this.quantityInput.getText().toString().trim().length() <= 0 ? 1.0d : Double.parseDouble(this.quantityInput.getText().toString());
                this.wasteMultiplier = this.wasteInput.getText().toString().trim().length() <= 0 ? 1.0d : (Double.parseDouble(this.wasteInput.getText().toString()) / 100.0d) + 1.0d;

                this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("waste_val", InputUtils.getIntValue(this.wasteInput));
                editor.commit();

                // Example with factors and multipliers at 1: C=2, E=4, A=3 and B=1 give
                // (2+4)·3·1/2 = 9.
                this.volume = (lineCMeters + lineEMeters) * lineAMeters * lineBMeters / 2.0d * (this.quantity * this.wasteMultiplier * this.unitFactor);
                this.summaryTitle = this.productName + " " + getString(R.string.volume);
                this.dimensionA = "a: " + this.sideAInput.getText().toString() + this.unitA;
                this.dimensionB = "b: " + this.sideBInput.getText().toString() + this.unitB;
                this.dimensionC = "c: " + this.sideCInput.getText().toString() + this.unitC;
                this.dimensionD = "d: " + this.sideDInput.getText().toString() + this.unitD;
                this.dimensionE = "e: " + this.sideEInput.getText().toString() + this.unitE;
                double volumeFeet = this.volume * 27.0d;
                double cost = this.volumePriceRate * this.volume;
                double footCost = this.footPriceRate * volumeFeet;
                // Bags are counted from the bag sizes and priced by count, as for the other shapes.
                if (this.unitSystem == "metric") {
                    // The same rounding to the nearest whole bag applies: metric volume 0.2 and
                    // bag size 25 give 450/25 = 18, and 18.5 would round to 19.
                    this.bag1Count = (int) ((this.volume * 2250.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) ((this.volume * 2250.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) ((this.volume * 2250.0d) / this.bagSize3 + 0.5d);
                } else {
                    this.bag1Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize1 + 0.5d);
                    this.bag2Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize2 + 0.5d);
                    this.bag3Count = (int) (((this.volume * 27.0d) * 150.0d) / this.bagSize3 + 0.5d);
                }
                double bag1Cost = this.bag1Count * this.bag1PriceRate;
                double bag2Cost = this.bag2Count * this.bag2PriceRate;
                double bag3Cost = this.bag3Count * this.bag3PriceRate;
                this.volumeText = new DecimalFormat("0.00").format(this.volume);
                this.volumeResultView.setText(new DecimalFormat("0.00").format(this.volume));
                this.priceView.setText(new DecimalFormat("###,###.00").format(cost));
                this.volumeFootView.setText(new DecimalFormat("0.00").format(volumeFeet));
                this.footPriceView.setText(new DecimalFormat("###,###.00").format(footCost));
                this.bagCountView1.setText(new DecimalFormat("##").format(this.bag1Count));
                this.bagCountView2.setText(new DecimalFormat("##").format(this.bag2Count));
                this.bagCountView3.setText(new DecimalFormat("##").format(this.bag3Count));
                this.priceView.setText(new DecimalFormat("###,###.00").format(cost));
                this.bagPriceView1.setText(new DecimalFormat("###,###.00").format(bag1Cost));
                this.bagPriceView2.setText(new DecimalFormat("###,###.00").format(bag2Cost));
                this.bagPriceView3.setText(new DecimalFormat("###,###.00").format(bag3Cost));
                this.resultTable.setVisibility(MODE_DEFAULT);
                if (this.unitSystem == "metric") {
                    this.volumeUnitText = getString(R.string.m3);
                } else {
                    this.volumeUnitText = getString(R.string.yd3) + " " + new DecimalFormat("0.00").format(volumeFeet) + " " + getString(R.string.ft3);
                }
                // The date, quantity, total and price strings are refreshed together, so the save
                // and share actions see one consistent calculation.
                this.dateLabel = this.todayText;
                this.quantityText = new DecimalFormat("##").format(this.quantity);
                this.totalText = new DecimalFormat("0.00").format(this.volume) + " " + this.volumeUnitText;
                this.priceText = new DecimalFormat("###,###.00").format(cost);
            }
        } catch (NumberFormatException e) {
            // The early return means notifyCalculated runs only when every field parsed.
            showSnackbar(getString(R.string.genel_hata));
            return;
        }
        try {
            // Runs only after a completed calculation, because the blank-field and parse-failure
            // paths return first.
            InputHelper.notifyCalculated(getActivity());
        } catch (Exception e2) {
            // failures here do not affect the shown result
        }
    }

    /** The message shown on an input field that was left empty. */
    public final String validationMessage() {
        return getString(R.string.empty_field);
    }

    public final void showSnackbar(String message) {
        // Snackbar.make needs the fragment's view, so this works only between onCreateView and the
        // view's destruction. The field is replaced on every call.
        this.snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT);
        int bgColor = getResources().getColor(R.color.bg_main);
        this.snackbar.getView().setBackgroundColor(bgColor);
        // The duration of 800 milliseconds replaces the LENGTH_SHORT given to make.
        this.snackbar.setDuration(800);
        TextView snackTextView = this.snackbar.getView().findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(getResources().getColor(R.color.pink));
        // 4 is View.TEXT_ALIGNMENT_CENTER.
        snackTextView.setTextAlignment(4);
        snackTextView.setTextSize(18.0f);
        this.snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme index is read before inflating so that the chosen theme applies to the new
        // views, and onViewCreated reads the same field to pick adapter text colours.
        this.prefs = getActivity().getSharedPreferences("spinner_value", 0);
        this.themeIndex = this.prefs.getInt("theme_val", MODE_DEFAULT);
        // Indexes 0 to 4 each pick a style. Any other stored value leaves the activity theme
        // unchanged, while onViewCreated still treats it as a white-text theme.
        if (this.themeIndex == 0) {
            getActivity().setTheme(R.style.AppTheme);
        } else if (this.themeIndex == 1) {
            getActivity().setTheme(R.style.Theme_Dark);
        } else if (this.themeIndex == 2) {
            getActivity().setTheme(R.style.Theme_Black);
        } else if (this.themeIndex == 3) {
            getActivity().setTheme(R.style.Theme_Red);
        } else if (this.themeIndex == 4) {
            getActivity().setTheme(R.style.Theme_White);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu_1, container, false);
    }
}
