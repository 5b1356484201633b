// Stand-in for a Mobile Ads listener with no member the app calls.
package listeners;

public interface EventListener {
}
