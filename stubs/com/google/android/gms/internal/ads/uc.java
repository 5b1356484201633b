// Stand-in for gms' binder proxy base: remote binder and interface token.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class uc {
    public IBinder q;
    public String r;
}
