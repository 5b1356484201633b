// Stand-in for Mobile Ads' overlay event: code and message.
package com.google.android.gms.internal.ads;

public final class OverlayEvent {
    public int code;
    public String message;
}
