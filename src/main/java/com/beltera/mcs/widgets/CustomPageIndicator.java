/*
 * Registers itself as the pager's page-change listener and rebuilds all its children from the
 * adapter's count and the current page on each page selection. All three page callbacks are passed
 * on to an optional second listener. The arrow and accessibility flags are read only when refresh
 * runs, and changes in the adapter's count are not watched. After changing either, the caller must
 * call refresh or setViewPager.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a pager, one a page with the current one filled, and arrows to either side when
 * asked. Tapping an arrow turns the page.
 */
public class CustomPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean arrowVisible;
    private boolean itemDisabledForAccessibility;

    public CustomPageIndicator(Context context) {
        super(context);
        init();
    }

    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Unhooks from the old pager first so a replaced pager stops driving this indicator, then
     * redraws at once.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
        refresh();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setArrowVisible(boolean visible) {
        this.arrowVisible = visible;
    }

    /** The dots are left out of the accessibility tree; the pager speaks for itself. */
    public void setIsItemDisableForADA(boolean disabled) {
        this.itemDisabledForAccessibility = disabled;
    }

    /** Redraws the dots for the pager's current page count and page. */
    public void refresh() {
        // Clearing first keeps repeated refreshes from piling up views; with no pager the
        // indicator stays empty.
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int current = viewPager.getCurrentItem();
        // Arrows appear only with two or more pages. For a count of 3 and current page 0, the row
        // is a left arrow (target -1, disabled, invisible), the current dot, two other dots, then
        // a right arrow (target 1, enabled).
        if (arrowVisible && count > 1) {
            addView(arrow("\u2039", current - 1, current > 0));
        }
        for (int i = 0; i < count; i++) {
            TextView dot = new TextView(getContext());
            dot.setText(i == current ? "\u25CF" : "\u25CB");
            if (itemDisabledForAccessibility) {
                dot.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            addView(dot);
        }
        if (arrowVisible && count > 1) {
            addView(arrow("\u203A", current + 1, current < count - 1));
        }
    }

    private TextView arrow(String text, final int target, boolean enabled) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setEnabled(enabled);
        // INVISIBLE rather than GONE keeps the arrow's space, so the dots do not shift at the
        // first or last page. A disabled view also ignores taps, so an out-of-range target such as
        // -1 is never sent.
        arrow.setVisibility(enabled ? VISIBLE : INVISIBLE);
        // The target is fixed when the arrow is built; refresh on page selection rebuilds the
        // arrows with new targets.
        arrow.setOnClickListener(v -> viewPager.setCurrentItem(target, true));
        if (itemDisabledForAccessibility) {
            arrow.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        return arrow;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Redraws before forwarding, so the forwarded listener sees the indicator already on the
        // new page.
        refresh();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
