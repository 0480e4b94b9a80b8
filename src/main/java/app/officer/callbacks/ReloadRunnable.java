package app.officer.callbacks;

/**
 * Turns off the held activity's refresh indicator.
 */
public final class ReloadRunnable implements Runnable {
    public final ActivityHolder host;

    public ReloadRunnable(ActivityHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.setRefreshing(false);
    }
}
