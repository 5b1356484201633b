// Stand-in for Mobile Ads' remote ad info.
package adsapi;

import android.os.RemoteException;

public interface AdInfoSource {
    String getDescription() throws RemoteException;
}
