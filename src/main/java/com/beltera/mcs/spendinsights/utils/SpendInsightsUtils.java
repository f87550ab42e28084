/*
 * Turns spend-insight models into chart- and list-ready data for the screens that show monthly
 * spending, and supplies the icons, colors, labels and sort orders those screens use. The
 * trend-graph builders share one map of the last twelve months held by
 * SpendInsightsDataController. They first replace it with zero-spend placeholders from
 * getLastTwelveMonths, then overwrite the months that have real data, then read it back in
 * populateGraphData, so these steps must run in that order. Header maps are re-sorted by copying
 * them into TreeMaps with different comparators. Category, color and label lookups switch on a
 * string's hash code and then confirm the match with equals against looked-up strings.
 */
package com.beltera.mcs.spendinsights.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.spendinsights.controller.SpendInsightsDataController;
import com.beltera.mcs.spendinsights.model.AggregatedInsights;
import com.beltera.mcs.spendinsights.model.Insights;
import com.beltera.mcs.spendinsights.model.MerchantTypeInsight;
import com.beltera.mcs.spendinsights.model.MonthlyInsight;
import com.beltera.mcs.spendinsights.model.MySpendTransactionHeader;
import com.beltera.mcs.spendinsights.model.PerCardInsight;
import com.beltera.mcs.spendinsights.model.TrendGraphData;
import com.beltera.mcs.utils.OnDotAppUtils;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every method here is static except those of the nested comparator. The only state they touch is
 * the controller's twelve-month map and whatever lists and maps callers pass in, several of which
 * are sorted in place.
 */
