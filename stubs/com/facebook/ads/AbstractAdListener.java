// Part of the stand-in for the ad SDK (ad services are not rebuilt here): a listener that hears nothing unless overridden.
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {
    @Override public void onError(Ad ad, AdError adError) {
    }

    @Override public void onAdLoaded(Ad ad) {
    }

    @Override public void onAdClicked(Ad ad) {
    }

    @Override public void onLoggingImpression(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
