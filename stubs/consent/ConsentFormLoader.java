// Stand-in for UMP's form loader: a consent form is always loaded and ready.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    public final AtomicReference<Object> formReference = new AtomicReference<>(new ConsentForm());
    public final AtomicReference<Object> sourceRef = new AtomicReference<>(new FormSource());
    public final LazyProvider builderProvider = new LazyProvider(FormBuilder::new);
    public final Executor executor = MainThread.handler::post;
}
