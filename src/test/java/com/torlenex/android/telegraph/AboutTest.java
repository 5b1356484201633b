/*
 * Robolectric tests of the About screen reached from the key screen's menu. open starts the key
 * screen through KeyScreenTest.start, clicks About and builds the About activity from the Intent
 * that click started, so each test follows the real navigation. One test checks the version text,
 * the privacy dialog's page and hidden accept controls, its Close button, and that Remove ads
 * starts the purchase screen. The other checks that the options menu drops Remove ads once the
 * purchase flag is set in preferences.
 */
package com.torlenex.android.telegraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** Menu About opens AboutScreen, with its privacy dialog and Remove ads. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    static AboutScreen open() {
        TelegraphActivity key = KeyScreenTest.start();
        shadowOf(key).clickMenuItem(R.id.about);
        // getNextStartedActivity removes the recorded intent, so open has to go through the key
        // screen again for every About screen it builds.
        return Robolectric.buildActivity(AboutScreen.class, shadowOf(key).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutShowsTheVersionPrivacyAndRemoveAds() {
        AboutScreen about = open();
        assertEquals("V.1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        shadowOf(about).clickMenuItem(R.id.privacy);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("file:///android_asset/privacy/privacy_policy_en.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_content)).getLastLoadedUrl());
        // Opened from About, the dialog hides the accept control and its spacer, which leaves
        // Close as its only action.
        assertEquals(View.GONE, privacy.findViewById(R.id.accept_privacy).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.hideable_space).getVisibility());
        Button close = privacy.findViewById(R.id.close_app);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertFalse(privacy.isShowing());

        shadowOf(about).clickMenuItem(R.id.remove_ads);
        assertEquals(PurchaseApp.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsIsGoneOnceBought() {
        AboutScreen about = open();
        RoboMenu menu = new RoboMenu(about);
        // A fresh RoboMenu is inflated each time, so the second result reflects only the
        // preference written in between.
        about.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.remove_ads));
        // commit writes synchronously, so the flag is already stored when onCreateOptionsMenu runs
        // again.
        about.getSharedPreferences("purchase_pref", 0).edit().putBoolean("morse_tele_prc0H503$", true).commit();
        menu = new RoboMenu(about);
        about.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.remove_ads));
        assertNotNull(menu.findItem(R.id.privacy));
    }
}
