package app.calc.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.r_2;

import com.welbenor.concretecalculator.R;

/**
 * Screen whose only job is to inflate the ekran5 layout with no parent attached.
 */
public class ScreenFragment  extends r_2 {

    @Override
    public final View y(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.ekran5, null);
    }

}
