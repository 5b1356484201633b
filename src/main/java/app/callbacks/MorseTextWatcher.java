/*
 * Re-encodes the whole entry text on every edit. Each character is looked up in the Morse table,
 * and its pattern is stored at the same index in the activity's morseSequences. Characters with no
 * pattern are collected in pendingElements for the error dialog. The spaced, upper-cased text goes
 * to the output view, and when the text becomes empty any running flasher is stopped and the torch
 * is turned off.
 */
package app.callbacks;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import torch.TorchControl;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TextToMorseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class MorseTextWatcher implements TextWatcher {

    public final TextToMorseActivity activity;
    public final StringBuilder sequenceBuilder;
    public final HashMap morseTable;
    public final TextView outputView;

    public MorseTextWatcher(TextToMorseActivity activity, StringBuilder sequenceBuilder, HashMap morseTable, TextView outputView) {
        this.activity = activity;
        this.sequenceBuilder = sequenceBuilder;
        this.morseTable = morseTable;
        this.outputView = outputView;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The builder and the pending list are reused across edits, so both are emptied before the
        // full text is rebuilt.
        this.sequenceBuilder.setLength(0);
        if (this.activity.pendingElements != null) {
            this.activity.pendingElements.clear();
        }

        if (s.length() == 0 && this.activity.transmitter != null) {
            MorseFlasher transmitter = this.activity.transmitter;
            transmitter.handler.removeCallbacks(transmitter, null);
            this.activity.transmitter.active = false;
            this.activity.findViewById(R.id.light).setVisibility(View.INVISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.activity.cameraManager != null && this.activity.cameraId != null) {
                    try {
                        TorchControl.turnOff(this.activity.cameraManager, this.activity.cameraId);
                    }
                    catch (Exception ignored) {
                    }
                }
            } else if (this.activity.camera != null && this.activity.cameraParameters != null) {
                try {
                    this.activity.cameraParameters.setFlashMode("off");
                    this.activity.camera.setParameters(this.activity.cameraParameters);
                }
                catch (Exception e) {
                }
            }
        }

        // A fresh array sized to the text replaces the old one; an empty text gives a zero-length
        // array, which the send action ignores.
        this.activity.morseSequences = new int[s.length()][];

        for(int i = 0; i < s.length(); ++i) {
            char mchar = s.charAt(i);
            this.sequenceBuilder.append(mchar);
            this.sequenceBuilder.append(" ");
            // The table is keyed by upper-case letters
            char key = mchar;
            if (key >= 'a' && key <= 'z') {
                // Subtracting 32 maps ASCII lower case to upper case; for example 'q' (113)
                // becomes 'Q' (81).
                key = (char)(key - 32);
            }

            int[] ref = (int[])this.morseTable.get(key);
            if (ref == null) {
                if (this.activity.pendingElements == null) {
                    this.activity.pendingElements = new ArrayList();
                }

                this.activity.pendingElements.add(mchar);
            }

            // An unknown character leaves null at its index, and the send action treats that as
            // invalid input.
            this.activity.morseSequences[i] = ref;
        }

        // Upper-casing only changes the display; for example "sos" shows as "S O S ".
        String morse = this.sequenceBuilder.toString().toUpperCase();
        this.outputView.setText(morse);
    }
}
