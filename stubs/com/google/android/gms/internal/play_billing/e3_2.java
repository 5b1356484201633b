// Stand-in for Play Billing's log request message: the client info and one event.
package com.google.android.gms.internal.play_billing;

public final class e3_2 {
	public z2_2 clientInfo;
	public m2_2 failureEvent;
	public p2_2 successEvent;

	public static l0_2 r() {
		l0_2 builder = new l0_2();
		builder.q = new e3_2();
		return builder;
	}

	public static void o(e3_2 message, z2_2 clientInfo) {
		message.clientInfo = clientInfo;
	}

	public static void p(e3_2 message, m2_2 event) {
		message.failureEvent = event;
	}

	public static void q(e3_2 message, p2_2 event) {
		message.successEvent = event;
	}
}
