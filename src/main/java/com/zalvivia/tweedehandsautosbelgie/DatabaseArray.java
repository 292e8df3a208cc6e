package com.zalvivia.tweedehandsautosbelgie;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

/**
 * Copies query rows into memory. Row i of array holds make, model, generation, year_from, year_to,
 * series and trimm, and ids[i] holds that row's id_trim.
 */
public class DatabaseArray {
    int length;
    String[][] array, list;
    ArrayList<String> arrayList;
    int[] ids;
    String[] car;
    /**
     * Reads every row from the cursor's first position, then closes the cursor. An empty cursor
     * leaves both arrays at length 0. The cursor's columns must have the names used below.
     */
    public DatabaseArray(Cursor cursor) {

        length = cursor.getCount();
        array = new String[length][7];
        arrayList = new ArrayList<String>();
        ids = new int[length];

        if (cursor.moveToFirst()) {


            for (int i = 0; i < length; i++) {
                ids[i] = cursor.getInt(cursor.getColumnIndex("id_trim"));
                array[i][0] = cursor.getString(cursor.getColumnIndex("make"));
                array[i][1] = cursor.getString(cursor.getColumnIndex("model"));
                array[i][2] = cursor.getString(cursor.getColumnIndex("generation"));
                array[i][3] = cursor.getString(cursor.getColumnIndex("year_from"));
                array[i][4] = cursor.getString(cursor.getColumnIndex("year_to"));
                array[i][5] = cursor.getString(cursor.getColumnIndex("series"));
                array[i][6] = cursor.getString(cursor.getColumnIndex("trimm"));

                cursor.moveToNext();

            }
        }
        cursor.close();
         }

        public String[][] getAll() {
        return array;
        }

    public int[] getIds() {
        return ids;
    }
    /**
     * Returns a random row index in [0, length), not an id_trim value. With no rows it returns 0.
     * For 5 rows it returns 0 to 4.
     */
    public int getRandomId(){
        Random rn = new Random();
        Log.i("*length",String.valueOf(ids.length));

        int number = 0;
        if(ids.length>0){
            number = rn.nextInt(ids.length);
        }
           return number;
        }
    /**
     * Picks one random row and copies its seven fields into a new array. Callers always get a
     * 7-element array, which may hold only nulls.
     */
    public String[] getRandomizedCar() {
        car = new String[7];


        int randm = getRandomId();
        Log.i("*randm:",String.valueOf(randm));
        // With no rows the lookup fails and the car stays empty
        try {
            car[0] = array[randm][0];
            car[1] = array[randm][1];
            car[2] = array[randm][2];
            car[3] = array[randm][3];
            car[4] = array[randm][4];
            car[5] = array[randm][5];
            car[6] = array[randm][6];
        }catch (ArrayIndexOutOfBoundsException e){}


        Log.i("carmodel:",String.valueOf(car[1]) );

        return car;
    }
    /**
     * Copies each row's seven fields into list, indexed like array.
     */
    public String[][] getList() {
        list = new String[ids.length][7];

        for (int i = 0; i < ids.length; i++) {
            try {
            list[i][0] = array[i][0];
            list[i][1] = array[i][1];
            list[i][2] = array[i][2];
            list[i][3] = array[i][3];
            list[i][4] = array[i][4];
            list[i][5] = array[i][5];
            list[i][6] = array[i][6];
        }catch (ArrayIndexOutOfBoundsException e){}
        }

        return array;
    }
 }
