// Stand-in for Play review's ReviewManager: the device has no store app, so connector stays null.
package review;

import android.content.Context;

import androidx.emoji2.text.t_2;

import reviewservice.ServiceConnector;

public class ReviewService {
    public static final t_2 logger = new t_2();
    public final String packageName;
    public final ServiceConnector connector = null;

    static {
        logger.a = "ReviewService";
    }

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }
}
