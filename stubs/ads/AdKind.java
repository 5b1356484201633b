// Stand-in for Mobile Ads' AdFormat.
package ads;

public enum AdKind {
    BANNER
}
