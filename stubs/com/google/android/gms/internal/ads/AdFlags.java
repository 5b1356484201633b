// Stand-in for Mobile Ads' flag keys; initialize(context) loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdFlags {
    public static final AdFlags ia = new AdFlags();
    public static final AdFlags za = new AdFlags();

    public static void initialize(Context context) {
    }
}
