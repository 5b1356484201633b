// Stand-in for Play Billing's message builder: q is the message being built, a() returns it.
package com.google.android.gms.internal.play_billing;

public final class l0_2 {
	public Object q;

	/** Copy-on-write step of the real builder; the stand-in edits q in place. */
	public void c() {
	}

	public Object a() {
		return q;
	}
}
