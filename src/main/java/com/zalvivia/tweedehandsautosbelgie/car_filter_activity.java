/*
 * Lets the user narrow a car search with spinners and shows one matching car. onCreate fills the
 * spinners from fixed lists: years 1960 to 2022, trim values 0.6 to 5.5, and text choices. It then
 * opens a Database and wires button_find. Each tap reads the current selections, builds one SQL
 * SELECT over car_db_metric, runs it through db.getCars and shows the fields of the car that
 * DatabaseArray returns. readRows copies a cursor into an eight-column array, and andClause turns
 * one spinner's value into an SQL condition.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class car_filter_activity extends Activity {

    private ArrayList<String> qq;
    ListView aa;
    private Database db;

    Spinner    sp_body_type,sp_year_from,sp_year_to,sp_trim,sp_trim2,sp_engine_type,sp_drive_wheels,sp_transmission;

    private Cursor cars;
    TextView tv_result_0,tv_result_1,tv_result_2,tv_result_3,tv_result_4,tv_result_5,tv_result_6;
    Button button_find;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_filter_layout);

        tv_result_0 = findViewById(R.id.tv_result_0);
        tv_result_1 = findViewById(R.id.tv_result_1);
        tv_result_2 = findViewById(R.id.tv_result_2);
        tv_result_3 = findViewById(R.id.tv_result_3);
        tv_result_4 = findViewById(R.id.tv_result_4);
        tv_result_5 = findViewById(R.id.tv_result_5);
        tv_result_6 = findViewById(R.id.tv_result_6);

        button_find = findViewById(R.id.button_find);

        // Holds 63 consecutive years: items22[0] is 1960 and items22[62] is 2022. Both year
        // spinners share this adapter.
        Integer[] items22 = new Integer[63];
        int inc_load_from = 1960;
        for (int i = 0; i < items22.length; ++i) { items22[i] = inc_load_from; inc_load_from++;}
        // items2 holds 50 trim values stepping by 0.1 from 0.6 up to 5.5.
        String[] items2 = new String[50]; double dd_trim = 0.6;for (int i = 0; i < items2.length; ++i) {
            // Rounding to two decimals before each store removes binary drift. 0.7 + 0.1 would
            // print as 0.7999999999999999, but Math.round(79.99...)/100 gives 0.8, and the next
            // step starts from that rounded value.
            dd_trim = (double)Math.round(dd_trim * 100) / 100; items2[i] = String.valueOf(dd_trim); dd_trim += 0.1;}
        String[] items3 = {"Diesel","Gasoline"};
        String[] items5 = {"All wheel drive (AWD)","Rear wheel drive","Front wheel drive", "full"};
        String[] items6 = {"Automatic","Manual","robot", "Continuously variable transmission (CVT)"};
        String[] items7 = {"Sedan","Hatchback","Cabriolet","Coupe","Roadster","Wagon","Pickup","hardtop","Minivan","Crossover"};

        // Every spinner gets a non-empty adapter, so getSelectedItem returns its first item (1960,
        // 0.6, Diesel and so on) until the user changes it. The toString calls in the click
        // handler therefore never meet null.
        ArrayAdapter<Integer> adapter22 = new ArrayAdapter<Integer>(getApplicationContext(), android.R.layout.simple_list_item_1, items22);
        adapter22.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_body_type = findViewById(R.id.sp_body_type);
        sp_year_from = findViewById(R.id.sp_year_from);sp_year_from.setAdapter(adapter22);
        sp_year_to   = findViewById(R.id.sp_year_to)  ;sp_year_to.setAdapter(adapter22);
        sp_trim              = findViewById(R.id.sp_trim);
        sp_trim2             = findViewById(R.id.sp_trim2);
        sp_engine_type       = findViewById(R.id.sp_engine_type);
        sp_drive_wheels      = findViewById(R.id.sp_drive_wheels);
        sp_transmission      = findViewById(R.id.sp_transmission);


        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items3);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_engine_type.setAdapter(adapter3);

        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items5);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_drive_wheels.setAdapter(adapter5);

        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items6);
        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_transmission.setAdapter(adapter6);

        ArrayAdapter<String> adapter7 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items7);
        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_body_type.setAdapter(adapter7);

        ArrayAdapter<String> adapter8 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items2);
        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim.setAdapter(adapter8);

        ArrayAdapter<String> adapter9 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items2);
        adapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim2.setAdapter(adapter9);

        // db is created once here and reused by every button_find tap.
        db = new Database(this);

        button_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text choices go in single quotes; years and trim values go in bare, as numbers.
                // SQL BETWEEN is inclusive, so choosing 2005 to 2010 matches a car whose year_from
                // or year_to lies in that range, for example year_from 2003 with year_to 2008. The
                // OR sits inside parentheses so it stays within the year test. trimm must lie
                // between the two trim spinners, for example BETWEEN 1.6 AND 2.0.
                String query = "SELECT * FROM car_db_metric WHERE body_type = '"
                        + sp_body_type.getSelectedItem().toString()
                        + "' AND engine_type = '"
                        + sp_engine_type.getSelectedItem().toString()
                        + "' AND drive_wheels = '"
                        + sp_drive_wheels.getSelectedItem().toString()
                        + "' AND transmission = '"
                        + sp_transmission.getSelectedItem().toString()
                        + "' AND (year_from BETWEEN "
                        + sp_year_from.getSelectedItem().toString()
                        + " AND "
                        +  sp_year_to.getSelectedItem().toString()
                        + " OR year_to BETWEEN "
                        + sp_year_from.getSelectedItem().toString()
                        + " AND "
                        +  sp_year_to.getSelectedItem().toString()
                        + ") AND (trimm BETWEEN "
                        + sp_trim.getSelectedItem().toString()
                        + " AND "
                        +  sp_trim2.getSelectedItem().toString() + ")";

                // Logs the full query under an empty tag so it can be checked in logcat.
                Log.i("",query);
                DatabaseArray databaseArray = new DatabaseArray(db.getCars(query));

                // Each text view shows one field, indices 0 to 6, of the one car that
                // getRandomizedCar picked.
                String[] car = databaseArray.getRandomizedCar();
                tv_result_0.setText(car[0]);
                tv_result_1.setText(car[1]);
                tv_result_2.setText(car[2]);
                tv_result_3.setText(car[3]);
                tv_result_4.setText(car[4]);
                tv_result_5.setText(car[5]);
                tv_result_6.setText(car[6]);

            }
        });

    }

    /**
     * Copies every row of cars into a new array of itemCnt rows by eight columns, in the order
     * id_trim, make, model, generation, year_from, year_to, series, trimm. Columns are looked up
     * by name, so their order in the table does not matter. With zero rows, moveToFirst fails and
     * an empty array comes back. Otherwise the cursor advances once per row up to getCount. The
     * cursor stays owned by the caller, and the method locks on the activity.
     */
    public synchronized String[][] readRows(Cursor cars) {

        int itemCnt = cars.getCount();
        String[][] carArray = new String[itemCnt][8];

        if (cars.moveToFirst())
        {
            for (int i = 0; i < itemCnt; i++)
            {
                carArray[i][0] = cars.getString(cars.getColumnIndex("id_trim"));
                carArray[i][1] = cars.getString(cars.getColumnIndex("make"));
                carArray[i][2] = cars.getString(cars.getColumnIndex("model"));
                carArray[i][3] = cars.getString(cars.getColumnIndex("generation"));
                carArray[i][4] = cars.getString(cars.getColumnIndex("year_from"));
                carArray[i][5] = cars.getString(cars.getColumnIndex("year_to"));
                carArray[i][6] = cars.getString(cars.getColumnIndex("series"));
                carArray[i][7] = cars.getString(cars.getColumnIndex("trimm"));
                cars.moveToNext();
            }
        }
        return carArray;
    }


    /**
     * Picks the condition by comparing the spinner reference against the fields. For example,
     * sp_engine_type set to Diesel gives " AND engine_type = Diesel". Any other spinner, including
     * the year spinners and sp_trim2, yields an empty string.
     */
    public String andClause(Spinner spinner) {
        if      (spinner==sp_body_type)         {return " AND body_type = "    + sp_body_type.getSelectedItem().toString();     }
        else if (spinner==sp_trim)              {return " AND trimm = "        + sp_trim.getSelectedItem().toString();          }
        else if (spinner==sp_engine_type)       {return " AND engine_type = "  + sp_engine_type.getSelectedItem().toString();   }
        else if (spinner==sp_drive_wheels)      {return " AND drive_wheels = " + sp_drive_wheels.getSelectedItem().toString();  }
        else if (spinner==sp_transmission)      {return " AND transmission = " + sp_transmission.getSelectedItem().toString();  }
        else                                    {return ""; }
    }


}
