// Stand-in for lifecycle's CreationExtras.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
}
