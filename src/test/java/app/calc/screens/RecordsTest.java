/*
 * Fills the records table through the real calculator screens, then opens db_RecordsActivity to
 * check the list. It covers the rows, deleting one record and all of them, the picture for each
 * volume shape, and the Excel export with and without storage permission. Rows come back in the
 * order they were saved, and the counts show each test starting from an empty table.
 */
package app.calc.screens;

import static app.calc.screens.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welbenor.concretecalculator.DatabaseHandler;
import com.welbenor.concretecalculator.MainActivity;
import com.welbenor.concretecalculator.R;
import com.welbenor.concretecalculator.db_RecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Builds the records screen through resume and idles before its list is read.
     */
    private static db_RecordsActivity records() {
        db_RecordsActivity activity = Robolectric.buildActivity(db_RecordsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View row(db_RecordsActivity activity, int position) {
        ListView list = activity.findViewById(R.id.records_list);
        // Asks the adapter for a fresh view with no convertView, so the result does not depend on
        // which rows the ListView has laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean shows(View row, int drawable) {
        ImageView image = row.findViewById(R.id.imageshow);
        // Drawables are compared by constant state because each getDrawable call returns a new
        // object.
        return image.getDrawable().getConstantState().equals(row.getContext().getDrawable(drawable).getConstantState());
    }

    /** Presses export and waits out the progress dialog. */
    private static void export(db_RecordsActivity activity) {
        click(activity, R.id.btn_export);
        // One second covers the 500 ms delay that db_RecordsActivity puts before the export runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static File exported() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "records.xls");
    }

    @Test
    public void savedResultsAreListedAndDeleted() {
        saveAs(VolumeScreenTest.slab(), "Slab A");
        saveAs(MixScreenTest.mix(), "Mix B");
        saveAs(SteelScreenTest.steel(), "Steel C");
        db_RecordsActivity r = records();
        ListAdapter adapter = ((ListView) r.findViewById(R.id.records_list)).getAdapter();
        assertEquals(3, adapter.getCount());
        View mix = row(r, 1);
        // Each calculator's record shows its own picture: slab, mix and rebar.
        assertTrue(shows(row(r, 0), R.drawable.slab_shape));
        assertTrue(shows(mix, R.drawable.mixdbicn));
        assertTrue(shows(row(r, 2), R.drawable.rebar_img));
        assertEquals("Mix B", ((TextView) mix.findViewById(R.id.user_img_txt)).getText().toString());
        assertEquals(r.getString(R.string.cement), ((TextView) mix.findViewById(R.id.line0_txt)).getText().toString());
        assertEquals(r.getString(R.string.weight), ((TextView) row(r, 2).findViewById(R.id.line1_txt)).getText().toString());

        // The delete button removes the row from both the adapter and the table, and the later
        // rows move up.
        mix.findViewById(R.id.btn_delete).performClick();
        assertEquals(2, adapter.getCount());
        assertEquals(2, new DatabaseHandler(r).Get_Contacts().size());
        assertEquals("Steel C", ((TextView) row(r, 1).findViewById(R.id.user_img_txt)).getText().toString());
    }

    @Test
    public void aReusedRowShowsAllItsLines() {
        MainActivity steel = SteelScreenTest.steel();
        // The steel record made with bayan and a weight per metre hides line1layout in its row.
        click(steel, R.id.bayan);
        type(steel, R.id.u_l_agirlik, "6.17");
        click(steel, R.id.btnbch);
        saveAs(steel, "Steel length");
        saveAs(VolumeScreenTest.slab(), "Slab A");
        db_RecordsActivity r = records();
        ListView list = r.findViewById(R.id.records_list);
        // getChildAt reads the laid-out view rather than a fresh one, so the same view object can
        // be reused after the delete.
        View steelRow = list.getChildAt(0);
        assertEquals(View.GONE, steelRow.findViewById(R.id.line1layout).getVisibility());
        steelRow.findViewById(R.id.btn_delete).performClick();
        idle();
        View slab = list.getChildAt(0);
        assertEquals("the slab takes the deleted row's view", steelRow, slab);
        assertEquals("Slab A", ((TextView) slab.findViewById(R.id.user_img_txt)).getText().toString());
        for (int line : new int[]{R.id.line1layout, R.id.line2layout, R.id.line3layout}) {
            // The reused view must show every line again, so the adapter has to undo the GONE left
            // by the steel record.
            assertEquals(View.VISIBLE, slab.findViewById(line).getVisibility());
        }
    }

    @Test
    public void eachVolumeShapeHasItsPicture() {
        // Each entry holds the s_compound position, the radio button and the expected picture.
        // Position 0 with r1, r2 and r4 gives the footing pictures; position 2 with r1 and r2
        // gives the column pictures.
        int[][] shapes = {{0, R.id.r1, R.drawable.footing_shape_1}, {0, R.id.r2, R.drawable.footing_shape_2},
                {0, R.id.r4, R.drawable.footing_shape_4}, {2, R.id.r1, R.drawable.column_shape},
                {2, R.id.r2, R.drawable.scolumn_shape}};
        for (int[] shape : shapes) {
            // A fresh activity is used per shape, each saved as a separate record in array order.
            com.welbenor.concretecalculator.MainActivity a = launch();
            pick(a, R.id.s_compound, shape[0]);
            click(a, shape[1]);
            type(a, R.id.u_a_line, "1");
            type(a, R.id.u_b_line, "1");
            type(a, R.id.u_c_line, "1");
            click(a, R.id.btnbch);
            saveAs(a, "shape");
        }
        db_RecordsActivity r = records();
        for (int i = 0; i < shapes.length; i++) {
            assertTrue("row " + i, shows(row(r, i), shapes[i][2]));
        }
    }

    @Test
    public void exportWritesEveryRecord() throws Exception {
        saveAs(VolumeScreenTest.slab(), "Slab A");
        db_RecordsActivity r = records();
        // Both storage permissions are granted before export is pressed, so the file is written
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        export(r);
        Sheet sheet = Workbook.getWorkbook(exported()).getSheet(0);
        assertEquals(1, sheet.getRows());
        assertEquals("Slab A", sheet.getCell(1, 0).getContents());
        // Column 1 holds the name typed on saving and column 9 the slab's detay2, 0.60 m3,
        // matching the cell order in exportToExcel.
        assertEquals("0.60 " + r.getString(R.string.m3), sheet.getCell(9, 0).getContents());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(exported().getPath()));
    }

    @Test
    public void exportWaitsForPermission() throws Exception {
        db_RecordsActivity r = records();
        export(r);
        Dialog prompt = dialog();
        assertTrue(prompt.isShowing());
        assertFalse(exported().exists());
        // Without permission a prompt dialog shows first and no file is written. Its positive
        // button closes the prompt.
        prompt.findViewById(R.id.dialog_positive).performClick();
        assertFalse(prompt.isShowing());
        // The permission result is fed in by hand; one denied entry writes nothing.
        r.onRequestPermissionsResult(r.permissionRequestCode, r.permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(exported().exists());
        r.onRequestPermissionsResult(r.permissionRequestCode, r.permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With both permissions granted the file is written even from an empty table.
        assertEquals("an empty table exports no rows", 0, Workbook.getWorkbook(exported()).getSheet(0).getRows());
    }

    @Test
    public void deleteAllAsksFirst() {
        saveAs(VolumeScreenTest.slab(), "Slab A");
        db_RecordsActivity r = records();
        click(r, R.id.btn_delete_all);
        // Cancel leaves the table untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, new DatabaseHandler(r).Get_Contacts().size());
        click(r, R.id.btn_delete_all);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(0, new DatabaseHandler(r).Get_Contacts().size());
        // Confirming deletes every record, starts the records screen again and finishes this one.
        assertEquals(db_RecordsActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }
}
