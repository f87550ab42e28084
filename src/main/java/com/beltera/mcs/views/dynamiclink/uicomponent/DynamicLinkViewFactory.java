package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;
import com.beltera.mcs.widgets.CollapsibleHeaderView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the link View creation Factory class,
 * used to get the proper link View for a link's type.
 */

public class DynamicLinkViewFactory {

    private String tag = StringDecoder.decode("", 5);
    public static          DynamicLinkViewFactory instance;

    public DynamicLinkViewFactory(){
        DynamicLinkRepository.getInstance();
    }

    public static DynamicLinkViewFactory getInstance(){
        if (instance == null){
            instance = new DynamicLinkViewFactory();
        }

        return instance;
    }

    /**
     * Formats View as a tappable View.
     * @param context - the context
     * @param handler - click handler for the link
     * @param dynamicLink - a DynamicLink object
     * @return - the tappable link View
     */
    private View createTextLinkView(Context context, DynamicLinkActionListener handler, DynamicLink dynamicLink) {
        try {
            return new DynamicLinkBannerComponent(context, dynamicLink, handler).createView();
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }
        return null;
    }


    /**
     * Formats link View to section header.
     * @param context - the context
     * @param headerText - the header text
     * @return - the link View
     */
    private View createTextHeader(Context context, String headerText) {
        try{
            LayoutInflater    inflater = LayoutInflater.from(context);
            TextView header = (TextView) inflater.inflate(Integer.parseInt("0")!=0? 1:LayoutIds.dynamic_link_layout_header, null, false);
            header.setText(headerText);


            return header;
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }
        return null;
    }

    /**
     * Creates the view for a link that is not a text link.
     * @param context - the context
     * @param handler - click handler for the link
     * @param dynamicLink - a DynamicLink object
     * @return - the link View
     */
    private View createGroupLinkView(Context context, DynamicLinkActionListener handler, DynamicLink dynamicLink) {
        try{
            return new DynamicLinkActionRowComponent(context, dynamicLink, handler).createView();
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }

        return null;
    }

    /**
     * Creates the overlay View for a dynamicLink.
     * @param context - the context
     * @param handler - click handler for the link
     * @param dynamicLink - a DynamicLink object
     * @return - the overlay View
     */
    private View createLinkLayout(Context context, DynamicLinkActionListener handler, DynamicLink dynamicLink) {
        try{
            DynamicLinkItemView linkLayout = (DynamicLinkItemView) new DynamicLinkItemView(context, dynamicLink, handler);

            return linkLayout.createView();
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }
        return null;
    }

    /**
     * Method to add a separator line to views.
     * Add it between views to just add visual separation between them.
     * @return View
     */
    public View createSeparator(Context context){
        int res = 0;

        LayoutInflater    inflater = LayoutInflater.from(context);
        View header = null;
        res = Integer.parseInt("0")!=0? 1:LayoutIds.dynamic_link_list_separator_view;
        header = inflater.inflate(res, null, false);
        View sep_view = header.findViewById(ViewIds.dynamic_list_separator);
        sep_view.setBackgroundColor(ContextCompat.getColor(context, ColorResources.color_separator_line_background));
        return header;
    }

    /**
     * Handles link dynamicLink type and returns proper view.
     * @param context - the context
     * @param handler - click handler for the link
     * @param dynamicLink - a DynamicLink object
     * @return - the link View, or null if there is no link
     */
    public View createLinkView(Context context, DynamicLink dynamicLink, DynamicLinkActionListener handler) {
        View linkView = null;

        if (dynamicLink == null){
            return  null;
        }


        if (dynamicLink.getLinkType().equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0")!=0? 1:80, ""))){
            linkView = createTextLinkView(context, handler, dynamicLink);
        }
        else if (dynamicLink.getLinkType().equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0")!=0? 0:45+127, ""))){
            linkView = createTextLinkView(context, handler, dynamicLink);
        } else if (dynamicLink.getLinkType().equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0")!=0? 1:181-176, ""))){
            linkView = createTextLinkView(context, handler, dynamicLink);
        }else {
            linkView = createGroupLinkView(context, handler, dynamicLink);
        }

        return linkView;
    }

