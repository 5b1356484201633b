/*
 * Routes view clicks to one of several actions chosen by kind and applied to target. The largest
 * branch drives a purchase from a PurchaseApp. When a purchase is pending and product details are
 * loaded, it validates the product, builds FlowParams and checks the billing connection's
 * capability flags. It then packs a request Bundle, runs a buy-intent task with a five-second
 * limit and starts ProxyBillingActivity with the returned PendingIntent, and any non-OK result
 * shows the problem dialog. When details are not ready yet, the time elapsed since the activity
 * started decides whether nothing happens, the connecting dialog shows, or the connection is
 * ended.
 */
package app.callbacks;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.torlenex.android.telegraph.PurchaseApp;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingResults;
import billing.BuyIntentTask;
import billing.FlowParams;
import billing.LegacyBuyIntentTask;
import billing.PendingPurchaseOptions;
import billing.ProductInfo;
import billing.ProductParams;
import billing.PurchaseUpdateListener;
import billing.BillingResultInfo;
import common.ValueHolder;
import inputfield.ActionHandler;
import inputfield.ClearTextHandler;
import inputfield.PasswordToggleHandler;
import telegraph.holder.TaggedHolder;

/**
 * Click listener whose behaviour is selected by {@code kind}; {@code target} is the object the click acts on.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs the purchase flow, 1 dismisses a Dialog, 2 calls toggleVisibleSelector on
     * a MaterialCalendar, 3 clears a text field, 4 runs an ActionHandler, and any other value toggles password
     * masking.
     */
    public final int kind;
    /**
     * Cast in onClick to a type that depends on kind; a target of the wrong type throws
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PurchaseApp f = (PurchaseApp) target;

                // Without a billing connection nothing can be launched or timed, so the click is
                // ignored.
                if (f.billingClient == null) {
                    return;
                }
                // Taken before any other work; startTimeMillis is subtracted from it below, so
                // that value has to come from the same elapsedRealtime clock.
                long currentTime = SystemClock.elapsedRealtime();

                // A launch needs both a pending purchase and loaded product details; otherwise
                // control falls through to the elapsed-time logic.
                if (f.purchasePending && f.productDetails != null) {

                    final ArrayList productDetailsParamsList = new ArrayList();
                    // holder pairs the product (first) with its offer token (second); the token is
                    // set only when the product has offer info carrying a non-null token.
                    TaggedHolder holder = new TaggedHolder();
                    holder.first = f.productDetails;
                    if (f.productDetails.offerInfo() != null) {
                        String offerToken = f.productDetails.offerInfo().offerToken;
                        if (offerToken != null) {
                            holder.second = offerToken;
                        }
                    }
                    Object product = holder.first;
                    // product is f.productDetails, which was checked non-null just above, so this
                    // guard does not fire on this path.
                    if ((ProductInfo) product == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // A subscription product (subscriptionOffers non-null) must carry an offer
                    // token; a one-time product without offers may leave second null.
                    if (((ProductInfo) product).subscriptionOffers != null && (String) holder.second == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    ProductParams params = new ProductParams(holder);
                    productDetailsParamsList.add(params);

                    // The list is copied through an unmodifiable view, so the checks below work on
                    // a separate copy that holds exactly one ProductParams.
                    List<ProductParams> paramsView = Collections.unmodifiableList(productDetailsParamsList);
                    ArrayList productDetailsParamsList1 = new ArrayList(paramsView);

                    // With the one element added above this is true, so the exception below is not
                    // reached on this path.
                    boolean hasProducts = !productDetailsParamsList1.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductParams firstParams = (ProductParams) productDetailsParamsList1.get(0);
                    // Every later product must share the first product's type, except that
                    // play_pass_subs entries may sit beside any type; with a single entry the loop
                    // only runs the null check.
                    String productType = firstParams.product.productType;
                    for(int i = 0; i < productDetailsParamsList1.size(); i++) {
                        ProductParams current = (ProductParams) productDetailsParamsList1.get(i);
                        if (current == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            ProductInfo currentProduct = current.product;
                            if (!currentProduct.productType.equals(productType)) {
                                if (!currentProduct.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                        }
                    }
                    // Package names must match across products unless the first or the current
                    // product is play_pass_subs; optString returns the same default when the key
                    // is absent, so two products without packageName compare as equal.
                    String firstPackageName = ((ProductParams) productDetailsParamsList1.get(0)).product.json.optString("packageName");
                    for (ProductParams current : (ArrayList<ProductParams>) productDetailsParamsList1) {
                        if (!firstParams.product.productType.equals("play_pass_subs")) {
                            if (!current.product.productType.equals("play_pass_subs")) {
                                if (!firstPackageName.equals(current.product.json.optString("packageName"))) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }
                        }
                    }


                    FlowParams flowParams = new FlowParams(0);
                    // True when the first product's JSON carries a non-empty packageName; on this
                    // path it is the only flag that can trip the extra-params capability check
                    // further down.
                    flowParams.hasPackageName = hasProducts && !((ProductParams) productDetailsParamsList1.get(0)).product.json.optString("packageName").isEmpty();
                    flowParams.obfuscatedAccountId = null;
                    flowParams.profileId = null;
                    ValueHolder updateParams = new ValueHolder();
                    // Both checked strings are null, so hasOriginalId is false and the
                    // mutual-exclusion exception cannot fire; the update parameters then stay
                    // empty with number 0, which keeps prorationMode out of the bundle.
                    boolean hasOriginalId = !TextUtils.isEmpty(null);
                    boolean noOldPurchase = TextUtils.isEmpty(null);
                    if (hasOriginalId && !noOldPurchase) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    updateParams.first = null;
                    updateParams.number = 0;
                    updateParams.second = null;

                    flowParams.updateParams = updateParams;
                    flowParams.skuDetailsList = new ArrayList<>();
                    flowParams.offerPersonalized = false;
                    // Converted into the play_billing list type that the launch code below
                    // iterates and indexes.
                    flowParams.productParamsList = com.google.android.gms.internal.play_billing.f_2.n(productDetailsParamsList1);

                    BillingConnection client = f.billingClient;
                    BillingResultInfo result;
                    // Checks run in order and the first failure decides the result; a missing
                    // purchase-update listener is only logged, while each later failure is both
                    // logged with its own code and passed to deliverResult.
                    if (client.updateReceiver == null || (PurchaseUpdateListener) client.updateReceiver.listener == null) {
                        result = BillingResults.LISTENER_MISSING;
                        client.logEvent(BillingEvents.failure(12, 2, result));
                    } else if (!client.isReady()) {
                        // The request can only be sent over a ready connection, so a disconnected
                        // client fails before any Bundle is built.
                        result = BillingResults.SERVICE_DISCONNECTED;

                        m2_2 event = BillingEvents.failure(2, 2, result);
                        client.logEvent(event);
                        client.deliverResult(result);
                    } else {
                        // skuDetailsList copies the empty list set on flowParams, so it.next() is
                        // not reached and the ProductDetails branch further down is the one that
                        // builds the request.
                        ArrayList skuDetailsList = new ArrayList();
                        skuDetailsList.addAll((ArrayList) flowParams.skuDetailsList);
                        com.google.android.gms.internal.play_billing.f_2 paramsList = (com.google.android.gms.internal.play_billing.f_2) flowParams.productParamsList;
                        Iterator it = skuDetailsList.iterator();
                        n1_2.q(it.hasNext() ? it.next() : null);

                        Iterator it2 = paramsList.iterator();
                        // The first ProductParams supplies the product id and type handed to the
                        // buy-intent task; paramsList holds one entry here, so launchParams is
                        // non-null.
                        ProductParams launchParams = (ProductParams) (it2.hasNext() ? it2.next() : null);
                        ProductInfo launchProduct = launchParams.product;
                        String skuId = launchProduct.productId;
                        String skuType = launchProduct.productType;

                        // A subscription cannot be bought when the connection reports no
                        // subscription support.
                        if (skuType.equals("subs") && !client.subscriptionsSupported) {
                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            result = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                            m2_2 event = BillingEvents.failure(9, 2, result);
                            client.logEvent(event);
                            client.deliverResult(result);
                        } else if ((flowParams.obfuscatedAccountId != null || flowParams.profileId != null
                                || (String) updateParams.second != null || updateParams.number != 0
                                || flowParams.hasPackageName || flowParams.offerPersonalized) && !client.extraParamsSupported) {
                            // Reached when the product JSON names a package but the connection
                            // lacks extra-params support, since hasPackageName is the only flag
                            // that can be set here.
                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                            client.logEvent(BillingEvents.failure(18, 2, result));
                            client.deliverResult(result);
                        } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                            String message = "Current client doesn't support multi-item purchases.";
                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient", message);
                            result = BillingResults.MULTI_ITEM_UNSUPPORTED;
                            m2_2 event = BillingEvents.failure(19, 2, result);
                            client.logEvent(event);
                            client.deliverResult(result);
                        } else {
                            // Buying with any ProductParams requires ProductDetails support from
                            // the connection.
                            if (!paramsList.isEmpty() && !client.productDetailsSupported) {
                                String message = "Current client doesn't support purchases with ProductDetails.";
                                com.google.android.gms.internal.play_billing.s_2.e("BillingClient", message);
                                result = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                                m2_2 event = BillingEvents.failure(20, 2, result);
                                client.logEvent(event);
                                client.deliverResult(result);
                            } else {
                                launchFlow: {
                                    Future future;
                                    int failureCode;
                                    //The purchase is launched from here

                                    if (client.extraParamsSupported) {
                                        // Extra-params path: the pending-purchase flags go into
                                        // the bundle only when the connection supports them and
                                        // the client options also enable them.
                                        boolean pendingSupported = client.pendingPurchasesSupported;
                                        boolean pendingSubsSupported = client.pendingSubscriptionsSupported;
                                        PendingPurchaseOptions options = client.pendingPurchaseOptions;
                                        boolean pendingEnabled = options.enableOneTimeProducts;
                                        boolean pendingSubsEnabled = options.enablePrepaidPlans;
                                        boolean alternativeBilling = client.alternativeBillingEnabled;
                                        String libraryVersion = client.libraryVersion;
                                        Bundle bundl = new Bundle();
                                        // The library version is always sent; every other key is
                                        // added only when its value is set, so the receiver sees
                                        // absent keys rather than empty ones.
                                        bundl.putString("playBillingLibraryVersion", libraryVersion);

                                        // prorationMode is left out for 0, the value
                                        // updateParams.number holds on this path.
                                        if (updateParams.number != 0) {
                                            bundl.putInt("prorationMode", updateParams.number);
                                        }

                                        // The account id is added only when getAccountId returns a
                                        // non-empty string.
                                        if (!TextUtils.isEmpty(flowParams.getAccountId())) {
                                            bundl.putString("accountId", flowParams.getAccountId());
                                        }
                                        if (!TextUtils.isEmpty(flowParams.profileId)) {
                                            bundl.putString("obfuscatedProfileId", flowParams.profileId);
                                        }
                                        if (flowParams.offerPersonalized) {
                                            bundl.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            List asList = Arrays.asList(new String[]{null});
                                            bundl.putStringArrayList("skusToReplace", new ArrayList(asList));
                                        }
                                        if (!TextUtils.isEmpty((String) updateParams.first)) {
                                            bundl.putString("oldSkuPurchaseToken", (String) updateParams.first);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundl.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty((String) updateParams.second)) {
                                            bundl.putString("originalExternalTransactionId", (String) updateParams.second);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundl.putString("paymentsPurchaseParams", null);
                                        }
                                        if (pendingSupported && pendingEnabled) {
                                            bundl.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (pendingSubsSupported && pendingSubsEnabled) {
                                            bundl.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                        }
                                        // Alternative billing is flagged only when the connection
                                        // has it enabled.
                                        if (alternativeBilling) {
                                            bundl.putBoolean("enableAlternativeBilling", true);
                                        }

                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator it3 = skuDetailsList.iterator();
                                            if (it3.hasNext()) {
                                                n1_2.q(it3.next());
                                                throw null;
                                            }
                                            if (!skuTokens.isEmpty()) {
                                                bundl.putStringArrayList("skuDetailsTokens", skuTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    n1_2.q(skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundl.putStringArrayList("additionalSkus", additionalSkus);
                                                bundl.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // Capacity is one less than the product count because
                                            // the first product travels as skuId; with the single
                                            // product here these lists stay empty and are not
                                            // added to the bundle.
                                            ArrayList additionalSkus = new ArrayList(paramsList.size() - 1);
                                            ArrayList additionalSkuTypes = new ArrayList(paramsList.size() - 1);
                                            ArrayList detailsTokens = new ArrayList();
                                            ArrayList offerTokens = new ArrayList();
                                            ArrayList docIds = new ArrayList();
                                            for (int i = 0; i < paramsList.size(); i++) {
                                                ProductParams item = (ProductParams) paramsList.get(i);
                                                ProductInfo itemProduct = item.product;
                                                // Details tokens and serialized doc ids are
                                                // collected only when non-empty, so their keys
                                                // appear only if at least one product has one.
                                                if (!itemProduct.detailsToken.isEmpty()) {
                                                    detailsTokens.add(itemProduct.detailsToken);
                                                }
                                                // Offer tokens are added even when null, keeping
                                                // exactly one entry per product in index order.
                                                offerTokens.add(item.offerToken);
                                                if (!TextUtils.isEmpty(itemProduct.serializedDocId)) {
                                                    docIds.add(itemProduct.serializedDocId);
                                                }
                                                // Products after the first become additionalSkus
                                                // with their types at matching positions.
                                                if (i > 0) {
                                                    additionalSkus.add(((ProductParams) paramsList.get(i)).product.productId);
                                                    additionalSkuTypes.add(((ProductParams) paramsList.get(i)).product.productType);
                                                }
                                            }
                                            // SKU_OFFER_ID_TOKEN_LIST is always present on this
                                            // branch, so the offer-token support check below
                                            // applies to every ProductDetails purchase.
                                            bundl.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundl.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!docIds.isEmpty()) {
                                                bundl.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundl.putStringArrayList("additionalSkus", additionalSkus);
                                                bundl.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // break launchFlow skips the task launch but leaves result
                                        // set, so the failure still reaches the problem-dialog
                                        // step at the end.
                                        if (bundl.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                            result = BillingResults.OFFER_TOKEN_UNSUPPORTED;
                                            m2_2 event = BillingEvents.failure(21, 2, result);
                                            client.logEvent(event);
                                            client.deliverResult(result);
                                            break launchFlow;
                                        }
                                        // hasSkuPackage also decides which value is passed as
                                        // purchase below.
                                        boolean hasSkuPackage = !TextUtils.isEmpty(launchProduct.json.optString("packageName"));
                                        if (hasSkuPackage) {
                                            bundl.putString("skuPackageName", launchProduct.json.optString("packageName"));
                                        }
                                        boolean hasAccountName = !TextUtils.isEmpty(null);
                                        if (hasAccountName) {
                                            bundl.putString("accountName", null);
                                        }
                                        // A PROXY_PACKAGE extra on the launching activity's intent
                                        // is forwarded together with that package's versionName,
                                        // or a fixed text when the package cannot be found.
                                        Intent intent = f.getIntent();
                                        if (intent == null) {
                                            com.google.android.gms.internal.play_billing.s_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundl.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundl.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException unused) {
                                                bundl.putString("proxyPackageVersion", "package not found");
                                            }
                                        }

                                        // Chooses the value handed to BuyIntentTask as purchase:
                                        // 17 when ProductDetails is supported and products exist,
                                        // 15 when package names are supported and present,
                                        // otherwise 9 or 6 by pending-purchase support. E.g. with
                                        // ProductDetails supported and one product, 17 is used
                                        // whatever the package checks say.
                                        int purchase;
                                        if (client.productDetailsSupported && !paramsList.isEmpty()) {
                                            purchase = 17;
                                        } else if (!client.packageNameSupported || !hasSkuPackage) {
                                            purchase = client.pendingPurchasesSupported ? 9 : 6;
                                        } else {
                                            purchase = 15;
                                        }

                                        // The task runs asynchronously with a 5000 ms limit on
                                        // callbackHandler, and future.get below waits up to
                                        // another 5000 ms, so this click handler can block its
                                        // thread for that long.
                                        future = client.executeAsync(new BuyIntentTask(client, purchase, skuId, skuType, flowParams, bundl), 5000L, null, client.callbackHandler);
                                        // failureCode is logged when the task reports an error
                                        // without a bundle; when a bundle is present, 23 is logged
                                        // instead.
                                        failureCode = 78;
                                    } else {
                                        // Without extra-params support the legacy task receives
                                        // only the product id and type, and none of the bundle
                                        // built above.
                                        future = client.executeAsync(new LegacyBuyIntentTask(client, skuId, skuType, 2), 5000L, null, client.callbackHandler);
                                        failureCode = 80;
                                    }

                                    try {
                                        if (future != null) {
                                            // A null future means the task could not be scheduled,
                                            // and it is reported as a disconnected service.
                                            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = com.google.android.gms.internal.play_billing.s_2.a("BillingClient", bundle);
                                            String debugMessage = com.google.android.gms.internal.play_billing.s_2.c("BillingClient", bundle);
                                            // A non-zero response code becomes the result together
                                            // with the bundle's debug message; only code 0 goes on
                                            // to read BUY_INTENT.
                                            if (responseCode != 0) {
                                                com.google.android.gms.internal.play_billing.s_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                result = BillingResults.of(debugMessage, responseCode);
                                                m2_2 event = BillingEvents.failure(bundle != null ? 23 : failureCode, 2, result);
                                                client.logEvent(event);
                                                client.deliverResult(result);
                                            } else {
                                                // ProxyBillingActivity receives the PendingIntent as
                                                // its BUY_INTENT extra and is started from the
                                                // activity f.
                                                Intent intent2 = new Intent(f, ProxyBillingActivity.class);
                                                PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                                                intent2.putExtra("BUY_INTENT", buyIntent);
                                                f.startActivity(intent2);
                                                result = BillingResults.OK;
                                            }
                                        } else {
                                            result = BillingResults.SERVICE_DISCONNECTED;
                                            m2_2 event = BillingEvents.failure(25, 2, result);
                                            client.logEvent(event);
                                            client.deliverResult(result);
                                        }
                                    } catch (TimeoutException | CancellationException e) {
                                        // Timeouts and cancellation map to SERVICE_TIMEOUT (logged
                                        // as 4); any other exception, including an interrupted
                                        // wait, maps to SERVICE_DISCONNECTED (5).
                                        com.google.android.gms.internal.play_billing.s_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.SERVICE_TIMEOUT;
                                        m2_2 event = BillingEvents.failure(4, 2, result);
                                        client.logEvent(event);
                                        client.deliverResult(result);
                                    } catch (Exception e) {
                                        com.google.android.gms.internal.play_billing.s_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        result = BillingResults.SERVICE_DISCONNECTED;
                                        m2_2 event = BillingEvents.failure(5, 2, result);
                                        client.logEvent(event);
                                        client.deliverResult(result);
                                    }
                                }
                            }
                        }
                    }
                    // Every path above assigns result, and only response code 0 counts as success;
                    // any other code, whether from a capability check or from the task, leads to
                    // the problem dialog.
                    if (result.responseCode == 0) {
                        return;
                    }
                    try {
                        f.showProblemDialog();
                    } catch (Exception e) {
                        // dialog failures are ignored
                    }
                    return;
                }

                // Nothing happens in the first 3 seconds; until 8 seconds the connecting dialog is shown,
                // after that the connection is ended and the problem dialog is shown.
                long timeSinceStart = currentTime - f.startTimeMillis;
                // At exactly 3000 ms nothing happens yet, and at exactly 8000 ms the connection is
                // already ended; e.g. a click 5000 ms after start shows the connecting dialog.
                if (timeSinceStart <= 3000) {
                    return;
                }
                if (timeSinceStart >= 8000) {
                    // endConnection runs before the dialog, so the connection is closed even if
                    // showing the dialog throws.
                    BillingConnection billingClient = f.billingClient;
                    if (billingClient != null) {
                        billingClient.endConnection();
                    }
                    try {
                        f.showProblemDialog();
                    } catch (Exception e) {
                        // dialog failures are ignored
                    }
                } else {
                    try {
                        f.showConnectingDialog();
                    } catch (Exception e) {
                        // dialog failures are ignored
                    }
                }
                return;
            }
            case 1: {
                ((Dialog) target).dismiss();
                return;
            }
            case 2: {
                ((MaterialCalendar) target).toggleVisibleSelector();
                throw null;
            }
            case 3: {
                // With no EditText attached the click does nothing; otherwise the text is cleared
                // in place and refreshState runs afterwards.
                ClearTextHandler handler = (ClearTextHandler)target;
                if (handler.editText != null) {
                    Editable ed = handler.editText.getText();
                    if (ed != null) {
                        ed.clear();
                    }
                    handler.refreshState();
                }
                return;
            }
            case 4: {
                ((ActionHandler) target).performAction();
                return;
            }
            default: {
                // Toggles between masked and plain text by testing whether the current
                // transformation is a PasswordTransformationMethod; the selection end is saved
                // before the switch and restored after it, so the cursor stays where it was.
                PasswordToggleHandler handler = (PasswordToggleHandler)target;
                if (handler.textView != null) {
                    int cursor = handler.textView.getSelectionEnd();
                    if (handler.textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        handler.textView.setTransformationMethod(null);
                    } else {
                        handler.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and in that case no
                    // selection is restored.
                    if (cursor >= 0) {
                        handler.textView.setSelection(cursor);
                    }
                    // refreshState runs after the transformation changes, so it sees the new
                    // masked or plain state.
                    handler.refreshState();
                }
                return;
            }
        }
    }

}
