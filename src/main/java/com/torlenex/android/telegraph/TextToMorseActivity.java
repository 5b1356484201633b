/*
 * Converts typed text to Morse: onCreate builds a table from characters to element arrays and
 * gives it, with a StringBuilder and a report view set in a Morse font, to a text watcher. Speed,
 * layout and button listeners each get a reference to this activity and work through its public
 * fields. onResume gets camera access (a camera2 ID on API 23 and up, the legacy Camera otherwise)
 * and restores the sound and light settings from preferences. onPause undoes the camera side and
 * stops the tone and any running flasher.
 */
package com.torlenex.android.telegraph;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import support.SpeedSeekBarListener;
import prefs.PreferencesHelper;

import app.shared.BaseActivity;

import torch.TorchControl;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.LayoutAdjustListener;
import app.callbacks.ControlClickListener;
import app.callbacks.ButtonActionListener;
import app.callbacks.MorseTextWatcher;
import app.callbacks.MorseFlasher;
import app.callbacks.ToneGenerator;

/**
 * The public fields are shared state: listener objects created in onCreate receive this activity
 * and can read or change them.
 */
public class TextToMorseActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public String cameraId;
    public Camera camera;
    public Camera.Parameters cameraParameters;
    public MorseFlasher transmitter;
    public ArrayList pendingElements;
    public SharedPreferences preferences;
    public ToneGenerator toneGenerator;
    public CameraManager cameraManager;
    /**
     * Set by recycle() when the recycle icon's tag goes from "off" to "on".
     */
    public boolean recycleActive = false;
    public boolean soundEnabled = false;
    public boolean lightEnabled = true;
    public int[][] morseSequences;

    /**
     * Window features must be requested before setContentView, so the title and fullscreen
     * requests come first.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        this.setContentView(R.layout.text_to_morse_layout);
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(-6052973));
        this.setTitle(R.string.text_to_morse);
        this.preferences = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());

        // The frequency is set before createTrack, so the track is built with that tone value.
        this.toneGenerator = new ToneGenerator();
        this.toneGenerator.toneFrequency = 830;
        this.toneGenerator.createTrack();

        // Keys are autoboxed uppercase chars and digits plus some punctuation. Values follow
        // standard Morse element order, 0 short and 1 long, so 'A' {0, 1} is dot-dash. Lookups for
        // characters not in the table return null from the map.
        HashMap morseCodeTable = new HashMap();
        morseCodeTable.put('A', new int[]{0, 1});
        morseCodeTable.put('B', new int[]{1, 0, 0, 0});
        morseCodeTable.put('C', new int[]{1, 0, 1, 0});
        morseCodeTable.put('D', new int[]{1, 0, 0});
        morseCodeTable.put('E', new int[]{0});
        morseCodeTable.put('F', new int[]{0, 0, 1, 0});
        morseCodeTable.put('G', new int[]{1, 1, 0});
        morseCodeTable.put('H', new int[]{0, 0, 0, 0});
        morseCodeTable.put('I', new int[]{0, 0});
        morseCodeTable.put('J', new int[]{0, 1, 1, 1});
        morseCodeTable.put('K', new int[]{1, 0, 1});
        morseCodeTable.put('L', new int[]{0, 1, 0, 0});
        morseCodeTable.put('M', new int[]{1, 1});
        morseCodeTable.put('N', new int[]{1, 0});
        morseCodeTable.put('O', new int[]{1, 1, 1});
        morseCodeTable.put('P', new int[]{0, 1, 1, 0});
        morseCodeTable.put('Q', new int[]{1, 1, 0, 1});
        morseCodeTable.put('R', new int[]{0, 1, 0});
        morseCodeTable.put('S', new int[]{0, 0, 0});
        morseCodeTable.put('T', new int[]{1});
        morseCodeTable.put('U', new int[]{0, 0, 1});
        morseCodeTable.put('V', new int[]{0, 0, 0, 1});
        morseCodeTable.put('W', new int[]{0, 1, 1});
        morseCodeTable.put('X', new int[]{1, 0, 0, 1});
        morseCodeTable.put('Y', new int[]{1, 0, 1, 1});
        morseCodeTable.put('Z', new int[]{1, 1, 0, 0});

        morseCodeTable.put('1', new int[]{0, 1, 1, 1, 1});
        morseCodeTable.put('2', new int[]{0, 0, 1, 1, 1});
        morseCodeTable.put('3', new int[]{0, 0, 0, 1, 1});
        morseCodeTable.put('4', new int[]{0, 0, 0, 0, 1});
        morseCodeTable.put('5', new int[]{0, 0, 0, 0, 0});
        morseCodeTable.put('6', new int[]{1, 0, 0, 0, 0});
        morseCodeTable.put('7', new int[]{1, 1, 0, 0, 0});
        morseCodeTable.put('8', new int[]{1, 1, 1, 0, 0});
        morseCodeTable.put('9', new int[]{1, 1, 1, 1, 0});
        morseCodeTable.put('0', new int[]{1, 1, 1, 1, 1});

        morseCodeTable.put('.', new int[]{0, 1, 0, 1, 0, 1});
        morseCodeTable.put(',', new int[]{1, 1, 0, 0, 1, 1});
        morseCodeTable.put('?', new int[]{0, 0, 1, 1, 0, 0});
        morseCodeTable.put('\'', new int[]{0, 1, 1, 1, 1, 0});
        morseCodeTable.put('/', new int[]{1, 0, 0, 1, 0});
        morseCodeTable.put('(', new int[]{1, 0, 1, 1, 0});
        morseCodeTable.put(')', new int[]{1, 0, 1, 1, 0, 1});

        morseCodeTable.put(':', new int[]{1, 1, 1, 0, 0, 0});
        morseCodeTable.put(';', new int[]{1, 0, 1, 0, 1, 0});
        morseCodeTable.put('=', new int[]{1, 0, 0, 0, 1});
        morseCodeTable.put('+', new int[]{0, 1, 0, 1, 0});
        morseCodeTable.put('-', new int[]{1, 0, 0, 0, 0, 1});
        morseCodeTable.put('_', new int[]{0, 0, 1, 1, 0, 1});
        // Space is the only entry holding a negative value, so a word gap can be told apart from
        // 0/1 signal elements.
        morseCodeTable.put(' ', new int[]{-1});

        TextView morseReport = this.findViewById(R.id.morse_report);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "morse.otf");
        morseReport.setTypeface(font);
        morseReport.setMovementMethod(new ScrollingMovementMethod());
        // This one builder is passed to the watcher below, so it persists across text changes for
        // the life of the activity.
        StringBuilder stringBuilder = new StringBuilder("");

        EditText editText = this.findViewById(R.id.text_entry);
        MorseTextWatcher morseTextWatcher = new MorseTextWatcher(this, stringBuilder, morseCodeTable, morseReport);
        editText.addTextChangedListener(morseTextWatcher);

        SeekBar speedControl = this.findViewById(R.id.seekbar);
        SpeedSeekBarListener speedListener = new SpeedSeekBarListener(1, this);
        speedControl.setOnSeekBarChangeListener(speedListener);

        RelativeLayout layout = this.findViewById(R.id.text_to_morse_layout);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        LayoutAdjustListener globalListener = new LayoutAdjustListener(this, 1, vto);
        vto.addOnGlobalLayoutListener(globalListener);

        View lightToggle = this.findViewById(R.id.lightIcon);
        // The same ControlClickListener class serves three views here, each given its own int code
        // (0, 1, 2) to pick its behaviour.
        lightToggle.setOnClickListener(new ControlClickListener(this, 0));

        View recycle = this.findViewById(R.id.recycle);
        // ButtonActionListener also receives the view itself, so the handler can change that
        // view's icon or tag.
        ButtonActionListener recycleListener = new ButtonActionListener(this, recycle, 0);
        recycle.setOnClickListener(recycleListener);

        View stopButton = this.findViewById(R.id.stop_transmission);
        stopButton.setOnClickListener(new ControlClickListener(this, 1));

        View speaker = this.findViewById(R.id.speaker);
        ButtonActionListener speakerListener = new ButtonActionListener(this, speaker, 1);
        speaker.setOnClickListener(speakerListener);

        View sendButton = this.findViewById(R.id.send_button);
        sendButton.setOnClickListener(new ControlClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        // Cleanup runs after super.onPause, and each resource is checked for null because onPause
        // can run before onResume acquired anything.
        super.onPause();

        if (this.toneGenerator != null) {
            this.toneGenerator.stopTone();
        }

        if (this.transmitter != null) {
            // A null token makes Handler.removeCallbacks drop every pending post of the
            // transmitter Runnable, not just one. Clearing active stops it even if it is already
            // running.
            this.transmitter.handler.removeCallbacks(this.transmitter, null);
            this.transmitter.active = false;
        }

        // The on-screen light indicator is hidden so it does not stay lit after transmission is
        // cancelled.
        View lightIcon = this.findViewById(R.id.light);
        lightIcon.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.cameraManager != null && this.cameraId != null) {
                try {
                    // Failures are swallowed because pausing must not crash even if the torch is
                    // unavailable or already off.
                    TorchControl.turnOff(this.cameraManager, this.cameraId);
                } catch (Exception ignored) {
                }
            }
        } else if (this.camera != null) {
            // The legacy camera is released so other apps can open it. onResume opens a fresh
            // instance each time.
            this.camera.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Camera access is acquired in onResume rather than onCreate because onPause gives it up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.cameraManager == null) {
                this.cameraManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);
            }

            try {
                // The first ID in the list is used. If listing fails, cameraId keeps whatever it
                // held before, possibly null, and the null check in onPause then skips the torch
                // call.
                this.cameraId = this.cameraManager.getCameraIdList()[0];
            } catch (Exception ignored) {
            }
        } else {
            try {
                // Camera.open() returns null when the device has no back-facing camera. A
                // RuntimeException, as when the camera is in use, leaves camera unchanged.
                this.camera = Camera.open();
                if (this.camera != null) {
                    this.cameraParameters = this.camera.getParameters();
                }
            } catch (RuntimeException ignored) {
            }
        }

        ImageView speaker = this.findViewById(R.id.speaker);
        // Preferences are reloaded only if missing. Both settings default to true when never
        // stored.
        if (this.preferences == null) {
            this.preferences = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
        }

        this.soundEnabled = this.preferences.getBoolean("sound_pref", true);
        speaker.setImageResource(this.soundEnabled ? R.drawable.sound_on : R.drawable.sound_off);

        this.lightEnabled = this.preferences.getBoolean("light_pref", true);

        ImageView light = this.findViewById(R.id.lightIcon);
        light.setImageResource(this.lightEnabled ? R.drawable.light_on : R.drawable.light_off);
    }

    /**
     * The view must carry a String tag, or getTag().equals throws. Any tag other than "off" takes
     * the else branch. For example, tag "on" turns recycling off and sets the tag back to "off".
     */
    public void recycle(View view) {
        String toggle = (String) view.getTag();

        if (toggle.equals("off")) {
            ((ImageView) view).setImageResource(R.drawable.recycle_green);
            this.recycleActive = true;
            view.setTag("on");
        } else {
            ((ImageView) view).setImageResource(R.drawable.recycle);
            this.recycleActive = false;
            view.setTag("off");
        }
    }

    public void toggleSound(View view) {
        if (this.preferences == null) {
            this.preferences = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
        }

        // The assignment inside the condition copies the stored preference into soundEnabled and
        // then tests it. The toggle flips the saved value rather than the field, so a field out of
        // step with preferences is corrected here.
        if (this.soundEnabled = this.preferences.getBoolean("sound_pref", true)) {
            // commit writes synchronously, so onResume reads the new value at once. For example,
            // stored true is written as false and the icon switches to sound_off.
            this.preferences.edit().putBoolean("sound_pref", false).commit();
            this.soundEnabled = false;
            ((ImageView) view).setImageResource(R.drawable.sound_off);
        } else {
            this.preferences.edit().putBoolean("sound_pref", true).commit();
            this.soundEnabled = true;
            ((ImageView) view).setImageResource(R.drawable.sound_on);
        }
    }
}
