// Stand-in for lifecycle's ViewModelProvider.Factory: create(class) and create(class, extras) make a model.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);

        ViewModel create(Class modelClass, CreationExtras extras);
    }
}
