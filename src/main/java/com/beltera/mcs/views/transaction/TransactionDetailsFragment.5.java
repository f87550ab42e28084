package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltera.mcs.ArrayRes;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableRes;
import com.beltera.mcs.IdRes;
import com.beltera.mcs.LayoutRes;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.EnrichmentData;
import com.beltera.mcs.model.transactionenrichment.MerchantHour;
import com.beltera.mcs.StringRes;
import com.beltera.mcs.TextLookup;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.TransactionDetailActivity;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;
import com.beltera.mcs.widgets.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class TransactionDetailsFragment extends Fragment implements MapController.MapStateListener,
        View.OnClickListener,
        DetailsCallbacks.ControllerCallback,
        MapController.MapActionListener,
        AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener {

    protected MapController mapController;

    CountryResolver formatter = new CountryResolver();

    LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();

    private Activity hostActivity;
    private OndotTransaction transaction;

    private EnrichmentData enrichmentData;
    private NestedScrollView contentScrollView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView addressText;
    private TextView amountText2;
    private TextView channelText;
    private TextView cardNumberText;
    private CircleImageView logoImage, avatarImage;
    ShimmerFrameLayout shimmerLayout;
    private ImageView backImage;
    private LinearLayout actionsPanel;
    private RelativeLayout actionLayout;
    private ShimmerFrameLayout mapShimmerLayout;
    private PopupWindow popupMenu;
    private LinearLayout anchorLayout;

    private ShimmerFrameLayout amountShimmer;
    private String currencyCode;
    private ConstraintLayout headerContainer;
    private AppLogger logger;
    boolean accuracyPending;

    // Toggles the map between its two view types and updates the toggle image.
    private void updateMapView() {

        switch (mapController.getMapViewType()) {
            case MAP:
            if (Integer.parseInt("0") == 0) {
                mapController.setMapViewType(com.beltera.mcs.views.transaction.controller.MapController.MapViewType.STREET_VIEW);
            }
                backImage.setImageResource(DrawableRes.img_holder_map);
                setLoading(false);
                break;
            case STREET_VIEW:
            if (Integer.parseInt("0") == 0) {
                mapController.setMapViewType(com.beltera.mcs.views.transaction.controller.MapController.MapViewType.MAP);
            }
                backImage.setImageResource(DrawableRes.streetview_thumb);
                break;
            default:
                break;
        }
    }

    private void onAvatarClicked(View view) {
        if (hostActivity != null) {
            ((TransactionDetailActivity) hostActivity).onAvatarSelected(logoImage, avatarImage);
        }
    }

    private void populateBalances() {
        if (transaction.getBalance1Attribute() != null || transaction.getBalance2Attribute() != null) {
            boolean added = false;
            if (transaction.getBalance1Attribute() != null && transaction.getBalance1Attribute().getValue() != null) {
                DynamicAttribute attribute = null;
                if (Integer.parseInt("0") == 0) {
                    attribute = transaction.getBalance1Attribute();
                }
                String label = attribute.getDisplayLabel();
                FragmentActivity activity = getActivity();
                String value = null;
                if (Integer.parseInt("0") == 0) {
                    value = transaction.getBalance1Attribute().getValue().toString();
                }
                String replacement = Integer.parseInt("0") != 0 ? null : "";
                detailRows.put(label, OnDotAppUtils.formatAmount(activity,
                        Double.valueOf(Double.parseDouble(value.replace("", replacement)))));
                added = true;
            }
            if (transaction.getBalance2Attribute() != null && transaction.getBalance2Attribute().getValue() != null) {
                DynamicAttribute attribute = null;
                if (Integer.parseInt("0") == 0) {
                    attribute = transaction.getBalance2Attribute();
                }
                String label = attribute.getDisplayLabel();
                FragmentActivity activity = getActivity();
                String value = null;
                if (Integer.parseInt("0") == 0) {
                    value = transaction.getBalance2Attribute().getValue().toString();
                }
                String replacement = Integer.parseInt("0") != 0 ? null : "";
                detailRows.put(label, OnDotAppUtils.formatAmount(activity,
                        Double.valueOf(Double.parseDouble(value.replace("", replacement)))));
                added = true;
            }
            if (added) {
                detailRows.put(Integer.parseInt("0") != 0 ? null : TextLookup.resolve("", -50), "");
            }
        }
    }

    private void onLogoClicked(View view) {
        if (hostActivity != null) {
            ((TransactionDetailActivity) hostActivity).onLogoSelected(logoImage, avatarImage);
        }
    }

    private void updateContentDescription() {
        StringBuilder contentDescBuilder = new StringBuilder();
        if (Integer.parseInt("0") == 0) {
            contentDescBuilder.append(cardNumberText.getText().toString()).append(" ").append(channelText.getText().toString()).append(TextLookup.resolve("", -90)).append(titleView.getText().toString()).append(TextLookup.resolve("", 48)).append(addressText.getText().toString());
        }
        headerContainer.setContentDescription(contentDescBuilder.toString());
    }

    private void showTagPopup() {

        ArrayList<String> popuArray = new ArrayList<>(Arrays.asList(hostActivity.getResources().getStringArray(ArrayRes.array_item_tags)));
        if (Integer.parseInt("0") != 0) {
            popuArray = null;
        } else {
            popuArray.remove(0);
        }

        if (transaction.gettag() != null && !transaction.gettag().isEmpty() && Integer.parseInt(transaction.gettag()) > 0) {
            popuArray.add(hostActivity.getResources().getString(StringRes.remove_tag));
        }

        TagPopupAdapter tagPopupAdapter = new TagPopupAdapter(getActivity(), popuArray, LayoutRes.layout_popup_window_tag);
        LayoutInflater inflater = null;
        if (Integer.parseInt("0") != 0) {
            tagPopupAdapter = null;
        } else {
            inflater = getLayoutInflater();
        }

        View popupContentView = inflater.inflate(LayoutRes.layout_popup_window_tag, null);
        ListView listViewHolder = null;
        if (Integer.parseInt("0") == 0) {
            listViewHolder = (ListView) popupContentView.findViewById(IdRes.popupWindowList);
        }
        listViewHolder.setAdapter(tagPopupAdapter);

        PopupWindow popupWindow = null;
        if (Integer.parseInt("0") == 0) {
            popupWindow = new PopupWindow(popupContentView, actionsPanel.getWidth()/2, getResources().getDimensionPixelSize(DimenRes.transaction_popup_row_height) * popuArray.size());
        }
        popupMenu = popupWindow;
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.setElevation(25);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.setFocusable(true);
        }
        popupMenu.setOutsideTouchable(true);
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.update();
        }

        listViewHolder.setOnItemClickListener(this);
        if (Integer.parseInt("0") != 0) {
        } else {
            popupMenu.showAsDropDown(anchorLayout, anchorLayout.getWidth(), 0);
        }
    }

    final void setContentVisible(boolean show) {
        try {
            this.accuracyPending = show;
            if (show) {
                contentScrollView.setVisibility(View.VISIBLE);
            } else {
                contentScrollView.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    private void showMerchantHours() {
        if (enrichmentData != null && enrichmentData.getMerchant() != null && enrichmentData.getMerchant().getHours() != null) {
            MerchantHour hours = null;
            if (Integer.parseInt("0") == 0) {
                hours = enrichmentData.getMerchant().getHours();
            }
            formatter.showHours(getContext(), hours);
        }
    }

    private String getCurrencyCode() {
        currencyCode = Integer.parseInt("0") != 0 ? null : getResources().getString(StringRes.default_currency);
        if (transaction != null && transaction.gettranCurrency() != null && !transaction.gettranCurrency().isEmpty()) {
            currencyCode = transaction.gettranCurrency();
        }
        return currencyCode;
    }

    private void populateCardNumber(boolean state) {
        if (transaction.getCrdNoMask() != null) {
            String crdNoMask = null;
            if (Integer.parseInt("0") == 0) {
                crdNoMask = transaction.getCrdNoMask();
            }
            String replace = crdNoMask.replace("", "").trim();
            if (transaction.getCardType() != null) {
                subtitleView.setText(transaction.getCardType().concat(getString(StringRes.app_card_number_prefix_text)).concat(replace));
                StringBuilder sb2 = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    sb2.append(TextLookup.resolve("", 3)).append(transaction.getCardType()).append(TextLookup.resolve("", 187));
                }
                subtitleView.setContentDescription(sb2.append(replace).toString());
            } else {
                subtitleView.setText(getString(StringRes.app_card_number_prefix_text).concat(replace));
                TextView textView = subtitleView;
                StringBuilder append = new StringBuilder();
                if (Integer.parseInt("0") != 0) {
                } else {
                    append.append(TextLookup.resolve("", 61));
                }
                textView.setContentDescription(append.append(replace).toString());
            }
        }
    }
}
