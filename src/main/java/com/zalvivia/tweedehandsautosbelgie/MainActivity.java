/*
 * Builds the app's main screen, which switches among three panels: a list of used-car websites
 * opened in an in-app web view, a favorites list read from the local database, and a search form
 * whose spinner choices become an SQL query. A search picks one random matching car and hands it,
 * with every matching row, to CarActivity through the Intent kept in field i. That launch goes
 * through the interstitial flow: showInterstitial either shows a loaded ad, whose dismiss or
 * failure callback then starts i, or starts i at once, and both paths call loadAd to prepare the
 * next ad. onCreate also counts launches in shared preferences to decide when to ask for a rating.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Start text of the search query. Each optional filter added to it ends in ' AND ', and the
     * year and trim clauses close it.
     */
    String sorgu = "SELECT * FROM car_db_metric WHERE ";
    ImageView imageView ;

    ImageButton btn_menu_settings;
    Button menu_nutton_favs ;
    ListView lw_usedcars;
    FragmentPagerAdap adapterViewPager;
    Spinner sp_brand,sp_year_from,sp_year_to,sp_body_type,sp_engine_type,sp_drive_wheels,sp_transmission;
    Spinner sp_trim,sp_trim2;
    Button button_find,button3;
    /**
     * Intent for CarActivity, built by the find handler and started later by showInterstitial or
     * by an ad callback. Other methods declare their own local Intent named i, so they never
     * overwrite this one.
     */
    Intent i;
    private Database db;
    ListView aa;
    private Cursor cars;
    View result_layout;
    DatabaseArray databaseArray;
    private ArrayList<String> qq;

    LinearLayout layy;

    TextView tv_result_0,tv_result_1,tv_result_2,tv_result_3,tv_result_4,tv_result_5,tv_result_6;

    Button menu_nutton_usedcars,menu_nutton_suggest;

    final String Websites_list_text []   = {"2dehands.be" ,"Autoscout24.be/nl" ,"Autogids.be/tweedehands" ,"Gocar.be/nl" ,"Belgiemobiel.be" ,"Vroom.be/nl/tweedehands-autos" ,"Autolive.be/nl" ,"Myway.be/nl" ,"Cardoen.be/nl" ,"Autohero.com/nl-be" ,"Leparking.be/tweedehands-auto" ,"B2cars.be/nl"};

    /**
     * Must keep the same length and order as Websites_list_text. Both arrays hold 12 entries.
     */
    final Integer Websites_list_pic[]  = {R.drawable.eeeee,R.drawable.aaaaa,R.drawable.aaaaa,R.drawable.ggggg,R.drawable.bbbbb,R.drawable.vvvvv,R.drawable.aaaaa,R.drawable.mmmmm,R.drawable.ccccc,R.drawable.aaaaa,R.drawable.lllll,R.drawable.bbbbb};


    LinearLayout ll_favs;
    ListView lv_favs;

    /**
     * Holds the interstitial once loaded. Null means none is ready, which makes showInterstitial
     * open the car screen at once. It is set in onAdLoaded and cleared when the ad closes, fails
     * to show or fails to load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Ad unit passed to every interstitial load request in loadAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MyActivity";

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn_menu_settings = findViewById(R.id.btn_menu_settings);
        menu_nutton_favs = findViewById(R.id.btn_menu_favorites);
        layy = findViewById(R.id.layy);
        menu_nutton_usedcars = findViewById(R.id.menu_nutton_usedcars);
        menu_nutton_suggest = findViewById(R.id.menu_nutton_suggest);

        lv_favs = findViewById(R.id.lww_favs);
        ll_favs = findViewById(R.id.ll_favs);

        lw_usedcars = findViewById(R.id.lww_usedcars);

        ViewPager vpPager = findViewById(R.id.vpPager);
        adapterViewPager = new FragmentPagerAdap(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);



        // Preferences are stored under the package name in private mode. Both "startCount"
        // and "rated" live here.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
        // The default of 2 makes the first launch store 3 and the second store 4, so the first
        // prompt comes on the second launch and then on the 6th, 10th and so on.
        int startCount  = prefs.getInt("startCount", 2);
        boolean rated  = prefs.getBoolean("rated", false);
        SharedPreferences.Editor editor = prefs.edit();
        startCount++;
        editor.putInt("startCount", startCount);
        // commit writes synchronously, so the new count is saved before the dialog can appear or
        // the activity can be closed.
        editor.commit();
        // Ask for a rating every fourth start until the user has answered
        if(startCount % 4 == 0) {
            // Once rated is true the count still grows, but no dialog is shown again.
            if(!rated) {

                // The dialog is not cancelable, so the user must pick one of the three buttons.
                // 'Niet nu' only closes it and leaves rated false, so the prompt returns four
                // launches later. 'Ja' and 'Nooit' both store rated true.
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage("Als je de app leuk vindt,\nWil je het beoordelen?")
                        .setCancelable(false)
                        .setPositiveButton("Niet nu",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setNeutralButton("Ja",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            // Opens the store listing through a market URI. If no
                                            // app handles it, the exception is ignored and rated
                                            // is still stored, so the user is not asked again.
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=com.zalvivia.tweedehandsautosbelgie")));
                                        } catch (ActivityNotFoundException e) {}
                                        // Reuses the editor captured from onCreate to write the
                                        // rated flag.
                                        editor.putBoolean("rated", true);
                                        editor.commit();
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("Nooit",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        editor.putBoolean("rated", true);
                                        editor.commit();
                                        dialog.cancel();
                                    }
                                }).show();

            }

        }


        menu_nutton_usedcars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuButtonMethod(v);

                // Each menu button shows one of the three panels and hides the other two. This one
                // shows the website list.
                lw_usedcars.setVisibility(View.VISIBLE);
                ll_favs.setVisibility(View.GONE);
                layy.setVisibility(View.GONE);
                // The row list and its adapter are rebuilt on every click, so each press replaces
                // the previous adapter.
                List aList = new ArrayList();

                // Websites_list_pic must be as long as Websites_list_text, or the loop will
                // throw an index error.
                for (int i = 0; i < Websites_list_text.length; i++) {
                    HashMap hm = new HashMap();
                    hm.put("listview_topic", Websites_list_text[i]);
                    // The drawable ID is stored as a string. When SimpleAdapter binds a string to
                    // an ImageView, it parses the string as a resource ID and sets that image.
                    hm.put("listview_img", Integer.toString(Websites_list_pic[i]));
                    aList.add(hm);
                }


                // from and to pair by position: the image key goes to liste_img and the name key
                // goes to liste_topic in listview_activity.
                String[] from = { "listview_img","listview_topic" };
                int[] to = { R.id.liste_img,R.id.liste_topic };
                SimpleAdapter simpleAdapter = new SimpleAdapter(getApplicationContext(), aList,R.layout.listview_activity, from,to);
                lw_usedcars.setAdapter(simpleAdapter);
                lw_usedcars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        goToUrl("https://" +Websites_list_text[position],Websites_list_text[position] );
                    }
                });


            }
        });

        menu_nutton_suggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lw_usedcars.setVisibility(View.GONE);
                ll_favs.setVisibility(View.GONE);
                // The suggest button shows the search form panel layy.
                layy.setVisibility(View.VISIBLE);
                menuButtonMethod(v);

            }
        });


        btn_menu_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent shadows the field i, so opening settings leaves the pending
                // car intent untouched.
                Intent i = new Intent(getApplicationContext(),settings.class);
                startActivity(i);
            }
        });



        menu_nutton_favs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lw_usedcars.setVisibility(View.GONE);
                ll_favs.setVisibility(View.VISIBLE);
                layy.setVisibility(View.GONE);
                menuButtonMethod(v);
                // db is only assigned near the end of onCreate, but click handlers run after
                // onCreate returns, so it is set by the time this runs. Every row of the favorites
                // table is loaded each time the panel opens.
                FavoritesArray favoritesArray = new FavoritesArray(db.getFavorites("SELECT * FROM favorites "));

                List aList = new ArrayList();

                for (int i = 0; i < favoritesArray.length; i++) {
                    HashMap hm = new HashMap();

                    // Column layout of a favorites row as used here: index 0 is the brand, which
                    // is shown and used for the logo. Indexes 1 to 6 fill the text fields. Index 7
                    // is the row id, bound to the tw_id view that the long-click handler reads
                    // back.
                    hm.put("altinci",favoritesArray.array[i][6]);
                    hm.put("birinci",favoritesArray.array[i][1]);
                    hm.put("ikinci",favoritesArray.array[i][2]);
                    hm.put("ucuncu",favoritesArray.array[i][3]);
                    hm.put("dorduncu",favoritesArray.array[i][4]);
                    hm.put("besinci",favoritesArray.array[i][5]);
                    hm.put("sifirinci",favoritesArray.array[i][0]);
                    // resimVerici turns the brand into a drawable ID string for imageView2.
                    hm.put("resim",resimVerici(favoritesArray.array[i][0]));
                    hm.put("id",favoritesArray.array[i][7]);
                    aList.add(hm);
                }
                // Each key in from fills the view at the same position in to. The order differs
                // from the long-click copy below, but the key-to-view pairs are identical.
                String[] from = { "sifirinci","birinci","ikinci","ucuncu","dorduncu","besinci","altinci","resim","id" };
                int[] to = { R.id.tw_brand,R.id.tw_model,R.id.tw_ikinci,R.id.tw_ucuncu,R.id.tw_dorduncu,R.id.tw_besinci,R.id.tw_altinci,R.id.imageView2,R.id.tw_id };
                SimpleAdapter simpleAdapter = new SimpleAdapter(getApplicationContext(), aList,R.layout.lw_item, from,to);
                lv_favs.setAdapter(simpleAdapter);
            }
        });

        lv_favs.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from the tapped row's own tw_id text rather than from position,
                // so it names the database row shown in that view.
                TextView id_traget = view.findViewById(R.id.tw_id);

                // This local sorgu shadows the field, so the search query text is not touched by a
                // delete.
                String sorgu = "DELETE FROM favorites WHERE id=\"" + id_traget.getText().toString() + "\"";
                db.sil(sorgu);



                // After the delete the whole list is re-queried and rebound so the removed entry
                // disappears. This repeats the favorites-button code, and both copies must stay in
                // step.
                FavoritesArray favoritesArray = new FavoritesArray(db.getFavorites("SELECT * FROM favorites "));

                List aList = new ArrayList();

                for (int i = 0; i < favoritesArray.length; i++) {
                    HashMap hm = new HashMap();

                    hm.put("altinci",favoritesArray.array[i][6]);
                    hm.put("birinci",favoritesArray.array[i][1]);
                    hm.put("ikinci",favoritesArray.array[i][2]);
                    hm.put("ucuncu",favoritesArray.array[i][3]);
                    hm.put("dorduncu",favoritesArray.array[i][4]);
                    hm.put("besinci",favoritesArray.array[i][5]);
                    hm.put("sifirinci",favoritesArray.array[i][0]);
                    hm.put("resim",resimVerici(favoritesArray.array[i][0]));
                    hm.put("id",favoritesArray.array[i][7]);
                    aList.add(hm);
                }
                String[] from = { "id","sifirinci","birinci","ikinci","ucuncu","dorduncu","besinci","altinci","resim" };
                int[] to = { R.id.tw_id,R.id.tw_brand,R.id.tw_model,R.id.tw_ikinci,R.id.tw_ucuncu,R.id.tw_dorduncu,R.id.tw_besinci,R.id.tw_altinci,R.id.imageView2 };
                SimpleAdapter simpleAdapter = new SimpleAdapter(getApplicationContext(), aList,R.layout.lw_item, from,to);
                lv_favs.setAdapter(simpleAdapter);

                // Returning false leaves the long click unconsumed by this listener.
                return false;
            }
        });




        // The banner view requests its own ad, separate from the interstitial handled by loadAd.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The initialization callback does nothing, and loadAd is called right after without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests the first interstitial so one may be ready by the time of the first search.
        loadAd();

        sp_brand=findViewById(R.id.sp_brand);
        button_find=findViewById(R.id.button_find);
        sp_body_type=findViewById(R.id.sp_body_type);
        sp_year_from =findViewById(R.id.sp_year_from);
        sp_year_to=findViewById(R.id.sp_year_to);
        sp_trim=findViewById(R.id.sp_trim);
        sp_trim2=findViewById(R.id.sp_trim2);
        result_layout = findViewById(R.id.result_layout);

        sp_engine_type=findViewById(R.id.sp_engine_type);
        sp_drive_wheels=findViewById(R.id.sp_drive_wheels);
        sp_transmission=findViewById(R.id.sp_transmission);

        // Holds 63 years starting at 1960, so the list runs from 1960 to 2022. The same adapter
        // feeds both year spinners.
        Integer[] years = new Integer[63];
        int x = 1960;

        for(int i = 0; i < years.length; i++) {
            years[i] = x;
            x++;
        }



        String[] Trim_from = new String[50];
        // Builds 50 trim values from 0.6 upward in steps of 0.1, ending at 5.5. Rounding to two
        // decimals on each pass removes floating-point drift before the next addition. For
        // example, 0.7 + 0.1 gives 0.7999999999999999, which rounds to 0.8, so the list shows 0.8
        // and the next step starts from 0.8. These strings go straight into the trim BETWEEN
        // clause.
        double a = 0.6;
        for(int i = 0; i < Trim_from.length; i++) {
            a = Math.round(a * 100d) / 100d;
            Trim_from[i] = String.valueOf(a);
            a +=0.1;
        }

        // Only '<any>' at index 0 turns the brand filter off. Any other name is compared exactly
        // against the make column.
        String[] Car_Brands = new String[]{"<any>", "AC", "Acura", "Adler", "Alfa Romeo", "Alpina", "Alpine",
                "AMC", "Apal", "Aro", "Asia", "Aston Martin", "Audi", "Aurus",
                "Austin", "Austin Healey", "Autobianchi", "Autocam", "Baic", "Bajaj", "Baltijas Dzips",
                "Batmobile", "Beijing", "Bentley", "Bertone", "Bilenkin", "Bitter", "BMW", "Borgward",
                "Brabus", "Brilliance", "Bristol", "Bufori", "Bugatti", "Buick", "BYD",
                "Cadillac", "Callaway", "Carbodies", "Caterham", "Chana", "Changan", "ChangFeng",
                "Changhe", "Chery", "CheryExeed", "Chevrolet", "Chrysler", "Citroen", "Cizeta",
                "Coggiola", "Combat", "Cord",
                "Dacia", "Dadi", "Daewoo", "Daihatsu", "Daimler", "Dallara", "Dallas",
                "Datsun", "De Tomaso", "Deco Rides", "Delage", "DeLorean", "Derways", "DeSoto",
                "DFSK", "DKW", "Dodge", "DongFeng", "Doninvest", "Donkervoort", "DS", "DW Hower",
                "Eagle", "Excalibur", "FAW", "Ferrari", "Fiat", "Fisker", "Flanker", "Ford", "Foton",
                "FSO", "Fuqi", "GAC", "GAZ", "Geely", "Genesis", "Geo", "GMC", "Gonow",
                "Gordon", "GP", "Great Wall", "Hafei", "Haima", "Hanomag", "Haval",
                "Hawtai", "Heinkel", "Hindustan", "Hispano-Suiza", "Holden", "Honda", "Horch", "HuangHai",
                "Hudson", "Hummer", "Hyundai", "Infiniti", "Innocenti", "Invicta", "Iran Khodro", "Isdera", "Isuzu", "IVECO",
                "IZH", "JAC", "Jaguar", "Jeep", "Jensen", "Jiangnan", "Jinbei", "JMC",
                "Kanonir", "Kia", "Koenigsegg", "KTM AG", "Lamborghini", "Lancia", "Land Rover", "Landwind", "Lexus", "Lifan",
                "Ligier", "Lincoln", "Lotus", "LTI", "LuAZ", "Luxgen", "Mahindra","Marcos", "Marlin", "Marussia",
                "Maruti", "Maserati", "Maybach", "Mazda", "McLaren", "Mega", "Mercedes-Benz", "Mercury", "Metrocab", "MG",
                "Minelli", "Mini", "Mitsubishi", "Mitsuoka", "Monte Carlo", "Morgan", "Moskvich",
                "Nash", "Nissan", "Noble",
                "Oldsmobile", "Opel",
                "Packard", "Pagani", "Panoz", "Paykan", "Perodua", "Peugeot", "Plymouth", "Pontiac", "Porsche", "Premier", "Proton", "PUCH", "Puma", "Qoros", "Qvale",
                "Racing car", "RAM", "Rambler", "Ravon", "Reliant", "Renault", "Renault Samsung", "Rezvani", "Rimac", "Rinspeed", "Rolls-Royce", "Ronart", "Rover",
                "Saab", "Saipa", "Saleen", "Samsung", "Santana", "Saturn", "Scion", "Sears", "SEAT", "Shanghai Maple", "Shifeng", "ShuangHuan", "Simca", "Skoda", "SMA",
                "Smart", "SMZ", "Soueast", "Spectre", "Spyker", "SsangYong", "Steyr", "Studebaker", "Subaru", "Suzuki", "TagAZ", "Talbot", "Tata",
                "Tatra", "Tesla", "Tianma", "Tianye", "Tofas", "Toyota", "Trabant", "Triumph", "TVR",
                "UAZ", "Ultima", "Vauxhall", "VAZ (Lada)", "Vector", "Venturi", "Volkswagen", "Volvo", "Vortex",
                "Wanderer", "Wartburg", "Wiesmann", "Willys", "Wuling", "Xin Kai", "Yulon",
                "Zastava", "ZAZ", "Zibar", "ZIL", "ZiS", "Zotye", "ZX"};

        // Of these lists, only drive_wheels includes '<any>', so the body type, engine type and
        // transmission filters are always added to the query.
        String[] Engine_types = new String[]{"Diesel","Gasoline"};
        String[] drive_wheels = new String[]{"<any>","All wheel drive (AWD)" , "Rear wheel drive","Front wheel drive","full"};
        String[] Transmissions = new String[]{"Automatic","Manual","robot","Continuously variable transmission (CVT)"};
        String[] body_types = new String[]{"Sedan","Hatchback","Cabriolet","Coupe","Roadster","Wagon","Pickup","hardtop","Minivan","Crossover"};

        // One adapter instance is shared by both year spinners, and each spinner keeps its own
        // selection.
        ArrayAdapter<Integer> adapter_years = new ArrayAdapter<Integer>(getBaseContext(), android.R.layout.simple_list_item_1, years);
        adapter_years.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year_from.setAdapter(adapter_years);
        sp_year_to.setAdapter(adapter_years);

        ArrayAdapter<String> adapter_car_brands = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, Car_Brands);
        adapter_car_brands.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_brand.setAdapter(adapter_car_brands);

        ArrayAdapter<String> adapter_engine_types = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, Engine_types);
        adapter_engine_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_engine_type.setAdapter(adapter_engine_types);

        ArrayAdapter<String> adapter_drive_wheels = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, drive_wheels);
        adapter_drive_wheels.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_drive_wheels.setAdapter(adapter_drive_wheels);

        ArrayAdapter<String> adapter_Transmissions = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, Transmissions);
        adapter_Transmissions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_transmission.setAdapter(adapter_Transmissions);

        ArrayAdapter<String> adapter_body_types = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, body_types);
        adapter_body_types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_body_type.setAdapter(adapter_body_types);

        // The two trim spinners share the value array but get separate adapters. They supply the
        // lower and upper bounds of the trim range.
        ArrayAdapter<String> adapter_trims = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, Trim_from);
        adapter_trims.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim.setAdapter(adapter_trims);


        ArrayAdapter<String> adapter_trims2 = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, Trim_from);
        adapter_trims2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_trim2.setAdapter(adapter_trims2);

        // Created after the listeners above are registered. The listeners read db only when
        // clicked, which is after onCreate has finished.
        db = new Database(getBaseContext());

        button_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset first, because sorgu is a field and would otherwise still hold the
                // previous search's clauses.
                sorgu = "SELECT * FROM car_db_metric WHERE ";



                // Each optional filter is skipped when its spinner shows '<any>'. Otherwise it
                // appends a clause ending in ' AND ', so the next clause can always follow it.
                // contentEquals compares the full text.
                if(!sp_body_type.getSelectedItem().toString().contentEquals("<any>")){
                    sorgu = sorgu + "body_type = '" + sp_body_type.getSelectedItem().toString() + "' AND " ;
                }
                if(!sp_engine_type.getSelectedItem().toString().contentEquals("<any>")){
                    sorgu = sorgu + "engine_type = '" + sp_engine_type.getSelectedItem().toString() + "' AND " ;
                }
                if(!sp_drive_wheels.getSelectedItem().toString().contentEquals("<any>")){
                    sorgu = sorgu + "drive_wheels = '" + sp_drive_wheels.getSelectedItem().toString() + "' AND " ;
                }
                if(!sp_transmission.getSelectedItem().toString().contentEquals("<any>")){
                    sorgu = sorgu + "transmission = '" + sp_transmission.getSelectedItem().toString() + "' AND " ;
                }
                if(!sp_brand.getSelectedItem().toString().contentEquals("<any>")){
                    sorgu = sorgu + "make = '" + sp_brand.getSelectedItem().toString() + "' AND " ;
                }

                // Matches models whose first or last production year lies in the chosen range. For
                // example, 2005 and 2010 give (year_from BETWEEN 2005 AND 2010 OR year_to BETWEEN
                // 2005 AND 2010). If the 'from' year is above the 'to' year, both BETWEEN tests
                // are false and nothing matches.
                sorgu = sorgu + "(year_from BETWEEN " + sp_year_from.getSelectedItem().toString() + " AND " + sp_year_to.getSelectedItem().toString() + " OR year_to BETWEEN " + sp_year_from.getSelectedItem().toString() + " AND " + sp_year_to.getSelectedItem().toString() + ")";
                // Trim bounds come from the two trim spinners as plain numbers. For example, 1.6
                // and 2.0 give (trimm BETWEEN 1.6 AND 2.0), and a reversed range matches nothing
                // here as well.
                sorgu = sorgu + " AND (trimm BETWEEN " +  sp_trim.getSelectedItem().toString() + " AND " +  sp_trim2.getSelectedItem().toString() + ")";

                // All matching rows are wrapped in a DatabaseArray, which supplies both the random
                // pick and the full array passed on.
                databaseArray =  new DatabaseArray(db.getCars(sorgu));

                String[] secilenArabaInfo = databaseArray.getRandomizedCar();

                try{
                    // When the first value is empty, nothing happens and no toast is shown. Any
                    // exception raised in this block is caught below and shown as the
                    // no-recommendations toast.
                    if(!secilenArabaInfo[0].contentEquals("")){


                        // tıklayınca ikinci aktiviteye bilgileri ve databasearray gönderiyoruz
                        i = new Intent(MainActivity.this,CarActivity.class);
                        // Keys '0' to '6' carry the first seven values of the picked car, in array
                        // order.
                        i.putExtra("0",secilenArabaInfo[0]);
                        i.putExtra("1",secilenArabaInfo[1]);
                        i.putExtra("2",secilenArabaInfo[2]);
                        i.putExtra("3",secilenArabaInfo[3]);
                        i.putExtra("4",secilenArabaInfo[4]);
                        i.putExtra("5",secilenArabaInfo[5]);
                        i.putExtra("6",secilenArabaInfo[6]);
                        // The full result array is attached twice: under 'all' and, through the
                        // Bundle, under 'key_array_array'.
                        i.putExtra("all",databaseArray.array);

                        Bundle b = new Bundle();
                        b.putSerializable("key_array_array", databaseArray.array);
                        i.putExtras(b);



                        // The intent is not started here. showInterstitial starts it either at
                        // once or after the ad closes.
                        showInterstitial();


                    }
                }catch(Exception e){
                    // Shown for any exception from the block above, and the exception message is
                    // also logged.
                    Toast.makeText(getBaseContext(),"WIJ HEBBEN GEEN AANBEVELINGEN VOOR DE KEUZES DIE U KIES.",Toast.LENGTH_SHORT).show();
                    Log.e("Error", e.getMessage());
                }

            }
        });



    }



    /**
     * Opens WebViewActivity with the address under 'url' and a display name under 'name'. The
     * local Intent leaves the field i alone.
     */
    private void goToUrl(String url,String aktivite_ismi) {
        Intent i = new Intent(getBaseContext(),WebViewActivity.class);
        i.putExtra("url",url);
        i.putExtra("name",aktivite_ismi);
        startActivity(i);
    }

    /**
     * Maps a brand name to a logo drawable ID in string form, the form SimpleAdapter accepts for
     * an ImageView. Matching is exact and case-sensitive, which is why both 'SEAT' and 'Seat' are
     * listed. For example, 'Audi' gives the ID of logo_audi as text.
     */
    public String resimVerici(String brand){
        switch(brand){
            case ("Audi"):
                return String.valueOf(R.drawable.logo_audi);
            case ("BMW"):
                return String.valueOf(R.drawable.logo_bmw);
            case ("Fiat"):
                return String.valueOf(R.drawable.logo_fiat);
            case ("Jeep"):
                return String.valueOf(R.drawable.logo_jeep);
            case ("Opel"):
                return String.valueOf(R.drawable.logo_opel);
            case ("SEAT"):
            case ("Seat"):
                return String.valueOf(R.drawable.logo_seat);
            case ("Ford"):
                return String.valueOf(R.drawable.logo_ford);
            case ("Dacia"):
                return String.valueOf(R.drawable.logo_dacia);
            case ("Chevrolet"):
                return String.valueOf(R.drawable.logo_chevrolet);
            case ("Citroen"):
                return String.valueOf(R.drawable.logo_citroen);
            case ("Mercedes-Benz"):
                return String.valueOf(R.drawable.logo_mercedes);
            case ("Alfa Romeo"):
                return String.valueOf(R.drawable.logo_alfaromeo);
            case ("Toyota"):
                return String.valueOf(R.drawable.logo_toyota);
            case ("Mitsubishi"):
                return String.valueOf(R.drawable.logo_mitsubishi);
            case ("Mazda"):
                return String.valueOf(R.drawable.logo_mazda);
            case ("Honda"):
                return String.valueOf(R.drawable.logo_honda);
            case ("Hyundai"):
                return String.valueOf(R.drawable.logo_hyundai);
            case ("Renault"):
                return String.valueOf(R.drawable.logo_renault);
            case ("Suzuki"):
                return String.valueOf(R.drawable.logo_suzuki);
            case ("Lancia"):
                return String.valueOf(R.drawable.logo_lancia);
            case ("Lexus"):
                return String.valueOf(R.drawable.logo_lexus);
            case ("Peugeot"):
                return String.valueOf(R.drawable.logo_peugeot);

        }

        // Any brand without a case falls through to this fixed text, which is not a numeric
        // resource ID.
        return "R.drawable.";
    }

    /**
     * Resets all three menu buttons to the normal background, then marks v as selected. The reset
     * must come first, or the clicked button would lose its highlight.
     */
    public void menuButtonMethod(View v){

        menu_nutton_suggest.setBackground(getDrawable(R.drawable.menubutton_background));
        menu_nutton_favs.setBackground(getDrawable(R.drawable.menubutton_background));
        menu_nutton_usedcars.setBackground(getDrawable(R.drawable.menubutton_background));
        v.setBackground(getDrawable(R.drawable.menubutton_background_center_selected));

    }



    /**
     * Requests one interstitial. On success the ad is stored and given callbacks that, when it is
     * closed or cannot be shown, clear it, start the pending car intent i and request the next ad.
     * A load failure only clears the field, so no retry happens until showInterstitial's direct
     * path calls loadAd again.
     */
    public void loadAd() {
        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        interstitialAd = null;
                                        // The car screen starts only after the ad is closed, so
                                        // the user sees the ad first. i holds the intent set by
                                        // the latest search.
                                        startActivity(i);

                                        loadAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        interstitialAd = null;
                                        // The same launch happens on a failed show, so the search
                                        // still opens the car screen.
                                        startActivity(i);
                                        loadAd();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // With no ad, the next search takes the direct path in showInterstitial.
                        interstitialAd = null;
                    }
                });
    }



    /**
     * Called only from the find handler after i has been assigned, which it needs because both
     * branches end up starting i.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise open the car screen directly.
        if (interstitialAd != null) {
            // The activity launch is deferred to the ad's dismissed or failed-to-show callback.
            interstitialAd.show(this);
        } else {
            // Requests an ad so a later search can show one. If a load is still pending, this
            // starts a second request.
            startActivity(i);
            loadAd();
        }
    }



}