public class SpendInsightsUtils
{
	// sort the given merchant types based on the total spend in the declining order
	private static void sortMerchantsByTotalSpend(final List<MerchantTypeInsight> merchantTypeInsights)
	{
		try
		{
			// Reorders the caller's list in place. Collections.sort is stable, so entries with
			// equal spend keep the order they had before, which getSortedMerchantInsights relies
			// on.
			Collections.sort(merchantTypeInsights, (mti1, mti2) ->
					compareMerchantTotalSpend(mti1, mti2));
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
	}
	
	// pad the monthly insights with default entries for the following months up to 6 months
	private static void padMonthlyInsights(final List<MonthlyInsight> monthlyInsight)
	{
		// An empty list is left untouched, so padding only extends a list that already holds at
		// least one month; populateGraphData substitutes its own six defaults for the empty case.
		if(!monthlyInsight.isEmpty())
		{
			int monthRef = 0;
			int yearRef = 0;
			// Appends zero-spend months until the list holds six, starting from the month after
			// the current one. With the current month 11 and four entries, the loop runs for i = 5
			// and 6, giving month 12 of this year and, after the wrap at 13, month 1 of next year.
			if(monthlyInsight.size() < 6)
			{
				// get month from the current date
				final Calendar c = Calendar.getInstance();
				// Calendar.MONTH is zero-based, hence the +1 to get a 1-to-12 month number.
				monthRef = c.get(Calendar.MONTH) + 1;
				final Calendar cal = Calendar.getInstance();
				yearRef = cal.get(Calendar.YEAR);
				MonthlyInsight mi;
				for(int i = monthlyInsight.size() + 1; i <= 6; i++)
				{
					// if month reference is incremented exceeding a year, readjust month reference and year
					monthRef++;
					if(monthRef == 13)
					{
						monthRef = 1;
						yearRef += 1;
						mi = createMonthlyInsight(monthRef, yearRef);
					} else if(monthRef > 13) { // else if month reference is incremented exceeding a year then readjust
						monthRef = monthRef - 12;
						mi = createMonthlyInsight(monthRef, yearRef);
					} else // else insert monthly insight
						mi = createMonthlyInsight(monthRef, yearRef);
					
					// Each appended entry comes from createMonthlyInsight, so it is marked as a
					// default and as a future month.
					monthlyInsight.add(mi);
				}
			}
		}
	}
	
	/**
	 * Finds the first card whose reference id matches and that has a monthly list, sorts that list
	 * in place by MonthlyInsight's natural order, and returns the total spend of its first entry.
	 * A null or empty card list, no matching card, or a matching card with an empty monthly list
	 * all give 2000.0F; the caught exception gives 0.
	 */
	private static float getCardHighestTotalSpend(final int cardRefId, final List<PerCardInsight> cardInsights)
	{
		try
		{
			if(cardInsights != null && !cardInsights.isEmpty())
			{
				for(final PerCardInsight perCardInsight: cardInsights)
				{
					// don't select not applicable cards
					if(perCardInsight.getCardReferenceId() == cardRefId && perCardInsight.getMonthlyInsights() != null)
					{
						final List<MonthlyInsight> mi = perCardInsight.getMonthlyInsights();
						Collections.sort(mi);
						return !mi.isEmpty() ? mi.get(0).getInsights().getTotalSpend()
								: 2000.0F;
					}
				}
			}
			
			return 2000.0F;
			
		}
		catch(MySpendUtility.NullPointerException re)
		{
			return 0;
		}
	}
	
	/**
	 * Sorts the aggregated monthly list in place by MonthlyInsight's natural order and returns the
	 * total spend of its first entry. A null argument, a null list or an empty list give 0, as
	 * does the caught exception.
	 */
	private static float getHighestTotalSpend(final AggregatedInsights aggregatedInsights)
	{
		try
		{
			if(aggregatedInsights != null)
			{
				if(aggregatedInsights.getMonthlyInsights() != null)
				{
					List<MonthlyInsight> mi = aggregatedInsights.getMonthlyInsights();
					Collections.sort(mi);
					mi = aggregatedInsights.getMonthlyInsights();
					return !mi.isEmpty() ? mi.get(0).getInsights().getTotalSpend() : 0;
				}
			}
		}
		catch(final MySpendUtility.NullPointerException re)
		{
			return 0;
		}
		
		return 0;
	}
	
	private static void sortMerchantsByName(final List<MerchantTypeInsight> merchantTypeInsights)
	{
		// Orders the caller's list in place by merchant name without regard to case, through
		// compareMerchantNames.
		try
		{
			Collections.sort(merchantTypeInsights, (mti1, mti2) ->
					compareMerchantNames(mti1, mti2));
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
	}
	
	// compare merchant types' total spend to sort the merchant types
	private static int compareMerchantTotalSpend(final MerchantTypeInsight mti1, final MerchantTypeInsight mti2)
	{
		try
		{
			// The arguments are swapped so the larger spend sorts first. For spends of 50 (mti1)
			// and 20 (mti2) this computes Float.compare(20, 50), a negative value, so mti1 stays
			// ahead. The unformatted spend is used so the comparison is numeric.
			return Float.compare(mti2.getInsights().getTotalSpendNoFormat(), mti1.getInsights().getTotalSpendNoFormat());
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		
		return 0;
		
	}
	
	/**
	 * Maps a month number to a month drawable, with several numbers sharing one drawable as the
	 * cases list. Any value outside 1 to 12 gets the generic merchant drawable, and the caught
	 * exception yields null.
	 */
	public static Drawable getMonthIcon(final Context context, final int monthRef)
	{
		try
		{
			Drawable monthIcon;
			switch(monthRef)
			{
			case 1:
			case 6:
			case 7:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_jan);
				break;
			case 2:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_feb);
				break;
			case 3:
			case 5:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_mar);
				break;
			case 4:
			case 8:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_aug);
				break;
			case 9:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_sep);
				break;
			case 10:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_oct);
				break;
			case 11:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_nov);
				break;
			case 12:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_month_dec);
				break;
			default:
				monthIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.merchant_other_type);
				break;
			
			}
			
			return monthIcon;
		}
		catch(MySpendUtility.NullPointerException re)
		{
			return null;
		}
		
	}
	
	/**
	 * Chooses a category drawable by name. A null name gets the others icon at once. Otherwise the
	 * name is upper-cased with the English locale, so matching ignores the caller's case and does
	 * not depend on the device locale.
	 */
	public static Drawable getCategoryIcon(final Context context, final String categoryName)
	{
		Drawable categoryIcon = null;
		
		String categoryName1 = categoryName;
		
		if(categoryName1 == null)
			return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_others);
		else
			categoryName1 = categoryName1.toUpperCase(Locale.ENGLISH);
		
		// match the category by hash code, then by value
		int categoryIndex = -1;
		// The hash code only narrows the choice to one case. Equals against the looked-up string
		// then confirms it, since different strings can share a hash code. A name that passes
		// neither step leaves categoryIndex at -1 and falls to the others icon.
		switch(categoryName1.hashCode())
		{
		case -2027535564:
			if(categoryName1.equals(StringLookup.lookup(46, "")))
				categoryIndex = 8;
			break;
		case -1812368614:
			if(categoryName1.equals(StringLookup.lookup(3, "")))
				categoryIndex = 7;
			break;
		case -640734534:
			if(categoryName1.equals(StringLookup.lookup(285, "")))
				categoryIndex = 5;
			break;
		case -474072129:
			if(categoryName1.equals(StringLookup.lookup(6, "")))
				categoryIndex = 4;
			break;
		case 2169270:
			if(categoryName1.equals(StringLookup.lookup(13, "")))
				categoryIndex = 2;
			break;
		case 779016779:
			if(categoryName1.equals(StringLookup.lookup(162, "")))
				categoryIndex = 3;
			break;
		case 1815489098:
			if(categoryName1.equals(StringLookup.lookup(92, "")))
				categoryIndex = 6;
			break;
		case 1929518858:
			if(categoryName1.equals(StringLookup.lookup(1269, "")))
				categoryIndex = 1;
			break;
		case 2122966462:
			if(categoryName1.equals(StringLookup.lookup(186, "")))
				categoryIndex = 0;
			break;
		default:
			break;
		}
		
		switch(categoryIndex)
		{
		case 0:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_department_stores);
			break;
		case 1:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_entertainment);
			break;
		case 2:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_gas_station);
			break;
		case 3:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_grocery);
			break;
		case 4:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_household);
			break;
		case 5:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_personal_care);
			break;
		case 6:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_restaurants);
			break;
		case 7:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_travel);
			break;
		case 8:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_age_restricted);
			break;
		default:
			categoryIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, DrawableIds.ic_category_others);
			break;
		}
		
		return categoryIcon;
	}
	
	/**
	 * Keeps at most the last six characters, so "ABCDEFGH" becomes "CDEFGH". Names of six
	 * characters or fewer, and a name equal to the looked-up string without regard to case, come
	 * back unchanged. Null becomes the empty string.
	 */
	public static String truncateToLastSix(final String name)
	{
		String maskedName = "";
		
		if(name == null)
			maskedName = "";
		else if(name.equalsIgnoreCase(StringLookup.lookup(32, "")))
			maskedName = name;
		else if(name.length() == 6)
			maskedName = name;
		else if(name.length() > 6)
			maskedName = name.substring(name.length() - 6);
		else
			maskedName = name;
		
		return maskedName;
	}
	
	/**
	 * Wraps the string in a SpannableString so callers can attach spans; the caught exception
	 * yields null.
	 */
	public static SpannableString toSpannable(final String stringToSpan)
	{
		try
		{
			return new SpannableString(stringToSpan);
		}
		catch(final MySpendUtility.NullPointerException re)
		{
		}
		
		return null;
		
	}
	
	// parse the given string to int, -1 if it is empty or invalid
	public static int parseIntOrDefault(final String value)
	{
		
		// Null and empty input skip parsing and give -1. Values Integer.parseInt rejects, such as
		// "12a" or a number beyond int range, are logged first and also give -1. "42" gives 42. An
		// input of "-1" cannot be told apart from the failure result.
		if(value != null && !value.isEmpty()) try
		{
			return Integer.parseInt(value);
		}
		catch(final Exception e)
		{
			
			final AppLogger cLog = new AppLogger();
			cLog.d(StringDecoder.decode("", 41 * 35), e.getMessage());
		}
		
		return -1;
	}
	
	// update the last twelve months insights with the aggregated monthly insights
	private static void addAggregatedInsightsToMap(final AggregatedInsights aggregatedInsights)
	{
		// Writes each aggregated month that has insights into the shared twelve-month map,
		// replacing the placeholder there. Its default flag is cleared first so
		// removeDefaultInsights treats it as real data.
		if(aggregatedInsights != null)
		{
			if(aggregatedInsights.getMonthlyInsights() != null)
			{
				final List<MonthlyInsight> monthlyInsightsList = aggregatedInsights.getMonthlyInsights();
				for(final MonthlyInsight monthlyInsight: monthlyInsightsList)
				{
					if(monthlyInsight != null && monthlyInsight.getInsights() != null)
					{
						monthlyInsight.setDefaultValue(false);
						final Map<String, MonthlyInsight> lastTwelveMonthsInsight =
								SpendInsightsDataController.getLastTwelveMonthsInsights();
						// The key is the month number followed directly by the year, the same form
						// getLastTwelveMonths uses, so month 3 of year Y gives "3" followed by the
						// digits of Y. Months whose key is not already in the map, those outside
						// the last twelve, are skipped rather than added.
						final StringBuilder key = new StringBuilder();
						key.append(monthlyInsight.getMonthNumber());
						key.append("");
						key.append(monthlyInsight.getYear());
						if(lastTwelveMonthsInsight.containsKey(key.toString()))
						{
							final Map<String, MonthlyInsight> lastTwelveMonthsInsight1 =
									SpendInsightsDataController.getLastTwelveMonthsInsights();
							final StringBuilder key1 = new StringBuilder();
							key1.append(monthlyInsight.getMonthNumber());
							key1.append("");
							key1.append(monthlyInsight.getYear());
							lastTwelveMonthsInsight1.put(key1.toString(), monthlyInsight);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Builds the overall trend graph. The map must be reset before the aggregated months are
	 * merged, and both steps must happen before populateGraphData reads it; otherwise it would
	 * read whatever the controller map held before, such as another card's months. The
	 * highest-spend value is taken from the aggregated list, not from the graph points.
	 */
	public static TrendGraphData buildTrendGraph(final AggregatedInsights aggregatedInsights)
	{
		final TrendGraphData trendGraphData = new TrendGraphData();
		
		SpendInsightsDataController.setLastTwelveMonthsInsights(getLastTwelveMonths());
		addAggregatedInsightsToMap(aggregatedInsights);
		populateGraphData(trendGraphData);
		
		final float highestTotalSpend = getHighestTotalSpend(aggregatedInsights);
		trendGraphData.setHighestTotalSpend(highestTotalSpend);
		
		return trendGraphData;
	}
	
	/**
	 * Card-level version of buildTrendGraph with the same reset, merge and populate order, using
	 * only the first card whose reference id matches. The caught exception yields null instead of
	 * a partly filled graph.
	 */
	public static TrendGraphData buildCardTrendGraph(final int cardReferenceId, final List<PerCardInsight> cardInsights)
	{
		try
		{
			SpendInsightsDataController.setLastTwelveMonthsInsights(getLastTwelveMonths());
			final TrendGraphData trendGraphData = new TrendGraphData();
			
			addCardInsightsToMap(cardReferenceId, cardInsights);
			populateGraphData(trendGraphData);
			
			final float highestTotalSpend = getCardHighestTotalSpend(cardReferenceId, cardInsights);
			trendGraphData.setHighestTotalSpend(highestTotalSpend);
			
			return trendGraphData;
		}
		catch(MySpendUtility.NullPointerException re)
		{
			return null;
		}
	}
	
	// populate the graph data from the last twelve months insights
	private static void populateGraphData(final TrendGraphData trendGraphData)
	{
		final List<Float> yAxisGraphValues = new ArrayList<Float>();
		final List<String> xAxisLabelValues = new ArrayList<String>();
		
		// The map's values are copied in its iteration order and then reversed. For the
		// most-recent-first map from getLastTwelveMonths this puts the oldest month first, which
		// is the left-to-right order of the graph.
		List<MonthlyInsight> filledMonthlyInsight =
				new ArrayList<MonthlyInsight>(SpendInsightsDataController.getLastTwelveMonthsInsights().values());
		Collections.reverse(filledMonthlyInsight);
		// remove leading default monthly insights
		removeDefaultInsights(filledMonthlyInsight);
		// fall back to default monthly insights
		if(filledMonthlyInsight.isEmpty())
		{
			// When no month has data, six zero-spend months starting at the current one are shown
			// instead, and the graph is flagged as holding defaults.
			filledMonthlyInsight = getDefaultMonthlyInsights();
			trendGraphData.setIsDefaultValue(true);
		}
		for(final MonthlyInsight monthlyInsight: filledMonthlyInsight)
		{
			if(monthlyInsight != null)
				if(monthlyInsight.getInsights() != null)
				{
					// Month names are refreshed here in the default locale, and the same name
					// becomes the x-axis label, so labels and y values stay index-aligned. Entries
					// with null insights add neither, but they remain in the monthly list set
					// below.
					monthlyInsight.setMonth(getMonthName(monthlyInsight.getMonthNumber()));
					xAxisLabelValues.add(getMonthName(monthlyInsight.getMonthNumber()));
					yAxisGraphValues.add(monthlyInsight.getInsights().getTotalSpend());
				}
		}
		
		trendGraphData.setMonthlyInsights(filledMonthlyInsight);
		trendGraphData.setXAxisLabelValues(xAxisLabelValues);
		trendGraphData.setYAxisGraphValues(yAxisGraphValues);
	}
	
	/**
	 * Converts a map of property values into an instance of the target class through Jackson's
	 * convertValue, which serializes the map and binds the result to the class. Disabling
	 * FAIL_ON_EMPTY_BEANS stops serialization from failing on values that expose no properties.
	 * Conversion problems surface as IllegalArgumentException from Jackson. A new mapper is
	 * created on each call.
	 */
	public static <T> T convertMap(final Map<String, Object> inputMap, final Class<T> targetObjectType)
	{
		final ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		return objectMapper.convertValue(inputMap, targetObjectType);
	}
	
	/**
	 * Formats a 1-based month number with the looked-up pattern in the default locale. The day is
	 * set to 1 before the month so that, on the 31st for example, moving to a 30-day month does
	 * not roll over into the month after. Out-of-range numbers roll into a neighbouring year
	 * through the lenient calendar, so 13 formats as the first month.
	 */
	public static String getMonthName(final int monthNo)
	{
		String monthName = null;
		try
		{
			final Calendar cal = Calendar.getInstance();
			cal.set(Calendar.DATE, 1);
			cal.set(Calendar.MONTH, monthNo - 1);
			final Date date = cal.getTime();
			final SimpleDateFormat monthDate = new SimpleDateFormat(StringLookup.lookup(7, ""), Locale.getDefault());
			monthName = monthDate.format(date);
			
		}
		catch(final MySpendUtility.NullPointerException e)
		{
		}
		
		return monthName;
	}
	
	// build the transaction count label for the given count
	public static String getTransactionCountLabel(final int transCount, final Context c)
	{
		// Zero and one use fixed prefixes from StringDecoder followed by the singular word. Any
		// other count, including a negative one, becomes the number, a space and the plural word,
		// so 3 yields "3 " plus the plural resource.
		final StringBuilder transactionCount = new StringBuilder();
		if(transCount == 0)
		{
			transactionCount.append(StringDecoder.decode("", 11 * 15));
			transactionCount.append(c.getString(StringResourceIds.transaction));
		}
		else if(transCount == 1)
		{
			transactionCount.append(StringDecoder.decode("", 32 + 37));
			transactionCount.append(c.getString(StringResourceIds.transaction));
		}
		else
		{
			transactionCount.append(transCount);
			transactionCount.append(" ");
			transactionCount.append(c.getString(StringResourceIds.transactions));
		}
		
		return transactionCount.toString();
	}
	
	/**
	 * Uses the same calendar steps as getMonthName but with a caller-supplied pattern. An invalid
	 * pattern makes SimpleDateFormat throw IllegalArgumentException, which is not caught here.
	 */
	public static String formatMonth(final int monthNumber, final String dateFormat)
	{
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.MONTH, monthNumber - 1);
		final Date date = cal.getTime();
		final SimpleDateFormat monthDate = new SimpleDateFormat(dateFormat, Locale.getDefault());
		return monthDate.format(date);
	}
	
	// order headers by transaction count, most recent transaction, then total spend
	private static class TransactionHeaderComparator implements Comparator
	{
		
		/**
		 * The caller's header-to-transactions map. The comparator reads it to find each header's
		 * list, so a header absent from it counts as having no transactions.
		 */
		private Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader;
		
		TransactionHeaderComparator(
				final Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader)
		{
			this.transactionsByHeader = transactionsByHeader;
		}
		
		/**
		 * Puts the later transDate first; equal dates give 0.
		 */
		private int compareDates(final OndotTransaction t1, final OndotTransaction t2)
		{
			if(t1.getTransDate() == t2.getTransDate())
				return 0;
			
			return t1.getTransDate() >= t2.getTransDate() ? -1 : 1;
		}
		
		// Compare transaction date and sort it in descending order
		private int compareFirstTransactions(final List<OndotTransaction> list1,
				final List<OndotTransaction> list2)
		{
			// sort both lists in desc by date
			Collections.sort(list1, (t1, t2) -> compareDates(t1, t2));
			Collections.sort(list2, (t1, t2) -> compareDates(t1, t2));
			
			// Both lists are sorted in place, so the transaction lists in the caller's map end up
			// newest first as a side effect. get(0) needs each list to be non-empty;
			// compareHeaders only calls this when both lists have the same size.
			return compareDates(list1.get(0), list2.get(0));
		}
		
		/**
		 * The larger spend comes first. Equal spend returns -1 rather than 0, so header1 is placed
		 * ahead.
		 */
		private int compareTotalSpend(final MySpendTransactionHeader head1,
				final MySpendTransactionHeader head2)
		{
			try
			{
				return head1.getTotalSpend() >= head2.getTotalSpend() ? -1 : 1;
				
			}
			catch(MySpendUtility.NullPointerException re)
			{
				return 0;
			}
			
		}
		
		/**
		 * The rules apply in sequence. A header without a list goes after one with a list, and two
		 * without lists compare equal. More transactions come first, so 5 against 3 gives -1. With
		 * equal counts the newer first transaction wins, and only identical newest dates fall
		 * through to total spend.
		 */
		public int compareHeaders(final MySpendTransactionHeader header1, final MySpendTransactionHeader header2)
		{
			// header with more transactions show first
			final List<OndotTransaction> list1 = this.transactionsByHeader.get(header1);
			final List<OndotTransaction> list2 = this.transactionsByHeader.get(header2);
			if(list1 == null && list2 == null)
				return 0;
			else if(list1 == null)
				return 1;
			else if(list2 == null)
				return -1;
			else if(list1.size() > list2.size())
				return -1;
			else if(list1.size() < list2.size())
				return 1;
			else // otherwise, show the header with more recent transaction
			{
				final int cmp = compareFirstTransactions(list1, list2);
				if(cmp == 0)
				{
					return compareTotalSpend(header1, header2);
				}
				else
					return cmp;
			}
		}
		
		/**
		 * This is a raw Comparator, so the arguments arrive as Object and are cast. The caught
		 * exception makes the pair compare equal.
		 */
		@Override
		public int compare(final Object o1, final Object o2)
		{
			try
			{
				return compareHeaders((MySpendTransactionHeader) o1, (MySpendTransactionHeader) o2);
			}
			catch(MySpendUtility.NullPointerException re)
			{
			}
			return 0;
		}
	}
	
	// create MonthlyInsight object for month number and year
	private static MonthlyInsight createMonthlyInsight(final int monthNumber, final int year)
	{
		// Builds a zero-spend placeholder for a month, marked as default and named in the default
		// locale.
		final MonthlyInsight defaultMonthlyInsight = new MonthlyInsight();
		
		final Insights defaultInsight = new Insights();
		defaultInsight.setTotalSpend(0);
		defaultMonthlyInsight.setInsights(defaultInsight);
		defaultMonthlyInsight.setMonthNumber(monthNumber);
		defaultMonthlyInsight.setYear(year);
		defaultMonthlyInsight.setDefaultValue(true);
		defaultMonthlyInsight.setMonth(getMonthName(monthNumber));
		
		// The entry is marked as a future month when its year is later than the current year, or
		// when the year matches and the month is later. With the current month 4, month 6 of the
		// same year is future and month 4 is not.
		if(Calendar.getInstance().get(Calendar.YEAR) < year
				|| (Calendar.getInstance().get(Calendar.MONTH)
						+ 1 < monthNumber && Calendar.getInstance().get(Calendar.YEAR) == year))
		{
			defaultMonthlyInsight.setFutureMonth(true);
		}
		
		return defaultMonthlyInsight;
	}
	
	public static void sortTransactionsByDate(final List<OndotTransaction> transactions)
	{
		try
		{
			// Orders the caller's list in place, newest first, through compareTransactionDates.
			final Comparator<OndotTransaction> comp = (left, right) -> compareTransactionDates(left, right);
			Collections.sort(transactions, comp);
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
	}
	
	// get the boundary time of the given month and year
	public static long getMonthBoundaryMillis(final boolean toStartOfMonth, final int month, final int year)
	{
		try
		{
			final Calendar calendar = Calendar.getInstance();
			
			// The month argument is 1-based. For month 3, the start case sets index 2 with day 0,
			// which the lenient calendar resolves to the last day of month 2. The end case sets
			// index 3, day 1, which is the first day of month 4. For month 12 the end case uses
			// index 12, which rolls to month 1 of the following year. The result uses the device's
			// default time zone.
			if(toStartOfMonth)
			{
				// day 0 of the month is the last day of the previous month, at 00:00:01
				calendar.set(year, month - 1, 0, 0, 0, 1);
				calendar.set(Calendar.MILLISECOND, 0);
			}
			else
			{
				// first day of the following month, at 23:59:59.999
				calendar.set(year, month, 1, 23, 59, 59);
				calendar.set(Calendar.MILLISECOND, 999);
			}
			
			return calendar.getTimeInMillis();
		}
		catch(final MySpendUtility.NullPointerException e)
		{
		}
		
		return 0;
		
	}
	
	/**
	 * Maps a merchant type code to its secondary color the same way getCategoryIcon maps names:
	 * hash code first, then equals against a looked-up string. Unlike there, the code is not
	 * upper-cased, so matching is case-sensitive. Null returns color_merchant_other. Unmatched
	 * codes and index 9 both get the secondary other color. The caught exception returns 0.
	 */
	public static int getMerchantSecondaryColor(final Context c, final String typeCode)
	{
		try
		{
			if(typeCode == null)
				return ContextCompat.getColor(c, ColorResources.color_merchant_other);
			
			// match the type code by hash code, then by value
			int typeIndex = -1;
			switch(typeCode.hashCode())
			{
			case -2027535564:
				if(typeCode.equals(StringLookup.lookup(6, "")))
					typeIndex = 8;
				break;
			case -1953474717:
				if(typeCode.equals(StringLookup.lookup(341, "")))
					typeIndex = 9;
				break;
			case -1812368614:
				if(typeCode.equals(StringLookup.lookup(36, "")))
					typeIndex = 7;
				break;
			case -640734534:
				if(typeCode.equals(StringLookup.lookup(39, "")))
					typeIndex = 5;
				break;
			case -474072129:
				if(typeCode.equals(StringLookup.lookup(98, "")))
					typeIndex = 4;
				break;
			case 2169270:
				if(typeCode.equals(StringLookup.lookup(60, "")))
					typeIndex = 2;
				break;
			case 779016779:
				if(typeCode.equals(StringLookup.lookup(3, "")))
					typeIndex = 3;
				break;
			case 1815489098:
				if(typeCode.equals(StringLookup.lookup(75, "")))
					typeIndex = 6;
				break;
			case 1929518858:
				if(typeCode.equals(StringLookup.lookup(-25, "")))
					typeIndex = 1;
				break;
			case 2122966462:
				if(typeCode.equals(StringLookup.lookup(6, "")))
					typeIndex = 0;
				break;
			default:
				break;
			}
			
			int merchantColor;
			switch(typeIndex)
			{
			case 0:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_dept_store);
				break;
			case 1:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_entertainment);
				break;
			case 2:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_gas_station);
				break;
			case 3:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_groceries);
				break;
			case 4:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_house_hold);
				break;
			case 5:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_personal_care);
				break;
			case 6:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_restaurant);
				break;
			case 7:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_travel);
				break;
			case 8:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_age_restricted);
				break;
			case 9:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_other);
				break;
			default:
				merchantColor = ContextCompat.getColor(c, ColorResources.secondary_color_merchant_other);
				break;
				
			}
			
			return merchantColor;
		}
		catch(MySpendUtility.NullPointerException e)
		{
		}
		
		return 0;
		
	}
	
	/**
	 * Primary-color counterpart of getMerchantSecondaryColor, with the same matching and
	 * fallbacks, but the strings compared come from StringDecoder.
	 */
	public static int getMerchantColor(final Context c, final String typeCode)
	{
		try
		{
			if(typeCode == null)
				return ContextCompat.getColor(c, ColorResources.color_merchant_other);
			
			// match the type code by hash code, then by value
			int typeIndex = -1;
			switch(typeCode.hashCode())
			{
			case -2027535564:
				if(typeCode.equals(StringDecoder.decode("", 6)))
					typeIndex = 8;
				break;
			case -1953474717:
				if(typeCode.equals(StringDecoder.decode("", -52)))
					typeIndex = 9;
				break;
			case -1812368614:
				if(typeCode.equals(StringDecoder.decode("", 101)))
					typeIndex = 7;
				break;
			case -640734534:
				if(typeCode.equals(StringDecoder.decode("", 156)))
					typeIndex = 5;
				break;
			case -474072129:
				if(typeCode.equals(StringDecoder.decode("", 20)))
					typeIndex = 4;
				break;
			case 2169270:
				if(typeCode.equals(StringDecoder.decode("", 6)))
					typeIndex = 2;
				break;
			case 779016779:
				if(typeCode.equals(StringDecoder.decode("", 5)))
					typeIndex = 3;
				break;
			case 1815489098:
				if(typeCode.equals(StringDecoder.decode("", 62)))
					typeIndex = 6;
				break;
			case 1929518858:
				if(typeCode.equals(StringDecoder.decode("", 3)))
					typeIndex = 1;
				break;
			case 2122966462:
				if(typeCode.equals(StringDecoder.decode("", 1035)))
					typeIndex = 0;
				break;
			default:
				break;
			}
			
			int merchantColor;
			switch(typeIndex)
			{
			case 0:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_dept_store);
				break;
			case 1:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_entertainment);
				break;
			case 2:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_gas_station);
				break;
			case 3:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_groceries);
				break;
			case 4:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_house_hold);
				break;
			case 5:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_personal_care);
				break;
			case 6:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_restaurant);
				break;
			case 7:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_travel);
				break;
			case 8:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_age_restricted);
				break;
			case 9:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_other);
				break;
			default:
				merchantColor = ContextCompat.getColor(c, ColorResources.color_merchant_other);
				break;
				
			}
			
			return merchantColor;
		}
		catch(MySpendUtility.NullPointerException e)
		{
		}
		
		return 0;
		
	}
	
	/**
	 * Delegates to OnDotAppUtils.
	 */
	public static String formatAccountNumber(final String accountNumber)
	{
		return OnDotAppUtils.formatAccountNumber(accountNumber);
	}
	
	// get last four digits of the card number
	public static String getCardEndingText(final String cardReferenceNumber, final Context context)
	{
		String cardEndingText;
		// Null gives the empty string. A value equal to the decoded string, ignoring case, is
		// returned whole. A four-character value gets the card-ending resource text in front, and
		// a longer one keeps only its last four characters, so "12345678" becomes that text
		// followed by "5678". Without a context the prefix is dropped. Values shorter than four
		// characters come back unchanged.
		if(cardReferenceNumber == null)
			cardEndingText = "";
		else
		{
			try
			{
				if(cardReferenceNumber.equalsIgnoreCase(StringDecoder.decode("", 1083)))
				{
					cardEndingText = cardReferenceNumber;
				}
				else if(cardReferenceNumber.length() == 4) // only the last four digits
				{
					if(context != null)
					{
						cardEndingText = (Integer.parseInt("0") != 0 ? null
								: context.getString(StringResourceIds.si_card_selection_ending_text))
										+ cardReferenceNumber;
					}
					else
						cardEndingText = cardReferenceNumber;
				}
				else if(cardReferenceNumber.length() > 4)
				{
					if(context != null)
					{
						cardEndingText = (Integer.parseInt("0") != 0 ? null
								: context.getString(StringResourceIds.si_card_selection_ending_text))
										+ cardReferenceNumber
												.substring(cardReferenceNumber.length() - 4);
					}
					else
						cardEndingText = cardReferenceNumber
								.substring(cardReferenceNumber.length() - 4);
				}
				else
				{
					// shorter values are returned as they are
					cardEndingText = cardReferenceNumber;
				}
			}
			catch(MySpendUtility.NullPointerException re)
			{
				cardEndingText = null;
			}
			
		}
		return cardEndingText;
	}
	
	// build the transaction count label for the given transactions
	public static String getTransactionCountText(final List<OndotTransaction> transList, final Context context)
	{
		final StringBuilder transactionCountText;
		// Null or empty lists and single-item lists use different looked-up prefixes with the
		// singular word. Larger lists give the size, a space and the plural word, so five
		// transactions give "5 " plus the plural resource. The context must not be null.
		if(transList != null && !transList.isEmpty())
		{
			if(transList.size() == 1)
			{
				transactionCountText = new StringBuilder();
				transactionCountText.append(StringLookup.lookup(5 * 61, ""));
				transactionCountText.append(context.getString(StringResourceIds.transaction));
			}
			else
			{
				transactionCountText = new StringBuilder();
				if(Integer.parseInt("0") == 0)
				{
					transactionCountText.append(transList.size());
					transactionCountText.append(" ");
				}
				transactionCountText.append(context.getString(StringResourceIds.transactions));
			}
		}
		else
		{
			transactionCountText = new StringBuilder();
			transactionCountText.append(StringLookup.lookup(4, ""));
			transactionCountText.append(context.getString(StringResourceIds.transaction));
		}
		
		return transactionCountText.toString();
	}
	
	/**
	 * Returns six zero-spend months starting at the current one. monthNo starts from the
	 * zero-based Calendar.MONTH, so the first increment yields the current month in 1-to-12 form.
	 * With index 9 the months are 10, 11 and 12, then 1, 2 and 3 of the next year after the wrap
	 * at 13. All but the first are marked as future by createMonthlyInsight.
	 */
	public static List<MonthlyInsight> getDefaultMonthlyInsights()
	{
		final List<MonthlyInsight> monthlyInsightsList = new ArrayList<MonthlyInsight>();
		// add default monthly insight
		int monthNo = 0;
		int year = 0;
		if(Integer.parseInt("0") == 0)
		{
			final Calendar cal = Calendar.getInstance();
			monthNo = cal.get(Calendar.MONTH);
			year = Calendar.getInstance().get(Calendar.YEAR);
		}
		final int MONTHS_IN_YEAR = 12;
		for(int i = 1; i <= MONTHS_IN_YEAR / 2; i++)
		{
			MonthlyInsight mi = null;
			// readjust month and year if current month is greater than 12
			monthNo++;
			if(monthNo == 13)
			{
				monthNo = 1;
				year += 1;
				mi = createMonthlyInsight(monthNo, year);
			}
			else if(monthNo > 13)
			{
				// readjust month and year if current month is greater than 12
				monthNo = monthNo - 12;
				mi = createMonthlyInsight(monthNo, year);
			}
			else
				// else create monthly insights
				mi = createMonthlyInsight(monthNo, year);
			
			monthlyInsightsList.add(mi);
		}
		
		return monthlyInsightsList;
	}
	
	// compare merchant types by name ignoring case
	private static int compareMerchantNames(final MerchantTypeInsight m1, final MerchantTypeInsight m2)
	{
		try
		{
			// Ignores case, so "abc" and "ABC" compare equal and keep their relative order under a
			// stable sort.
			return m1.getMerchantName().compareToIgnoreCase(m2.getMerchantName());
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		return 0;
	}
	
	// compare headers by total spend in descending order, then by merchant name
	private static int compareMerchantTypes(final MySpendTransactionHeader header1,
			final MySpendTransactionHeader header2)
	{
		// Spend is ordered descending, with ties broken by merchant name in ascending,
		// case-sensitive order. When spend and name both match the result is 0, which a TreeMap
		// treats as the same key.
		if(header2.getTotalSpend() == header1.getTotalSpend())
		{
			return header1.getMerchantName().compareTo(header2.getMerchantName());
		}
		
		return Double.compare(header2.getTotalSpend(), header1.getTotalSpend());
	}
	
	public static String getMerchantName(final Context context, final String typeCode)
	{
		try
		{
			// Resolves the display name for a type code through OnDotAppUtils with fixed looked-up
			// keys and the app's default group id; the caught exception yields null.
			return OnDotAppUtils.getDisplayValue(context, typeCode, StringLookup.lookup(100, ""),
					StringLookup.lookup(81, ""), context.getString(StringResourceIds.app_default_group_id));
		}
		catch(MySpendUtility.NullPointerException e)
		{
		}
		
		return null;
	}
	
	// compare transactions by date in descending order
	private static int compareTransactionDates(final OndotTransaction o1, final OndotTransaction o2)
	{
		try
		{
			// Newest first, because the second transaction's date is passed first. The dates are
			// compared as floats.
			return (Float.compare(o2.getTransDate(), o1.getTransDate()));
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		
		return 0;
		
	}
	
	// sort headers by transaction count, most recent transaction, then total spend
	public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortHeadersByTransactions(
			final Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader)
	{
		try
		{
			// The comparator reads the original map to find each header's list, and putAll copies
			// every entry into a new TreeMap that iterates in the comparator's order. The input
			// map keeps its own order, though its lists are sorted in place during comparison.
			final Map<MySpendTransactionHeader, List<OndotTransaction>> mappedTransactionsByHeader =
					new TreeMap<MySpendTransactionHeader, List<OndotTransaction>>(
							new TransactionHeaderComparator(transactionsByHeader));
			mappedTransactionsByHeader.putAll(transactionsByHeader);
			
			return mappedTransactionsByHeader;
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		
		return null;
	}
	
	public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortHeadersByName(
			final Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader)
	{
		try
		{
			// Headers that compare equal under compareMerchantTypes, with the same spend and name,
			// collapse into one TreeMap entry: the first key is kept and its value is replaced by
			// the later header's list.
			final Map<MySpendTransactionHeader, List<OndotTransaction>> mappedTransactionsByHeader =
					new TreeMap<MySpendTransactionHeader, List<OndotTransaction>>(
							(m1, m2) -> compareMerchantTypes(m1, m2));
			mappedTransactionsByHeader.putAll(transactionsByHeader);
			
			return mappedTransactionsByHeader;
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		
		return null;
	}
	
	public static Map<MySpendTransactionHeader, List<OndotTransaction>> sortHeadersByNameOrRegion(
			final boolean sortByMerchantName,
			final Map<MySpendTransactionHeader, List<OndotTransaction>> transactionsByHeader)
	{
		try
		{
			// With sortByMerchantName true, keys run by ascending merchant name; otherwise they
			// run by region in descending order, because y is compared with x. Headers with the
			// same name, or the same region, become one entry in the TreeMap.
			final Map<MySpendTransactionHeader, List<OndotTransaction>> mappedTransactionsByHeader =
					new TreeMap<MySpendTransactionHeader, List<OndotTransaction>>(
							(x, y) -> compareHeadersByNameOrRegion(sortByMerchantName, x, y));
			mappedTransactionsByHeader.putAll(transactionsByHeader);
			
			return mappedTransactionsByHeader;
		}
		catch(MySpendUtility.NullPointerException re)
		{
		}
		
		return null;
	}
	
	private static int compareHeadersByNameOrRegion(final boolean sortByMerchantName,
			final MySpendTransactionHeader x, final MySpendTransactionHeader y)
	{
		try
		{
			if(sortByMerchantName)
				return x.getMerchantName().compareTo(y.getMerchantName());
			else
				return y.getRegion().compareTo(x.getRegion());
		}
		catch(MySpendUtility.NullPointerException re)
		{
			return 0;
		}
	}
	
	/**
	 * Drops default entries only from the front of the list, stopping at the first real one.
	 * [default, default, real, default] becomes [real, default], which padMonthlyInsights then
	 * extends to six entries with months after the current one.
	 */
	private static void removeDefaultInsights(final List<MonthlyInsight> monthlyInsight)
	{
		for(final Iterator<MonthlyInsight> iterator = monthlyInsight.iterator(); iterator.hasNext();)
			if(iterator.next().isDefaultValue())
				iterator.remove();
			else
				break;
		
		padMonthlyInsights(monthlyInsight);
	}
	
	// update monthly insights with merchant type default color and names
	private static void applyMerchantColorsAndNames(final Context context, final List<MerchantTypeInsight> merchantTypeInsights)
	{
		MerchantTypeInsight mti;
		// Each element is cast to MerchantTypeInsight and given its primary color, secondary color
		// and display name, all derived from its type code, so a later name sort sees the resolved
		// names.
		for(Object obj: merchantTypeInsights)
		{
			if(Integer.parseInt("0") != 0){
				mti = null;
			}else{
				mti = (MerchantTypeInsight) obj;
				mti.setMerchantColor(getMerchantColor(context, mti.getTypeCode()));
			}
			mti.setMerchantSecondaryColor(getMerchantSecondaryColor(context, mti.getTypeCode()));
			mti.setMerchantName(getMerchantName(context, mti.getTypeCode()));
		}
	}
	
	// get the localized text for the given property, falling back to the property itself
	public static String getLocalizedName(final Context context, final String propertyName)
	{
		// Looks the property up through OnDotAppUtils with decoded keys and the app's default
		// group id. A null or empty result falls back to the property name itself.
		final String localizedString = OnDotAppUtils.lookupLocalizedString(context, StringDecoder.decode("", 9), propertyName,
				StringDecoder.decode("", 6), StringDecoder.decode("", 4),
				context.getString(StringResourceIds.app_default_group_id));
		
		return (!TextUtils.isEmpty(localizedString)) ? localizedString : propertyName;
	}
	
	// trim the given string, empty if it is null
	public static String trimOrEmpty(final String value)
	{
		// Null yields the empty string; otherwise leading and trailing whitespace is removed, so "
		// ab " gives "ab".
		if(value == null)
			return "";
		
		try
		{
			return value.trim();
		}
		catch(MySpendUtility.NullPointerException re)
		{
			return null;
		}
	}
	
	// add transaction insights to map and update default monthly insight with
	// selected card's insight
	private static void addCardInsightsToMap(final int cardReferenceId, final List<PerCardInsight> cardInsights)
	{
		Map<String, MonthlyInsight> lastTwelveMonthsInsight;
		// Performs the same merge as addAggregatedInsightsToMap, applied to the monthly list of
		// the first card whose reference id matches and whose list is not null. Its months replace
		// the matching placeholders and are flagged as real data.
		if(cardInsights != null && !cardInsights.isEmpty())
		{
			for(final PerCardInsight perCardInsight: cardInsights)
			{
				// don't select not applicable cards
				if(perCardInsight.getCardReferenceId() == cardReferenceId && perCardInsight.getMonthlyInsights() != null)
				{
					final List<MonthlyInsight> monthlyInsightsList = perCardInsight.getMonthlyInsights();
					for(final MonthlyInsight monthlyInsight: monthlyInsightsList)
					{
						if(monthlyInsight != null && monthlyInsight.getInsights() != null)
						{
							monthlyInsight.setDefaultValue(false);
							lastTwelveMonthsInsight = SpendInsightsDataController.getLastTwelveMonthsInsights();
							final StringBuilder key = new StringBuilder();
							key.append(monthlyInsight.getMonthNumber());
							key.append("");
							key.append(monthlyInsight.getYear());
							if(lastTwelveMonthsInsight.containsKey(key.toString()))
							{
								final Map<String, MonthlyInsight> lastTwelveMonthsInsight1 =
										SpendInsightsDataController.getLastTwelveMonthsInsights();
								final StringBuilder key1 = new StringBuilder();
								key1.append(monthlyInsight.getMonthNumber());
								key1.append("");
								key1.append(monthlyInsight.getYear());
								lastTwelveMonthsInsight1.put(key1.toString(), monthlyInsight);
							}
						}
					}
					// only the first matching card is used
					break;
				}
			}
		}
	}
	
	public static String getMerchantLabel(final Context context, final String mccGroupCd,
			final String separatorSpace)
	{
		// Empty codes, and codes equal to any of the decoded strings ignoring case, produce the
		// empty string. Other codes are resolved through OnDotAppUtils. A null or empty display
		// value also yields the empty string, so callers never receive null.
		if(TextUtils.isEmpty(mccGroupCd) || mccGroupCd.equalsIgnoreCase(StringDecoder.decode("", 5))
				|| mccGroupCd.equalsIgnoreCase(StringDecoder.decode("", 5))
				|| mccGroupCd.equalsIgnoreCase(StringDecoder.decode("", 141))
				|| mccGroupCd.equalsIgnoreCase(StringDecoder.decode("", 15))
				|| mccGroupCd.equalsIgnoreCase(StringDecoder.decode("", 6)))
			return "";
		
		final String merchantGroup = OnDotAppUtils.getDisplayValue(context, mccGroupCd, StringDecoder.decode("", 105),
				StringDecoder.decode("", 825), separatorSpace);
		return TextUtils.isEmpty(merchantGroup) ? "" : merchantGroup;
	}
	
	public static void setAmountTextColor(final TextView amountTextView, final double amount,
			final int defaultColorId)
	{
		try
		{
			// Zero counts as non-negative and gets the caller's color resource, resolved through
			// the application context rather than the view's. Negative amounts have their text set
			// again and take transaction_detail_positive_amount_color.
			if(amount >= 0)
				amountTextView.setTextColor(
						MCSApplicationInstance.getAppContext().getColor(defaultColorId));
			else
				// amount is negative
			{
				final String redAmount = "" + amountTextView.getText().toString().replace("", "");
				amountTextView.setText(redAmount);
				amountTextView.setTextColor(MCSApplicationInstance.getAppContext()
						.getColor(ColorResources.transaction_detail_positive_amount_color));
			}
		}
		catch(final MySpendUtility.NullPointerException e)
		{
		}
	}
	
	// build the insights map for the last twelve months, most recent first
	public static Map<String, MonthlyInsight> getLastTwelveMonths()
	{
		// LinkedHashMap keeps insertion order, which here is most recent first. populateGraphData
		// depends on that order when it reverses the values.
		final LinkedHashMap<String, MonthlyInsight> lastTwelveMonthInsights = new LinkedHashMap<String, MonthlyInsight>();
		
		// get month from the current date
		final Calendar cal = Calendar.getInstance();
		int monthRef = cal.get(Calendar.MONTH) + 1;
		int yearRef = 0;
		if(Integer.parseInt("0") == 0)
			yearRef = Calendar.getInstance().get(Calendar.YEAR);
		
		final int SIZE_OF_LAST_TWELVE_MONTHS = 12;
		// With the current month 4 of year Y, this loop adds months 4, 3, 2 and 1 of Y. The map
		// then holds four entries, the year drops to Y minus one, and the second loop adds months
		// 12 down to 5 of that year, for twelve entries in all. In month 12 the first loop fills
		// all twelve and the second loop does not run.
		for(int i = monthRef; i <= SIZE_OF_LAST_TWELVE_MONTHS && i >= 1; i--)
		{
			lastTwelveMonthInsights.put("" + i + yearRef,
					createMonthlyInsight(i, yearRef));
		}
		
		final int LAST_TWELVE_INSIGHT_MAP_SIZE = lastTwelveMonthInsights.size();
		
		if(LAST_TWELVE_INSIGHT_MAP_SIZE > 0)
			yearRef -= 1;
		
		for(int i = SIZE_OF_LAST_TWELVE_MONTHS; i > LAST_TWELVE_INSIGHT_MAP_SIZE; i--)
		{
			lastTwelveMonthInsights.put("" + i + yearRef,
					createMonthlyInsight(i, yearRef));
		}
		
		return lastTwelveMonthInsights;
	}
	
	/**
	 * Resolves colors and names first, then sorts by name and then by spend. Because the second
	 * sort is stable, the result is ordered by spend descending, with equal spends in name order.
	 * The monthly insight's own list is reordered too. The returned list is a separate list
	 * holding the same elements, and it is empty when there is nothing to show.
	 */
	public static List<MerchantTypeInsight> getSortedMerchantInsights(final Context context, final MonthlyInsight monthlyInsight)
	{
		final List<MerchantTypeInsight> merchantInsights = new ArrayList<MerchantTypeInsight>();
		
		if(monthlyInsight != null && monthlyInsight.getMerchantTypeInsights() != null)
		{
			applyMerchantColorsAndNames(context, monthlyInsight.getMerchantTypeInsights());
			sortMerchantsByName(monthlyInsight.getMerchantTypeInsights());
			sortMerchantsByTotalSpend(monthlyInsight.getMerchantTypeInsights());
			
			if(monthlyInsight.getMerchantTypeInsights() != null)
				merchantInsights.addAll(monthlyInsight.getMerchantTypeInsights());
		}
		
		return merchantInsights;
	}
	
	/**
	 * On API 30 and later the width comes from the current window bounds minus the left and right
	 * system-bar insets, counted even when the bars are hidden. Earlier versions read widthPixels
	 * of the default display.
	 */
	public static int getScreenWidth(final Activity activity)
	{
		int width;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			final WindowMetrics windowMetrics =
					activity.getWindowManager().getCurrentWindowMetrics();
			final Insets insets = windowMetrics.getWindowInsets()
					.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
			width = windowMetrics.getBounds().width() - insets.left - insets.right;
		}
		else
		{
			final DisplayMetrics displayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			width = displayMetrics.widthPixels;
		}
		return width;
		
	}
	
	/**
	 * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
	 * results to the nearest pixel: 10 dp at density 2.625 gives 26.25, then 26.75, then 26.
	 */
	public static int dpToPx(final Context context, final int dp)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
