/*
 * Dialog button handler that stores the given timestamp plus one day under the key named by
 * host.nextPromptTimeKey, then dismisses the dialog. A null editor or null dialog just skips that
 * step.
 */
package app.calc.screens;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ReminderLaterListener implements DialogInterface.OnClickListener {
    public final ReviewPromptHelper host;
    public final SharedPreferences.Editor editor;
    public final long timestamp;

     public ReminderLaterListener(final ReviewPromptHelper host, final SharedPreferences.Editor editor, final long timestamp) {
        this.host = host;
        this.editor = editor;
        this.timestamp = timestamp;
    }

    @Override
     public final void onClick(DialogInterface dialogInterface, int i) {
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in int before widening to long.
        long oneDay = 1000 * 60 * 60 * 24;
        long dismissUntil = this.timestamp + oneDay;
        if (this.editor != null) {
            this.editor.putLong(host.nextPromptTimeKey, dismissUntil);
            this.editor.apply();
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
