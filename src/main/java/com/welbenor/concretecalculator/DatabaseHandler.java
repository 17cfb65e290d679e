/*
 * Stores Contact records in one SQLite table through SQLiteOpenHelper and offers insert,
 * single-row read, full or menu-filtered listing, update, single and full delete, and a row count.
 * Each method opens the database itself, and most close it before returning. Reads map cursor
 * columns 0 to 12 by position onto Contact, so they depend on the column order written in
 * onCreate. Both listing methods share one ArrayList field: each call clears it, refills it and
 * returns that same instance, so a list obtained earlier changes on the next listing call.
 */
package com.welbenor.concretecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "contactsManager";

    // Contacts table name
    private static final String TABLE_DEPOSIT = "contacts";

    /**
     * Column names; the table is created with name before imageid, so cursor index 2 is name and 3
     * is imageid, unlike the order of these constants.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_MENU_ID = "menuid";
    private static final String KEY_IMAGEID = "imageid";
    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "phone_number";
    private static final String KEY_ASIZE = "asize";
    private static final String KEY_BSIZE = "bsize";
    private static final String KEY_CSIZE = "csize";
    private static final String KEY_DSIZE = "dsize";
    private static final String KEY_ESIZE = "esize";
    private static final String KEY_DETAY = "detay";
    private static final String KEY_DETAY2 = "detay2";
    private static final String KEY_SONUC = "sonuc";

    /**
     * Returned by Get_Contacts and Get_Contacts_sp as their result instead of a fresh list per
     * call.
     */
    private final ArrayList<Contact> contact_list = new ArrayList<Contact>();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite fills it with a new row id when an insert omits
        // it; every other column is TEXT, matching Contact's string fields.
        String CREATE_DEPOSIT_TABLE = "CREATE TABLE " + TABLE_DEPOSIT + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_MENU_ID + " TEXT," + KEY_NAME + " TEXT," + KEY_IMAGEID + " TEXT," + KEY_PH_NO + " TEXT," + KEY_ASIZE + " TEXT," + KEY_BSIZE + " TEXT," + KEY_CSIZE + " TEXT," + KEY_DSIZE + " TEXT," + KEY_ESIZE + " TEXT," + KEY_DETAY + " TEXT," + KEY_DETAY2 + " TEXT," + KEY_SONUC + " TEXT" + ")";
        db.execSQL(CREATE_DEPOSIT_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A database created at version 1 is dropped and rebuilt empty when opened at version 2,
        // so none of its rows are carried over.
        if (oldVersion < 2) {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEPOSIT);
            // Create tables again
            onCreate(db);
        }
    }

    public void Add_Contact(Contact vt) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        // The id column is left out so the database assigns it; the caller's Contact keeps _id 0.
        values.put(KEY_NAME, vt.getName()); // Contact Name
        values.put(KEY_MENU_ID, vt.getMenuid());
        values.put(KEY_IMAGEID, vt.getImageid());
        values.put(KEY_PH_NO, vt.getPhoneNumber()); // Contact Phone
        values.put(KEY_ASIZE, vt.getAsize());
        values.put(KEY_BSIZE, vt.getBsize());
        values.put(KEY_CSIZE, vt.getCsize());
        values.put(KEY_DSIZE, vt.getDsize());
        values.put(KEY_ESIZE, vt.getEsize());
        values.put(KEY_DETAY, vt.getDetay());
        values.put(KEY_DETAY2, vt.getDetay2());
        values.put(KEY_SONUC, vt.getSonuc());
        // Inserting Row
        db.insert(TABLE_DEPOSIT, null, values);
        db.close(); // Closing database connection
    }

    // Getting single contact
    Contact Get_Contact(int id) {

        // Expects a row with the given id; the cursor is moved to its first row and columns 0 to
        // 12 are read in table order, with column 0 parsed from text to int.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_DEPOSIT, new String[]{KEY_ID, KEY_MENU_ID, KEY_NAME, KEY_IMAGEID, KEY_PH_NO, KEY_ASIZE, KEY_BSIZE, KEY_CSIZE, KEY_DSIZE, KEY_ESIZE, KEY_DETAY, KEY_DETAY2, KEY_SONUC}, KEY_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Contact contact = new Contact(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12));

        cursor.close();
        db.close();

        return contact;
    }

    public ArrayList<Contact> Get_Contacts() {
        try {
            // Clearing first keeps rows from a previous call out of this result.
            contact_list.clear();
            SQLiteDatabase db = this.getWritableDatabase();
            // SELECT * returns columns in CREATE TABLE order, which the index reads below rely on;
            // for example, index 1 is menuid and index 12 is sonuc.
            String selectQuery = "SELECT  * FROM " + TABLE_DEPOSIT;
            Cursor cursor = db.rawQuery(selectQuery, null);

            // moveToFirst is false on an empty table, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    Contact contact = new Contact();
                    contact.setID(Integer.parseInt(cursor.getString(0)));
                    contact.setMenuid(cursor.getString(1));
                    contact.setName(cursor.getString(2));
                    contact.setImageid(cursor.getString(3));
                    contact.setPhoneNumber(cursor.getString(4));
                    contact.setAsize(cursor.getString(5));
                    contact.setBsize(cursor.getString(6));
                    contact.setCsize(cursor.getString(7));
                    contact.setDsize(cursor.getString(8));
                    contact.setEsize(cursor.getString(9));
                    contact.setDetay(cursor.getString(10));
                    contact.setDetay2(cursor.getString(11));
                    contact.setSonuc(cursor.getString(12));
                    contact_list.add(contact);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            return contact_list;
        } catch (Exception e) {
            Log.e("all_contact", "" + e);
        }
        return contact_list;
    }

    /**
     * Exact match on menuid; for example, "2" does not match "12" or "21".
     */
    public ArrayList<Contact> Get_Contacts_sp(String sp) {
        try {
            // This is the same shared list as in Get_Contacts, so an earlier unfiltered result is
            // replaced by this filtered one.
            contact_list.clear();
            // The menu id is bound as an argument rather than joined into the SQL text.
            String selectQuery = "SELECT  * FROM " + TABLE_DEPOSIT + " where menuid = ?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{sp});

            // Columns are mapped exactly as in Get_Contacts; a menu id with no rows yields an
            // empty list.
            if (cursor.moveToFirst()) {
                do {
                    Contact contact = new Contact();
                    contact.setID(Integer.parseInt(cursor.getString(0)));
                    contact.setMenuid(cursor.getString(1));
                    contact.setName(cursor.getString(2));
                    contact.setImageid(cursor.getString(3));
                    contact.setPhoneNumber(cursor.getString(4));
                    contact.setAsize(cursor.getString(5));
                    contact.setBsize(cursor.getString(6));
                    contact.setCsize(cursor.getString(7));
                    contact.setDsize(cursor.getString(8));
                    contact.setEsize(cursor.getString(9));
                    contact.setDetay(cursor.getString(10));
                    contact.setDetay2(cursor.getString(11));
                    contact.setSonuc(cursor.getString(12));
                    contact_list.add(contact);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            return contact_list;
        } catch (Exception e) {
            Log.e("all_contact", "" + e);
        }
        return contact_list;
    }

    /**
     * Rewrites every non-id column of the row whose id equals contact.getID() and returns the
     * number of rows changed: 1 when found and 0 when not, for example for a Contact built without
     * an id, whose id is 0.
     */
    public int Update_Contact(Contact contact) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MENU_ID, contact.getMenuid());
        values.put(KEY_NAME, contact.getName());
        values.put(KEY_IMAGEID, contact.getImageid());
        values.put(KEY_PH_NO, contact.getPhoneNumber());
        values.put(KEY_ASIZE, contact.getAsize());
        values.put(KEY_BSIZE, contact.getBsize());
        values.put(KEY_CSIZE, contact.getCsize());
        values.put(KEY_DSIZE, contact.getDsize());
        values.put(KEY_ESIZE, contact.getEsize());
        values.put(KEY_DETAY, contact.getDetay());
        values.put(KEY_DETAY2, contact.getDetay2());
        values.put(KEY_SONUC, contact.getSonuc());

        // updating row
        return db.update(TABLE_DEPOSIT, values, KEY_ID + " = ?", new String[]{String.valueOf(contact.getID())});
    }

    // Deleting single contact
    public void Delete_Contact(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes at most one row because id is the primary key; an unknown id deletes nothing and
        // raises no error.
        db.delete(TABLE_DEPOSIT, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        db.close();

    }

    public void kitapSil() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row but keeps the table.
        db.delete(TABLE_DEPOSIT, null, null);
        db.close();
    }

    public int Get_Total_Contacts() {
        String countQuery = "SELECT  * FROM " + TABLE_DEPOSIT;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts by loading all rows and asking the cursor for its size; an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
