// Stand-in for the Google Mobile Ads service, which is not built here. It never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain, empty view where the banner would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; the stand-in has none, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
