// Stand-in for AndroidX Preference, under the short names the app calls: l() is the click, onAttachedToHierarchy()
// attaches it to its PreferencesHelper, T is its layout and p its context.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import prefs.PreferencesHelper;

public class Preference {
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    public final Context p;
    public final String key;
    public final CharSequence title;
    public int T;
    public PreferencesHelper helper;

    public Preference(Context context, AttributeSet attrs) {
        this.p = context;
        this.key = attrs.getAttributeValue(ANDROID_NS, "key");
        this.title = attrs.getAttributeValue(ANDROID_NS, "title");
    }

    public void l() {
    }

    public void onAttachedToHierarchy(PreferencesHelper helper) {
        this.helper = helper;
    }

    /** The row that shows this preference in the list; a click runs l(). */
    public View createView(ViewGroup parent) {
        View row = T != 0 ? LayoutInflater.from(p).inflate(T, parent, false) : new TextView(p);
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(android.R.id.title);
        text.setText(title);
        text.setPadding(32, 24, 32, 24);
        row.setOnClickListener(v -> l());
        return row;
    }
}
