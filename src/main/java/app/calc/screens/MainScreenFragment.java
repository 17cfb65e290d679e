package app.calc.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

/**
 * Start screen that only inflates the ekran1 layout.
 */
public class MainScreenFragment extends Fragment {
    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.ekran1, null);
    }
}
