/*
 * Closes the progress dialog it was given, then starts the records export on the activity or, when
 * storage access is missing, shows a permission dialog whose OK button asks for it through
 * DialogButtonListener2 with action 0. Owner and payload are held as plain objects and cast back
 * in run, so they must be the activity and dialog the constructor took.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.db_RecordsActivity;

/**
 * Runs the records export (mode 0) once the progress dialog has shown.
 */
public final class StartupRunnable implements Runnable {
    /**
     * Always 0, since the only constructor sets it; run does nothing for any other value.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public StartupRunnable(db_RecordsActivity activity, Dialog dialog) {
        this.mode = 0;
        this.owner = activity;
        this.payload = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Dialog progressDialog = (Dialog) this.payload;
                // Closed first, so it is gone whether the export runs or the permission dialog
                // appears.
                progressDialog.dismiss();
                db_RecordsActivity activity = (db_RecordsActivity) this.owner;
                // Without storage permissions, explain and ask for them instead of exporting.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Both write and read access must be granted, and missing either one shows the
                    // dialog; below API 23 permissions are granted at install, so the check is
                    // skipped.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        Dialog dialog2 = new Dialog(activity);
                        Window window = dialog2.getWindow();
                        // The title feature must be requested before setContentView.
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.setContentView(R.layout.dialog_permission);
                        // A transparent window background lets the layout's own drawing show
                        // without the default dialog frame.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        Button button = (Button) window.findViewById(R.id.dialog_positive);
                        button.setText(R.string.ok);
                        button.setOnClickListener(new DialogButtonListener2(activity, dialog2, 0));
                        dialog2.show();
                        // Returning here skips the export; the activity runs it once the permissions
                        // are granted.
                        return;
                    }
                }
                activity.exportToExcel();
                return;
            }
        }
    }
}
