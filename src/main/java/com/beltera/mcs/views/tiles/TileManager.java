/*
 * Process-wide singleton that holds the rendering state for one card's tile strip and builds that
 * strip. Callers set the current rendering card, the card-active and card-status flags, the points
 * and the click listener. initUI then resolves an optional rewards dynamic link, builds the tiles
 * named in the tile_priority array in order, keeps the enabled ones, and fills a LinearLayout with
 * up to four views, one of which can be the card status view. The tiles' isEnable checks read this
 * singleton back, so its state must be set before initUI runs.
 */
package com.beltera.mcs.views.tiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.CardActionHandler;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;

import java.util.ArrayList;
import java.util.List;

public class TileManager {
    /**
     * Number of slots in the strip, including the card status view when it is shown.
     */
    private static final int MAX_TILE_COUNT = 4;
    private static TileManager instance;
    /**
     * Enabled tiles in priority order, including any beyond the visible limit; replaced with a new
     * list on each addTilesByPriority call.
     */
    protected List<Tile> tiles = new ArrayList<>();
    /**
     * When true, addTiles gives up one tile slot and appends the card status layout after the
     * tiles.
     */
    private boolean isCardStatusEnabled;
    /**
     * Set by initUI when the repository returns a link for the current card; handleRewardsTile
     * reads it to choose the rewards tile's label and image.
     */
    private DynamicLink rewardsDynamicLink;
    private OndotCard selectedCard;
    /**
     * Card whose tiles are being built; initUI, isWalletEnabled and some tiles' isEnable
     * dereference it, so it must be non-null before initUI.
     */
    private OndotCard currentRenderingCard;
    private boolean isCardActive;
    private String availablePoints;
    private String vestedPoints;
    private String rewardsLinkUrl;
    private String rewardsLinkTitle;
    /**
     * Receives the clicks forwarded by dispatchTileClick; it has to be registered before a tile
     * view can be clicked.
     */
    private OnTileClickListener onTileClickListener;


    /**
     * Only the tile reaches the listener; the clicked view is not passed on.
     */
    private void dispatchTileClick(Tile tile, View v) {
        onTileClickListener.onTileClick(tile);
    }


    private void addTilesByPriority(Context context) {
        // A fresh list replaces the previous one, so tiles from an earlier card or state do not
        // pile up across calls.
        tiles = new ArrayList<>();
        String[] tileNames = context.getResources().getStringArray(ArrayResources.tile_priority);
        for (String s : tileNames) {
            // The array order sets the priority. Null results from the factory and tiles whose
            // isEnable returns false are both left out.
            Tile tile = TileFactory.getInstance().getTile(context, s);
            if (tile != null && tile.isEnable()) {
                tiles.add(tile);
            }
        }
    }

    public static TileManager getInstance() {
        if (instance == null) {
            instance = new TileManager();
        }
        return instance;
    }


    /**
     * Labels the rewards tile with the link's stored title, or with the default available-points
     * string, and puts the vested points on a second line. Its image is the link icon when one is
     * set, otherwise the tile's own drawable.
     */
    private void handleRewardsTile(Context context, TileView tileView, Tile tile) {
        if (getRewardsDynamicLink() != null && getRewardsDynamicLink().getLinkDisplayKey() != null && !getRewardsDynamicLink().getLinkDisplayKey().isEmpty()) {
            //dynamic link available
            tileView.setTileName(getRewardsLinkTitle() + "\n" + getVestedPoints());
            setRewardsLinkUrl(getRewardsLinkUrl());
        } else {
            tileView.setTileName(context.getString(StringResourceIds.tile_rewards_available_points) + "\n" + getVestedPoints());
        }

        if (getRewardsDynamicLink() != null && getRewardsDynamicLink().getLinkIcon() != null && !getRewardsDynamicLink().getLinkIcon().isEmpty()) {
            //dynamic image available
            String imagePath = getRewardsDynamicLink().getLinkIcon();
            // An icon path without the decoded prefix is treated as relative and joined to the
            // app's base URL before it is loaded.
            if (!imagePath.startsWith(StringDecoder.decode("", 134))) {
                imagePath = OnDotAppUtils.getBaseUrl(context) + imagePath;
            }
            tileView.setTileImage(imagePath);
        } else {
            tileView.setTileImage(tile);
        }
    }


