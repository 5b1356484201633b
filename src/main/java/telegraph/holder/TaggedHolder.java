/*
 * Packs two untyped fields whose roles are chosen by the int kind that each constructor sets. This
 * lets one class serve as an SQL query with bound arguments, a billing event logger, a URL and
 * load-error handler, a consent form trigger, a provider-backed factory, a fragment lifecycle
 * forwarder, a backend registry, an edit-text helper, a result dispatcher or an operation state
 * holder. Methods cast first and second to the types their role needs without checking kind, so
 * calling one on a holder of another kind typically fails with a ClassCastException. State carried
 * between calls lives in the fields or in the objects they point to, such as the backend map
 * cached on the first lookup.
 */
package telegraph.holder;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks.DeferredAction;
import adclient.AdUtils;
import adclient.AdUtilsHelper;
import adclient.ResultCallback;
import adsapi.AdInfoSource;
import adservices.AdServices;
import adsutil.AdsCallback;
import adsutil.AdsLog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import backends.ContextFactory;
import backends.MetadataRegistry;
import com.torlenex.android.telegraph.TelegraphActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.LoadErrorListener;
import com.google.android.gms.internal.ads.LoadError;
import com.google.android.gms.internal.ads.ru;
import com.google.android.gms.internal.play_billing.e3_2;
import com.google.android.gms.internal.play_billing.l0_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.gms.internal.play_billing.z2_2;
import consent.ConsentComponents;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormBuilder;
import consent.ConsentFormLoader;
import consent.FormPresenter;
import consent.FormShowCallback;
import consent.FormSource;
import consent.LazyProvider;
import consent.MainThread;
import destination.BackendDestination;
import emoji.EmojiTextSupport;
import encoding.PayloadEncoding;
import executor.MainExecutor;
import fonts.FontResult;
import fonts.ResultTask;
import futures.SettableResult;
import injection.InstanceProvider;
import listeners.EventListener;
import listeners.ResultListener;
import operation.FailureState;
import operation.Operation;
import operation.SuccessState;
import operation.TaggedTransformer;
import provider.Factory;
import query.SqlQuery;
import res.Styleable;
import runnables.ErrorTask;
import runtime.TransportHost;
import sqlite.StatementBinder;
import state.OperationState;
import support.CallbackHolder;
import support.TransportHolder;
import urls.UrlHandler;
import work.WorkItem;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds two values whose meaning depends on {@code kind}.
 */
public final class TaggedHolder implements SqlQuery, Operation, UrlHandler, Factory, WorkItem, LoadErrorListener, AdsCallback, ResultListener, EventListener {
    /**
     * Role selector set by each constructor; only toString reads it, branching on 5 and 22, while
     * the other methods rely on the caller picking a holder of the right kind.
     */
    public int kind;
    /**
     * Untyped payload pair; the constructor for the chosen kind decides what each holds, for
     * example SQL text and a bind array, or a Context and a lazily built backend map.
     */
    public Object first, second;

    /**
     * Goes through the (first, second, kind) constructor, which swaps its arguments, so the result
     * has kind 26, first set to the no-argument ru and second to ru(2).
     */
    public static TaggedHolder createDefault() {
        return new TaggedHolder(
                new ru(2),
                new ru(),
                26);
    }

