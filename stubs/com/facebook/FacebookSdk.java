// Stand-in for the Facebook SDK's entry point: it needs the maker's app id and Facebook's servers,
// so there is nothing to initialise here.
package com.facebook;

public final class FacebookSdk {
    public static void fullyInitialize() {
    }
}
