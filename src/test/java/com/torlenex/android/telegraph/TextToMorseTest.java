/*
 * Robolectric tests for TextToMorseActivity, opened from the key screen's header with the intent
 * the key screen started for a result. The tests type into the entry field, press send, recycle,
 * stop and the light and speaker toggles, then step the main looper clock through lightAfter to
 * see when the on-screen light shows. They also check the torch, the tone track's state and the
 * stored preferences. Worked timings appear beside the steps.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static com.torlenex.android.telegraph.KeyScreenTest.assertImage;
import static com.torlenex.android.telegraph.KeyScreenTest.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.AudioTrack;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Text to Morse opened from the key screen's header. */
@RunWith(RobolectricTestRunner.class)
public class TextToMorseTest {
    TextToMorseActivity activity;

    @Before
    public void open() {
        // Calls KeyScreenTest's addCamera before the key screen starts, so the torch checks have a
        // camera to read.
        new KeyScreenTest().addCamera();
        TelegraphActivity key = KeyScreenTest.start();
        key.findViewById(R.id.text_to_morse_holder).performClick();
        activity = Robolectric.buildActivity(TextToMorseActivity.class,
                shadowOf(key).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * The Morse line is checked right after this with no idle, so it updates as soon as the text
     * changes.
     */
    void type(String text) {
        ((EditText) activity.findViewById(R.id.text_entry)).setText(text);
    }

    /**
     * Advances the clock by millis, then reports whether the on-screen light is visible.
     */
    boolean lightAfter(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        return activity.findViewById(R.id.light).getVisibility() == View.VISIBLE;
    }

    @Test
    public void typingShowsMorseAndSendFlashesAtTheSlidersSpeed() {
        type("sos");
        // Letters are shown in upper case, each followed by a space.
        assertEquals("S O S ", ((TextView) activity.findViewById(R.id.morse_report)).getText().toString());
        SeekBar slider = activity.findViewById(R.id.seekbar);
        slider.setProgress(30); // unit scale 2.0: the first dot lasts 202 ms
        activity.findViewById(R.id.send_button).performClick();
        assertTrue(lightAfter(0));
        assertTrue(torch(activity));
        // While the first mark is lit, the torch is on and the tone track is playing.
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, activity.toneGenerator.track.getPlayState());
        // Trace: on at 0 and at 201; the slider then moves to 130, so the next lightAfter finds
        // the dark gap at 202, on again at 302 after 100 ms.
        assertTrue(lightAfter(201));
        slider.setProgress(130); // the running transmission takes scale 1.0: the gap lasts 100 ms
        assertFalse(lightAfter(1));
        assertFalse(torch(activity));
        // While the light is dark, the tone track reports STATE_UNINITIALIZED.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, activity.toneGenerator.track.getState());
        assertFalse(lightAfter(99));
        assertTrue(lightAfter(1));
    }

    @Test
    public void recycleLoopsAndStopHaltsAndClears() {
        View recycle = activity.findViewById(R.id.recycle);
        recycle.performClick();
        // The first click turns recycle on, shown with the green drawable.
        assertImage(activity.findViewById(R.id.recycle), R.drawable.recycle_green);
        type("e"); // 101 on, 400 off, 700 off
        activity.findViewById(R.id.send_button).performClick();
        // Trace for "e": lit at 0, dark at 101 and still dark at 1200, lit at 1201 as recycle
        // starts the text over.
        assertTrue(lightAfter(0));
        assertFalse(lightAfter(101));
        assertFalse(lightAfter(1099));
        assertTrue(lightAfter(1)); // started over

        // Stop turns recycle off, clears both texts and keeps the light and torch off through 3 s
        // of clock.
        activity.findViewById(R.id.stop_transmission).performClick();
        assertFalse(activity.recycleActive);
        assertImage(activity.findViewById(R.id.recycle), R.drawable.recycle);
        assertEquals("", ((TextView) activity.findViewById(R.id.morse_report)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.text_entry)).getText().toString());
        assertFalse(lightAfter(0));
        assertFalse(torch(activity));
        assertFalse(lightAfter(3000));
    }

    @Test
    public void lightAndSpeakerTogglesFlipPreferencesAndPlayback() {
        // Each toggle writes false; the getBoolean default of true proves the write happened.
        activity.findViewById(R.id.lightIcon).performClick();
        activity.findViewById(R.id.speaker).performClick();
        assertFalse(activity.preferences.getBoolean("light_pref", true));
        assertFalse(activity.preferences.getBoolean("sound_pref", true));
        assertImage(activity.findViewById(R.id.lightIcon), R.drawable.light_off);
        assertImage(activity.findViewById(R.id.speaker), R.drawable.sound_off);
        type("t");
        activity.findViewById(R.id.send_button).performClick();
        // With both off, sending still shows the on-screen light, but the torch stays off and the
        // tone is not playing.
        assertTrue(lightAfter(0));
        assertFalse(torch(activity));
        assertTrue(activity.toneGenerator.track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING);

        // A second click turns light back on, so its preference is now true.
        activity.findViewById(R.id.lightIcon).performClick();
        assertTrue(activity.preferences.getBoolean("light_pref", false));
        assertImage(activity.findViewById(R.id.lightIcon), R.drawable.light_on);
    }

    @Test
    public void characterWithoutMorseCodeShowsTheAlert() {
        // '#' has no Morse code, so send shows an alert naming it and nothing lights up.
        type("s#");
        activity.findViewById(R.id.send_button).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().toString().contains("no Morse code: #"));
        assertFalse(lightAfter(0));
        // The positive button closes the alert once the looper has run.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