    /**
     * Kind 12 holders: first is the z2_2 config and second the TransportHolder from the (Context,
     * z2_2) constructor. A null event is dropped without logging.
     */
    public final void logBillingEvent(final m2_2 event) {
        if (event == null) {
            return;
        }
        // Every Throwable, including a ClassCastException from a holder of another kind, is caught
        // and logged under the BillingLogger tag, so logging never fails the caller.
        try {
            final l0_2 builder = e3_2.r();
            builder.c();
            // The config from first goes into every message, so each event sent by this holder
            // carries the same config.
            e3_2.o((e3_2) builder.q, (z2_2) this.first);
            builder.c();
            e3_2.p((e3_2) builder.q, event);
            ((TransportHolder) this.second).send((e3_2) builder.a());
        } catch (final Throwable t) {
            s_2.f("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Same steps as logBillingEvent, but the p2_2 event is written through e3_2.q instead of
     * e3_2.p.
     */
    public final void logPurchaseEvent(final p2_2 event) {
        if (event == null) {
            return;
        }
        try {
            final l0_2 builder = e3_2.r();
            builder.c();
            e3_2.o((e3_2) builder.q, (z2_2) this.first);
            builder.c();
            e3_2.q((e3_2) builder.q, event);
            ((TransportHolder) this.second).send((e3_2) builder.a());
        } catch (final Throwable t) {
            s_2.f("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Kind 9 holders from the String constructor keep the SQL text in first.
     */
    @Override
    public final String getSql() {
        return (String) this.first;
    }

    /**
     * second must be an Object[] or null; the String constructor leaves it null, so such a query
     * binds nothing. Example: {null, "x", 5, true} binds null at 1, "x" at 2, 5L at 3 and 1L at 4.
     */
    @Override
    public final void bindArguments(final StatementBinder binder) {
        final Object[] array = (Object[]) this.second;
        if (array != null) {
            for (int length = array.length, i = 0; i < length; ++i) {
                final Object o = array[i];
                // binding indexes start at 1
                final int n = i + 1;
                if (o == null) {
                    binder.bindNull(n);
                } else if (o instanceof byte[]) {
                    binder.bindBlob(n, (byte[]) o);
                } else if (o instanceof Float) {
                    // Float is widened to double; there is no separate float binding.
                    binder.bindDouble(n, ((Float) o).floatValue());
                } else if (o instanceof Double) {
                    binder.bindDouble(n, ((Double) o).doubleValue());
                } else if (o instanceof Long) {
                    binder.bindLong(n, (long) o);
                } else if (o instanceof Integer) {
                    // Integer, Short and Byte are all widened to long, so they bind as one integer
                    // type.
                    binder.bindLong(n, (long) (int) o);
                } else if (o instanceof Short) {
                    binder.bindLong(n, (long) (short) o);
                } else if (o instanceof Byte) {
                    binder.bindLong(n, (long) (byte) o);
                } else if (o instanceof String) {
                    // Here the value comes before the index, unlike the other bind calls.
                    binder.bindString((String) o, n);
                } else {
                    if (!(o instanceof Boolean)) {
                        // Any other type, such as a Character or a List, stops binding with an
                        // IllegalArgumentException; values at earlier indexes are already bound by
                        // then.
                        throw new IllegalArgumentException("Cannot bind " + o + " at index " + n + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    // Booleans are stored as 1 or 0.
                    binder.bindLong(n, ((boolean) o) ? 1L : 0L);
                }
            }
        }
    }

    /**
     * first is the Context and second the user agent passed to handleUrl. Returning true means every URL
     * is reported as handled here.
     */
    @Override
    public final boolean shouldOverrideUrl(final String url) {
        final AdUtilsHelper helper = AdUtils.helper;
        final AdUtils utils = AdServices.instance.utils;
        AdUtils.handleUrl((Context) this.first, (String) this.second, url);
        return true;
    }

    /**
     * Kind 24 holders: first is the URL that failed and second the ResultCallback. The URL and
     * error text are logged as a warning, then the callback is completed with null, so a null
     * result is how the failure reaches the caller.
     */
    @Override
    public final void onLoadError(final LoadError error) {
        final String string = error.toString();
        final StringBuilder sb = new StringBuilder();
        sb.append("Failed to load URL: ");
        sb.append((String) this.first);
        sb.append("\n");
        sb.append(string);
        AdsLog.warn(sb.toString());
        ((ResultCallback) this.second).onResult((Object) null);
    }

    /**
     * second must be the TelegraphActivity. The DeferredAction wraps this holder and is the one
     * continuation for every path: it runs at once when ads can already be requested, or is handed
     * to both the show and failure callbacks.
     */
    @Override
    public final void requestConsentForm() {
        final TelegraphActivity telegraphActivity = (TelegraphActivity) this.second;
        final DeferredAction action = new DeferredAction(1, this);
        // no form is needed when consent is already in place
        if (((ConsentInfo) ConsentComponents.get(telegraphActivity).consentInfoProvider.obtain()).canRequestAds()) {
            action.run();
            return;
        }
        // The loader is fetched from the activity's consent components only on the path where a
        // form may be needed.
        final ConsentFormLoader loader = (ConsentFormLoader) ConsentComponents.get(telegraphActivity).formLoaderProvider.obtain();
        MainThread.check();
        final FormShowCallback showCallback = new FormShowCallback(telegraphActivity, action);
        final CallbackHolder failureCallback = new CallbackHolder(action);
        loader.getClass();
        MainThread.check();
        // When sourceRef is empty, the failure callback gets a ConsentError with code 3 and no
        // form is built.
        final FormSource source = (FormSource) loader.sourceRef.get();
        if (source == null) {
            failureCallback.onFailure(new ConsentError("No available form can be built.", 3).toFormError());
            return;
        }
        final FormBuilder builder = (FormBuilder) loader.builderProvider.obtain();
        // The builder gets the current source before build, so the presenter built from it loads
        // that form.
        builder.source = source;
        ((FormPresenter) ((LazyProvider) builder.build().presenterProvider).obtain()).load(showCallback, failureCallback);
    }

    /**
     * first and second must be InstanceProviders of a Context and a ContextFactory; each call asks
     * both providers again and returns a new MetadataRegistry, so nothing is cached here.
     */
    @Override
    public final Object get() {
        final Context context = (Context) ((InstanceProvider) this.first).get();
        final Object o = ((InstanceProvider) this.second).get();
        return new MetadataRegistry(context, (ContextFactory) o);
    }

    /**
     * Kind 6: the flag argument is ignored and true is always passed on. The parent fragment is used only when
     * non-null, and the other dispatch methods below follow the same steps.
     */
    public final void dispatchViewStateRestored(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchViewStateRestored(true);
        }
        // The CopyOnWriteArrayList iterator works on a snapshot, so changes to the list during
        // dispatch do not affect this pass; the kind 6 constructor starts the list empty.
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    /**
     * Same steps as dispatchViewStateRestored, but host.context is read first, so the
     * FragmentManager must already have a host.
     */
    public final void dispatchCreate(final boolean b) {
        final FragmentManager fragmentManager = (FragmentManager) this.second;
        final Context context = fragmentManager.host.context;
        final Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchCreate(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchActivityCreated(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchStart(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchStart(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchResume(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchResume(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchPause(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchPause(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    /**
     * Like dispatchCreate, reads host.context before forwarding, so the manager must be attached
     * to a host.
     */
    public final void dispatchStop(final boolean b) {
        final FragmentManager fragmentManager = (FragmentManager) this.second;
        final Context context = fragmentManager.host.context;
        final Fragment parent = fragmentManager.parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchStop(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroy(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroy(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchSaveInstanceState(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchSaveInstanceState(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchViewCreated(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchViewCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchDetach(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDetach(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroyView(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyView(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchActivityStopped(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchActivityStopped(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    public final void dispatchDestroyed(final boolean b) {
        final Fragment parent = ((FragmentManager) this.second).parent;
        if (parent != null) {
            parent.getChildFragmentManager().lifecycleCallbacksDispatcher.dispatchDestroyed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            n1_2.q(iterator.next());
            throw null;
        }
    }

    /**
     * Kind 3 with two ints paired with positions 0 and 1.
     */
    public TaggedHolder(final int n, final int n2) {
        this.kind = 3;
        this.first = new int[]{n, n2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three ints paired with evenly spaced positions 0, 0.5 and 1.
     */
    public TaggedHolder(final int n, final int n2, final int n3) {
        this.kind = 3;
        this.first = new int[]{n, n2, n3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Copies list into an int[] and list2 into a float[], both sized by the first list. list2
     * needs at least as many entries, and every entry must be a non-null Integer or Float, or
     * indexing, casting or unboxing throws. Example: [7, 9] and [0.2f, 0.8f] give {7, 9} and {0.2,
     * 0.8}.
     */
    public TaggedHolder(final ArrayList list, final ArrayList list2) {
        this.kind = 3;
        final int size = list.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = (Integer) list.get(i);
            ((float[]) this.second)[i] = (Float) list2.get(i);
        }
    }

    public TaggedHolder(final Object first, final int kind, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Unlike the constructor above, this one swaps its arguments: the first parameter lands in
     * second and the second in first. createDefault relies on that order.
     */
    public TaggedHolder(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.second = first;
        this.first = second;
    }

    /**
     * Kind 9: first holds the SQL and second is null, so bindArguments binds nothing unless an
     * Object[] is stored there.
     */
    public TaggedHolder(final String query) {
        this(query, 9, null);
    }

    /**
     * Kind 11 with both fields null.
     */
    public TaggedHolder() {
        this.kind = 11;
    }

    public TaggedHolder(final Context context, final z2_2 config) {
        this.kind = 12;
        final TransportHolder second = new TransportHolder(0);
        try {
            // Initialisation runs before the transport is requested; a failure in either step
            // skips the transport assignment.
            TransportHost.initialize(context);
            second.transport = TransportHost.getInstance().newFactory(BackendDestination.DEFAULT).getTransport(new PayloadEncoding("proto"), new TaggedTransformer(13, null));
        } catch (final Throwable t) {
            // logging stays off when the transport cannot be set up
            second.disabled = true;
        }
        // The holder is built even when the transport failed, and the logging methods still call
        // send on this TransportHolder.
        this.second = second;
        this.first = config;
    }

    /**
     * Kind 0: the EmojiTextSupport is built around the same EditText, and filterKeyListener,
     * applyAttributes and onCreateInputConnection delegate to its impl.
     */
    public TaggedHolder(final EditText editText) {
        this.kind = 0;
        this.first = editText;
        this.second = new EmojiTextSupport(editText);
    }

    /**
     * Kind 1 keeps a non-null TextView; a null argument ends in a NullPointerException.
     */
    public TaggedHolder(final TextView textView) {
        this.kind = 1;
        if (textView != null) {
            this.first = textView;
            return;
        }
        textView.getClass();
        throw null;
    }

    /**
     * Kind 18: second starts null, so the first loadBackend call builds and caches the backend
     * map.
     */
    public TaggedHolder(final Context context) {
        this.kind = 18;
        this.second = null;
        this.first = context;
    }

    /**
     * Kind 6: an empty CopyOnWriteArrayList in first and the FragmentManager that the dispatch
     * methods forward through.
     */
    public TaggedHolder(final FragmentManager fragmentManager) {
        this.kind = 6;
        this.first = new CopyOnWriteArrayList();
        this.second = fragmentManager;
    }

    public TaggedHolder(final String first, final ResultCallback second) {
        this.kind = 24;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 22 reads the description once, at construction; a RemoteException is logged and leaves
     * first null, so toString then returns null.
     */
    public TaggedHolder(final AdInfoSource src) {
        this.kind = 22;
        this.second = src;
        String description;
        try {
            description = src.getDescription();
        } catch (final RemoteException ex) {
            AdsLog.error("", ex);
            description = null;
        }
        this.first = description;
    }

    /**
     * Kinds 15, 16 and 17 leave both fields null. Kind 20 starts with an empty string and an empty
     * list, and kind 21 with an empty map. Any other kind builds a LiveData and a SettableResult and
     * posts INITIAL_STATE at once.
     */
    public TaggedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 20:
                this.first = "";
                this.second = new ArrayList();
                return;
            case 21:
                this.second = new HashMap();
                return;
            default:
                this.first = new LiveData();
                this.second = new SettableResult();
                // Runs only after both fields are set, since updateState casts first to LiveData
                // and second to SettableResult.
                this.updateState(Operation.INITIAL_STATE);
                return;
        }
    }

    /**
     * Kind 18: maps a backend name to a new CctBackendFactory instance. The map is built from the
     * TransportBackendDiscovery service metadata on the first call and cached in second, so later
     * metadata changes are not seen and an empty map stays empty.
     */
    public final CctBackendFactory loadBackend(final String name) {
        if (this.second == null) {
            final Context context = (Context) this.first;
            BaseBundle metaData = null;
            // Every path out of this block leaves metaData set, either from the service info or to
            // null after a warning.
            lookup:
            {
                String message;
                try {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        message = "Context has no PackageManager.";
                    } else {
                        final ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                        // Without GET_META_DATA serviceInfo.metaData is null.
                        final ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
                        if (serviceInfo != null) {
                            metaData = serviceInfo.metaData;
                            break lookup;
                        }
                        message = "TransportBackendDiscovery has no service info.";
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    Log.w("BackendRegistry", "Application info not found.");
                    metaData = null;
                    break lookup;
                }
                Log.w("BackendRegistry", message);
                metaData = null;
            }
            Map backends;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                backends = new HashMap();
                for (final String key : metaData.keySet()) {
                    final Object value = metaData.get(key);
                    if (value instanceof String) {
                        // Only string entries whose key starts with backend: count;
                        // key.substring(8) drops that eight-character prefix to get the class
                        // name.
                        if (!key.startsWith("backend:")) {
                            continue;
                        }
                        // Limit -1 keeps empty pieces, which the isEmpty check then skips.
                        // Example: key backend:com.x.Foo with value "cct, ,alt" maps cct and alt
                        // to com.x.Foo. A name listed under two keys keeps the class of whichever
                        // key comes later in the iteration.
                        final String[] split = ((String) value).split(",", -1);
                        for (int length2 = split.length, j = 0; j < length2; ++j) {
                            final String trim = split[j].trim();
                            if (!trim.isEmpty()) {
                                backends.put(trim, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.second = backends;
        }
        // Unknown names return null without trying to load anything.
        final String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-argument constructor; asSubclass throws ClassCastException for
            // a class that is not a CctBackendFactory, and that exception is not among those
            // caught below.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // Each caught failure is logged and the method returns null, so to the caller a broken
            // backend looks the same as an unknown name.
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Kind 5 prints first and second as Bounds{lower=.. upper=..}. Kind 22 returns the
        // description, which is null when the constructor's remote read failed. Every other kind
        // uses Object.toString.
        final int kind = this.kind;
        if (kind == 5) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Bounds{lower=");
            sb.append(this.first);
            sb.append(" upper=");
            sb.append(this.second);
            sb.append("}");
            return sb.toString();
        }
        if (kind != 22) {
            return super.toString();
        }
        return (String) this.first;
    }

    /**
     * Number key listeners pass through unwrapped; any other listener is wrapped by the emoji
     * support.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            keyListener = ((EmojiTextSupport) this.second).impl.wrapKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Reads the boolean at index 14 of EDIT_TEXT_ATTRS, defaulting to true when unset, and enables
     * or disables the emoji support with it.
     */
    public final void applyAttributes(final AttributeSet set, final int defStyleAttr) {
        final Context context = ((EditText) this.first).getContext();
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, Styleable.EDIT_TEXT_ATTRS, defStyleAttr, 0);
        boolean enabled;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            // Calling recycle in finally returns the TypedArray even when reading throws; the
            // value is applied only after that.
            obtainStyledAttributes.recycle();
        }
        ((EmojiTextSupport) this.second).impl.setEnabled(enabled);
    }

    /**
     * A null InputConnection is returned as null rather than wrapped.
     */
    public final InputConnection onCreateInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        final EmojiTextSupport second = (EmojiTextSupport) this.second;
        if (inputConnection == null) {
            second.getClass();
            return null;
        }
        return second.impl.wrapInputConnection(inputConnection, editorInfo);
    }

    /**
     * first must be the CallbackHolder and second the Handler whose thread runs the posted task.
     */
    public final void dispatchEvent(final FontResult result) {
        final int status = result.status;
        // status 0 carries a value, any other status is reported as an error
        if (status == 0) {
            final CallbackHolder callback = (CallbackHolder) this.first;
            ((Handler) this.second).post(new ResultTask(this, callback, result.value, 0));
        } else {
            final CallbackHolder callback = (CallbackHolder) this.first;
            ((Handler) this.second).post(new ErrorTask(this, callback, status, 5, 0));
        }
    }

    /**
     * Kind-default holders only: first is the LiveData and second the SettableResult set up by the int
     * constructor.
     */
    public final void updateState(final OperationState state) {
        final LiveData liveData = (LiveData) this.first;
        boolean postTask;
        // The read of pendingData and the write of the new state share one lock, so two concurrent
        // callers cannot both see NOT_SET and both post.
        synchronized (liveData.dataLock) {
            // Example: two calls arrive before the main thread runs postValueRunnable. The first
            // sees NOT_SET and posts; the second only overwrites pendingData, so a single delivery
            // carries the latest state.
            postTask = liveData.pendingData == LiveData.NOT_SET;
            liveData.pendingData = state;
        }
        // only post when no earlier value is still pending
        if (postTask) {
            MainExecutor.getInstance().postToMainThread(liveData.postValueRunnable);
        }
        // Only success and failure states complete the SettableResult; any other state only
        // replaces pendingData.
        if (state instanceof SuccessState) {
            ((SettableResult) this.second).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            // The failure's error becomes the SettableResult's exception.
            final FailureState failure = (FailureState) state;
            ((SettableResult) this.second).setException(failure.error);
        }
    }
}
