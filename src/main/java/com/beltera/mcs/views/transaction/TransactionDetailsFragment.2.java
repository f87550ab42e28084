package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.cardonfile.COFMerchantDetailsActivity;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.views.transaction.controller.MapController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fragment to display the details of a single transaction.
 */
public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener, View.OnClickListener, DetailsCallbacks.ControllerCallback, MapController.MapActionListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener {
    private TextView transaction_amount;
    private LinearLayout cofSectionContainer;
    private TextView merchantName;
    private TextView terminalName;
    private View cofSection;
    private ImageView cofIcon;
    private TextView tvMoreDetails;
    private ShimmerFrameLayout amountShimmer;
    private OndotTransaction transaction;
    private EnrichmentData enrichmentData;
    private LinearLayout detailsContainer;
    private String currencyCode;
    private Activity hostActivity;
    private LinearLayout contentRoot;
    private boolean expanded = false;
    private boolean isAttached = false;
    private int retryCount = 0;
    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    private AppLogger logger;

    private void openCofMerchantDetails() {
        CofStatus status = transaction.getCofStatus();
        int counter = 0;
        String numberText = "0";
        if (status != null) {
            Intent intent = new Intent(getContext(), COFMerchantDetailsActivity.class);
            String ctupref = TextUtils.isEmpty(transaction.getCardReferenceId()) ? "" : transaction.getCardReferenceId();
            String cofType = TextUtils.isEmpty(status.getCofType()) ? "" : status.getCofType();
            intent.putExtra(StringDecoder.decode("", 138), ctupref);
            int state;
            String pending;
            if (Integer.parseInt("0") != 0) {
                state = 9;
                pending = "0";
            } else {
                intent.putExtra(StringDecoder.decode("", 124), status.isNeedCofFeedback());
                pending = "0";
                state = 15;
            }
            if (state != 0) {
                intent.putExtra(StringDecoder.decode("", 41), status.getMerchantClassId());
            } else {
                counter = state + 12;
                numberText = pending;
            }
            if (Integer.parseInt(numberText) != 0) {
                counter += 6;
            } else {
                intent.putExtra(StringDecoder.decode("", 105), cofType);
                counter += 10;
            }
            if (counter != 0) {
                intent.putExtra(StringDecoder.decode("", 27), status.getMerchantClass());
            }
            if (transaction.getEnrichmentData() != null && transaction.getEnrichmentData().getMerchant() != null) {
                if (transaction.getEnrichmentData().getMerchant().getLogoURL() != null) {
                    intent.putExtra(StringDecoder.decode("", 1911), transaction.getEnrichmentData().getMerchant().getLogoURL());
                }
                if (transaction.getEnrichmentData().getMerchant().getName() != null) {
                    intent.putExtra(StringDecoder.decode("", 2013),
                            transaction.getEnrichmentData().getMerchant().getName());
                }
            }
            startActivity(intent);
        } else {
            AppLogger logger = this.logger;
            int parseInt = Integer.parseInt("0");
            String message = null;
            int state;
            int base;
            int offset;
            String tag;
            String pending;
            if (parseInt != 0) {
                state = 4;
                base = 0;
                offset = 1;
                tag = null;
                pending = "0";
            } else {
                tag = "";
                pending = "0";
                state = 11;
                offset = 5;
                base = 52;
            }
            if (state != 0) {
                tag = StringDecoder.decode(tag, base - offset);
            } else {
                numberText = pending;
            }
            int dividend;
            if (Integer.parseInt(numberText) != 0) {
                dividend = 256;
            } else {
                dividend = 689;
                counter = 103;
                message = "";
            }
            logger.d(tag, StringDecoder.decode(message, dividend / counter));
        }
    }

    private void dialMerchantPhone() {
        try {
            if (this.enrichmentData != null && this.enrichmentData.getMerchant() != null && this.enrichmentData.getMerchant().getPhone() != null) {
                EnrichmentData data = this.enrichmentData;
                String storeContact;
                if (Integer.parseInt("0") != 0) {
                    storeContact = null;
                } else {
                    storeContact = data.getMerchant().getPhone().trim();
                }
                if (storeContact.length() > 0) {
                    // Keep only the part before the separator, if any
                    String number = storeContact.contains(StringLookup.decode(6, "")) ? storeContact.substring(0, storeContact.indexOf(StringLookup.decode(8, ""))) : storeContact;
                    Intent callIntent = new Intent(StringLookup.decode(-71, ""),
                            Uri.parse(StringLookup.decode(-27, "") + number));
                    OnDotAppUtils.launchIntent(getContext(), callIntent);
                }
            }
        } catch (NullPointerException e) {
            // Ignored
        }
    }

    // Fills the details container with one row per entry; the first row is styled as a heading.
    private void showMoreDetails() {
        boolean expanded = this.expanded;
        int state = 4;
        String pending = "0";
        int textRes = 1;
        int counter = 0;
        String numberText = "0";
        if (expanded) {
            LinearLayout container = this.detailsContainer;
            TransactionDetailsFragment fragmentRef;
            if (Integer.parseInt("0") != 0) {
                pending = "0";
                fragmentRef = null;
            } else {
                container.setVisibility(View.VISIBLE);
                state = 2;
                fragmentRef = this;
            }
            TextView label;
            Fragment owner;
            if (state != 0) {
                label = fragmentRef.tvMoreDetails;
                textRes = R.string.app_text_less;
                owner = this;
            } else {
                numberText = pending;
                label = null;
                owner = null;
            }
            TransactionDetailsFragment target;
            if (Integer.parseInt(numberText) != 0) {
                target = null;
            } else {
                label.setText(owner.getString(textRes));
                target = this;
            }
            target.tvMoreDetails.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        clearMoreDetails();
        LinkedHashMap<String, String> rows = detailRows;
        if (rows != null && !rows.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = detailRows.entrySet().iterator();
            int pastFirstRow = 0;
            while (true) {
                boolean hasNext = iterator.hasNext();
                int headingState = 5;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int rowState;
                TransactionDetailsFragment fragmentRef;
                Map.Entry entry;
                String rowText;
                if (Integer.parseInt("0") != 0) {
                    rowText = "0";
                    rowState = 8;
                    fragmentRef = null;
                    entry = null;
                } else {
                    entry = (Map.Entry) next;
                    rowState = 7;
                    fragmentRef = this;
                    rowText = "0";
                }
                LayoutInflater inflater;
                int itemLayout;
                if (rowState != 0) {
                    inflater = LayoutInflater.from(fragmentRef.hostActivity);
                    itemLayout = R.layout.item_more_details;
                    rowText = "0";
                    rowState = 0;
                } else {
                    rowState += 15;
                    inflater = null;
                    itemLayout = 1;
                }
                LinearLayout parent;
                if (Integer.parseInt(rowText) != 0) {
                    rowState += 7;
                    parent = null;
                } else {
                    parent = this.contentRoot;
                    rowState += 10;
                    rowText = "0";
                }
                View row;
                Object key;
                if (rowState != 0) {
                    row = inflater.inflate(itemLayout, parent, false);
                    key = entry.getKey();
                    rowText = "0";
                } else {
                    row = null;
                    key = null;
                }
                int divisor;
                int dividend;
                String title;
                if (Integer.parseInt(rowText) != 0) {
                    divisor = 0;
                    dividend = 256;
                    title = null;
                } else {
                    title = (String) key;
                    dividend = 584;
                    divisor = 96;
                }
                if (!title.contains(StringLookup.decode(dividend / divisor, ""))) {
                    View titleView = row.findViewById(R.id.tvMoreItemTitle);
                    TextView titleText;
                    Object titleValue;
                    if (Integer.parseInt("0") != 0) {
                        titleText = null;
                        titleValue = null;
                    } else {
                        titleText = (TextView) titleView;
                        titleValue = entry.getKey();
                    }
                    titleText.setText((CharSequence) titleValue);
                    if (pastFirstRow == 0) {
                        View styledView = row.findViewById(R.id.tvMoreItemTitle);
                        String headingText;
                        if (Integer.parseInt("0") != 0) {
                            headingState = 13;
                            headingText = "0";
                        } else {
                            TextViewCompat.setTextAppearance((TextView) styledView, R.style.text_tiny);
                            headingText = "0";
                        }
                        View headingView;
                        if (headingState != 0) {
                            headingView = row.findViewById(R.id.tvMoreItemTitle);
                            headingState = 0;
                            headingText = "0";
                        } else {
                            headingState += 15;
                            headingView = null;
                        }
                        FragmentActivity activity;
                        TextView headingLabel;
                        if (Integer.parseInt(headingText) != 0) {
                            headingState += 10;
                            activity = null;
                            headingLabel = null;
                        } else {
                            headingLabel = (TextView) headingView;
                            activity = getActivity();
                            headingState += 11;
                        }
                        if (headingState != 0) {
                            headingLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_section_heading_text));
                        }
                        ((Guideline) row.findViewById(R.id.guideline6)).setGuidelinePercent(1.0F);
                    }
                    View valueView = row.findViewById(R.id.tvMoreItemValue);
                    TextView valueText;
                    Object value;
                    if (Integer.parseInt("0") != 0) {
                        valueText = null;
                        value = null;
                    } else {
                        valueText = (TextView) valueView;
                        value = entry.getValue();
                    }
                    valueText.setText((CharSequence) value);
                    row.setContentDescription((String) entry.getKey() + StringLookup.decode(-3, "") + (String) entry.getValue());
                } else {
                    // Entry acts as a spacer
                    row = new View(getActivity());
                    row.setLayoutParams(new LinearLayout.LayoutParams(-1, OnDotAppUtils.dpToPx(8, getActivity())));
                }
                this.detailsContainer.addView(row);
                if (pastFirstRow == 0 && detailRows.size() > 1) {
                    int separatorState;
                    LayoutInflater separatorInflater;
                    if (Integer.parseInt("0") != 0) {
                        separatorState = 10;
                        separatorInflater = null;
                    } else {
                        separatorInflater = LayoutInflater.from(hostActivity);
                        separatorState = 6;
                    }
                    int separatorLayout;
                    LinearLayout separatorParent;
                    if (separatorState != 0) {
                        separatorLayout = R.layout.separator_list_views;
                        separatorParent = this.contentRoot;
                    } else {
                        separatorLayout = 1;
                        separatorParent = null;
                    }
                    View separator = separatorInflater.inflate(separatorLayout, separatorParent, false);
                    this.detailsContainer.addView(separator);
                    pastFirstRow = 1;
                }
            }
            int finalState;
            LinearLayout container;
            if (Integer.parseInt("0") != 0) {
                pending = "0";
                finalState = 5;
                container = null;
            } else {
                this.expanded = true;
                container = this.detailsContainer;
                finalState = 6;
            }
            TransactionDetailsFragment fragmentRef;
            if (finalState != 0) {
                container.setVisibility(View.VISIBLE);
                fragmentRef = this;
            } else {
                counter = finalState + 4;
                numberText = pending;
                fragmentRef = null;
            }
            TextView label;
            Fragment owner;
            if (Integer.parseInt(numberText) != 0) {
                counter += 15;
                label = null;
                owner = null;
            } else {
                label = fragmentRef.tvMoreDetails;
                textRes = R.string.app_text_less;
                counter += 11;
                owner = this;
            }
            TransactionDetailsFragment target;
            if (counter != 0) {
                label.setText(owner.getString(textRes));
                target = this;
            } else {
                target = null;
            }
            target.tvMoreDetails.setContentDescription(getString(R.string.app_text_less_desc));
            return;
        }
        int offset;
        String tag;
        int logState;
        if (Integer.parseInt("0") != 0) {
            offset = 0;
            tag = null;
            logState = 6;
        } else {
            tag = TransactionDetailsFragment.class.getSimpleName();
            counter = 50;
            offset = 103;
            logState = 15;
        }
        Log.e(tag, logState != 0 ? StringLookup.decode(counter + offset, "") : null);
    }

    private void emailMerchant() {
        EnrichmentData data = this.enrichmentData;
        if (data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getEmail() != null) {
            EnrichmentData merchantData = this.enrichmentData;
            String numberText = "0";
            int parseInt = Integer.parseInt("0");
            String pending = "0";
            int state;
            String email;
            String current;
            if (parseInt != 0) {
                current = "0";
                state = 12;
                email = null;
            } else {
                email = merchantData.getMerchant().getEmail();
                state = 14;
                current = "0";
            }
            Intent intent;
            int counter;
            if (state != 0) {
                intent = new Intent(StringLookup.decode(5, ""));
                current = "0";
                counter = 0;
            } else {
                counter = state + 5;
                intent = null;
            }
            if (Integer.parseInt(current) != 0) {
                counter += 15;
                intent = null;
                pending = current;
            } else {
                intent.putExtra(StringLookup.decode(4, ""), new String[]{email});
                counter += 12;
            }
            if (counter != 0) {
                intent.putExtra(StringLookup.decode(5, ""), "");
                counter = 0;
            } else {
                counter += 15;
                numberText = pending;
            }
            if (Integer.parseInt(numberText) != 0) {
                counter += 8;
            } else {
                intent.putExtra(StringLookup.decode(6, ""), "");
                counter += 15;
            }
            if (counter != 0) {
                intent.setType(StringLookup.decode(70, ""));
            }
            Intent chooser = Intent.createChooser(intent, null);
            try {
                if (getActivity() instanceof BaseDrawerActivity) {
                    ((BaseDrawerActivity) getActivity()).getActivityLauncher().startForResult(chooser, 0, (BaseDrawerActivity) getActivity());
                } else {
                    startActivityForResult(chooser, 0);
                }
            } catch (ActivityNotFoundException e) {
                OnDotAppUtils.showMessage(getString(R.string.no_email_setup), getContext(), false);
            }
        }
    }

    private void showTransactionAmount() {
        FragmentActivity activity = getActivity();
        int state;
        TextView amountView;
        TransactionDetailsFragment fragmentRef;
        if (Integer.parseInt("0") != 0) {
            state = 7;
            amountView = null;
            fragmentRef = null;
        } else {
            amountView = transaction_amount;
            fragmentRef = this;
            state = 13;
        }
        String amount;
        TransactionDetailsFragment owner;
        if (state != 0) {
            amount = fragmentRef.transaction.gettransAmount();
            owner = this;
        } else {
            amount = null;
            owner = null;
        }
        AmountViewHelper.setAmount(activity, amountView, amount, owner.currencyCode);
        if (amountShimmer.c()) {
            amountShimmer.d(null);
        }
    }

    private void openMerchantWebsite() {
        EnrichmentData data = this.enrichmentData;
        if (data != null && data.getMerchant() != null && this.enrichmentData.getMerchant().getUrl() != null) {
            String fallbackTag = null;
            try {
                int prefixState = 4;
                Intent intent = new Intent(StringLookup.decode(4, ""));
                int state;
                EnrichmentData merchantData;
                if (Integer.parseInt("0") != 0) {
                    state = 15;
                    intent = null;
                    merchantData = null;
                } else {
                    merchantData = this.enrichmentData;
                    state = 7;
                }
                String url;
                if (state != 0) {
                    url = merchantData.getMerchant().getUrl();
                } else {
                    url = null;
                }
                // Prepend the scheme when the URL has none
                if (!url.contains(StringLookup.decode(-102, ""))) {
                    StringBuilder builder = new StringBuilder();
                    int prefixKey;
                    if (Integer.parseInt("0") != 0) {
                        prefixState = 13;
                        prefixKey = 1;
                    } else {
                        prefixKey = 4;
                    }
                    url = builder.append(prefixState != 0 ? StringLookup.decode(prefixKey, "") : null).append(url).toString();
                }
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                int state;
                int base;
                int offset;
                AppLogger appLogger;
                if (Integer.parseInt("0") != 0) {
                    state = 5;
                    base = 0;
                    offset = 0;
                    appLogger = null;
                } else {
                    appLogger = logger;
                    state = 9;
                    offset = 20;
                    base = 52;
                }
                appLogger.d(state != 0 ? StringLookup.decode(base - offset, "") : fallbackTag, e.toString());
            }
        }
    }

    private void toggleMoreDetails() {
        try {
            String numberText = "0";
            if (this.detailsContainer.getVisibility() == View.VISIBLE) {
                LinearLayout container = this.detailsContainer;
                int parseInt = Integer.parseInt("0");
                TransactionDetailsFragment target = null;
                int state;
                String pending;
                TransactionDetailsFragment fragmentRef;
                if (parseInt != 0) {
                    state = 9;
                    pending = "0";
                    fragmentRef = null;
                } else {
                    container.setVisibility(View.GONE);
                    state = 14;
                    pending = "0";
                    fragmentRef = this;
                }
                TextView label;
                int textRes;
                Fragment owner;
                if (state != 0) {
                    label = fragmentRef.tvMoreDetails;
                    textRes = R.string.app_text_more;
                    owner = this;
                } else {
                    label = null;
                    owner = null;
                    textRes = 1;
                    numberText = pending;
                }
                if (Integer.parseInt(numberText) == 0) {
                    label.setText(owner.getString(textRes));
                    target = this;
                }
                target.tvMoreDetails.setContentDescription(getString(R.string.app_text_more_desc));
            } else {
                showMoreDetails();
            }
        } catch (NullPointerException e) {
            // Ignored
        }
    }
}
