/*
 * Shows a settings list of three entries and acts on the tapped position. The first opens the
 * privacypolicy screen, the second starts an email draft with a fixed subject, and the third opens
 * the app's store page.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class settings extends Activity {

    ListView dy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);

        dy  = findViewById(R.id.dy);

        String[] items = {"Privacy Policy","Send Feedback","Rate Us"};
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, items);
        dy.setAdapter(adapter3);

        dy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Branches follow the order of items, so reordering or inserting entries there
                // means changing these positions too.
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), privacypolicy.class);
                    startActivity(intent);

                } else if (position == 1) {
                    // ACTION_SENDTO with a mailto URI limits the choice to email apps.
                    // resolveActivity returns null when none is installed, and the tap is then
                    // ignored instead of throwing ActivityNotFoundException.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    intent.putExtra(Intent.EXTRA_EMAIL, "feedback@mail.example");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for USED CARS");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                } else if (position == 2) {
                    // A device without a market handler throws ActivityNotFoundException; the
                    // tap then does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.zalvivia.tweedehandsautosbelgie"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {}
                }

            }
        });


    }
}
