// Stand-in for AndroidX ListPreference: z() is the chosen entry.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final CharSequence z() {
        return helper == null ? null : helper.getSharedPreferences().getString(key, null);
    }
}
