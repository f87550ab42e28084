/*
 * Five callbacks for a places search: dismissal, search start, a toggle state, the places found
 * along with a Location, and one chosen location with its name.
 */
package com.beltera.mcs.interfaces;

import android.location.Location;

import com.beltera.mcs.location.PlacesList;

public abstract interface PlacesListener
{
  public abstract void onDismiss();

  public abstract void onSearchStarted();

  public abstract void onToggled(boolean enabled);

  public abstract void onPlacesFound(PlacesList places, Location location);

  public abstract void onLocationSelected(String name, Location location);
}
