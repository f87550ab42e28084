/*
 * Tile for adding the card to a wallet app. It is enabled only when three checks made through the
 * shared TileManager all hold: the push-provision feature is supported, the wallet app is
 * installed, and the current rendering card is wallet-eligible and can add push provisioning.
 */
package com.beltera.mcs.views.tiles;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;

public class TileAddToWallet extends Tile {

    private boolean isPushProvisionEnabled() {
        return TileManager.getInstance().isPushProvisionEnabled(this.mContext);
    }

    @Override
    public Tile init() {
        setTitle(this.mContext.getString(StringResourceIds.tile_add_Card_to_wallet_title));
        setImage(DrawableIds.tile_google_pay);
        return this;
    }

    protected boolean isAppInstalled() {
        return TileManager.getInstance().isAppInstalled(this.mContext);
    }

    @Override
    public boolean isEnable() {
        // The checks short-circuit left to right, so isWalletEnabled, which dereferences the
        // current rendering card, runs only after the feature and install checks pass.
        return isPushProvisionEnabled()
                && isAppInstalled()
                && TileManager.getInstance().isWalletEnabled();
    }
}
