// Stand-in for the Audience Network SDK (not served here): why an ad did not load.
package com.facebook.ads;

public class AdError {
    /** The only answer the stand-in gives: no ad to show. */
    public static final AdError NO_FILL = new AdError();
}
