// Stand-in for Mobile Ads' AdRequest.Builder: nothing to set.
package ads;

public class RequestBuilder {
}
