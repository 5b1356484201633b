// Stand-in for lifecycle's ReportFragment.LifecycleCallbacks: sends each activity's events to its registry.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.telegraph.util.CompatHelper;

public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * This is a bare object here, while the library's companion carries registerIn(activity),
     * which registers these callbacks.
     */
    public static final Object Companion = new Object();

    @Override
    public void onActivityPostCreated(Activity activity, Bundle state) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        CompatHelper.dispatchLifecycle(activity, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
