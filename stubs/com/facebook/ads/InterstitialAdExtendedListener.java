// Stand-in for the Audience Network SDK (not served here): the listener an interstitial takes.
package com.facebook.ads;

public interface InterstitialAdExtendedListener extends AdListener {
}
