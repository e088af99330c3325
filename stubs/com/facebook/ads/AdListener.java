// Stand-in for the Audience Network SDK (not served here): hears how a load ended.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
}
