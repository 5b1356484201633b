// Stand-in for a gms service binder proxy.
package service;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.uc;

public class ServiceProxy extends uc implements IInterface {
    @Override
    public IBinder asBinder() {
        return q;
    }
}
