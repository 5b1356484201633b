/*
 * Fragment for the legend panel: it inflates legend_holder, registers a layout listener of kind 2
 * on the view tree, and slides the panel in from the left while fading it in. AnimationEndListener
 * kind 0 attaches the close button's handler only when that animation ends, so the button does
 * nothing during the entrance. Destroying the view sets the host's readyToShow flag.
 */
package app.telegraph.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;

import com.torlenex.android.telegraph.TelegraphActivity;

import app.callbacks.ActivityHost;
import app.callbacks.LayoutAdjustListener;

public class LegendFragment extends Fragment {

	public ActivityHost activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must implement ActivityHost here and be a TelegraphActivity in onDestroyView,
		// or the casts throw ClassCastException.
		activity = (ActivityHost) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(com.torlenex.android.telegraph.R.layout.legend_holder, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAdjustListener(this, 2, view));
		AnimationSet slideIn = new AnimationSet(true);
		slideIn.setAnimationListener(new AnimationEndListener(this, view, 0));
		slideIn.setFillAfter(true);
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(280);
		fadeIn.setInterpolator(new LinearInterpolator());
		fadeIn.setFillAfter(true);
		// A from-X of -1 relative to the parent starts the view one full parent width to the left;
		// it ends at its laid-out position, which fill-after keeps.
		Animation slideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  -1,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0
		);
		slideAnimation.setDuration(280);
		slideAnimation.setFillAfter(true);
		slideIn.addAnimation(fadeIn);
		slideIn.addAnimation(slideAnimation);

		view.startAnimation(slideIn);
	}

	@Override
	public void onDestroyView() {
		called = true;
		((TelegraphActivity) activity).readyToShow = true;
	}
}
