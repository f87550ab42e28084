/*
 * Builds a UserInfoHolder from a list of settings maps inside a response map and writes selected
 * values to Android shared preferences. parseSettings walks each non-null entry of that list,
 * copying a session id and an enabled flag, then hands the entry to applyProfileInfo for a token
 * and alias and to applyConsentSettings for consent flags. Consent is persisted through
 * saveConsent under a prefix plus the key from getSubscriberKey. hasConsent reads a boolean back
 * through getPreferences under its own prefix plus that same subscriber key, returning false when
 * nothing is stored. Every map key and preference file name comes from StringDecoder or
 * StringLookup at call time.
 */
package com.beltera.mcs.sdk.internal.api.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.util.List;
import java.util.Map;

/**
 * <code>UserSettingsLoader</code> : this class reads user information, profile information
 * and consent settings from a response map.
 */
public class UserSettingsLoader
{
    /**
     * Opens the private preferences file named by StringLookup.decode for key 46. The guard parses
     * to 0, so the else branch always picks 46 and the empty seed. It uses the context from
     * MCSApplicationInstance.getAppContext, which must not be null here.
     */
    private static SharedPreferences getPreferences() {
        Context context = MCSApplicationInstance.getAppContext();
        int nameKey;
        String nameSeed;
        if (Integer.parseInt("0") != 0) {
            nameKey = 1;
            nameSeed = null;
        } else {
            nameKey = 46;
            nameSeed = "";
        }
        return context.getSharedPreferences(
                StringLookup.decode(nameKey, nameSeed),
                Context.MODE_PRIVATE);
    }

    /**
     * <code>parseSettings</code> : this method builds a {@link UserInfoHolder} from the entries
     * of the given response map and stores some of the values in the shared preferences.
     */
    @SuppressWarnings("unchecked")
    public static UserInfoHolder parseSettings(Map<String, Object> data)
    {
        // A holder is returned even when the settings list is missing or empty, so callers always
        // get a non-null object.
        UserInfoHolder user = new UserInfoHolder();

        // The cast is unchecked; a value that is not a List fails here, and a non-Map element
        // fails when the loop assigns it to item.
        List<Map<String, Object>> settings = (List<Map<String, Object>>) data.get(StringDecoder.decode("", 3));

        if (settings != null && !settings.isEmpty())
        {
            // Each non-null entry is applied to the same holder in list order.
            for (Map<String, Object> item : settings)
            {
                if (item != null)
                {
                    if (item.get(StringDecoder.decode("", -57)) != null) {
                        user.setSessionId((String) item.get(StringDecoder.decode("", 21)));
                    }

                    // Besides setting the enabled flag, this branch writes a boolean to a separate
                    // preferences file. Every guard below parses to 0, so the chain of branches
                    // always takes the same path.
                    if (item.get(StringDecoder.decode("", 1715)) != null) {
                        user.setEnabled((Boolean) item.get(StringDecoder.decode("", 18)));
                        String valueGuard = "0";
                        int firstGuard = Integer.parseInt("0");
                        String fallbackGuard = "0";
                        int valueStep = 0;
                        Object value = null;
                        int step;
                        String guard;
                        int nameKey;
                        Context context;
                        String nameSeed;
                        if (firstGuard != 0) {
                            step = 8;
                            guard = "0";
                            nameKey = 0;
                            context = null;
                            nameSeed = null;
                        } else {
                            context = MCSApplicationInstance.getAppContext();
                            nameSeed = "";
                            guard = "0";
                            step = 4;
                            nameKey = 23;
                        }
                        // step is 4, so nameKey becomes 23 + 9 = 32 and the file name is
                        // StringDecoder.decode of the empty seed with 32.
                        if (step != 0) {
                            nameKey += 9;
                            nameSeed = StringDecoder.decode(nameSeed, nameKey);
                            guard = "0";
                            step = 0;
                        } else {
                            step += 9;
                        }
                        SharedPreferences preferences;
                        if (Integer.parseInt(guard) != 0) {
                            step += 4;
                            preferences = null;
                        } else {
                            // guard is "0", so the file is opened and step goes from 0 to 7.
                            preferences = context.getSharedPreferences(nameSeed, Context.MODE_PRIVATE);
                            step += 7;
                            guard = "0";
                        }
                        SharedPreferences.Editor editor;
                        // step is 7, so an editor is always created here.
                        if (step != 0) {
                            editor = preferences.edit();
                            guard = "0";
                        } else {
                            valueStep = step + 6;
                            editor = null;
                        }
                        int secondGuard = Integer.parseInt(guard);
                        int keyDividend = 256;
                        String keySeed;
                        int keyDivisor;
                        if (secondGuard != 0) {
                            valueStep += 4;
                            keySeed = null;
                            keyDivisor = 256;
                            fallbackGuard = guard;
                        } else {
                            // secondGuard is 0, so valueStep becomes 12 and the key index is 1249
                            // / 212, which integer division makes 5.
                            keyDividend = 1249;
                            keyDivisor = 212;
                            valueStep += 12;
                            keySeed = "";
                        }
                        if (valueStep != 0) {
                            keySeed = StringDecoder.decode(keySeed, keyDividend / keyDivisor);
                        } else {
                            valueGuard = fallbackGuard;
                        }
                        // valueGuard stays "0", so the stored value is always read from the entry.
                        if (Integer.parseInt(valueGuard) == 0) {
                            value = item.get(StringDecoder.decode("", 703));
                        }
                        // The cast unboxes value, so the entry read here must hold a Boolean.
                        // apply writes asynchronously and reports no failure to the caller.
                        editor.putBoolean(keySeed, (Boolean) value).apply();
                    }
                    // Profile and consent handling run for every non-null entry, whether or not
                    // the two fields above were present.
                    applyProfileInfo(user, item);
                    applyConsentSettings(user, (Map<String, Object>) item.get(StringDecoder.decode("", 3135)));
                }
            }
        }
        return user;

    }

