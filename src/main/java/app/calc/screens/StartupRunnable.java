package app.calc.screens;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.widget.Button;

import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.db_RecordsActivity;

import java.util.concurrent.Callable;

/**
 * One Runnable for two jobs, chosen by which constructor ran: mode 0 for the records export, mode
 * 1 for the task callback.
 */
public final class StartupRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * Mode 0: owner is the records activity, payload the progress dialog to close.
     */
    public StartupRunnable(db_RecordsActivity activity, Dialog dialog) {
        this.mode = 0;
        this.owner = activity;
        this.payload = dialog;
    }

    /**
     * Mode 1: payload must be a Callable, since run casts it before calling.
     */
    public StartupRunnable(t2.b0_2 task, w3.i_2 host) {
        this.mode = 1;
        this.payload = task;
        this.owner = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // The progress dialog is closed first, so it is gone whether export runs or the
                // permission prompt appears.
                Dialog progressDialog = (Dialog) this.payload;
                progressDialog.dismiss();
                db_RecordsActivity activity = (db_RecordsActivity) this.owner;
                // Without storage permissions, explain and ask for them instead of exporting.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Both write and read storage access are required; missing either one shows
                    // the prompt.
                    if (w.e_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || w.e_2.a(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        Dialog dialog2 = new Dialog(activity);
                        Window window = dialog2.getWindow();
                        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                        // setContentView.
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.dialog_permission);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        Button button = (Button) window.findViewById(R.id.dialog_positive);
                        button.setText(R.string.ok);
                        // Action 0 of DialogButtonListener2 requests the permissions and closes
                        // this prompt.
                        button.setOnClickListener(new DialogButtonListener2(activity, dialog2, 0));
                        dialog2.show();
                        // Returning here skips the export; it does not retry after permission is
                        // granted.
                        return;
                    }
                }
                activity.exportToExcel();
                return;
            }
            // Any exception from the Callable is passed to the host instead of escaping run.
            default:
                try {
                    ((w3.o) ((Callable) this.payload).call()).b(w3.j_2.a, new e.z_2(this));
                } catch (Exception e) {
                    ((w3.i_2) this.owner).a.h(e);
                }
        }
    }
}
