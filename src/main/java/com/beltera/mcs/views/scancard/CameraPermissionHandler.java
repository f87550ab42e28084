/*
 * Gates the card scanner behind the camera runtime permission and relays scan results to a caller.
 * requestCameraPermission launches the scanner unless the permission is denied; if it is denied,
 * it asks for the permission with request code 1022. onRequestPermissionsResult then retries after
 * a grant, or shows a non-cancelable dialog leading to app settings once the user has chosen not
 * to be asked again. When the scan activity returns, onActivityResult stores the listener and lets
 * the launcher parse the data, and the launcher calls back onScanResult, which forwards the result
 * to that listener. The context must be an Activity, because several methods cast it.
 */
package com.beltera.mcs.views.scancard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.widgets.CustomDialog;

public class CameraPermissionHandler implements ScanCardCallback {

    private Context context;
    private ScanCardLauncher launcher;
    private ScanCardResultListener resultListener;

    /**
     * Created lazily and reused; set back to null on dismissal so the next show builds a fresh
     * dialog.
     */
    private CustomDialog permissionDialog;

    public CameraPermissionHandler(Context context) {
        this.context = context;
        launcher = new ScanCardLauncherFactory().createLauncher();
    }

    private void dismissPermissionDialog(){
        if(permissionDialog != null && permissionDialog.isShowing()){
            permissionDialog.dismiss();
            // Cleared only when it was showing; a cached dialog that is not showing is kept.
            permissionDialog = null;
        }
    }

    /**
     * Opens the system settings page for this app; the data URI is a decoded prefix followed by
     * the package name.
     */
    private static void openAppSettings(Activity activity){
        if(activity == null) {
            return;
        }
        final Intent intent = new Intent();
        intent.setAction(StringLookup.decode(5, ""));
        intent.addCategory(StringLookup.decode(1007, ""));
        intent.setData(Uri.parse(StringLookup.decode(140, "")+activity.getPackageName()));
        // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of this app's
        // back stack and the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e){
            // A missing settings activity surfaces as a new ActivityNotFoundException carrying the
            // original's text, which onSettingsClicked swallows.
            throw new ActivityNotFoundException(e.toString());
        }
    }

    /**
     * The dialog is dismissed before settings open, and a failure to open them is ignored.
     */
    private void onSettingsClicked(View view){
        dismissPermissionDialog();
        try {
            openAppSettings((Activity) context);
        } catch (ActivityNotFoundException e){
            // do nothing
        }
    }

    private void onLaterClicked(View view){
        dismissPermissionDialog();
    }

    private void showPermissionDialog(){
        if(permissionDialog == null){
            permissionDialog = new CustomDialog(context);
            permissionDialog.setCancelable(false);
            permissionDialog.setTitle(context.getString(StringResourceIds.camera_permission_denied_always_title));
            permissionDialog.setMessage(context.getResources().getString(StringResourceIds.camera_permission_denied_always));
            String button_positive_text = context.getResources().getString(StringResourceIds.camera_permission_setting).intern();
            permissionDialog.setButton1(button_positive_text, this::onSettingsClicked);
            String button_negative_text = context.getResources().getString(StringResourceIds.app_global_later_text).intern();
            permissionDialog.setButton2(button_negative_text, this::onLaterClicked);
        }

        // Showing a dialog over a finishing activity can fail with a window error; the isShowing
        // check stops a second show.
        if(!((Activity) context).isFinishing() && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    public void onActivityResult(int requestCode, Intent data, ScanCardResultListener listener) {
        try {
            // The listener must be stored before parsing, because the launcher calls onScanResult
            // on this object, and onScanResult reads the field.
            this.resultListener = listener;
            launcher.handleResult(requestCode, data, this);
        } catch (ScanCardManagerException e) {
            // Do nothing
        }
    }

    /**
     * True only for 1012, the request code that DefaultScanCardLauncher launches the scan activity
     * with.
     */
    public boolean isScanRequestCode(int requestCode){
        return requestCode == 1012;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        //We got back a response to the Camera permission request. Did we get permission?
        if(requestCode == 1022 && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            requestCameraPermission();
        } else {
            //Did the user click the "Denied, don't ask again" box?
            for(int i = 0, len = permissions.length; i < len; i++){
                String permission = permissions[i];
                if(grantResults[i] == PackageManager.PERMISSION_DENIED
                        && !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                    //Permission denied + "Don't ask again" checkmark clicked.
                    showPermissionDialog();
                }
            }
        }
    }

    public void requestCameraPermission(){
        try {
            // Any result other than PERMISSION_DENIED, that is PERMISSION_GRANTED, launches the
            // scanner directly.
            int permissionCheck = ContextCompat.checkSelfPermission(context, StringLookup.decode(-51, ""));
            if(permissionCheck != PackageManager.PERMISSION_DENIED){
                launcher.launch(context);
            } else {
                Activity activity = (Activity) context;
                // The answer comes back through onRequestPermissionsResult with request code 1022.
                activity.requestPermissions(new String[] {StringLookup.decode(6, "")}, 1022);
            }
        } catch (ScanCardManagerException e) {
            // Do nothing
        }
    }

    @Override
    public void onScanResult(ScannedCardDetails scannedCardDetails) {
        try {
            // Goes to the listener saved by the most recent onActivityResult call.
            resultListener.onScanResult(scannedCardDetails);
        } catch (ScanCardManagerException e) {
            // Do nothing
        }
    }
}
