// Stand-in for Play Billing's BillingFlowParams.
package billing;

import com.google.android.gms.internal.play_billing.f_2;

import common.ValueHolder;

import java.util.List;

public final class FlowParams {
	public boolean hasPackageName, offerPersonalized;
	public String obfuscatedAccountId, profileId;
	public ValueHolder updateParams;
	public List skuDetailsList;
	public f_2 productParamsList;

	public FlowParams(int kind) {
	}

	public String getAccountId() {
		return obfuscatedAccountId;
	}
}
