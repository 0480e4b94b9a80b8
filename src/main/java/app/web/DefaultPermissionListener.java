/*
 * Dexter multi-permission listener that keeps the base class's default callbacks unchanged.
 */
package app.web;

import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

public final class DefaultPermissionListener extends BaseMultiplePermissionsListener {}
