/*
 * Shows a static screen by inflating the ekran3 layout; it keeps no state and sets no listeners.
 */
package app.calc.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welbenor.concretecalculator.R;

public class Screen3Fragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent ignores the root's layout_ attributes, and the cast needs
        // the layout's root to be a ViewGroup.
        final View inflatedView= inflater.inflate(R.layout.ekran3, null);
        return (ViewGroup) inflatedView;

    }
}
