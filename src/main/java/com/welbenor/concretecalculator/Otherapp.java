/*
 * Shows the other_apps_text string in a bare TextView, with no layout file, under the other_apps
 * title.
 */
package com.welbenor.concretecalculator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells about the maker's other apps.
 */
public class Otherapp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.other_apps);
        TextView text = new TextView(this);
        text.setText(R.string.other_apps_text);
        setContentView(text);
    }
}
