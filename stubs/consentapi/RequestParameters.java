// Stand-in for UMP's ConsentRequestParameters.
package consentapi;

public final class RequestParameters {
    public boolean underAgeTag;
    public String appIdentifier;
    public Object debugConfig;
}
