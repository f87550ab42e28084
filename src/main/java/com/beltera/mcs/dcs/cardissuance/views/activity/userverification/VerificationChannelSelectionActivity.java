/*
 * Lets the user pick one verification channel from a list passed in the launching Intent, then
 * moves on to token entry. initViews inflates the layout, sets up back navigation, reads the
 * channel list and binds it to a RecyclerView through TenureChannelAdapter. The adapter reports
 * taps through onChannelSelected, which stores the chosen channel. Pressing Next with a channel
 * chosen sends its id to UserVerificationPresenter. Of the listener callbacks, only
 * showLoadingChannels acts: it opens VerificationTokenActivity with the chosen channel and
 * finishes this screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.controller.UserVerificationPresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannel;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.TenureChannelAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.TenureChannelListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.StepViewListener;

import java.util.List;

public class VerificationChannelSelectionActivity extends DcsBaseActivity implements StepViewListener,View.OnClickListener, TenureChannelAdapter.OnChannelSelectedListener, TenureChannelListener
{
    /**
     * Created in initViews with this activity passed for all three constructor arguments; here it
     * is used only to submit the chosen channel id.
     */
    private UserVerificationPresenter presenter;

    private List<TenureChannel> channels;
    /**
     * Null until onChannelSelected reports a choice; onClick relies on that null to ignore Next
     * taps made before any selection.
     */
    private TenureChannel selectedChannel;

    private Button nextButton;

    @Override
    public void onAfterInit() {
        // No operation required.
    }

    @Override
    public void initViews()
    {
        presenter = new UserVerificationPresenter(this, this, this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -47));
        View root = inflater.inflate(LayoutIds.dcs_activity_tenure_channel, null);
        replaceContent(root);

        setupBackNavigationPopup(getString(StringResourceIds.dcs_token_verification_title), DCS_DISCARD_POPUP.DISABLED);
        setBackButtonEnabled(true);

        loadChannelsFromIntent();
        setupChannelList();
    }

    /**
     * Load the list of channels from the intent
     */
    private void loadChannelsFromIntent()
    {
        Intent intent = getIntent();
        // The unchecked cast checks only that the extra is a List, not that its elements are
        // TenureChannel objects.
        channels = (List<TenureChannel>) intent.getSerializableExtra(StringLookup.decode(98, ""));
    }

    /**
     * Setup the list of channels from user verification
     */
    private void setupChannelList()
    {
        RecyclerView list = (RecyclerView) findViewById(ViewIds.otp_method_list);

        nextButton = findViewById(ViewIds.button_next);
        nextButton.setOnClickListener(this);

        this.findViewById(ViewIds.token_title).setVisibility(View.VISIBLE);
        TenureChannelAdapter adapter = new TenureChannelAdapter(channels, this);
        // setHasStableIds must be called before setAdapter, because RecyclerView throws
        // IllegalStateException once the adapter has observers.
        adapter.setHasStableIds(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        list.setLayoutManager(linearLayoutManager);
        // A null item animator turns off change animations, so selection updates redraw rows
        // without animating them.
        list.setItemAnimator(null);
        list.setAdapter(adapter);

        // Called after setAdapter so the adapter can report an initial choice through this
        // activity's listener before the user taps anything.
        adapter.selectFirst();
    }

    @Override
    public void showFirstStep()
    {
        // No operation required.
    }

    @Override
    public void showStepMessage(int status, String message)
    {
        // No operation required.
    }

    @Override
    public void showTenureChannels(List<TenureChannel> channels)
    {
        // No operation required.
    }

    @Override
    public void showLoadingChannels()
    {
        // Transition to the token entry screen
        Intent activity = new Intent(this,VerificationTokenActivity.class);
        // The selected channel object itself is passed on, and finish removes this screen from the
        // back stack, so Back from token entry does not return here.
        activity.putExtra(StringLookup.decode(5, ""), selectedChannel);
        startActivity(activity);
        finish();
    }

    @Override
    public void showLastStep()
    {
        // No operation required.
    }

    @Override
    public void onClick(View v)
    {
        // Only the Next button is handled; clicks from any other view routed to this listener are
        // ignored.
        if (v == nextButton)
        {
            // No option was selected
            if (selectedChannel == null)
            {
                return;
            }
            submitSelection();
        }

    }

    private void submitSelection()
    {
        // Only the channel's id is sent; the channel object is kept in selectedChannel for
        // showLoadingChannels to pass on.
        presenter.updateChannel(selectedChannel.getId());
    }

    @Override
    public void onChannelSelected(TenureChannel channel) {
        // Each selection replaces the previous one, so the last channel reported before Next is
        // the one submitted.
        this.selectedChannel = channel;

    }
}
