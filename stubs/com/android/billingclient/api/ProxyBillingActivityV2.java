// Stand-in for Play Billing's ProxyBillingActivityV2: J receives the result of its flow.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
	public ResultReceiver J;
}
