// Stand-in for lifecycle's Lifecycle.
package androidx.lifecycle;

public abstract class k0_2 {
}
