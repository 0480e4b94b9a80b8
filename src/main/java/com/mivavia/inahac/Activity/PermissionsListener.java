/*
 * Uses Dexter's base multiple-permission listener unchanged, adding no handling of its own.
 */
package com.mivavia.inahac.Activity;

import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

public final class PermissionsListener extends BaseMultiplePermissionsListener {
}
