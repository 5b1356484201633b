// Stand-in for Mobile Ads' URL load error listener.
package com.google.android.gms.internal.ads;

public interface LoadErrorListener {
    void onLoadError(LoadError error);
}
