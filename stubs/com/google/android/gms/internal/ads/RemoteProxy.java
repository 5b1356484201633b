// Stand-in for gms' binder proxy base: remote binder and interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class RemoteProxy {
    public IBinder remote;
    public String descriptor;
}
