package com.beltera.mcs;

/** Ids of the app's layout resources, as the code names them. */
public final class LayoutRes {
    public static final int activity_issuance_dual_card = R.layout.activity_issuance_dual_card;
    public static final int layout_popup_window_tag = R.layout.layout_popup_window_tag;
    public static final int layout_shared_user_action = R.layout.layout_shared_user_action;
}
