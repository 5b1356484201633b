// Stand-in for AndroidX PreferenceCategory: a titled group.
package androidx.preference;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView header = (TextView) super.createView(parent);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setOnClickListener(null);
        return header;
    }
}
