// Stand-in for datatransport's CCTDestination.
package destination;

public final class BackendDestination {
    public static final BackendDestination DEFAULT = new BackendDestination();
}
