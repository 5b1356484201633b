/*
 * Static helpers that convert density-independent pixels to whole pixels with the display metrics,
 * and check for Android 8.0 (API 26) or newer.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

/**
 * Display units and version checks.
 */
public final class DisplayUtils {

    public static int dpToPx(int dp, Context context) {
        return dpToPixels(dp, context);
    }

    /**
     * The cast truncates toward zero: 10 dp at density 1.5 gives 15 px, while 1 dp at 1.5 gives 1.
     */
    public static int dpToPixels(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
