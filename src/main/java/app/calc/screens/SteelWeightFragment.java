package app.calc.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;

/**
 * Steel weight screen. onCreateView loads the stored theme into tema before inflating the layout.
 * onViewCreated builds adapters styled for that theme, looks up every input and result view, and
 * wires listeners. Those are a press animation, a mode radio group, three ComputeClickListener
 * buttons and two unit spinners. The public fields are shared state: SteelUnitSpinnerListener
 * fills in the conversion factors and unit labels, and the click listeners read the inputs and
 * write results back. showSnackbar gives those listeners a styled short message.
 */
public class SteelWeightFragment extends androidx.fragment.app.Fragment {
	public String heightLabel=null,widthLabel=null,thicknessLabel=null,diameterLabel=null,runLabel=null,riseLabel=null,sectionLabel=null,lengthLabel=null,kgLabel=null,metreLabel=null;
	public String unitTextLabel=null;
	public int spinnerIndex=1;
	public DatabaseHandler calculator;
	public EditText areaWidthInput,lengthInput,weightInput,countInput,kgPriceInput;
	public TextView resultView1,resultView2,totalWeightView,totalWeightView2,totalPriceView,weightShowView,kgResultView1,kgResultView2,kgPriceLabel,
	lengthResultView1,lengthResultView2;
	public String lengthUnit;
	public String weightUnit;
	public TextView result1Text1,result2Text1;
	public LinearLayout resultLine1,resultLine2,resultLine3;
	/**
	 * metricAdapter and imperialAdapter are swapped onto the size spinner by
	 * SteelUnitSpinnerListener; universalAdapter feeds the unit spinner.
	 */
	public ArrayAdapter metricAdapter,imperialAdapter,universalAdapter;
	public RadioGroup unitRadioGroup;
	/**
	 * Multiplier set per unit selection by SteelUnitSpinnerListener; it stays 0.0 until the first
	 * selection arrives.
	 */
	public double lengthFactor;
	public double weightFactor;
	/**
	 * Single preferences file holding the theme, the unit-spinner positions and the size-spinner
	 * position.
	 */
	public final String prefsName="spinner_value";
	public double unusedFactor,lengthUnitFactor;
	public String unitSystem,lengthUnitLabel;
	public int savedUnitValue=0;
	/**
	 * Formatted once from the current time with SHORT date and time styles in the default locale,
	 * and fixed for this fragment instance.
	 */
	public final String tarih;
	/**
	 * Filled by SteelUnitSpinnerListener from the "last_vals3" key before it selects that position
	 * on the size spinner.
	 */
	public int savedUnitIndex=0;
    public TableRow tableRow2,tableRow21,weightTableRow,tableRow4;
    public SharedPreferences preferences;
	/**
	 * Read in onCreateView() before onViewCreated() builds the adapters. Values 1 and 4 select the black-text spinner
	 * layout.
	 */
	public int tema = 0;
	/**
	 * The time is captured at construction, so a fragment recreated by the system through this
	 * no-argument constructor gets a new tarih.
	 */
	public SteelWeightFragment() 
	{
		
		Date simdikiZaman = Calendar.getInstance().getTime();
		tarih = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(simdikiZaman);	
		
		
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {	
getActivity().setTitle(R.string.menu5_steel_weight);

// A new DatabaseHandler is created every time the view is created.
calculator=new DatabaseHandler(getActivity());

	
	
		final Spinner unitSpinner=view.findViewById(R.id.spinnerl);
		
		// Only theme values 1 and 4 choose black spinner text; any other value, including the
		// default 0, chooses white text.
		boolean blackText = (tema == 1||tema == 4);

		metricAdapter = ArrayAdapter.createFromResource(
			    getActivity().getBaseContext(), R.array.metric_uzunluk_steel,
			    blackText
			        ? R.layout.sub_spinner_layt_black_txt
			        : R.layout.sub_spinner_layt_white_txt);
		
        imperialAdapter = ArrayAdapter.createFromResource(
                getActivity().getBaseContext(), R.array.imperial_uzunluk_steel,
                blackText
                    ? R.layout.sub_spinner_layt_black_txt
                    : R.layout.sub_spinner_layt_white_txt);

			universalAdapter= ArrayAdapter.createFromResource(
	                getActivity().getBaseContext(), R.array.metrics_steel_universal,
	                blackText
	                    ? R.layout.sub_spinner_layt_black_txt
	                    : R.layout.sub_spinner_layt_white_txt);

        // Touches on the result panel run PressAnimationTouchListener, which is given both the
        // fade-out and fade-in animations.
        View resultPanel = view.findViewById(R.id.LinearLayout0002);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_anim);
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_anim);

		resultPanel.setOnTouchListener(new PressAnimationTouchListener(this,fadeOutAnimation,fadeInAnimation));
        unitRadioGroup=view.findViewById(R.id.ch);
		
