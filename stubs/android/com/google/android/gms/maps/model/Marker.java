// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation keeps
// only the classes and members the app calls (see SupportMapFragment and GoogleMap).
package com.google.android.gms.maps.model;

/** A marker on a GoogleMap, made by GoogleMap.addMarker; at most one marker of a map shows its info window. */
public final class Marker {
    /** The map that owns the marker. */
    public interface Host {
        void onInfoWindowShown(Marker marker);

        void onRemoved(Marker marker);
    }

    private final Host host;
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Host host) {
        if (options.getPosition() == null) throw new IllegalArgumentException("MarkerOptions needs a position");
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        if (title == null) return;
        infoWindowShown = true;
        host.onInfoWindowShown(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        host.onRemoved(this);
    }

    @Override
    public String toString() {
        return "Marker{" + title + " at " + position + ", tag=" + tag + "}";
    }
}
