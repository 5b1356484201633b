// Stand-in for Play Billing's table of fixed BillingResults.
package billing;

public final class BillingResults {
	public static final BillingResultInfo OK = of("", 0);
	public static final BillingResultInfo SERVICE_DISCONNECTED = of("Service connection is disconnected.", -1);
	public static final BillingResultInfo SERVICE_TIMEOUT = of("Timeout communicating with service.", -3);
	public static final BillingResultInfo LISTENER_MISSING = of("Please initialize the purchases listener.", 5);
	public static final BillingResultInfo MISSING_TOKEN = of("Invalid purchase token.", 5);
	public static final BillingResultInfo MISSING_PRODUCT_TYPE = of("Product type must be provided.", 5);
	public static final BillingResultInfo UNSUPPORTED = of("Client does not support acknowledging purchases.", -2);
	public static final BillingResultInfo SUBSCRIPTIONS_UNSUPPORTED = of("Client does not support subscriptions.", -2);
	public static final BillingResultInfo EXTRA_PARAMS_UNSUPPORTED = of("Client does not support extra params.", -2);
	public static final BillingResultInfo MULTI_ITEM_UNSUPPORTED = of("Client does not support multi-item purchases.", -2);
	public static final BillingResultInfo PRODUCT_DETAILS_UNSUPPORTED = of("Client does not support ProductDetails.", -2);
	public static final BillingResultInfo OFFER_TOKEN_UNSUPPORTED = of("Client does not support offer tokens.", -2);

	public static BillingResultInfo of(String debugMessage, int responseCode) {
		return new BillingResultInfo(responseCode, debugMessage);
	}
}
