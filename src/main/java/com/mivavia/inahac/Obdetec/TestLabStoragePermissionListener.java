/*
 * Dexter listener with no overrides; permission results trigger no extra action.
 */
package com.mivavia.inahac.Obdetec;

import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

public final class TestLabStoragePermissionListener extends BaseMultiplePermissionsListener {
}
