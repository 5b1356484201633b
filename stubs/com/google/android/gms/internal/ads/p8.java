// Stand-in for Mobile Ads' URL load error listener.
package com.google.android.gms.internal.ads;

public interface p8 {
    void onLoadError(r8 error);
}
