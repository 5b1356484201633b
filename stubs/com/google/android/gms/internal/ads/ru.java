// Stand-in for Mobile Ads' value holder, empty or with a kind.
package com.google.android.gms.internal.ads;

public final class ru {
    public final int kind;

    public ru() {
        this(0);
    }

    public ru(int kind) {
        this.kind = kind;
    }
}
