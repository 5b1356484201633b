// Stand-in for a gms service binder proxy.
package service;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.RemoteProxy;

public class ServiceProxy extends RemoteProxy implements IInterface {
    @Override
    public IBinder asBinder() {
        return remote;
    }
}
