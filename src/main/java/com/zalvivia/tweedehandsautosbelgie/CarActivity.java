package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the car that MainActivity picked. The extras "0" to "6" hold make, model, generation,
 * year_from, year_to, series and trimm; the button stores them as one row of favorites.
 */
public class CarActivity extends Activity {

    private Database db;
    Button btn_favorite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        Intent intent = getIntent();

        int[] fields = {R.id.tv_result_0, R.id.tv_result_1, R.id.tv_result_2, R.id.tv_result_3,
                R.id.tv_result_4, R.id.tv_result_5, R.id.tv_result_6};
        // Sized to match fields: seven ids, seven extras and the seven bind values of the insert
        // below.
        String[] car = new String[7];
        for (int i = 0; i < fields.length; i++) {
            // Extras are keyed by the index as text, "0" to "6"; a missing extra gives null.
            car[i] = intent.getStringExtra(String.valueOf(i));
            ((TextView) findViewById(fields[i])).setText(car[i]);
        }

        db = new Database(this);

        btn_favorite = findViewById(R.id.btn_favorite);
        // Each tap runs the insert again, binding the values read in onCreate by position.
        btn_favorite.setOnClickListener(view -> {
            // Columns sifir to alti take fields 0 to 6, the order FavoritesArray reads them back in.
            db.getWritableDatabase().execSQL("INSERT INTO favorites (sifir, bir, iki, uc, dort, bes, alti) VALUES (?, ?, ?, ?, ?, ?, ?)", car);
            Toast.makeText(getBaseContext(), "Toegevoegd aan favorieten", Toast.LENGTH_SHORT).show();
        });
    }
}
