// Stand-in for lifecycle's LiveData: a posted value (f) is taken as the value on the main thread by j.
package androidx.lifecycle;

public class y_2 {
    /** Marks "no pending value". */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value;
    public final Runnable j = () -> {
        synchronized (a) {
            value = f;
            f = k;
        }
    };
}
