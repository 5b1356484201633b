/*
 * Polls every 50 ms on its Handler for a new tap and turns it into Morse. Each tap adds a dot or a
 * dash to the symbol buffer and to the visible Morse text of a ReportFragment. After each symbol
 * the whole buffered pattern is looked up again to update the decoded text. tapEventTime and
 * pressStart are read here but never written, and a tap counts as new when tapEventTime differs
 * from the last one handled.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.telegraph.ui.ReportFragment;

public final class TapDecoder implements Runnable {

    public WeakReference activityRef;
    public FragmentManager fragmentManager;
    public Handler handler;
    public HashMap morseTable;
    /**
     * Dots and dashes entered so far, stored as '0' and '1'.
     */
    public StringBuilder symbolBuffer;
    public StringBuilder outputText;
    public StringBuilder decodedWord;
    public boolean compactSpacing;
    public boolean extraSpacing;
    /**
     * Set by updateTapRate: 1500, 600 or 300 ms for the stored rate 0, 1 or 2.
     */
    public long unitMillis;
    public long tapEventTime;
    public long pressStart;
    public long lastEventTime;

    public final void decodeSymbols(ReportFragment fragment) {
        int length = this.symbolBuffer.length();
        if (length > 0) {
            String symbols = this.symbolBuffer.toString();
            // morseTable maps each character to its pattern, so the pattern is found among the values.
            Object found = null;
            // When more than one key matches, the last match is kept; a pattern with no match
            // decodes to '?'.
            for (Object key : this.morseTable.keySet()) {
                if (symbols.equals(this.morseTable.get(key))) {
                    found = key;
                }
            }
            Character decoded = found != null ? ((Character)found) : Character.valueOf('?');
            // '*' stands for SOS
            if (decoded.charValue() == '*') {
                // The output's last character is replaced by "SOS", unless that character is a
                // space or compact spacing is on.
                if (this.outputText.length() > 0 && this.outputText.charAt(this.outputText.length() - 1) != ' ' && !this.compactSpacing) {
                    this.outputText.deleteCharAt(this.outputText.length() - 1);
                }

                this.outputText.append("SOS");
                fragment.latinText.setText(this.outputText.toString());
            } else {
                int wordLength = this.decodedWord.length();
                // The previous guess is dropped before the new one is appended, so a growing
                // pattern replaces its own decoding. If "01" maps to 'A', a dot shows "E" and a
                // following dash turns it into "A".
                if (wordLength > 0 && this.decodedWord.charAt(this.decodedWord.length() - 1) != ' ') {
                    this.decodedWord.deleteCharAt(this.decodedWord.length() - 1);
                }

                this.decodedWord.append(decoded.toString());
                if (this.decodedWord.length() > 0) {
                    // In compact mode the previous character stays, so each symbol's decoding is
                    // appended after it.
                    if (this.outputText.length() > 0 && this.outputText.charAt(this.outputText.length() - 1) != ' ' && !this.compactSpacing) {
                        this.outputText.deleteCharAt(this.outputText.length() - 1);
                    }

                    this.outputText.append(this.decodedWord.toString());
                    fragment.latinText.setText(this.outputText.toString());
                }
            }
        }

    }

    /**
     * Reads tap_rate from the activity's preferences. An unknown rate leaves unitMillis unchanged,
     * and nothing happens once the activity is gone.
     */
    public final void updateTapRate() {
        TelegraphActivity activity = (TelegraphActivity)this.activityRef.get();
        if (activity != null) {
            int rate = activity.prefs.getInt("tap_rate", 0);
            switch (rate) {
                case 0:
                    this.unitMillis = 1500L;
                    break;
                case 1:
                    this.unitMillis = 600L;
                    break;
                case 2:
                    this.unitMillis = 300L;
                    break;
                default:
                    return;
            }

        }
    }

    // Checks every 50 ms for a new tap: under 150 ms is a dot, up to 10 s a dash.
    @Override
    public void run() {
        // Taps are handled only while a ReportFragment fills the holder and is visible; otherwise
        // they wait for a later poll.
        Fragment found = this.fragmentManager.findFragmentById(R.id.fragment_holder);
        if (found != null && found instanceof ReportFragment && found.isVisible()) {
            ReportFragment fragment = (ReportFragment)found;
            // Comparing with the last handled timestamp means each tap is processed once, even
            // though the poll runs every 50 ms.
            if (this.lastEventTime != this.tapEventTime) {
                this.lastEventTime = this.tapEventTime;
                // The press length is tapEventTime minus pressStart. For example, 120 ms adds '0',
                // 400 ms adds '1', and 10 s or more adds nothing but the views still scroll.
                if (this.tapEventTime - this.pressStart < 150L) {
                    this.symbolBuffer.append("0");
                    // E and T are the letters for a single dot and a single dash. No spacing flag
                    // means no separator, compact spacing adds one space, and extra spacing adds
                    // three.
                    if (!this.compactSpacing && !this.extraSpacing) {
                        fragment.morseBuffer.append("E");
                    } else if (this.compactSpacing && !this.extraSpacing) {
                        fragment.morseBuffer.append(" E");
                    } else {
                        fragment.morseBuffer.append("   E");
                    }

                    fragment.morseText.setText(fragment.morseBuffer.toString());
                    this.decodeSymbols(fragment);
                } else if (this.tapEventTime - this.pressStart >= 150L && this.tapEventTime - this.pressStart < 10000L) {
                    this.symbolBuffer.append("1");
                    if (!this.compactSpacing && !this.extraSpacing) {
                        fragment.morseBuffer.append("T");
                    } else if (this.compactSpacing && !this.extraSpacing) {
                        fragment.morseBuffer.append(" T");
                    } else {
                        fragment.morseBuffer.append("   T");
                    }

                    fragment.morseText.setText(fragment.morseBuffer.toString());
                    this.decodeSymbols(fragment);
                }

                // View.FOCUS_DOWN keeps the newest text in view.
                fragment.morseScroll.fullScroll(View.FOCUS_DOWN);
                fragment.latinScroll.fullScroll(View.FOCUS_DOWN);
            }
        }

        // The poll reposts itself whether or not a fragment was found, so it keeps running until
        // its callbacks are removed.
        this.handler.postDelayed(this, 50L);
    }

}
