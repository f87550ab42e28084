package com.beltera.mcs.views.carousel;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.IndexedStringDecoder;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.views.carousel.config.CarouselConfig;
import com.beltera.mcs.views.carousel.config.CarouselItem;
import com.beltera.mcs.views.carousel.tiles.CarouselTiles;
import com.beltera.mcs.views.carousel.tiles.CarouselTilesFactory;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the business logic for the carousel view: loads the tile configuration,
 * keeps the cards and decides which tiles are enabled and in what order.
 * This class should only manipulate the data and match associated data with the card.
 * It has no direct refs to UI components
 *
 */
public abstract class CarouselBase {

    /**
     * Main logger for this class
     */
    protected AppLogger logger = new AppLogger();

    /**
     * Array of tiles that are currently enabled and are valid for display
     */
    protected List<CarouselTiles> enabledTiles = new ArrayList<>();
    /**
     * List of the Ondot Cards for this user
     */
    protected List<OndotCard> cards = new ArrayList<>();
    /**
     * Config for the view.
     */
    private CarouselConfig config;
    /**
     * If the carousel object is enabled and should be displayed
     */
    protected boolean enabled = true;
    /**
     * Maximum number that we should list for display
     */
    private int maxDisplayable = 4;
    /**
     * List of all the tiles that we know about. Not necessarily enabled
     */
    protected List<CarouselTiles> allTiles = new ArrayList<>();
    /**
     * Priority list of the Carousel objects that we know about
     */
    String[] priorities;

    /**
     * Currently selected card
     */
    private OndotCard currentCard;

    /**
     * Forces a refresh of the view
     */
    public abstract void refreshView();

