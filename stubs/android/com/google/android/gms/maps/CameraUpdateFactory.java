// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation keeps
// only the classes and members the app calls (see SupportMapFragment and GoogleMap).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(current -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(current -> new CameraPosition.Builder(current).target(target).build());
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(current -> new CameraPosition.Builder(current).target(target).zoom(zoom).build());
    }
}
