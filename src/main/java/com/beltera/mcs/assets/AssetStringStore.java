/*
 * Serves localized text, lists and URLs from an in-memory tree of asset groups, where each group
 * maps section names to maps of values. A single lazily created instance holds that tree and a
 * current-group pointer. Each getter first makes sure data is loaded, then calls selectGroup to
 * repoint currentGroup, and only then reads a section, so every read depends on the selection made
 * earlier in the same call. Text results pass through fixLineBreaks, and getAssetText chains
 * getFirstAvailable and replacePlaceholders to turn an asset descriptor into display text. Missing
 * groups, sections or keys yield null, an empty value or a localized error string, depending on
 * the getter.
 */
package com.beltera.mcs.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.sdk.internal.SdkConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssetStringStore {
    /**
     * Created once in the static initializer and used by replacePlaceholders and getAssetText to
     * log the exceptions they catch.
     */
    private static AppLogger logger;
    private static AssetStringStore instance;

    /**
     * Maps a group id to its sections, and each section is read back by casting to HashMap. In
     * this class only the constructor and setGroups assign it, so it stays null until setGroups is
     * called.
     */
    private Map<String, HashMap<String, Object>> groups;

    /**
     * Holds the result of the latest selectGroup call. It is shared by all getters, so it is only
     * meaningful right after selectGroup runs in the same call.
     */
    private Map<String, Object> currentGroup = null;

    static {
        try {
            logger = new AppLogger();
        } catch (AssetsSingleton$IOException ignored) {
        }
    }

    private AssetStringStore() {
        groups = null;
    }

    /**
     * Created on the first call, and every later call returns the same object, so groups stored
     * through setGroups are seen by the static helpers that call getInstance.
     */
    public static AssetStringStore getInstance() {
        if (instance == null) {
            instance = new AssetStringStore();
        }
        return instance;
    }

    /**
     * Substitutes the entries of a placeholder map into the input. With an empty map,
     * placeholders found by the pattern are removed from the input instead.
     */
    @SuppressWarnings("unchecked")
    public static String replacePlaceholders(String input, Object placeholders) {
        // A null or non-map argument skips substitution entirely and only line breaks are fixed.
        if (!(placeholders instanceof Map)) {
            return fixLineBreaks(input);
        }
        String modifiedOutput = input;

        // Any exception here, such as a ClassCastException when a key is not a String, is caught
        // below and logged, and the output as modified up to that point is still returned.
        try {
            Map<Object, Object> placeholder = (Map<Object, Object>) placeholders;

            if (placeholder.size() > 0) {
                // repeat until a full pass over the entries replaces nothing
                while (modifiedOutput.contains(StringDecoder.decode("", -56))) {
                    Iterator<Map.Entry<Object, Object>> iterator = placeholder.entrySet().iterator();
                    boolean replaced = false;
                    while (iterator.hasNext()) {
                        Map.Entry<Object, Object> el = iterator.next();
                        // The replacement is empty when the value is null or empty, which simply
                        // removes the token. Otherwise it is the value, with a localized text and
                        // a space in front of it for one particular key. Repeating passes lets a
                        // value that contains another key's token be resolved on a later pass, for
                        // example when A's value holds B's token and B was visited before A.
                        if (modifiedOutput.contains(StringDecoder.decode("", 5) + (String) el.getKey()
                                + StringDecoder.decode("", 71))) {
                            StringBuilder rep = new StringBuilder();
                            if (placeholder.get(el.getKey()) != null
                                    && placeholder.get(el.getKey()).toString().length() > 0) {
                                String key = (String) el.getKey();
                                if (key.equals(StringDecoder.decode("", 143))) {
                                    rep.append(MCSApplicationInstance.getInstance().getApplicationContext()
                                            .getResources().getString(StringResourceIds.app_global_placeholderAt_text) + " ");
                                }
                                rep.append(placeholder.get(el.getKey()).toString());
                            }
                            // String.replace rewrites every occurrence. The trim removes spaces
                            // left at either end when a token at the edge turns into an empty
                            // string.
                            modifiedOutput = modifiedOutput.replace(StringDecoder.decode("", 2695) + (String) el.getKey()
                                    + StringDecoder.decode("", 27), rep).trim();
                            if (!modifiedOutput.endsWith("")) {
                                modifiedOutput = modifiedOutput.concat("");
                            }
                            replaced = true;
                        }
                    }

                    if (!replaced) {
                        break;
                    }
                }
            } else {
                // With an empty map, the regex is built from quoted literal delimiters around one
                // capture group. Matches are found in the original input, while removals are
                // applied to modifiedOutput.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Pattern.quote(StringDecoder.decode("", 5)));
                stringBuilder.append(StringDecoder.decode("", 63));
                stringBuilder.append(Pattern.quote(StringDecoder.decode("", 175)));
                Pattern placeholderPattern = Pattern.compile(stringBuilder.toString());
                Matcher matcher = placeholderPattern.matcher(input);
                while (matcher.find()) {
                    StringBuilder keyBuilder = new StringBuilder();
                    keyBuilder.append(StringDecoder.decode("", 3));
                    keyBuilder.append(matcher.group(1));
                    keyBuilder.append(StringDecoder.decode("", 3));
                    String stringKeyResult = keyBuilder.toString();
                    // The loop stops at the first match whose rebuilt token is no longer in the
                    // output, so any later matches are left in place.
                    if (modifiedOutput.contains(stringKeyResult)) {
                        modifiedOutput = modifiedOutput.replace(stringKeyResult, "").trim();
                    } else {
                        break;
                    }
                }
                if (!modifiedOutput.endsWith("")) {
                    modifiedOutput = modifiedOutput.concat("");
                }
            }
        } catch (Exception e) {
            logger.d(StringDecoder.decode("", 4), StringDecoder.decode("", 164) + e.getMessage());
        }

        return fixLineBreaks(modifiedOutput);
    }

    /**
     * Splits on single spaces only, so two spaces in a row produce an empty word. Null input gives
     * null, which getFirstAvailable treats as no match.
     */
    private static List<String> splitWords(String content) {
        return content != null ? Arrays.asList(content.split(" ")) : null;
    }

    private void ensureLoaded(Context context) {
        if (groups == null) load(context);
    }

    private void selectGroup(Context context, String groupId) {
        // Requires groups to be non-null, which every caller checks first. The default group id,
        // or a map holding exactly one group, selects the first entry in the map's iteration
        // order. Any other id is an exact lookup, which leaves currentGroup null for an unknown
        // id.
        if ((!TextUtils.isEmpty(groupId) && groupId.equals(context.getString(StringResourceIds.app_default_group_id))) || groups.size() == 1) {
            currentGroup = groups.
                    entrySet().iterator().next().getValue();
        } else {
            currentGroup = groups.get(groupId);
        }
    }

    /**
     * replaceAll treats both decoded arguments as regular expressions. Null or empty input is
     * returned unchanged.
     */
    private static String fixLineBreaks(String result) {
        if (!TextUtils.isEmpty(result) && result.contains(StringDecoder.decode("", 175))) {
            return result.replaceAll(StringDecoder.decode("", 3), "\n")
                    .replaceAll(StringDecoder.decode("", 105), "\n");
        }
        return result;
    }

    /**
     * Delegates to AssetCacheManager.queryAndCacheAssets. Nothing in this class assigns groups
     * except setGroups, so groups becomes non-null only through that method.
     */
    private void load(Context context) {
        AssetCacheManager.queryAndCacheAssets(context);
    }

    @SuppressWarnings("unchecked")
    public static String findLocalizedValue(Context context, String inputKey, String groupId) {
        // Searches a fixed list in the chosen group for an entry whose match field equals
        // inputKey, ignoring case, and returns another field of that entry. It returns inputKey
        // itself when the list is null or empty, when inputKey is null, or when no entry matches.
        String result = inputKey;
        AssetStringStore store = getInstance();
        List<Object> dropdownData = store.getList(context,
                StringDecoder.decode("", 1881),
                StringDecoder.decode("", 3213),
                groupId);
        if (dropdownData != null && !dropdownData.isEmpty() &&
                inputKey != null) {
            for (Object item : dropdownData) {
                Map<String, Object> entryMap = (Map<String, Object>) item;
                if (entryMap != null && !entryMap.isEmpty()) {
                    if (entryMap.get(StringDecoder.decode("", 4)).toString().
                            equalsIgnoreCase(inputKey)) {
                        result = entryMap.get(StringDecoder.decode("", -50)).toString();
                        break;
                    }
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static String findLocalizedValueOrEmpty(Context context, String inputKey, String groupId) {
        // Follows the same search as findLocalizedValue but with different section, key and field
        // names. A null inputKey yields an empty string instead of null.
        String result = inputKey == null ? "" : inputKey;
        AssetStringStore store = getInstance();
        List<Object> dropdownData = store.getList(context,
                StringLookup.decode(6, ""),
                StringLookup.decode(6, ""),
                groupId);
        if (dropdownData != null && !dropdownData.isEmpty() &&
                inputKey != null) {
            for (Object item : dropdownData) {
                Map<String, Object> entryMap = (Map<String, Object>) item;
                if (entryMap != null && !entryMap.isEmpty()) {
                    if (entryMap.get(StringLookup.decode(4, "")).toString().
                            equalsIgnoreCase(inputKey)) {
                        result = entryMap.get(StringLookup.decode(4, "")).toString();
                        break;
                    }
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public String getString2(Context context, String section, String key, String groupId) {
        String result = null;
        // Unlike the other getters, this calls load directly on every call instead of going
        // through ensureLoaded.
        load(context);
        if (groups != null &&
                !groups.isEmpty()) {
            selectGroup(context, groupId);
            if (currentGroup == null) return null;
            HashMap<String, Object> sectionHashMap = (HashMap<String, Object>) currentGroup.get(section);

            if (sectionHashMap == null)
                return null;

            // The value is converted with toString, and a missing key leaves the result null.
            if (sectionHashMap.get(key) != null)
                result = sectionHashMap.get(key).toString();
        }
        return result;
    }

    public String getAssetText(Context context, Map<String, Object> asset) {
        if (asset == null) {
            return "";
        }
        // Direct text wins when its key is present and non-empty. Otherwise the asset's reference
        // is resolved through getFirstAvailable.
        String text = "";
        try {
            if (asset.containsKey(StringDecoder.decode("", 55)) && asset.get(StringDecoder.decode("", 45)) != null &&
                    asset.get(StringDecoder.decode("", 1711)).toString().length() > 0) {
                text = asset.get(StringDecoder.decode("", 14)).toString();
            } else if (asset.containsKey(StringDecoder.decode("", 1767)) && asset.get(StringDecoder.decode("", 495)) != null) {
                // This passes a null groupId, so selectGroup picks the first group only when
                // exactly one group is loaded; otherwise it looks up groups.get(null).
                text = AssetStringStore.getInstance()
                        .getFirstAvailable(context, asset.get(StringDecoder.decode("", 2)).toString(), null);
                // Substitution runs only when the placeholder map key is present and the resolved
                // text contains the marker.
                if (asset.containsKey(StringDecoder.decode("", 6)) &&
                        text.contains(StringDecoder.decode("", 2173))) {
                    text = replacePlaceholders(text, asset.get(StringDecoder.decode("", 5)));
                }
            }
        } catch (ClassCastException e) {
            // A failed cast leaves text as it was assigned before the failure, and line breaks are
            // still fixed below.
            logger.d(StringDecoder.decode("", 31), e.getMessage());
        }
        text = fixLineBreaks(text);
        return text;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getSection(Context context, String section, String groupId) {
        ensureLoaded(context);
        if (groups != null && !groups.isEmpty()) {
            selectGroup(context, groupId);
            if (currentGroup == null) return null;
            return (HashMap<String, Object>) currentGroup.get(section);
        }
        return null;
    }

    public void setGroups(Map<String, HashMap<String, Object>> assets) {
        try {
            // Stores the given reference as is, so later changes to that map are visible here.
            // currentGroup keeps pointing at the old group until the next selectGroup call.
            groups = assets;
        } catch (AssetsSingleton$IOException ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    public String getPreferenceString(Context context, String asset, String groupId) {
        // Returns an empty string for a missing group, a null asset or a missing entry, and
        // returns null only when no groups are loaded.
        String result = "";
        SharedPreferences prefs = context.getSharedPreferences(StringLookup.decode(3, ""), Context.MODE_PRIVATE);
        // The prefix comes from private preferences and defaults to the SDK's server URL when
        // nothing is stored.
        String prefix = prefs.getString(StringLookup.decode(4, ""), SdkConfig.getInstance().getServerUrl());

        ensureLoaded(context);
        if (groups != null && !groups.isEmpty()) {
            selectGroup(context, groupId);
            if (currentGroup == null) return result;

            if (asset == null) return result;

            HashMap<String, Object> sectionHashMap = (HashMap<String, Object>) currentGroup.get(StringLookup.decode(146, ""));

            if (sectionHashMap != null && sectionHashMap.containsKey(asset)) {
                // The URL path S is appended only when it equals a decoded constant, ignoring
                // case, giving prefix P plus S plus value V. Otherwise the result is P plus V.
                if (StringLookup.decode(561, "")
                        .equalsIgnoreCase(SdkConfig.getInstance()
                                .getUrlPath()))
                    prefix += SdkConfig.getInstance()
                            .getUrlPath();
                result = prefix + sectionHashMap.get(asset).toString();
            }
            return result;
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getSectionEntry(Context context, String section, String asset,
                                               String groupId) {
        try {
            ensureLoaded(context);
            if (groups != null && !groups.isEmpty()) {
                selectGroup(context, groupId);
                if (currentGroup == null) return null;
                // This section maps asset names to entry maps. The method returns null when the
                // group, the section or the asset is missing.
                HashMap<String, HashMap<String, Object>> sectionHashMap = (HashMap<String, HashMap<String, Object>>) currentGroup.get(section);
                if (sectionHashMap == null) return null;
                return sectionHashMap.get(asset);
            }
        } catch (AssetsSingleton$IOException ignored) {
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public List<Object> getList(Context context, String section, String key, String groupId) {
        try {
            ensureLoaded(context);
            if (groups != null &&
                    !groups.isEmpty()) {
                selectGroup(context, groupId);
                // Empty results come from Collections.emptyList, which rejects modification. A
                // list that is found is returned as stored, and a missing key gives null.
                if (currentGroup == null) return Collections.emptyList();
                HashMap<Object, Object> sectionHashMap = (HashMap<Object, Object>) currentGroup.get(section);
                if (sectionHashMap == null) return Collections.emptyList();
                // The cast does not check the list's elements, so callers cast each item
                // themselves.
                return (List<Object>) sectionHashMap.get(key);
            }
            return Collections.emptyList();
        } catch (AssetsSingleton$IOException ignored) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public String getFirstAvailable(Context context, String assets, String groupId) {
        String result = "";
        ensureLoaded(context);

        if (groups != null &&
                assets != null) {
            if (!groups.isEmpty()) {
                selectGroup(context, groupId);
                if (currentGroup == null) return result;
                HashMap<String, Object> sectionHashMap = (HashMap<String, Object>) currentGroup.get(StringDecoder.decode("", 4));
                List<String> words = splitWords(assets);
                if (words == null) {
                    return result;
                }
                // Every word is tried and each hit overwrites result, so the last matching word
                // wins. For "a b" with both keys present, b's value is returned.
                for (String word : words) {
                    if (sectionHashMap != null && sectionHashMap.containsKey(word) && sectionHashMap.get(word) != null) {
                        result = sectionHashMap.get(word).toString()
                                + "";
                    }
                }

                // An empty result becomes the something-went-wrong text. A result equal to the
                // whole input, ignoring case, becomes the server-unreachable text. Anything else
                // is trimmed.
                if (TextUtils.isEmpty(result)) {
                    result = context.getString(StringResourceIds.app_global_something_went_wrong_text);
                } else if (result.equalsIgnoreCase(assets)) {
                    result = context.getString(StringResourceIds.app_global_serverUnreachable_text);
                } else {
                    result = result.trim();
                }
            }

            // This also runs when groups is empty, in which case the result stays an empty string.
            result = fixLineBreaks(result);
        }
        return result;
    }
}
