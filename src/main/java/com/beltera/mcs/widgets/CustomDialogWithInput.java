/*
 * Builds a dialog with a title row, a scrollable message, a text input field and up to three
 * buttons, sized to 88% of the screen width. The constructor stores the context and runs init,
 * which requests the no-title feature before setContentView (Android rejects that request once
 * content is set), then sizes the window and looks up each view. Callers fill the dialog through
 * the setters and read the trimmed entry with getInput. The title row and icon start hidden.
 */
package com.beltera.mcs.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CustomDialogWithInput extends Dialog {
	private EditText inputField;
	private TextView messageView;
	private TextView titleView;
	private ImageView iconView;
	private LinearLayout titleLayout;
	private Button button1;
	private Button button2;
	private Button button3;
	private int nonEmptyTextCount = 0;
	/**
	 * Kept for init, which reads display metrics and builds the text watcher, and for
	 * showKeyboard.
	 */
	private Context context;

	public CustomDialogWithInput(Context context, String...builderArgs) {
		super(context);
		this.context = context;
		init(builderArgs);
	}

	private void init(String... builderArgs) {
		// Hide the title from the custom dialog
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Count the non-empty texts passed in
		if (builderArgs!=null && builderArgs.length>0) {
			for (String arg : builderArgs) {
				if (arg!=null && arg.length() > 0) {
					nonEmptyTextCount++;
				}
			} // end of for loop
		} // end of if

		// Window attributes used to size the dialog
		WindowManager.LayoutParams layoutParams = 
			new WindowManager.LayoutParams();

		int layoutResId = LayoutIds.layout_custom_dialog_with_input;

		setContentView(layoutResId);
		// Copying the window's current attributes first means only width and height change; a 1080
		// px wide screen gives 1080 * 0.88 = 950.4, cast down to 950 px.
		layoutParams.copyFrom(getWindow().getAttributes());
		Resources resources = context.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// The dialog takes 88% of the screen width
		layoutParams.width = (int) (displayMetrics.widthPixels * 0.88);
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		getWindow().setAttributes(layoutParams);
		titleLayout = (LinearLayout) findViewById(ViewIds.title_layout);
		titleLayout.setVisibility(View.GONE);
		iconView = (ImageView) findViewById(ViewIds.icon);
		iconView.setVisibility(View.GONE);
		// Applies to both dialog styles
		titleView = (TextView)findViewById(ViewIds.title);
		messageView = (TextView)findViewById(ViewIds.message);
		// Make the message scrollable
		messageView.setMovementMethod(new ScrollingMovementMethod());

		// Applies only to this dialog style
		inputField = (EditText)findViewById(ViewIds.edittext_1);
		// Attached once here, with both the context and the field it watches.
		inputField.addTextChangedListener(
				new OnDotAppUtils.PasscodeTextWatcher(context, inputField));

		button1 = (Button)findViewById(ViewIds.button1);
		button2 = (Button)findViewById(ViewIds.button2);
		button3 = (Button)findViewById(ViewIds.button3);
	} // end of method

	/**
	 * Returns the text with surrounding whitespace trimmed, an empty string when nothing was
	 * typed, or null if the caught exception occurs, so callers must handle both.
	 */
	public String getInput() {
		String output = "";
		try {
			output = inputField.getText().toString().trim();
		} catch (MCSCustomDialogWithInput$IOException e) {
			output = null;
		}
		return output;
	}

	public void setMessage(CharSequence message) {
		// TextUtils.isEmpty treats null and "" the same way.
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		} else {
			// A null or empty message hides the view; a later non-empty call sets the text and
			// shows it again.
			messageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Makes the button visible and replaces its text and click listener; setButton2 and setButton3
	 * work the same way on their own buttons.
	 */
	public void setButton1(CharSequence title, View.OnClickListener onClickListener) {
		button1.setVisibility(View.VISIBLE);
		button1.setText(title);
		button1.setOnClickListener(onClickListener);
	} 

	public void setInputHintAndText(String hint, String text) {
		inputField.setHint(hint);
		// The hint is always replaced, but a null or empty text leaves whatever the field already
		// holds.
		if (!TextUtils.isEmpty(text)) {
			inputField.setText(text);
		}
		inputField.setVisibility(View.VISIBLE);
	}

	public void showKeyboard() {
		OnDotAppUtils.setKeyboardVisible(context, inputField, true);
		// The keyboard request comes before the field is made visible.
		inputField.setVisibility(View.VISIBLE);
	}

	public void setButton2(CharSequence title, View.OnClickListener onClickListener) {
		button2.setVisibility(View.VISIBLE);
		button2.setText(title);
		button2.setOnClickListener(onClickListener);
	} 

	public void setButton3(CharSequence title, View.OnClickListener onClickListener) {
		button3.setVisibility(View.VISIBLE);
		button3.setText(title);
		button3.setOnClickListener(onClickListener);
	}

	@Override
	public void setTitle(CharSequence title) {
		// The row is shown even for an empty title; only the title text view is hidden then.
		titleLayout.setVisibility(View.VISIBLE);
		if (title!=null && title.length()>0) {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
	} 
} // end of class
