package app.calc.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

/**
 * Fragment that only inflates the ekran3 layout.
 */
public class Screen3Fragment extends Fragment {

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        // Inflated without a parent, so the layout's root parameters are not applied.
        final View inflatedView= inflater.inflate(R.layout.ekran3, null);
        return (ViewGroup) inflatedView;

    }
}
