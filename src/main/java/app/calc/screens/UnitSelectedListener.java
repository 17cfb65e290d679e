/*
 * Applies a unit spinner's selection to one of two fragments, chosen by kind. Kind 0 casts the
 * stored fragment to MixFragment and any other value to SteelWeightFragment, so the kind must
 * match the fragment passed in or the cast throws ClassCastException. Each selection is first
 * saved to the fragment's SharedPreferences. Then the labels and multipliers that later
 * calculations read are written onto the fragment.
 */
package app.calc.screens;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

public final class UnitSelectedListener implements AdapterView.OnItemSelectedListener
{
    public UnitSelectedListener(int choice, Fragment fragment)
    {
        kind = choice;
        this.fragment = fragment;
        firstSelection = true;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {

    	switch(kind){

    	case 0:

            final MixFragment fragment = (MixFragment) this.fragment;
            fragment.prefs = fragment.getActivity().getSharedPreferences(fragment.prefsName, 0);
            // The position is committed before any values change, and commit writes synchronously;
            // the preferences handle is reopened and stored on the fragment on every selection.
            android.content.SharedPreferences.Editor editor4 = fragment.prefs.edit();
            editor4.putInt("vol_type_mix", i); // vol_type kayitlara isliyor
            editor4.commit();
            // Position 0 sets kg and liter labels with extraRatio 2240 and waterAmount 1.
            // Positions 1 and 2 share the lb and gallon labels and waterAmount, differing only in
            // extraRatio (3677 or 136) and the volume suffix (yd3 or ft3). Any other position
            // changes nothing. With ratio 1:2:4 and volume 1, CalcClickListener gets 2240 / 7 =
            // 320 kg of cement at position 0 and 3677 / 7 ≈ 525.29 lb at position 1.
            switch (i){
            case 0: //m s i

                fragment.cementKgLbText.setText(R.string.kg);
                fragment.sandKgLbText.setText(R.string.kg);
                fragment.gravelKgLbText.setText(R.string.kg);
                fragment.resultLtGalText.setText(R.string.liter);

                // extraRatio multiplies the entered volume before it is split across the ratio
                // parts, and waterAmount multiplies both ends of the water range, in
                // CalcClickListener's case 1.
                fragment.extraRatio = 2240D; //yogunluk
                fragment.waterAmount = 1.0D;

                // mixLabel1 to mixLabel3 are the suffixes CalcClickListener appends to the stored
                // volume, the material amounts and the water range text.
                fragment.mixLabel1 = (fragment.getString(R.string.m3));
                fragment.mixLabel2 = (fragment.getString(R.string.kg));
                fragment.mixLabel3 = (fragment.getString(R.string.liter));

                fragment.galResult1.setText(R.string.m3);
                fragment.galResult2.setText(R.string.m3);
                fragment.galResult3.setText(R.string.m3);

                break;

            case 1: //b i

                fragment.cementKgLbText.setText(R.string.lb);
                fragment.sandKgLbText.setText(R.string.lb);
                fragment.gravelKgLbText.setText(R.string.lb);
                fragment.resultLtGalText.setText(R.string.gallon);

                fragment.extraRatio = 3677D; //yogunluk
                fragment.waterAmount = 0.1199151513094083D;

                fragment.mixLabel1 = (fragment.getString(R.string.yd3));
                fragment.mixLabel2 = (fragment.getString(R.string.lb));
                fragment.mixLabel3 = (fragment.getString(R.string.gallon));

                fragment.galResult1.setText(R.string.m3);
                fragment.galResult2.setText(R.string.m3);
                fragment.galResult3.setText(R.string.m3);

                break;

            case 2: //b i

                fragment.cementKgLbText.setText(R.string.lb);
                fragment.sandKgLbText.setText(R.string.lb);
                fragment.gravelKgLbText.setText(R.string.lb);
                fragment.resultLtGalText.setText(R.string.gallon);

                fragment.extraRatio = 136D; //yogunluk
                fragment.waterAmount = 0.1199151513094083D;

                fragment.mixLabel1 = (fragment.getString(R.string.ft3));
                fragment.mixLabel2 = (fragment.getString(R.string.lb));
                fragment.mixLabel3 = (fragment.getString(R.string.gallon));

                fragment.galResult1.setText(R.string.m3);
                fragment.galResult2.setText(R.string.m3);
                fragment.galResult3.setText(R.string.m3);

                break;

        }

            break;

    	default:

            // The steel branch saves the position under last_vals3, then sets unusedFactor and
            // lengthUnitLabel from the position and unitSystem. Position 0 gives 0.1 and mm or
            // 2.54 and inch, 1 gives 1.0 and cm or 30.48 and ft, and 2 gives 100 and metre or
            // 91.44 and yd. Other positions leave both unchanged.
            final SteelWeightFragment volumeFragment = (SteelWeightFragment) this.fragment;
            volumeFragment.preferences = volumeFragment.getActivity().getSharedPreferences(volumeFragment.prefsName, 0);
            SharedPreferences.Editor editor1234 = volumeFragment.preferences.edit();
            editor1234.putInt("last_vals3", i);
            editor1234.commit();
            String ft = "ft"; String in = "inch";
            if(i == 0)
            {
                if(volumeFragment.unitSystem == "metric")
                {
                    volumeFragment.unusedFactor = 0.1D;
                    volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.mm);
                } else
                {
                    volumeFragment.unusedFactor = 2.54D;
                    volumeFragment.lengthUnitLabel = in;
                }
            }
            if(i == 1)
            {
                if(volumeFragment.unitSystem == "metric")
                {
                    volumeFragment.unusedFactor = 1.0D;
                    volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.cm);
                } else
                {
                    volumeFragment.unusedFactor = 30.48D;
                    volumeFragment.lengthUnitLabel = ft;
                }
            }
            if(i == 2)
            {
                if(volumeFragment.unitSystem == "metric")
                {
                    volumeFragment.unusedFactor = 100D;
                    volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.metre);
                } else
                {
                    volumeFragment.unusedFactor = 91.44D;
                    volumeFragment.lengthUnitLabel = "yd";
                }
            }
            // The first callback after construction only clears firstSelection; every later one
            // reapplies the same mapping as above.
            if(firstSelection)
            {
                firstSelection = false;
            } else
            {
                if(i == 0)
                {
                    if(volumeFragment.unitSystem == "metric")
                    {
                        volumeFragment.unusedFactor = 0.1D;
                        volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.mm);
                    } else
                    {
                        volumeFragment.unusedFactor = 2.54D;
                        volumeFragment.lengthUnitLabel = in;
                    }
                }
                if(i == 1)
                {
                    if(volumeFragment.unitSystem == "metric")
                    {
                        volumeFragment.unusedFactor = 1.0D;
                        volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.cm);
                    } else
                    {
                        volumeFragment.unusedFactor = 30.48D;
                        volumeFragment.lengthUnitLabel = ft;
                    }
                }
                if(i == 2)
                {
                    if(volumeFragment.unitSystem == "metric")
                    {
                        volumeFragment.unusedFactor = 100D;
                        volumeFragment.lengthUnitLabel = volumeFragment.getString(R.string.metre);
                    } else
                    {
                        volumeFragment.unusedFactor = 91.44D;
                        volumeFragment.lengthUnitLabel = "yd";
                    }
                }
            }
    	break;
    	}
    }

    /**
     * Clearing the selection leaves the last applied unit values in place.
     */
    public void onNothingSelected(AdapterView adapterview)
    {
    }

    public final Fragment fragment;
    public final int kind;
    /**
     * Starts true for each listener; only the steel branch reads and clears it.
     */
    public boolean firstSelection;
}
