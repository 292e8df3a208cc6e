// Stand-in for the Google Mobile Ads service, which is not built here. It never serves an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
