// Stand-in for Play Billing's response helpers; SDK logging does nothing.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;

import billing.BillingResultInfo;
import billing.BillingResults;

public final class s_2 {
	public static int a(String tag, Bundle bundle) {
		return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
	}

	public static BillingResultInfo b(Intent intent, String tag) {
		Bundle extras = intent == null ? null : intent.getExtras();
		return BillingResults.of(c(tag, extras), a(tag, extras));
	}

	public static String c(String tag, Bundle bundle) {
		return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
	}

	public static void e(String tag, String message) {
	}

	public static void f(String tag, String message, Throwable t) {
	}
}
