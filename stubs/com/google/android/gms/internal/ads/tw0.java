// Stand-in for Mobile Ads' overlay event: code and message.
package com.google.android.gms.internal.ads;

public final class tw0 {
    public int a;
    public String b;
}
