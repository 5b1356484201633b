// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package billing;

public final class BillingResultInfo {
	public final int responseCode;
	public final String debugMessage;

	public BillingResultInfo(int responseCode, String debugMessage) {
		this.responseCode = responseCode;
		this.debugMessage = debugMessage;
	}
}
