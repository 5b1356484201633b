// Stand-in for a library URL-override callback.
package urls;

public interface UrlHandler {
    boolean shouldOverrideUrl(String url);
}
