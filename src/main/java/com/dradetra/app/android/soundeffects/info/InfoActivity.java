/*
 * Shows an information screen built from the R.xml.info preference layout, where each entry opens
 * help, sharing, following, rating or legal content. onResume inflates the screen, then looks up
 * each preference by key and attaches a click listener, so the XML must define every key used
 * there or the listener call on the null result throws. Listeners start TutorialActivity or
 * WebActivity with "url" and "title" extras, call ManagerSocial helpers, or build SMS and mail
 * intents whose bodies LoadFile reads from the assets Pages folder. Any menu selection, including
 * the up icon, finishes the activity.
 */
package com.dradetra.app.android.soundeffects.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.Html;
import android.util.Log;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dradetra.app.android.soundeffects.R;
import com.dradetra.app.android.soundeffects.sounds.ManagerSocial;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class InfoActivity extends SherlockPreferenceActivity {

    /**
     * References to the preferences found in onResume; each is reassigned on every resume together
     * with its listener.
     */
    private Preference mHelpTutorial;
    private Preference mHelpFaq;
    private Preference mHelpContact;
    private Preference mShareFacebook;
    private Preference mShareTwitter;
    private Preference mShareSMS;
    private Preference mShareMail;
    private Preference mFollowFacebook;
    private Preference mFollowTwitter;
    private Preference mInfoOpinion;
    private Preference mInfoAbout;
    private Preference mInfoLegal;
    private Preference mShareGoogle;
    private Preference mFollowGoogle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window and action bar
        // are created.
        setTheme(R.style.Theme_styled);
        super.onCreate(savedInstanceState);
        // The up affordance with the back_button icon sends its click to onOptionsItemSelected,
        // which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.drawable.back_button);
    }

    /**
     * Builds a PreferenceScreen from an XML resource by calling PreferenceManager's
     * inflateFromResource through reflection, passing null as the existing screen so a new one is
     * produced. If the lookup or the call throws, it clears the current screen, lets
     * addPreferencesFromResource fill a fresh one and returns that screen instead.
     */
    @SuppressWarnings("unchecked")
    private PreferenceScreen inflatePreferenceScreenFromResource(int preferencesResId) {
        PreferenceScreen pref = null;

        // The types must match the declared signature exactly (Context, int, PreferenceScreen);
        // any mismatch makes getDeclaredMethod throw and the fallback below runs.
        Class[] paramTypes = new Class[3];
        paramTypes[0] = Context.class;
        paramTypes[1] = int.class;
        paramTypes[2] = PreferenceScreen.class;

        try {
            Method method = PreferenceManager.class.getDeclaredMethod("inflateFromResource", paramTypes);
            // Returns a PreferenceScreen when called with the parameters below
            pref = (PreferenceScreen) method.invoke(getPreferenceManager(), this, preferencesResId, null);
        } catch (Exception e) {
            Log.w("", "Could not inflate preference screen from XML", e);
            // Clearing first matters because addPreferencesFromResource adds into the current
            // screen, and onResume runs this on every resume, which would otherwise add the
            // entries again.
            setPreferenceScreen(null);
            addPreferencesFromResource(preferencesResId);
            pref = getPreferenceScreen();
        }
        return pref;
    }

    /**
     * Rebuilds the whole screen and all listeners each time the activity comes to the foreground.
     */
    public void onResume() {
        super.onResume();

        getLayoutInflater();

        PreferenceScreen preferenceScreen = inflatePreferenceScreenFromResource(R.xml.info);
        // The screen must be installed before findPreference, which searches only the current
        // screen.
        this.setPreferenceScreen(preferenceScreen);

        mHelpTutorial = (Preference) this.findPreference("helpTutorial");
        mHelpTutorial.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent mMyIntent = new Intent(InfoActivity.this, TutorialActivity.class);
                InfoActivity.this.startActivity(mMyIntent);
                // Opens the tutorial with a slide-up animation; TutorialActivity plays its own
                // slide-bottom animations when it closes.
                InfoActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                return true;
            }
        });

        mHelpFaq = (Preference) this.findPreference("helpFaq");
        mHelpFaq.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent mMyIntent = new Intent(InfoActivity.this, WebActivity.class);
                mMyIntent.putExtra("url", getText(R.string.help_faq_url) + ".html");
                mMyIntent.putExtra("title", getText(R.string.faq));
                InfoActivity.this.startActivity(mMyIntent);
                return true;
            }
        });

        mHelpContact = (Preference) this.findPreference("helpContact");
        mHelpContact.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceSendMail(InfoActivity.this);
                return true;
            }
        });

        mShareFacebook = (Preference) this.findPreference("shareFacebook");
        mShareFacebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceSendFacebook(InfoActivity.this);
                return true;
            }
        });

        mShareTwitter = (Preference) this.findPreference("shareTwitter");
        mShareTwitter.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceSendTwitter(InfoActivity.this);
                return true;
            }
        });

        mShareGoogle = (Preference) this.findPreference("shareGoogle");
        mShareGoogle.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceSendGoogle(InfoActivity.this);
                return true;
            }
        });

        mShareSMS = (Preference) this.findPreference("shareSMS");
        // The SMS entry is wired only on devices reporting telephony; elsewhere it is disabled so
        // it cannot be tapped.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            mShareSMS.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    // The sms: URI carries no recipient, and the sms_body extra prefills the
                    // message with a text asset.
                    sendIntent.setData(Uri.parse("sms:"));
                    sendIntent.putExtra("sms_body", LoadFile(getText(R.string.share_sms_url).toString() + ".txt"));
                    InfoActivity.this.startActivity(sendIntent);
                    return true;
                }
            });
        } else {
            mShareSMS.setEnabled(false);
        }

        mShareMail = (Preference) this.findPreference("shareMail");
        mShareMail.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // Three-letter ISO 639-2 language code of the current locale, such as "eng".
                String _lang = getResources().getConfiguration().locale.getISO3Language();
                // Stays 0 when the package lookup throws, so the subject still gets a version
                // field.
                int _version = 0;
                try {
                    _version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
                mailIntent.setType("text/html");
                // With app name Sounds, Android 4.4, English and version 12, the subject reads
                // "Sounds [Android] [4.4] [eng] [12]".
                mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getText(R.string.app_name) + " [Android] [" + Build.VERSION.RELEASE + "] [" + _lang + "] [" + _version + "]");
                // The HTML asset is converted by Html.fromHtml into styled text for the mail body.
                mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml((LoadFile(getText(R.string.share_mail_url).toString() + ".html"))));

                // Prefer the Gmail app when it is installed
                PackageManager pm = getPackageManager();
                ResolveInfo resolved = null;
                List<ResolveInfo> list = pm.queryIntentActivities(mailIntent, 0);
                // An activity counts as Gmail when its package ends in ".gm" or its class name
                // contains "gmail"; later matches overwrite earlier ones, so the last match in the
                // list wins.
                for (ResolveInfo info : list)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                        resolved = info;
                // With no match the intent keeps no explicit class and the system resolves it as
                // usual.
                if (resolved != null)
                    mailIntent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);

                InfoActivity.this.startActivity(mailIntent);
                return true;
            }
        });

        mFollowFacebook = (Preference) this.findPreference("followFacebook");
        mFollowFacebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceFacebook(InfoActivity.this);
                return true;
            }
        });

        mFollowTwitter = (Preference) this.findPreference("followTwitter");
        mFollowTwitter.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceTwitter(InfoActivity.this);
                return true;
            }
        });

        mFollowGoogle = (Preference) this.findPreference("followGoogle");
        mFollowGoogle.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceGoogle(InfoActivity.this);
                return true;
            }
        });

        mInfoLegal = (Preference) this.findPreference("infoLegal");
        mInfoLegal.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent mMyIntent = new Intent(InfoActivity.this, WebActivity.class);
                mMyIntent.putExtra("url", getText(R.string.info_legal_url) + ".html");
                mMyIntent.putExtra("title", getText(R.string.legal_title));
                InfoActivity.this.startActivity(mMyIntent);
                return true;
            }
        });

        mInfoAbout = (Preference) this.findPreference("infoAbout");
        mInfoAbout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                Intent mMyIntent = new Intent(InfoActivity.this, WebActivity.class);
                mMyIntent.putExtra("url", getText(R.string.info_about_url) + ".html");
                mMyIntent.putExtra("title", getText(R.string.about_title));
                InfoActivity.this.startActivity(mMyIntent);
                return true;
            }
        });

        mInfoOpinion = (Preference) this.findPreference("infoOpinion");
        mInfoOpinion.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                ManagerSocial.serviceStore(InfoActivity.this);
                return true;
            }
        });
    }

    // Overriding this method allows creating actions in menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu be shown; no items are added here, so only the up icon
        // triggers selection.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    // Overriding to handle user selecting an item from the menu.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the up icon included, closes the screen; false is returned after finishing.
        finish();
        return false;
    }

    /**
     * Reads assets/Pages/name line by line and joins the lines with no separator, so a file "a\nb"
     * yields "ab". On an IOException the trace is printed and the text read so far is returned,
     * which is empty if the file could not be opened.
     */
    private String LoadFile(String name) {
        String _content = new String();
        try (InputStream in = getResources().getAssets().open("Pages/" + name)) {
            if (in != null) {
                // Reads through an 8192-character buffer.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in), 8192);
                String str;
                while ((str = reader.readLine()) != null) {
                    _content += str;
                }
            } else
                _content = "";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return _content;
    }
}
