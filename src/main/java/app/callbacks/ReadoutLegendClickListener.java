/*
 * Handles clicks on the telegraph activity: action 0 shows the readout and any other action shows
 * the legend. Both pass the view given at construction rather than the one clicked.
 */
package app.callbacks;

import android.view.View;

import com.torlenex.android.telegraph.TelegraphActivity;

public final class ReadoutLegendClickListener implements View.OnClickListener
{
    public final int action;
    public final TelegraphActivity activity;
    public final View view;

    public ReadoutLegendClickListener(TelegraphActivity activity, View view, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.showReadout(this.view);
                break;
            }
            default: {
                activity.showLegend(this.view);
            }
        }
    }
}
