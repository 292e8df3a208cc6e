/*
 * Runs a car search screen. Spinners for body type, engine, drive wheels, transmission, a year
 * range and a trim range feed an SQL filter over car_db_metric when the find button is pressed.
 * One random matching row fills seven result text views, and the button label changes depending on
 * whether a match was found. A second button opens WebViewActivity with a web search built from
 * the first two result fields. Views and the Database are set up in onViewCreated, so both click
 * handlers depend on that having run first.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentSearch extends Fragment {

    ImageView imageView;
    View result_layout;
    ScrollView layy;
    Button button_find,button3;
    TextView tv_result_0,tv_result_1,tv_result_2,tv_result_3,tv_result_4,tv_result_5,tv_result_6;
    Spinner sp_year_from,sp_year_to,sp_engine_type,sp_drive_wheels,sp_transmission, sp_body_type,sp_trim, sp_trim2;
    private ArrayList<String> qq;
    ListView aa;
    private int page;
    private String title;
    private Database db;
    private Cursor cars;
    /**
     * Puts page and title into the argument bundle under someInt and someTitle, and onCreate reads
     * them back from there.
     */
    public static FragmentSearch newInstance(int page, String title) {
        FragmentSearch fragmentFirst = new FragmentSearch();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This expects arguments to have been set, as newInstance does. Without them,
        // getArguments() returns null and this line throws. page falls back to 0 when the key is
        // missing.
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // false keeps the view detached from container, because the fragment framework attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_search, container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imageView);



        imageView.setClipToOutline(true);
        layy=view.findViewById(R.id.layy);
        button3 = view.findViewById(R.id.button3);
        tv_result_0=view.findViewById(R.id.tv_result_0);
        tv_result_1=view.findViewById(R.id.tv_result_1);
        tv_result_2=view.findViewById(R.id.tv_result_2);
        tv_result_3=view.findViewById(R.id.tv_result_3);
        tv_result_4=view.findViewById(R.id.tv_result_4);
        tv_result_5=view.findViewById(R.id.tv_result_5);
        tv_result_6=view.findViewById(R.id.tv_result_6);
        // getResources().getFont needs API 26 (O), so older devices keep the default typeface.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Typeface typeface =getResources().getFont(R.font.jost);
            tv_result_0.setTypeface(typeface);
            tv_result_1.setTypeface(typeface);
            tv_result_2.setTypeface(typeface);
            tv_result_3.setTypeface(typeface);
            tv_result_4.setTypeface(typeface);
            tv_result_6.setTypeface(typeface);
            tv_result_5.setTypeface(typeface);
        }



        button_find = view.findViewById(R.id.button_find);
        sp_body_type = view.findViewById(R.id.sp_body_type);
        sp_year_from = view.findViewById(R.id.sp_year_from);
        sp_year_to = view.findViewById(R.id.sp_year_to);
        sp_trim = view.findViewById(R.id.sp_trim);
        sp_trim2 = view.findViewById(R.id.sp_trim2);
        result_layout = view.findViewById(R.id.result_layout);
        sp_engine_type = view.findViewById(R.id.sp_engine_type);
        sp_drive_wheels = view.findViewById(R.id.sp_drive_wheels);
        sp_transmission = view.findViewById(R.id.sp_transmission);
        // Holds 63 years starting at 1960, so the range is 1960 to 1960 + 62 = 2022. Both year
        // spinners share this list.
        Integer[] years_list = new Integer[63];
        int beginning_of_years = 1960;
        for(int i = 0; i < years_list.length; i++){
            years_list[i] = beginning_of_years;
            beginning_of_years++;
        }
        // Holds 50 trim values from 0.6 to 0.6 + 49 × 0.1 = 5.5, stored as text such as "0.6" and
        // "1.0".
        String[] trim = new String[50];
        double fahd = 0.60;
        // Round each step to two decimals to avoid accumulating floating point drift
        for (int i=0; i < trim.length; i++){
            // For example, 0.7 + 0.10 gives 0.7999999999999999. Rounding turns that into 80 / 100
            // = 0.8 before the value is stored.
            fahd=Math.round(fahd * 100d) / 100d;
            trim[i]= String.valueOf(fahd);
            fahd = fahd + 0.10;
        }


        // These labels go into the query word for word, so each must match the stored column
        // values exactly, including lower-case entries such as robot and hardtop.
        String[] engine_type_list = new String[]{"Diesel", "Gasoline"};
        String[] drive_wheels_list = new String[]{"All wheel drive (AWD)", "Rear wheel drive", "Front wheel drive", "full"};
        String[] transmission_list = new String[]{"Automatic", "Manual", "robot", "Continuously variable transmission (CVT)"};
        String[] body_type_list = new String[]{"Sedan", "Hatchback", "Cabriolet", "Coupe", "Roadster", "Wagon", "Pickup", "hardtop", "Minivan", "Crossover"};

        // simple_list_item_1 draws the closed spinner, and simple_spinner_dropdown_item draws the
        // open list. This single adapter instance backs both year spinners.
        ArrayAdapter yearsListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,years_list);
        yearsListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year_from.setAdapter(yearsListAdapter);
        sp_year_to.setAdapter(yearsListAdapter);

        ArrayAdapter engineTypeListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,engine_type_list);
        engineTypeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_engine_type.setAdapter(engineTypeListAdapter);

        ArrayAdapter driveWheelsListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,drive_wheels_list);
        driveWheelsListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_drive_wheels.setAdapter(driveWheelsListAdapter);

        ArrayAdapter transmissionListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, transmission_list);
        transmissionListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_transmission.setAdapter(transmissionListAdapter);

        ArrayAdapter bodyTypeListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, body_type_list);
        bodyTypeListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_body_type.setAdapter(bodyTypeListAdapter);

        ArrayAdapter trimListAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,trim);
        trimListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim.setAdapter(trimListAdapter);

        ArrayAdapter trimListAdapter2 = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1,trim);

        trimListAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim2.setAdapter(trimListAdapter2);

        // Created once per view and reused by every press of the find button.
        db = new Database(getContext());

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query puts the make and model from result fields 0 and 1 in front of a fixed
                // list of site filters joined with OR. The second argument, make and model
                // separated by a space, becomes the name extra.
                goToUrl(" https://www.google.com/search?q="+tv_result_0.getText().toString()+"+"+tv_result_1.getText().toString()+"+site:2dehands.be+OR+site:Autoscout24.be/nl+OR+site:Autogids.be/tweedehands+OR+site:Gocar.be/nl+OR+site:Belgiemobiel.be+OR+site:Vroom.be/nl/tweedehands-autos+OR+site:Autolive.be/nl+OR+site:Myway.be/nl+OR+site:Cardoen.be/nl+OR+site:Autohero.com/nl-be+OR+site:Leparking.be/tweedehands-auto+OR+site:B2cars.be/nl", tv_result_0.getText().toString()+" "+tv_result_1.getText().toString());
            }
        });

        button_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps rows whose four text columns equal the selected labels, whose year_from or
                // year_to falls inside the chosen year range, and whose trimm lies between the two
                // trim choices. For example, with 2005 to 2010, a row with 2003 and 2007 matches
                // through year_to. BETWEEN needs low ≤ high, so a from-year later than the to-year
                // matches nothing.
                String sql = "SELECT * FROM car_db_metric " +
                        "WHERE body_type = '" + sp_body_type.getSelectedItem().toString() + "'" +
                        " AND engine_type = '" + sp_engine_type.getSelectedItem().toString() + "'" +
                        " AND drive_wheels = '" + sp_drive_wheels.getSelectedItem().toString() + "'" +
                        " AND transmission = '" + sp_transmission.getSelectedItem().toString() + "'" +
                        " AND (year_from BETWEEN " + sp_year_from.getSelectedItem().toString() + " AND " + sp_year_to.getSelectedItem().toString() + "" +
                        " OR year_to BETWEEN " + sp_year_from.getSelectedItem().toString() + " AND " + sp_year_to.getSelectedItem().toString() + ")" +
                        " AND (trimm BETWEEN " + sp_trim.getSelectedItem().toString() + " AND " + sp_trim2.getSelectedItem().toString() + ")";

                Log.i("", sql);
                // DatabaseArray copies the rows from the cursor and closes it, then
                // getRandomizedCar picks one row at random. With no matching rows, all seven
                // entries stay null.
                String[] answer = new DatabaseArray(db.getCars(sql)).getRandomizedCar();

                tv_result_0.setText(answer[0]);
                tv_result_1.setText(answer[1]);
                tv_result_2.setText(answer[2]);
                tv_result_3.setText(answer[3]);
                tv_result_4.setText(answer[4]);
                tv_result_5.setText(answer[5]);
                tv_result_6.setText(answer[6]);

                // A null model is shown as empty text, so this catches the no-match case and also
                // any row whose model is empty.
                if (tv_result_1.getText().toString().contentEquals("")){
                    button_find.setText(R.string.suggestcar);
                    tv_result_0.setText(R.string.notfound);
                    Toast.makeText(getContext(), R.string.nosuggestion, Toast.LENGTH_SHORT).show();
                }else{

                    button_find.setText(R.string.findanotherq);

                }

                // Scrolls to the bottom so the result area is in view after each search.
                layy.fullScroll(ScrollView.FOCUS_DOWN);
            }

        });

    }
    /**
     * Opens WebViewActivity and passes the search address and display label as the url and name
     * extras.
     */
    private void goToUrl (String url, String name) {
        Intent intent= new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("name",name);
        startActivity(intent);
    }
}