		areaWidthInput = view.findViewById(R.id.u_a_line);
		lengthInput=view.findViewById(R.id.u_l_line);
		weightInput=view.findViewById(R.id.u_l_agirlik);
		countInput=view.findViewById(R.id.adet);
		kgPriceInput=view.findViewById(R.id.edtkgfiyat);
		resultView1=view.findViewById(R.id.u_result);
		resultView2=view.findViewById(R.id.u_result2);
        totalWeightView=view.findViewById(R.id.tvtotalweight);
		totalWeightView2=view.findViewById(R.id.tvtotalweight2);
		totalPriceView=view.findViewById(R.id.tvtotalprice);
		weightShowView=view.findViewById(R.id.agirlik_show);
		
	tableRow2=view.findViewById(R.id.tableRow2);
	tableRow21=view.findViewById(R.id.tableRow21);
	
	weightTableRow=view.findViewById(R.id.TableRow3);
	tableRow4=view.findViewById(R.id.TableRow4);
		
		
		TextView lengthTextBox=view.findViewById(R.id.uzunlukkutusu);
	 resultLine1=view.findViewById(R.id.resultline1);
	 resultLine2=view.findViewById(R.id.resultline2);
	 resultLine3=view.findViewById(R.id.resultline3);
	 kgResultView1=view.findViewById(R.id.textresultkg1);
	 kgResultView2=view.findViewById(R.id.textresultkg2);
     lengthResultView1=view.findViewById(R.id.textresultle1);
	 lengthResultView2=view.findViewById(R.id.textresultle2);
	 kgPriceLabel=view.findViewById(R.id.tvkglvfiyat);
	result1Text1=view.findViewById(R.id.result1text1);
	result2Text1=view.findViewById(R.id.result2text1);
		RadioButton bayButton=view.findViewById(R.id.bay);
		
		
		// The default radio button is checked before the group's listener is attached, so this
		// initial check does not trigger ModeSwitchListener.
		bayButton.setChecked(true);
		unitRadioGroup.setOnCheckedChangeListener(new ModeSwitchListener(this));
		
		final Button goButton = view.findViewById(R.id.btnbch);
		// The same listener class serves all three buttons, and the integer selects the behaviour:
		// 0 for the calculate button, 1 for save and 2 for share.
		goButton.setOnClickListener(new ComputeClickListener(this,0));
		
		 Button btn_save = view.findViewById(R.id.btn_save);
		 btn_save.setOnClickListener(new ComputeClickListener(this,1));
		final Button btnShare = view.findViewById(R.id.btn_share);
		btnShare.setOnClickListener(new ComputeClickListener(this,2));
			
		
 Spinner speciSpinner=(Spinner)view.findViewById(R.id.spinnera);
	speciSpinner.setGravity(Gravity.CENTER);
	universalAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
		speciSpinner.setAdapter(universalAdapter);
       preferences=getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE );
	// "last_val_uni2" is written by SteelUnitSpinnerListener. "last_val_uni1" is the fallback,
	// with 0 as its default when that key is also missing.
	savedUnitValue=preferences.getInt("last_val_uni2", 66);
	int savedUnitValue2=preferences.getInt("last_val_uni1", 0);
	// 66 marks that no unit has been stored yet
	if(savedUnitValue==66)
	speciSpinner.setSelection(savedUnitValue2);	
	else
		speciSpinner.setSelection(savedUnitValue);
		// The saved position is restored before the listener is attached. The listener's first
		// callback is then consumed by its skipNextSelection path, which also restores the size
		// spinner's saved position.
		speciSpinner.setOnItemSelectedListener(new SteelUnitSpinnerListener(this,unitSpinner));
		
		unitSpinner.setGravity(Gravity.CENTER);
	metricAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
	        imperialAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
			preferences=getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE );

		// The size spinner has no adapter at this point; SteelUnitSpinnerListener installs the
		// metric or imperial one when the unit selection is handled.
		unitSpinner.setOnItemSelectedListener(new UnitSelectedListener(1,this));
		
		
	}
	
	
	
	
	
	
	
/** The message shown on an input field that was left empty. */
public final String validationMessage() {
    return getString(R.string.empty_field);
}

/**
 * Needs getView() to be non-null, so it can only be used after onCreateView has returned a view.
 */
public void showSnackbar(String text) {
		
		Snackbar snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_SHORT);
		int color=this.getResources().getColor(R.color.bg_main);
		snackbar.getView().setBackgroundColor(color);
		// The explicit 800 ms duration replaces the LENGTH_SHORT given to make().
		snackbar.setDuration(800);
		// The message TextView is looked up by the Material library's snackbar_text id to
		// recolour, centre and enlarge its text, with 18 in sp units.
		TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
		tv.setTextColor(this.getResources().getColor(R.color.pink));
		tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
		tv.setTextSize(18);


		
	
		snackbar.show();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // The theme is loaded before inflation so onViewCreated() can read tema when it picks adapter layouts.
	    preferences = getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	    // A missing key yields 0, which selects the white-text spinner layouts.
	    tema = preferences.getInt("theme_val", 0);
		return inflater.inflate(R.layout.fragment_menu_5, container, false);
	}

}
