/*
 * Wraps a bundled SQLite database named data2.db, opened at version 1 through SQLiteAssetHelper,
 * and runs SQL strings that callers build themselves. The read methods return a live cursor that
 * the caller must close. The write methods run one statement on the writable handle and return
 * nothing.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Database extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "data2.db";

    public Database(Context context){
        // The null argument is the cursor factory, so the default cursor type is used.
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    /**
     * Returns the cursor from the raw SQL in sql. The builder query runs, but it does not affect
     * the returned cursor.
     */
    public Cursor getCars(String sql){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The projection pairs a constant 0, aliased as _id, with the model column.
        String []  sqrSelect = {"0 _id","model"  };
        String carTable = "car_db_metric";
        qb.setTables(carTable);
        qb.query(db,sqrSelect,null,null,null,null,null).close();
        Cursor c = db.rawQuery(sql, null);
        return c;
    }
    public Cursor getFavorites(String sql){
        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery(sql, null);

        return c;
    }
    /**
     * yaz and sil have identical bodies, so what each one changes depends only on the sql it
     * receives.
     */
    public void yaz (String sql) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
    }
    public void sil (String sql) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
    }

}
