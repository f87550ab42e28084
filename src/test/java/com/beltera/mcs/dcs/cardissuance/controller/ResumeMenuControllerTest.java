/*
 * Checks that `ResumeMenuController.startNewApplication` clears the pending application reference
 * held by the `DcsManager` singleton before its request throws at the device id. It also checks
 * how onAccountCreated handles the server's answer afterward. The view stub appends each received
 * response to received and each toast text to messages. Assertions read both lists and the
 * singleton's reference id.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;

import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.AppReferenceIdListener;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.DeviceUuidStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The resume menu's "start new" drops the pending application and asks the server for a new one,
 * which replaces it. The request stops at the device id.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeMenuControllerTest {

    /**
     * One entry per onAppReferenceIdReceived call; each test instance starts with an empty list.
     */
    private final List<AppReferenceIdResponse> received = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    private final AppReferenceIdListener view = new AppReferenceIdListener() {
        @Override
        public void onAppReferenceIdReceived(AppReferenceIdResponse appIdResponse) {
            received.add(appIdResponse);
        }

        @Override
        public void showProgress(Activity activity) {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showToast(String message) {
            messages.add(message);
        }

        @Override
        public void handleError(Activity activity, ErrorType errorType, String errorMessage, boolean addBackButtonAction) {
        }
    };

    /**
     * Shared opening for both tests. It seeds the singleton with OLD-1, runs startNewApplication
     * until it throws, then checks the reference is already null, so the old application is
     * dropped before the request can go out.
     */
    private ResumeMenuController startNew() {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        SdkSetup.configure(activity);
        // Seeding overwrites whatever reference an earlier test left in the process-wide
        // singleton, so the null check below means something.
        DcsManager.getInstance().setApplication(
                new Gson().fromJson("{\"applicationReferenceId\":\"OLD-1\"}", AppReferenceIdResponse.Content.class));
        ResumeMenuController controller = new ResumeMenuController(activity, view);

        // the request carries the device id, which DeviceUuidStore reads from a secure setting
        // under a hidden name: none is there
        OndotRuntimeException stop = assertThrows(OndotRuntimeException.class, controller::startNewApplication);

        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
        assertNull(DcsManager.getInstance().getApplicationReferenceId());
        // Returned so each test hands the server's answer to the same controller that sent the
        // request.
        return controller;
    }

    // The server's answers below are handed to the controller as its request layer hands them.

    @Test
    public void newApplicationFromTheServerBecomesTheJourneysApplication() {
        // Code 0 with one content entry: the view receives the response once, and NEW-2 becomes
        // the singleton's application reference id.
        startNew().onAccountCreated(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"applicationReferenceId\":\"NEW-2\",\"newApplication\":true}]}",
                AppReferenceIdResponse.class));

        assertEquals(1, received.size());
        assertEquals("NEW-2", DcsManager.getInstance().getApplicationReferenceId());
    }

    @Test
    public void refusedNewApplicationShowsTheServersMessage() {
        // Code 7 is a failure: the view receives nothing, its first toast is the server's
        // userMessage, and the reference stays null as startNew left it.
        startNew().onAccountCreated(new Gson().fromJson(
                "{\"responseStatus\":{\"responseCode\":7,\"userMessage\":\"Try later\"}}",
                AppReferenceIdResponse.class));

        assertEquals(0, received.size());
        assertEquals("Try later", messages.get(0));
        assertNull(DcsManager.getInstance().getApplicationReferenceId());
    }
}
