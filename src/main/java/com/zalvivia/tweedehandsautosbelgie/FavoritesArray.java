/*
 * Copies every row of a favorites cursor into an eight-column string table. Slots 0 to 6 come from
 * the sifir through alti columns, and slot 7 holds the row's id. An empty cursor gives a
 * zero-length table. The cursor is not closed here.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.database.Cursor;
import android.util.Log;

public class FavoritesArray {
    int length;
    String[][] array;

    public FavoritesArray(Cursor cursor) {
        length = cursor.getCount();
        array = new String[length][8];

        // moveToFirst is false for an empty cursor, so the loop is skipped and the table keeps
        // length 0.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < length; i++) {
                Log.i("Length:", String.valueOf(length));
                array[i][7] = cursor.getString(cursor.getColumnIndex("id"));
                array[i][0] = cursor.getString(cursor.getColumnIndex("sifir"));
                array[i][1] = cursor.getString(cursor.getColumnIndex("bir"));
                array[i][2] = cursor.getString(cursor.getColumnIndex("iki"));
                array[i][3] = cursor.getString(cursor.getColumnIndex("uc"));
                array[i][4] = cursor.getString(cursor.getColumnIndex("dort"));
                array[i][5] = cursor.getString(cursor.getColumnIndex("bes"));
                array[i][6] = cursor.getString(cursor.getColumnIndex("alti"));
                cursor.moveToNext();
            }
        }
    }

    }
