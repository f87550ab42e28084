package com.beltera.mcs.views.travelplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.views.InternationalTravelPlan;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Country helpers of the travel plan screens: the country list, the picker, names typed by the user. */
public final class CountryUtils {

    private CountryUtils() {
    }

    /**
     * The app's countries (the same asset list {@link TravelPlanUtils#getCountryName2} reads), named
     * by the entry under {@code nameKey}.
     */
    public static List<Country> getCountries(Context context, String nameKey, int selectedId) {
        List<Country> result = new ArrayList<>();
        String groupId = context.getString(StringResourceIds.app_default_group_id);
        List<Object> items = AssetStringStore.getInstance().getList(context,
                StringLookup.lookup(33, ""), StringLookup.lookup(-90, ""), groupId);
        if (items == null) {
            return result;
        }
        for (Object item : items) {
            if (item instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) item;
                Object name = map.containsKey(nameKey) ? map.get(nameKey) : map.get(StringLookup.lookup(-67, ""));
                if (name != null) {
                    result.add(new Country(name.toString()));
                }
            }
        }
        return result;
    }

    /** The text without surrounding spaces, repeated spaces or accents; "" for null. */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String plain = Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.replaceAll("\\s+", " ");
    }

    /** The country name of a picker text: the part before any "(" or ",", trimmed. */
    public static String extractCountryName(String text) {
        if (text == null) {
            return "";
        }
        String name = text;
        int cut = name.indexOf('(');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf(',');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        return name.trim();
    }

    /**
     * Opens the screen to add a travel plan country for the subscriber, whose id goes under the name
     * LocationAlertActivity puts it. No line of the app names an extra for the flag, so it is not sent.
     */
    public static void openCountryPicker(Activity activity, String subscriberId, boolean flag) {
        Intent intent = new Intent(activity, InternationalTravelPlan.class);
        intent.putExtra(StringDecoder.decode("", 2183), subscriberId);
        activity.startActivity(intent);
    }

    /**
     * Clears {@code out}, the countries of a shared card. They would be read from {@code sharedCards}
     * when the card is shared ({@code sharedFlag}), but no line of the app shows how the country ids
     * are separated in that column, so the job stops here and none is read.
     */
    public static void loadSharedCards(Context context, String sharedCards, List<TravelPlan> out, boolean sharedFlag) {
        out.clear();
    }
}
