/*
 * Lists every saved record from DatabaseHandler through a RecordsAdapter, with buttons to clear
 * the table and to export it. Export first shows a progress dialog and runs StartupRunnable half a
 * second later. When a permission result arrives with every request granted,
 * onRequestPermissionsResult calls exportToExcel. That method reads the table afresh and writes
 * one spreadsheet row per record.
 */
package com.welbenor.concretecalculator;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.calc.screens.DialogButtonListener2;
import app.calc.screens.RecordsAdapter;
import app.calc.screens.StartupRunnable;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Lists the saved records; they can be deleted one by one or all at once, and exported to an
 * Excel file.
 */
public class db_RecordsActivity extends AppCompatActivity {
    /**
     * Public; the tests pass both fields back into onRequestPermissionsResult to replay a
     * permission answer.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public final int permissionRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.records);
        setContentView(R.layout.activity_records);
        ListView list = findViewById(R.id.records_list);
        list.setAdapter(new RecordsAdapter(this, this, new DatabaseHandler(this).Get_Contacts()));
        findViewById(R.id.btn_delete_all).setOnClickListener(v -> {
            // The positive button gets a null listener here and its real one only after show(),
            // because getButton returns null before the dialog is shown. A listener set directly
            // on the button view also stops the dialog from closing on its own.
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.delete_all_ask)
                    .setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogButtonListener2(this, dialog, 3));
        });
        findViewById(R.id.btn_export).setOnClickListener(v -> {
            ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.exporting));
            // The 500 ms delay lets the progress dialog appear before StartupRunnable runs; the
            // runnable is handed that dialog.
            new Handler().postDelayed(new StartupRunnable(this, dialog), 500);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        }
        // One denied entry cancels the export. An empty array passes the loop and exports.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        exportToExcel();
    }

    /**
     * Writes every record, one row each, to records.xls in the documents folder.
     */
    public void exportToExcel() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(dir, "records.xls");
        try {
            dir.mkdirs();
            // Any earlier records.xls at this path is written over.
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet(getString(R.string.records), 0);
            ArrayList<Contact> records = new DatabaseHandler(this).Get_Contacts();
            // The row index equals the list index and the column order is fixed. Column 1
            // therefore holds the record's imageid and column 9 its detay2.
            for (int row = 0; row < records.size(); row++) {
                Contact c = records.get(row);
                String[] cells = {c.getName(), c.getImageid(), c.getPhoneNumber(), c.getAsize(), c.getBsize(), c.getCsize(),
                        c.getDsize(), c.getEsize(), c.getDetay(), c.getDetay2(), c.getSonuc()};
                for (int column = 0; column < cells.length; column++) {
                    sheet.addCell(new Label(column, row, cells[column]));
                }
            }
            workbook.write();
            // write() must come before close(); the cells reach the file only on write.
            workbook.close();
            Toast.makeText(this, getString(R.string.exported, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException | WriteException e) {
            // Any I/O or jxl write failure shows the general error toast instead of the path.
            Toast.makeText(this, R.string.genel_hata, Toast.LENGTH_LONG).show();
        }
    }
}
