/*
 * Stores saved calculations in a local SQLite table named contacts and reads them back by menu id.
 * insertEntry writes one row per call. searchByMenuId maps each column of a matching row, in
 * declared order, to a field of ContactEntry. Both methods open the database on each call and
 * close it on their normal path.
 */
package app.calc.screens;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public final class ContactsDbHelper extends SQLiteOpenHelper {
    /**
     * Shared across searches: each call clears it and returns this same list, so a list kept from
     * an earlier call changes when the next search runs.
     */
    public final ArrayList<ContactEntry> results;

    public ContactsDbHelper(Context context) {
        // Database file contactsManager at schema version 2; SQLiteOpenHelper calls onUpgrade when
        // an existing database has a lower version.
        super(context, "contactsManager", null, 2);
        this.results = new ArrayList<>();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Every column except the integer id is TEXT, so sizes and results are kept as strings;
        // this column order fixes the cursor indices read in searchByMenuId.
        database.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,menuid TEXT,name TEXT,imageid TEXT,phone_number TEXT,asize TEXT,bsize TEXT,csize TEXT,dsize TEXT,esize TEXT,detay TEXT,detay2 TEXT,sonuc TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrading from version 1 drops the table with all its rows before recreating it; a
        // database already at version 2 or above is left as is.
        if (oldVersion < 2) {
            database.execSQL("DROP TABLE IF EXISTS contacts");
            database.execSQL("CREATE TABLE contacts(id INTEGER PRIMARY KEY,menuid TEXT,name TEXT,imageid TEXT,phone_number TEXT,asize TEXT,bsize TEXT,csize TEXT,dsize TEXT,esize TEXT,detay TEXT,detay2 TEXT,sonuc TEXT)");
        }
    }

    public final void insertEntry(ContactEntry contactEntry) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // No id is put, so SQLite assigns the INTEGER PRIMARY KEY itself and each insert gets a
        // new row id.
        contentValues.put("name", contactEntry.name);
        contentValues.put("menuid", contactEntry.menuId);
        contentValues.put("imageid", contactEntry.imageId);
        contentValues.put("phone_number", contactEntry.phoneNumber);
        contentValues.put("asize", contactEntry.aSize);
        contentValues.put("bsize", contactEntry.bSize);
        contentValues.put("csize", contactEntry.cSize);
        contentValues.put("dsize", contactEntry.dSize);
        contentValues.put("esize", contactEntry.eSize);
        contentValues.put("detay", contactEntry.detail);
        contentValues.put("detay2", contactEntry.detail2);
        contentValues.put("sonuc", contactEntry.result);
        writableDatabase.insert("contacts", null, contentValues);
        // The database is closed after each insert; the next call reopens it through
        // getWritableDatabase.
        writableDatabase.close();
    }

    public final ArrayList<ContactEntry> searchByMenuId(String menuId) {
        try {
            this.results.clear();
            String query = "SELECT  * FROM contacts where menuid = ?";
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // Only rows whose menuid is exactly the argument match, so "1" does not match "11".
            Cursor cursor = writableDatabase.rawQuery(query, new String[]{menuId});
            if (cursor.moveToFirst()) {
                do {
                    ContactEntry contactEntry = new ContactEntry();
                    // The id comes back as text and is parsed to int. Indices 0 to 12 follow the
                    // CREATE TABLE column order because the query selects every column.
                    contactEntry.id = Integer.parseInt(cursor.getString(0));
                    contactEntry.menuId = cursor.getString(1);
                    contactEntry.name = cursor.getString(2);
                    contactEntry.imageId = cursor.getString(3);
                    contactEntry.phoneNumber = cursor.getString(4);
                    contactEntry.aSize = cursor.getString(5);
                    contactEntry.bSize = cursor.getString(6);
                    contactEntry.cSize = cursor.getString(7);
                    contactEntry.dSize = cursor.getString(8);
                    contactEntry.eSize = cursor.getString(9);
                    contactEntry.detail = cursor.getString(10);
                    contactEntry.detail2 = cursor.getString(11);
                    contactEntry.result = cursor.getString(12);
                    this.results.add(contactEntry);
                } while (cursor.moveToNext());
            }
            cursor.close();
            writableDatabase.close();
        } catch (Exception e) {
            Log.e("all_contact", "" + e);
        }
        return this.results;
    }
}
