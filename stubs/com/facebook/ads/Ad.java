// Part of the stand-in for the ad SDK (ad services are not rebuilt here): an ad that a listener hears of.
package com.facebook.ads;

public interface Ad {
}
