/*
 * Displays the privacypolicy_activity layout as its own screen; all content comes from that
 * layout, with no logic in code.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class privacypolicy extends Activity {

    TextView tw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy_activity);


    }
}
