// Stand-in for AndroidX EditTextPreference: h0 is its text.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends Preference {
    public String h0;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
