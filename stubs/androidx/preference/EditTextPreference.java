// Stand-in for AndroidX EditTextPreference: text is its text.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextPreference extends Preference {
    public String text;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
