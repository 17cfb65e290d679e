/*
 * Gives this fragment the ekran1 layout as its view, inflated without a parent, so no container
 * layout parameters apply at inflation.
 */
package app.calc.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

public class MainScreenFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return (ViewGroup) layoutInflater.inflate(R.layout.ekran1, null);
    }
}
