// Stand-in for Play Billing's logger client info; telemetry does nothing, so it carries nothing.
package com.google.android.gms.internal.play_billing;

public final class z2_2 {
}
