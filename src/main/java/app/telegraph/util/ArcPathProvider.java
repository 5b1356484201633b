/*
 * Builds a path: the builder is reset with size*factor, 180 and 90, then a line runs to
 * (size*factor, 0), since sin 90° is 1 and sin 0° is 0.
 */
package app.telegraph.util;

import common.FullScreenAdCallback;

public final class ArcPathProvider extends FullScreenAdCallback {
    @Override
    public final void buildPath(float factor, float size, PathBuilder pathBuilder) {
        pathBuilder.reset(size * factor, 180.0f, 90.0f);
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * size * factor), (float) (Math.sin(Math.toRadians(0.0f)) * size * factor));
    }

    public ArcPathProvider() {
        super(0);
    }
}
