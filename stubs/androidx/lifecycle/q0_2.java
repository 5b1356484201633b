// Stand-in for lifecycle's ViewModelProvider.Factory: b(class) and c(class, extras) create a model.
package androidx.lifecycle;

import y0.d_2;

public interface q0_2 {
    o0_2 b(Class modelClass);

    o0_2 c(Class modelClass, d_2 extras);
}
