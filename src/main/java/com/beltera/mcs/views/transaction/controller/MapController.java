/*
 * Shows where a transaction took place on its detail page. The page builds the controller around a
 * layout, sets its listeners, then calls load. Load reads the transaction's coordinates, and hides
 * the container when they are missing. Otherwise it creates one MapView the first time and moves
 * the camera to a marker once the map is ready, keeping the loading state on until then. The
 * location of the last load is kept so that reset can recentre on it, and setMapViewType changes
 * the map type of the same view.
 */
package com.beltera.mcs.views.transaction.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.beltera.mcs.model.OndotTransaction;

/**
 * The map of a transaction's detail page: a map view with a marker where the transaction took
 * place, which the page can switch to street view. Without a location the map stays hidden.
 */
public class MapController {

    /** What the map shows. */
    public enum MapViewType {
        MAP,
        STREET_VIEW
    }

    /** What the page shows around the map. */
    public interface MapStateListener {
        void setLoading(boolean loading);

        void setMapContainerVisible(boolean visible);

        void setStreetViewEnabled(boolean enabled);
    }

    /** Touch handling the map needs from the page. */
    public interface MapActionListener {
        void disallowParentIntercept(boolean disallow);
    }

    /**
     * Load and reset use the same zoom, so reset returns to the framing the page first showed.
     */
    private static final float ZOOM = 15f;

    private final ViewGroup mapLayout;
    private final View contentLayout;
    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Created on the first load that has a location, then reused by later loads.
     */
    private MapView mapView;
    private MapViewType mapViewType = MapViewType.MAP;
    private MapStateListener stateListener;
    private MapActionListener actionListener;
    /**
     * The place of the last load; null when that load found no usable coordinates.
     */
    private LatLng location;

    public MapController(ViewGroup mapLayout, View contentLayout, Context context, FragmentManager fragmentManager) {
        this.mapLayout = mapLayout;
        this.contentLayout = contentLayout;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void setStateListener(MapStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setActionListener(MapActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public MapView getMapView() {
        return mapView;
    }

    public MapViewType getMapViewType() {
        return mapViewType;
    }

    /** Switches between the map and street view. */
    public void setMapViewType(MapViewType type) {
        this.mapViewType = type;
        if (mapView != null) {
            // STREET_VIEW is drawn with the hybrid satellite map type on the same map view.
            // Without a map view, only the field changes.
            mapView.getMapAsync(map -> map.setMapType(type == MapViewType.STREET_VIEW
                    ? com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID
                    : com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL));
        }
    }

    /** Shows the map of the transaction's place; hides the map when the transaction has no location. */
    public void load(OndotTransaction transaction) {
        location = locationOf(transaction);
        // Missing, unparsable or 0,0 coordinates end here: the container is hidden and street view
        // stays off.
        if (location == null) {
            if (stateListener != null) {
                stateListener.setMapContainerVisible(false);
                stateListener.setStreetViewEnabled(false);
            }
            return;
        }
        if (stateListener != null) {
            // Loading stays on until the map callback below clears it.
            stateListener.setLoading(true);
            stateListener.setMapContainerVisible(true);
        }
        if (mapView == null) {
            mapView = new MapView(context);
            // MapView needs its lifecycle forwarded before getMapAsync can deliver a map; null
            // means there is no saved state.
            mapView.onCreate(null);
            // Index 0 puts the map beneath any children mapLayout already holds.
            mapLayout.addView(mapView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mapView.setOnTouchListener((v, event) -> {
                if (actionListener != null) {
                    // Keeps a scrolling parent from taking the gesture so the map can pan;
                    // returning false still lets the map handle the touch.
                    actionListener.disallowParentIntercept(true);
                }
                return false;
            });
        }
        // The callback runs later, so it takes a fixed copy in case another load replaces location
        // in the meantime.
        final LatLng place = location;
        mapView.getMapAsync(map -> {
            // Removes an earlier transaction's marker, because the map view is reused.
            map.clear();
            map.addMarker(new MarkerOptions().position(place));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, ZOOM));
            if (stateListener != null) {
                stateListener.setLoading(false);
                stateListener.setStreetViewEnabled(true);
            }
        });
    }

    /** Back to the plain map centred on the transaction. */
    public void reset() {
        // Resets the type first and then recentres; with no map view or no location, only the type
        // changes.
        setMapViewType(MapViewType.MAP);
        if (mapView != null && location != null) {
            final LatLng place = location;
            mapView.getMapAsync(map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, ZOOM)));
        }
    }

    private static LatLng locationOf(OndotTransaction transaction) {
        if (transaction == null) {
            return null;
        }
        try {
            double latitude = Double.parseDouble(transaction.getTransactionLatitude());
            double longitude = Double.parseDouble(transaction.getTransactionLongitude());
            // Latitude "0" with longitude "0.0" parses to 0,0, which counts as no location and
            // hides the map.
            if (latitude == 0 && longitude == 0) {
                return null;
            }
            return new LatLng(latitude, longitude);
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }
}
