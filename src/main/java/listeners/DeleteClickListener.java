package listeners;

import android.view.View;

import com.welbenor.concretecalculator.Contact;
import com.welbenor.concretecalculator.DatabaseHandler;

import app.calc.screens.RecordsAdapter;

/**
 * Delete button of a saved record: removes the record whose id is the button's tag from the table
 * and from the list shown.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final RecordsAdapter adapter;

    public DeleteClickListener(int mode, RecordsAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer record id; any other tag makes this cast throw.
        int id = (Integer) view.getTag();
        // The row leaves the table first, then the shown list.
        new DatabaseHandler(adapter.activity).Delete_Contact(id);
        for (Object item : adapter.items) {
            if (((Contact) item).getID() == id) {
                adapter.remove(item);
                // Only the first item with that id is removed. Returning at once keeps the loop
                // from going on over the changed list.
                return;
            }
        }
    }
}
