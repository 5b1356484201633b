// Stand-in for AndroidX ResourcesCompat.getDrawable.
package rescompat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Unlike ResourcesCompat, skips the themeless pre-API-21 fallback.
 */
public final class DrawableLoader {
    public static Drawable load(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
