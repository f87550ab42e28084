/*
 * Shows a live camera preview in a TextureView, takes one JPEG still, crops it to an on-screen
 * frame, rotates, downscales and Base64-encodes it, then uploads it with account and device fields
 * through an ExportController and handles the reply in onData. onResume starts a background
 * HandlerThread and opens the camera as soon as the texture surface exists. A capture click runs
 * takePicture, startCaptureSession, processImage on the background handler and then
 * ProcessImageTask, which fills encodedImage; captureCallback then rebuilds the preview session.
 * jpegOrientation is written by startCaptureSession and read by compressAndEncode, so a capture
 * must finish before its image is processed. An upload click runs UploadTask, and onData either
 * finishes the activity or re-enables the buttons.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.controller.ExportController;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.internal.SdkSession;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepositCheckCameraPreview extends BaseDrawerActivity implements View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Preview target for the camera; its SurfaceTexture is also the second output of the
     * still-capture session.
     */
    TextureView textureView = null;
    /**
     * Base64 JPEG of the cropped capture: empty before a capture, after a retake and after a
     * successful upload, and null once onDestroy has run.
     */
    private String encodedImage = "";
    private ExportController controller2;
    FloatingActionButton retakeButton;
    FloatingActionButton uploadButton;
    /**
     * Stays -1 unless readIntentExtras finds a facing extra; it is sent as the side argument of
     * sendDeposit, which attaches the image only for 0 or 1.
     */
    private int cameraFacing = -1;
    private RelativeLayout uploadingLayout = null;
    /**
     * Taken from the launching intent when its key is present and sent with every upload.
     */
    private String captureId = "";
    /**
     * Set only when ProcessImageTask finishes; shouldHandleTouch returns its negation, and
     * onCancel shows the server dialog only while it is true.
     */
    private boolean imageCaptured = false;
    /**
     * Overlay frame in view coordinates; compressAndEncode scales it into image pixels.
     */
    int cropWidth, cropHeight, cropX, cropY;
    /**
     * First size the camera lists for SurfaceTexture output; startPreview uses it as the texture's
     * buffer size.
     */
    private Size previewSize;
    private HandlerThread backgroundThread;
    /**
     * Created in onResume and cleared in onPause; repeating preview requests, still captures and
     * image-ready callbacks are posted here.
     */
    private Handler backgroundHandler;
    protected CameraDevice cameraDevice;
    protected CameraCaptureSession captureSession;
    protected CaptureRequest.Builder previewRequestBuilder;
    /**
     * Maps display rotation to a degree term used in the JPEG orientation formula in
     * startCaptureSession.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * Holds 90 until the first capture overwrites it; compressAndEncode rotates by it and swaps
     * axes when it is 180.
     */
    private int jpegOrientation = 90;
    private FloatingActionButton captureButton;
    int sensorWidth, sensorHeight;
    /**
     * Size of the view the crop frame is measured against; compressAndEncode divides image size by
     * it.
     */
    int previewWidth, previewHeight;
    View overlayView3;

    /**
     * Handed to CameraManager.openCamera, which reports device state changes to it.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraStateCallback(this);
    static {
        // Example: ROTATION_0 maps to 90, so with a 90-degree sensor the formula gives (90 + 90 +
        // 270) % 360 = 90.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Creating the still-capture session replaces the preview session, so once the single capture
     * completes, startPreview builds a preview-only session again.
     */
    final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            startPreview();
        }
    };
    /**
     * Registered by onResume when the texture is not ready yet, so the camera opens only once a
     * surface exists to draw on.
     */
    final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Returning true consumes the touch, so touches on the preview are swallowed until an image is
     * captured and passed on afterwards.
     */
    private boolean shouldHandleTouch(View view, MotionEvent event) {
        return !imageCaptured;
    }

    /**
     * Opens the first id in getCameraIdList and records its first SurfaceTexture output size as
     * previewSize. When the permission check fails it requests permissions with code 1111 and
     * returns without opening. Any exception, including an empty id list indexed at 0, is caught
     * and logged.
     */
    private void openCamera() {
        CameraManager cameraManager = ((CameraManager) getSystemService(StringLookup.decode(113, "")));
        Log.e(StringLookup.decode(3, ""), StringLookup.decode(17, ""));
        if (cameraManager != null) {
            try {
                String cameraId = cameraManager.getCameraIdList()[0];
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                assert map != null;
                previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
                if (ContextCompat.checkSelfPermission(this, StringLookup.decode(-75, ""))
                        != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, StringLookup.decode(957, ""))
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{StringLookup.decode(4, ""),
                            StringLookup.decode(90, "")}, 1111);
                    return;
                }
                // A null handler makes the camera deliver state callbacks on the calling thread's
                // looper.
                cameraManager.openCamera(cameraId, cameraStateCallback, null);
            } catch (Exception e) {
                Log.e(StringLookup.decode(175, ""), StringLookup.decode(151, "") + e.getMessage());
            }
        }
    }

    /**
     * Reads only the first result for code 1111; an empty or denied result shows a toast and
     * finishes. A grant needs no action here because onResume runs again after the permission
     * dialog closes and opens the camera.
     */
    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1111) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(StringResourceIds.camera_not_granted), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * captureId is set only when its key is present. The front-facing extra is checked first, so
     * it wins when both are present; with neither, cameraFacing keeps its earlier value.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(StringDecoder.decode("", 725))) {
                captureId = getIntent().getExtras().getString(StringDecoder.decode("", 2));
            }
            if (getIntent().getExtras().containsKey(StringDecoder.decode("", 2295))) {
                cameraFacing = CameraMetadata.LENS_FACING_FRONT;
            } else if (getIntent().getExtras().containsKey(StringDecoder.decode("", 3))) {
                cameraFacing = CameraMetadata.LENS_FACING_BACK;
            }
        }
    }

    /**
     * When an image is already captured, hides the progress layout and shows the
     * server-unreachable dialog before the base class handles the cancel.
     */
    @Override
    public void onCancel() {
        if (imageCaptured) {
            if (uploadingLayout != null)
                uploadingLayout.setVisibility(View.GONE);
            OnDotDialogUtils.showDialog(DepositCheckCameraPreview.this,
                    new ServerErrorDialogListener(this), getString(StringResourceIds.app_appName_value), getString(StringResourceIds.app_global_serverUnreachable_text), getString(StringResourceIds.app_global_ok_text), null, null);
        }
        super.onCancel();
    }

    @Override
    public void refreshData() {
        readIntentExtras();
    }

    @Override
    public void setupViews() {
    }

    /**
     * Hides the status bar through the insets controller on API 30 and above, or with the
     * fullscreen flag below that. It then wires the buttons and registers layout listeners on the
     * overlay and the texture. The upload button stays hidden until ProcessImageTask has produced
     * an image.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(LayoutIds.layout_deposit_camera_view);
        textureView = ((TextureView) findViewById(ViewIds.preview));
        textureView.setOnTouchListener((v, event) -> shouldHandleTouch(v, event));
        overlayView3 = findViewById(ViewIds.overlay);
        ViewTreeObserver layoutObserver = overlayView3.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        ViewTreeObserver textureLayoutObserver = textureView.getViewTreeObserver();
        textureLayoutObserver.addOnGlobalLayoutListener(new TextureLayoutListener(this));
        captureButton = ((FloatingActionButton) findViewById(ViewIds.captureImage));
        captureButton.setOnClickListener(this);
        captureButton.setContentDescription(getResources().getString(StringResourceIds.camera_button));
        uploadButton = ((FloatingActionButton) findViewById(ViewIds.imageUpload));
        uploadButton.setOnClickListener(this);
        uploadButton.setVisibility(View.GONE);
        uploadButton.setContentDescription(getResources().getString(StringResourceIds.floating_button_text));
        retakeButton = (findViewById(ViewIds.imageRetake));
        retakeButton.setOnClickListener(this);
        uploadingLayout = (findViewById(ViewIds.uploadinglayout));
        // Gives the progress layout focus and sends an accessibility-focus event so a screen
        // reader announces it.
        uploadingLayout.requestFocus();
        uploadingLayout.setFocusable(true);
        uploadingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        uploadingLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

    }

    /**
     * If the intent carries a particular key, returns without touching the camera and goes to the
     * landing page only when the paired int extra equals 1. Otherwise it requests the camera
     * permission whenever permission is missing or no device is open yet, starts the background
     * thread, and opens the camera now or once the surface appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(StringDecoder.decode("", 117))) {
                if (getIntent().getIntExtra(StringDecoder.decode("", 147), -1) == 1) {
                    goToLandingPage();
                }
                return;
            }
        }
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.decode("", 65))
                    != PackageManager.PERMISSION_GRANTED || cameraDevice == null) {
                ActivityCompat.requestPermissions(this,
                        new String[]{StringDecoder.decode("", 134)}, 1111);
            }
            // Must run before the camera is used, since capture work posts to backgroundHandler;
            // onPause stops the thread, so every resume creates a new one.
            startBackgroundThread();
            if (textureView.isAvailable()) {
                openCamera();
            } else {
                textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        } catch (Exception e) {
            // Any failure above falls back to the same permission request with code 1111.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.decode("", 105))
                    != PackageManager.PERMISSION_GRANTED || cameraDevice == null) {
                ActivityCompat.requestPermissions(this,
                        new String[]{StringDecoder.decode("", 1189)}, 1111);
            }
        }
    }

    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    public String getEncodedImage() {
        return this.encodedImage;
    }

    /**
     * Clears the image and capture flag and closes the device; onPause does not close it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        encodedImage = null;
        imageCaptured = false;
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (backgroundThread != null) {
            // Guarded because stopBackgroundThread dereferences backgroundThread, which is null
            // after an earlier stop.
            stopBackgroundThread();
        }
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay above the request,
     * so the result is a power of two. Example: 8000x6000 against 1600x1600 gives halves 4000 and
     * 3000; at size 1 both exceed 1600, so it becomes 2; 3000/2 = 1500 is not above 1600, so 2 is
     * returned. A 4000x3000 image returns 1, because 1500 is not above 1600.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Resets the shared user model and session, then starts the landing page with an int extra of
     * 404 and finishes this activity.
     */
    public void goToLandingPage() {
        MCSUserModel.getSharedInstance(this).resetValues();
        clearSession();
        Intent landingIntent = new Intent(this, LandingPageActivity.class);
        landingIntent.putExtra(StringLookup.decode(-60, ""), 404);
        startActivity(landingIntent);
        finish();
    }

    /**
     * Sizes the texture buffer to previewSize and builds a preview request whose only target is
     * that surface. The session holds just this surface, and its callbacks use the current
     * thread's looper because the handler is null.
     */
    protected void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            assert texture != null;
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);

            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The device can be closed by onDestroy while the session is still
                    // configuring; without this check the repeating request would go to a closed
                    // device.
                    if (null == cameraDevice) {
                        return;
                    }
                    captureSession = session;
                    startRepeatingPreview();
                }

                @Override
                public void onConfigureFailed(
                        CameraCaptureSession session) {
                    Log.d(StringDecoder.decode("", 68), StringDecoder.decode("", 391));

                }
            }, null);
        } catch (CameraAccessException e) {
            Log.e(StringDecoder.decode("", 3), StringDecoder.decode("", 5));
        }
    }

    /**
     * Uses auto control mode and repeats the preview request on the background handler. A null
     * device is only logged, and a CameraAccessException is silently dropped.
     */
    protected void startRepeatingPreview() {
        if (cameraDevice == null)
            Log.e(StringDecoder.decode("", 99), StringDecoder.decode("", 37));
        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException ignore) {
        }
    }

    protected void startBackgroundThread() {
        backgroundThread = new HandlerThread(StringLookup.decode(120, ""));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * quitSafely lets queued messages run before the looper stops, and join waits for the thread
     * to end; the fields are nulled only if join returns normally.
     */
    protected void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (Exception ex) {
            logger.error(StringDecoder.decode("", 39), StringDecoder.decode("", 96) + ex.getMessage());
        }
    }

    /**
     * Uses the first JPEG size the camera lists, or 640x480 when it lists none, and passes the
     * camera's characteristics on to startCaptureSession.
     */
    protected void takePicture() {
        if (null == cameraDevice) {
            Log.e(StringDecoder.decode("", 875), StringDecoder.decode("", 1749));
            return;
        }
        CameraCharacteristics characteristics = null;
        CameraManager manager = (CameraManager) getSystemService(StringDecoder.decode("", 87));
        try {
            if (manager != null) {
                characteristics = manager.getCameraCharacteristics(cameraDevice.getId());
                StreamConfigurationMap streamConfigurationMap = characteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] jpegSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
                int width = 640;
                int height = 480;
                if (jpegSizes != null && jpegSizes.length > 0) {
                    width = jpegSizes[0].getWidth();
                    height = jpegSizes[0].getHeight();
                }
                startCaptureSession(width, height, characteristics);
            }
        } catch (CameraAccessException e) {
            logger.error(StringDecoder.decode("", 765), StringDecoder.decode("", -9) + e);
        }
    }

    /**
     * Builds a session with the ImageReader and the preview surface, but the still request targets
     * only the reader. The reader holds at most one image, so processImage must close each image
     * before the next can arrive.
     */
    private void startCaptureSession(int width, int height, CameraCharacteristics characteristics) {
        if (characteristics != null) {
            try {
                ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
                List<Surface> outputSurfaces = new ArrayList<>(2);
                outputSurfaces.add(reader.getSurface());
                outputSurfaces.add(new Surface(textureView.getSurfaceTexture()));
                CaptureRequest.Builder builder;
                builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(reader.getSurface());
                builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);
                Display display = getWindowManager().getDefaultDisplay();
                int rotation = display.getRotation();
                int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // Example: display at ROTATION_90 maps to 0; with a 90-degree sensor, (0 + 90 +
                // 270) % 360 = 0, so the JPEG is not rotated.
                int jpegOrientation = (ORIENTATIONS.get(rotation) + sensorOrientation + 270) % 360;
                builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);
                // Saved in the field because compressAndEncode runs later in another task and
                // needs the same angle.
                this.jpegOrientation = jpegOrientation;
                ImageReader.OnImageAvailableListener readerListener =
                        this::processImage;
                reader.setOnImageAvailableListener(readerListener, backgroundHandler);
                final CaptureRequest.Builder requestBuilder = builder;
                cameraDevice.createCaptureSession(outputSurfaces, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        try {
                            // Fires one still capture; captureCallback restarts the preview after
                            // it completes.
                            session.capture(requestBuilder.build(), captureCallback, backgroundHandler);
                        } catch (CameraAccessException e) {
                            logger.error(StringDecoder.decode("", 60), StringDecoder.decode("", 1197) + session);
                        }
                    }

                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        logger.error(StringDecoder.decode("", 2365), StringDecoder.decode("", -66) + session);
                    }
                }, backgroundHandler);
            } catch (Exception ae) {
                logger.error(StringLookup.decode(32, ""), StringLookup.decode(45, "") + ae.getMessage());
            }
        }
    }

    /**
     * Try-with-resources closes the Image so the one-slot reader can accept another frame. A JPEG
     * arrives in a single plane whose buffer is copied whole. A null image from acquireLatestImage
     * throws on getPlanes and is caught and logged.
     */
    private void processImage(ImageReader reader) {
        try (Image image = reader.acquireLatestImage()) {
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            byte[] data = new byte[buffer.capacity()];
            buffer.get(data);
            new ProcessImageTask(data).execute();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 4), StringDecoder.decode("", -38) + e.getMessage());
        }
    }

    /**
     * Both the sampling target for decoding and the exact width of the uploaded image.
     */
    final private int maxImageSize = 1600;

    /**
     * Capture swaps the capture button for retake and takes a picture. Retake restores the capture
     * button and clears the image. Upload shows the progress layout, disables both buttons dimmed
     * to alpha 60 of 255, and starts UploadTask; onData restores them only for statuses 2 and 3.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(View v) {
        if (v.getId() == ViewIds.captureImage) {
            captureButton.setVisibility(View.GONE);
            retakeButton.setVisibility(View.VISIBLE);
            takePicture();
        } else if (v.getId() == ViewIds.imageRetake) {
            imageCaptured = false;
            retakeButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.GONE);
            captureButton.setVisibility(View.VISIBLE);
            if (uploadingLayout != null)
                uploadingLayout.setVisibility(View.GONE);
            encodedImage = "";
        } else if (v.getId() == ViewIds.imageUpload) {
            if (uploadingLayout != null) {
                uploadingLayout.setVisibility(View.VISIBLE);
                uploadingLayout.setFocusable(true);
                uploadingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                uploadingLayout.requestFocus();
                uploadingLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                uploadingLayout.setContentDescription(getResources().getString(StringResourceIds.pleaseWaitText));
            }
            retakeButton.setEnabled(false);
            uploadButton.setEnabled(false);
            retakeButton.setImageAlpha(60);
            uploadButton.setImageAlpha(60);
            new UploadTask().execute();
        }
    }

    /**
     * Decodes, crops, rotates and encodes the captured bytes off the main thread. onPostExecute
     * marks the image captured and shows the upload button even when compressAndEncode caught an
     * exception, which leaves encodedImage unchanged.
     */
    class ProcessImageTask extends OnDotAsyncTask<Void, Void, Void> {

        ProcessImageTask(byte[] rawData) {
            this.rawData = rawData;
        }

        byte[] rawData;

        @Override
        protected Void doInBackground(Void... voids) {
            compressAndEncode(rawData);
            return null;
        }

        @SuppressLint("RestrictedApi")
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            imageCaptured = true;
            uploadButton.setVisibility(View.VISIBLE);
        }

        private void compressAndEncode(byte[] data) {
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first decode reads only the bounds, so calculateInSampleSize can pick a
                // factor before any pixels are allocated.
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                o.inSampleSize = calculateInSampleSize(o, maxImageSize, maxImageSize);
                o.inJustDecodeBounds = false;
                Bitmap original = BitmapFactory.decodeByteArray(data, 0, data.length, o);
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                int width = original.getWidth();
                int height = original.getHeight();
                int viewWidth = previewWidth;
                int viewHeight = previewHeight;
                int frameWidth = cropWidth;
                int frameHeight = cropHeight;
                int x = cropX;
                int y = cropY;
                // An upside-down landscape capture has the preview axes swapped
                if (width >= height && jpegOrientation == 180) {
                    viewWidth = previewHeight;
                    viewHeight = previewWidth;
                    frameWidth = cropHeight;
                    frameHeight = cropWidth;
                    x = cropY;
                    y = cropX;
                }
                // Scale the overlay frame from view coordinates to image pixels
                float scaleX = width / (float) viewWidth;
                float scaleY = height / (float) viewHeight;
                // Example: an image 3000 wide over a 1000-wide view gives scaleX 3.0, so a frame
                // at x 50 of width 600 becomes left 150 and a width of 1800 pixels.
                int left = (int) (x * scaleX);
                int top = (int) (y * scaleY);
                int cropPixelWidth = (int) (frameWidth * scaleX);
                int cropPixelHeight = (int) (frameHeight * scaleY);
                Matrix matrix = new Matrix();
                // Rotation is applied inside createBitmap together with the crop, so the crop
                // rectangle is taken in unrotated image coordinates and the result's sides swap
                // for 90 or 270 degrees.
                matrix.postRotate(jpegOrientation);
                Bitmap rotated = Bitmap.createBitmap(original, left, top, cropPixelWidth, cropPixelHeight, matrix, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Forces width 1600 and keeps the aspect ratio with integer math: a 1200x800
                // bitmap gives 800 * 1600 / 1200 = 1066, so 1600x1066; narrower bitmaps are
                // enlarged.
                Bitmap scaled = Bitmap.createScaledBitmap(rotated, maxImageSize, rotated.getHeight() * maxImageSize / rotated.getWidth(), true);
                rotated.recycle();
                // Quality 30 keeps the payload small; Base64.DEFAULT inserts line breaks into the
                // encoded text.
                scaled.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                byte[] b = baos.toByteArray();
                setEncodedImage(Base64.encodeToString(b, Base64.DEFAULT));
            } catch (Exception e) {
                logger.error(StringLookup.decode(-3, ""), StringLookup.decode(171, "") + e.getMessage());
            }
        }
    }

    /**
     * Sends the encoded image on a background thread. The controller is created on first use with
     * this activity as both constructor arguments and then reused for later uploads.
     */
    class UploadTask extends OnDotAsyncTask<Void, Void, Void> {
        private void sendDeposit(int side) {
            if (controller2 == null) {
                controller2 = new ExportController(DepositCheckCameraPreview.this, DepositCheckCameraPreview.this);
            }
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put(StringDecoder.decode("", 37), DeviceInfoUtils.sumPowersOfTwo(side));
            dataMap.put(StringDecoder.decode("", 148), captureId);
            dataMap.put(StringDecoder.decode("", 6), MCSUserModel.getSharedInstance(DepositCheckCameraPreview.this).getUniqueSubscriberCredentials());
            dataMap.put(StringDecoder.decode("", 61), DeviceInfoUtils.getDeviceId(DepositCheckCameraPreview.this));
            dataMap.put(StringDecoder.decode("", 144), MCSUserModel.getSharedInstance(DepositCheckCameraPreview.this).getFiToken());
            dataMap.put(StringDecoder.decode("", 5), SdkSession.getInstance().getConfiguration().getAppId());
            dataMap.put(StringDecoder.decode("", 74), DepositCheckCaptureHome.getSelectedAccount());
            // Side 0 and side 1 put the image under different keys; with any other side, such as
            // the default -1, no image is added.
            if (side == 0) {
                dataMap.put(StringDecoder.decode("", -9), getEncodedImage());
            } else if (side == 1) {
                dataMap.put(StringDecoder.decode("", 6), getEncodedImage());
            }
            controller2.sendRequest(StringDecoder.decode("", 4), dataMap);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            sendDeposit(cameraFacing);
            return null;
        }
    }

    /**
     * Returns early on null data, on a null response map, or when handleCloseCommand takes the
     * function. If resolving the message throws ClassCastException, the status is read directly as
     * an Integer and the message left empty.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null)
            return;
        Map<String, Object> responseData = extractMap(data);
        String responseFunction = getOptionalString(data);
        if (handleCloseCommand(responseFunction))
            return;

        int statusCode = parseStatusCode(responseData);
        String message;
        if (responseData == null)
            return;
        try {
            message = resolveServerMessage(responseData, null);
        } catch (ClassCastException e) {
            statusCode = (Integer) responseData.get(StringLookup.decode(793, ""));
            message = "";
        }

        // Only this one response function is acted on; replies for any other function are ignored.
        if (responseFunction.equals(StringLookup.decode(2583, ""))) {
            try {
                List<?> responseList = (List<?>) data.get(StringLookup.decode(5, ""));
                // Status 0 with a list present parses the array and checks the status of its first
                // object; the activity finishes only when the array is non-empty, with RESULT_OK
                // when that inner status is 0 and RESULT_CANCELED otherwise.
                if (statusCode == 0) {
                    if (responseList != null) {
                        JSONArray successArray = new JSONArray(data.get(StringLookup.decode(-23, "")).toString());
                        if (successArray.length() > 0) {
                            JSONObject jo = (JSONObject) successArray.get(0);
                            int status = jo.getInt(StringLookup.decode(741, ""));
                            // Fills the shared selected account from the reply only when none is
                            // set yet.
                            if (DepositCheckCaptureHome.getSelectedAccount().equalsIgnoreCase(""))
                                DepositCheckCaptureHome.setSelectedAccount(jo.getString(StringLookup.decode(-2, "")));
                            if (status == 0) {
                                if (uploadingLayout != null)
                                    uploadingLayout.setVisibility(View.GONE);
                                encodedImage = "";
                                setResult(RESULT_OK);
                            } else {
                                setResult(RESULT_CANCELED, new Intent());
                            }
                            finish();
                        }
                    }
                } else if (statusCode == 2 || statusCode == 3) {
                    if (uploadingLayout != null)
                        uploadingLayout.setVisibility(View.GONE);
                    retakeButton.setEnabled(true);
                    retakeButton.setImageAlpha(255);
                    uploadButton.setEnabled(true);
                    uploadButton.setImageAlpha(255);
                    OnDotDialogUtils.showDialog(DepositCheckCameraPreview.this, null, getString(StringResourceIds.app_appName_value),
                            message, getString(StringResourceIds.app_global_ok_text), null, null);
                }
            } catch (Exception e) {
                // Any failure while reading the reply cancels with an empty result intent and
                // closes the activity.
                logger.error(StringLookup.decode(-73, ""), e.getMessage());
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }
    }
}
