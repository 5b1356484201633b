/*
 * Runs a Morse telegraph key screen. onCreate sets up a full-screen layout and reads a stored
 * purchase flag; when no purchase is recorded, it opens a billing connection whose setup callback
 * queries one in-app product. interactiveElements then attaches listener objects, each given this
 * activity, to the key pad, icons and SOS button. onPostCreate counts launches, starts an in-app
 * review request from the third launch on, and then requests ad consent, which can start ad
 * loading. onResume reloads the sound, light and vibration preferences and gets a camera or torch
 * handle, which onPause turns off or releases.
 */
package com.torlenex.android.telegraph;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.ActivityTask;
import androidx.activity.result.ActivityResultLauncher;
import androidx.emoji2.text.t_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import prefs.PreferencesHelper;

import ads.LoadRequest;
import ads.RequestBuilder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.c60;

import compat.ActivityHandler;
import app.shared.BaseActivity;
import compat.ConsentErrorListener;
import app.shared.ModeDispatcher;
import compat.ProductDetailsListener;
import compat.TapSpeedOptionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import runnables.ConsentUpdateTask;

import telegraph.holder.TaggedHolder;

import billing.BillingConnection;
import billing.BillingConnectionListener;
import billing.BillingResultInfo;
import billing.PendingPurchaseOptions;
import billing.ProductDetailsQuery;

import app.callbacks.ActivityHost;
import app.callbacks.AdLoadListener;
import app.callbacks.DialogButtonListener;
import app.callbacks.LayoutAdjustListener;
import app.callbacks.MorseKeyTouchListener;
import app.callbacks.RatingDismissListener;
import app.callbacks.ReadoutLegendClickListener;
import app.callbacks.TapDecoder;
import app.callbacks.TelegraphActionListener;
import app.callbacks.ToneGenerator;

import app.telegraph.base.LoadedAd;

import app.telegraph.ui.LegendFragment;
import app.telegraph.ui.ReportFragment;

import torch.TorchControl;

import consent.ConsentComponents;
import consent.ConsentRequester;
import consent.ConsentInfo;

import consentapi.RequestParameters;

import rescompat.DrawableLoader;

import contracts.StartActivityContract;

import purchases.PurchaseUpdateListener;

import review.ReviewService;

import gmsbase.StatusException;
import gmsbase.TaskBridge;

import tasks.PendingTask;
import tasks.TaskSource;

import reviewservice.ServiceConnector;
import reviewservice.ServiceTask;

import reviewerrors.ReviewErrors;

import completion.ReviewFlowListener;

/**
 * Implements the billing callbacks so that startConnection(this) in onCreate reports back to
 * onBillingSetupFinished and onBillingServiceDisconnected.
 */
public class TelegraphActivity extends BaseActivity implements ActivityHost, BillingConnectionListener {

    /**
     * Defaults only until onResume overwrites it from "sound_pref".
     */
    public boolean soundOn = true;
    public ToneGenerator toneGenerator;
    /**
     * Defaults only until onResume overwrites it from "light_pref".
     */
    public boolean lightOn = true;
    /**
     * Overwritten in onResume from "vibration_pref", with false as the default there too.
     */
    public boolean vibrationOn = false;
    public Vibrator vibrator;
    public SharedPreferences prefs;
    /**
     * Used only below API 23 (M); on newer releases the torch goes through cameraManager and
     * cameraId instead.
     */
    public Camera camera;
    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Loaded in onCreate from the separate "purchase_pref" file. When true, it skips billing
     * setup, interstitial loading and consent-driven ad loading, and it removes the remove-ads
     * menu item.
     */
    public boolean adsPurchased = false;
    public Camera.Parameters cameraParameters;
    public ActivityHandler uiHandler;
    /**
     * Cleared field by field by resetTapState; a null value makes that method a no-op.
     */
    public TapDecoder tapState;
    public Handler handler;
    public LoadedAd adManager;
    /**
     * Removed from handler in onDestroy, but only when both this field and handler are non-null.
     */
    public ActivityTask pendingHideRunnable;
    /**
     * Shared gate for showLegend and showReadout: the first call through either one clears it, so
     * later calls return at once until something sets it back to true.
     */
    public boolean readyToShow = true;
    public BillingConnection billingClient;
    public String price = "$1.99 US";
    /**
     * Created in the constructor and used by onOptionsItemSelected to start the settings and
     * text-to-Morse screens, so their results reach the ModeDispatcher callback.
     */
    public final ActivityResultLauncher activityLauncher;

