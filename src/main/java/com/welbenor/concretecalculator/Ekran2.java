/*
 * Shows the ekran2 layout and hides its lock image when the stored theme_1_status flag is 1.
 */
package com.welbenor.concretecalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class Ekran2 extends Fragment {
    private SharedPreferences prefs;
    private String prefName = "spinner_value";
    public static Fragment newInstance(Context context){
        Ekran2 ekran2 = new Ekran2();

        return ekran2;
    }
    ImageView lockimg;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.ekran2,null);
        lockimg = rootView.findViewById(R.id.lockview);
        // Mode 0 is private mode; the spinner_value file is also read by Ekran3 and Ekran4, which
        // check theme_2_status and theme_3_status.
        SharedPreferences spf = getActivity().getSharedPreferences(prefName,0);
        int stat1 = spf.getInt("theme_1_status",0);
        // Only exactly 1 hides the lock; a missing key reads as 0 and, like any other value,
        // leaves the lock visible.
        if (stat1==1){
            lockimg.setVisibility(View.INVISIBLE);
        }

        return rootView;
    }
}
