/*
 * Dialog button handler that sets the flag named by host.promptDoneKey to true, dismisses the
 * dialog, and starts host.intent from the stored context.
 */
package app.calc.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {
    public final ReviewPromptHelper host;
    public final SharedPreferences.Editor editor;
    public final Context context;

     public StartActivityClickListener(final ReviewPromptHelper host, final SharedPreferences.Editor editor, final Context context) {
        this.host = host;
        this.editor = editor;
        this.context = context;
    }

    @Override
     public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.editor != null) {
            this.editor.putBoolean(host.promptDoneKey, true);
            this.editor.apply();
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // The intent is read from host at click time, and the activity starts even when the editor
        // or dialog was null.
        Intent intent = host.intent;
        context.startActivity(intent);
    }
}
