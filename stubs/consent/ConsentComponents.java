// Stand-in for UMP's component registry: one consent state and one form loader per application.
package consent;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    private final Context application;
    public final LazyProvider formLoaderProvider = new LazyProvider(ConsentFormLoader::new);
    public final LazyProvider consentInfoProvider =
            new LazyProvider(() -> new ConsentInfo((ConsentFormLoader) formLoaderProvider.obtain()));

    private ConsentComponents(Context application) {
        this.application = application;
    }

    public static synchronized ConsentComponents get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