    /**
     * Adds a group of views to a linear layout.
     * This is a simple way to add more than one view to the layout.
     * @param context
     * @param views - a list of View items.
     * @param leftmarin - add margin to left.
     * @param topmarin - add margin to top.
     * @param rightmargin - add margin to right.
     * @param bottom - add margin to bottom.
     * @return the vertical layout holding the views
     */
    public View wrapViews(Context context, List<View> views, int leftmarin, int topmarin, int rightmargin, int bottom){
        LinearLayout layout = new LinearLayout(context);

        try{
            layout.setOrientation(LinearLayout.VERTICAL);

            for (View item : views){
                layout.addView(item);
            }

            if ((leftmarin > 0) && (rightmargin > 0)){
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(leftmarin,topmarin ,rightmargin, bottom);
                layout.setLayoutParams(lp);
            }
        }catch (Exception ex){
            Log.d(tag, ex.getMessage());
        }

        return layout;
    }

    /**
     * Formats the section header.
     * A collapsible header is made when the group has a category and collapsing is allowed,
     * else a text header is made from the group description, if there is one.
     * @param context - the context
     * @param isCollapsible - true if this can be collapsed
     * @param linkGroup - a Section object
     * @return the header View, or null
     */
    public View createSectionHeader(Context context, boolean isCollapsible, DynamicLinkGroup linkGroup){
        String title = Integer.parseInt("0")!=0? null: linkGroup.getCategory();
        String txtHeader = linkGroup.getDescription();
        View sectionLayout = null;
        if (!TextUtils.isEmpty(title) && isCollapsible){
            sectionLayout = createHeader(context,linkGroup, txtHeader);
        }else if (txtHeader != null && !txtHeader.isEmpty()){
            sectionLayout = createTextHeader(context,  txtHeader);
        }

        return sectionLayout;
    }

    /**
     * Searches for a dynamicLink item for a given dynamicLink link id.
     * @param displayKey - the group name
     * @param linkDisplayKey - the link display key
     * @param links - list of dynamicLink groups
     * @return the link found, or null
     */
    public DynamicLink findLink(String displayKey, String linkDisplayKey, List<DynamicLinkGroup> links){
        DynamicLink dynamicLink = null;

        try {
            if (links != null && !links.isEmpty()){
                for (DynamicLinkGroup item : links){
                    if(item.getName().equals(displayKey) && item.getLinks() != null && !item.getLinks().isEmpty()){
                        if (!TextUtils.isEmpty(displayKey) && displayKey.equalsIgnoreCase(StringDecoder.decode("", 1225))){
                            return item.getLinks().get(0);
                        }
                        for (DynamicLink link : item.getLinks()){
                            if (link.getLinkDisplayKey().equals(linkDisplayKey)){
                                dynamicLink = link;
                                break;
                            }
                        }
                    }
                }
            }
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }

        return dynamicLink;
    }

