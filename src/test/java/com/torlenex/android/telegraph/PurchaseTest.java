/*
 * Robolectric tests of the purchase screen and of billing on the key screen. purchaseScreen
 * reaches the purchase screen through the key screen's Remove ads item and returns a controller
 * that has not been created yet, so each test picks how far its lifecycle goes. The tests cover
 * the fetched price, Buy before product details arrive, an unpaid Buy, a purchase that is stored
 * and acknowledged and closes the screen, a failed update and a lost billing connection; bought
 * reads the same purchase flag the screens check.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import billing.BillingResults;

/** The purchase screen and billing on the key screen. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** The key screen's menu "Remove ads" opens the purchase screen. */
    private static ActivityController<PurchaseApp> purchaseScreen() {
        TelegraphActivity key = Robolectric.buildActivity(TelegraphActivity.class).setup().get();
        shadowOf(key).clickMenuItem(R.id.remove_ads);
        // Returning the controller before create lets a test stop at resume, as the waiting test
        // does, or run the full setup.
        return Robolectric.buildActivity(PurchaseApp.class, shadowOf(key).getNextStartedActivity());
    }

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static boolean bought(PurchaseApp app) {
        return app.getSharedPreferences("purchase_pref", 0).getBoolean("morse_tele_prc0H503$", false);
    }

    @Test
    public void keyScreenFetchesThePrice() {
        TelegraphActivity key = Robolectric.buildActivity(TelegraphActivity.class).setup().get();
        // The key screen's product details callback stores the first product's formatted price in
        // this field.
        assertEquals("$1.49", key.price);
    }

    @Test
    public void buyBeforeDetailsWaitsThenGivesUp() {
        // Resumed but not yet drawn: billing's answers still wait on the main looper, so no details.
        PurchaseApp app = purchaseScreen().create().start().resume().get();
        // The first Buy without details shows nothing; 4 s later Buy shows the waiting message,
        // and 8 s after the first it gives up with the billing problem message, still without
        // product details.
        app.findViewById(R.id.buy_button).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // The clock moves without idling the main looper, so billing's queued answers stay
        // undelivered across both waits.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.connecting_to_billing_wait), dialogMessage());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.problem_with_billing), dialogMessage());
        assertNull(app.productDetails);
    }

    @Test
    public void buyIsAnsweredUnpaid() {
        ActivityController<PurchaseApp> screen = purchaseScreen().setup();
        PurchaseApp app = screen.get();
        // After full setup the product details have arrived, so Buy launches the flow; billing
        // answers without payment, which gives the billing problem dialog and a cancelled toast
        // and leaves the flag unset.
        assertEquals("morzcq0d3xte7", app.productDetails.productId);
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.problem_with_billing), dialogMessage());
        assertEquals(app.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(bought(app));
        // Destroying the screen ends its billing connection.
        screen.pause().stop().destroy();
        assertFalse(app.billingClient.isReady());
    }

    @Test
    public void testPurchaseIsStoredAcknowledgedAndClosesTheScreen() throws Exception {
        PurchaseApp app = purchaseScreen().setup().get();
        // A purchase parsed from JSON, with token t1, purchaseState 1 and not yet acknowledged, is
        // fed straight to onPurchasesUpdated.
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}");
        app.onPurchasesUpdated(BillingResults.OK, List.of(purchase));
        assertTrue(bought(app));
        assertEquals(List.of("t1"), app.billingClient.acknowledgedTokens);
        // The screen closes between 1200 ms and 1300 ms after the update: it is still open at 1200
        // and finishing after another 100.
        idleFor(1200);
        assertFalse(app.isFinishing());
        idleFor(100);
        assertTrue(app.isFinishing());
    }

    @Test
    public void failedUpdateShowsTheErrorToast() {
        PurchaseApp app = purchaseScreen().setup().get();
        // A non-zero response code with a null purchase list shows the purchasing error toast.
        app.onPurchasesUpdated(BillingResults.of("", 6), null);
        assertEquals(app.getString(R.string.purchasing_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionShowsDialogThenCloses() {
        PurchaseApp app = purchaseScreen().setup().get();
        // Calling onServiceDisconnected directly stands in for a dropped connection; the screen
        // stays open until the dialog's positive button is pressed, and the idle then runs the
        // close.
        app.billingClient.onServiceDisconnected();
        assertEquals(app.getString(R.string.disconnected_from_billing), dialogMessage());
        assertFalse(app.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(app.isFinishing());
    }
}
