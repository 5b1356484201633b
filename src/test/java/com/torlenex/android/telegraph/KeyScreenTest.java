/*
 * Robolectric tests of the key screen: its layout on start, the effects of pressing the thumb pad,
 * the sound and light toggles, menu navigation, the rate dialog on Back, and what a bought app
 * leaves out. A camera with id 0 is registered before each test, and start builds the activity and
 * drains the main looper; AboutTest reuses start. touch sends a touch at fixed coordinates,
 * assertImage compares drawables by constant state, and torch reads the shadow torch state of that
 * same camera id.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

/** The key screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class KeyScreenTest {

    @Before
    public void addCamera() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // The camera has empty characteristics; the torch helper below queries this same id 0.
        shadowOf(cameras).addCamera("0", Shadow.newInstanceOf(CameraCharacteristics.class));
    }

    static TelegraphActivity start() {
        TelegraphActivity activity = Robolectric.buildActivity(TelegraphActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Sends one event at (10, 10) with equal down and event times; callers pass ACTION_DOWN to
     * press or ACTION_UP to release.
     */
    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    static void assertImage(ImageView view, int drawable) {
        // Two loads of the same resource give different Drawable objects that share a constant
        // state, so the states are compared instead.
        assertEquals(view.getContext().getDrawable(drawable).getConstantState(), view.getDrawable().getConstantState());
    }

    static boolean torch(Context context) {
        try {
            return shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0");
        } catch (NullPointerException neverSet) {
            return false;
        }
    }

    @Test
    public void startShowsTheKeyScreen() {
        ActivityController<TelegraphActivity> controller = Robolectric.buildActivity(TelegraphActivity.class).setup();
        // Idling after setup runs whatever the activity posted during creation before any view is
        // checked.
        shadowOf(getMainLooper()).idle();
        TelegraphActivity activity = controller.get();
        assertEquals("Morse", activity.getActionBar().getTitle().toString());
        for (int id : new int[]{R.id.telegraph_base, R.id.telegraph_thumb_pad, R.id.light_off, R.id.text_to_morse_holder,
                R.id.soundIcon, R.id.lightIcon, R.id.eye_of_horus, R.id.legend_icon, R.id.sos_button}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        View root = activity.findViewById(R.id.telegraph_layout);
        // The base is sized to 85% of the root's height, truncated to int: a 1000 px root gives
        // 850.
        assertEquals((int) (root.getHeight() * 0.85), activity.findViewById(R.id.telegraph_base).getLayoutParams().height);
        View lightOn = activity.findViewById(R.id.light_on), lightOff = activity.findViewById(R.id.light_off);
        // The two light images need separate LayoutParams objects of equal width, so changing one
        // image's size cannot change the other's through a shared object.
        assertNotSame(lightOn.getLayoutParams(), lightOff.getLayoutParams());
        assertEquals(lightOn.getLayoutParams().width, lightOff.getLayoutParams().width);
        // The billing client connects during setup and is released by destroy, so isReady turns
        // false once the lifecycle ends.
        assertTrue(activity.billingClient.isReady());
        controller.pause().stop().destroy();
        assertFalse(activity.billingClient.isReady());
    }

    @Test
    public void keyPressScalesLightsSoundsVibratesAndSwitchesTheTorch() {
        // The vibration preference is written before start, so the activity sees it when the press
        // arrives.
        prefs.PreferencesHelper.getDefaultPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("vibration_pref", true).commit();
        TelegraphActivity activity = start();
        View pad = activity.findViewById(R.id.telegraph_thumb_pad);
        touch(pad, MotionEvent.ACTION_DOWN);
        // 200 ms of looper time is allowed for the press to take effect before scale, light,
        // sound, vibration and torch are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0.9f, pad.getScaleX(), 0.001f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.light_on).getVisibility());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, activity.toneGenerator.track.getPlayState());
        // The track holds every sample written before play.
        assertTrue(activity.toneGenerator.track.getBufferSizeInFrames() >= activity.toneGenerator.outputBuffer.length);
        assertEquals(50, ((ShadowVibrator) Shadow.extract(activity.vibrator)).getMilliseconds());
        assertTrue(torch(activity));

        // Release reverses each effect: scale back to 1, light hidden, the audio track released to
        // its uninitialized state, torch off.
        touch(pad, MotionEvent.ACTION_UP);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1f, pad.getScaleX(), 0.001f);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.light_on).getVisibility());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, activity.toneGenerator.track.getState());
        assertFalse(torch(activity));
    }

    @Test
    public void soundAndLightIconsFlipTheirPreferencesAndTheNextPressFollows() {
        TelegraphActivity activity = start();
        // Each icon click flips its preference from the default true to false and swaps its image;
        // a second click flips it back, as the sound icon shows below.
        activity.findViewById(R.id.soundIcon).performClick();
        activity.findViewById(R.id.lightIcon).performClick();
        assertFalse(activity.prefs.getBoolean("sound_pref", true));
        assertFalse(activity.prefs.getBoolean("light_pref", true));
        assertImage(activity.findViewById(R.id.soundIcon), R.drawable.sound_off);
        assertImage(activity.findViewById(R.id.lightIcon), R.drawable.light_off);

        touch(activity.findViewById(R.id.telegraph_thumb_pad), MotionEvent.ACTION_DOWN);
        // Comparing against PLAYING rather than one exact state covers a track that was stopped as
        // well as one never started.
        assertTrue(activity.toneGenerator.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING);
        assertFalse(torch(activity));

        activity.findViewById(R.id.soundIcon).performClick();
        assertTrue(activity.prefs.getBoolean("sound_pref", false));
        assertImage(activity.findViewById(R.id.soundIcon), R.drawable.sound_on);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        TelegraphActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.about);
        assertEquals(AboutScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.remove_ads);
        assertEquals(PurchaseApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.text);
        assertEquals(TextToMorseActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The holder view opens the text-to-Morse screen with the same result-based launch as the
        // Text menu item.
        activity.findViewById(R.id.text_to_morse_holder).performClick();
        assertEquals(TextToMorseActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Tap rate opens a dialog on the key screen itself instead of starting another screen.
        shadowOf(activity).clickMenuItem(R.id.tap_rate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksForARatingUntilRated() {
        TelegraphActivity activity = start();
        // Back is sent straight to onKeyDown; while app_rated is unset it shows a non-cancelable
        // rate dialog instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(shadowOf(rate).isCancelable());
        assertFalse(activity.isFinishing());
        // Rate stores app_rated and starts an ACTION_VIEW intent; with the flag set, the next Back
        // finishes the activity directly.
        rate.findViewById(R.id.rate_app).performClick();
        assertTrue(activity.prefs.getBoolean("app_rated", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOnTheRateDialogLeaves() {
        TelegraphActivity activity = start();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancel finishes the activity rather than only closing the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boughtScreenHasNoRemoveAdsBillingOrAds() {
        // With the purchase flag set before start, the menu drops Remove ads but keeps Settings,
        // and neither a billing client nor an ad manager is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase_pref", 0).edit().putBoolean("morse_tele_prc0H503$", true).commit();
        TelegraphActivity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.remove_ads));
        assertNotNull(menu.findItem(R.id.settings));
        assertNull(activity.billingClient);
        assertNull(activity.adManager);
    }
}
