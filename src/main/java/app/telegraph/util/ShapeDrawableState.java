/*
 * Holds the drawing state that StateShapeDrawable instances are built from: a ShapeModel, an
 * optional ShapeAppearance, tint lists, tint mode, transform and inset values. One constructor
 * starts from defaults with only a shape, and the other copies an existing state. newDrawable
 * wraps this state in a new StateShapeDrawable flagged with needsUpdate.
 */
package app.telegraph.util;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shape.ShapeAppearance;

/**
 * Constant state shared by the drawables created from it: shape, tints, tint mode, scale,
 * translation, elevation, insets and paint style.
 */
public class ShapeDrawableState extends Drawable.ConstantState {
    /**
     * Drawable alpha on the 0-255 scale; the shape constructor sets 255, fully opaque, and the
     * copy constructor takes the source value.
     */
    public int alpha;
    public Rect clipRect;
    public float cornerRadius;
    public boolean dirty;
    public ColorStateList fillTint;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public float elevation;
    public Paint.Style paintStyle;
    public ColorStateList rippleTint;
    public ShapeModel shape;
    public ShapeAppearance shapeAppearance;
    public ColorStateList strokeTint;
    public ColorStateList textTint;
    public float translationX;
    public float translationY;
    public PorterDuff.Mode tintMode;
    public float scaleX;
    public float scaleY;

    /**
     * Defaults are written first and then overwritten from the source. References such as shape,
     * shapeAppearance and the tint lists are shared with the source. clipRect is duplicated into a
     * new Rect, so changing one state's clip leaves the other alone; a null clip stays null.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.dirty = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.clipRect = null;
        this.shape = shapeDrawableState.shape;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.cornerRadius = shapeDrawableState.cornerRadius;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.rippleTint = shapeDrawableState.rippleTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.dirty = shapeDrawableState.dirty;
        this.scaleY = shapeDrawableState.scaleY;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.elevation = shapeDrawableState.elevation;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.textTint = shapeDrawableState.textTint;
        this.paintStyle = shapeDrawableState.paintStyle;
        if (shapeDrawableState.clipRect != null) {
            this.clipRect = new Rect(shapeDrawableState.clipRect);
        }
    }

    @Override
    public int getChangingConfigurations() {
        // Returning 0 reports no configuration changes that this state depends on.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The drawable is built over this same state object and then flagged with needsUpdate.
        StateShapeDrawable drawable = new StateShapeDrawable(this);
        drawable.needsUpdate = true;
        return drawable;
    }

    /**
     * Only the shape is taken from the argument; cornerRadius keeps Java's default of 0, tints
     * stay null, scale is 1, the paint style is FILL_AND_STROKE and the tint mode is SRC_IN.
     */
    public ShapeDrawableState(ShapeModel shape) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.dirty = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.fillTint = null;
        this.strokeTint = null;
        this.textTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.clipRect = null;
        this.shape = shape;
        this.shapeAppearance = null;
    }
}
