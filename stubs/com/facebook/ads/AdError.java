// Part of the stand-in for the ad SDK (ad services are not rebuilt here): why an ad did not load.
package com.facebook.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
