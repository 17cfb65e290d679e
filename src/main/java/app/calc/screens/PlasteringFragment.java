/*
 * Builds the plastering calculator screen. onCreateView reads the saved theme_val into measureMode
 * and inflates the layout. onViewCreated then binds the input and result views, creates spinner
 * adapters whose text colour depends on measureMode, and attaches listeners, each given this
 * fragment. SpinnerItemListener writes the public unit and grade fields, so those fields are
 * shared state between the screen and its handlers. The volume spinner's starting position comes
 * from saved preferences, and showSnackbar gives the handlers one place to display short messages.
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

import com.google.android.material.snackbar.Snackbar;
import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PlasteringFragment extends Fragment {
	
	
	/**
	 * Default passed to getInt for "last_val_uni3", marking that no volume unit was saved; a
	 * stored value equal to it is treated as missing too.
	 */
	private static final int NONE = 66;
	public DatabaseHandler helper;
	public String cementName,areaLabel,gravelName,aggregateName,waterName,lengthUnit,metricLabel,imperialLabel,volumeLabel,weightLabel,steelName;
	public int measureMode = 0;
	public  double thicknessUnitFactor;
	/**
	 * Boxed Double, so it is null until assigned; SpinnerItemListener sets 4.0 to 7.0 from the
	 * grade spinner.
	 */
	public Double gradeFactor;
	public TextView resultArea,resultAreaFt2,resultCement,resultSand;
	public double widthFactor;
	public String unitLabel;
	public String secondaryUnitLabel;
	public double lengthUnitFactor;
	public ArrayAdapter metricLengthAdapter;
	public TextView resultCement2 ,resultSand2;
	public ArrayAdapter imperialLengthAdapter;
	public ArrayAdapter metricShortLengthAdapter;
	public ArrayAdapter imperialShortLengthAdapter;
	public ArrayAdapter steelUniversalAdapter;
	public TableRow  rowR1;
	public EditText wallWidth , wallHeight , brickWidth ;
	public String unitSystem;
	public Snackbar snackbar;
	public String quantityLabel;

	
	/**
	 * Formatted once when the fragment object is created, as short date and time in the device
	 * locale, and never refreshed afterwards.
	 */
	public final String DATETIMESTAMP = DateFormat.getDateTimeInstance(DateFormat.SHORT,
			DateFormat.SHORT, Locale.getDefault()).format(Calendar.getInstance().getTime());

	
	/**
	 * Used as the SharedPreferences file name, not as a key inside that file.
	 */
	public final String PREF_KEY = "spinner_value";
	public SharedPreferences prefs;

	/**
	 * Holds the volume unit position read in onViewCreated, or NONE when nothing was saved.
	 */
	public int SAVED_VOLUME_UNIT = 0;

	
	
	 @Override
	 public final void onViewCreated(View view, Bundle savedInstanceState) {
		
		  
		   getActivity().setTitle(R.string.menu4_plastering);
		  

		      // A new DatabaseHandler, bound to the hosting activity, is created each time the
		      // view is created.
		      helper = new DatabaseHandler(getActivity());
 
		      // init EditText
		      wallWidth = (EditText) view.findViewById(R.id.wallw);
		      wallHeight = (EditText) view.findViewById(R.id.wallh);
		      brickWidth = (EditText) view.findViewById(R.id.brickw);
		      rowR1 = (TableRow) view.findViewById(R.id.row_r1);
		      // init TextView
		      resultArea = (TextView) view.findViewById(R.id.result_area);
		      resultAreaFt2 = (TextView) view.findViewById(R.id.resultareaft2);
		      resultCement = (TextView) view.findViewById(R.id.result_cement);
		      resultSand = (TextView) view.findViewById(R.id.result_sand);

		      resultCement2 = (TextView) view.findViewById(R.id.result_cement_2);
		      resultSand2 = (TextView) view.findViewById(R.id.result_sand_2);



			  // konvertavimo spiner init
			  final Spinner spinner_width_height = (Spinner) view.findViewById(R.id.spinner_w_h);   
			  final Spinner spinner_brick_width = (Spinner) view.findViewById(R.id.spinner_b_w);

		       
		        // measureMode 1 and 4 choose the black-text spinner layouts and any other value
		        // the white-text ones; the volume and grade adapters below repeat the same test.
		        if (measureMode == 1 || measureMode == 4) {
		        	
			        imperialLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
			        		R.array.imperial_uzunluk, R.layout.sub_spinner_layt_black_txt);
			        
			        imperialShortLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
			        		R.array.imperial_uzunluk_mini, R.layout.sub_spinner_layt_black_txt);
			        
			        metricLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
			        		R.array.metric_uzunluk, R.layout.sub_spinner_layt_black_txt);
			        
			        metricShortLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
			        		R.array.metric_uzunluk_mini, R.layout.sub_spinner_layt_black_txt);
			        
			        steelUniversalAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
			        		R.array.metrics_steel_universal, R.layout.sub_spinner_layt_black_txt);
			        
				}else{
					
					imperialLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.imperial_uzunluk, R.layout.sub_spinner_layt_white_txt);
					
					imperialShortLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.imperial_uzunluk_mini, R.layout.sub_spinner_layt_white_txt);
					
					metricLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.metric_uzunluk, R.layout.sub_spinner_layt_white_txt);
					
					metricShortLengthAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
							R.array.metric_uzunluk_mini, R.layout.sub_spinner_layt_white_txt);
					
					steelUniversalAdapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
							R.array.metrics_steel_universal, R.layout.sub_spinner_layt_white_txt);
					
				}       
				

		        // SpinnerItemListener mode 1 maps this spinner's positions 0 to 3 to the mm, cm,
		        // in and ft labels.
		        spinner_brick_width.setAdapter(steelUniversalAdapter);
			
								
				// The drop-down layout can still be set after setAdapter because the spinner keeps
				// the same adapter object.
				metricLengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
				imperialLengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
				
				metricShortLengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);
				imperialShortLengthAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);

				steelUniversalAdapter.setDropDownViewResource(R.layout.sub_spinner_dropdown_layout);



							
		      
			    // Buttons 
				Button bCalc = (Button) view.findViewById(R.id.btnbch);
				bCalc.setOnClickListener(new PlasterActionListener(this, 0)); // 0 presses calculate

				Button bSave = (Button) view.findViewById(R.id.btn_save);
				bSave.setOnClickListener(new PlasterActionListener(this, 1)); // 1 presses save

				Button bShare = (Button) view.findViewById(R.id.btn_share);
				bShare.setOnClickListener(new PlasterActionListener(this, 2)); // 2 presses share


			    // konvertavimo spiner init
			    final Spinner spinner_volume = (Spinner) view.findViewById(R.id.spinner_w_w);     
			    spinner_volume.setGravity(Gravity.CENTER);
			    ArrayAdapter<CharSequence> vol;
			    
				if (measureMode == 1 || measureMode == 4) {
				
					vol = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.metrics_volume_universal, R.layout.sub_spinner_layt_black_txt);
					
				}else {
					
					vol = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.metrics_volume_universal, R.layout.sub_spinner_layt_white_txt);
					
				}
				
				// The volume and grade spinners use a different drop-down layout from the length
				// and thickness adapters above.
				vol.setDropDownViewResource(R.layout.spinner_dropdown_layout);
				spinner_volume.setAdapter(vol);
				
				prefs = getActivity().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
				// The reading falls back in two steps: "last_val_uni3" if stored, otherwise
				// "last_val_uni1", otherwise 0. On a fresh install both keys are missing, so
				// SAVED_VOLUME_UNIT becomes 66, equals NONE, and the spinner selects position 0.
				SAVED_VOLUME_UNIT = prefs.getInt("last_val_uni3", NONE);

				
				final int SAVED_NLT = prefs.getInt("last_val_uni1", 0);

				if (SAVED_VOLUME_UNIT == NONE) {
					spinner_volume.setSelection(SAVED_NLT);
				}else {
					
					spinner_volume.setSelection(SAVED_VOLUME_UNIT);
					}
				
				
				// The saved selection is applied before this listener is attached, and the
				// listener receives both length spinners along with mode 1.
				spinner_volume.setOnItemSelectedListener(new UnitSpinnerListener(this, spinner_width_height, spinner_brick_width, 1));

								
			    spinner_width_height.setGravity(Gravity.CENTER);
			    // Modes 0, 1 and 2 tie these spinners to SpinnerItemListener's length, thickness
			    // and grade branches, and each listener instance keeps its own first-call flag.
			    spinner_width_height.setOnItemSelectedListener(new SpinnerItemListener(this, 0));


				spinner_brick_width.setGravity(Gravity.CENTER);
				spinner_brick_width.setOnItemSelectedListener(new SpinnerItemListener(this, 1));

				
				//grade spinner 
				
				final Spinner spinner_gauge = (Spinner) view.findViewById(R.id.spinner_grade); 
				spinner_gauge.setGravity(Gravity.CENTER);
				
				ArrayAdapter<CharSequence> grades;
				
				if (measureMode == 1 || measureMode == 4) {
				
					grades = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.grades_array, R.layout.sub_spinner_layt_black_txt);
					
				}else {
					
					grades = ArrayAdapter.createFromResource(getActivity().getBaseContext(), 
							R.array.grades_array, R.layout.sub_spinner_layt_white_txt);
					
				}
				
				grades.setDropDownViewResource(R.layout.spinner_dropdown_layout);
				spinner_gauge.setAdapter(grades);
				
				spinner_gauge.setOnItemSelectedListener(new SpinnerItemListener(this, 2));

	}
	
	      
	/** The message shown on an input field that was left empty. */
	public final String validationMessage() {
	    return getString(R.string.empty_field);
	}

	      /**
	       * Shows a short, centred, themed message in a snackbar built on the fragment view getView().
	       */
	      public final void showSnackbar(String text){
	    	  // getView() must be non-null, so this works only while the fragment's view exists.
	    	  snackbar = Snackbar.make(getView(), text, Snackbar.LENGTH_SHORT);
			  snackbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_main));
			  // 800 ms replaces the LENGTH_SHORT duration passed to make.
			  snackbar.setDuration(800);
			  TextView bb = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
			  bb.setTextColor(getResources().getColor(R.color.pink));
			  bb.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			  // With the single-argument setTextSize, 18 is in scaled pixels.
			  bb.setTextSize(18);
			  snackbar.show();
	      }


	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
			    
	     // read the saved theme
	     prefs = getActivity().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
	     // measureMode must be read here, before onViewCreated runs, because it picks the text colour of every
	     // adapter from it.
	     measureMode = prefs.getInt("theme_val", 0);
				
	      // attachToRoot is false, which leaves adding the view to the container to the fragment
	      // manager.
	      return  inflater.inflate(R.layout.fragment_menu_4, parent, false);
	      

	}




}
