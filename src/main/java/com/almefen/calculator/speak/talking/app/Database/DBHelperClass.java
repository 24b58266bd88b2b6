/*
 * Stores each finished calculation as one row of four text columns in a local SQLite table, and
 * can read all rows, delete one row or clear the table. Callers create a DBHelperClass and work
 * through its myhelper field. The SQLiteOpenHelper opens the file on the first getWritableDatabase
 * or getReadableDatabase call and runs onCreate at that point if the file is new.
 */
package com.almefen.calculator.speak.talking.app.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.almefen.calculator.speak.talking.app.model.HistoryModel;

import java.util.ArrayList;

/**
 * The calculation history: one table of saved calculations, reached through myhelper.
 */
public class DBHelperClass {
    public myDbHelper myhelper;

    public DBHelperClass(Context context) {
        myhelper = new myDbHelper(context);
    }

    public static class myDbHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "history.db";
        /**
         * Raising this number makes existing installs run onUpgrade instead of onCreate.
         */
        private static final int DATABASE_VERSION = 1;
        private static final String TABLE_NAME = "history";
        private static final String UID = "_id";
        private static final String CALCULATOR = "calculator";
        private static final String EXPRESSION = "expression";
        private static final String ANSWER = "answer";
        private static final String SPEAK = "speak";

        public myDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses a deleted id, so ordering by _id gives saving order.
            // Every other column is TEXT, so answers are stored exactly as they were displayed.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + UID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + CALCULATOR + " TEXT, " + EXPRESSION + " TEXT, " + ANSWER + " TEXT, " + SPEAK + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public long insertData(String calculator, String expression, String answer, String speak) {
            ContentValues values = new ContentValues();
            values.put(CALCULATOR, calculator);
            values.put(EXPRESSION, expression);
            values.put(ANSWER, answer);
            values.put(SPEAK, speak);
            // Returns the new row's _id, or -1 if SQLite rejects the insert.
            return getWritableDatabase().insert(TABLE_NAME, null, values);
        }

        public ArrayList<HistoryModel> getAllData() {
            ArrayList<HistoryModel> list = new ArrayList<>();
            // A null selection returns every row, oldest first. The column order here fixes the
            // indexes 0 to 4 read below.
            Cursor cursor = getReadableDatabase().query(TABLE_NAME,
                    new String[]{UID, CALCULATOR, EXPRESSION, ANSWER, SPEAK}, null, null, null, null, UID);
            while (cursor.moveToNext()) {
                list.add(new HistoryModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
            return list;
        }

        public int Delete(String id) {
            // The id is bound as a ? argument. Returns the number of matching rows, which is 0
            // when no row has that _id.
            return getWritableDatabase().delete(TABLE_NAME, UID + " = ?", new String[]{id});
        }

        public int allDelete() {
            // A null where clause deletes every row and returns how many there were.
            return getWritableDatabase().delete(TABLE_NAME, null, null);
        }
    }
}