    /**
     * Loads the local config JSON for the carousel and store internally
     *
     * @param context
     */
    private void loadConfig(Context context){
        if(config == null) {
            this.enabled = context.getResources().getBoolean(R.bool.app_carousel_enable);
            try(Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.carousel_config))) {
                Gson jsonHelper = new Gson();
                config = jsonHelper.fromJson(reader, CarouselConfig.class);
                allTiles = new ArrayList<>();

                this.maxDisplayable = config.getMaxDisplableCount();
                this.priorities = config.getPriority().toArray(new String[0]);

                if(config.getCarouselItems() != null){
                    for(int i = 0; i < config.getCarouselItems().size(); i++){
                        CarouselItem item = config.getCarouselItems().get(i);
                        CarouselTiles obj = CarouselTilesFactory.getInstance().getTiles(context, item.getName());
                        if (obj != null) {
                            obj.setTitle(item.getTitle());
                            obj.setSubTitle(item.getSubTitle());
                            int resId = context.getResources().getIdentifier(item.getImage(), StringDecoder.decode("", 6), context.getPackageName());
                            obj.setImage(resId);

                            allTiles.add(obj);
                        }
                    }
                }

            } catch(Exception e){
                logger.d(StringDecoder.decode("", 315), StringDecoder.decode("", 3) + e.toString());
            }
        }
    }

    /**
     * Builds the enabled tile list of the Carousel
     */
    protected void buildEnabledTiles(){
        enabledTiles = new ArrayList<>();

        if(priorities != null) {
            //go through the priority, then the enabled items
            for(String name : priorities){
                CarouselTiles found = findTile(name);
                if(found != null && found.isEnable()) {
                    addEnabledTile(name);
                }
            }
            sortEnabledTiles();
        }
    }

    /**
     * Adds the carousel tile to our enabled tiles
     * only adds to the enabled tiles only. Does not do any add checks
     *
     * @param name
     */
    protected void addEnabledTile(String name){
        if(name != null)
            enabledTiles.add(findTile(name));
    }

    /**
     * Sets the cards for the wallet
     *
     * @param cards
     */
    protected void setCards(List<OndotCard> cards) {
        if (cards != null)
            this.cards = new ArrayList<>(cards);
    }

    /**
     * Sets up the view and loads necessary internal information
     * Begins to load up internal data for the app
     *
     * @param solution
     * @param context
     */
    public void init(boolean solution, Context context)  {

        logger = new AppLogger();
        enabledTiles = new ArrayList<>();
        loadConfig(context);
    }

    /**
     * Updates any associated cards for the card id that are associated with provisioned
     * tokens and reloads the UI
     *
     * @param hasPushProvisioning
     * @param cardId
     */
    public void setCardPushProvisioning(boolean hasPushProvisioning, final String cardId)  {
        if(this.enabled) {
            List<OndotCard> list = getCards();
            List<OndotCard> updList = new ArrayList();
            if(list != null && !list.isEmpty()) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    OndotCard card = (OndotCard) iterator.next();
                    if (cardId.equalsIgnoreCase(card.getcardId())) {
                        card.setCanAddPushProvisioning(hasPushProvisioning);
                        logger.d(StringDecoder.decode("", 92), StringDecoder.decode("", 3591) + card.getcardId() + StringDecoder.decode("", 3) + hasPushProvisioning);
                    }

                    updList.add(card);
                }
            }

            this.cards = new ArrayList<>(updList);
            buildEnabledTiles();
            this.refreshView();
        }
    }

    public boolean isCardOn(OndotCard card){
        if(card == null)
            return false;

        return card.getisCardOn().equals("")
                || card.getisCardOn().equals(IndexedStringDecoder.decode(-105, ""));
    }

    /**
     * Finds the carousel tile with the same name as specified
     * if no one is found then return null
     *
     * @param name
     * @return
     */
    public CarouselTiles findTile(String name)  {
        if(name == null)
            return null;

        try {
            for(CarouselTiles tile : allTiles){
                if(tile.getName().equalsIgnoreCase(name)){
                    return tile;
                }
            }

            return findTile(null);
        } catch (CarouselAction$NullPointerException ne){
            return null;
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean hasPaymentDueDate(OndotCard card)  {
        if(card == null)
            return false;

        return (card.getPaymentDueDate() != null ? true : false);
    }

    /**
     * Finds the carousel tile with the same name as specified in the enabled tiles
     * if no one is found then return null
     *
     * @param name
     * @return
     */
    public CarouselTiles findEnabledTile(String name)  {
        try {
            for(CarouselTiles tile : enabledTiles){
                if(tile.getName().equalsIgnoreCase(name)){
                    return tile;
                }
            }

            return findTile(null);
        } catch (CarouselAction$NullPointerException ne){
            return null;
        }
    }

    /**
     * Gets the list of cards
     *
     * @return
     */
    public List<OndotCard> getCards() {
        return this.cards;
    }

    public boolean isProvisionable(OndotCard card){
        if(card == null)
            return false;

        return card.isEligibleWallet() && card.canAddPushProvisioning();
    }


    public OndotCard getCurrentCard() {
        return currentCard;
    }

    protected void setCurrentCard(OndotCard currentCard) {
        try{
            this.currentCard = currentCard;
        }catch (CarouselAction$NullPointerException ne){

        }

    }

    /**
     * Returns whether the overall view should be visible or not
     * Boolean is based on if the view is enabled
     * and if we have any tiles that can be displayed
     *
     * @return
     */
    public boolean isVisible() {
        boolean visible = false;
        try{
            visible = this.isEnabled() && getEnabledTileCount() != 0? true : false;
        }catch(CarouselAction$NullPointerException ne){

        }
        return visible;
    }

    /**
     * Checks the cards to see if any of them can be enabled for push provisioning
     *
     * @return
     */
    public boolean hasProvisionableCard()  {
        boolean provisionable = false;
        try {
            List<OndotCard> cards = this.cards;
            if (cards != null && !cards.isEmpty()) {
                for (OndotCard card : cards) {
                    if (this.isProvisionable(card)) {
                        provisionable = true;
                        break;
                    }
                }
            }
        }catch(CarouselAction$NullPointerException npe){

        }

        return provisionable;
    }

    /**
     * Sorts the list of the enabled tiles based on the priority list
     */
    public void sortEnabledTiles()  {
        try {
            int sortedIndex = 0;
            for(String name : this.priorities){
                CarouselTiles temp = this.findEnabledTile(name);
                int currIndex = enabledTiles.indexOf(temp);
                if(currIndex >= 0 && name != null){
                    Collections.swap(enabledTiles, currIndex, sortedIndex);
                    sortedIndex++;
                }
            }

            if(enabledTiles.size() > this.maxDisplayable) {
                enabledTiles = enabledTiles.subList(0, this.maxDisplayable);
            }

            logger.d("", IndexedStringDecoder.decode(6, "") + this.enabledTiles.size());
        } catch(Exception e){
            logger.d(IndexedStringDecoder.decode(6, ""), IndexedStringDecoder.decode(245, "") + e.toString());
        }
    }

    /**
     * Gets the amount of enabled tiles that we currently have
     *
     * @return
     */
    public int getEnabledTileCount()  {
        int size = 0;
        try {
            if(enabledTiles != null) {
                size = enabledTiles.size();
            }
        }catch (CarouselAction$NullPointerException ne){

        }

        return size;
    }
}
