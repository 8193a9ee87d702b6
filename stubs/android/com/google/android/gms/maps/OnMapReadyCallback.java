// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation keeps
// only the classes and members the app calls (see SupportMapFragment and GoogleMap).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
