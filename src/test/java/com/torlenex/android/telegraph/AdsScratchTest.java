package com.torlenex.android.telegraph;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import consent.*;

@RunWith(RobolectricTestRunner.class)
public class AdsScratchTest {
    @Test
    public void pref() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ConsentFormLoader l = (ConsentFormLoader) ((LazyProvider) ConsentComponents.get(a).formLoaderProvider).obtain();
        Object before = l.formReference.get();
        new AdvertisingPreference(a, Robolectric.buildAttributeSet().build()).l();
        shadowOf(getMainLooper()).idle();
        assertNotSame(before, l.formReference.get());
        System.out.println("SCRATCH OK");
    }
}
