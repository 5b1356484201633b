/*
 * Robolectric test for SOSActivity, opened through the key screen's SOS button, that steps the
 * main looper clock to the millisecond and checks when the light is on. lightsAfter requires both
 * light views and the torch to agree at each mark, then reports whether the light is on. Pausing
 * must turn the torch off and keep it off.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static com.torlenex.android.telegraph.KeyScreenTest.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The SOS button opens SOSActivity, which blinks until paused. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {
    SOSActivity activity;

    /**
     * Advances the clock by millis, then asserts that light_on_2 matches light_on_1 and that the
     * torch is on exactly when the lights are visible.
     */
    boolean lightsAfter(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        int first = activity.findViewById(R.id.light_on_1).getVisibility();
        assertEquals(first, activity.findViewById(R.id.light_on_2).getVisibility());
        assertEquals(first == View.VISIBLE, torch(activity));
        return first == View.VISIBLE;
    }

    @Test
    public void sosButtonOpensTheScreenThatBlinksTheSosPatternUntilPaused() {
        // Calls KeyScreenTest's addCamera before the key screen starts, as TextToMorseTest does.
        new KeyScreenTest().addCamera();
        TelegraphActivity key = KeyScreenTest.start();
        key.findViewById(R.id.sos_button).performClick();
        // No visible(): its frames advance the clock past the first run of the blinker.
        ActivityController<SOSActivity> controller =
                Robolectric.buildActivity(SOSActivity.class, shadowOf(key).getNextStartedActivity()).create().start().postCreate(null).resume();
        activity = controller.get();
        // Clock trace: on at 0 and 100, off at 101 and 200, on again at 201, so the first mark and
        // the gap after it each last about 100 ms.
        assertTrue(lightsAfter(0));
        assertTrue(lightsAfter(100));
        assertFalse(lightsAfter(1)); // 101 ms mark over
        assertFalse(lightsAfter(99));
        assertTrue(lightsAfter(1));
        // The clock now reads 3425, inside the final gap; at 3426 the pattern restarts with the
        // light on.
        assertFalse(lightsAfter(3425 - 201)); // last 500 ms gap of the 3426 ms pattern
        assertTrue(lightsAfter(1)); // repeats

        // After pause the torch is off and stays off through 5 s of clock, while light_on_1 is
        // left visible.
        controller.pause();
        assertFalse(torch(activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.light_on_1).getVisibility());
        assertFalse(torch(activity));
    }
}
