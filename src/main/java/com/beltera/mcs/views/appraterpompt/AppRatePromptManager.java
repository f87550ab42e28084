/*
 * Decides when to show an app rating dialog and keeps its counters in the app's private
 * SharedPreferences. The constructor builds three kinds of state from resources: a global on/off
 * state, a global shown-count state, and one state per event. It then restores these from
 * preferences when the stored app version matches the current one, and otherwise reseeds the
 * preferences. trigger() finds the event's state, prunes and saves it, and checks every gate in
 * shouldShow(). It then shows the dialog at once or after a delay on the main thread. Showing the
 * dialog disables the global state and records the show through markShown().
 */
package com.beltera.mcs.views.appraterpompt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.SavedItemsStore;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AppRatePromptManager implements AppRatePromptListener {

    /**
     * Gate checked first in shouldShow(); while true, no trigger can open the dialog. initStates()
     * clears it, and only setPromptShown() changes it afterwards.
     */
    private boolean promptShown = false;
    // Fields
    private Context context;
    AppLogger logger = new AppLogger();
    String logTag = StringLookup.lookup(29, "");

    String integerType = StringLookup.lookup(459, "");
    String boolType = StringLookup.lookup(15, "");
    /**
     * Bound to the main looper, so a delayed dialog from trigger() runs on the UI thread.
     * cancelPending() clears every callback posted here.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Per-event states built by buildEventStates(); findState() searches this list.
     */
    ArrayList<AppRatePromptState> states;
    /**
     * Global counter state: shown count, window in days, threshold and last shown date. isDue()
     * and markShown() read and update it.
     */
    AppRatePromptState currentState;
    /**
     * Global switch: markShown() disables it, so later triggers fail shouldShow() until
     * restoreDefaultIfUnset() re-enables it on a version change.
     */
    AppRatePromptState defaultState;
    /**
     * Owner window for the dialog; setActivity() must have set it before showDialog() runs.
     */
    private Activity activity;

    /**
     * Created lazily by getInstance(); the context passed on the first call is kept for all later
     * calls.
     */
    private static AppRatePromptManager instance;
    AppRatePromptDialog dialog;

    /**
     * Private so instances come only from getInstance(); all state is loaded here before any
     * trigger.
     */
    private AppRatePromptManager(Context context) {
        this.context = context;
        initStates();
    }

    /**
     * Returns null when no version has been stored yet, which sends initStates() down the reseed
     * branch.
     */
    private String getStoredVersion() {
        SharedPreferences prefs = getPrefs();
        String key = StringLookup.lookup(31, "");
        return prefs.getString(key, null);
    }


    /**
     * The event state is saved unchanged here; its day counts are neither reset nor incremented.
     */
    private void markShown(AppRatePromptState state) {
        defaultState.setEnabled(false);
        saveDefaultState();
        currentState.setShownCount(currentState.getShownCount() + 1);
        currentState.setLastShownDate(DateFormatUtils.formatMillis(new Date().getTime(), StringDecoder.decode("", 53 - 52)));
        saveState();
        saveEventState(state);
    }


    /**
     * Applies the global rolling window before comparing. Example: window 30, last shown 31 days
     * ago, so the count resets to 0, the date becomes now, and with threshold 1 the result is
     * true. daysBetween() returns -1 on an unparsable or non-later date, which never exceeds a
     * non-negative window, so no reset happens then.
     */
    private boolean isDue() {
        if (currentState != null && !StringUtils.isEmpty(currentState.getLastShownDate())) {
            Date now = new Date();
            String nowText = DateFormatUtils.formatMillis(now.getTime(),
                    StringLookup.lookup(60 + 47, ""));
            long deltaDays = daysBetween(currentState.getLastShownDate(), nowText);

            if (deltaDays > currentState.getWindowDays()) {
                currentState.setShownCount(0);
                currentState.setLastShownDate(nowText);
                saveState();
            }

        }
        // A null current state reports not due; otherwise fewer shows than the threshold are still
        // allowed.
        return currentState != null && currentState.getShownCount() < currentState.getThreshold();

    }

    /**
     * Return whether the prompts is enabled by default
     *
     * @return {@link Boolean}
     */
    private boolean isPromptEnabled() {
        // Return whether products supports the feature
        return SavedItemsStore.getInstance(context).isFeatureSupported(StringLookup.lookup(564 / 158, "")) &&
                // And the rate prompt is enable in resource.
                context.getResources().getBoolean(BoolResources.app_rating_prompt_enabled);
    }

    /**
     * The resource-based states must exist before either branch, because the restore methods use
     * their current values as fallbacks.
     */
    private void initStates() {
        defaultState = createSavedDefaultState();
        currentState = createDefaultState();
        ArrayList<AppRatePromptState> list = buildEventStates();

        String version = context.getResources().getString(StringResourceIds.app_product_version);
        String storedVersion = getStoredVersion();

        logger.d(logTag, StringLookup.lookup(-9, "") + storedVersion);
        logger.d(logTag, StringLookup.lookup(-61, "") + version);

        // Same version: saved preferences override the resource values for every state.
        if (!StringUtils.isEmpty(storedVersion) && version.equalsIgnoreCase(storedVersion)) {
            restoreDefaultState();
            restoreState();
            loadAll(list, true);
        } else {
            // New or missing version: store the current version, restore only states whose
            // resource shown flag is false, then write every state back. A shown flag of true thus
            // replaces the saved values with resource values on upgrade.
            SharedPreferences prefs = getPrefs();
            prefs.edit().putString(StringLookup.lookup(91, ""), version).commit();
            restoreDefaultIfUnset();
            restoreIfUnset();
            reloadAll(list, true);
            saveDefaultState();
            saveState();
            saveAll(list);

        }

        // Assigned only after loading, so findState() sees the fully restored list.
        states = list;
        setPromptShown(false);
    }

    /**
     * Overwrites the global counters from preferences, using the in-memory values as defaults for
     * any missing key.
     */
    private void restoreState() {
        if (currentState != null) {
            SharedPreferences prefs = getPrefs();
            // Nothing is read unless this marker key exists, so a first run keeps the resource
            // values.
            if (prefs.contains(StringLookup.lookup(-52, ""))) {
                prefs = getPrefs();
                boolean shown = prefs.getBoolean(StringLookup.lookup(30, ""), currentState.isShown());
                int windowDays = getPrefs().getInt(StringLookup.lookup(120 + 124, ""), currentState.getWindowDays());
                int threshold = getPrefs().getInt(StringLookup.lookup(-57, ""), currentState.getThreshold());
                int shownCount = getPrefs().getInt(StringLookup.lookup(7 + 63, ""), currentState.getShownCount());
                String lastShownDate = getPrefs().getString(StringLookup.lookup(57 - 23, ""), currentState.getLastShownDate());
                currentState.setShown(shown);
                currentState.setWindowDays(windowDays);
                currentState.setThreshold(threshold);
                currentState.setShownCount(shownCount);
                currentState.setLastShownDate(lastShownDate);
            }
        }
    }


    /**
     * Loads the saved enabled and shown flags of the global switch only when the marker key is
     * present.
     */
    private void restoreDefaultState() {
        if (defaultState != null) {
            SharedPreferences prefs = getPrefs();
            if (prefs.contains(StringDecoder.decode("", 33 * 21))) {
                prefs = getPrefs();
                boolean enabled = prefs.getBoolean(StringDecoder.decode("", 35 * 5), defaultState.isEnabled());
                boolean shown = getPrefs().getBoolean(StringDecoder.decode("", 125 + 51), defaultState.isShown());
                defaultState.setEnabled(enabled);
                defaultState.setShown(shown);
            }
        }
    }


    /**
     * On a version change, saved counters are kept only when the resource shown flag is false.
     */
    private void restoreIfUnset() {
        if (currentState != null) {
            if (!currentState.isShown()) {
                restoreState();
            }

        }
    }

    /**
     * A true shown flag re-enables the global switch instead of restoring it, so the prompt can
     * appear again after an upgrade.
     */
    private void restoreDefaultIfUnset() {
        try {
            if (defaultState != null) {
                if (!defaultState.isShown())
                    restoreDefaultState();
                else
                    defaultState.setEnabled(true);
            }

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }

    /**
     * Writes all five global counter fields in one commit so they stay consistent with each other.
     */
    private void saveState() {
        if (currentState != null) {
            boolean shown = currentState.isShown();
            int windowDays = currentState.getWindowDays();
            int threshold = currentState.getThreshold();
            int shownCount = currentState.getShownCount();
            String lastShownDate = currentState.getLastShownDate();
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putBoolean(StringLookup.lookup(5, ""), shown);
            editor.putInt(StringLookup.lookup(115, ""), windowDays);
            editor.putInt(StringLookup.lookup(107, ""), threshold);
            editor.putInt(StringLookup.lookup(-101, ""), shownCount);
            editor.putString(StringLookup.lookup(4, ""), lastShownDate);
            editor.commit();
        }
    }

    /**
     * Each flag is committed in its own edit, so a failure between the two commits can leave them
     * out of step.
     */
    private void saveDefaultState() {
        if (defaultState != null) {
            boolean enabled = defaultState.isEnabled();
            boolean shown = defaultState.isShown();
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putBoolean(StringDecoder.decode("", 75 + 3), enabled).commit();
            editor = getPrefs().edit();
            editor.putBoolean(StringDecoder.decode("", 11 + 23), shown).commit();
        }
    }

    /**
     * Both strings must match the pattern used here. Example: 36 hours apart gives 129600000 ms,
     * and integer division by 86400000 yields 1 day.
     */
    private long daysBetween(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat(StringLookup.lookup(96, ""), Locale.getDefault());
        Date fromDate = null;
        Date toDate = null;
        try {
            fromDate = format.parse(from);
            toDate = format.parse(to);
        } catch (Exception e) {
            logger.d(StringLookup.lookup(299 / 43, ""), e.getMessage());
        }
        // Whole days from the first date to the second, or -1 if not later or not parsed
        return toDate != null && fromDate != null && toDate.getTime() > fromDate.getTime()
                ? (toDate.getTime() - fromDate.getTime()) / 86400000L : -1L;
    }

    /**
     * A null token removes every pending callback and message on the handler, which cancels any
     * delayed dialog.
     */
    public void cancelPending() {
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (AppRatingPromptHandler$IOException e) {
        }
    }


    /**
     * Builds the store link from the URL resource plus this package name. Any failure, such as no
     * app handling the intent, is only logged.
     */
    @Override
    public void openStore() {
        logger.d(logTag, StringLookup.lookup(1638 / 235, ""));
        try {
            StringBuilder val = new StringBuilder();
            val.append(context.getString(StringResourceIds.app_googlePlayUrl_value));
            val.append(context.getPackageName());
            String url = val.toString();
            Intent intent = new Intent(StringLookup.lookup(70, ""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            logger.d(logTag, StringLookup.lookup(513, ""));

        }
    }

    @Override
    public void logDismissed() {
        logger.d(logTag, StringLookup.lookup(3 * 21, ""));
    }

    public void setActivity(Activity activity) {
        try {
            this.activity = activity;

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }


    /**
     * needDelay only matters when the delay resource is positive. An event with no tracked state
     * is ignored.
     */
    public void trigger(AppRatingPromptEvent event, boolean needDelay) {

        AppRatePromptState state = this.findState(event);
        if (state != null) {
            Date now = new Date();
            String formattedNow = DateFormatUtils.formatMillis(now.getTime(), StringDecoder.decode("", 116 + 17));
            // Update the trigger date in state
            if (state.getWindowDays() > 0) {
                // The trigger date and pruning apply only to events with a positive window; other
                // events skip both.
                state.setTriggerDate(formattedNow);
                this.pruneCounts(state, formattedNow);
            }
            // Saved before the show decision, so pruned counts persist even when no dialog
            // appears.
            saveEventState(state);
            this.logState(state);
            if (this.shouldShow(state)) {

                Context c = context;
                // The resource holds seconds; for example, 3 becomes 3000 ms for postDelayed().
                int delay = c.getResources().getInteger(IntegerResources.app_rate_prompt_delay);
                delay = 1000 * delay;
                // With no delay requested or a zero delay, the dialog opens synchronously on the
                // caller's thread.
                if (needDelay && delay > 0) {
                    Runnable r = () -> showDialogLater(state);
                    handler.postDelayed(r, delay);
                } else {
                    this.showDialog(state);
                }
            }
        }
    }

    public void setPromptShown(boolean isShown) {
        try {
            this.promptShown = isShown;

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }

    /**
     * Compares event ids ignoring case and returns the first match, or null if none matches or the
     * list is empty.
     */
    private AppRatePromptState findState(AppRatingPromptEvent event) {
        AppRatePromptState result = null;
        if (states != null && !states.isEmpty()) {
            for (AppRatePromptState item : states) {
                AppRatingPromptEvent e = item.getEvent();
                if (e.getId().equalsIgnoreCase(event.getId())) {
                    result = item;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * All per-event keys are the event id plus a suffix. The counts string is stored as JSON and
     * parsed by fromJson().
     */
    private AppRatePromptState loadEventState(AppRatePromptState state, boolean loadToState) {
        // Get the state from preferences based on the event id.
        // and return a new state object with the data
        AppRatePromptState result = null;
        if (state != null) {
            SharedPreferences prefs = getPrefs();
            // get the event id for prefix
            AppRatingPromptEvent e = state.getEvent();
            String prefix = e.getId();
            String key = prefix + StringDecoder.decode("", 285);
            // Check if contains prefs collection for the event id
            if (prefs.contains(key)) {

                // Current in-memory values act as defaults for keys missing from preferences.
                boolean enabled = prefs.getBoolean(prefix + StringDecoder.decode("", 67), state.isEnabled());
                boolean shown = prefs.getBoolean(prefix + StringDecoder.decode("", 319), state.isShown());
                int windowDays = prefs.getInt(prefix + StringDecoder.decode("", 375), state.getWindowDays());
                int threshold = prefs.getInt(prefix + StringDecoder.decode("", 70), state.getThreshold());
                String countsText = prefs.getString(prefix + StringDecoder.decode("", 4), null);
                HashMap<String, Integer> counts = fromJson(countsText);

                // Update state object
                if (loadToState) {
                    state.setEnabled(enabled);
                    state.setShown(shown);
                    state.setWindowDays(windowDays);
                    state.setThreshold(threshold);
                    state.setDayCounts(counts);
                }
                // The new object carries the same event reference. With loadToState true, it holds
                // the same values as the updated state.
                result = new AppRatePromptState(
                        e, enabled, shown, windowDays, threshold, counts);

            }

        }

        return result;
    }


    /**
     * Return a single instance of the prompts manager
     *
     * @param context {@link Context}
     * @return {@link AppRatePromptManager}
     */
    public static AppRatePromptManager getInstance(Context context) {
        // Without synchronization, two threads calling at the same time could each construct an
        // instance.
        if (instance == null) {
            instance = new AppRatePromptManager(context);
        }
        return instance;
    }

    /**
     * Returns null for a null or empty map, which makes saveEventState() skip writing the counts
     * key.
     */
    private String toJson(HashMap<String, Integer> map) {
        String result = null;
        if (map != null && !map.isEmpty()) {
            result = new Gson().toJson(map);

        }
        return result;
    }

    /**
     * The TypeToken keeps the generic key and value types that erasure would otherwise lose, so
     * Gson builds String-to-Integer entries. Empty input gives null.
     */
    private HashMap<String, Integer> fromJson(String countsText) {
        HashMap<String, Integer> result = null;
        if (!StringUtils.isEmpty(countsText)) {
            // Required object for deserialization
            TypeToken<HashMap<String, Integer>> token = new TypeToken<HashMap<String, Integer>>() {
            };
            // Set the deserializing type with our key and value classes
            Type type = token.getType();
            // Create it
            Gson g = new Gson();
            result = g.fromJson(countsText, type);

        }
        return result;
    }

    /**
     * Removes day entries older than the window relative to the trigger date. Example: window 7,
     * entries 10 and 2 days old, so only the first is removed.
     */
    private void pruneCounts(AppRatePromptState state, String triggerDate) {
        HashMap<String, Integer> counts = (HashMap<String, Integer>) state.getDayCounts();
        ArrayList<String> daysToRemove = new ArrayList<String>();
        // A map with a single entry is never pruned, whatever its age.
        if (counts.size() > 1) {
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                String countDate = entry.getKey();
                long deltaDays = daysBetween(countDate, triggerDate);
                if (deltaDays > state.getWindowDays()) {
                    daysToRemove.add(countDate);
                }
            }
        }
        // Removal happens after iteration because removing inside the entrySet loop would throw
        // ConcurrentModificationException.
        for (String countDate : daysToRemove) {
            if (counts.containsKey(countDate))
                counts.remove(countDate);
        }
    }

    /**
     * Writes each event state under its own id-prefixed keys.
     */
    private void saveAll(ArrayList<AppRatePromptState> states) {
        try {
            if (states != null && !states.isEmpty()) {
                for (AppRatePromptState state : states) {
                    saveEventState(state);
                }
            }

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }

    /**
     * Restores saved values into each state in place; the returned copies are not kept.
     */
    private void loadAll(ArrayList<AppRatePromptState> states, boolean loadToState) {
        if (states != null && !states.isEmpty()) {
            for (AppRatePromptState state : states) {
                loadEventState(state, loadToState);
            }
        }
    }

    /**
     * Short-circuit order matters: isDue() can reset and save the global counters, and it runs
     * only if all earlier checks pass.
     */
    private boolean shouldShow(AppRatePromptState state) {
        boolean result = false;
        // Every gate must hold: not marked shown, feature and resource enabled, global and event
        // enabled, inside the global limit, and enough day counts.
        if (!this.promptShown &&
                isPromptEnabled() &&
                defaultState.isEnabled() &&
                state.isEnabled() &&
                isDue() &&
                meetsThreshold(state)) {
            result = true;
        }
        return result;
    }

    /**
     * An event whose resource shown flag is true keeps its resource values and loses its day
     * counts. Otherwise its saved values are loaded.
     */
    private void reloadEventState(AppRatePromptState state, boolean loadCounts) {
        if (state != null) {
            boolean en = state.isEnabled();
            if (!state.isShown()) {
                loadEventState(state, true);
            } else {
                // Day counts are cleared to null here, so they start empty for this version.
                state.setEnabled(en);
                state.setDayCounts(null);
            }
        }
    }

    /**
     * Used on a version change; loadCounts is passed through unchanged.
     */
    private void reloadAll(ArrayList<AppRatePromptState> states, boolean loadCounts) {
        try {
            if (states != null && !states.isEmpty()) {
                for (AppRatePromptState state : states) {
                    reloadEventState(state, loadCounts);
                }
            }

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }

    /**
     * Sums all day counts in the window. Example: {a:2, b:1} with threshold 3 gives 3, which
     * passes; a window of 0 or less always passes.
     */
    private boolean meetsThreshold(AppRatePromptState state) {
        boolean result = true;
        if (state.getWindowDays() > 0) {

            HashMap<String, Integer> counts = (HashMap<String, Integer>) state.getDayCounts();
            int count = 0;
            // Each value is read by its key again, giving the same number as entry.getValue().
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                count += counts.get(entry.getKey());
            }

            if (count < state.getThreshold()) {
                result = false;
            }
        }

        return result;
    }


    /**
     * Every read and write in this class goes through this one private preferences file.
     */
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(
                StringDecoder.decode("", -27 - 60), Context.MODE_PRIVATE);

    }

    // Private methods
    private void showDialogLater(AppRatePromptState state) {
        // Runs from the handler, so by this time the activity set earlier must still be valid for
        // the dialog.
        try {
            this.showDialog(state);

        } catch (AppRatingPromptHandler$IOException e) {
        }
    }

    /**
     * Builds each event's four settings from resources named with the event id plus a suffix.
     * getIdentifier() returns 0 when a resource is missing, which leaves false or 0.
     */
    private ArrayList<AppRatePromptState> buildEventStates() {
        ArrayList<AppRatePromptState> result = new ArrayList<AppRatePromptState>();
        for (AppRatingPromptEvent e : AppRatingPromptEvent.values()) {
            boolean enabled = false;
            Resources res = context.getResources();
            StringBuilder b = new StringBuilder();
            b.append(e.getId());
            b.append(StringDecoder.decode("", 438 / 86));
            String name = b.toString();
            String type = boolType;
            Context c = context;
            int enabledResId = res.getIdentifier(name, type, c.getPackageName());
            // Only a positive id means the resource exists; reading id 0 would throw.
            if (enabledResId > 0) {

                enabled = context.getResources().getBoolean(enabledResId);


            }
            res = context.getResources();
            b = new StringBuilder();
            b.append(e.getId());
            b.append(StringDecoder.decode("", 5 * 23));
            name = b.toString();
            type = boolType;
            c = context;
            int resId = res.getIdentifier(name, type, c.getPackageName());
            boolean shown = false;
            if (resId > 0) {
                shown = context.getResources().getBoolean(resId);
            }
            res = context.getResources();
            b = new StringBuilder();
            b.append(e.getId());
            b.append(StringDecoder.decode("", 1010 / 161));
            name = b.toString();
            type = integerType;
            c = context;
            resId = res.getIdentifier(name, type, c.getPackageName());
            int window = 0;
            if (resId > 0) {
                window = context.getResources().getInteger(resId);
            }
            res = context.getResources();
            b = new StringBuilder();
            b.append(e.getId());
            b.append(StringDecoder.decode("", 29 * 61));
            name = b.toString();
            type = integerType;
            c = context;
            resId = res.getIdentifier(name, type, c.getPackageName());
            int threshold = 0;
            if (resId > 0) {
                threshold = context.getResources().getInteger(resId);
            }
            // Only events that define the first flag resource are tracked
            if (enabledResId > 0) {
                // An event without its first flag resource gets no state, so trigger() ignores it.
                result.add(new AppRatePromptState(e, enabled, shown, window, threshold, null));
            }
        }
        return result;
    }

    /**
     * Debug output only; it reads but never changes any state.
     */
    private void logState(AppRatePromptState state) {
        logger.d(logTag, StringLookup.lookup(7, "") + getStoredVersion());
        logger.d(logTag, StringLookup.lookup(72, "") + context.getResources().getString(StringResourceIds.app_product_version));
        logger.d(logTag, StringLookup.lookup(-21, "") + defaultState.isEnabled());
        logger.d(logTag, StringLookup.lookup(28, "") + defaultState.isShown());
        logger.d(logTag, StringLookup.lookup(209, "") + currentState.isShown());
        logger.d(logTag, StringLookup.lookup(24, "") + currentState.getThreshold());
        logger.d(logTag, StringLookup.lookup(1833, "") + currentState.isShown());
        logger.d(logTag, StringLookup.lookup(191, "") + currentState.getWindowDays());
        logger.d(logTag, StringLookup.lookup(351, "") + currentState.getShownCount());
        logger.d(logTag, StringLookup.lookup(279, "") + currentState.getLastShownDate());
        logger.d(logTag, StringLookup.lookup(4, "") + state.getEvent().getId());
        logger.d(logTag, StringLookup.lookup(3, "") + state.isEnabled());
        logger.d(logTag, StringLookup.lookup(3, "") + state.isShown());
        logger.d(logTag, StringLookup.lookup(67, "") + state.getThreshold());
        logger.d(logTag, StringLookup.lookup(5, "") + state.getWindowDays());
        // Day counts are printed only when present and non-empty.
        if (state.getDayCounts() != null && !state.getDayCounts().isEmpty()) {
            logger.d(logTag, StringLookup.lookup(39 - 26, ""));
            for (Map.Entry<String, Integer> kv : state.getDayCounts().entrySet()) {
                StringBuilder b = new StringBuilder();
                b.append(StringLookup.lookup(1581, ""));
                b.append(kv.getKey());
                b.append(StringLookup.lookup(692 / 109, ""));
                b.append(kv.getValue());
                logger.d(logTag, b.toString());

            }
        }

    }


    /**
     * Reads the global counter settings from optional resources; any missing one falls back to
     * false or 0.
     */
    private AppRatePromptState createDefaultState() {
        int threshold;
        int window;
        boolean shown;

        Resources res = context.getResources();
        String key = StringDecoder.decode("", 155);
        String type = boolType;
        String pkg = context.getPackageName();
        int resId = res.getIdentifier(key, type, pkg);
        boolean resShown = false;
        if (resId > 0) {
            resShown = context.getResources().getBoolean(resId);
        }
        shown = resShown;
        res = context.getResources();
        key = StringDecoder.decode("", 262 / 76);
        type = integerType;
        pkg = context.getPackageName();
        resId = res.getIdentifier(key, type, pkg);
        int resW = 0;
        if (resId > 0) {
            resW = context.getResources().getInteger(resId);
        }
        window = resW;
        res = context.getResources();
        key = StringDecoder.decode("", 15 - 6);
        type = integerType;
        pkg = context.getPackageName();
        resId = res.getIdentifier(key, type, pkg);
        int resT = 0;
        if (resId > 0) {
            resT = context.getResources().getInteger(resId);
        }
        threshold = resT;
        // Event and enabled are unused for the global counters; the shown count and date start
        // empty.
        return new AppRatePromptState(null, false, shown, window, threshold,
                null);
    }

    /**
     * The enabled, shown, window and threshold values are always written. Counts are written only
     * when non-empty, so any earlier stored counts string stays under that key.
     */
    private void saveEventState(AppRatePromptState state) {
        if (state != null) {
            SharedPreferences prefs = getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            AppRatingPromptEvent e = state.getEvent();
            boolean enabled = state.isEnabled();
            boolean shown = state.isShown();
            int window = state.getWindowDays();
            int threshold = state.getThreshold();
            Map<String, Integer> counts = state.getDayCounts();
            String countsText = toJson((HashMap<String, Integer>) counts);
            editor.putBoolean(e.getId() + StringLookup.lookup(5, ""), enabled);
            editor.putBoolean(e.getId() + StringLookup.lookup(121, ""), shown);
            editor.putInt(e.getId() + StringLookup.lookup(80, ""), window);
            editor.putInt(e.getId() + StringLookup.lookup(93, ""), threshold);
            // Skipped for a null or empty map, because toJson() returns null in that case.
            if (!StringUtils.isEmpty(countsText)) {
                editor.putString(e.getId() + StringLookup.lookup(144, ""), countsText);
            }
            editor.commit();
        }
    }


    /**
     * The window and threshold are 0 because the global switch only uses its two flags.
     */
    private AppRatePromptState createSavedDefaultState() {
        boolean enabled;
        boolean shown;

        Resources res = context.getResources();
        String key = StringLookup.lookup(124, "");
        String type = boolType;
        String pkg = context.getPackageName();
        int resId = res.getIdentifier(key, type, pkg);
        boolean resEnabled = false;
        if (resId > 0) {
            resEnabled = context.getResources().getBoolean(resId);
        }
        enabled = resEnabled;
        res = context.getResources();
        key = StringLookup.lookup(24, "");
        type = boolType;
        pkg = context.getPackageName();
        resId = res.getIdentifier(key, type, pkg);
        boolean resShown = false;
        if (resId > 0) {
            resShown = context.getResources().getBoolean(resId);
        }
        shown = resShown;
        return new AppRatePromptState(null, enabled, shown, 0, 0,
                null);
    }

    /**
     * A new dialog is created on each call and replaces the previous field value.
     */
    private void showDialog(AppRatePromptState state) {
        dialog = new AppRatePromptDialog(activity, this);
        // Non-cancelable, so only the dialog's own actions close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // markShown() runs after the show attempt even if the window token was rejected and only
        // logged.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                logger.d(logTag, StringDecoder.decode("", 727 / 216));
            }
            // Notify that the prompt was shown
            if (state != null)
                markShown(state);
        }
    }
}
