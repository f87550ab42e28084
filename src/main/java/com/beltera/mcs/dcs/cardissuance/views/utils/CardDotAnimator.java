/*
 * Fades in a row of dot views one after another and then loops the whole sequence. startFadeIn
 * loads sixteen animations from the same resource, starts the first on dot 0, and gives each
 * animation a listener whose end callback keeps its dot visible, clears it and starts the next
 * dot's animation. The last listener hides every dot and calls startFadeIn again, so the cycle
 * runs until clearAnimations detaches the listeners. The dot list is read at indexes 0 through 15,
 * and startFadeIn must run before clearAnimations because the animation fields stay null until
 * then.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.beltera.mcs.AnimationResources;

import java.util.List;

public class CardDotAnimator{
    /**
     * One Animation per dot, all built from the same resource; each needs its own instance because
     * each carries a listener tied to its own place in the chain (animation k ends and starts
     * animation k+1).
     */
    Animation fadeInAnim0;
    Animation fadeInAnim1;
    Animation fadeInAnim2;
    Animation fadeInAnim3;
    Animation fadeInAnim4;
    Animation fadeInAnim5;
    Animation fadeInAnim6;
    Animation fadeInAnim7;
    Animation fadeInAnim8;
    Animation fadeInAnim9;
    Animation fadeInAnim10;
    Animation fadeInAnim11;
    Animation fadeInAnim12;
    Animation fadeInAnim13;
    Animation fadeInAnim14;
    Animation fadeInAnim15;

    /**
     * List order is the order in which dots light up: index 0 first, index 15 last.
     */
    List<View> dots;
    /**
     * Used only to load the animation resource in startFadeIn.
     */
    Context context;

    /**
     * Only stores the references; nothing is loaded or started until startFadeIn is called.
     */
    public CardDotAnimator(List<View> dots, Context context) {
        this.dots = dots;
        this.context = context;
    }

    public void startFadeIn(){
        // Each call, including each loop restart from the last listener, replaces all sixteen
        // fields with fresh instances, so clearAnimations always acts on the most recent round.
        fadeInAnim0 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim1 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim2 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim3 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim4 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim5 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim6 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim7 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim8 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim9 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim10 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim11 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim12 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim13 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim14 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        fadeInAnim15 = AnimationUtils.loadAnimation(context, AnimationResources.fade_in_card_dot);
        // Only dot 0 is started directly; every later dot is started by the end callback of the
        // dot before it. The listener is attached just below, in the same call, before any frame
        // of the animation has run.
        dots.get(0).startAnimation(fadeInAnim0);
        fadeInAnim0.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Runs once dot 0's fade finishes and hands over to dot 1, giving the strictly
            // sequential chain 0 → 1 → 2 … → 15.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting VISIBLE keeps the dot shown after clearAnimation removes the finished
                // animation; without it the dot would fall back to whatever visibility it had
                // before, such as INVISIBLE after a loop restart.
                dots.get(0).setVisibility(View.VISIBLE);
                dots.get(0).clearAnimation();
                dots.get(1).startAnimation(fadeInAnim1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Same step as above, one position along: dot 1 ends, stays visible, and starts dot 2.
        fadeInAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(1).setVisibility(View.VISIBLE);
                dots.get(1).clearAnimation();
                dots.get(2).startAnimation(fadeInAnim2);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Each remaining listener repeats the pattern for index k, ending dot k and starting dot
        // k+1, up to dot 14 starting dot 15.
        fadeInAnim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(2).setVisibility(View.VISIBLE);
                dots.get(2).clearAnimation();
                dots.get(3).startAnimation(fadeInAnim3);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Dot 3 ends and starts dot 4.
        fadeInAnim3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(3).setVisibility(View.VISIBLE);
                dots.get(3).clearAnimation();
                dots.get(4).startAnimation(fadeInAnim4);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Dot 4 ends and starts dot 5.
        fadeInAnim4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(4).setVisibility(View.VISIBLE);
                dots.get(4).clearAnimation();
                dots.get(5).startAnimation(fadeInAnim5);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Dot 5 ends and starts dot 6.
        fadeInAnim5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(5).setVisibility(View.VISIBLE);
                dots.get(5).clearAnimation();
                dots.get(6).startAnimation(fadeInAnim6);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 6 ends and starts dot 7.
        fadeInAnim6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(6).setVisibility(View.VISIBLE);
                dots.get(6).clearAnimation();
                dots.get(7).startAnimation(fadeInAnim7);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 7 ends and starts dot 8.
        fadeInAnim7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(7).setVisibility(View.VISIBLE);
                dots.get(7).clearAnimation();
                dots.get(8).startAnimation(fadeInAnim8);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 8 ends and starts dot 9.
        fadeInAnim8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(8).setVisibility(View.VISIBLE);
                dots.get(8).clearAnimation();
                dots.get(9).startAnimation(fadeInAnim9);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 9 ends and starts dot 10.
        fadeInAnim9.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(9).setVisibility(View.VISIBLE);
                dots.get(9).clearAnimation();
                dots.get(10).startAnimation(fadeInAnim10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 10 ends and starts dot 11.
        fadeInAnim10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(10).setVisibility(View.VISIBLE);
                dots.get(10).clearAnimation();
                dots.get(11).startAnimation(fadeInAnim11);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 11 ends and starts dot 12.
        fadeInAnim11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(11).setVisibility(View.VISIBLE);
                dots.get(11).clearAnimation();
                dots.get(12).startAnimation(fadeInAnim12);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 12 ends and starts dot 13.
        fadeInAnim12.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(12).setVisibility(View.VISIBLE);
                dots.get(12).clearAnimation();
                dots.get(13).startAnimation(fadeInAnim13);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 13 ends and starts dot 14.
        fadeInAnim13.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(13).setVisibility(View.VISIBLE);
                dots.get(13).clearAnimation();
                dots.get(14).startAnimation(fadeInAnim14);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Dot 14 ends and starts dot 15, the last dot in the chain.
        fadeInAnim14.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dots.get(14).setVisibility(View.VISIBLE);
                dots.get(14).clearAnimation();
                dots.get(15).startAnimation(fadeInAnim15);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // End of the chain: instead of starting a next dot, this listener resets and restarts the
        // sequence.
        fadeInAnim15.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dot 15 is briefly made visible like the others, then hidden again along with
                // every other dot just below.
                dots.get(15).setVisibility(View.VISIBLE);
                dots.get(15).clearAnimation();
                // Hide all dots again and restart the sequence from the first dot
                setDotsVisibility(View.INVISIBLE);
                // startFadeIn returns as soon as dot 0's animation is scheduled, so looping
                // through this callback does not build up nested calls.
                startFadeIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Applies the given visibility to every view in the list, however many there are, not only the
     * sixteen that are animated. Any exception thrown while looping ends the loop and is dropped,
     * so dots before the failing one are changed and the rest keep their old visibility.
     */
    public void setDotsVisibility(int dotsVisibility){
        try{
            for(View dot : dots){
                dot.setVisibility(dotsVisibility);
            }
        }catch(Exception e){
        }
    }

    /**
     * Stops the loop. Listeners are detached first so that no end callback can start the next dot
     * or restart the sequence. Each dot's animation is then cleared. It needs startFadeIn to have
     * run, since the fields are null before that. Visibility is left alone, so dots that had
     * already faded in stay VISIBLE.
     */
    public void clearAnimations(){
        fadeInAnim0.setAnimationListener(null);
        fadeInAnim1.setAnimationListener(null);
        fadeInAnim2.setAnimationListener(null);
        fadeInAnim3.setAnimationListener(null);
        fadeInAnim4.setAnimationListener(null);
        fadeInAnim5.setAnimationListener(null);
        fadeInAnim6.setAnimationListener(null);
        fadeInAnim7.setAnimationListener(null);
        fadeInAnim8.setAnimationListener(null);
        fadeInAnim9.setAnimationListener(null);
        fadeInAnim10.setAnimationListener(null);
        fadeInAnim11.setAnimationListener(null);
        fadeInAnim12.setAnimationListener(null);
        fadeInAnim13.setAnimationListener(null);
        fadeInAnim14.setAnimationListener(null);
        fadeInAnim15.setAnimationListener(null);
        // Clears every view in the list, which stops whichever dot is mid-fade; with the listeners
        // already removed, nothing is chained from it.
        for(View dot : dots){
            dot.clearAnimation();
        }
    }
}
