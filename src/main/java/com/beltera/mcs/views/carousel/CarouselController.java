package com.beltera.mcs.views.carousel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.GooglePayActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;

import java.util.List;

public class CarouselController extends CarouselBase {
    private static CarouselController instance;
    private View carouselView;
    private ViewPager viewPager;
    private CarouselPagerAdapter adapter;
    private TileClickListener listener;

    private void showTiles(List<CarouselTiles> tiles) {
        if (tiles == null || tiles.isEmpty()) {
            setViewVisibility(viewPager, View.GONE);
            setViewVisibility(carouselView, View.GONE);
        } else {
            setViewVisibility(viewPager, View.VISIBLE);
            setViewVisibility(carouselView, View.VISIBLE);
            viewPager.setCurrentItem(0, false);
        }
    }

    private void updateTiles(List<CarouselTiles> list) {
        if (enabled) {
            if (adapter != null) {
                adapter.setTiles(list);
                adapter.notifyDataSetChanged();
                showTiles(list);
            }
        } else {
            showTiles(null);
        }
    }

    public static CarouselController getInstance() {
        if (instance == null) {
            instance = new CarouselController();
        }
        return instance;
    }

    private void refreshTiles() {
        try {
            updateTiles(enabledTiles);
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void onTileClicked(View view, CarouselTiles tile, int position) {
        tile.onTileClick(position);
        if (listener != null) {
            listener.onTileClick(view, tile, position);
        }
    }

    public void initialize(boolean reset, Context context, View view) {
        super.init(reset, context);
        enabledTiles.clear();
        if (view != null) {
            carouselView = view;
            viewPager = view.findViewById(ViewIds.carousel_view_pager);
            showTiles(enabledTiles);
            adapter = new CarouselPagerAdapter(enabledTiles, context, (v, tile, position) -> onTileClicked(v, tile, position));
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
        }
    }

    public void load(Context context, List<OndotCard> list) {
        try {
            prepareCards(context, list);
            refresh();
            refreshView();
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    public void addCard(OndotCard ondotCard) {
        try {
            setCurrentCard(ondotCard);
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    public void refresh() {
        sortEnabledTiles();
    }

    @Override
    public void refreshView() {
        try {
            new Handler(Looper.getMainLooper()).post( () -> refreshTiles());
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    public void openCardDetails(Context context, OndotCard ondotCard) {
        String token = ondotCard.getcardType();
        String cardGroupId = ondotCard.getCardGroupId();
        String crdNo = ondotCard.getCrdNo();
        Intent intent = new Intent(context, GooglePayActivity.class);
        intent.setFlags(268435456);
        intent.putExtra(StringLookup.decode(741, "7# !:>9-9' >\u000e!'5!3"), UserRegistrationActivity.RegistrationState.GOOGLE_PAY);
        intent.putExtra(StringLookup.decode(5, "fgulVxnjh|j~rwL}q"), ondotCard.getcardId());
        intent.putExtra(StringLookup.decode(-8, ";8(?\u00030?,k"), crdNo);
        intent.putExtra(StringLookup.decode(125, ">?-d^vzt`"), token);
        intent.putExtra(StringLookup.decode(95, "<!3&\u001c16#5&('."), ondotCard.getcardUserName());
        intent.putExtra(StringLookup.decode(1, "fplquYnl"), cardGroupId);
        intent.putExtra(StringLookup.decode(85, "%88"), ondotCard.getPno());
        context.startActivity(intent);
        AppLogger appLogger = logger;
        String tag = StringLookup.decode(4, "PDAXAGK[\\");
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.decode(11, "xxl|{QuvPugrCw^ut{q{Oax8jjdvwx|yc,}|`fxaz{{\u007fy\u007f9io}ojz$a4\"(0#4"));
        appLogger.d(tag, builder.toString());
    }

    public void prepareCards(Context context, List<OndotCard> list) {
        try {
            setCards(list);
            buildEnabledTiles();
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    public void setTileClickListener(TileClickListener tileClickListener) {
        try {
            listener = tileClickListener;
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }

    public void updateTile(String name, int imageRes, String title, String subTitle) {
        CarouselTiles tile;
        try {
            tile = findEnabledTile(name);
            if (tile == null) {
                return;
            }
            if (tile.getName().equalsIgnoreCase(name)) {
                int index = enabledTiles.indexOf(tile);
                tile.setTitle(title);
                tile.setSubTitle(subTitle);
                tile.setImage(imageRes);
                enabledTiles.set(index, tile);
                refreshView();
            }
        } catch (CarouselManager$ArrayOutOfBoundsException e) {
        }
    }
}
