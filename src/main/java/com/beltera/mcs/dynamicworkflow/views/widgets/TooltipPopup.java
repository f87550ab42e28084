package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip shown next to a view: a text in a popup window. A popup that is not cancelable is
 * closed by a tap on its text; a cancelable one also by a tap outside.
 */
public class TooltipPopup {
    private final Context context;
    private final TextView textView;
    private int gravity = Gravity.START;
    private boolean cancelable = true;
    private PopupWindow popupWindow;

    public TooltipPopup(Context context) {
        this.context = context;
        this.textView = new TextView(context);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(View anchor) {
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setFocusable(cancelable);
        textView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAsDropDown(anchor, 0, 0, gravity);
    }
}
