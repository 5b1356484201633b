// Stand-in for Mobile Ads' URL load error.
package com.google.android.gms.internal.ads;

public class LoadError {
}
