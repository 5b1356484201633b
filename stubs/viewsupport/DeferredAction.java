// Stand-in for Mobile Ads' deferred ad load: runs the loader off the caller's thread.
package viewsupport;

import android.content.Context;

import ads.AdKind;
import ads.LoadRequest;
import adquery.QueryCallback;
import com.google.android.gms.internal.ads.AdLoader;

/**
 * Ignores its mode and flags arguments, and passes a null delegate when the request is null.
 */
public class DeferredAction implements Runnable {
    public final Context context;
    public final AdKind kind;
    public final LoadRequest request;
    public final String adUnitId;
    public final QueryCallback callback;

    public DeferredAction(Context context, AdKind kind, LoadRequest request, String adUnitId, QueryCallback callback, int mode, int flags) {
        this.context = context;
        this.kind = kind;
        this.request = request;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AdLoader(context, kind, request == null ? null : request.delegate, adUnitId, 0).load(callback);
    }
}
