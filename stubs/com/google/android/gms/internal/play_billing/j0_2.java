// Stand-in for core's ResourcesCompat.FontCallback: w is onFontRetrieved.
package com.google.android.gms.internal.play_billing;

import android.graphics.Typeface;

public abstract class j0_2 {
    public abstract void w(Typeface typeface);
}
