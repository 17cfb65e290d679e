package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard around a calculation: shown when a field is missing, hidden after a result.
 */
public final class InputHelper {
    private InputHelper() {
    }

    public static void notifyMissingInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This is a toggle, so it hides the keyboard if it is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Throws when nothing has focus; callers ignore that.
     */
    public static void notifyCalculated(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs some view to have focus; getCurrentFocus gives null otherwise.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
