// Stand-in for AndroidX Preference: onClick() is the click, onAttachedToHierarchy() attaches it to its
// PreferencesHelper, layoutResource is its row layout.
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
    public final Context context;
    public final String key;
    public final CharSequence title;
    public int layoutResource;
    public PreferencesHelper helper;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        this.key = attrs.getAttributeValue(ANDROID_NS, "key");
        this.title = attrs.getAttributeValue(ANDROID_NS, "title");
    }

    public void onClick() {
    }

    public void onAttachedToHierarchy(PreferencesHelper helper) {
        this.helper = helper;
    }

    /** The row that shows this preference in the list; a click runs onClick(). */
    public View createView(ViewGroup parent) {
        View row = layoutResource != 0 ? LayoutInflater.from(context).inflate(layoutResource, parent, false) : new TextView(context);
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(android.R.id.title);
        text.setText(title);
        text.setPadding(32, 24, 32, 24);
        row.setOnClickListener(v -> onClick());
        return row;
    }
}
