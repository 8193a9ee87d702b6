// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation keeps
// only the classes and members the app calls (see SupportMapFragment and GoogleMap).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor(image);
    }
}
