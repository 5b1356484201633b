// Stand-in for AndroidX's FragmentStore: the fragments a FragmentManager holds.
package fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentRegistry {
    public final ArrayList<Fragment> active = new ArrayList<>();

    public final Fragment findFragmentByWho(String who) {
        for (Fragment f : active) {
            if (f.who.equals(who)) {
                return f;
            }
        }
        return null;
    }
}
