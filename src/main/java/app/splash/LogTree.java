package app.splash;

import j0.a.a;

/**
 * Declares no members, so it behaves exactly like a.b.
 */
public final class LogTree extends a.b { }
