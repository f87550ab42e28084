package com.beltera.mcs.dcs.cardissuance.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.api.QueuedRequests;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.AppReferenceIdListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The resume menu's "start new": the server's new application replaces the pending one. */
@RunWith(RobolectricTestRunner.class)
public class ResumeMenuControllerTest {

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

    private void startNewAndAnswer(String json) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent()).setup().get();
        DcsManager.getInstance().setApplication(
                new Gson().fromJson("{\"applicationReferenceId\":\"OLD-1\"}", AppReferenceIdResponse.Content.class));

        new ResumeMenuController(activity, view).startNewApplication();

        Request<?> request = QueuedRequests.last();
        assertEquals(Request.Method.POST, request.getMethod());
        new ExecutorDelivery(new Handler(Looper.getMainLooper())).postResponse(request, Response.success(json, null));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newApplicationFromTheServerBecomesTheJourneysApplication() throws Exception {
        startNewAndAnswer("{\"responseStatus\":{\"responseCode\":0},\"responseDataList\":[{\"applicationReferenceId\":\"NEW-2\",\"newApplication\":true}]}");

        assertEquals(1, received.size());
        assertEquals("NEW-2", DcsManager.getInstance().getApplicationReferenceId());
    }

    @Test
    public void refusedNewApplicationShowsTheServersMessage() throws Exception {
        startNewAndAnswer("{\"responseStatus\":{\"responseCode\":7,\"userMessage\":\"Try later\"}}");

        assertEquals(0, received.size());
        assertEquals("Try later", messages.get(0));
        assertNull(DcsManager.getInstance().getApplicationReferenceId());
    }
}
