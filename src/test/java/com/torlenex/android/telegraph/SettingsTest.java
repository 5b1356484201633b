/*
 * Robolectric tests for SettingsActivity, reached the way the user reaches it: through the key
 * screen's menu. open replays the intent the key screen started for a result, and row finds a
 * preference row in PreferencesFragment's list by its title. The tests cover the switches that
 * write the key screen's preferences, the ad and pro entries that depend on a purchase flag stored
 * before launch, and the result code Up returns.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static com.torlenex.android.telegraph.KeyScreenTest.assertImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import app.callbacks.PreferencesFragment;
import consent.ConsentComponents;
import consent.ConsentFormLoader;
import consent.LazyProvider;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens Settings from the key screen's menu, as the user does. */
    private static ActivityController<SettingsActivity> open(TelegraphActivity key) {
        // Clicking the menu item only records the intent; buildActivity(...).setup() then runs the
        // settings activity through create, start, resume and visible, and the idle lets posted
        // work such as the fragment commit finish.
        shadowOf(key).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(key).getNextStartedActivityForResult().intent;
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return settings;
    }

    private static View row(SettingsActivity activity, String title) {
        // Each row is either a TextView itself or a view holding an android.R.id.title child; the
        // first title match is returned, or null when none matches, which the tests use to prove
        // an entry is absent.
        ViewGroup list = ((PreferencesFragment) activity.fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder)).list;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so a styled title still
            // matches a plain string.
            TextView text = row instanceof TextView ? (TextView) row : row.findViewById(android.R.id.title);
            if (text != null && title.contentEquals(text.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void switchesShowAndStoreTheKeyScreenPreferences() {
        TelegraphActivity key = KeyScreenTest.start();
        SettingsActivity activity = open(key).get();
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertEquals(activity.getTitle(), activity.getActionBar().getTitle());
        assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        Switch sound = (Switch) row(activity, "Sound");
        Switch vibration = (Switch) row(activity, "Vibration");
        // Sound starts on and vibration off; after the clicks, each getBoolean default is the
        // opposite of the expected value, so a pass proves the value was written.
        assertTrue(sound.isChecked());
        assertFalse(vibration.isChecked());
        sound.performClick();
        vibration.performClick();
        assertFalse(key.prefs.getBoolean("sound_pref", true));
        assertTrue(key.prefs.getBoolean("vibration_pref", false));

        // Calling onResume directly makes the key screen read the changed preferences again, which
        // updates its flags and sound icon.
        key.onResume();
        assertFalse(key.soundOn);
        assertTrue(key.vibrationOn);
        assertImage(key.findViewById(R.id.soundIcon), R.drawable.sound_off);
    }

    @Test
    public void adAndProEntriesShowWhileNothingIsBoughtAndProOpensThePurchaseScreen() {
        SettingsActivity activity = open(KeyScreenTest.start()).get();
        assertNotNull(row(activity, "Advertising"));
        assertNotNull(row(activity, "Ad privacy options"));
        // Keeps the form the loader holds before the click; after the click and an idle the held
        // form must be a different object.
        ConsentFormLoader forms = (ConsentFormLoader) ((LazyProvider) ConsentComponents.get(activity).formLoaderProvider).obtain();
        Object form = forms.formReference.get();
        row(activity, "Ad privacy options").performClick();
        shadowOf(getMainLooper()).idle();
        assertNotSame("the form was shown and a new one loaded", form, forms.formReference.get());
        // Remove ads starts PurchaseApp as the next activity.
        row(activity, "Remove ads").performClick();
        assertEquals(PurchaseApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boughtSettingsHaveNoAdOrProEntries() {
        // commit writes synchronously before the activity starts, so the settings screen sees the
        // purchase flag when it builds its list.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_pref", 0).edit().putBoolean("morse_tele_prc0H503$", true).commit();
        SettingsActivity activity = open(KeyScreenTest.start()).get();
        // Sound still appears, which shows the list was built and the missing rows were left out.
        assertNotNull(row(activity, "Sound"));
        assertNull(row(activity, "Advertising"));
        assertNull(row(activity, "Ad privacy options"));
        assertNull(row(activity, "Pro version"));
        assertNull(row(activity, "Remove ads"));
    }

    @Test
    public void upGoesBackWithTheResultForTheKeyScreen() {
        SettingsActivity activity = open(KeyScreenTest.start()).get();
        // Sends the home item the way the action bar's Up does; the activity finishes with result
        // code 21864.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertEquals(21864, shadowOf(activity).getResultCode());
    }
}
