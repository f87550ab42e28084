/*
 * Shows a map screen that searches for branch and ATM locations, draws result markers, and opens a
 * detail popup with call and directions actions for a tapped marker. refreshData inflates the
 * layout and calls searchBranches, which loads the map fragment asynchronously and starts a
 * location search task. The task reports back through onSearchStarted, onPlacesFound and
 * onLocationSelected. onMapReady wires the map listeners and draws any results that arrived before
 * the map existed. After a finished search, dragging the map lets onCameraIdle search again around
 * the new camera centre, and tapping a marker fetches details over HTTP for showPlaceDetails.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.IntegerIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.RawIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.TextCipher;
import com.beltera.mcs.TextCodec;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api_utils.HttpClientProvider;
import com.beltera.mcs.interfaces.JsonCallback;
import com.beltera.mcs.interfaces.PlacesListener;
import com.beltera.mcs.location.OndotBranchLocationSearchTask;
import com.beltera.mcs.location.OndotBranchLocationTaskRequest;
import com.beltera.mcs.location.Place;
import com.beltera.mcs.location.PlaceDetailResult;
import com.beltera.mcs.location.PlacesList;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.DeviceSecurityChecker;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.MapInfoWindowAdapter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields coordinate the callbacks. onSearchStarted clears searchRequested and
 * onLocationSelected sets it again, so onCameraIdle only re-searches between finished searches.
 * dispatchTouchEvent sets touchInsideMap and userMovedMap, and a typed search resets them.
 * useNearZoom and skipSearch are static, so their values outlive one activity instance and every
 * instance in the process shares them. places holds the last result list and becomes null when a
 * result carries no list.
 */
