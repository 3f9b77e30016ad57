// Part of the stand-in for the ad SDK (ad services are not rebuilt here): an empty banner view; loadAd finds no ad service and reports so.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad service here"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
