// Stand-in for AndroidX SwitchPreferenceCompat: a two-state preference stored under its key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import prefs.PreferencesHelper;

public class SwitchPreferenceCompat extends Preference {
    public final boolean defaultValue;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultValue = attrs.getAttributeBooleanValue(ANDROID_NS, "defaultValue", false);
    }

    @Override
    public void onAttachedToHierarchy(PreferencesHelper helper) {
        super.onAttachedToHierarchy(helper);
        if (!helper.getSharedPreferences().contains(key)) {
            persist(defaultValue);
        }
    }

    public final boolean isChecked() {
        return helper.getSharedPreferences().getBoolean(key, defaultValue);
    }

    public final void persist(boolean value) {
        helper.getEditor().putBoolean(key, value);
        if (!helper.noCommit) {
            helper.editor.apply();
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        Switch row = new Switch(context);
        row.setText(title);
        row.setPadding(32, 24, 32, 24);
        row.setChecked(isChecked());
        // The new state goes straight to storage, while AndroidX first asks the preference's
        // change listener, which can refuse it.
        row.setOnCheckedChangeListener((button, checked) -> persist(checked));
        return row;
    }
}
