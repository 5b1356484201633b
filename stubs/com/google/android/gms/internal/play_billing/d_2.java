// Stand-in for Play Billing's shaded ImmutableCollection.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public class d_2 extends ArrayList {
}
