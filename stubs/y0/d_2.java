// Stand-in for lifecycle's CreationExtras.
package y0;

public abstract class d_2 {
}
