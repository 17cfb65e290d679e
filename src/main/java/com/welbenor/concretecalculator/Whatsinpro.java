/*
 * Shows the pro_text string in a bare TextView, with no layout file, under the pro title.
 */
package com.welbenor.concretecalculator;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells what the pro version adds.
 */
public class Whatsinpro extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pro);
        TextView text = new TextView(this);
        text.setText(R.string.pro_text);
        setContentView(text);
    }
}
