// Stand-in for a library ViewModel with no state.
package viewmodel;

public class GeneralViewModel extends androidx.lifecycle.ViewModel {
}
