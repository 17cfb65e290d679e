/*
 * Hosts the brick screen. It reads the saved theme before inflating its layout; onViewCreated then
 * binds the input and result views, builds spinner adapters whose text layout depends on that
 * theme, and restores the wall unit spinner's selection from shared preferences. Four buttons
 * share the CalcActionListener class and are told apart by mode values 0 to 3. The three spinners
 * get unit and material listeners. Its public fields act as shared state: listeners such as
 * BrickCalcClickListener read from them and write resultValue and output text back.
 */
package app.calc.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;

public class BrickFragment extends Fragment {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int MAX_UNIT;
    public String unusedText2;
    public EditText brickHeightEdit;
    public EditText brickPriceEdit;
    public EditText brickWidthEdit;
    public TextView cementView;
    public TextView areaShowView;
    public TextView brickCountView;
    /**
     * Captured once when the fragment is constructed, so it records creation time rather than the
     * time of any calculation.
     */
    public final String creationDate;
    public String lengthUnit;
    public double heightFactor;
    public double lengthFactor;
    public double widthFactor;
    public ArrayAdapter miniWidthAdapter;
    public ArrayAdapter miniLengthAdapter;
    public ArrayAdapter widthAdapter;
    public ArrayAdapter lengthAdapter;
    /**
     * Also the output field of BrickCalcClickListener, which overwrites it with the rounded
     * result.
     */
    public EditText openingAreaEdit;
    /**
     * Written by BrickCalcClickListener and displayed multiplied by resultMultiplier.
     */
    public double resultValue;
    public String titleText = null;
    public String wallDescription = null;
    public String wallAreaText = null;
    public TableRow unitRow1;
    public TableRow unitRow2;
    public TableRow unitRow3;
    public String cementText = null;
    public String thicknessDescription = null;
    public String emptyText1 = null;
    public String emptyText2 = null;
    public double resultMultiplier;
    public TextView resultAreaView;
    public DatabaseHandler resultHelper;
    public String resultUnit = null;
    public double openingArea;
    public String sandText = null;
    public String emptyText3 = null;
    public String unusedText1 = null;
    public SharedPreferences preferences;
    /**
     * Name of the preferences file that holds both the theme value and the last-used unit indexes.
     */
    public final String prefsName = "spinner_value";
    /**
     * Replaced in onViewCreated by the stored "last_val_uni3" value, or by 66 when none is stored.
     */
    public int selectedUnit = 0;
    public EditText wallWidthEdit;
    public EditText wallHeightEdit;

    public TextView unitView; /*wall alanının birimini gösteren text*/

    static {
        MAX_UNIT = 0;
    }

    public int themeValue = 0;