    public TelegraphActivity() {
        StartActivityContract contract = new StartActivityContract();
        ModeDispatcher dispatchMode = new ModeDispatcher(21, this);
        // The ModeDispatcher is built with mode 21 and this activity, and it receives the results
        // of launches made through the returned launcher.
        this.activityLauncher = registerForResult(dispatchMode, contract);
    }

    /**
     * Ignores a null result or a missing client. It continues only on response code 0, which is
     * the billing library's OK code; any other code does nothing, and no retry is made.
     */
    @Override
    public final void onBillingSetupFinished(BillingResultInfo billingResult) {
        // At this point we have connected to the billing client.
        if (billingResult == null) {
            return;
        }
        if (billingClient == null) {
            return;
        }

        // check if we did in fact successfully connect to billing client.
        if (billingResult.responseCode == 0) {
            // ready to query the products we have available for purchase
            ArrayList productList = new ArrayList<>();
            // The builder's p and q fields are filled with the fixed product ID and the "inapp"
            // product type.
            c60 product = new c60();
            product.p = "morzcq0d3xte7";
            product.q = "inapp";
            productList.add(product.a());
            List unmodifiableList = Collections.unmodifiableList(productList);
            ModeDispatcher params = new ModeDispatcher();
            params.setProductList(unmodifiableList);
            ProductDetailsQuery executeParams = new ProductDetailsQuery(params);
            // The query result is delivered to a ProductDetailsListener bound to this activity,
            // not to this method.
            billingClient.queryProductDetails(executeParams, new ProductDetailsListener(this));
        }
    }

    /**
     * Empty, so no reconnect is attempted; the product query in onBillingSetupFinished does not
     * run again after a disconnect unless the activity is created again.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    /**
     * Static and given the activity explicitly. It does nothing after a purchase; otherwise it
     * loads a fixed interstitial unit with a default request and passes the outcome to an
     * AdLoadListener bound to the activity.
     */
    public static void loadInterstitialAd(TelegraphActivity activity) {

        if (!activity.adsPurchased) {
            RequestBuilder builder = new RequestBuilder();
            String interstitialID = "ca-app-pub-0000000000000000/0000000000";
            LoadRequest adRequest = new LoadRequest(builder);
            LoadedAd.load(activity, interstitialID, adRequest, new AdLoadListener(activity));
        }
    }

    /**
     * Queues a consent update on the requester's executor, then may start ad loading based on the
     * consent state as it stands at this call.
     */
    public final void requestAdConsent() {
        ConsentInfo consentInformation =
                (ConsentInfo) ConsentComponents.get(this).consentInfoProvider.obtain();
        RequestParameters params = new RequestParameters();
        // Requests are sent with no under-age tag, no app identifier and no debug configuration.
        params.underAgeTag = false;
        params.appIdentifier = null;
        params.debugConfig = null;
        TaggedHolder holder = new TaggedHolder(this, consentInformation, 14);
        ConsentErrorListener error = new ConsentErrorListener(18, this);
        // The flag is written under the consent object's own lock field.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        consentInformation.requestParameters = params;
        ConsentRequester requester = consentInformation.requestWorker;
        // The update task carries the parameters, the TaggedHolder (mode 14) and the
        // ConsentErrorListener (mode 18), along with the fixed values 3 and 0.
        ConsentUpdateTask updateTask = new ConsentUpdateTask(requester, this, params, holder, error, 3, 0);
        requester.executor.execute(updateTask);
        // Starts an ActivityTask with mode 21 on a new thread only when consent already allows ads
        // and no purchase is recorded.
        if (consentInformation.canRequestAds() && !adsPurchased) {
            new Thread(new ActivityTask(21, this)).start();
        }
    }

