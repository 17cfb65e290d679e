/*
 * Screen for the concrete mix calculator, holding a volume input, a cement:sand:gravel ratio and
 * the result views. onCreateView reads the theme mode and inflates the layout. onViewCreated then
 * binds the views, takes a volume handed over in preferences, builds the unit and mix spinners at
 * their saved positions, and gives the ratio table and three buttons CalcClickListener instances
 * with indices 0 to 3. The public ratio, label and view fields are shared state:
 * MixSpinnerListener and RatioSaveClickListener write the ratios and ratio texts here, and one
 * preferences file carries positions and custom ratios between them.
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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;

//NOTE THIS IS MIXER CALCULATOR SCREEN
public class MixFragment extends Fragment {
    public TextView cementResultText;
    public TextView sandResultText;
    public TextView gravelResultText;
    public TextView waterResultText;
    public TextView cementKgLbText;
    public TextView sandKgLbText;
    public TextView gravelKgLbText;
    public TextView resultLtGalText;
    public TextView galResult1;
    public TextView galResult2;
    public TextView galResult3;
    public TextView cementLitersText;
    public TextView sandLitersText;
    public TextView gravelLitersText;
    public TextView ratioText1;
    public TextView ratioText2;
    public TextView ratioText3;
    public EditText volumeInput;
    public String cementLabel;
    public String sandLabel;
    public String gravelLabel;
    public String waterLabel;
    public String volumeUnit;
    public String volumeLabel;
    public String unitTypeName;
    public String mixLabel1;
    public String mixLabel2;
    public String mixLabel3;

    /**
     * Name of the SharedPreferences file. The keys used here, in MixSpinnerListener and in
     * RatioSaveClickListener all live in this one file, which the listeners reopen through this
     * field.
     */
    public final String prefsName="spinner_value";
    /**
     * Formatted once, when the fragment object is constructed. Style 3 is DateFormat.SHORT, so the
     * text holds a short date and time in the default locale.
     */
    public final String createdDateText = DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(Calendar.getInstance().getTime());
    public SharedPreferences prefs;

    public DatabaseHandler calculator;
     public String mixTypeName;
     /**
      * The ratios are boxed and stay null until MixSpinnerListener or RatioSaveClickListener
      * assigns them.
      */
     public Double cementRatio;
     public Double sandRatio;
     public Double gravelRatio;
     public Double waterRatio;
     public double pendingAmount;
     public double waterAmount;
     public Double extraRatio;
     public String cementUnit;
     public String sandUnit;
     public String gravelUnit;
      /**
       * Theme values 1 and 4 pick the black-text spinner layouts in onViewCreated; any other value
       * picks white text.
       */
      public int themeMode;
      public Double storedValue;
      /**
       * Mix position used when no "mix_pos" is saved yet.
       */
      public static final int DEFAULT_INDEX;

    public MixFragment() {
        // Runs before the fragment is attached, so getActivity() may not yet return the host; onViewCreated() builds the
        // helper again.
        this.calculator = new DatabaseHandler(getActivity());
        this.cementLabel = null;
        this.sandLabel = null;
        this.gravelLabel = null;
        this.waterLabel = null;
        this.volumeUnit = null;
        this.volumeLabel = null;
        this.unitTypeName = null;
        this.mixTypeName = null;
        this.cementUnit = null;
        this.sandUnit = null;
        this.gravelUnit = null;
        themeMode = 0;
        this.waterAmount=0.0;
    }

      static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.menu2_conc_mix);
        calculator = new DatabaseHandler(getActivity());
        ratioText1 = rootView.findViewById(R.id.oran1);
        ratioText2 = rootView.findViewById(R.id.oran2);
        ratioText3 = rootView.findViewById(R.id.oran3);
        cementKgLbText = rootView.findViewById(R.id.tv_mix_result_kglb1);
        sandKgLbText = rootView.findViewById(R.id.tv_mix_result_kglb2);
        gravelKgLbText = rootView.findViewById(R.id.tv_mix_result_kglb3);
        resultLtGalText = rootView.findViewById(R.id.tv_mix_result_l_gal);
        cementResultText = rootView.findViewById(R.id.u_r_cement);
        sandResultText = rootView.findViewById(R.id.u_r_sand);
        gravelResultText = rootView.findViewById(R.id.u_r_gravel);
        galResult1 = rootView.findViewById(R.id.tv_mix_res_ltgal1);
        galResult2 = rootView.findViewById(R.id.tv_mix_res_ltgal2);
        galResult3 = rootView.findViewById(R.id.tv_mix_res_ltgal3);
        cementLitersText = rootView.findViewById(R.id.u_l_cement);
        sandLitersText = rootView.findViewById(R.id.u_l_sand);
        gravelLitersText = rootView.findViewById(R.id.u_l_gravel);
        waterResultText = rootView.findViewById(R.id.u_r_water);
        volumeInput = rootView.findViewById(R.id.edttxt_mix_vol);

        TableLayout ratioTable = rootView.findViewById(R.id.tbrtrial);
        // Setting a click listener makes the table clickable. MixSpinnerListener then turns that
        // off for preset positions 0 to 2 and back on for position 3.
        ratioTable.setOnClickListener(new CalcClickListener(this,0));


        // prefs is reassigned several times to the same file. The listeners use whatever handle it
        // holds at click time.
        prefs = getActivity().getSharedPreferences(prefsName, 0);
        // Commas become dots, so a value stored as "2,5" parses as 2.5. This requires "testerof"
        // to hold a numeric string.
        String calculatedAmount = this.prefs.getString("testerof", null).replace(',', '.');
        this.storedValue = Double.parseDouble(calculatedAmount);
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        // Resetting to "0" consumes the hand-over, so the next time the view is created the check
        // below fails and the input stays empty. Example: "3,5" is read as 3.5, which is above 0,
        // so the input shows "3.5".
        prefsEditor.putString("testerof", "0");
        prefsEditor.commit();
        if (this.storedValue > 0) {
            this.volumeInput.setText(calculatedAmount);
        }

        Spinner unitSpinner = rootView.findViewById(R.id.spin_vol_type);
        // 17 is Gravity.CENTER, made of CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16.
        unitSpinner.setGravity(17);
        ArrayAdapter<CharSequence> unitAdapter = 
            (themeMode == 1 || themeMode == 4) 
            ? ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.vol_type, R.layout.sub_spinner_layt_black_txt) 
            : ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.vol_type, R.layout.sub_spinner_layt_white_txt);
        unitAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        unitSpinner.setAdapter(unitAdapter);
        // Saved positions 0 and 1 both select item 0, and anything above 1 selects item 1. For
        // example, a saved 2 gives selection 1, and a missing key gives 0.
        int savedUnitPosition = (prefs = getActivity().getSharedPreferences(prefsName, 0)).getInt("last_val_uni1", 0);
        if (savedUnitPosition <= 1) {
            unitSpinner.setSelection(0);
        } else {
            unitSpinner.setSelection(1);
        }
        unitSpinner.setOnItemSelectedListener(new UnitSelectedListener(0, this));


        Spinner mixSpinnerAdapter = (Spinner) rootView.findViewById(R.id.spinner_mix);
        mixSpinnerAdapter.setGravity(17);
        ArrayAdapter<CharSequence> adapter5 = 
            (themeMode == 1 || themeMode == 4) 
            ? ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.mix_type, R.layout.spinner_layout_blc_txt) 
            : ArrayAdapter.createFromResource(getActivity().getBaseContext(), R.array.mix_type, R.layout.spinner_layout_white_text);
        adapter5.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        mixSpinnerAdapter.setAdapter(adapter5);
        // Restoring the saved position means MixSpinnerListener receives it when the spinner lays
        // out, and that call fills the ratio fields and texts.
        mixSpinnerAdapter.setSelection((this.prefs = this.getActivity().getSharedPreferences(prefsName, 0)).getInt("mix_pos", DEFAULT_INDEX));
        mixSpinnerAdapter.setOnItemSelectedListener(new MixSpinnerListener(this, ratioTable));
      

        Button autoCalculateBtn = (Button) rootView.findViewById(R.id.btnbch);
        // Each control gets its own CalcClickListener with a distinct index: the table 0, this
        // button 1, save 2 and share 3.
        autoCalculateBtn.setOnClickListener(new CalcClickListener(this, 1));
      
        Button saveBtn = (Button) rootView.findViewById(R.id.btn_save);
        saveBtn.setOnClickListener(new CalcClickListener(this, 2));

        Button shareBtn = (Button) rootView.findViewById(R.id.btn_share);
        shareBtn.setOnClickListener(new CalcClickListener(this, 3));
    }

    /** The message shown on an input field that was left empty. */
    public final String validationMessage() {
        return getString(R.string.empty_field);
    }

    public final void showSnackbar(String message) {
        // Attached to this fragment's root view, getView(), so call only while that view exists.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT);
        int bgColor = this.getResources().getColor(R.color.bg_main);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(bgColor);
        // 800 ms replaces the LENGTH_SHORT duration given to make().
        snackbar.setDuration(800);
        TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(this.getResources().getColor(R.color.pink));
        // 4 is View.TEXT_ALIGNMENT_CENTER.
        snackbarText.setTextAlignment(4);
        snackbarText.setTextSize(18.0F);
        snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.prefs = getActivity().getSharedPreferences(this.prefsName, 0);
        // Read here because inflation comes before onViewCreated(), which picks spinner layouts by theme.
        themeMode = prefs.getInt("theme_val", 0);
        return inflater.inflate(R.layout.fragment_menu_2, container, false);
    }
}