    /**
     * Appends the card status layout as the last child, with zero width and weight 1 so it shares
     * the row equally with the tile views.
     */
    protected void addCardStatusUI(Context context, LinearLayout container) {
        View view = ((LayoutInflater) context.getSystemService(StringDecoder.decode("", 2223))).inflate(LayoutIds.tile_card_status, null);
        LinearLayout.LayoutParams tileLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        tileLayoutParams.weight = 1f;
        view.setLayoutParams(tileLayoutParams);
        container.addView(view);
    }

    protected void addTiles(Context context, LinearLayout container) {
        // With card status on, only three tiles fit (MAX_TILE_COUNT 4 minus the status slot);
        // otherwise four fit.
        int count = isCardStatusEnabled ? MAX_TILE_COUNT - 1 : MAX_TILE_COUNT;
        int i = 0;
        // Tiles past the limit still pass through the loop so their added flag is cleared. For
        // example, with six enabled tiles and card status on, the first three are shown and marked
        // added, and the last three are marked not added.
        for (Tile tile : tiles) {
            if (i < count) {
                TileView tileView = new TileView(context);
                if (tile instanceof TileRewards) {
                    handleRewardsTile(context, tileView, tile);
                } else {
                    tileView.setTileName(tile.getTitle());
                    tileView.setTileImage(tile);
                }
                // The tag carries the Tile so that isTileAdded and removeTile can later match the
                // view by tile name.
                tileView.setTag(tile);
                tileView.setOnClickListener(v -> dispatchTileClick(tile, v));
                container.addView(tileView);
                tile.setAdded(true);
            } else {
                tile.setAdded(false);
            }
            i++;
        }
        // Added after the tiles, so the status view always sits at the end of the row.
        if (isCardStatusEnabled) {
            addCardStatusUI(context, container);
        }
    }


    public String getAvailablePoints() {
        return availablePoints;
    }


    public OndotCard getCurrentRenderingCard() {
        return currentRenderingCard;
    }


    public DynamicLink getRewardsDynamicLink() {
        return rewardsDynamicLink;
    }

    public String getRewardsLinkTitle() {
        return rewardsLinkTitle;
    }

    public String getRewardsLinkUrl() {
        return rewardsLinkUrl;
    }


    public OndotCard getSelectedCard() {
        return selectedCard;
    }


    public List<Tile> getTiles() {
        return tiles;
    }

    public String getVestedPoints() {
        return vestedPoints;
    }

    /**
     * Resolves the rewards link, rebuilds the tile list and refills the container. If the query
     * returns no links, the link, title and URL from the previous call stay in place.
     */
    public void initUI(Context context, View container) {
        // Queries the links for the current rendering card's id, so that card must be set before
        // this call.
        List<DynamicLink> list = DynamicLinkRepository.getInstance().queryLinks(StringDecoder.decode("", 3), currentRenderingCard.getcardId(), StringDecoder.decode("", -6));
        if (list != null && !list.isEmpty()) {
            // Picks one link from the results; its display key is then used to fetch the stored
            // title.
            DynamicLink dynamicLink = DynamicLinkRepository.getInstance().findLinkByDisplayKey(list);
            setRewardsDynamicLink(dynamicLink);

            if (getRewardsDynamicLink() != null) {
                String title = DynamicLinkRepository.getInstance().getStoredValue(context, getRewardsDynamicLink().getLinkDisplayKey());
                setRewardsLinkTitle(title);

                String url = getRewardsDynamicLink().getLinkUrl();
                // A null URL is stored as null. A URL without the decoded prefix is treated as
                // relative and made absolute with the base URL.
                if (url != null && !url.startsWith(StringDecoder.decode("", 6))) {
                    url = OnDotAppUtils.getBaseUrl(context) + url;
                }
                setRewardsLinkUrl(url);
            }
        }
        // The tile list is rebuilt even when container is null, so getTiles reflects the current
        // state either way.
        addTilesByPriority(context);
        if (container != null) {
            LinearLayout linearLayoutContainer = (LinearLayout) container;
            // Clears the views from any earlier call so repeated calls do not stack tiles.
            linearLayoutContainer.removeAllViews();

            // With no enabled tiles, the container is left empty, its visibility is unchanged, and
            // the card status view is not added either.
            if (!tiles.isEmpty()) {
                linearLayoutContainer.setVisibility(View.VISIBLE);
                addTiles(context, linearLayoutContainer);
            }
        }
    }

    /**
     * Same checks as TileAddToWallet without the card's wallet-eligibility test, so it needs no
     * current rendering card.
     */
    public boolean isAddToGoogleEnable(Context context) {
        return isPushProvisionEnabled(context) && isAppInstalled(context);
    }


    public boolean isAppInstalled(Context context) {
        return CardActionHandler.isPackageInstalled(context);
    }

