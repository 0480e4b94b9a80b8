package com.mivavia.inahac.Fragment;


/**
 * Carries the home fragment to MainFragmentRunnable, which clears its refreshing state.
 */
public final class ActivityHolder {
    public final MainFragment outer;

    public ActivityHolder(MainFragment outer) {
        this.outer = outer;
    }
}
