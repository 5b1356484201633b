// Stand-in for Mobile Ads' AdRequest, built from a RequestBuilder.
package ads;

public class LoadRequest {
    public final RequestBuilder delegate;

    public LoadRequest(RequestBuilder builder) {
        this.delegate = builder;
    }
}