    public boolean isCardActive() {
        return isCardActive;
    }

    public boolean isCardStatusEnabled() {
        return isCardStatusEnabled;
    }


    public boolean isPushProvisionEnabled(Context context) {
        // Reads a feature flag from SavedItemsStore under a looked-up key.
        return SavedItemsStore.getInstance(context).isFeatureSupported(StringLookup.lookup(5, ""));
    }


    /**
     * Only TileView children are checked, since their tags hold Tiles; the card status view is
     * passed over. The first name that matches, ignoring case, returns that tile's added flag; no
     * match or a null layout gives false.
     */
    public boolean isTileAdded(LinearLayout linearLayout, String tileName) {
        if (linearLayout != null) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof TileView) {
                    TileView tileView = (TileView) linearLayout.getChildAt(i);
                    Tile tile = (Tile) tileView.getTag();
                    if (tile.getName().equalsIgnoreCase(tileName))
                        return tile.isAdded();
                }
            }
        }
        return false;
    }

    public boolean isWalletEnabled() {
        // Dereferences the current rendering card, so one must be set.
        return getCurrentRenderingCard().isEligibleWallet() && getCurrentRenderingCard().canAddPushProvisioning();
    }


    /**
     * Removes TileView children whose tile name matches, ignoring case; the card status view and
     * other children are left in place.
     */
    public void removeTile(LinearLayout linearLayout, String tileName) {
        if (linearLayout != null) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                if (linearLayout.getChildAt(i) instanceof TileView) {
                    TileView tileView = (TileView) linearLayout.getChildAt(i);
                    Tile tile = (Tile) tileView.getTag();
                    if (tile.getName().equalsIgnoreCase(tileName))
                        linearLayout.removeView(tileView);
                }
            }
        }
    }

    public void setAvailablePoints(String availablePoints) {
        this.availablePoints = availablePoints;
    }


    public void setCardActive(boolean isActive) {
        this.isCardActive = isActive;
    }


    /**
     * Takes effect on the next addTiles, which reads it to size the strip.
     */
    public void setCardStatusEnabled(boolean active) {
        isCardStatusEnabled = active;
    }

    public void setCurrentRenderingCard(OndotCard currentCard) {
        this.currentRenderingCard = currentCard;
    }

    public void setOnClickListener(OnTileClickListener onTileClickListener) {
        this.onTileClickListener = onTileClickListener;
    }

    public void setRewardsDynamicLink(DynamicLink rewardsDynamicLink) {
        this.rewardsDynamicLink = rewardsDynamicLink;
    }


    public void setRewardsLinkTitle(String rewardsLinkTitle) {
        this.rewardsLinkTitle = rewardsLinkTitle;
    }


    public void setRewardsLinkUrl(String rewardsLinkUrl) {
        this.rewardsLinkUrl = rewardsLinkUrl;
    }


    public void setSelectedCard(OndotCard selectedCard) {
        this.selectedCard = selectedCard;
    }


    public void setVestedPoints(String vestedPoints) {
        this.vestedPoints = vestedPoints;
    }

    /**
     * Copies the card's identity fields into intent extras and opens GooglePayActivity for a
     * result with request code 200.
     */
    public void startAddCardToGooglePay(Activity activity, OndotCard ondotCard) {
        String cardtoken = ondotCard.getcardId();
        String cardGroupId = ondotCard.getCardGroupId();
        String cardName = ondotCard.getcardUserName();
        String pan = ondotCard.getCrdNo();
        String cardType = ondotCard.getcardType();
        String pno = ondotCard.getPno();
        Intent intent = new Intent(activity, GooglePayActivity.class);
        intent.putExtra(StringDecoder.decode("", 155), UserRegistrationActivity.RegistrationState.DEFAULT);
        intent.putExtra(StringDecoder.decode("", 6), cardtoken);
        intent.putExtra(StringDecoder.decode("", 5), pan);
        intent.putExtra(StringDecoder.decode("", 61), cardType);
        intent.putExtra(StringDecoder.decode("", 123), cardName);
        intent.putExtra(StringDecoder.decode("", 4), cardGroupId);
        intent.putExtra(StringDecoder.decode("", 2193), pno);
        // Drawer activities route the launch through their drawer helper with themselves as result
        // listener, so such an activity must implement ActivityResultHelper.ResultListener or the
        // cast throws.
        if (activity instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) activity).getDrawerHelper().launch(intent, 200, (ActivityResultHelper.ResultListener) activity);
        } else {
            activity.startActivityForResult(intent, 200);
        }
    }
}
