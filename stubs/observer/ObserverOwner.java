// Stand-in for lifecycle's LifecycleObserver marker interface.
package observer;

public interface ObserverOwner {
}
