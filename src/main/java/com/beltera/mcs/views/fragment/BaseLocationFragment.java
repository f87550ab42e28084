/*
 * Gives the drawer screens' fragments one base for server callbacks, permissions, dialogs and
 * progress. The fragment's ServiceCallbacks methods toggle the host's loading indicator, pass data
 * to the overridable handleCallbackData, and show errors and warnings as a one-button dialog.
 * Every dialog and progress call goes through the host activity and does nothing unless that host
 * is a BaseDrawerActivity. Subclasses override the empty hooks initController, handleCallbackData
 * and onResult to fill in their own behaviour.
 */
package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.BaseDrawerActivity;

import java.util.Map;

/**
 * Base of the fragments hosted by the drawer screens: holds the request controller, routes the
 * server callbacks to handleCallbackData and starts screens for a result.
 */
public abstract class BaseLocationFragment extends Fragment implements ServiceCallbacks, ActivityResultHelper.ResultListener {

    protected RequestController requestController;
    private final ActivityResultHelper activityResultHelper = new ActivityResultHelper();
    private Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result helper is registered in onCreate, before any screen can be started for a
        // result through getActivityResultHelper.
        activityResultHelper.registerFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is kept, not the activity, so the reference stays valid after
        // the host is destroyed. Fragments attach before onCreate, so initController runs before
        // the result helper is registered.
        appContext = context.getApplicationContext();
        initController();
    }

    public void initController() {
    }

    public void handleCallbackData(Map<String, Object> data) {
    }

    public ActivityResultHelper getActivityResultHelper() {
        return activityResultHelper;
    }

    public Context getAppContext() {
        // Before onAttach has run, this falls back to the current activity's application context;
        // it returns null when the fragment is detached.
        return appContext != null ? appContext : (getActivity() != null ? getActivity().getApplicationContext() : null);
    }

    protected boolean hasPermission(String permission) {
        // Returns false while detached, so a detached fragment never reports a permission as
        // granted.
        return getActivity() != null
                && ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestAppPermissions(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    protected boolean hasValue(Map map, String key) {
        // A key that is present but mapped to null counts as having no value, the same as a
        // missing key or a null map.
        return map != null && map.containsKey(key) && map.get(key) != null;
    }

    protected void closeScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void showDialog(EmptyListenerAdapter listener, String title, String message,
                           String button1Text, String button2Text, String button3Text) {
        // This and the three methods below silently do nothing when the host is not a
        // BaseDrawerActivity, including while the fragment is detached.
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).showDialog(listener, title, message, button1Text, button2Text, button3Text);
        }
    }

    public void closeDialog() {
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).dismissDialog();
        }
    }

    public void showProgress() {
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).showLoadingDialog(getActivity(), null, false);
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConnect() {
        // onConnect shows the loading dialog; onCancel, onDisconnect and onError2 each hide it
        // again.
        showProgress();
    }

    @Override
    public void onCancel() {
        hideProgress();
    }

    @Override
    public void onPause2() {
    }

    @Override
    public void onResume2() {
    }

    @Override
    public void onData(Map<String, Object> data) {
        handleCallbackData(data);
    }

    @Override
    public void onError2(String message) {
        hideProgress();
        // Progress is hidden first, so a failed call never leaves the loader up. A null message
        // hides the loader but shows no dialog; the dialog has only an OK button and no listener.
        if (getActivity() instanceof BaseDrawerActivity && message != null) {
            ((BaseDrawerActivity) getActivity()).showDialog(null, null, message, getString(com.beltera.mcs.StringResourceIds.app_global_ok_text), null, null);
        }
    }

    @Override
    public void onDisconnect() {
        hideProgress();
    }

    @Override
    public void onWarning(String message) {
        // Warnings are shown exactly like errors.
        onError2(message);
    }
}
