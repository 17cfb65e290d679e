/*
 * Shows a static screen by inflating the ekran5 layout with no parent, so the XML root's layout
 * parameters are not applied.
 */
package app.calc.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

public class ScreenFragment  extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.ekran5, null);
    }

}
