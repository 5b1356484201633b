// Stand-in for AndroidX PreferenceManager: the default shared preferences, the editor that batches
// writes while a tree is inflated (noCommit), and the screen being shown.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;

public class PreferencesHelper {
    public final Context context;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceGroup preferenceScreen;

    public PreferencesHelper(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getSharedPreferences() {
        return getDefaultPreferences(context);
    }

    public final SharedPreferences.Editor getEditor() {
        if (editor == null || !noCommit) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }
}
