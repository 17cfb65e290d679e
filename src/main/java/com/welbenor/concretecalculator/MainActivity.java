/*
 * Hosts the calculators. onCreate wires up the drawer: the five calculator items swap a new
 * fragment into content_frame, the records item opens the records screen, and the four remaining
 * items each get a DrawerMenuClickListener numbered by position. The volume calculator is put in
 * only on a fresh start, and the review prompt is checked on every creation.
 */
package com.welbenor.concretecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.calc.screens.BrickFragment;
import app.calc.screens.ConcreteVolumeFragment;
import app.calc.screens.DrawerMenuClickListener;
import app.calc.screens.MixFragment;
import app.calc.screens.PlasteringFragment;
import app.calc.screens.ReviewPromptHelper;
import app.calc.screens.SteelWeightFragment;

/**
 * The start screen: a side drawer over content_frame, which shows one calculator at a time, the
 * volume calculator first.
 */
public class MainActivity extends AppCompatActivity {
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        // Both description strings are app_name. The toggle must be added as a drawer listener so
        // that its icon follows the drawer.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // syncState runs after the home button is enabled, so the toggle icon matches the drawer's
        // current state.
        toggle.syncState();
        for (int id : new int[]{R.id.nav_volume, R.id.nav_mix, R.id.nav_brick, R.id.nav_plastering, R.id.nav_steel}) {
            findViewById(id).setOnClickListener(this::showCalculator);
        }
        findViewById(R.id.nav_records).setOnClickListener(v -> startActivity(new Intent(this, db_RecordsActivity.class)));
        int[] items = {R.id.nav_themes, R.id.nav_support, R.id.nav_other_apps, R.id.nav_pro};
        // The mode passed is the item's index: themes 0, support 1, other apps 2, pro 3.
        // Reordering the array changes what each item does.
        for (int mode = 0; mode < items.length; mode++) {
            findViewById(items[mode]).setOnClickListener(new DrawerMenuClickListener(this, mode));
        }
        // On recreation the fragment manager restores the calculator that was showing. Replacing
        // it here would drop the user back to the volume screen.
        if (savedInstanceState == null) {
            showCalculator(findViewById(R.id.nav_volume));
        }
        new ReviewPromptHelper(this).showIfDue();
    }

    private void showCalculator(View item) {
        int id = item.getId();
        // Any id not matched, nav_volume included, gives the volume calculator. Every click builds
        // a new fragment.
        Fragment fragment = id == R.id.nav_mix ? new MixFragment()
                : id == R.id.nav_brick ? new BrickFragment()
                : id == R.id.nav_plastering ? new PlasteringFragment()
                : id == R.id.nav_steel ? new SteelWeightFragment()
                : new ConcreteVolumeFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        drawer.closeDrawers();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer. Other items fall
        // through to the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
