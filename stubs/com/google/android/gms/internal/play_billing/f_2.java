// Stand-in for Play Billing's shaded ImmutableList: q is the empty list, n copies a collection.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public class f_2 extends d_2 {
	public static final f_2 q = new f_2();

	public static f_2 n(Collection items) {
		f_2 list = new f_2();
		list.addAll(items);
		return list;
	}
}
