package app.officer.callbacks;

/**
 * Runnable that turns off the refreshing state of the HAC country list.
 */
public final class HideHacLoadingTask implements Runnable {
    public final ActivityHolder parent;

    public HideHacLoadingTask(ActivityHolder parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // Reaches the activity through the holder's this$0 field.
        parent.this$0.setRefreshing(false);
    }
}
