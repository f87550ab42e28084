/*
 * Static helpers that move the user between card-issuance screens and out of the journey.
 * startJourney maps a JourneyType to an activity class through getActivityClass, then passes on
 * the resume flag and the available modes. startUserAcceptance and startInstantIssuance pick a
 * single-card or dual-card screen from the issuance policy and pass a screen title. After starting
 * the next screen, each of these hands the current activity to finishUnlessResuming, which uses an
 * intent extra to decide whether to close it. exitJourney and navigateByUserType set the
 * journey-exited flag on the DcsManager singleton before they finish the screen or go to the
 * landing page.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.journey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.JourneyType;
import com.beltera.mcs.dcs.cardissuance.views.activity.cardselection.CardSelectionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.completion.JourneyCompletionActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform.DynamicFormActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.IssuanceProcessingActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard.InstantIssuanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard.InstantIssuanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning.DcsPushProvisioningActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu.ResumeMenuActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.signature.SignatureActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions.TermsAndConditionsActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard.UserAcceptanceDualCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard.UserAcceptanceSingleCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.useridentification.UserIdentificationActivity;
import com.beltera.mcs.dcs.cardissuance.views.constants.DcsUiConstants$CARD_ISSUANCE_POLICY;
import com.beltera.mcs.views.LandingPageActivity;

import java.util.ArrayList;
import java.util.List;

public class JourneyNavigator {

    public static void startJourney(Context context, Activity currentActivity, JourneyType typeNext, List<Integer> availableModes, boolean isResumeFlow) {
        if (typeNext != null) {
            Class<?> nextActivityClass = null;
            nextActivityClass = getActivityClass(typeNext);
            // getActivityClass returns null for journey types outside its switch. Such types start
            // nothing and leave the current activity open.
            if (nextActivityClass != null) {
                final Intent intent = new Intent(context, nextActivityClass);
                // The flag is the inverse of isResumeFlow: true for a fresh journey, false when
                // resuming.
                intent.putExtra(StringLookup.decode(0x0033, ""), !isResumeFlow);
                intent.putExtra(StringLookup.decode(0x01FB, ""), (ArrayList<Integer>) availableModes);
                context.startActivity(intent);
                // Called after startActivity, so the current screen is considered for closing only
                // once the next one has been requested.
                finishUnlessResuming(currentActivity);
            }
        }
    }

    public static void startUserAcceptance(Activity currentActivity, DcsUiConstants$CARD_ISSUANCE_POLICY cardIssuancePolicy) {
        // The title is the dual-card string only for DUAL_CARD. Any other policy, null included,
        // gets the single-card title.
        String actTitle = currentActivity.getString((cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD) ?
                StringResourceIds.dcs_instant_issuance_screen_title_dual : StringResourceIds.dcs_instant_issuance_screen_title_single);
        Intent activityIntent = null;
        // Only SINGLE_CARD and DUAL_CARD create an intent. Any other policy leaves activityIntent
        // null, and the method returns without navigating or finishing.
        if (cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.SINGLE_CARD) {
            activityIntent = new Intent(currentActivity, UserAcceptanceSingleCardActivity.class);
        } else if (cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD) {
            activityIntent = new Intent(currentActivity, UserAcceptanceDualCardActivity.class);
        }
        if (activityIntent != null) {
            activityIntent.putExtra(StringLookup.decode(0x0021, ""), actTitle);
            currentActivity.startActivity(activityIntent);
            finishUnlessResuming(currentActivity);
        }
    }

    public static void startInstantIssuance(Activity currentActivity, DcsUiConstants$CARD_ISSUANCE_POLICY cardIssuancePolicy) {
        // Follows the same policy and title rules as startUserAcceptance but opens the
        // instant-issuance screens. For example, SINGLE_CARD opens
        // InstantIssuanceSingleCardActivity with the single-card title.
        String actTitle = currentActivity.getString((cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD) ?
                StringResourceIds.dcs_instant_issuance_screen_title_dual : StringResourceIds.dcs_instant_issuance_screen_title_single);
        Intent activityIntent = null;
        if (cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.SINGLE_CARD) {
            activityIntent = new Intent(currentActivity, InstantIssuanceSingleCardActivity.class);
        } else if (cardIssuancePolicy == DcsUiConstants$CARD_ISSUANCE_POLICY.DUAL_CARD) {
            activityIntent = new Intent(currentActivity, InstantIssuanceDualCardActivity.class);
        }
        if (activityIntent != null) {
            activityIntent.putExtra(StringDecoder.decode("", 0xFFFFFFF7), actTitle);
            currentActivity.startActivity(activityIntent);
            finishUnlessResuming(currentActivity);
        }
    }

    public static void exitJourney(Activity currentActivity) {
        // Marks the journey as exited, then decides through finishUnlessResuming whether the
        // current screen closes.
        resetAndExit(currentActivity);
    }

    public static void navigateToLandingPage(Context context, Activity currentActivity) {
        try {
            Intent intent = new Intent(context, LandingPageActivity.class);
            // NEW_TASK combined with CLEAR_TASK clears the existing task, so the landing page
            // becomes its root and back cannot return into the journey.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringLookup.decode(0x07DD, ""), true);
            context.startActivity(intent);
            // The current activity is still finished explicitly after the task-clearing start.
            finishActivity(currentActivity);
        } catch (JourneyScreenNavigator$IOException e) {
        }
    }

    public static void navigateByUserType(Context context, Activity currentActivity, DcsManager.USER_TYPE userType) {
        // The exited flag is set for every user type, including one that matches neither branch
        // and so causes no navigation.
        DcsManager.getInstance().setJourneyExited(true);
        if (userType == DcsManager.USER_TYPE.APP_USER) {
            navigateToLandingPage(context, currentActivity);
        } else if (userType == DcsManager.USER_TYPE.EXTERNAL_USER) {
            // External users get no landing page. Only the current screen is closed, and a null
            // activity is skipped.
            closeActivity(currentActivity);
        }
    }

    private static void resetAndExit(Activity currentActivity) {
        try {
            DcsManager.getInstance().setJourneyExited(true);
            // Unlike navigateByUserType, this path can leave the current screen open when its
            // intent asks it to stay.
            finishUnlessResuming(currentActivity);
        } catch (JourneyScreenNavigator$IOException e) {
        }
    }

    public static Class<?> getActivityClass(JourneyType journeyType) {
        Class<?> nextActivityType = null;
        try {
            // There is no default branch. Unlisted types leave the result null, which startJourney
            // treats as no screen to open.
            switch (journeyType) {
                case USER_IDENTIFICATION: {
                    nextActivityType = UserIdentificationActivity.class;
                    break;
                }
                case CARD_SELECTION: {
                    nextActivityType = CardSelectionActivity.class;
                    break;
                }
                case DYNAMIC_FORM: {
                    nextActivityType = DynamicFormActivity.class;
                    break;
                }
                case TERMS_AND_CONDITIONS: {
                    nextActivityType = TermsAndConditionsActivity.class;
                    break;
                }
                case SIGNATURE: {
                    nextActivityType = SignatureActivity.class;
                    break;
                }
                case PUSH_PROVISIONING: {
                    nextActivityType = DcsPushProvisioningActivity.class;
                    break;
                }
                case ISSUANCE_PROCESSING: {
                    nextActivityType = IssuanceProcessingActivity.class;
                    break;
                }
                case JOURNEY_COMPLETION: {
                    nextActivityType = JourneyCompletionActivity.class;
                    break;
                }
            }

        } catch (JourneyScreenNavigator$IOException e) {
        }
        return nextActivityType;
    }

    // Finishes the activity unless its intent flags it to stay, except for the resume menu and user identification screens
    public static void finishUnlessResuming(Activity currentActivity) {
        // Defaults to finishing when the activity or its intent is null, and also when the extra
        // is absent, because getBooleanExtra then returns false.
        boolean shouldFinish = true;

        if (currentActivity != null && currentActivity.getIntent() != null) {
            shouldFinish = !currentActivity.getIntent().getBooleanExtra(StringLookup.decode(0x005F, ""), false);
        }

        // These two screen types close even when the extra asks them to stay. For example, a
        // ResumeMenuActivity whose intent carries true is still finished, while another activity
        // with true stays open.
        if (shouldFinish || currentActivity instanceof ResumeMenuActivity || currentActivity instanceof UserIdentificationActivity) {
            finishActivity(currentActivity);
        }

    }

    public static void closeActivity(Activity currentActivity) {
        if (currentActivity != null) {
            finishActivity(currentActivity);
        }
    }

    public static void finishActivity(Activity activityToFinish) {
        // Shared null-tolerant finish, so the helpers above may pass a null activity without
        // failing.
        if (activityToFinish != null) activityToFinish.finish();
    }

}
