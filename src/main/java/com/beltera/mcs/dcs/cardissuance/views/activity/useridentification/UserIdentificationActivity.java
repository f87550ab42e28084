/*
 * Shows a list of user identities and sends the one the user picks to the presenter. initViews
 * inflates the layout, wires the next button, and asks the presenter for the list, but only when
 * identity data exists. showStringList stores the list and fills the recycler view. Row taps
 * record the chosen position through onUserSelected, and pressing next submits the string at that
 * position. onListDismissed resumes the application flow, and onConfirm hides loading.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.useridentification;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.R;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dcs.cardissuance.controller.UserIdentityPresenter;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.UserIdentificationAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.StringListViewListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;

import java.util.List;

/**
 * User identification screen that shows the list of returned user identities for the user to select one to be
 * taken forward in the issuance flow.
 */
public class UserIdentificationActivity extends DcsBaseActivity implements StringListViewListener, View.OnClickListener, UserIdentificationAdapter.OnUserSelectedListener, ConfirmationCallBack {
    private UserIdentityPresenter presenter;
    private RecyclerView userListView;
    private Button nextButton;
    private List<String> users;
    /**
     * -1 means no row has been chosen yet; onUserSelected replaces it with the tapped position,
     * which onClick uses as an index into users.
     */
    private int selectedIndex = -1;

    @Override
    public void onAfterInit() {
    }

    /**
     * Passes a request to the presenter to process the selected user
     *
     * @param user the selected user
     */
    private void selectUser(String user) {
        try {
            presenter.submitUserIdentity(user);
        } catch (UserIdentificationActivity$IOException e) {
        }
    }

    /**
     * Requests the user list when identity data is available.
     */
    private void requestUserList() {
        // With no identity data, no list is requested here, so the title and list are not filled
        // in by this screen.
        if (DcsManager.getInstance().getIdentityData() != null) {
            presenter.loadUserIdentification();
        }
    }

    /**
     * Looks up the user views and sets the click listener.
     */
    private void findViews() {

        userListView = (RecyclerView) findViewById(R.id.user_list);
        nextButton = (Button) findViewById(R.id.button_next);

        nextButton.setOnClickListener(this);
    }


    @Override
    public void showStringList(List<String> strings) {
        // Stored even when null or empty so onClick sees the latest result; the title is shown and
        // the adapter set only when at least one entry exists.
        this.users = strings;

        if (strings != null && !strings.isEmpty()) {

            findViewById(R.id.user_list_title).setVisibility(View.VISIBLE);

            UserIdentificationAdapter userNamesList = new UserIdentificationAdapter(strings, this);
            userNamesList.setHasStableIds(true);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

            userListView.setLayoutManager(linearLayoutManager);
            userListView.setItemAnimator(null);
            userListView.setAdapter(userNamesList);
        }
    }

    @Override
    public void onUserSelected(int position) {
        try {

            selectedIndex = position;
        } catch (UserIdentificationActivity$IOException e) {
        }
    }

    @Override
    public void onListDismissed() {
        try {
            // This activity is passed for both arguments, so it also acts as the
            // ConfirmationCallBack whose onConfirm hides loading.
            ApplicationFlowManager.getInstance().continueFlow(this, this);
        } catch (UserIdentificationActivity$IOException e) {
        }
    }

    @Override
    public void initViews() {

        presenter = new UserIdentityPresenter(this, this);
        LayoutInflater inflater = (LayoutInflater) UserIdentificationActivity.this.getSystemService(StringLookup.decode(91, "7=$1*4\u001e+-\")'3-;"));
        View view = inflater.inflate(R.layout.dcs_activity_user_identification, null);

        // Must come before findViews, because findViewById only finds views once this content is
        // in place.
        replaceContent(view);

        setupBackNavigationPopup(getString(R.string.dcs_confirm_identity_title), DcsBaseActivity.DCS_DISCARD_POPUP.SHOW);

        setBottomNavVisible(true);
        findViews();
        // Runs after findViews so userListView is assigned before showStringList can use it.
        requestUserList();
    }

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // Example: after tapping the third row selectedIndex is 2, so users.get(2) is
            // submitted; a null entry at that position is skipped without any message.
            if (selectedIndex != -1) {

                if (users.get(selectedIndex) != null)

                    selectUser(users.get(selectedIndex));
            } else if (users != null && !users.isEmpty()) {
                // Reached only when nothing was selected; the prompt appears only if there were
                // users to choose from, otherwise the tap does nothing.
                CardIssuanceDialogs.showMessageWithTitle(this, getString(R.string.app_appName_value),
                        getString(R.string.dcs_select_user_msg));
            }
        }
    }

    @Override
    public void onConfirm() {
        hideLoading();
    }

}
