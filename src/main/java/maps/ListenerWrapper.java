/*
 * Holds a GoogleMap.a in a ListenerStubBase subclass, so the listener can go wherever that stub
 * type is accepted.
 */
package maps;

import com.google.android.gms.maps.GoogleMap;

import maps.internal.ListenerStubBase;

/** Wraps listener implementation in a stub. */
public final class ListenerWrapper extends ListenerStubBase {
    public final GoogleMap.a listener;

    public ListenerWrapper(GoogleMap.a listener) {
        this.listener = listener;
    }
}
