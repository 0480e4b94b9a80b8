package maps;

import maps.internal.StubBase;

/** Wraps a map-ready callback in a stub. */
public final class MapReadyWrapper extends StubBase {
    /**
     * Stored as given; the constructor does not check for null.
     */
    public final MapReadyListener listener;

    public MapReadyWrapper(MapReadyListener listener) {
        this.listener = listener;
    }
}
