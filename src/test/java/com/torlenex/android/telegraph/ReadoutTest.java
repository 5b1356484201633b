/*
 * Robolectric tests for the key screen's readout panel, legend panel and tap rate dialog. Each
 * test starts TelegraphActivity through KeyScreenTest.start and drives it with clicks, pad touches
 * and key events. Time moves only when idle advances the main looper's clock, so press and pause
 * lengths are exact. openReadout also pauses ShadowChoreographer, and tap sets a press's length
 * through the idle calls between down and up.
 */
package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static com.torlenex.android.telegraph.KeyScreenTest.assertImage;
import static com.torlenex.android.telegraph.KeyScreenTest.start;
import static com.torlenex.android.telegraph.KeyScreenTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.telegraph.ui.LegendFragment;
import app.telegraph.ui.ReportFragment;

/** Readout, legend and tap rate on the key screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadoutTest {

    /**
     * Runs every main-looper task that falls due within the given span, then stops at that mark.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns whatever fragment sits in the holder container, or null when none does; the tests
     * use null to prove a panel was closed.
     */
    private static Fragment shown(TelegraphActivity activity) {
        return activity.fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** Holds the key down for the given time, then waits that long before the next press. */
    private static void tap(View pad, long held, long after) {
        // The idle span between ACTION_DOWN and ACTION_UP is the press length the decoder
        // measures, and the trailing idle is the pause before the next press.
        touch(pad, MotionEvent.ACTION_DOWN);
        idle(held);
        touch(pad, MotionEvent.ACTION_UP);
        idle(after);
    }

    /**
     * Clicking the eye icon opens the readout; the 400 ms idle lets that finish before the
     * choreographer is paused.
     */
    private static TelegraphActivity openReadout() {
        TelegraphActivity activity = start();
        activity.findViewById(R.id.eye_of_horus).performClick();
        idle(400);
        // Animation frames now run on the looper's clock, so a press lasts as long as the test holds it.
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    private static String text(TelegraphActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readoutDecodesTapsAndClears() {
        // The readout opens with the pad switched to its red drawable, which the close test later
        // sees reverted.
        TelegraphActivity activity = openReadout();
        assertTrue(shown(activity) instanceof ReportFragment);
        assertImage(activity.findViewById(R.id.telegraph_thumb_pad), R.drawable.telegraph_finger_pad_red);
        View pad = activity.findViewById(R.id.telegraph_thumb_pad);
        // A 50 ms press is a dot: the symbol line shows it as E, and the letter so far decodes to
        // E.
        tap(pad, 50, 200);
        assertEquals("E", text(activity, R.id.morse_chars));
        assertEquals("E", text(activity, R.id.latin_chars));
        // A 400 ms press adds a dash, shown as T; dot then dash decodes to A, and the 3200 ms
        // pause that follows ends the word.
        tap(pad, 400, 3200);
        assertEquals("ET", text(activity, R.id.morse_chars));
        assertEquals("A", text(activity, R.id.latin_chars));
        // The next dot starts a new word, which appears as three spaces in the symbol line and one
        // space in the decoded text.
        tap(pad, 50, 200);
        assertEquals("ET   E", text(activity, R.id.morse_chars));
        assertEquals("A E", text(activity, R.id.latin_chars));

        // Clear must empty both views and also tapState's buffers, so a later tap does not resume
        // the old letter.
        activity.findViewById(R.id.clear_button).performClick();
        assertEquals("", text(activity, R.id.morse_chars));
        assertEquals("", text(activity, R.id.latin_chars));
        assertEquals(0, activity.tapState.symbolBuffer.length());
        assertEquals(0, activity.tapState.outputText.length());
    }

    @Test
    public void closeButtonAndBackRemoveTheReadoutWhichOpensAgain() {
        TelegraphActivity activity = openReadout();
        // Closing empties the holder, restores the plain pad drawable and tags the eye icon as
        // hiding the report.
        activity.findViewById(R.id.close_button).performClick();
        assertNull(shown(activity));
        assertImage(activity.findViewById(R.id.telegraph_thumb_pad), R.drawable.telegraph_finger_pad);
        assertEquals("reportHiding", activity.findViewById(R.id.eye_of_horus).getTag());

        activity.findViewById(R.id.eye_of_horus).performClick();
        assertTrue(shown(activity) instanceof ReportFragment);
        // With the readout open, Back is consumed (onKeyDown returns true): it removes the panel
        // while the activity keeps running and no dialog is shown.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shown(activity));
        assertFalse(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void legendOpensSizedClosesAndOpensAgainOneAtATime() {
        // Opens the legend from the key screen without the readout and without pausing the
        // choreographer.
        TelegraphActivity activity = start();
        activity.findViewById(R.id.legend_icon).performClick();
        idle(400);
        assertTrue(shown(activity) instanceof LegendFragment);
        ImageView legend = activity.findViewById(R.id.legend);
        View root = shown(activity).view;
        // The legend image fits the panel's width and keeps a height-to-width ratio of about
        // 1.219, within 0.02.
        assertTrue(legend.getLayoutParams().width <= root.getWidth());
        assertEquals(1.219, (double) legend.getLayoutParams().height / legend.getLayoutParams().width, 0.02);

        // Clicking the eye while the legend is shown leaves the legend in place, so only one panel
        // is shown at a time.
        activity.findViewById(R.id.eye_of_horus).performClick();
        assertTrue(shown(activity) instanceof LegendFragment);

        activity.findViewById(R.id.close_button).performClick();
        assertNull(shown(activity));
        activity.findViewById(R.id.legend_icon).performClick();
        assertTrue(shown(activity) instanceof LegendFragment);
        // Back closes the legend the same way it closes the readout.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shown(activity));
    }

    @Test
    public void tapRateDialogStoresTheChoiceAndTheDecoderFollows() {
        TelegraphActivity activity = openReadout();
        // The unit is read after one tap, at the default rate: 1500 ms.
        tap(activity.findViewById(R.id.telegraph_thumb_pad), 50, 200);
        assertEquals(1500L, activity.tapState.unitMillis);

        activity.findViewById(R.id.hourglass_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 0xffff0000 is opaque red, the highlight of the chosen rate; on opening, the beginner row
        // has it.
        assertEquals(0xffff0000, ((ColorDrawable) dialog.findViewById(R.id.beginner).getBackground()).getColor());
        dialog.findViewById(R.id.expert).performClick();
        assertEquals(0xffff0000, ((ColorDrawable) dialog.findViewById(R.id.expert).getBackground()).getColor());
        // Picking expert moves the highlight, and the beginner row's colour becomes 0, fully
        // transparent.
        assertEquals(0, ((ColorDrawable) dialog.findViewById(R.id.beginner).getBackground()).getColor());
        dialog.findViewById(R.id.save_button).performClick();
        // Saving closes the dialog after a short idle, stores rate index 2 under tap_rate and sets
        // the unit to 300 ms.
        idle(10);
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.prefs.getInt("tap_rate", 0));
        assertEquals(300L, activity.tapState.unitMillis);

        // The menu's tap rate item opens the same dialog, which shows the saved expert choice;
        // intermediate then gives a 600 ms unit.
        shadowOf(activity).clickMenuItem(R.id.tap_rate);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(0xffff0000, ((ColorDrawable) dialog.findViewById(R.id.expert).getBackground()).getColor());
        dialog.findViewById(R.id.intermediate).performClick();
        dialog.findViewById(R.id.save_button).performClick();
        idle(10);
        assertEquals(600L, activity.tapState.unitMillis);
    }
}
