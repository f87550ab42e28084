/*
 * Shows one full-screen vertical RecyclerView; the card id read from the intent is handed,
 * together with the view, to CardOnFileMerchantAdapter, which supplies the rows.
 */
package com.beltera.mcs.views.cardonfile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.StringDecoder;

/**
 * The card-on-file merchants of a card: expandable merchant rows ({@link CardOnFileMerchantAdapter})
 * that open {@link COFMerchantDetailsActivity}.
 */
public class COFMerchantActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key comes from StringDecoder; without a matching extra the id is null and is still
        // passed on.
        String cardId = getIntent().getStringExtra(StringDecoder.decode("", -54));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CardOnFileMerchantAdapter(recyclerView, cardId));
        setContentView(recyclerView);
    }
}
