/*
 * Carries out the button taps of the records screen's dialogs, where the action code given at
 * construction decides the effect. Action 0 asks the host activity for its permissions, action 3
 * wipes the contacts table and restarts the records screen, and any other code only closes the
 * dialog.
 */
package app.calc.screens;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.db_RecordsActivity;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final db_RecordsActivity activity;

    public DialogButtonListener2(db_RecordsActivity host, Dialog dialog, int action) {
        this.action = action;
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Uses the permission list and request code held by the activity, so the
                // activity's permission callback gets the result under that code.
                this.activity.requestPermissions(this.activity.permissions, this.activity.permissionRequestCode);
                this.dialog.dismiss();
                break;
            }
            case 3: {
                // Clears all saved records and reopens the records screen.
                SQLiteDatabase reader1 = new DatabaseHandler(this.activity.getApplicationContext()).getWritableDatabase();
                // A null where clause deletes every row of the table.
                reader1.delete("contacts", null, null);
                reader1.close();
                // A fresh instance, with this one finished, reloads the list from the now empty
                // table.
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), db_RecordsActivity.class));
                this.activity.finish();
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
            }
        }
    }
}
