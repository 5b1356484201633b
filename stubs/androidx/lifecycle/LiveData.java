// Stand-in for lifecycle's LiveData: a posted value (pendingData) is taken as the value on the main
// thread by postValueRunnable.
package androidx.lifecycle;

public class LiveData {
    /** Marks "no pending value". */
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public volatile Object value;
    public final Runnable postValueRunnable = () -> {
        synchronized (dataLock) {
            value = pendingData;
            pendingData = NOT_SET;
        }
    };
}
