// Stand-in for Mobile Ads' FullScreenContentCallback, merged with Material's CornerTreatment
// (buildPath, PathBuilder for ShapePath) and Kotlin's null check.
package common;

import android.graphics.Path;

import java.util.Objects;

public abstract class FullScreenAdCallback {
    public FullScreenAdCallback(int kind) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }

    public void buildPath(float interpolation, float size, PathBuilder pathBuilder) {
    }

    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    public static class PathBuilder extends Path {
        public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
            reset();
            moveTo(0f, startY);
        }
    }
}