    /**
     * Returns the tap decoder to its starting state. tapEventTime becomes Long.MAX_VALUE, both
     * timestamps become 0, both spacing flags are cleared, and the three text buffers are emptied
     * with setLength(0).
     */
    public final void resetTapState() {
        if (tapState != null) {
            tapState.tapEventTime = Long.MAX_VALUE;
            tapState.pressStart = 0L;
            tapState.lastEventTime = 0L;
            tapState.compactSpacing = false;
            tapState.extraSpacing = false;
            tapState.symbolBuffer.setLength(0);
            tapState.outputText.setLength(0);
            tapState.decodedWord.setLength(0);
        }
    }

    /**
     * Shows the red pad only when newState is 1, since 1 - 1 hits case 0. For example,
     * updatePadImage(1) shows red, while 0, 2 or any other value shows the normal pad.
     */
    public final void updatePadImage(int newState) {
        final ImageView pad_image = findViewById(R.id.telegraph_thumb_pad);
        switch (newState - 1) {
            case 0:
                pad_image.setImageDrawable(DrawableLoader.load(getResources(), R.drawable.telegraph_finger_pad_red, null));
                break;
            default:
                pad_image.setImageDrawable(DrawableLoader.load(getResources(), R.drawable.telegraph_finger_pad, null));
        }
    }

