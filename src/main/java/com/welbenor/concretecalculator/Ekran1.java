/*
 * Shows the ekran1 layout as a pager screen, with no lock check or other logic.
 */
package com.welbenor.concretecalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class Ekran1 extends Fragment{
    private SharedPreferences prefs;
    private String prefName = "spinner_value";
    /**
     * Each call returns a new Ekran1 with no arguments set.
     */
    public static Fragment newInstance(Context context){
        Ekran1 ekran1 = new Ekran1();
        return ekran1;
    }
    int y = 0;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        // The view is inflated without a parent and returned as it is.
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.ekran1,null);

        return rootView;
    }

}
