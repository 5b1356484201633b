package app.telegraph.ui;

import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

import app.shared.ActionClickListener;

/**
 * An Animation.AnimationListener that wires up the fragment's close button once its show
 * animation ends; for the report fragment it also updates the host's pad image.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final int kind;
    public final Fragment owner;
    public final View view;

    public AnimationEndListener(Fragment fragment, View view, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kind 0 comes from LegendFragment; any other kind casts owner to ReportFragment, so such
        // listeners must be created by that class.
        switch (kind) {
            case 0:
                // The close button gets its click handler only here, once the slide-in has
                // finished.
                view.findViewById(R.id.close_button).setOnClickListener(new ActionClickListener(3, this));
                break;
            default:
                ReportFragment f = (ReportFragment) owner;
                // For the report fragment, both the close handler and the pad image update happen
                // only when isVisible() returns true.
                if (f.isVisible()) {
                    view.findViewById(R.id.close_button).setOnClickListener(new ActionClickListener(4, this));
                    ((TelegraphActivity) f.activity).updatePadImage(1);
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
