// Stand-in for gms' BaseGmsClient: the stand-in never connects, so no service is held.
package apiclient;

import android.os.IInterface;

public class BaseClient implements ApiClient {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}
