package maps;

import com.google.android.gms.maps.GoogleMap;

/**
 * Callback for when the map is ready to be used.
 */
public interface MapReadyListener {
    /**
     * Called when the map is ready to be used.
     *
     * @param map the map
     */
    void notifyMapReady(GoogleMap map);
}
