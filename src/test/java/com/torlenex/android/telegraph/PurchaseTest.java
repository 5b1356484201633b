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

/** Issue 9: the purchase screen and billing on the key screen (GUIDE.md jobs 11 and 16). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String shownMessage(PurchaseApp app) {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static boolean bought(PurchaseApp app) {
        return app.getSharedPreferences("purchase_pref", 0).getBoolean("morse_tele_prc0H503$", false);
    }

    @Test
    public void keyScreenFetchesThePrice() {
        TelegraphActivity activity = Robolectric.buildActivity(TelegraphActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("$1.49", activity.price);
    }

    @Test
    public void buyBeforeDetailsWaitsThenGivesUp() {
        // Shown but not yet drawn: billing's answers still wait on the main looper, so no details.
        PurchaseApp app = Robolectric.buildActivity(PurchaseApp.class).create().start().resume().get();
        app.findViewById(R.id.buy_button).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.connecting_to_billing_wait), shownMessage(app));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.problem_with_billing), shownMessage(app));
        assertNull(app.productDetails);
        assertFalse(app.billingClient.isReady());
    }

    @Test
    public void buyIsAnsweredUnpaid() {
        ActivityController<PurchaseApp> controller = Robolectric.buildActivity(PurchaseApp.class).setup();
        PurchaseApp app = controller.get();
        shadowOf(getMainLooper()).idle();
        assertEquals("morzcq0d3xte7", app.productDetails.productId);
        app.findViewById(R.id.buy_button).performClick();
        assertEquals(app.getString(R.string.problem_with_billing), shownMessage(app));
        assertEquals(app.getString(R.string.cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(bought(app));
        controller.pause().stop().destroy();
        assertFalse(app.billingClient.isReady());
    }

    @Test
    public void testPurchaseIsStoredAcknowledgedAndClosesTheScreen() throws Exception {
        PurchaseApp app = Robolectric.buildActivity(PurchaseApp.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Purchase purchase = new Purchase("{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}");
        app.onPurchasesUpdated(BillingResults.OK, List.of(purchase));
        assertTrue(bought(app));
        assertEquals(List.of("t1"), app.billingClient.acknowledgedTokens);
        idleFor(1200);
        assertFalse(app.isFinishing());
        idleFor(200);
        assertTrue(app.isFinishing());
    }

    @Test
    public void failedUpdateShowsTheErrorToast() {
        PurchaseApp app = Robolectric.buildActivity(PurchaseApp.class).setup().get();
        app.onPurchasesUpdated(BillingResults.of("", 6), null);
        assertEquals(app.getString(R.string.purchasing_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionShowsDialogThenCloses() {
        PurchaseApp app = Robolectric.buildActivity(PurchaseApp.class).setup().get();
        shadowOf(getMainLooper()).idle();
        app.billingClient.onServiceDisconnected();
        assertEquals(app.getString(R.string.disconnected_from_billing), shownMessage(app));
        assertFalse(app.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(app.isFinishing());
    }
}
