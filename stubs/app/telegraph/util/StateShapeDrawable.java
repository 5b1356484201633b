// Stand-in for material's MaterialShapeDrawable: fills its bounds from the shared state.
package app.telegraph.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class StateShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    public boolean needsUpdate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only a filled rounded rectangle is drawn, with none of the stroke, shadow or shape path
        // that MaterialShapeDrawable draws.
        if (state.fillTint == null) {
            return;
        }
        paint.setColor(state.fillTint.getColorForState(getState(), state.fillTint.getDefaultColor()));
        paint.setAlpha(state.alpha);
        canvas.drawRoundRect(new RectF(getBounds()), state.cornerRadius, state.cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
