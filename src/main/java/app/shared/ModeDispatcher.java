/*
 * One class fills many unrelated roles, picked by the integer mode set in each constructor and by
 * the runtime type of the object kept in target. Constructors build that object for some roles: an
 * empty map, a main-thread Handler, a content provider client, an insets controller, clip content
 * info or a big-endian ByteBuffer; the two-argument constructor accepts any object from the
 * caller. Methods then cast target to the type their role needs, so calling a method meant for
 * another role throws ClassCastException. Only create, onActivityResult and handleActivityResult
 * branch on mode; the rest depend on target's type alone.
 */
package app.shared;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.billingclient.api.Purchase;
import com.torlenex.android.telegraph.PurchaseApp;
import com.torlenex.android.telegraph.TelegraphActivity;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.ClientFlag;
import app.telegraph.base.LoadedAd;
import com.google.android.gms.internal.ads.AdLoader;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.RemoteProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import viewsupport.DeferredAction;
import viewsupport.InsetsImpl;
import viewsupport.InsetsState;

import telegraph.holder.ScrollListener;
import telegraph.holder.SelectionListener;

public class ModeDispatcher  implements
		SelectionListener,
		ScrollListener,
		viewsupport.InsetsListener,
		fontprovider.QueryWrapper,
		typeface.StyleReader,
		androidx.activity.result.ActivityResultCallback,
		injection.InstanceProvider,
		remote.RemoteTask,
		factory.ObjectFactory{

	/**
	 * Only create, onActivityResult and handleActivityResult branch on this value; every other
	 * method relies on the type of target alone.
	 */
	public final int mode;

	/**
	 * Not final: setProductList replaces it after construction, and mode 24 leaves it null.
	 */
	public Object target;

	/**
	 * Mode 15 and any unlisted mode get an empty HashMap, 17 gets an asynchronous main-thread
	 * Handler, and 24 keeps target null.
	 */
	public ModeDispatcher(int mode) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		this.mode = mode;
		switch (mode) {
			case 15 -> target = new HashMap<>();

			case 17 -> {

				Looper looper = Looper.getMainLooper();
				Handler handler;
				// Before API 28 there is no public factory for an asynchronous Handler, so the
				// hidden three-argument constructor is called by reflection with async set to
				// true.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					handler = handlers.HandlerApi28.createAsync(looper);
				} else {
					try {
						Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
						handler = constructor.newInstance(looper, (Handler.Callback) null, true);
					} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
						// If that constructor cannot be reached, a plain Handler on the main
						// looper is used, so messages still run but are not marked asynchronous.
						Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
						handler = new Handler(looper);
					} catch (InvocationTargetException e) {
						// An exception thrown inside the constructor is unwrapped: unchecked
						// causes are rethrown as they are, and checked ones are wrapped in a
						// RuntimeException.
						Throwable cause = e.getCause();
						if (cause instanceof RuntimeException) {
							throw (RuntimeException) cause;
						} else if (cause instanceof Error) {
							throw (Error) cause;
						} else {
							throw new RuntimeException(cause);
						}
					}
				}
				target = handler;
			}
			case 24 -> {
			}
			default -> target = new HashMap<>();
		}
	}

	public ModeDispatcher(Context context, Uri uri) {
		mode = 6;
		// The unstable client keeps a crash in the provider's process from killing this one; the
		// call returns null when no provider matches the uri, which query and close both check
		// for.
		target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}

	public ModeDispatcher(View v) {
		mode = 7;
		// WindowInsetsController exists only from API 30, so newer devices get the controller
		// bound to the view and older ones fall back to the base controller.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			viewsupport.InsetsControllerApi30 controller = new viewsupport.InsetsControllerApi30(v);
			controller.view = v;
			target = controller;
		} else {
			target = new viewsupport.InsetsControllerBase(v);
		}
	}

	public ModeDispatcher(WindowInsetsController insetsController) {
		mode = 7;
		// Wraps a controller the caller already has, with no view attached.
		viewsupport.InsetsControllerApi30 controller = new viewsupport.InsetsControllerApi30(null);
		controller.insetsController = insetsController;
		target = controller;
	}

	public ModeDispatcher(Uri uri, ClipDescription description, Uri linkUri) {
		mode = 8;
		// API 25 and above use the API 25 content info class; older versions keep the same three
		// values in a CompositeHolder tagged 6.
		target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
				? new clipcontent.ContentInfoApi25(uri, description, linkUri)
				: new CompositeHolder(uri, description, linkUri, 6, 0);
	}

	public ModeDispatcher(ByteBuffer buffer) {
		mode = 10;
		target = buffer;
		// Big-endian order makes readUnsignedInt read the most significant byte first: bytes 00 00
		// 01 02 give 258.
		buffer.order(ByteOrder.BIG_ENDIAN);
	}

	public ModeDispatcher() {
		mode = 0;
	}

	public ModeDispatcher(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	/**
	 * When the client flag and the ia setting are both on, loading is handed to the background
	 * executor through a DeferredAction; otherwise an AdLoader is started from the calling thread.
	 */
	public static void loadBannerAd(Context context, ads.LoadRequest adRequest, adquery.QueryCallback appOpenAdLoadCallback) {
		final ads.AdKind adKind = ads.AdKind.BANNER;
		AdFlags.initialize(context);
		if (ClientFlag.INSTANCE.get()) {
			if (adclient.AdSettings.instance.flags.get(AdFlags.ia).booleanValue()) {
				adutil.AdExecutors.background.execute(new DeferredAction(context, adKind, adRequest, null, appOpenAdLoadCallback, 2, 0));
				return;
			}
		}
		// A null request is passed on as null instead of reading its delegate.
		new AdLoader(context, adKind, adRequest == null ? null : adRequest.delegate, null, 0).load(appOpenAdLoadCallback);
	}

	@Override
	public final Object create() {
		// Mode 24 returns its stored target unchanged; every other mode expects a SourceHolder
		// target and builds a new SourceWrapper around its source on each call.
		return switch (mode) {
			case 24 -> target;
			default -> new factory.SourceWrapper((factory.SourceHolder)((factory.SourceHolder)target).source);
		};
	}

	@Override
	public void onItemSelected(int position) {

	}

	/**
	 * Uses the fixed selection "query = ?", so args supplies the bound value; returns null when no
	 * client was acquired or when the remote call fails.
	 */
	@Override
	public final Cursor query(Uri uri, String[] projection, String[] args) {
		if (target == null) {
			return null;
		}
		Cursor res = null;
		try {
			res = ((ContentProviderClient) target).query(uri, projection, "query = ?", args, null, null);
		} catch (RemoteException e) {
			Log.w("FontsProvider", "Unable to query the content provider", e);
		}
		return res;
	}

	/**
	 * After release the client can no longer be used, so no query should follow close.
	 */
	@Override
	public final void close() {
		if (target != null) {
			((ContentProviderClient) target).release();
		}
	}

	/**
	 * Work is done only when the insets differ from the last ones stored, so repeated identical
	 * dispatches skip the relayout.
	 */
	@Override
	public final InsetsState onApplyInsets(View view, InsetsState insets) {
		CoordinatorLayout layout = (CoordinatorLayout) target;
		if (!Objects.equals(layout.lastInsets, insets)) {
			layout.lastInsets = insets;
			boolean hasTopInset = insets.getTopInset() > 0;
			layout.drawStatusBarBackground = hasTopInset;
			// The layout draws itself only when it has a status bar area to paint or a background;
			// a top inset of 0 with no background lets it skip drawing.
			layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);

			InsetsImpl impl = insets.impl;
			if (!impl.isConsumed()) {
				int childCount = layout.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = layout.getChildAt(i);
					if (child.getFitsSystemWindows()
							&& ((coordinator.CoordinatorParams) child.getLayoutParams()).behavior != null
							&& impl.isConsumed()) {
						break;
					}
				}
			}
			layout.requestLayout();
		}
		return insets;
	}

	@Override
	public void onScrollStateChanged(int state) {

	}

	@Override
	public void onScrolled(int position, float positionOffset) {

	}

	/**
	 * Writes target as the request of a one-way binder call with transaction code 1, then
	 * completes the task with null at once, without waiting for the remote side.
	 */
	@Override
	public final void accept(apiclient.ApiClient client, Object callback) {
		try {
			apiclient.BaseClient serviceClient = (service.ServiceClient) client;
			tasks.TaskSource completion = (tasks.TaskSource) callback;
			RemoteProxy proxy = (service.ServiceProxy) serviceClient.getService();
			Parcelable request = (apiclient.ParcelableRequest) target;
			Parcel parcel = Parcel.obtain();
			parcel.writeInterfaceToken(proxy.descriptor);
			// The leading int marks presence: 0 means nothing follows, 1 means the parcelable is
			// written after it.
			if (request == null) {
				parcel.writeInt(0);
			} else {
				parcel.writeInt(1);
				request.writeToParcel(parcel, 0);
			}
			try {
				// One-way transaction, no reply parcel
				proxy.remote.transact(1, parcel, null, 1);
			} finally {
				// Recycled in finally so the pooled parcel is returned even when transact throws.
				parcel.recycle();
			}
			completion.task.setResult(null);
		} catch (Throwable thrown) {
			// Failures, checked or not, leave unchanged through rethrowUnchecked, since accept
			// cannot declare checked exceptions.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Builds one schedule config per priority from the clock that target provides: DEFAULT gets
	 * delta 30000 ms, HIGHEST 1000 ms and VERY_LOW 86400000 ms (one day) plus the DEVICE_IDLE
	 * flag; all three get maxDelay 86400000 ms.
	 */
	@Override
	public final Object get() {
		timing.Clock clock = (timing.Clock) ((injection.InstanceProvider) target).get();
		telegraph.holder.TaggedHolder builder = new telegraph.holder.TaggedHolder(21);

		transport.EventPriority defaultPriority = transport.EventPriority.DEFAULT;
		CompositeHolder defaultBuilder = new CompositeHolder(17);
		Set defaultFlags = Collections.emptySet();
		if (defaultFlags == null) {
			throw new NullPointerException("Null flags");
		}
		defaultBuilder.flags = defaultFlags;
		defaultBuilder.delta = 30000L;
		defaultBuilder.maxDelay = 86400000L;
		scheduling.ScheduleConfig defaultConfig = defaultBuilder.build();
		((Map) builder.second).put(defaultPriority, defaultConfig);

		transport.EventPriority highestPriority = transport.EventPriority.HIGHEST;
		CompositeHolder highestBuilder = new CompositeHolder(17);
		Set highestFlags = Collections.emptySet();
		if (highestFlags == null) {
			throw new NullPointerException("Null flags");
		}
		highestBuilder.flags = highestFlags;
		highestBuilder.delta = 1000L;
		highestBuilder.maxDelay = 86400000L;
		scheduling.ScheduleConfig highestConfig = highestBuilder.build();
		((Map) builder.second).put(highestPriority, highestConfig);

		transport.EventPriority veryLowPriority = transport.EventPriority.VERY_LOW;
		CompositeHolder veryLowBuilder = new CompositeHolder(17);
		Set veryLowFlags = Collections.emptySet();
		if (veryLowFlags == null) {
			throw new NullPointerException("Null flags");
		}
		veryLowBuilder.flags = veryLowFlags;
		veryLowBuilder.delta = 86400000L;
		veryLowBuilder.maxDelay = 86400000L;
		scheduling.ScheduleFlag[] idleFlags = {scheduling.ScheduleFlag.DEVICE_IDLE};
		Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
		if (idleFlagSet == null) {
			throw new NullPointerException("Null flags");
		}
		// Replaces the empty set assigned above, so VERY_LOW ends up with DEVICE_IDLE as its only
		// flag.
		veryLowBuilder.flags = idleFlagSet;
		scheduling.ScheduleConfig veryLowConfig = veryLowBuilder.build();
		((Map) builder.second).put(veryLowPriority, veryLowConfig);

		builder.first = clock;
		if (clock == null) {
			throw new NullPointerException("missing required property: clock");
		}
		// Throws if EventPriority has any value beyond the three set above; a fourth value would
		// give 3 < 4.
		if (((Map) builder.second).keySet().size() < transport.EventPriority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		Map configs = (Map) builder.second;
		// The built map is detached from the builder and handed to PriorityConfig along with the
		// clock.
		builder.second = new HashMap<>();
		timing.Clock configuredClock = (timing.Clock) builder.first;
		return new scheduling.PriorityConfig(configuredClock, configs);
	}

	/**
	 * Reads the weight straight from a FontEntry; pos must be one, or a ClassCastException
	 * follows.
	 */
	@Override
	public final int getWeight(Object pos) {
		return ((fonts.FontEntry)pos).weight;
	}

	/**
	 * Mode 19 completes the billing proxy activity here; every other mode, 12 included, goes to
	 * handleActivityResult, which branches on mode again.
	 */
	@Override
	public final void onActivityResult(Object obj) {
		switch (mode) {
			case 12 -> handleActivityResult((androidx.activity.result.ActivityResult) obj);
			case 19 -> {
				ProxyBillingActivityV2 activityV2 = (ProxyBillingActivityV2) target;
				androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

                Intent data = result.data;
                // The billing response code is derived from the result intent and sent to the
                // receiver together with the intent's extras, or with null when there is no
                // intent.
                int responseCode = com.google.android.gms.internal.play_billing.s_2.b(data, "ProxyBillingActivityV2").responseCode;
                ResultReceiver resultReceiver = activityV2.J;
                if (resultReceiver != null) {
                    resultReceiver.send(
                            responseCode, data == null ? null : data.getExtras());
                }

                int resultCode = result.resultCode;
                // Logs whenever the activity did not return RESULT_OK (-1) or billing reported a
                // nonzero code; resultCode 0 with responseCode 0 is still logged.
                if (resultCode != -1|| responseCode != 0) {
                    com.google.android.gms.internal.play_billing.s_2.e(
                            "ProxyBillingActivityV2",
                            "Alternative billing only dialog finished with resultCode "
                                    + resultCode + " and billing's responseCode: " + responseCode);
                }

                // Finishes whatever the outcome, after the receiver has been told.
                activityV2.finish();
			}
			default -> handleActivityResult((androidx.activity.result.ActivityResult) obj);
		}

	}

	/**
	 * Reads the italic flag straight from a FontEntry.
	 */
	@Override
	public final boolean isItalic(Object pos) {
		return ((fonts.FontEntry)pos).italic;
	}

	/**
	 * This and the next two lookups need a Context target and throw NameNotFoundException for an
	 * unknown package name.
	 */
	public final ApplicationInfo getAppInfo(String name, int flags) throws PackageManager.NameNotFoundException {
		Context context = (Context) target;
		return context.getPackageManager().getApplicationInfo(name, flags);
	}

	public final CharSequence getAppLabel(String name) throws PackageManager.NameNotFoundException {
		Context context = (Context) target;
		return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(name, 0));
	}

	public final PackageInfo getPackageInfo(String name, int flags) throws PackageManager.NameNotFoundException {
		Context context = (Context) target;
		return context.getPackageManager().getPackageInfo(name, flags);
	}

	/**
	 * Needs a FragmentHostCallback target.
	 */
	public final androidx.fragment.app.FragmentManager getFragmentManager() {
		return ((androidx.fragment.app.FragmentHostCallback) target).fragmentManager;
	}

	/**
	 * A call from this app's own uid is answered for this app; otherwise, on Oreo and later, the
	 * caller's package is looked up by uid. A caller with no resolvable package, or any other
	 * caller before Oreo, counts as not instant.
	 */
	public final boolean isCallerInstantApp() {
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			return instantapps.InstantAppCheck.isInstantApp((Context) target);
		}
		if (util.DisplayUtils.isAtLeastOreo()) {
			Context context = (Context) target;
			String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
			if (packageName != null) {
				return context.getPackageManager().isInstantApp(packageName);
			}
		}
		return false;
	}

	public final void executePendingTransactions() {
		((androidx.fragment.app.FragmentHostCallback) target).fragmentManager.executePendingTransactions();
	}

	/**
	 * Mode 12 delivers the result to the fragment behind the oldest pending launch request; other
	 * modes treat target as the activity and may show an interstitial ad.
	 */
	public final void handleActivityResult(androidx.activity.result.ActivityResult result) {
		switch (mode) {
			case 12 -> {
				// pollFirst removes the request, so each result uses up one entry even when no
				// fragment is found for it.
				androidx.fragment.app.LaunchedFragmentInfo request = (androidx.fragment.app.LaunchedFragmentInfo) ((androidx.fragment.app.FragmentManager) target).launchedFragments.pollFirst();
				if (request == null) {
					Log.w("FragmentManager", "No Activities were started for result for " + this);
					return;
				}
				fragments.FragmentRegistry fragmentStore = ((androidx.fragment.app.FragmentManager) target).fragmentStore;
				String who = request.who;
				androidx.fragment.app.Fragment targetFragment = fragmentStore.findFragmentByWho(who);

				if (targetFragment == null) {
					Log.w(
							"FragmentManager",
							"Activity result delivered for unknown Fragment " + who);
					return;
				}
				// The request code stored at launch, not anything from the result, tells the
				// fragment which request this answers.
				targetFragment.onActivityResult(request.requestCode, result.resultCode, result.data);
			}

			default -> {
				// Show the interstitial only if more than 3 minutes have passed since the last one
				TelegraphActivity source = (TelegraphActivity) target;
				boolean purchased = source.adsPurchased;
				// Nothing happens when ads were purchased or no ad is loaded.
				if (!purchased && !purchased && source.adManager != null) {
					long currentTime = SystemClock.elapsedRealtime();
					// Preferences are loaded on first use and cached on the activity.
					if (source.prefs == null) {
						source.prefs = prefs.PreferencesHelper.getDefaultPreferences(source.getApplicationContext());
					}
					// A missing interstitial_time reads as 0, so the gap is the time since boot,
					// which passes once the device has been up more than 3 minutes.
					long intervalLength = currentTime - source.prefs.getLong(
							"interstitial_time",
							0L);

					// Milliseconds become whole seconds before the strict comparison: 180999 ms
					// gives 180 and shows nothing, 181000 ms gives 181 and shows the ad. Math.abs
					// makes a stored time later than now count by its size too.
					if (Math.abs(intervalLength / 1000) > 180) {
						LoadedAd ad = source.adManager;
						app.callbacks.InterstitialAdCallback callback = new app.callbacks.InterstitialAdCallback(source, currentTime);
						try {
							adclient.AdService service = ad.service;
							if (service != null) {
								service.setCallback(new adclient.CallbackAdapter(callback));
							}
						} catch (RemoteException e) {
							// A remote failure is only logged; the ad is still shown, without the
							// callback attached.
							adsutil.AdsLog.warn("#007 Could not call remote method.", e);
						}
						// The purchase state is checked again just before showing.
						if (!source.adsPurchased) {
							LoadedAd current = source.adManager;
							if (current != null) {
								current.show(source);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Acts on the first purchase whose purchaseState is not 4; a missing state defaults to 1 and
	 * so counts. It commits a flag to purchase_pref synchronously and schedules an ActivityTask to
	 * run 1300 ms later; the loop stops there, so later purchases are ignored.
	 */
	public final void handlePurchases(billing.BillingResultInfo billingResult, List<Purchase> purchases) {
		if (billingResult == null) {
			return;
		}
		if (purchases == null || purchases.size() == 0) {
			return;
		}
		for (Purchase purchase : purchases) {
			if (purchase == null) {
				continue;
			}
			if (purchase.c.optInt("purchaseState", 1) != 4) {
				// Remember the purchase
				((PurchaseApp) target).getSharedPreferences("purchase_pref", 0).edit().putBoolean("morse_tele_prc0H503$", true).commit();
				// Run the follow-up task after a short delay
				PurchaseApp source = (PurchaseApp) target;
				source.handlerTask = new androidx.activity.ActivityTask(20, source);
				source.handler.postDelayed(source.handlerTask, 1300);
				break;
			}
		}
	}

	/**
	 * Widening to long keeps values with the top bit set positive: FF FF FF FF gives 4294967295
	 * instead of -1. The position moves forward by 4.
	 */
	public final long readUnsignedInt() {
		return Integer.toUnsignedLong(((ByteBuffer)target).getInt());
	}

	/**
	 * Rejects a null or empty list and any list that mixes types. play_pass_subs entries are left
	 * out of the type check, so they can be combined with any one other type; two different other
	 * types give a set of size 2 and throw.
	 */
	public final void setProductList(List<billing.ProductEntry> productList) {
		if (productList == null || productList.isEmpty()) {
			throw new IllegalArgumentException("Product list cannot be empty.");
		}
		Set<String> productIds = new HashSet<>();
		for (billing.ProductEntry product : productList) {
			if (!"play_pass_subs".equals(product.productType)) {
				productIds.add(product.productType);
			}
		}
		if (productIds.size() > 1) {
			throw new IllegalArgumentException("All products should be of the same product type.");
		}
		// Overwrites whatever the constructor put in target with the list converted by the billing
		// library.
		target = com.google.android.gms.internal.play_billing.f_2.n(productList);
	}

	/**
	 * Moves the position forward by i without reading; a result past the limit or below zero makes
	 * position throw IllegalArgumentException. The cast to Buffer calls the method every Java
	 * version has, so runtimes without the ByteBuffer override still work.
	 */
	public final void skipBytes(int i) {
		ByteBuffer buffer = (ByteBuffer) target;
		((Buffer) buffer).position(buffer.position() + i);
	}

	// LMD listener
	public final void handleOverlayEvent(OverlayEvent event) {
		// Maps status codes to the sink: 8157 clears pending state and deactivates it; 8152, 8153
		// and 8155 dispatch opened, clicked and close events with empty params; 8160 to 8162
		// dispatch a failure event. Any other code only touches pendingId.
		billing.OverlayEventSink sink = (billing.OverlayEventSink) target;
		String message = event.message;
		int code = event.code;

		// A non-empty message is kept as pendingId unless the za setting is on; code 8157 then
		// clears it anyway.
		if (!TextUtils.isEmpty(message) && !adclient.AdSettings.instance.flags.get(AdFlags.za).booleanValue()) {
			sink.pendingId = message;
		}
		if (code == 8157) {
			sink.pendingId = null;
			sink.pendingData = null;
			sink.active = false;
			return;
		}
		String failureEvent = "onLMDOverlayFailedToOpen";
		switch (code) {
			case 8152:
				sink.dispatch("onLMDOverlayOpened", new HashMap());
				return;
			case 8153:
				sink.dispatch("onLMDOverlayClicked", new HashMap());
				return;
			case 8155:
				sink.dispatch("onLMDOverlayClose", new HashMap());
				return;
			case 8160:
			case 8161:
			case 8162:
				Map params = new HashMap();
				// Code 8161, for example, sends the params {error: "8161"}.
				params.put("error", String.valueOf(code));
				sink.dispatch(failureEvent, params);
				return;
		}

	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the throwable passes through without wrapping; the
		// RuntimeException return type lets callers write throw rethrowUnchecked(...) so the
		// compiler sees the method end.
		throw (T) thrown;
	}
}
