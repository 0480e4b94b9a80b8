package app.officer.callbacks;

/**
 * Turns off the refreshing state of the country list; posted after the API response.
 */
public final class DelayedHideLoader implements Runnable {
    /**
     * Reads the activity through this handler, so the loader is hidden on the same screen that
     * made the request.
     */
    public final CountryResponseHandler handler;

    public DelayedHideLoader(CountryResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Posted after a delay so the refresh indicator stays visible briefly even when the
        // response arrives at once.
        handler.activity.setRefreshing(false);
    }
}
