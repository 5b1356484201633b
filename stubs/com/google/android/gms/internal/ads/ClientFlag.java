// Stand-in for Mobile Ads' client flag: off.
package com.google.android.gms.internal.ads;

public final class ClientFlag {
    public static final ClientFlag INSTANCE = new ClientFlag();

    public boolean get() {
        return false;
    }
}
