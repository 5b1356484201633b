// Stand-in for Play Billing's QueryProductDetailsParams: the products to look up.
package billing;

import app.shared.ModeDispatcher;

import java.util.List;

public final class ProductDetailsQuery {
	public final List products;

	public ProductDetailsQuery(ModeDispatcher builder) {
		products = (List) builder.target;
	}
}
