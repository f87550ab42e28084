package com.beltera.mcs.views.cardonfile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.views.cardonfile.model.CardOnFileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The card-on-file merchants of a card: expandable merchant rows ({@link CardOnFileMerchantAdapter})
 * that open {@link COFMerchantDetailsActivity}.
 */
public class COFMerchantActivity extends AppCompatActivity {

    private CardOnFileMerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cardId = getIntent().getStringExtra(StringDecoder.decode("", -54));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardOnFileMerchantAdapter(recyclerView, cardId);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    /** Shows the given merchants. */
    public void showMerchants(List<CardOnFileItem> items) {
        adapter.setItems(items != null ? items : new ArrayList<>());
    }
}
