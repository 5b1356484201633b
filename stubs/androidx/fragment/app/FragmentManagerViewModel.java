// Stand-in for fragment's FragmentManagerViewModel.
package androidx.fragment.app;

/**
 * Unlike AndroidX, keeps no retained fragments.
 */
public final class FragmentManagerViewModel extends androidx.lifecycle.ViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
