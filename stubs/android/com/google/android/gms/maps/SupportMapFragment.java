// Stand-in for play-services-maps: Google Play services are missing on this host, so the real
// SupportMapFragment stops at once and getMapAsync never answers. This plain own implementation shows
// an empty map-coloured view and answers getMapAsync on the main looper, once its view exists, with
// one GoogleMap that lives as long as the fragment.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4DC);
        view.setContentDescription("map");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!waiting.isEmpty()) main.post(this::answer);
    }

    /** Calls back on the main looper with the map once this fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync must be called on the main thread");
        }
        waiting.add(callback);
        if (getView() != null) main.post(this::answer);
    }

    private void answer() {
        if (getView() == null || getContext() == null || waiting.isEmpty()) return;
        if (map == null) map = new GoogleMap(requireContext());
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback cb : callbacks) cb.onMapReady(map);
    }

    /** For tests: the map given to getMapAsync callers, or null before the first answer. */
    public GoogleMap getMap() {
        return map;
    }
}
