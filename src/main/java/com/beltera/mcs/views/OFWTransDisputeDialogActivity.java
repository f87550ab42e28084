package com.beltera.mcs.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;

public class OFWTransDisputeDialogActivity extends BaseDrawerActivity implements View.OnClickListener {

	Button cancelButton;
	Button submitButton;
	EditText memoEditText;

	int selectedIndex = -1;

	int transactionId = -1;
	private long transactionDate = Long.MIN_VALUE;

	@Override
	public void refreshData() {
		// setup the parent view
		setRootBackgroundColor(0);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringLookup.decode(5, "ig~g|~Techcqewa"));

		// inflate the layout
		View view = inflater.inflate(LayoutIds.layout_transaction_dispute, null);
		replaceContent(view);

		selectedIndex = getIntent().getIntExtra(StringLookup.decode(-19, ")'< $&6\0'79+89/520\u000byqg"), -1);
		transactionId = getIntent().getIntExtra(StringLookup.decode(6, "oc"), -1);
		transactionDate = getIntent().getLongExtra(StringLookup.decode(-79, "e`rzfRvl|Nrqx"), Long.MIN_VALUE);

		// get a ref to some views
		memoEditText = (EditText) findViewById(ViewIds.text_txn_memo);
		cancelButton = (Button) findViewById(ViewIds.button_cancel);
		cancelButton.setOnClickListener(this);
		submitButton = (Button) findViewById(ViewIds.button_submit);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.button_cancel) {
			finish();
		}
		else if (v.getId() == ViewIds.button_submit) {
			// get the memo
			String memo = memoEditText.getText().toString();
			if (memo != null) memo = memo.trim();

			// return the selected position, trans id, and memo
			Intent intent = new Intent();
			intent.putExtra(StringLookup.decode(3, "gmvvr|l^ymc}nse{|zAog}"), selectedIndex);
			intent.putExtra(StringLookup.decode(6, "hh|l"), memo);
			intent.putExtra(StringLookup.decode(1551, "ft"), transactionId);
			intent.putExtra(StringLookup.decode(4, "pwgi{Mk\u007fiYgbu"), transactionDate);

			this.setResult(RESULT_OK, intent);
			finish();
		}

	}

	@Override
	public void setupViews() {
	}

}
