// Stand-in for Play Billing's log-event factory; telemetry does nothing, so the event is empty.
package billing;

import com.google.android.gms.internal.play_billing.m2_2;

public final class BillingEvents {
	public static m2_2 failure(int reason, int operation, BillingResultInfo result) {
		return new m2_2();
	}
}
