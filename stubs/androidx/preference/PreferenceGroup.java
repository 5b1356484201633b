// Stand-in for AndroidX PreferenceGroup: findPreference() finds a preference by key, B() removes a child.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import prefs.PreferencesHelper;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Preference findPreference(String key) {
        for (Preference child : children) {
            // Unlike AndroidX, the group's own key is not checked, and a null key throws
            // NullPointerException rather than IllegalArgumentException.
            if (key.equals(child.key)) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final boolean B(Preference preference) {
        return children.remove(preference);
    }

    /** Detached from its helper when another screen replaces it. */
    public final void onDetached() {
        helper = null;
    }

    @Override
    public void onAttachedToHierarchy(PreferencesHelper helper) {
        super.onAttachedToHierarchy(helper);
        for (Preference child : children) {
            child.onAttachedToHierarchy(helper);
        }
    }
}
