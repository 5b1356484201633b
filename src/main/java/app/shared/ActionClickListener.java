package app.shared;

import android.view.View;

import androidx.fragment.app.BackStackRecord;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

import app.telegraph.ui.AnimationEndListener;

/**
 * The close buttons of the legend (kind 3) and the readout (kind 4): they remove the fragment and
 * reset its icon's tag, as Back does, so the icon can open it again.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AnimationEndListener listener = (AnimationEndListener) target;
        TelegraphActivity activity = (TelegraphActivity) listener.owner.getActivity();
        if (activity == null) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(activity.fragmentHost.getFragmentManager());
        transaction.remove(listener.owner);
        transaction.commit();
        if (kind == 3) {
            activity.findViewById(R.id.legend_icon).setTag("legendHiding");
        } else {
            activity.findViewById(R.id.eye_of_horus).setTag("reportHiding");
        }
    }
}
