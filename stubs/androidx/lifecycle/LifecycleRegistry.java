// Stand-in for lifecycle's LifecycleRegistry: handleLifecycleEvent(event) records the event handled last.
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.Event lastEvent;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        lastEvent = event;
    }
}
