/*
 * Robolectric tests of the themes screen, a five-page ViewPager whose pages beyond the first are
 * locked until their theme_N_status value is 1. The apply helper opens the screen on a page,
 * checks the lock view against that rule, presses apply and expects MainActivity to restart. A
 * theme is only stored in theme_val when its page is unlocked.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.ShowThemes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private static SharedPreferences prefs() {
        // Theme state sits in the same spinner_value preferences as the volume screen's settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spinner_value", 0);
    }

    /** Opens the themes screen on the given page and presses apply. */
    private static ShowThemes apply(int page) {
        ShowThemes themes = Robolectric.buildActivity(ShowThemes.class).setup().get();
        ViewPager pager = themes.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(page);
        idle();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the fragment of the shown page.
        View lock = themes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page)
                .getView().findViewById(R.id.lockview);
        // The lock view should be visible only on pages after the first whose status is not 1;
        // page 0 never counts as locked.
        assertEquals("page " + page + " lock", page > 0 && prefs().getInt("theme_" + page + "_status", 0) != 1,
                lock != null && lock.getVisibility() == View.VISIBLE);
        click(themes, R.id.btn_apply);
        // Apply restarts MainActivity and finishes the themes screen even when the page is locked.
        assertEquals(MainActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(themes.isFinishing());
        return themes;
    }

    @Test
    public void lockedThemesStayLocked() {
        MainActivity a = launch();
        click(a, R.id.nav_themes);
        assertEquals(ShowThemes.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        apply(1);
        // Applying a locked page must not store any theme.
        assertFalse(prefs().contains("theme_val"));
        apply(0);
        assertEquals(0, prefs().getInt("theme_val", -1));
    }

    @Test
    public void unlockedThemeIsApplied() {
        // Status 1 unlocks theme 1 before the screen opens.
        prefs().edit().putInt("theme_1_status", 1).commit();
        apply(1);
        assertEquals(1, prefs().getInt("theme_val", -1));
        MainActivity a = launch();
        TextView shape = (TextView) ((Spinner) a.findViewById(R.id.s_compound)).getSelectedView();
        // With theme 1 applied, the selected item in the shape spinner is drawn in black.
        assertEquals(Color.BLACK, shape.getCurrentTextColor());
    }
}