    /**
     * Adds a single dynamicLink view to the parent layout.
     * @param context - current view context (Activity)
     * @param index - the insert index.
     * @param parentLayout - the layout to add to.
     * @param dynamicLink - the dynamicLink to add as.
     * @param clickHandler - the dynamicLink click handler.
     */
    public void addLinkView(Context context, int index, LinearLayout parentLayout, DynamicLink dynamicLink, DynamicLinkActionListener clickHandler){
        if (dynamicLink != null){
            try {
                View link = DynamicLinkViewFactory.getInstance().createLinkView(context, dynamicLink, clickHandler);
                link.setTag(dynamicLink.getLinkDisplayKey());

                parentLayout.addView(link, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }catch (Exception ex){
                Log.d(tag, ex.getMessage());
            }
        }
    }
    /**
     * Adds a single dynamicLink overlay view to the parent layout.
     * @param context - current view context (Activity)
     * @param index - the insert index.
     * @param parentLayout - the layout to add to.
     * @param dynamicLink - the dynamicLink as added.
     * @param clickHandler - the dynamicLink view click handler.
     */
    public void addLinkOverlay(Context context, int index, RelativeLayout parentLayout, DynamicLink dynamicLink, DynamicLinkActionListener clickHandler){
        if (dynamicLink != null){
            try {
                View link = DynamicLinkViewFactory.getInstance().createLinkLayout(context, clickHandler, dynamicLink);

                if (Integer.parseInt("0")==0) {
                    link.setTag(dynamicLink.getLinkDisplayKey());
                }

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int top_margin = (int) context.getResources().getDimension(DimenRes.dim_4dp);
                lp.setMargins(top_margin,0, top_margin, 0);
                parentLayout.addView(link, index, lp);
            }catch (Exception ex){
                Log.d(tag, ex.getMessage());
            }
        }
    }

    private View createHeader(Context context, DynamicLinkGroup linkGroup, String header){
        LinearLayout.LayoutParams lp = null;
        CollapsibleHeaderView headerView = null;
        if (header != null && !header.isEmpty()){
            headerView = new CollapsibleHeaderView(context);
            if (Integer.parseInt("0")==0) {
                headerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            if (Integer.parseInt("0")==0) {
                headerView.setTag(linkGroup.getName());
            }
            if (Integer.parseInt("0")==0) {
                headerView.setHeaderText(header);
            }
            if (Integer.parseInt("0")==0) {
                headerView.setContentDescription(header);
            }

            int top_margin = Integer.parseInt("0")!=0? 1:(int) context.getResources().getDimension(DimenRes.section_margin_top);
            if (Integer.parseInt("0")==0) {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.setMargins(0, top_margin,0, 0);
            headerView.setLayoutParams(lp);
        }
        return headerView;
    }

    /**
     * Adds a complete section to the group with its owned items.
     * A complete section means, it will include layout to house the items as well as the header.
     * It basically adds a the Section instance to the parent List group.
     * @param context - the current activity context.
     * @param position - the position (index).
     * @param addWithPosition - add the Section view at position index True or False.
     * @param withSeparator - set to True, will add the separator view after added Section view item.
     * @param parentLayout - the layout to add to.
     * @param linkGroup - the section to render.
     * @param handler - the link item click handler.
     */
    public void addSection(Context context, int position, boolean addWithPosition, boolean withSeparator, LinearLayout parentLayout, DynamicLinkGroup linkGroup, DynamicLinkActionListener handler ){
        try{
            if (linkGroup != null && linkGroup.isEnabled() ){

                View header = null;
                if (linkGroup.getCategory() != null && !linkGroup.getCategory().equalsIgnoreCase(StringLookup.lookup(Integer.parseInt("0")!=0? 1:513-532, ""))) {
                    boolean isCollapsible = context instanceof CardDetailFragmentActivity;
                    header = DynamicLinkViewFactory.getInstance().createSectionHeader(context, isCollapsible, linkGroup);
                }


                if (linkGroup.getLinks() != null && linkGroup.getLinks().size() > 0){

                    List<View> linkItems = new ArrayList<>();
                    boolean hasHeader = false;

                    for (DynamicLink link : linkGroup.getLinks()){
                        // Only the last link's type decides the top margin.
                        hasHeader = link.getLinkType().contains(StringLookup.lookup(Integer.parseInt("0")!=0? 1:739+2, ""));
                        View vlink = DynamicLinkViewFactory.getInstance().createLinkView(context, link, handler);
                        if (vlink != null) {
                            linkItems.add(vlink);
                        }
                    }

                    if (linkItems.size() > 0 && header == null){
                        int left_margin = Integer.parseInt("0")!=0? 1:(int) context.getResources().getDimension(DimenRes.section_margin_left);
                        int top_margin = hasHeader? (int) context.getResources().getDimension(DimenRes.section_margin_top) : 0;
                        int right_margin = Integer.parseInt("0")!=0? 1:(int) context.getResources().getDimension(DimenRes.section_margin_right);

                        List<View> allviews = new ArrayList<>();
                        allviews.add(Integer.parseInt("0")!=0? null:DynamicLinkViewFactory.getInstance().wrapViews(context, linkItems, left_margin, top_margin, right_margin, 0));
                        if (withSeparator){
                            allviews.add(createSeparator(context));
                        }
                        View linkFinalview = DynamicLinkViewFactory.getInstance().wrapViews(context, allviews, 0, 0, 0, 0);
                        linkFinalview.setTag(linkGroup.getName());
                        if (addWithPosition) {
                            parentLayout.addView(linkFinalview, position);
                        }else {
                            parentLayout.addView(linkFinalview);
                        }
                    }else  if (linkItems.size() > 0 && header != null){
                        List<View> allviews = new ArrayList<>();

                        if (Integer.parseInt("0")==0) {
                            allviews.add(header);
                        }


                        View xlinks_collection = DynamicLinkViewFactory.getInstance().wrapViews(context, linkItems, (int) context.getResources().getDimension(DimenRes.section_margin_left), (int) context.getResources().getDimension(DimenRes.section_margin_top), (int) context.getResources().getDimension(DimenRes.section_margin_right), (int)context.getResources().getDimension(DimenRes.dim_12dp));

                        if (header instanceof CollapsibleHeaderView){
                            ((CollapsibleHeaderView)header).c(xlinks_collection);
                        }

                        allviews.add(xlinks_collection);

                        if (withSeparator){
                            allviews.add(createSeparator(context));
                        }
                        View linkFinalview = DynamicLinkViewFactory.getInstance().wrapViews(context, allviews, 0, 0, 0, 0);
                        linkFinalview.setTag(linkGroup.getName());
                        if (addWithPosition) {
                            parentLayout.addView(linkFinalview, position, new ViewGroup.LayoutParams(-1, -2));
                        }else {
                            parentLayout.addView(linkFinalview, new ViewGroup.LayoutParams(-1, -2));
                        }
                    }
                }
            }
        }catch (Exception ex){
            Log.d(tag, ex.getMessage());
        }
    }

    /**
     * Removes all the View items from the parent layout that were added by calling addLinkView() or addSection();
     * Since The tag is set it can be identified by this.
     * @param parentLayout - the layout to remove from.
     */
    public void removeAddedViews(LinearLayout parentLayout){
        try {
            if (parentLayout != null && parentLayout.getChildCount() > 0) {

                for (int i = 0; i < parentLayout.getChildCount(); i++) {
                    View view = parentLayout.getChildAt(i);
                    if (view.getTag() != null){
                        parentLayout.removeView(view);
                        --i;
                    }
                }
            }

        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){

        }
    }

    /**
     * Tests if a dynamicLink group or link is registered by the controller.
     * @param displayKey - a group name or link display key to test for.
     * @param links - list of dynamicLink groups.
     * @return True if the key was found, or if there are no groups.
     */
    public boolean containsLink(String displayKey, List<DynamicLinkGroup> links){
        boolean hasLink = true;
        try{
            if (links != null && !links.isEmpty()){
                boolean found = false;
                for (DynamicLinkGroup item : links){
                    if (item.getName().equals(displayKey)){
                        return hasLink;
                    }
                    // Look for the link and continue.
                    if (item.getLinks() != null && !item.getLinks().isEmpty()) {
                        for (DynamicLink link : item.getLinks()) {
                            if (link.getLinkDisplayKey().equals(displayKey)) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                return found;
            }
        }catch (DynamicLinkUiHandler$ArrayOutOfBoundsException ex){
            return false;
        }

        return hasLink;
    }
}
