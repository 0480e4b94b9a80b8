/*
 * Subclasses Dexter's multiple-permissions base listener without overriding anything.
 */
package app.support.assistance;

import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

public final class DexterPermissionListener extends BaseMultiplePermissionsListener {
}