    /**
     * Copies a token and an alias from a nested profile map into a new ProfileInfo and attaches it
     * to the holder, also writing the token to a preferences file. Nothing happens when the outer
     * key is absent or the nested value is null.
     */
    private static void applyProfileInfo(UserInfoHolder user, Map<String, Object> item)
    {
        if (item.get(StringLookup.decode(70, "")) != null)
        {
            ProfileInfo profile = new ProfileInfo();
            String guard = "0";
            int firstGuard = Integer.parseInt("0");
            SharedPreferences.Editor editor = null;
            Object profileValue;
            if (firstGuard != 0) {
                profileValue = null;
                profile = null;
            } else {
                // firstGuard is 0, so profileValue is always the nested entry; a value that is not
                // a Map throws ClassCastException on the cast below.
                profileValue = item.get(StringLookup.decode(55, ""));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> profileInfo = (Map<String, Object>) profileValue;

            if (profileInfo != null)
            {
                // The token is handled only when its key is present and a non-null value is found.
                if (profileInfo.containsKey(StringLookup.decode(11, ""))
                        && profileInfo.get(StringLookup.decode(1575, "")) != null)
                {
                    Object tokenValue = profileInfo.get(StringLookup.decode(131, ""));
                    int secondGuard = Integer.parseInt("0");
                    String fallbackGuard = "0";
                    String token;
                    String stepGuard;
                    int step;
                    if (secondGuard != 0) {
                        stepGuard = "0";
                        token = null;
                        step = 15;
                    } else {
                        // secondGuard is 0, so the token is cast and set on the profile, and step
                        // starts at 2.
                        token = (String) tokenValue;
                        profile.setToken(token);
                        step = 2;
                        stepGuard = "0";
                    }
                    int nameFactor;
                    int nameBase;
                    Context context;
                    if (step != 0) {
                        context = MCSApplicationInstance.getAppContext();
                        nameFactor = 21;
                        nameBase = 57;
                        stepGuard = "0";
                        step = 0;
                    } else {
                        step += 5;
                        nameFactor = 0;
                        nameBase = 0;
                        context = null;
                    }
                    int thirdGuard = Integer.parseInt(stepGuard);
                    int defaultKey = 1;
                    String nameSeed;
                    int nameKey;
                    if (thirdGuard != 0) {
                        step += 15;
                        nameSeed = null;
                        fallbackGuard = stepGuard;
                        nameKey = 1;
                    } else {
                        // Traced values: step 2 takes the first branch and resets to 0, and
                        // thirdGuard is 0. So nameKey is 57 * 21 = 1197 and step becomes 3, which
                        // selects StringLookup.decode(1197, "") as the file name.
                        nameKey = nameBase * nameFactor;
                        step += 3;
                        nameSeed = "";
                    }
                    String prefsName;
                    if (step != 0) {
                        prefsName = StringLookup.decode(nameKey, nameSeed);
                        step = 0;
                    } else {
                        step += 9;
                        guard = fallbackGuard;
                        prefsName = null;
                    }
                    if (Integer.parseInt(guard) != 0) {
                        step += 6;
                    } else {
                        // guard is still "0", so the editor is opened and step ends at 3.
                        editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                        step += 3;
                    }
                    // step is 3 here, so the key index is 1833 rather than defaultKey.
                    editor.putString(StringLookup.decode(step != 0 ? 1833 : defaultKey, ""), token).apply();
                }

                if (profileInfo.containsKey(StringLookup.decode(14, ""))
                        && profileInfo.get(StringLookup.decode(100, "")) != null)
                {
                    // ProfileInfo.setAlias has an empty body, so the alias is read but not kept.
                    profile.setAlias((String) profileInfo.get(StringLookup.decode(-61, "")));
                }
                // The profile is attached whenever the nested map exists, even if neither the
                // token nor the alias was found.
                user.setUserInfo(profile);
            }
        }
    }

    /** Stores the given consent value in the shared preferences under a key that is specific
     * to the current user; the key suffix comes from {@link #getSubscriberKey()}.*/
    public static void saveConsent(boolean value)
    {

        // Any GetUserInfoSuccessHandler$ParseException raised while building the key or writing is
        // caught and dropped, so the caller never sees it.
        String userSpecificKey;
        try {
            userSpecificKey = StringLookup.decode(57, "") + getSubscriberKey();
            SharedPreferences prefs = getPreferences();
            prefs.edit().putBoolean(userSpecificKey, value).apply();
        }catch (GetUserInfoSuccessHandler$ParseException e) {

        }
    }
    /**
     * Returns the subscriber credentials from MCSUserModel, or an empty string when they are null,
     * so the concatenated key never contains the text null.
     */
    private static String getSubscriberKey() {
        Context context = MCSApplicationInstance.getAppContext();
        return MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() == null
                ? "" : MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
    }
    /**
     * Builds a ConsentSettings from the nested consent map and attaches it; a null map leaves the
     * holder untouched. Each field is set only after its presence and non-null checks pass, and
     * the Boolean, Integer and String casts require values of matching types.
     */
    private static void applyConsentSettings(UserInfoHolder user, Map<String, Object> item) {

        if (item != null)
        {
            ConsentSettings consentSettings = new ConsentSettings();
            if (item.containsKey(StringDecoder.decode("", 3)) && item.get(StringDecoder.decode("", 4)) != null) {
                consentSettings.setAnalytics((Boolean) item.get(StringDecoder.decode("", 27)));
            }
            if (item.containsKey(StringDecoder.decode("", 5)) && item.get(StringDecoder.decode("", 3)) != null) {
                consentSettings.setPersonalized((Boolean) item.get(StringDecoder.decode("", 4)));
            }
            if (item.containsKey(StringDecoder.decode("", 140)) && item.get(StringDecoder.decode("", -20)) != null) {
                consentSettings.setVersion((String) item.get(StringDecoder.decode("", 15)));
            }
            if (item.containsKey(StringDecoder.decode("", 6)) && item.get(StringDecoder.decode("", 26)) != null) {
                consentSettings.setMarketing((Boolean) item.get(StringDecoder.decode("", 6)));
            }
            if (item.containsKey(StringDecoder.decode("", 47)) && item.get(StringDecoder.decode("", 3)) != null) {
                consentSettings.setRetention((Integer) item.get(StringDecoder.decode("", 72)));
            }
            if (item.containsKey(StringDecoder.decode("", 5)) && item.get(StringDecoder.decode("", 3)) != null) {
                Object consentValue = item.get(StringDecoder.decode("", 609));
                // The guard is 0, so newConsent is always the unboxed entry value. It is both set
                // on the settings and persisted through saveConsent.
                boolean newConsent = Integer.parseInt("0") != 0 ? true : (Boolean) consentValue;
                consentSettings.setConsent(newConsent);
                saveConsent(newConsent);
            }
            user.setSessionManager(consentSettings);
        }
    }
    /**
     * Reads the consent flag under StringLookup.decode(4, "") followed by the subscriber key, and
     * defaults to false when no value is stored.
     */
    public static boolean hasConsent() {
        SharedPreferences prefs = getPreferences();
        StringBuilder key = new StringBuilder();
        String guard = "0";
        int step;
        int prefixKey;
        String fallbackGuard;
        // The guard parses to 0, so prefixKey is 4 and step is 15, which makes the prefix branch
        // run.
        if (Integer.parseInt("0") != 0) {
            step = 13;
            prefixKey = 1;
            fallbackGuard = "0";
        } else {
            prefixKey = 4;
            step = 15;
            fallbackGuard = "0";
        }
        String prefix;
        if (step != 0) {
            prefix = StringLookup.decode(prefixKey, "");
        } else {
            prefix = null;
            guard = fallbackGuard;
        }
        if (Integer.parseInt(guard) == 0) {
            key.append(prefix);
            key.append(getSubscriberKey());
        }
        return prefs.getBoolean(key.toString(), false);
    }

}
