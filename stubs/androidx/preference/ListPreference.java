// Stand-in for AndroidX ListPreference: getEntry() is the chosen entry.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final CharSequence getEntry() {
        return helper == null ? null : helper.getSharedPreferences().getString(key, null);
    }
}
