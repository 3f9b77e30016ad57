// Part of the stand-in for the ad SDK (ad services are not rebuilt here): the banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
