// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation keeps
// only the classes and members the app calls (see SupportMapFragment and GoogleMap).
package com.google.android.gms.maps;

/** The map's gesture and button switches; kept as set (this plain map has no gestures or buttons). */
public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean compass = true;
    private boolean myLocationButton = true;
    private boolean mapToolbar = true;

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbar;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }
}
