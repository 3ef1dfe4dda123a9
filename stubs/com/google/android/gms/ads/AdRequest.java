// Stand-in for Google's ads SDK, with only what the app calls; no ad server is asked.
package com.google.android.gms.ads;

/** A request for one ad. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
