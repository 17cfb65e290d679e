/*
 * Shows the ekran5 layout and hides its lock image when the private "spinner_value" preferences
 * record theme 4 with status 1.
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

public class Ekran5 extends Fragment {

    ImageView lockimg;
    private String prefName = "spinner_value";
    private SharedPreferences prefs;

    public static Fragment newInstance(Context context) {
        Ekran5 f = new Ekran5();
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.ekran5, null);

        lockimg = (ImageView) rootView.findViewById(R.id.lockview);

        SharedPreferences preferences = getActivity().getSharedPreferences(prefName, getActivity().MODE_PRIVATE);
        // A missing key reads as 0, so the lock stays shown until a 1 is stored; any other value,
        // such as 2, also leaves it shown.
        int control = preferences.getInt("theme_4_status", 0);

        // Hide the lock once theme 4 has been unlocked
        if (control == 1) {
            // INVISIBLE keeps the image's layout space, so surrounding views do not shift when the
            // lock disappears.
            lockimg.setVisibility(View.INVISIBLE );
        }
        return rootView;
    }

}