    /**
     * The stored "tap_rate" value is used directly as an index into the three options, so it must
     * be 0, 1 or 2.
     */
    public final void showTapRateDialog() {
        if (prefs == null) {
            prefs = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
        }
        int tapSpeedInt = prefs.getInt("tap_rate", 0);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tap_speed_settings_layout);
        final Button settings_save = dialog.findViewById(R.id.save_button);
        final View[] set = new View[3];
        set[0] = dialog.findViewById(R.id.beginner);
        set[1] = dialog.findViewById(R.id.intermediate);
        set[2] = dialog.findViewById(R.id.expert);
        // Only the saved choice is marked red when the dialog opens.
        set[tapSpeedInt].setBackgroundColor(Color.RED);
        for (View v: set) {
            // Each option listener gets the whole array and the save button, so one click handler
            // can deal with all three views.
            v.setOnClickListener(new TapSpeedOptionListener(this, v, settings_save, set)
            );
        }
        // The save button uses DialogButtonListener mode 2; the rating dialog in onKeyDown uses
        // modes 0 and 1.
        settings_save.setOnClickListener(new DialogButtonListener(this, dialog, 2));
        dialog.setOnDismissListener(new RatingDismissListener(TelegraphActivity.this, dialog));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flag are set before super.onCreate and setContentView,
        // because Android rejects window features requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telegraph_layout);
        prefs = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        // set to telegraph Title
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(-6052973));
        this.setTitle(R.string.morse);

        //  Check if ads were purchased before setting up billing.
        final String purchase_prefs_file = "purchase_pref";
        SharedPreferences purchase_prefs = getSharedPreferences(purchase_prefs_file, MODE_PRIVATE);
        final String am_i_here = "morse_tele_prc0H503$";
        // The purchase flag lives in its own private preferences file, apart from the default
        // preferences used elsewhere.
        adsPurchased = purchase_prefs.getBoolean(am_i_here, false);
        // The billing client and uiHandler exist only when no purchase is recorded, which is why
        // onDestroy null-checks billingClient.
        if (!adsPurchased) {
            // eager initialization of UI Handler.
            uiHandler = new ActivityHandler(this, Looper.getMainLooper(), 2);
            PurchaseUpdateListener listener = new PurchaseUpdateListener();
            PendingPurchaseOptions builder = new PendingPurchaseOptions();
            builder.enableOneTimeProducts = true; // Enable pending purchases for one-time products.
            builder.enablePrepaidPlans = false;
            if (!builder.enableOneTimeProducts) {
                throw new IllegalArgumentException(
                        "Pending purchases for one-time products must be supported.");
            }
            billingClient = new BillingConnection(builder, this, listener);
            billingClient.startConnection(this);
        }
        // Runs after setContentView because it looks up views in the inflated layout.
        interactiveElements();
    }

    private void interactiveElements() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
        toneGenerator = new ToneGenerator();
        // The tone frequency is set before createTrack() is called.
        toneGenerator.toneFrequency = 830;
        toneGenerator.createTrack();

        final ImageView light_on = findViewById(R.id.light_on);
        ImageView telegraph_pad = findViewById(R.id.telegraph_thumb_pad);
        // This one animator, with a 100 ms duration, is shared with the pad's touch listener
        // together with the light_on view.
        final ViewPropertyAnimator animButton = telegraph_pad.animate();
        animButton.setDuration(100L);
        telegraph_pad.setOnTouchListener(new MorseKeyTouchListener(TelegraphActivity.this, animButton, light_on));
        final View horsello = findViewById(R.id.telegraph_layout);
        ViewTreeObserver vto = horsello.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutAdjustListener(this, 0, horsello));
        View image = findViewById(R.id.text_to_morse_holder);
        // A single TelegraphActionListener class serves four controls, selected by mode: 1 for the
        // text-to-Morse holder, 2 for sound, 3 for light and 4 for SOS.
        image.setOnClickListener(new TelegraphActionListener(this, 1));

        findViewById(R.id.soundIcon).setOnClickListener(new TelegraphActionListener(this, 2));

        findViewById(R.id.lightIcon).setOnClickListener(new TelegraphActionListener(this, 3));

        final View eye = findViewById(R.id.eye_of_horus);

        // ReadoutLegendClickListener uses mode 0 for the readout eye and mode 1 for the legend
        // icon, and it receives the clicked view.
        eye.setOnClickListener(new ReadoutLegendClickListener(this, eye, 0));

        View legend_view = findViewById(R.id.legend_icon);

        legend_view.setOnClickListener(new ReadoutLegendClickListener(this, legend_view, 1));

        findViewById(R.id.sos_button).setOnClickListener(new TelegraphActionListener(this, 4));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in three stages: first close an open fragment, then show the rating
        // prompt if the app is unrated, otherwise finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fm = fragmentHost.getFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.fragment_holder);

            if (fragment != null) {

                BackStackRecord transaction = new BackStackRecord(fm);
                transaction.remove(fragment);
                transaction.commit();
                // The tags are reset to the "Hiding" values so that the tag checks in showLegend
                // and showReadout no longer block reopening.
                findViewById(R.id.legend_icon).setTag("legendHiding");
                findViewById(R.id.eye_of_horus).setTag("reportHiding");
                return true;
            }

            if (prefs == null) {
                prefs = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
            }
            // The prompt appears on every back press until "app_rated" is stored as true. The
            // dialog cannot be cancelled, so only its two buttons close it.
            if (!prefs.getBoolean("app_rated", false)) {
                Dialog dialog = new Dialog(this, R.style.ThemeDialogCustom);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rate_me_dialog);

                final Button proceed = dialog.findViewById(R.id.rate_app);
                final Button cancel = dialog.findViewById(R.id.cancel);
                proceed.setOnClickListener(new DialogButtonListener(TelegraphActivity.this, dialog, 0));
                cancel.setOnClickListener(new DialogButtonListener(TelegraphActivity.this, dialog, 1));

                dialog.show();
                final View star_scrim = dialog.findViewById(R.id.star_scrim);
                // Moves star_scrim horizontally from x=0 to one full parent width over 1000 ms;
                // setFillAfter keeps it at that end position.
                TranslateAnimation fade_animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                fade_animation.setDuration(1000L);
                fade_animation.setFillAfter(true);
                star_scrim.startAnimation(fade_animation);
                return true;
            }
            // Rated users finish here, and the event is still passed on to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.telegraph_menu, menu);
        // After a purchase, the remove-ads item is taken out each time the menu is created.
        if (adsPurchased) {// if user already purchased, then remove the option from the menu
            menu.removeItem(R.id.remove_ads);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // About and remove-ads are started directly; settings and text go through activityLauncher
        // so that their results are delivered.
        switch(item.getItemId()) {
            case R.id.about:
                this.startActivity(new Intent(this, AboutScreen.class));
                break;
            case R.id.remove_ads:
                Intent intent = new Intent(this, PurchaseApp.class);
                this.startActivity(intent);
                break;
            case R.id.settings:
                intent = new Intent(this, SettingsActivity.class);
                activityLauncher.launch(intent);
                break;
            case R.id.tap_rate:
                showTapRateDialog();
                break;
            case R.id.text:
                intent = new Intent(this, TextToMorseActivity.class);
                activityLauncher.launch(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drops a queued hide runnable so it cannot run after the activity is gone, ends the billing
     * connection and releases the tone track.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null && pendingHideRunnable != null) {
            handler.removeCallbacks(pendingHideRunnable);
        }
        if (billingClient != null) {
            billingClient.endConnection();
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (prefs == null) {
            prefs = PreferencesHelper.getDefaultPreferences(this.getApplicationContext());
        }
        // The launch count is written with commit(), which is synchronous. For example, launches 1
        // and 2 store 1 and 2, and the third launch stores 3 and is the first to request a review;
        // every later launch requests one as well.
        int counter = prefs.getInt("usageCount", 0) + 1;
        prefs.edit().putInt("usageCount", counter).commit();
        if (counter > 2) { /* 2 app openings before setting rate review */
            Context context = getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            if (context == null)
                context = this;
            ReviewService manager = new ReviewService(context);
            TaskBridge request = new TaskBridge(manager);
            ReviewService reviewManager = (ReviewService) request.target;
            t_2 reviewLogger = ReviewService.logger;
            reviewLogger.d("requestInAppReview (%s)", new Object[]{
                    reviewManager.packageName
            });
            PendingTask reviewTask;
            // With no service connector, the result is an already failed task. Its status code is
            // -1, and its message reads "Review Error(-1): " followed by the text ReviewErrors
            // holds for -1 plus a documentation reference, or by nothing if no such text exists.
            if (reviewManager.connector == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", t_2.e(reviewLogger.a, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Object[] formatArgs = new Object[]{-1, null};
                HashMap errorMessages = ReviewErrors.messages;
                Integer errorCode = -1;
                if (!errorMessages.containsKey(errorCode)) {
                    formatArgs[1] = "";
                    String message = String.format(locale, "Review Error(%d): %s", formatArgs);
                    Status status = new Status(-1, message, null, null);
                    StatusException failure = new StatusException(status);
                    reviewTask = new PendingTask();
                    reviewTask.setFailure(failure);
                } else {
                    String errorText = (String) errorMessages.get(errorCode);
                    String errorName = (String) ReviewErrors.codeNames.get(errorCode);
                    String errorLink = " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + errorName + ")";
                    errorText = errorText + errorLink;
                    formatArgs[1] = errorText;
                    String message = String.format(locale, "Review Error(%d): %s", formatArgs);
                    Status status = new Status(-1, message, null, null);
                    StatusException failure = new StatusException(status);
                    reviewTask = new PendingTask();
                    reviewTask.setFailure(failure);
                }
            } else {
                // With a connector, the pending source is registered under the connector's lock so
                // that it can be tracked and completed later.
                TaskSource source = new TaskSource();
                ServiceConnector connector = reviewManager.connector;
                ServiceTask requestTask = new ServiceTask(reviewManager, source, source, 2);
                synchronized (connector.lock) {
                    connector.pendingSources.add(source);
                    source.task.addListener(new TaskBridge(connector, 10, source));
                }

                synchronized (connector.lock) {
                    // getAndIncrement counts every request; a previous count above 0 only logs
                    // that the connection is already up.
                    if (connector.connectionCount.getAndIncrement() > 0) {
                        t_2 connectorLogger = connector.logger;
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                            Log.d("PlayCore", t_2.e(connectorLogger.a, "Already connected to the service.", noArgs));
                        }
                    }
                }

                ServiceTask connectTask = new ServiceTask(connector, source, requestTask, 0);
                // The connect task wraps the request task (mode 2) and is posted to the
                // connector's handler, so the request runs there and not on this thread.
                connector.handler().post(connectTask);
                reviewTask = source.task;
            }
            // Both branches end in a task, and its completion goes to ReviewFlowListener mode 1
            // along with the TaskBridge.
            reviewTask.addListener(new ReviewFlowListener(this, 1, request));
        }
        // The consent request runs on every launch, whatever the launch count.
        requestAdConsent();
    }

    /**
     * Three guards run in order: readyToShow, the view's tag, then whether fragment_holder is
     * occupied. readyToShow is cleared even when a later guard returns. The view's tag must be a
     * non-null String.
     */
    public void showLegend(View v) {
        if(!readyToShow)
            return;
        else
            readyToShow = false;

        String tag = (String) v.getTag();
        if (tag.equals("legendShowing")) {
            return;
        } else {
            v.setTag("legendShowing");
        }

        if (fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder) != null) {
            return;
        } else {
            FragmentManager fm = fragmentHost.getFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.add(R.id.fragment_holder, new LegendFragment());
            transaction.commit();
        }
    }

    /**
     * Mirrors showLegend, using the "reportShowing" tag and a ReportFragment, and shares the same
     * readyToShow gate.
     */
    public void showReadout(View v) {
        if(!readyToShow)
            return;
        else
            readyToShow = false;

        String tag = (String) v.getTag();
        if (tag.equals("reportShowing")) {
            return;
        } else {
            v.setTag("reportShowing");
        }

        if (fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder) != null) {
            return;
        } else {
            FragmentManager fm = fragmentHost.getFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.add(R.id.fragment_holder, new ReportFragment());
            transaction.commit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraManager != null && cameraId != null) {
                try {
                    // Any torch error is swallowed so that pausing never fails.
                    TorchControl.turnOff(cameraManager, cameraId);
                } catch (Exception anyCatch) {}
            }
        } else {
            if (camera != null) {
                // The released Camera stays referenced in the field; onResume opens a new one.
                camera.release();
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Reads prefs without a null check, relying on onCreate having set it.
        soundOn = prefs.getBoolean("sound_pref", true);
        ImageView soundIcon = findViewById(R.id.soundIcon);
        if (soundOn) {
            soundIcon.setImageResource(R.drawable.sound_on);
        } else {
            soundIcon.setImageResource(R.drawable.sound_off);
        }
        lightOn = prefs.getBoolean("light_pref", true);
        ImageView lightIcon = findViewById(R.id.lightIcon);
        if (lightOn) {
            lightIcon.setImageResource(R.drawable.light_on);
        } else {
            lightIcon.setImageResource(R.drawable.light_off);
        }
        vibrationOn = prefs.getBoolean("vibration_pref", false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The manager is looked up only once. If the ID list is empty, indexing it throws, the
            // exception is swallowed and cameraId stays null, so onPause skips the torch; because
            // cameraManager is already set, the lookup is not retried.
            if (cameraManager == null) {
                try {
                    cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                    String[] camera_ids = cameraManager.getCameraIdList();
                    cameraId = camera_ids[0];
                } catch (Exception anyCatch) {}
            }
        } else {
            try {
                // Reopened on every resume below API 23. If opening fails, the exception is
                // swallowed and the camera field keeps its previous value.
                camera = Camera.open();
                if (camera != null) {
                    cameraParameters = camera.getParameters();
                }
            } catch (RuntimeException anyCatch) {}
        }
    }
}
