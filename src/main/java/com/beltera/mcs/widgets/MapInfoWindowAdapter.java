/*
 * Supplies the contents of a map marker's info window as a single TextView built from the marker's
 * title.
 */
package com.beltera.mcs.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** The info window of a map pin: the pin's title (the place's name and address). */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;
    private final GoogleMap map;

    public MapInfoWindowAdapter(Activity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here makes the map keep its default window frame and ask getInfoContents
        // for what goes inside.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView view = new TextView(activity);
        // A new view is built on each call; a marker with no title gives an empty text.
        view.setText(marker.getTitle());
        return view;
    }
}
