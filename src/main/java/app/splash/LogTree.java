package app.splash;

import timber.log.Timber;

/**
 * Declares no members, so it behaves exactly like Timber.DebugTree.
 */
public final class LogTree extends Timber.DebugTree { }
