/*
 * Shows the tips passed in the intent as a serializable ArrayList. It first sets the title bar.
 * Each Tip element then adds a title line, when its title is non-empty, followed by its text line,
 * and the finished layout replaces the screen's content. A missing extra, an extra that is not a
 * list, or elements that are not Tips add nothing, so the screen can end up showing only its
 * title.
 */
package com.beltera.mcs.views;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.Tip;

import java.util.ArrayList;

/**
 * The tips a screen hands over (BaseDrawerActivity.openTellMeMore): each tip's title, when it has
 * one, and its text.
 */
public class TellMeMore extends BaseDrawerActivity {

    LinearLayout tipsLayout;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        setupTitleBar(true, false, false, getString(StringResourceIds.menu_tell_me_more));
        tipsLayout = new LinearLayout(this);
        tipsLayout.setOrientation(LinearLayout.VERTICAL);
        Object extra = getIntent().getSerializableExtra(StringCipher.decode("", 5));
        if (extra instanceof ArrayList) {
            for (Object item : (ArrayList<?>) extra) {
                if (item instanceof Tip) {
                    addTip((Tip) item);
                }
            }
        }
        replaceContent(tipsLayout);
    }

    private void addTip(Tip tip) {
        // A tip with a null or empty title shows only its text line.
        if (!TextUtils.isEmpty(tip.getTitle())) {
            TextView titleView = new TextView(this);
            titleView.setText(tip.getTitle());
            tipsLayout.addView(titleView);
        }
        TextView textView = new TextView(this);
        textView.setText(tip.getText());
        tipsLayout.addView(textView);
    }
}
