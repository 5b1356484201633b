// Stand-in for Mobile Ads' client flag: off.
package com.google.android.gms.internal.ads;

public final class hi {
    public static final hi j = new hi();

    public Object m() {
        return Boolean.FALSE;
    }
}
