/*
 * Robolectric test of when the review prompt appears, driven by the next_prompt_time value in the
 * review_prompt preferences. A first launch shows no dialog and schedules the prompt about a day
 * ahead. The test forces the prompt due by writing 0, then checks that the negative button pushes
 * it back a day and the positive button opens a store page and stops all later prompts. The steps
 * share one preferences file and depend on which dialog is latest, so their order matters.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.welbenor.concretecalculator.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void promptComesADayOnUntilRated() {
        MainActivity a = launch();
        assertNull("no prompt on the first start", ShadowAlertDialog.getLatestAlertDialog());
        SharedPreferences prefs = a.getSharedPreferences("review_prompt", 0);
        // Allows a minute of slack, so the stored time only has to be within 60 s of now plus one
        // day.
        assertTrue(prefs.getLong("next_prompt_time", 0) > System.currentTimeMillis() + DAY - 60000);

        // Zero lies in the past, so the next launch finds the prompt due.
        prefs.edit().putLong("next_prompt_time", 0).commit();
        launch();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertTrue(prefs.getLong("next_prompt_time", 0) > System.currentTimeMillis() + DAY - 60000);
        launch();
        // No new dialog was built, so the latest dialog is still the one dismissed above.
        assertSame("later: no prompt for a day", prompt, ShadowAlertDialog.getLatestAlertDialog());

        prefs.edit().putLong("next_prompt_time", 0).commit();
        a = launch();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button should have started an activity; it is read from the shadow of the
        // first activity launched in this block.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with this app's package id.
        assertTrue(store.getDataString().endsWith("id=" + a.getPackageName()));

        prefs.edit().putLong("next_prompt_time", 0).commit();
        launch();
        // Even with the time forced due, a rated app builds no new dialog.
        assertSame("rated: never again", prompt, ShadowAlertDialog.getLatestAlertDialog());
    }
}
