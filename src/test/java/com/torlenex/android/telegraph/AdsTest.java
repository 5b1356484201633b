/*
 * Robolectric tests of the key screen's consent request, interstitial loading and showing, retry
 * timing, review request and the bought case. start builds the activity, and settle then runs the
 * main looper repeatedly with short real sleeps, so work handed to worker threads can post back
 * before anything is asserted. goAndReturn opens a screen with a result-based launch and feeds a
 * cancelled result back, after which the ad check runs. The purchase flag in purchase_pref turns
 * off both loading and showing.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import adcore.AdError;
import app.callbacks.AdLoadListener;
import consent.ConsentComponents;
import consent.ConsentInfo;
import consent.LazyProvider;

/** Ads, consent and review on the key screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static SharedPreferences prefs() {
        return prefs.PreferencesHelper.getDefaultPreferences(RuntimeEnvironment.getApplication());
    }

    private static TelegraphActivity start() {
        TelegraphActivity activity = Robolectric.buildActivity(TelegraphActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The consent update and the ad load hop through worker threads back to the main looper. */
    private static void settle() {
        // Forty rounds of idle plus a 10 ms sleep give background threads about 400 ms of wall
        // time; the final idle drains anything they posted during the last sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Opens target through the key screen's launcher and comes back from it (mode 21). */
    private static void goAndReturn(TelegraphActivity activity, int menuId) {
        shadowOf(activity).clickMenuItem(menuId);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_CANCELED with no data is enough here, since the tests only need the return path
        // to run, not any value from the opened screen.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void consentIsRequestedAndAnAdLoadedOnCreation() {
        TelegraphActivity activity = start();
        ConsentInfo info = (ConsentInfo) ((LazyProvider) ConsentComponents.get(activity).consentInfoProvider).obtain();
        assertTrue(info.isConsentInfoUpdateCalled());
        assertNotNull(info.requestParameters);
        assertNotNull(activity.adManager);
    }

    @Test
    public void failedLoadRetriesAfter30Seconds() {
        TelegraphActivity activity = start();
        // Calling the load listener directly stands in for a failed load; adManager must be
        // cleared at once and refilled only after the retry delay.
        new AdLoadListener(activity).onAdFailedToLoad(new AdError(3, "No fill.", "com.google.android.gms.ads"));
        assertNull(activity.adManager);
        // At 29 s the retry has not run; one more second reaches the 30 s mark, and the extra idle
        // runs whatever that retry posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(activity.adManager);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.adManager);
    }

    @Test
    public void backFromSettingsShowsTheAdAndNoClosesTheDialog() {
        TelegraphActivity activity = start();
        goAndReturn(activity, R.id.settings); // less than 180 s since the last ad: nothing shown
        assertEquals(0, prefs().getInt("adCount", 0));
        assertNull(ShadowDialog.getLatestDialog());

        // Moving the looper clock 181 s passes the 180 s gap, so this second return shows the ad,
        // counts it and stores when it was shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(181));
        long now = SystemClock.elapsedRealtime();
        goAndReturn(activity, R.id.settings);
        assertEquals(1, prefs().getInt("adCount", 0));
        // The stored time must equal elapsedRealtime read just before returning, because nothing
        // advances the clock in between.
        assertEquals(now, prefs().getLong("interstitial_time", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The remove-ads dialog shows the price the key screen's product details listener stored.
        assertEquals(activity.price, ((android.widget.TextView) dialog.findViewById(R.id.price_holder)).getText().toString());
        dialog.findViewById(R.id.no_button).performClick();
        assertFalse(dialog.isShowing());
        // The reload hops through worker threads, so a single idle would check adManager too
        // early.
        settle(); // dismissed loads the next ad
        assertNotNull(activity.adManager);
    }

    @Test
    public void backFromTextToMorseShowsTheAdAndPurchaseOpensPurchaseScreen() {
        TelegraphActivity activity = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(181));
        goAndReturn(activity, R.id.text);
        assertEquals(1, prefs().getInt("adCount", 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.purchase_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseApp.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void reviewFromTheThirdOpeningFailsQuietly() {
        // Seeding usageCount at 2 makes this start the third, which the screen counts up to 3 and
        // answers with a review request; that request fails here, and the test checks the failure
        // is logged while the activity stays open.
        prefs().edit().putInt("usageCount", 2).commit();
        TelegraphActivity activity = start();
        assertEquals(3, prefs().getInt("usageCount", 0));
        assertFalse(activity.isFinishing());
        boolean logged = ShadowLog.getLogsForTag("TelegraphActivity").stream()
                .anyMatch(l -> l.msg.contains("Review Error(-1)"));
        assertTrue(logged);
    }

    @Test
    public void nothingLoadsOnceBought() {
        // The flag goes into the app-level purchase_pref file before the activity starts, so
        // onCreate already sees the bought state.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_pref", 0).edit()
                .putBoolean("morse_tele_prc0H503$", true).commit();
        TelegraphActivity activity = start();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(181));
        goAndReturn(activity, R.id.settings);
        settle();
        // Even past the 180 s gap, the bought state leaves adManager null, adCount at zero and no
        // dialog, so both loading and showing are skipped.
        assertNull(activity.adManager);
        assertEquals(0, prefs().getInt("adCount", 0));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