public class FindUsActivity extends PasscodeLockActivity
        implements PlacesListener, TextView.OnEditorActionListener, JsonCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener {
    /** The Constant LOG_TAG. */
    private static final String LOG_TAG = FindUsActivity.class.getName();

    /** The search criteria. */
    private String searchCriteria = TextCipher.decode(171, "");

    /** The places. */
    List<Place> places = new ArrayList<>();

    /** The search edit text. */
    CustomEditText searchEditText;

    /** The clear button. */
    ImageButton clearButton;

    /** The last location. */
    private Location lastLocation;

    /** The map. */
    GoogleMap map;

    /** The no location layout. */
    private LinearLayout noLocationLayout;

    /** The proximity range. */
    private int proximityRange = 8046;

    /** The selected place id. */
    private String selectedPlaceId;

    /** The description button. */
    Button descriptionButton;

    /** The call button. */
    Button callButton;

    /** The atm name view. */
    TextView atmNameView;

    /** The atm description view. */
    TextView atmDescriptionView;

    /** The search requested. */
    private boolean searchRequested = false;

    /** The touch inside map. */
    private boolean touchInsideMap = false;

    /** The user moved map. */
    private boolean userMovedMap = false;

    /** The use near zoom. */
    private static boolean useNearZoom;

    /** The skip search. */
    private static boolean skipSearch;

    /**
     * Sets the use near zoom.
     *
     * @param useNearZoom the new use near zoom
     */
    public static void setUseNearZoom(boolean useNearZoom) {
        // updateCameraPosition reads this static value, so it decides the zoom of later camera
        // moves: 3 when true, 10 when false.
        FindUsActivity.useNearZoom = useNearZoom;
    }

    /**
     * Sets the skip search.
     *
     * @param skipSearch the new skip search
     */
    public static void setSkipSearch(boolean skipSearch) {
        // When set, the next otherwise qualifying onCameraIdle is ignored and the flag is cleared,
        // so it suppresses exactly one re-search; refreshData resets it to false.
        FindUsActivity.skipSearch = skipSearch;
    }

    /** {@inheritDoc} */
    @Override
    public void onPlacesFound(PlacesList placesList, Location source) {
        // A null source keeps the previously known location, which later drives the
        // current-location marker and the directions link.
        if (source != null) {
            lastLocation = source;
        }
        List<Place> results = placesList.getResults();
        // The list reference is kept even when it is null or empty; onLocationSelected later uses
        // an empty list to decide whether to show the no-results dialog.
        this.places = results;
        // Here showSearchResults is reached only with a non-empty list; if the map is not ready
        // yet, that method returns early and onMapReady draws these results later.
        if (results != null && !results.isEmpty()) {
            showSearchResults();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onLocationSelected(String searchCriteria, Location source) {
        if (source != null) {
            lastLocation = source;
        }
        if (Integer.parseInt("0") == 0) {
            // Marks the search as finished, which lets onCameraIdle search again once the user
            // drags the map.
            searchRequested = true;
        }
        // Undoes the disabled input and the visible progress bar set by onSearchStarted.
        searchEditText.setEnabled(true);
        setProgressVisibility(View.GONE);
        String errorMessage = getString(StringResourceIds.app_findus_noSearchResultFound_text);
        // When the criteria equals a fixed decoded value, the dialog says no location was found
        // instead of no results; a null criteria keeps the no-results text.
        if (searchCriteria != null && searchCriteria.equalsIgnoreCase(TextCodec.decode("", 585))) {
            errorMessage = getString(StringResourceIds.app_findus_noLocationFound_text);
        }
        // The dialog shows only for a non-null empty list, so a null list shows nothing. The
        // camera returns to the device or default position unless the last drag ended inside the
        // map, which leaves a user-panned view where it is.
        if (places != null && places.isEmpty()) {
            if (!touchInsideMap) {
                updateCameraPosition();
            }
            showDialog(null, getString(StringResourceIds.app_appName_value), errorMessage,
                    getString(StringResourceIds.app_global_ok_text), null, null);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onJsonResult(JSONObject jsonObject, String requestTag) {
        // statusOk stays false for a null object or a missing status key, which sends control to
        // the recentre branch below.
        boolean statusOk = false;
        if (jsonObject != null) {
            try {
                statusOk = jsonObject.getString(TextCipher.decode(39, ""))
                        .equals(TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 9, ""));
            } catch (JSONException e) {
                logger.warn(Integer.parseInt("0") != 0 ? null : TextCipher.decode(-55, ""), e.getMessage());
            }
        }
        if (statusOk) {
            try {
                // Each coordinate is read from the first element of a result array and then
                // through two nested objects. The longitude and latitude lookups walk separate key
                // paths. A missing key, a wrong type or an empty array throws, the exception is
                // caught below, and the camera stays unchanged.
                Object geometryObj = jsonObject.get(TextCipher.decode(148, ""));
                JSONObject geometryObject =
                        Integer.parseInt("0") != 0 ? null : ((JSONArray) geometryObj).getJSONObject(0);
                geometryObject = geometryObject.getJSONObject(TextCipher.decode(212, ""));
                geometryObject = geometryObject.getJSONObject(TextCipher.decode(441, ""));
                double selectedLongitude = geometryObject.getDouble(TextCipher.decode(-60, ""));
                geometryObj = jsonObject.get(TextCipher.decode(-83, ""));
                geometryObject = ((JSONArray) geometryObj).getJSONObject(0);
                geometryObject = geometryObject.getJSONObject(TextCipher.decode(3, ""));
                geometryObject = geometryObject.getJSONObject(TextCipher.decode(425, ""));
                double selectedLatitude = geometryObject.getDouble(TextCipher.decode(279, ""));

                LatLng selectedPlaceLocation = new LatLng(selectedLatitude, selectedLongitude);
                // zoomForDistance turns proximityRange into a zoom level. animateCamera fires
                // onCameraIdle once the camera settles.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedPlaceLocation, zoomForDistance(proximityRange)));
            } catch (Exception e) {
            }
        } else {
            // A failed or missing status recentres on the device position or the default position
            // through updateCameraPosition.
            updateCameraPosition();
        }
    }

    /**
     * Gets the search radius.
     *
     * @return the search radius
     */
    public double getSearchRadius() {
        // With no map the radius stays 0, so the method returns 0.
        double radius = 0;
        if (map != null) {
            // farLeft and farRight are the top corners of the visible region, so the measured
            // distance is the width of the view's top edge.
            VisibleRegion region = Integer.parseInt("0") != 0 ? null : map.getProjection().getVisibleRegion();

            float[] distance = new float[3];
            // distanceBetween writes the distance in metres into element 0; the other elements
            // receive bearings.
            Location.distanceBetween(region.farLeft.latitude, region.farLeft.longitude, region.farRight.latitude,
                    region.farRight.longitude, distance);
            radius = distance[0];
        }
        // Half the visible width serves as the radius, so a top edge 20,000 m wide gives 10,000.
        // The cap holds wide, zoomed-out views at 800,450.
        radius = radius / 2;
        if (radius > 800450) {
            radius = 800450;
        }
        return radius;
    }

    /**
     * Fetch place details.
     */
    public void fetchPlaceDetails() {
        setProgressState(1, 1, Integer.parseInt("0") != 0 ? 1 : 0, null);
        com.beltera.mcs.MCSApplicationInstance.setCurrentActivity(this);
        OkHttpClient client = HttpClientProvider.getClient();

        // The URL carries the configured app id, the place id that onMarkerClick stored, and one
        // fixed parameter; the builder percent-encodes each value.
        HttpUrl.Builder reqUrlBuilder = HttpUrl.get(TextCipher.decode(5, "")).newBuilder();
        reqUrlBuilder.addQueryParameter(TextCipher.decode(5, ""), SdkSession.getInstance().getConfiguration().getAppId());
        reqUrlBuilder.addQueryParameter(TextCipher.decode(98, ""), selectedPlaceId);
        reqUrlBuilder.addQueryParameter(TextCipher.decode(-34, ""), TextCipher.decode(89, ""));
        HttpUrl reqUrl = reqUrlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(reqUrl.toString());
        Request request = requestBuilder.build();
        // enqueue runs the request on OkHttp's background threads and returns at once; the
        // response goes to the callback object, which holds this activity.
        client.newCall(request).enqueue(new FindUsActivity$PlaceDetailCallback(this));
    }

    /**
     * Gets the last known device location.
     *
     * @return the last known device location
     */
    private Location getLastKnownDeviceLocation() {
        // getBestProvider is called with an empty Criteria and enabledOnly set to false, so it can
        // name a provider that is switched off; the last known fix can then be old or null.
        LocationManager locationManager = (LocationManager) this
                .getSystemService(TextCodec.decode("", Integer.parseInt("0") != 0 ? 1 : 62));
        Criteria criteria = new Criteria();
        if (locationManager != null) {
            // This returns null only when both permissions are denied, so holding either one is
            // enough to read the last known fix.
            if (ContextCompat.checkSelfPermission(this, TextCodec.decode("", Integer.parseInt("0") != 0 ? 1 : 153)) != 0
                    && ContextCompat.checkSelfPermission(this, TextCodec.decode("", Integer.parseInt("0") == 0 ? 3245 : 1)) != 0) {
                return null;
            }
            return locationManager.getLastKnownLocation(locationManager
                    .getBestProvider(criteria, false));
        }
        return null;
    }

    /**
     * Call number.
     *
     * @param phoneNumber the phone number
     */
    private void callNumber(String phoneNumber) {
        // The number is appended to a fixed URI prefix. pendingCallIntent keeps the intent so
        // onRequestPermissionsResult can start it after the prompt for request code 1.
        Intent callIntent =
                new Intent(TextCipher.decode(-29, ""),
                        Uri.parse(TextCipher.decode(4, "") + phoneNumber));
        pendingCallIntent = Integer.parseInt("0") != 0 ? null : callIntent;
        // FLAG_ACTIVITY_NEW_TASK launches the target activity in its own task.
        pendingCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without the permission, the call waits for the prompt result; with it, the call starts
        // immediately.
        if (ContextCompat.checkSelfPermission(this, TextCipher.decode(5, "")) != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Integer.parseInt("0") == 0 ? TextCipher.decode(-16, "") : null}, 1);
        } else {
            startActivity(pendingCallIntent);
        }
    }

    /**
     * Show place details.
     *
     * @param result the result
     */
    final void showPlaceDetails(PlaceDetailResult result) {
        // The name is replaced only when present, so a result without a name leaves the previous
        // name in the popup.
        if (atmNameView != null && result.getResult() != null
                && result.getResult().getName() != null) {
            atmNameView.setText(result.getResult().getName());
        }

        if (result.getResult() != null) {
            // With a phone number, the description becomes the address, a space and the number,
            // and setButtonState turns the call button on.
            if (result.getResult().getPhoneNumber() != null) {
                atmDescriptionView.setText(Integer.parseInt("0") != 0 ? null : new StringBuilder()
                        .append(result.getResult().getAddress()).append(" ")
                        .append(result.getResult().getPhoneNumber())
                        .toString());

                OnDotAppUtils.setButtonState(true, callButton);
            } else {
                // Without a number, only a non-null address is shown and setButtonState turns the
                // call button off.
                if (result.getResult().getAddress() != null) {
                    atmDescriptionView.setText(result.getResult().getAddress());
                }
                OnDotAppUtils.setButtonState(false, callButton);
            }
        }
        // The popup is shown even when the result body is null; it then keeps the texts from the
        // previous place.
        if (popupLayout != null) {
            popupLayout.setVisibility(View.VISIBLE);
        }

        // This must run after the texts are set, because it builds the popup's content description
        // from them.
        updatePopupAccessibility();

        if (callButton != null) {
            // The listeners are replaced on every call and capture this result, so the buttons
            // always act on the most recently shown place.
            callButton.setOnClickListener(v -> {
                onCallClicked(result, v);
            });
        }
        if (descriptionButton != null) {
            descriptionButton.setOnClickListener(v -> {
                onDirectionsClicked(result, v);
            });
        }
    }

    /** The pending call intent. */
    Intent pendingCallIntent;

    /** The popup layout. */
    RelativeLayout popupLayout;

    /** The map view. */
    View mapView;

    /**
     * Open directions.
     *
     * @param result the result
     */
    private void openDirections(PlaceDetailResult result) {
        // Directions need the device position as the origin; without lastLocation an alert is
        // shown and nothing is launched.
        if (lastLocation != null) {
            // The URI joins a fixed prefix, the destination's formatted address, a fixed separator
            // and the stored latitude and longitude.
            StringBuilder url = new StringBuilder()
                    .append(TextCodec.decode(Integer.parseInt("0") != 0 ? null : "", 1085))
                    .append(result.getResult().formattedAddress)
                    .append(TextCodec.decode("", 139))
                    .append(lastLocation.getLatitude())
                    .append("")
                    .append(lastLocation.getLongitude());

            Intent intentDirection = new Intent(TextCodec.decode("", 2257), Uri.parse(url.toString()));

            startActivity(intentDirection);
        } else {
            showAlertDialog(appContext.getString(StringResourceIds.directions_not_available), false, false);
        }
    }

    /**
     * On popup touch.
     *
     * @param v     the v
     * @param event the event
     */
    private void onPopupTouch(View v, MotionEvent event) {
        // Any touch that the overlay reports hides the popup; the view and event details are not
        // used.
        popupLayout.setVisibility(View.GONE);
    }

    /**
     * On call clicked.
     *
     * @param result the result
     * @param view   the view
     */
    private void onCallClicked(PlaceDetailResult result, View view) {
        // The phone number is passed on unchanged; showPlaceDetails turns the call button on only
        // when a number exists.
        callNumber(result.getResult().getPhoneNumber());
    }

    /**
     * On directions clicked.
     *
     * @param result the result
     * @param view   the view
     */
    private void onDirectionsClicked(PlaceDetailResult result, View view) {
        openDirections(result);
    }

    /**
     * Zoom for distance.
     *
     * @param distance the distance
     * @return the byte
     */
    private byte zoomForDistance(double distance) {
        // zoom = 1 + log2(constant / distance), rounded, so the zoom is 1 when the distance equals
        // the constant and each doubling of distance lowers it by one. For 10,000 m: 39,841,600 /
        // 10,000 ≈ 3,984, log2 ≈ 11.96, so 12.96 rounds to 13.
        double distance_at_zoom_one = Integer.parseInt("0") != 0 ? 1.0 : 3.98416E7;
        byte zoom =
                (byte) (int) Math.round(1 + Math.log(distance_at_zoom_one / distance) / Math.log(2));
        // Results are clamped to the range 1 to 21. For 1,000,000,000 m the raw value is about
        // -3.65, which rounds to -4 and is clamped to 1.
        if (zoom > 21) {
            zoom = 21;
        } else if (zoom < 1) {
            zoom = 1;
        }
        return zoom;
    }

    /**
     * On map ready.
     *
     * @param googleMap the google map
     */
    private void onMapReady(GoogleMap googleMap) {
        // Map styling first needs a WebView feature check to pass, then picks the dark or standard
        // raw style from the device's dark mode; if the check fails, the default map style stays.
        if (androidx.webkit.WebViewFeature.isFeatureSupported(TextCipher.decode(6, ""))) {
            if (DeviceSecurityChecker.isDarkMode(this)) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,
                        RawIds.mapstyle_dark));
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,
                        RawIds.mapstyle_standard));
            }
        }
        // This must be computed before map is assigned. showSearchResults returns early while map
        // is null, so results that arrived first are drawn at the end of this method.
        boolean resultsBeforeMap = map == null && places != null && !places.isEmpty();
        map = googleMap;
        FindUsActivity fu = Integer.parseInt("0") != 0 ? null : this;
        // The activity serves as both the camera-idle listener and the map-click listener, which
        // drive re-search and popup hiding.
        map.setOnCameraIdleListener(fu);
        map.setOnMapClickListener(fu);
        // Only when both permissions are denied is one requested, under code 101; a grant reruns
        // searchBranches(true) in onRequestPermissionsResult. Holding either permission enables
        // the my-location layer.
        if (ContextCompat.checkSelfPermission(this, TextCipher.decode(109, "")) != 0
                && ContextCompat.checkSelfPermission(this, TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 2107, "")) != 0) {
            requestPermissionsSafely(101,
                    new String[]{TextCipher.decode(66, "")});
        } else {
            map.setMyLocationEnabled(true);
        }
        GoogleMap mapToSet = Integer.parseInt("0") != 0 ? null : map;
        mapToSet.setInfoWindowAdapter(new MapInfoWindowAdapter(this, map));
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        // Earlier calls could not move the camera while map was null, so the camera is centred
        // here now that the map exists.
        updateCameraPosition();
        if (resultsBeforeMap) {
            showSearchResults();
        }
    }

    /**
     * Adds the current location marker.
     *
     * @param locationLatLng the location lat lng
     */
    private void addCurrentLocationMarker(LatLng locationLatLng) {
        // Clearing first removes every marker, place markers included, so this must run before
        // place markers are added, as showSearchResults does.
        clearMapMarkers();
        // A (0,0) position is treated as no position and gets no marker.
        if (locationLatLng != null
                && (locationLatLng.latitude != 0 || locationLatLng.longitude != 0)) {
            MarkerOptions marker = Integer.parseInt("0") != 0 ? null : new MarkerOptions();
            marker.draggable(false);
            marker.icon(getMarkerIcon(
                    DrawableIds.findus_current_location_pin_icon));
            marker.position(locationLatLng);
            map.addMarker(marker);
        }
    }

    /**
     * Update camera position.
     */
    private void updateCameraPosition() {
        LatLng mapPosition = null;
        // With the permission, the device's last known fix is used and lastLocation is ignored; if
        // there is no fix, mapPosition stays null and the camera does not move.
        if (ContextCompat.checkSelfPermission(Integer.parseInt("0") != 0 ? null : this, TextCodec.decode("", 6)) == 0) {
            Location location = getLastKnownDeviceLocation();
            if (location != null) {
                mapPosition = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } else {
            if (lastLocation != null) {
                mapPosition = new LatLng(lastLocation.getLatitude(),
                        lastLocation.getLongitude());
            } else {
                // The default position is stored in microdegrees.
                double defaultLatitude =
                        Integer.parseInt(Integer.parseInt("0") != 0 ? "1"
                                : getString(StringResourceIds.app_findus_defaultLatitude_value)) / 1E6;
                double defaultLongitude =
                        Integer.parseInt(getString(StringResourceIds.app_findus_defaultLongitude_value)) / 1E6;
                // The stored strings are in microdegrees and are divided by 1,000,000, so 12345678
                // becomes 12.345678. Using the default position also turns useNearZoom on; the
                // flag is static and this class never sets it back to false.
                setUseNearZoom(true);
                mapPosition = new LatLng(defaultLatitude, defaultLongitude);
            }
        }
        // Without a map, the position is computed but not applied; onMapReady calls this method
        // again.
        if (map != null && mapPosition != null) {
            if (useNearZoom) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapPosition, 3f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapPosition, 10f));
            }
            // Drops a current-location marker at the chosen position, including the default one,
            // and clears existing markers first.
            addCurrentLocationMarker(mapPosition);
        }
    }

    /**
     * Searches again around the camera target after the user moved the map.
     */
    @Override
    public void onCameraIdle() {
        // map is non-null here because this listener is registered only in onMapReady.
        CameraPosition mapPosition = Integer.parseInt("0") != 0 ? null : map.getCameraPosition();
        logger.d(LOG_TAG, TextCodec.decode("", Integer.parseInt("0") != 0 ? 1 : 112));
        // A re-search needs a finished search and a last drag that moved inside the map. The touch
        // flag is consumed here, so later idle events, such as those from animations, do not
        // search again until the user drags inside the map once more.
        if (searchRequested && touchInsideMap) {
            touchInsideMap = false;
            // skipSearch swallows exactly one qualifying idle event and then resets itself.
            if (skipSearch) {
                setSkipSearch(false);
            } else {
                if (places != null) {
                    places.clear();
                }
                clearMapMarkers();
                logger.d(Integer.parseInt("0") != 0 ? null : LOG_TAG, new StringBuilder()
                        .append(TextCodec.decode("", 405))
                        .append(searchCriteria).append(TextCodec.decode("", 6))
                        .append(mapPosition.target.toString()).toString());
                // The search centres on the camera target, and the radius from getSearchRadius is
                // truncated to whole metres.
                OndotBranchLocationTaskRequest locationRequest =
                        new OndotBranchLocationTaskRequest(searchCriteria,
                                mapPosition.target, false, (int) getSearchRadius());
                OndotBranchLocationSearchTask locationTask =
                        Integer.parseInt("0") != 0 ? null : new OndotBranchLocationSearchTask(this, true);
                locationTask.execute(locationRequest);
            }
        }
        // This only hides the no-location banner; the broadcast receiver and onResume show it.
        if (AppStateUtils.isLocationEnabled(this)) {
            if (noLocationLayout != null) {
                noLocationLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show search results.
     */
    private void showSearchResults() {
        // Without a map nothing is drawn; onMapReady calls this again when results already exist.
        if (map == null) {
            return;
        }
        logger.d(LOG_TAG, new StringBuilder()
                .append(Integer.parseInt("0") != 0 ? null : TextCipher.decode(148, ""))
                .append(places.size()).toString());
        // Adding the current-location marker clears the map, so it must come before the place
        // markers below.
        if (lastLocation != null) {
            addCurrentLocationMarker(new LatLng(lastLocation.getLatitude(),
                    lastLocation.getLongitude()));
        }

        LatLngBounds.Builder mapInitialBoundsBuilder =
                new LatLngBounds.Builder();
        for (Place place : places) {
            // Only places with both a category and a location get a marker; a place with a
            // location but no category still widens the camera bounds below.
            if (place.getCategory() != null && place.getGeometry() != null
                    && place.getGeometry().getLocation() != null) {
                LatLng placeLatLng =
                        new LatLng(place.getGeometry().getLocation()
                                .getLat(), place.getGeometry()
                                .getLocation().getLng());
                String fiToken = MCSUserModel.getSharedInstance(this).getFiToken();
                int markerIcon;
                // The own-ATM pin needs the category to match the own-ATM criteria string and a
                // user token that is present and differs from a fixed value; every other place
                // gets the generic pin.
                if (place.getCategory().equalsIgnoreCase(
                        getString(StringResourceIds.app_findus_myAtmSearchCriteria_value))
                        && fiToken != null
                        && !fiToken.equalsIgnoreCase(TextCipher.decode(4, ""))) {
                    markerIcon = DrawableIds.map_pin_my_atm_icon;
                } else {
                    markerIcon = DrawableIds.map_pin_others_atm_icon;
                }
                MarkerOptions marker = Integer.parseInt("0") != 0 ? null : new MarkerOptions();
                marker.position(placeLatLng);
                // The snippet holds the place id, which onMarkerClick reads to fetch details.
                // Markers without a snippet, such as the current-location pin, are ignored on tap.
                marker.snippet(place.getPlaceId());
                marker.title(new StringBuilder().append(place.getName())
                        .append("").append(place.getAddress()).toString());

                marker.icon(getMarkerIcon(markerIcon));
                // Anchoring at 0.5, 0.5 centres the icon on the coordinate instead of putting its
                // bottom centre there.
                marker.anchor(0.5f, 0.5f);
                map.addMarker(marker);
            }
            if (place != null && place.getGeometry() != null
                    && place.getGeometry().getLocation() != null) {
                mapInitialBoundsBuilder.include(new LatLng(place.getGeometry().getLocation()
                        .getLat(), place.getGeometry()
                        .getLocation().getLng()));
            }
        }
        // Unless the user has dragged since the last typed search, the camera fits all results
        // with 20 px padding. LatLngBounds.Builder.build throws when nothing was included, so at
        // least one place must carry a location.
        if (!userMovedMap) {
            LatLngBounds bounds = mapInitialBoundsBuilder.build();
            CameraUpdate cameraUpdate =
                    Integer.parseInt("0") != 0 ? null : CameraUpdateFactory.newLatLngBounds(bounds, 20);
            map.animateCamera(cameraUpdate);
        }
        // The listener is registered again on each call; the lambda routes taps to onMarkerClick.
        map.setOnMarkerClickListener(clickedMarker -> onMarkerClick(clickedMarker));
    }

    /**
     * On marker click.
     *
     * @param marker the marker
     * @return true, if successful
     */
    private boolean onMarkerClick(Marker marker) {
        // Returning true for every marker consumes the tap, so the map neither centres on the
        // marker nor opens its info window.
        if (marker != null && marker.getSnippet() != null) {
            String markerId = marker.getSnippet();
            String[] place_ids = Integer.parseInt("0") != 0 ? null : new String[] { markerId };
            // The id goes into selectedPlaceId because fetchPlaceDetails reads it from that field
            // rather than from a parameter.
            selectedPlaceId = place_ids[0];
            fetchPlaceDetails();
        }
        return true;
    }

    /**
     * Update popup accessibility.
     */
    private void updatePopupAccessibility() {
        if (popupLayout != null) {
            if (Integer.parseInt("0") == 0) {
                popupLayout.setVisibility(View.VISIBLE);
            }

            // The name and description are joined with a fixed separator into one content
            // description, so accessibility services treat the popup as a single item.
            popupLayout.setContentDescription(new StringBuilder().append(atmNameView.getText())
                    .append(TextCipher.decode(6, "")).append(atmDescriptionView.getText()).toString());
            // Sends a focus-cleared event and then a hover-enter event so accessibility services
            // pick up the updated popup.
            popupLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            popupLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
        }
    }

    /**
     * Register location receiver.
     */
    private void registerLocationReceiver() {
        // The receiver ignores the intent's contents and only shows or hides the no-location
        // banner based on the current location setting.
        BroadcastReceiver receiverToRegister = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppStateUtils.isLocationEnabled(FindUsActivity.this)) {
                    if (noLocationLayout != null) {
                        noLocationLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (noLocationLayout != null) {
                        noLocationLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        if (Integer.parseInt("0") == 0) {
            // The receiver is stored in the field so onStop can unregister it and onResume can
            // tell whether one is registered.
            this.locationReceiver = receiverToRegister;
        }

        IntentFilter intentFilter = new IntentFilter(TextCipher.decode(-15, ""));
        // The receiver is registered with a broadcast permission built from the package name plus
        // a suffix, so only senders holding that permission can deliver to it.
        registerReceiver(locationReceiver, intentFilter,
                new StringBuilder().append(getPackageName()).append(TextCipher.decode(45, "")).toString(),
                null);
    }

    /**
     * Gets the marker icon.
     *
     * @param id the id
     * @return the marker icon
     */
    private BitmapDescriptor getMarkerIcon(int id) {
        Drawable markerDrawable = Integer.parseInt("0") != 0 ? null : getDrawable(id);
        // The drawable is drawn at its minimum size. Bitmap.createBitmap rejects a zero width or
        // height, so marker drawables need a positive minimum size.
        int markerHeight = markerDrawable.getMinimumHeight();
        int markerWidth = markerDrawable.getMinimumWidth();
        markerDrawable.setBounds(0, 0, markerWidth, markerHeight);
        Bitmap bitmap = Bitmap.createBitmap(markerWidth, markerHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        markerDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Clear map markers.
     */
    private void clearMapMarkers() {
        // GoogleMap.clear removes all markers and other overlays, not just search results.
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Search branches.
     *
     * @param searchNearBy the search near by
     */
    private void searchBranches(final boolean searchNearBy) {
        try {
            try {
                // A showing dialog is dismissed, and the finally block clears the field even when
                // dismiss throws.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                logger.warn(Integer.parseInt("0") != 0 ? null : TextCipher.decode(195, ""), e.getMessage());
            }
        } finally {
            dialog = null;
        }
        searchEditText.setOnEditorActionListener(Integer.parseInt("0") != 0 ? null : this);
        // Feature flags pick the search criteria: one combination selects the own-ATM criteria and
        // two others select the all-ATM criteria. If none matches, the previous value, initially a
        // fixed decoded string, stays.
        if (SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 4, ""))
                && !SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(58, ""))) {
            searchCriteria = getString(StringResourceIds.app_findus_myAtmSearchCriteria_value);
        } else if (!SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(8, ""))
                && SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(-21, ""))) {
            searchCriteria = getString(StringResourceIds.app_findus_allAtmSearchCriteria_value);
        } else if (SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(101, ""))
                && SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(TextCipher.decode(689, ""))) {
            searchCriteria = getString(StringResourceIds.app_findus_allAtmSearchCriteria_value);
        }

        logger.d(Integer.parseInt("0") != 0 ? null : LOG_TAG, TextCipher.decode(4, ""));
        logger.d(LOG_TAG, new StringBuilder().append(TextCipher.decode(5, ""))
                .append(searchCriteria).toString());

        // The map loads asynchronously, so the search below can finish before the map is ready;
        // onMapReady then draws the stored results.
        loadMapFragment(searchNearBy);

        if (AppStateUtils.isLocationEnabled(this)) {
            noLocationLayout.setVisibility(Integer.parseInt("0") != 0 ? View.VISIBLE : View.GONE);
            // searchNearBy goes both to the task and to the request; the empty string is the typed
            // search text.
            OndotBranchLocationSearchTask locationTask =
                    new OndotBranchLocationSearchTask(this, searchNearBy);
            locationTask.execute(new OndotBranchLocationTaskRequest(
                    searchCriteria, "", searchNearBy, proximityRange));
        } else {
            // Location services are disabled
            noLocationLayout.setVisibility(View.VISIBLE);
            // If the map is not ready yet, this only works out the position; onMapReady repeats
            // the call once the map arrives.
            updateCameraPosition();
        }
    }

    /** The location receiver. */
    private BroadcastReceiver locationReceiver;

    /**
     * Load map fragment.
     *
     * @param searchNearBy the search near by
     */
    private void loadMapFragment(final boolean searchNearBy) {
        // The fragment comes from the inflated layout. Its root view is stored in mapView, which
        // dispatchTouchEvent measures, so touch handling needs this method to have run first.
        SupportMapFragment mapFragment = Integer.parseInt("0") != 0 ? null
                : (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
        mapView = mapFragment.getView();
        FindUsActivity ma = this;
        mapFragment.getMapAsync(googleMap -> ma.onMapReady(googleMap));
        try {
            // The zoom controls are looked up by a tag inside the map view; dropping the align-top
            // rule and adding an 80dp top margin changes where they sit. Any lookup or cast
            // failure is logged and leaves the layout unchanged.
            View zoomControls =
                    mapFragment.getView().findViewWithTag(TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 115, ""));
            if (zoomControls != null) {
                RelativeLayout.LayoutParams locationButton =
                        (RelativeLayout.LayoutParams) zoomControls.getLayoutParams();
                locationButton.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                locationButton.setMargins(0, (int) (getResources()
                        .getDimension(DimenRes.dim_80dp)), 0, 0);
            }
        } catch (Exception e) {
            logger.error(Integer.parseInt("0") != 0 ? null : TextCipher.decode(1007 / 144, ""), e.getMessage(), e);
        }
    }

    /**
     * Sets the progress visibility.
     *
     * @param visiblity the new progress visibility
     */
    private void setProgressVisibility(int visiblity) {
        // Does nothing when the current layout has no progress bar.
        if (findViewById(ViewIds.progressbar) != null) {
            findViewById(ViewIds.progressbar).setVisibility(visiblity);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = Integer.parseInt("0") != 0 ? null : new IntentFilter();
        intentFilter.addAction(TextCipher.decode(6, ""));
    }

    /** {@inheritDoc} */
    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with onResume, which registers a new receiver whenever the field is null.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    /**
     * Refresh data.
     */
    @Override
    public void refreshData() {
        super.refreshData();

        LayoutInflater layoutInflater = (LayoutInflater) FindUsActivity.this
                .getSystemService(TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 4, ""));
        // The view is inflated without a parent and handed to replaceContent, so every
        // findViewById below targets the new view tree.
        View view = layoutInflater.inflate(LayoutIds.branch_location_search2, null);
        replaceContent(view);
        // The integer resource replaces the initial proximityRange before any search uses it.
        proximityRange = getResources()
                .getInteger(IntegerIds.app_findus_proximityRange_value);
        setSkipSearch(false);
        // Starting with no touch inside the map keeps onCameraIdle from re-searching until the
        // user drags.
        touchInsideMap = false;

        SharedPreferences myPrefs = getSharedPreferences(
                TextCipher.decode(84, ""),
                Context.MODE_PRIVATE);
        myPrefs.getInt(TextCipher.decode(15, ""), 0);

        searchEditText = (CustomEditText) findViewById(ViewIds.branch_location_search_edittext_zipcodesearch);
        clearButton = (ImageButton) findViewById(ViewIds.clear_text);
        clearButton.setAccessibilityTraversalAfter(ViewIds.branch_location_search_edittext_zipcodesearch);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                setViewVisibility(s.length() > 0, clearButton);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener(v -> {
            onClearClicked(v);
        });

        noLocationLayout = (LinearLayout) findViewById(ViewIds.app_global_locationServiceDisable_text_msg);
        callButton = (Button) findViewById(ViewIds.btn_call);
        descriptionButton = (Button) findViewById(ViewIds.btn_description);
        atmNameView = (TextView) findViewById(ViewIds.tv_atm_name);
        atmDescriptionView = (TextView) findViewById(ViewIds.tv_atm_description);
        popupLayout = (RelativeLayout) findViewById(ViewIds.rl_popup);
        // The popup starts invisible; showPlaceDetails shows it, and map taps, overlay touches or
        // Back hide it again.
        popupLayout.setVisibility(View.INVISIBLE);
        setOverlay(popupLayout, (touchedView, event) -> onPopupTouch(touchedView, event));

        boolean hideActionBar = true;
        // The left button is hidden only when the intent extra equals 1; a missing extra defaults
        // to -1.
        boolean hideLeftButton =
                getIntent().getIntExtra(TextCipher.decode(79, ""), -1) == 1;
        setupTitleBar(hideActionBar, hideLeftButton, false,
                (Integer.parseInt("0") != 0) ? null : getString(StringResourceIds.app_findus_findUsTitle_text));

        // A near-by search is requested only when the permission is already granted.
        searchBranches(ContextCompat.checkSelfPermission(this,
                TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 63, "")) == 0);

        if (Integer.parseInt("0") == 0) {
            titleView.requestFocus();
        }

        // Accessibility traversal runs from the title, through the left icon when visible, to the
        // search field; the clear button follows the field, as set above.
        if (leftIconView.getVisibility() == View.VISIBLE) {
            leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
            searchEditText.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
        } else {
            searchEditText.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        }
    }

    /**
     * On clear clicked.
     *
     * @param view the view
     */
    private void onClearClicked(View view) {
        if (Integer.parseInt("0") == 0) {
            // Clearing the text also fires the watcher, which hides the clear button.
            searchEditText.setText("");
        }
        clearButton.setVisibility(View.GONE);
        searchEditText.requestFocus();
        searchEditText.setFocusable(true);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Moves both input focus and accessibility focus back to the search field.
        searchEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    /**
     * Search edit text on editor action.
     *
     * @param v        the v
     * @param actionId the action id
     * @param event    the event
     * @return true, if successful
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String strSearchKey = searchEditText.getText().toString();
        // showOkOnly is true for an empty key; when the permission check fails, it is forced to
        // false whatever the text.
        boolean showOkOnly = !(strSearchKey != null && strSearchKey.length() > 0);

        if (ContextCompat.checkSelfPermission(this,
                TextCodec.decode("", Integer.parseInt("0") != 0 ? 1 : 3)) != 0) {
            showOkOnly = false;
        }

        // Only the search action starts a search; any other action falls through to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (places != null) {
                places.clear();
            }
            // A typed search resets both touch flags, so the next results fit the camera and idle
            // events do not re-search until the user drags inside the map.
            touchInsideMap = Integer.parseInt("0") != 0 ? true : false;
            userMovedMap = false;
            clearMapMarkers();
            OndotBranchLocationTaskRequest locationRequest =
                    Integer.parseInt("0") != 0 ? null : new OndotBranchLocationTaskRequest(searchCriteria,
                            strSearchKey, showOkOnly, proximityRange);
            OndotBranchLocationSearchTask locationTask =
                    new OndotBranchLocationSearchTask(FindUsActivity.this,
                            showOkOnly);
            locationTask.execute(locationRequest);
            logger.d(LOG_TAG, new StringBuilder()
                    .append(TextCodec.decode("", -7)).append(searchCriteria)
                    .append(TextCodec.decode("", 1))
                    .append(strSearchKey)
                    .toString());
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        // Registers again after onStop cleared the field; the null check prevents a second
        // registration.
        if (Integer.parseInt("0") == 0 && locationReceiver == null) {
            registerLocationReceiver();
        }
        // Sets this screen's help id each time it comes to the front.
        Help.getSharedInstance().setOpId(getString(StringResourceIds.helpid_find_us));
        if (AppStateUtils.isLocationEnabled(FindUsActivity.this)) {
            if (noLocationLayout != null) {
                noLocationLayout.setVisibility(View.GONE);
            }
        } else {
            if (noLocationLayout != null) {
                noLocationLayout.setVisibility(View.VISIBLE);
            }
            logger.d(Integer.parseInt("0") != 0 ? null : LOG_TAG, TextCipher.decode(3, ""));
        }
        // onPostResume schedules a focus request after 2000 ms.
        onPostResume();
    }

    /** {@inheritDoc} */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        super.focusAfterDelay(2000L);
    }

    /** {@inheritDoc} */
    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from callNumber: a grant starts the stored call intent, and a
        // denial shows a short toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                startActivity(pendingCallIntent);
            } else {
                Toast.makeText(
                        this,
                        TextCipher.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""), Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == 0) {
            // Code 101 comes from onMapReady; on a grant the whole search flow restarts as a
            // near-by search, and any exception is discarded.
            try {
                searchBranches(true);
            } catch (Exception e) {
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onToggled(boolean isToggled) {
    }

    /** {@inheritDoc} */
    @Override
    public void onDismiss() {
    }

    /** {@inheritDoc} */
    @Override
    public void onSearchStarted() {
        // Clearing searchRequested stops onCameraIdle from starting another search while this one
        // runs, including idle events from camera moves during loading.
        if (Integer.parseInt("0") == 0) {
            searchRequested = false;
        }
        searchEditText.setEnabled(false);
        setProgressVisibility(View.VISIBLE);
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the popup, and only then leaves the screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            closeDrawer();
        } else if (popupLayout != null && popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views under the root layout after the superclass teardown.
        OnDotAppUtils.releaseViews((Integer.parseInt("0") != 0) ? null : findViewById(ViewIds.branch_location_parent_layout));

        // Unregisters the receiver field inherited from the superclass; onStop already handled
        // locationReceiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Hides the keyboard and the popup when the map is touched.
     *
     * @param mapPosition the map position
     */
    @Override
    public void onMapClick(LatLng mapPosition) {
        if (Integer.parseInt("0") == 0) {
            // Hides the keyboard for the search field on any map tap.
            hideKeyboard(searchEditText);
        }
        // INVISIBLE keeps the popup's layout space, unlike the GONE that Back and overlay touches
        // use.
        popupLayout.setVisibility(View.INVISIBLE);
    }

    /** {@inheritDoc} */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only move events update the flags, so a tap without a drag leaves them unchanged;
        // userMovedMap becomes true for any drag on the screen, inside the map or not.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Rect r = new Rect();
            (Integer.parseInt("0") != 0 ? null : mapView).getDrawingRect(r);
            int[] location = new int[2];
            mapView.getLocationInWindow(location);
            // The touch y is shifted by the map's offset in the window so it can be tested against
            // the map's own rect; with the map 300 px down, a touch at y 500 is tested as 200. The
            // last move event decides touchInsideMap.
            touchInsideMap = r
                    .contains((int) event.getX(), (int) event.getY() - location[1]);
            userMovedMap = true;
        }
        // The event always continues to normal dispatch, so the map still receives the gesture.
        return super.dispatchTouchEvent(event);
    }
}
