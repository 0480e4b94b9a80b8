package maps;

import android.content.Context;
import android.os.RemoteException;

import common.UnavailableException;
import common.internal.parcel.ServiceBridge;
import internal.maps.ProviderHandle;
import maps.internal.MapDelegateHandle;
import maps.internal.ModuleBinding;
import maps.internal.ModuleLoader;
import maps.model.MapRuntimeException;
import util.Preconditions;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

/**
 * MapsInitializer is responsible for any necessary initialization for the maps codebase.
 */
public final class MapsInitializer {
    /** Whether or not the MapsInitializer has been initialized. */
    @GuardedBy(value = "MapsInitializer.class")
    public static boolean initialized;

    /**
     * Initialize the Maps API.
     *
     * @param context the context
     * @return 0 if the initialization was successful, otherwise the error code of the failed module load.
     */
    public static synchronized int initialize(Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        // Once a run succeeds, later calls return 0 without loading the module again.
        if (initialized)
            return 0;

        ModuleBinding moduleBinding;
        try {
            moduleBinding = ModuleLoader.load(context);
        } catch (UnavailableException e) {
            // Load failures are returned as an error code, not thrown, and the flag stays false so
            // the next call retries.
            return e.errorCode;
        }

        try {
            MapDelegateHandle mapDelegate = moduleBinding.getMapDelegate();
            Objects.requireNonNull(mapDelegate, "null reference");
            ServiceBridge.mapDelegate = mapDelegate;
            ProviderHandle provider = moduleBinding.getProvider();
            // An already installed provider is kept; only the map delegate is replaced.
            if (ServiceBridge.provider == null) {
                Objects.requireNonNull(provider, "null reference");
                ServiceBridge.provider = provider;
            }
        } catch (RemoteException e) {
            // Remote failures surface as an unchecked exception and leave the class uninitialised.
            throw new MapRuntimeException(e);
        }

        // Set only after both handles are installed.
        initialized = true;
        return 0;
    }
}
