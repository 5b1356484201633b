/*
 * Fragment for the decode report: it shows Morse text in a font loaded from the morse.otf asset
 * beside Latin text, each in its own scroll view, and keeps a StringBuilder buffer for each. On
 * entry it slides in from the right and fades in; AnimationEndListener kind 1 then wires the close
 * button and sets pad image 1 if the fragment is visible. On resume the host's TapDecoder runnable
 * is posted to its handler. Destroying the view removes that runnable, empties the buffers, resets
 * tap state, sets readyToShow and switches the pad image to 2.
 */
package app.telegraph.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlenex.android.telegraph.TelegraphActivity;

import app.callbacks.ActivityHost;
import app.callbacks.LayoutAdjustListener;
import app.callbacks.TapDecoder;

public class ReportFragment extends Fragment {

	/**
	 * Cast from getActivity() in onCreate; the listeners and onDestroyView cast it further to
	 * TelegraphActivity.
	 */
	public ActivityHost activity;
	public TextView morseText;
	public TextView latinText;
	public ScrollView latinScroll;
	public ScrollView morseScroll;
	public StringBuilder morseBuffer;
	public StringBuilder latinBuffer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (ActivityHost) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(com.torlenex.android.telegraph.R.layout.report_holder, container, false);
	}

	@Override
	public void onPause() {
		called = true;
	}

	@Override
	public void onResume() {
		called = true;
		FragmentActivity hostActivity = getActivity();
		if (hostActivity != null) {
			TapDecoder tapState = ((TelegraphActivity) hostActivity).tapState;
			if (tapState != null) {
				// Nothing in onPause removes this post; the matching removeCallbacks is only in
				// onDestroyView.
				tapState.handler.post(tapState);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAdjustListener(this, 3, view));
		// The buffers exist only after this method runs; onDestroyView() and the Clear button call setLength
		// on them without a null check.
		latinBuffer = new StringBuilder("");
		morseBuffer = new StringBuilder("");

		latinText = (TextView) view.findViewById(com.torlenex.android.telegraph.R.id.latin_chars);
		morseText = (TextView) view.findViewById(com.torlenex.android.telegraph.R.id.morse_chars);
		// createFromAsset loads the font again on each view creation and throws if the asset is
		// missing.
		Typeface morse = Typeface.createFromAsset(requireContext().getAssets(), "morse.otf");
		morseText.setTypeface(morse);
		latinScroll = (ScrollView) view.findViewById(com.torlenex.android.telegraph.R.id.latin_scrollview);
		morseScroll = (ScrollView) view.findViewById(com.torlenex.android.telegraph.R.id.morse_scrollview);

		AnimationSet slideIn = new AnimationSet(true);
		slideIn.setAnimationListener(new AnimationEndListener(this, view, 1));
		slideIn.setFillAfter(true);
		Animation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setDuration(280);
		fadeIn.setInterpolator(new LinearInterpolator());
		fadeIn.setFillAfter(true);
		// A from-X of 1 relative to the parent starts the panel one parent width to the right, the
		// mirror of LegendFragment's entrance from the left.
		Animation slideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT,  1,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0
		);
		slideAnimation.setDuration(280);
		slideAnimation.setFillAfter(true);
		slideIn.addAnimation(fadeIn);
		slideIn.addAnimation(slideAnimation);
		view.startAnimation(slideIn);

		Button clear = (Button) view.findViewById(com.torlenex.android.telegraph.R.id.clear_button);
		// Action 0 empties both views and buffers and resets the host's tap state; action 1 opens
		// the host's tap rate dialog.
		clear.setOnClickListener(new ButtonClickListener(this, 0));

		View hourglass = view.findViewById(com.torlenex.android.telegraph.R.id.hourglass_icon);
		hourglass.setOnClickListener(new ButtonClickListener(this, 1));
	}

	@Override
	public void onDestroyView() {
		morseBuffer.setLength(0);
		latinBuffer.setLength(0);
		FragmentActivity hostActivity = getActivity();
		if (hostActivity != null) {
			TapDecoder tapState = ((TelegraphActivity) hostActivity).tapState;
			if (tapState != null) {
				// Removing the callbacks drops any pending run of tapState, so it cannot fire
				// after the view is gone.
				tapState.handler.removeCallbacks(tapState);
			}
			((TelegraphActivity) activity).resetTapState();
			((TelegraphActivity) activity).readyToShow = true;
			((TelegraphActivity) activity).updatePadImage(2);
		}
		called = true;
	}

}
