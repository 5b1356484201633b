// Stand-in for AndroidX PreferenceInflater: builds a preference tree from an XML resource. Short
// tag names are androidx.preference classes; others are full class names.
package prefs;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayDeque;

/**
 * Unlike PreferenceInflater, this adds each child straight to its group's children list and never
 * calls addPreference.
 */
public class PreferenceXmlInflater {
    public final Context context;
    public final PreferencesHelper helper;

    public PreferenceXmlInflater(Context context, PreferencesHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public final PreferenceGroup inflate(XmlResourceParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        ArrayDeque<PreferenceGroup> groups = new ArrayDeque<>();
        PreferenceGroup root = null;
        try {
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.END_TAG) {
                    if (groups.size() > 0 && groups.peek().getClass().getName().endsWith(parser.getName())) {
                        groups.pop();
                    }
                } else if (event == XmlResourceParser.START_TAG) {
                    String name = parser.getName();
                    Class<?> type = Class.forName(name.contains(".") ? name : "androidx.preference." + name);
                    Preference preference = (Preference) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (groups.isEmpty()) {
                        root = (PreferenceGroup) preference;
                    } else {
                        groups.peek().children.add(preference);
                    }
                    if (preference instanceof PreferenceGroup) {
                        groups.push((PreferenceGroup) preference);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure becomes a plain RuntimeException, where the real inflater throws
            // InflateException.
            throw new RuntimeException("Error inflating preferences", e);
        }
        return root;
    }
}
