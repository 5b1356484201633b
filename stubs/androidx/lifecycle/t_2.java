// Stand-in for lifecycle's LifecycleRegistry: f(event) records the event handled last.
package androidx.lifecycle;

public class t_2 extends k0_2 {
    public l_2 lastEvent;

    public void f(l_2 event) {
        lastEvent = event;
    }
}