    public BrickFragment() {
        Date creationDate = Calendar.getInstance().getTime();
        // Style 3 for both date and time is DateFormat.SHORT, formatted in the device's default
        // locale.
        this.creationDate = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(creationDate);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The theme is read before inflation because onViewCreated relies on themeValue to pick the spinner
        // text layouts.
        preferences = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // 0 is used when no theme was saved, and that selects the white-text spinner layouts.
        themeValue = preferences.getInt("theme_val", 0);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu_3, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        getActivity().setTitle(R.string.menu3_conc_bri);
        resultHelper = new DatabaseHandler(getActivity());
        wallWidthEdit = (EditText) view.findViewById(R.id.wallw);
        wallHeightEdit = (EditText) view.findViewById(R.id.wallh);
        brickWidthEdit = (EditText) view.findViewById(R.id.brickw);
        brickHeightEdit = (EditText) view.findViewById(R.id.brickh);
        openingAreaEdit = (EditText) view.findViewById(R.id.open_edt);
        brickPriceEdit = (EditText) view.findViewById(R.id.brick_price);

        unitRow1 = (TableRow) view.findViewById(R.id.row_r1);
        unitRow2 = (TableRow) view.findViewById(R.id.row_r2);
        unitRow3 = (TableRow) view.findViewById(R.id.row_r3);

        resultAreaView = (TextView) view.findViewById(R.id.result_area);
        brickCountView = (TextView) view.findViewById(R.id.result_brick_count);
        cementView = (TextView) view.findViewById(R.id.result_cement);
        unitView = (TextView) view.findViewById(R.id.alan_birimi);
        areaShowView = (TextView) view.findViewById(R.id.b_h_show);

        final Spinner widthSpinner = (Spinner) view.findViewById(R.id.spinner_w_h);
        final Spinner brickSpinner = (Spinner) view.findViewById(R.id.spinner_b_w);

        // Themes 1 and 4 use the black-text item layout, and any other value uses the white-text
        // one. Only the closed-spinner layout differs; the drop-down layout set below is the same
        // for both.
        if (themeValue == 1 || themeValue == 4) {
            lengthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.metric_uzunluk,
                    R.layout.sub_spinner_layt_black_txt);
            widthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.imperial_uzunluk,
                    R.layout.sub_spinner_layt_black_txt);
            miniLengthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.metric_uzunluk_mini,
                    R.layout.sub_spinner_layt_black_txt);
            miniWidthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.imperial_uzunluk_mini,
                    R.layout.sub_spinner_layt_black_txt);
        } else {
            lengthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.metric_uzunluk,
                    R.layout.sub_spinner_layt_white_txt);
            widthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.imperial_uzunluk,
                    R.layout.sub_spinner_layt_white_txt);
            miniLengthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.metric_uzunluk_mini,
                    R.layout.sub_spinner_layt_white_txt);
            miniWidthAdapter = ArrayAdapter.createFromResource(getActivity()
                            .getBaseContext(), R.array.imperial_uzunluk_mini,
                    R.layout.sub_spinner_layt_white_txt);
        }

        lengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        widthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        miniLengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
        miniWidthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);

        final Button calcButton = (Button) view.findViewById(R.id.btnbch);
        // The integer tells the buttons apart: 0 for this one, 1 for btn_save, 2 for btn_share and
        // 3 for btn_add_op.
        calcButton.setOnClickListener(new CalcActionListener(this, 0));

        final Button saveButton = (Button) view.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new CalcActionListener(this, 1));

        final Button btn_share = (Button) view.findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new CalcActionListener(this, 2));

        final Spinner wallSpinner = (Spinner) view.findViewById(R.id.spinner_w_w);
        wallSpinner.setGravity(Gravity.CENTER);
        final ArrayAdapter wallAdapter;
        if (themeValue == 1 || themeValue == 4) {
            wallAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metrics_volume_universal, R.layout.sub_spinner_layt_black_txt);
        } else {
            wallAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.metrics_volume_universal, R.layout.sub_spinner_layt_white_txt);
        }
        // The wall spinner uses a different drop-down layout from the four length adapters.
        wallAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        wallSpinner.setAdapter(wallAdapter);
        preferences = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // 66 marks "nothing stored": with no "last_val_uni3" entry the spinner falls back to
        // "last_val_uni1". Example: if only last_val_uni1 = 2 is stored, the selection is 2; if
        // last_val_uni3 = 1 is stored, the selection is 1 whatever the other holds.
        selectedUnit = preferences.getInt("last_val_uni3", 66);
        int lastUnit = preferences.getInt("last_val_uni1", 0);/*son kullanılan birim*/

        if (selectedUnit == 66) {
            wallSpinner.setSelection(lastUnit);
        } else {
            wallSpinner.setSelection(selectedUnit);
        }
        // The selection is applied before this listener is attached, and the listener also
        // receives the width and brick spinners.
        wallSpinner.setOnItemSelectedListener(new UnitSpinnerListener(this, widthSpinner, brickSpinner, 0));

        widthSpinner.setGravity(Gravity.CENTER);
        widthSpinner.setOnItemSelectedListener(new MaterialSpinnerListener(this, 0));

        brickSpinner.setGravity(Gravity.CENTER);
        brickSpinner.setOnItemSelectedListener(new MaterialSpinnerListener(this, 1));

        Button calcOpenButton = (Button) view.findViewById(R.id.btn_add_op);
        calcOpenButton.setOnClickListener(new CalcActionListener(this, 3));

    }

    /** The message shown on an input field that was left empty. */
    public final String validationMessage() {
        return getString(R.string.empty_field);
    }

    public final void showSnackbar(String message) {
        // getView() must be non-null, so this works only while the fragment's view exists.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_main));
        // The 800 ms duration replaces the LENGTH_SHORT given to make.
        snackbar.setDuration(800);
        // snackbar_text is the Material library's id for the message TextView inside the snackbar
        // layout.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.pink));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextSize(18);
        snackbar.show();
    }
}
