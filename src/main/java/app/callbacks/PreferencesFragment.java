/*
 * Builds the settings screen by inflating the preferences XML through the helper set up by the
 * base fragment. It installs that screen, or a nested screen picked by rootKey, as the helper's
 * current screen. It then hands ad and pro-version entries to the screen's B method, based on a
 * stored purchase flag and the consent privacy-options requirement. onCreatePreferences needs the
 * base onCreate to have run first. The other overrides only forward to the base class, apart from
 * setting a background.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.torlenex.android.telegraph.R;

import consent.ConsentInfo;
import consent.LazyProvider;
import consent.ConsentComponents;
import consentapi.PrivacyOptionsRequirement;
import prefs.BasePreferenceFragment;
import prefs.PreferenceXmlInflater;
import prefs.PreferencesHelper;

public class PreferencesFragment extends BasePreferenceFragment {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(com.torlenex.android.telegraph.R.drawable.preferences_fragment_background);
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        // The helper is created by the base class in onCreate, so null here means this method ran
        // too early.
        PreferencesHelper helper = this.preferencesHelper;
        if (helper == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context context = this.requireContext();
            // noCommit stays true through inflation and attachment, and any pending helper editor
            // is applied once before the flag is cleared.
            helper.noCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, helper);
            XmlResourceParser parser = context.getResources().getXml(com.torlenex.android.telegraph.R.xml.preferences);

            PreferenceGroup rootGroup;
            try {
                rootGroup = inflater.inflate(parser);
            } finally {
                // Closing in finally keeps the XML parser from staying open when inflation throws.
                parser.close();
            }

            // The preferences XML must have a PreferenceScreen root, otherwise this cast throws
            // ClassCastException.
            PreferenceScreen screen = (PreferenceScreen) rootGroup;
            screen.onAttachedToHierarchy(helper);
            SharedPreferences.Editor editor = helper.editor;
            if (editor != null) {
                editor.apply();
            }

            helper.noCommit = false;
            PreferenceScreen preferenceScreen;
            // A non-null rootKey selects a nested screen in the inflated tree. A key that matches
            // a plain preference, or no preference at all, fails the instanceof check and throws.
            if (rootKey != null) {
                Preference root = screen.findPreference(rootKey);
                if (root instanceof PreferenceScreen) {
                    preferenceScreen = (PreferenceScreen) root;
                } else {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }
            } else {
                preferenceScreen = screen;
            }

            helper = this.preferencesHelper;
            PreferenceGroup currentScreen = helper.preferenceScreen;
            // Only a different screen replaces the current one, and the old screen gets onDetached
            // before its reference is overwritten.
            if (preferenceScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.onDetached();
                }

                helper.preferenceScreen = preferenceScreen;
                if (preferenceScreen != null) {
                    this.havePreferences = true;
                    // Once initial setup is done, message 1 is posted to the fragment's handler.
                    // The hasMessages check keeps it from being queued twice.
                    if (this.initDone) {
                        Handler handler = this.handler;
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }


            Context preferenceActivityContext = getActivity();
            // With no attached activity, the ad and pro adjustments below are skipped.
            if (preferenceActivityContext == null) return;
            SharedPreferences bought = preferenceActivityContext.getSharedPreferences("purchase_pref", Context.MODE_PRIVATE);
            // Purchase state is read from the private purchase_pref store and counts as not
            // purchased when the key is absent.
            boolean purchased = bought.getBoolean("morse_tele_prc0H503$", false);

            FragmentActivity preferenceActivity = getActivity();
            ConsentInfo consentInformation = null;

            // Consent info comes from the activity's consent components through their lazy
            // provider.
            if(preferenceActivity != null) consentInformation = (ConsentInfo) ((LazyProvider) ConsentComponents.get(preferenceActivity).consentInfoProvider).obtain();

            // Ad settings stay visible only while the privacy options are required and the app is not purchased
            if ((preferenceActivity != null && (consentInformation == null || consentInformation.getPrivacyOptionsRequirement() != PrivacyOptionsRequirement.REQUIRED)) || purchased) {

                // The block runs when consent info is missing, when privacy options are not
                // REQUIRED, or when the app is purchased. For example, purchased true enters it
                // whatever the consent state.
                Preference removeAds = (Preference) findPreference("ad_pref");
                PreferenceCategory adCategory = (PreferenceCategory) findPreference("ad_settings_category");

                this.preferencesHelper.preferenceScreen.B(removeAds);
                this.preferencesHelper.preferenceScreen.B(adCategory);
            }

            // When purchased is true, both this block and the ad block above run, so all four
            // entries go through B.
            if (purchased) {
                PreferenceCategory proCategory = (PreferenceCategory) findPreference("pro_version");
                Preference proKey = findPreference("pro_vers_key");

                this.preferencesHelper.preferenceScreen.B(proCategory);
                this.preferencesHelper.preferenceScreen.B(proKey);
            }
        }
    }
}
