// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder: p is the product id, q its type.
package com.google.android.gms.internal.ads;

import billing.ProductEntry;

public final class c60 {
	public String p, q;

	public ProductEntry a() {
		return new ProductEntry(p, q);
	}
}
