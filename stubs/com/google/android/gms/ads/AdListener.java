// Stand-in for Google's ads SDK, with only what the app calls; no ad server is asked.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
