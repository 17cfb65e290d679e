package app.calc.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welbenor.concretecalculator.R;

/**
 * Asks the user to rate the app, first a day after the first start; "later" asks again a day on,
 * "rate" opens the store page and ends the asking.
 */
public final class ReviewPromptHelper {
    public final String nextPromptTimeKey = "next_prompt_time";
    public final String promptDoneKey = "prompt_done";
    public final Intent intent;
    private final Activity activity;

    public ReviewPromptHelper(Activity activity) {
        this.activity = activity;
        // Built once per helper: the store page of this app's own package.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }

    public void showIfDue() {
        // Mode 0 is private to the app. The keys live in their own "review_prompt" file.
        SharedPreferences prefs = activity.getSharedPreferences("review_prompt", 0);
        // One editor is shared by both listeners, which write the keys through it.
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        // Once the user chose to rate, nothing is ever asked again.
        if (prefs.getBoolean(promptDoneKey, false)) {
            return;
        }
        if (!prefs.contains(nextPromptTimeKey)) {
            // First start: the first prompt comes a day from now.
            new ReminderLaterListener(this, editor, now).onClick(null, 0);
        } else if (now >= prefs.getLong(nextPromptTimeKey, 0)) {
            // When the stored time is still ahead, the check shows nothing.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.rate_text)
                    .setPositiveButton(R.string.rate, new StartActivityClickListener(this, editor, activity))
                    .setNegativeButton(R.string.later, new ReminderLaterListener(this, editor, now))
                    .show();
        }
    }
}
