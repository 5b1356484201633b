// Stand-in for Play Billing's logged API-failure event; telemetry does nothing, so it carries nothing.
package com.google.android.gms.internal.play_billing;

public final class m2_2 {
}
