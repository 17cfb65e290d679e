package com.welbenor.concretecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the five themes; the button applies the page shown when its theme is free or
 * unlocked, then goes back to the calculators.
 */
public class ShowThemes extends AppCompatActivity {
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_themes);
        pager = findViewById(R.id.pager);
        pager.setAdapter(new Adapter(this, getSupportFragmentManager()));
        findViewById(R.id.btn_apply).setOnClickListener(v -> applyTheme());
    }

    private void applyTheme() {
        // The theme choice and the unlock flags share the "spinner_value" file that the
        // calculators keep their inputs in.
        SharedPreferences prefs = getSharedPreferences("spinner_value", 0);
        int theme = pager.getCurrentItem();
        // Page n shows theme n; every theme but the first needs its theme_n_status set to 1.
        if (theme == 0 || prefs.getInt("theme_" + theme + "_status", 0) == 1) {
            // commit writes at once, before MainActivity is started again below.
            prefs.edit().putInt("theme_val", theme).commit();
        } else {
            Toast.makeText(this, R.string.theme_locked, Toast.LENGTH_SHORT).show();
        }
        // Locked or not, the screen goes back to the calculators.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new MainActivity and finishes this screen, rather than returning to
        // the one below.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
