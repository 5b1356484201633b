// Stand-in for R8's shared helpers: q takes a value it does nothing with, g joins two strings.
package com.google.android.gms.internal.play_billing;

public final class n1_2 {
	public static void q(Object value) {
	}

	public static String g(String a, String b) {
		return a + b;
	}
}
