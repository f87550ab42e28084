/*
 * Runs a geocoder search off the main thread and, when it completes, passes the found places to
 * the context if that context is a PlacesListener. doInBackground first finds a center from the
 * request's position or, failing that, from its place name. With a center and a radius the search
 * is bounded to a box, and with a center and any near-by setting that center is also kept as the
 * origin passed on with the results. A missing geocoder or a failed lookup yields an empty list,
 * not an error.
 */
package com.beltera.mcs.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.beltera.mcs.interfaces.PlacesListener;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the places matching a search near a point (or a named place) with the device's
 * geocoder, and hands them to the screen that asked, which must be a {@link PlacesListener}.
 */
public class OndotBranchLocationSearchTask extends OnDotAsyncTask<OndotBranchLocationTaskRequest, Void, PlacesList> {

    private static final int MAX_RESULTS = 20;
    private static final double METERS_PER_DEGREE = 111320d;

    private final Context context;
    private final boolean nearBy;
    /**
     * Set in doInBackground and read in onPostExecute. It stays null when the search had no center
     * or was not near-by, so a listener must allow a null origin.
     */
    private Location origin;

    public OndotBranchLocationSearchTask(Context context, boolean nearBy) {
        this.context = context;
        this.nearBy = nearBy;
    }

    @Override
    protected PlacesList doInBackground(OndotBranchLocationTaskRequest... requests) {
        List<Place> places = new ArrayList<>();
        // No request, or no geocoder on the device, returns an empty list rather than null.
        if (requests == null || requests.length == 0 || requests[0] == null || !Geocoder.isPresent()) {
            return new PlacesList(places);
        }
        OndotBranchLocationTaskRequest request = requests[0];
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            LatLng center = request.getPosition();
            if (center == null && request.getPlaceName() != null && !request.getPlaceName().isEmpty()) {
                List<Address> named = geocoder.getFromLocationName(request.getPlaceName(), 1);
                if (named != null && !named.isEmpty()) {
                    center = new LatLng(named.get(0).getLatitude(), named.get(0).getLongitude());
                }
            }
            List<Address> found;
            if (center != null && (nearBy || request.isNearBy() || request.getRadius() > 0)) {
                if (request.getRadius() > 0) {
                    // Turns metres into degrees at about 111,320 m per degree: a 5000 m radius
                    // gives a span of about 0.0449 degrees on each side. The same span is used for
                    // longitude, so away from the equator the box covers fewer metres east to
                    // west.
                    double span = request.getRadius() / METERS_PER_DEGREE;
                    found = geocoder.getFromLocationName(request.getSearchCriteria(), MAX_RESULTS,
                            center.latitude - span, center.longitude - span,
                            center.latitude + span, center.longitude + span);
                } else {
                    // Near-by without a radius is not bounded; only the recorded origin sets it
                    // apart from the plain search.
                    found = geocoder.getFromLocationName(request.getSearchCriteria(), MAX_RESULTS);
                }
                origin = new Location("search");
                origin.setLatitude(center.latitude);
                origin.setLongitude(center.longitude);
            } else {
                found = geocoder.getFromLocationName(request.getSearchCriteria(), MAX_RESULTS);
            }
            if (found != null) {
                for (Address address : found) {
                    // The id is built from the coordinates, so two addresses at the same point
                    // share an id.
                    String id = address.getLatitude() + "," + address.getLongitude();
                    String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                    String name = address.getFeatureName() != null ? address.getFeatureName() : line;
                    places.add(new Place(id, name, line, request.getSearchCriteria(),
                            address.getLatitude(), address.getLongitude()));
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // no places: the geocoder could not be reached or the search was empty
        }
        return new PlacesList(places);
    }

    @Override
    protected void onPostExecute(PlacesList places) {
        if (context instanceof PlacesListener) {
            ((PlacesListener) context).onPlacesFound(places, origin);
        }
    }
}
