// Stand-in for AndroidX PreferenceFragmentCompat: makes the PreferencesHelper, asks the subclass
// for its tree and shows the preferences as a list in the fragment's view.
package prefs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

/**
 * Unlike PreferenceFragmentCompat's RecyclerView, this puts the rows in a LinearLayout inside a
 * ScrollView, with nested groups flattened in order.
 */
public abstract class BasePreferenceFragment extends Fragment {
    public PreferencesHelper preferencesHelper;
    public boolean havePreferences;
    public boolean initDone;
    public LinearLayout list;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        bindPreferences();
        return true;
    });

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesHelper = new PreferencesHelper(requireContext());
        // The root key is always null here, while the real class reads it from the fragment's
        // arguments.
        onCreatePreferences(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (havePreferences) {
            bindPreferences();
        }
        initDone = true;
    }

    public final Preference findPreference(String key) {
        PreferenceGroup screen = preferencesHelper.preferenceScreen;
        return screen == null ? null : screen.findPreference(key);
    }

    public final void bindPreferences() {
        list.removeAllViews();
        addRows(preferencesHelper.preferenceScreen);
    }

    private void addRows(PreferenceGroup group) {
        for (Preference preference : group.children) {
            list.addView(preference.createView(list));
            if (preference instanceof PreferenceGroup) {
                addRows((PreferenceGroup) preference);
            }
        }
    }
}
