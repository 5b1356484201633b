/*
 * Application subclass whose only work is on attach: attachBaseContext attaches the base context
 * through attachContext and then calls DexInstaller.install, once inside attachContext and once
 * after it returns.
 */
package com.torlenex.android.telegraph;

import multidex.DexInstaller;

import android.app.Application;
import android.content.Context;

public class TelegraphApplication extends Application {

    public final void attachContext(Context base) {
        super.attachBaseContext(base);
        DexInstaller.install(this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        attachContext(context);
        DexInstaller.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
