package common;

import android.widget.EditText;

/**
 * Reads the calculators' input fields; an empty or non-numeric field reads as 0.
 */
public final class InputUtils {
    private InputUtils() {
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty.
     */
    public static int lengthOf(EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int getIntValue(EditText field) {
        // Truncates toward zero: "2.9" gives 2.
        return (int) getDoubleValue(field);
    }

    public static double getDoubleValue(EditText field) {
        try {
            // Only a dot is taken as the decimal sign, so "1,5" reads as 0.
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
