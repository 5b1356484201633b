// Stand-in for Mobile Ads' banner/app-open loader: the stand-in has no such ads, load(callback) loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdKind;
import adquery.QueryCallback;

public final class AdLoader {
    public AdLoader(Context context, AdKind kind, Object request, String adUnitId, int flags) {
    }

    public void load(QueryCallback callback) {
    }
}
