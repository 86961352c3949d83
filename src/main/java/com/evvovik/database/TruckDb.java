/*
 * Stores favourite trucks in a local SQLite table, one row per favourite. DbHelper creates the
 * table the first time the database is opened. open must run before any query, toggle or delete,
 * because it sets the database handle they all use, and close releases it through the helper.
 * toggleFavourite checks for an existing row by id, then either inserts all five columns or calls
 * deleteFav. listFavioriteData returns a cursor over every row, which FetchFavorites reads.
 */
package com.evvovik.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TruckDb {


    private static final String DATABASE_NAME = "TruckTable_DB";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_TRUCK_TABLE = "TruckTable";

    /**
     * Null until open runs, and every data method dereferences it.
     */
    private SQLiteDatabase ourDatabase;

    /**
     * Column names shared with FetchFavorites, which reads the cursor by these names rather than
     * by position.
     */
    public static String FAVORITE_COLOUM_ID = "fav_id";
    public static String FAVORITE_COLOUM_NAME = "fav_name";
    public static String FAVORITE_COLOUM_ARABIC_NAME = "fav_arabic_name";
    public static String FAVORITE_COLOUM_IMAGE = "fav_image";
    public static String FAVORITE_COLOUM_CUSINE = "fav_cusine";

    private final Context ourContext;

    private DbHelper ourHelper;


    /**
     * Every column is not null, so each insert must supply all five values. There is no primary
     * key, so only the toggle check in toggleFavourite keeps fav_id unique.
     */
    private static final String TABLE_CREATE = "create table " + DATABASE_TRUCK_TABLE + "("
            + FAVORITE_COLOUM_ID + " text not null,"
            + FAVORITE_COLOUM_CUSINE + " text not null,"
            + FAVORITE_COLOUM_ARABIC_NAME + " text not null,"
            + FAVORITE_COLOUM_NAME + " text not null,"
            + FAVORITE_COLOUM_IMAGE + " text not null" + ");";


    /**
     * Only keeps the context; no database is touched until open.
     */
    public TruckDb(Context c) {

        ourContext = c;
    }


    /**
     * SQLiteOpenHelper calls onCreate the first time the file is opened, and onUpgrade when
     * DATABASE_VERSION is higher than the version stored in the file.
     */
    private static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only a target version of 2 alters the table. A new install gets the Arabic name
            // column from TABLE_CREATE through onCreate.
            if (newVersion == 2) {
                Log.d("alter called", "yesss");
                db.execSQL("ALTER TABLE " + DATABASE_TRUCK_TABLE + " ADD COLUMN " + FAVORITE_COLOUM_ARABIC_NAME + " TEXT NOT NULL default \"\"");

            }
        }
    }

    /**
     * Creates a new helper on each call and opens the database for writing, creating the table on
     * first use; it returns this so calls can chain as new TruckDb(c).open().
     */
    public TruckDb open() throws SQLException {
        ourHelper = new DbHelper(ourContext);
        ourDatabase = ourHelper.getWritableDatabase();
        return this;

    }

    /**
     * Throws a NullPointerException if open was never called, since the helper is only created
     * there.
     */
    public void close() {
        ourHelper.close();
    }


    // Toggles a favourite: adds it if absent, removes it otherwise.
    public void toggleFavourite(String id, String image, String name, String cusine, String arabicName) {



        String selectQuery = "SELECT * FROM " + DATABASE_TRUCK_TABLE + " WHERE " + FAVORITE_COLOUM_ID + " = ? ";
        // A null id becomes the text "null" here, and the insert below then breaks the not null
        // rule; SQLiteDatabase.insert reports that by returning -1 rather than throwing.
        Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        // Only the count is needed, so the cursor is closed at once. Any count of 1 or more leads
        // to removal, so a second call with the same id undoes the first.
        int count = cursor.getCount();
        cursor.close();

        if (count == 0) {

            Log.d("DBB", "Going to add");

            ContentValues cv = new ContentValues();
            cv.put(FAVORITE_COLOUM_ID, id);
            cv.put(FAVORITE_COLOUM_IMAGE, image);
            cv.put(FAVORITE_COLOUM_NAME, name);
            cv.put(FAVORITE_COLOUM_ARABIC_NAME, arabicName);
            cv.put(FAVORITE_COLOUM_CUSINE, cusine);
            ourDatabase.insert(DATABASE_TRUCK_TABLE, null, cv);
        } else {

            deleteFav(id);

        }

    }

    /**
     * Returns an open cursor over all columns of every row; the caller must close it, and it is
     * only usable while this TruckDb is open.
     */
    public Cursor listFavioriteData() {
        String selectQuery = "SELECT * FROM " + DATABASE_TRUCK_TABLE + " ";
        return ourDatabase.rawQuery(selectQuery, null);
    }

    public void deleteFav(String id) {
        Log.d("DBB", "Going to Remove");

        // Removes every row whose fav_id matches.
        ourDatabase.delete(DATABASE_TRUCK_TABLE, FAVORITE_COLOUM_ID + "=?", new String[]{id});

    }
}
