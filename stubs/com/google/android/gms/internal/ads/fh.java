// Stand-in for Mobile Ads' flag keys; a(context) loads nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class fh {
    public static final fh ia = new fh();
    public static final fh za = new fh();

    public static void a(Context context) {
    }
}
