/*
 * Handles clicks on MixFragment's screen, with the branch fixed by the action code given at
 * construction. Code 0 opens a dialog for a custom ratio. Code 1 validates the volume and computes
 * cement, sand, gravel and water. Code 2 opens a naming dialog for saving, and any other code
 * shares the result as plain text. Case 1 leaves its results in the fragment's views and fields,
 * and the save and share branches check those before acting.
 */
package app.calc.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.welbenor.concretecalculator.R;

import java.text.DecimalFormat;

import ads.InterstitialHelper;

//>burada buton tiklamalariyla yapilan islem gruplandiriliyor
public final class CalcClickListener implements android.view.View.OnClickListener
{
    public void onClick(View view){
    	switch (action){

    	case 0: // KULLANICI ORANINI GIRMEK ICIN DIALOG PENCERE GOSTERIYOR
    		final android.app.Dialog dialog = new android.app.Dialog(fragment.getActivity());
    		Window window = dialog.getWindow();
    		// The title feature has to be requested before
    		// setContentView or Android throws.
    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		dialog.setContentView(R.layout.dialog_user_mix); // Dialog view cagriliyor
    		window.setBackgroundDrawableResource(android.R.color.transparent);
    		EditText edt_oran1 = (EditText) window.findViewById(R.id.edt_oran1);
    		EditText edt_oran2 = (EditText) window.findViewById(R.id.edt_oran2);
    		EditText edt_oran3 = (EditText) window.findViewById(R.id.edt_oran3);
    		Button button_positive = (Button) window.findViewById(R.id.dialog_positive);
    		button_positive.setText(R.string.ok);
    		// RatioSaveClickListener receives the three ratio fields and the dialog; the ratio
    		// values are read by it, not here.
    		button_positive.setOnClickListener(new RatioSaveClickListener(fragment,edt_oran1,edt_oran2,edt_oran3,dialog));
    		Button button_negative1 = (Button) window.findViewById(R.id.dialog_negative);
    		button_negative1.setText(R.string.cancel);
    		// DismissClickListener closes the dialog for any code, so 1 here and 0 in case 2
    		// behave the same.
    		button_negative1.setOnClickListener(new DismissClickListener(dialog,1));
    		dialog.show();
    		break;
    		
    	case 1: // HESAPLAMA SONUCLARI ALIYOR BURADA
    	    try
            {
    	    	// An empty volume stops the calculation: the field shows the validation error and
    	    	// the interstitial helper is asked to show an ad.
    	    	if (fragment.volumeInput.getText().length() == 0)
    	    	{
    	    		fragment.volumeInput.setError(fragment.validationMessage());
    	    		InterstitialHelper.showInterstitialAd(fragment.getActivity()); //kontrollu interstitial	 
    	    	}
                else if (fragment.cementRatio.doubleValue() == 0.0D)
                {
                	// A zero cement ratio is also rejected, with the error on the first ratio
                	// field and a snackbar; pendingAmount keeps its earlier value.
                	fragment.ratioText1.setError(fragment.validationMessage());
                	fragment.showSnackbar(fragment.getString(R.string.hesapyok));
                }
                else
                {
                // d is the amount per ratio part: the volume times extraRatio, divided by the sum
                // of the three ratios. With volume 1, extraRatio 2240 and ratio 1:2:4, d = 2240 /
                // 7 = 320, giving cement 320, sand 640 and gravel 1280. Volume text that is not a
                // number throws NumberFormatException, which is caught below.
                double d = Double.parseDouble(fragment.volumeInput.getText().toString()) * fragment.extraRatio / (fragment.cementRatio + fragment.sandRatio + fragment.gravelRatio);
                // pendingAmount keeps the cement amount on the fragment, and case 2 only allows
                // saving while it is above zero.
                fragment.pendingAmount = fragment.cementRatio * d;
                double d1 = fragment.sandRatio * d;
                double d2 = fragment.gravelRatio * d;

                // Water is a range based on the cement amount: the low end uses waterRatio and the
                // high end waterRatio + 0.1, both times waterAmount. With cement 320, waterRatio
                // 0.5 and waterAmount 1 this gives 160 and 192, shown as 160~192.
                double d3 = fragment.pendingAmount * fragment.waterRatio * fragment.waterAmount;
                double d4 = fragment.pendingAmount * (0.1D + fragment.waterRatio) * fragment.waterAmount;

                double volume = (Double.parseDouble(fragment.volumeInput.getText().toString()));
                double toplam = (fragment.cementRatio + fragment.sandRatio + fragment.gravelRatio);
                double cementShare = (fragment.cementRatio / toplam);
                // Each component volume is its share of the ratio sum times 1.57 times the input
                // volume; for ratio 1:2:4 and volume 7, cement gives 1/7 * 1.57 * 7 = 1.57, sand
                // 3.14 and gravel 6.28.
                double cementVolume = (cementShare * 1.57) * volume;
                double sandShare = (fragment.sandRatio / toplam);
                double sandVolume = (sandShare * 1.57) * volume;
                double gravelShare = (fragment.gravelRatio / toplam);
                double gravelVolume = (gravelShare * 1.57) * volume;
                // The pattern ###.## prints at most two decimals and no grouping separators, using
                // the default locale's decimal mark.
                fragment.cementLitersText.setText(new DecimalFormat("###.##").format(cementVolume));
                fragment.sandLitersText.setText(new DecimalFormat("###.##").format(sandVolume));
                fragment.gravelLitersText.setText(new DecimalFormat("###.##").format(gravelVolume));

                fragment.cementResultText.setText(new DecimalFormat("###.##").format(fragment.pendingAmount));
                fragment.sandResultText.setText(new DecimalFormat("###.##").format(d1));
                fragment.gravelResultText.setText(new DecimalFormat("###.##").format(d2));
                fragment.waterResultText.setText((new DecimalFormat("###.##").format(d3)) + "~" + (new DecimalFormat("###.##").format(d4)));
                
                // The results are also stored as text for the share branch, as follows: sandUnit
                // gets the concmix title and cementLabel gets createdDateText. gravelLabel gets
                // the volume with mixLabel1, waterLabel the cement amount, mixTypeName sand,
                // cementUnit gravel and gravelUnit the water range.
                fragment.sandUnit = fragment.getString(R.string.concmix); //kaydediyor
                fragment.cementLabel = fragment.createdDateText;
                fragment.gravelLabel = fragment.volumeInput.getText().toString()+ " " + fragment.mixLabel1;
                fragment.waterLabel = (new DecimalFormat("###.##").format(fragment.pendingAmount)) + " " + fragment.mixLabel2;
                
                fragment.volumeUnit = "";
                fragment.volumeLabel = "";
                fragment.unitTypeName = "";
                fragment.mixTypeName = (new DecimalFormat("###.##").format(d1)) + " " + fragment.mixLabel2;
                fragment.cementUnit = (new DecimalFormat("###.##").format(d2)) + " " + fragment.mixLabel2;
                fragment.gravelUnit = (new DecimalFormat("###.##").format(d3)) + "~" + (new DecimalFormat("###.##").format(d4)) + " " + fragment.mixLabel3;
                }

            }
            catch(NumberFormatException numberformatexception)
            {
                // A volume that is not a number shows a generic error toast and returns, so the
                // interstitial load below is skipped.
                Toast.makeText(fragment.getActivity(), R.string.genel_hata, Toast.LENGTH_SHORT).show();
                return;
            }
    	    try {
            // Reached after a failed validation and after a successful calculation alike; any
            // exception from loading the ad is swallowed, so it cannot undo the shown result.
            InterstitialHelper.loadInterstitialAd(fragment.getActivity()); //kontrollu interstitial	
    	    }
    	    catch(Exception e){ }
    		break;
    		
    	case 2: //KAYIT ^SAVE NOT OL UYARISI^
    		// Saving needs pendingAmount above zero, as left by a case 1 run with positive inputs;
    		// otherwise the no-result snackbar appears instead of the dialog.
    		if (fragment.pendingAmount > 0D)
            {
                final android.app.Dialog pencereisimlik = new android.app.Dialog(fragment
                        .getActivity());
                Window window1 = pencereisimlik.getWindow();
                pencereisimlik.requestWindowFeature(Window.FEATURE_NO_TITLE);
                pencereisimlik.setContentView(R.layout.dialog_give_name_to_save); // mix kaydi icin
                window1.setBackgroundDrawableResource(android.R.color.transparent);
                EditText edt_text_comp_name = (EditText) window1.findViewById(R.id.edt_text_comp_name);
                Button button_positive2 = (Button) window1.findViewById(R.id.dialog_positive);
                button_positive2.setText(R.string.ok);
                button_positive2.setOnClickListener(new RecordSaveListener(fragment,edt_text_comp_name,pencereisimlik,1));
                Button button_negative2 = (Button) window1.findViewById(R.id.dialog_negative);
                button_negative2.setText(R.string.cancel);
                button_negative2.setOnClickListener(new DismissClickListener(pencereisimlik,0));
                pencereisimlik.show();
            }
            else{
            	fragment.showSnackbar(fragment.getString(R.string.hesapyok));
            	}
    		break;
    		
    	default: //metni paylasma
    		// Sharing depends on the cement result looking like a plain number, with the point or
    		// comma that the locale's DecimalFormat writes.
    		if (fragment.cementResultText.getText().toString().matches("-?\\d+([.,]\\d+)?"))
            {
    	    // The shared text uses the strings case 1 stored: the title with createdDateText, then
    	    // the volume, cement, sand, gravel and water lines, each after a localized label,
    	    // joined with the system line separator.
    	    String newLine = System.getProperty("line.separator"); //PAYLASILAN METNIN ICERIGI BURADA OLUSTURULUYOR
    	    String deger1 = fragment.sandUnit + " - " + fragment.cementLabel;
    	    String deger2 = fragment.getString(R.string.volume)+" "+fragment.gravelLabel;
    	    String deger3 = fragment.getString(R.string.cement_low)+" "+fragment.waterLabel;
    	    String deger4 = fragment.getString(R.string.sand_low)+" "+fragment.mixTypeName;
    	    String deger5 = fragment.getString(R.string.gravel_low)+" "+fragment.cementUnit;
    	    String deger6 = fragment.getString(R.string.water_low)+" "+fragment.gravelUnit;
    		
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text begins with two line breaks, has a blank line after the title and after the
            // volume line, keeps the four material lines together and ends with two line breaks.
            sendIntent.putExtra(Intent.EXTRA_TEXT, ""+newLine+ newLine + deger1 +newLine + newLine+ deger2+newLine + newLine+ deger3 +newLine+ deger4 +newLine+ deger5+newLine+ deger6+newLine+ newLine+ "");
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
            try
            {
                // If no activity can handle the chooser, the ActivityNotFoundException is ignored
                // and the click does nothing.
                fragment.startActivity(Intent.createChooser(sendIntent, "Share"));
            }
            catch(ActivityNotFoundException activitynotfoundexception) {}
            return;
            }
    		else{
    	    	// Any other cement result text refuses sharing with the no-result snackbar.
    	    	fragment.showSnackbar(fragment.getString(R.string.hesapyok));
    	    	return; 
    	    	}
    	    }
    }
    
    public CalcClickListener(MixFragment fragment, int choice)
    {
    	action = choice;
    	this.fragment = fragment;
    }
    
    public final int action;
    public final MixFragment fragment;
}
