/*
 * Handles clicks on the telegraph activity's buttons, with the action code picking the result. 0
 * opens the purchase screen, 1 opens the text-to-Morse activity through the activity's launcher, 2
 * and 3 toggle sound and light, and any other code opens the SOS activity.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.torlenex.android.telegraph.PurchaseApp;
import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.SOSActivity;
import com.torlenex.android.telegraph.TelegraphActivity;
import com.torlenex.android.telegraph.TextToMorseActivity;

public final class TelegraphActionListener implements View.OnClickListener
{
    public final int action;
    public final TelegraphActivity activity;

    public TelegraphActionListener(TelegraphActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // User wants to purchase the app and remove ads.
                Intent i = new Intent(activity, PurchaseApp.class);
                activity.startActivity(i);
                break;
            }
            case 1: {
                // Start the text to morse Activity
                Intent i = new Intent(activity, TextToMorseActivity.class);
                // Goes through activityLauncher rather than startActivity, unlike the other
                // branches.
                activity.activityLauncher.launch(i);
                break;
            }
            case 2: {
                // The stored preference (default true) is read as the current state, not the
                // field, so a field out of step with preferences is corrected here. The inverse is
                // then written with commit, copied to the field and shown by the icon.
                activity.soundOn = activity.prefs.getBoolean("sound_pref", true);
                if (activity.soundOn) {
                    //Update the button
                    activity.prefs.edit().putBoolean("sound_pref", false).commit();
                    activity.soundOn = false;
                    ImageView i = activity.findViewById(R.id.soundIcon);
                    i.setImageResource(R.drawable.sound_off);
                } else {
                    activity.prefs.edit().putBoolean("sound_pref", true).commit();
                    activity.soundOn = true;
                    ImageView i = activity.findViewById(R.id.soundIcon);
                    i.setImageResource(R.drawable.sound_on);
                }
                break;
            }
            case 3: {
                // Works the same way as the sound toggle, using light_pref and the light icon;
                // MorseKeyTouchListener reads lightOn on each press to decide on the torch.
                activity.lightOn = activity.prefs.getBoolean("light_pref", true);
                if (activity.lightOn) {
                    //Update the button
                    activity.prefs.edit().putBoolean("light_pref", false).commit();
                    activity.lightOn = false;
                    ImageView i = activity.findViewById(R.id.lightIcon);
                    i.setImageResource(R.drawable.light_off);
                } else {
                    activity.prefs.edit().putBoolean("light_pref", true).commit();
                    activity.lightOn = true;
                    ImageView i = activity.findViewById(R.id.lightIcon);
                    i.setImageResource(R.drawable.light_on);
                }
                break;
            }
            default: {
                // Targets SOSActivity by an explicit component built from the application context.
                final Intent sosIntent = new Intent();
                sosIntent.setComponent(new ComponentName(activity.getApplicationContext(), SOSActivity.class));
                activity.startActivity(sosIntent);
            }
        }
    }
}
