/*
 * Static helpers that drive the app the way a user does, shared by the screen tests through a
 * static import. Every helper that can post work (launch, click, pick, confirm) ends by running
 * the main looper for 50 ms, so handlers and dialogs settle before the test asserts. The type
 * helper does not idle, because the tests always follow it with a click that does.
 */
package app.calc.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives the app as a user does: start it, open a drawer item, type, pick, press.
 */
final class Screens {
    private Screens() {
    }

    static MainActivity launch() {
        // setup() runs the activity through create, start and resume, so its views exist when this
        // returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks posted on the paused main looper that fall due within the next 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void pick(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        // Returns the most recently shown dialog, or null if no dialog has been shown in this
        // test.
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the open dialog's field and presses its OK button. */
    static void confirm(int field, String text) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        // Presses the layout's own dialog_positive view, not a built-in AlertDialog button.
        dialog.findViewById(R.id.dialog_positive).performClick();
        idle();
    }

    static void saveAs(Activity activity, String name) {
        click(activity, R.id.btn_save);
        // The save button opens the name dialog, and confirm fills in the name and presses OK.
        confirm(R.id.edt_text_comp_name, name);
    }
}
