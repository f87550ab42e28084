package com.beltera.mcs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;

/**
 * This is an extension of {@link android.app.Dialog} that can have up to three
 * buttons, a title, an icon and a message.
 */
public class CustomDialog extends Dialog {

	private TextView messageView;
	private TextView titleView;
	private ImageView iconView;
	private LinearLayout mTitleLayout;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
	private LinearLayout buttonLayout;
	private int nonEmptyTextCount = 0;
	private WindowManager.LayoutParams layoutParams;

	/**
	 * builderArgs only pick the layout by their count; none of the texts is displayed by this
	 * class.
	 */
	public CustomDialog(Context context, String...builderArgs) {
		/* 
		 * The 2nd argument should be 
		 * the theme to be applied
		 * to this custom dialog.
		 */
		super(context, StyleResources.AlertDialogCustom);
		init(context, builderArgs);
	}

	/**
	 * requestWindowFeature must run before setContentView below; Android throws once content has
	 * been added.
	 */
	private void init(Context context, String... builderArgs) {
		// Hide the title from the custom dialog
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Count the non-empty texts passed in
		if (builderArgs!=null) {
			for (String arg : builderArgs) {
				// Null and empty strings are skipped, so ("OK", "", null) counts 1; a null array
				// counts 0.
				if (arg!=null && arg.length() > 0) {
					nonEmptyTextCount++;
				}
			} // end of for loop
		} // end of if

		/* 
		 * Use the default style if the number 
		 * of non-empty texts is 2 or less
		 */
		int layoutResId = LayoutIds.layout_custom_dialog;

		/* 
		 * Use the vertical style if the number
		 * of non-empty texts is 3 or more
		 */
		if (nonEmptyTextCount>2) {
			// Three or more texts, e.g. ("Yes", "No", "Later"), switch to the vertical layout; two
			// or fewer keep the default.
			layoutResId = LayoutIds.layout_custom_dialog_vertical;
		}

		// Set the content view
		setContentView(layoutResId);
		layoutParams = new WindowManager.LayoutParams();
		// Starting from the current attributes keeps the theme's window settings; only width and
		// height are overridden below.
		layoutParams.copyFrom(getWindow().getAttributes());
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// The dialog takes 88% of the screen width
		layoutParams.width = (int) (displayMetrics.widthPixels * 0.88);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		
		// Example: a 1080 px wide display gives 950 px, since the cast truncates 950.4.
		getWindow().setAttributes(layoutParams);
		mTitleLayout = (LinearLayout) findViewById(ViewIds.title_layout);
		// Title layout and icon start hidden; setTitle shows the title layout again.
		mTitleLayout.setVisibility(View.GONE);
		buttonLayout = (LinearLayout) findViewById(ViewIds.layout_buttons);
		iconView = (ImageView) findViewById(ViewIds.icon);
		iconView.setVisibility(View.GONE);
		// Applies to both dialog styles
		titleView = (TextView)findViewById(ViewIds.title);
		messageView = (TextView)findViewById(ViewIds.message);
		// Make the message scrollable
		messageView.setMovementMethod(new ScrollingMovementMethod());
		// The message only scrolls; it takes no tap or long press.
		messageView.setClickable(false);
		messageView.setLongClickable(false);

		firstButton = (Button)findViewById(ViewIds.button1);
		secondButton = (Button)findViewById(ViewIds.button2);
		thirdButton = (Button)findViewById(ViewIds.button3);
	} // end of method
	
	/**
	 * Centers the window gravity, the button and title layouts,
	 * the message and the title horizontally, and lets the first
	 * two buttons share their parent's space evenly.
	 */
	public void centerContent() {
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		getWindow().setAttributes(layoutParams);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mTitleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);

		// One shared params object with weight 1 gives the first two buttons equal widths.
		LinearLayout.LayoutParams lp = 
			new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.FILL_PARENT, 
					1.0f);
		firstButton.setLayoutParams(lp);
		secondButton.setLayoutParams(lp);
	} 

	public void setIcon(int drawableResourceId) {
		try {
			iconView.setImageResource(drawableResourceId);
		} catch (MCSCustomDialog$Exception e) {
			// ignored
		}
	}

	public void setMessage(CharSequence message) {
		try {
			messageView.setText(message);
		} catch (MCSCustomDialog$Exception e) {
			// ignored
		}
	}

	/**
	 * Sets the message text along with its color and its size in sp.
	 */
	public void setMessageStyle(CharSequence title, int colorResourceId, int textSizeSp) {
		messageView.setText(title);
		messageView.setTextColor(colorResourceId);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
	} // end of method

	public void setButton1(CharSequence title, View.OnClickListener onClickListener) {
		firstButton.setVisibility(View.VISIBLE);
		firstButton.setText(title);
		firstButton.setOnClickListener(onClickListener);

	} 

	public void setButton2(CharSequence title, View.OnClickListener onClickListener) {
		secondButton.setVisibility(View.VISIBLE);
		secondButton.setText(title);
		secondButton.setOnClickListener(onClickListener);
	} 

	public void setButton3(CharSequence title, View.OnClickListener onClickListener) {
		thirdButton.setVisibility(View.VISIBLE);
		thirdButton.setText(title);
		thirdButton.setOnClickListener(onClickListener);
	}

	@Override
	public void setTitle(CharSequence title) {
		try {
			// The title layout is shown even for a null or empty title; only the title text is
			// hidden then.
			mTitleLayout.setVisibility(View.VISIBLE);
			if (title!=null && title.length()>0) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			} else {
				titleView.setVisibility(View.GONE);
			}
		} catch (MCSCustomDialog$Exception e) {
			// ignored
		}
	} 

} // end of class
