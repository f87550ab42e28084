package com.beltera.mcs.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.userjourney.CompanionAppDialogActivity;
import com.beltera.mcs.views.userjourney.JourneyStep;

import f.h.j.b;

import g.a.a.a.d.a;
import java.util.HashMap;

public class LandingPageActivity extends BaseDrawerActivity  implements ViewSwitcher.ViewFactory, View.OnClickListener,a.a_2 {
    int clickCount = 0;
    boolean autoLoginEnabled;
    boolean eulaFlag = false;
    private JourneyStep userJourneyManager;
    private Button getStartedButton;
    private LinearLayout bottomBar;



    /**
     * Opens CompanionAppDialogActivity through the drawer helper; the else branch below is the one
     * that runs, since the parsed value is zero.
     */
    private void showCompanionAppDialog(){
        Intent i = new Intent(getApplicationContext(), CompanionAppDialogActivity.class);
        int parseInt = Integer.parseInt("0");
        ActivityResultHelper resultHelper = null;
        int step;

        if (parseInt != 0) {
            step = 9;
            i = null;
        } else {
            // If a CompanionAppDialogActivity is already in the task, it is brought to the front
            // instead of a second one being stacked on top.
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            step = 5;
        }
        (step != 0 ? this.getDrawerHelper() : resultHelper).launch(i, 0, this);
    }

    /**
     * Hides the bottom bar, fills it from getBottomBarItems() with menu_text_gray text, then
     * colors it with app_landingpage_bottomBar_color passed through b.d before setupViews().
     */
    private void updateBottomBar(View selectedButton) {
        try {
            String colorFlag = "0";
            int parseInt = Integer.parseInt("0");
            String fallbackFlag = "20";
            HashMap<Integer, BottomBarItem> items = null;
            boolean flag = false;
            int step;
            String s;
            LinearLayout bottomBar;
            if (parseInt != 0) {
                step = 4;
                s = "0";
                bottomBar = null;
            } else {
                // Every call to this method clears autoLoginEnabled as a side effect.
                autoLoginEnabled = false;
                bottomBar = this.bottomBar;
                s = "20";
                step = 5;
            }
            BaseDrawerActivity activity;
            if (step != 0) {
                // The bar is set to GONE before it is set up, so it stays hidden until something
                // makes it visible again.
                bottomBar.setVisibility(View.GONE);
                activity = this;
                s = "0";
                step = 0;
            } else {
                step += 12;
                activity = null;
            }
            int parsed = Integer.parseInt(s);
            int fallbackColor = 1;
            if (parsed != 0) {
                step += 6;
                fallbackFlag = s;
                flag = true;
            } else {
                items = getBottomBarItems();
                step += 15;
            }
            if (step != 0) {
                activity.setupBottomBar(flag, items, StyleResources.menu_text_gray);
                activity = this;
            } else {
                colorFlag = fallbackFlag;
            }
            activity.setBottomNavbarDrawableColor(Integer.parseInt(colorFlag) == 0 ? b.d(this, ColorResources.app_landingpage_bottomBar_color) : fallbackColor);
            setupViews();
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }

    /**
     * Creates the JourneyStep lazily and returns the same one for the life of this activity.
     */
    private JourneyStep getCompanionAppDialog(){
        if(userJourneyManager == null){
            userJourneyManager = new JourneyStep(this);
        }
        return userJourneyManager;
    }

    // Fades the view in after a short delay, unless it is already visible.
    private void fadeIn(final View view) {
        if (view.getVisibility() == 0) {
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringLookup.decode(-24, ")%:#-"),
                new float[]{0.0f, 1.0f});
        String s = "0";
        int i;
        String s2;
        if (Integer.parseInt("0") != 0) {
            i = 14;
            alpha = null;
            s2 = "0";
        } else {
            alpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view is made visible only when the animation starts, so it stays hidden
                    // until then.
                    if (view.getVisibility() != 0) {
                        view.setVisibility(0);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            i = 6;
            s2 = "8";
        }
        // With the values set above, the fade waits 400 ms and then runs for 800 ms, about 1.2 s
        // in total.
        if (i != 0) {
            alpha.setStartDelay(400L);
        } else {
            s = s2;
        }
        if (Integer.parseInt(s) == 0) {
            alpha.setDuration(800L);
        }
        alpha.start();
    }
}
