/*
 * Turns off refreshing on a MainFragment: both variants cast target to ActivityHolder, read its
 * outer fragment and call setRefreshing(false), so variants 0 and 1 behave alike.
 */
package com.mivavia.inahac.Fragment;


public final class MainFragmentRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public MainFragmentRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                MainFragment mainFragment = ((ActivityHolder) this.target).outer;
                int i = MainFragment.zero;
                mainFragment.setRefreshing(false);
                return;
            case 1:
                MainFragment mainFragment2 = ((ActivityHolder) this.target).outer;
                int i2 = MainFragment.zero;
                mainFragment2.setRefreshing(false);
                return;
            // Variants other than 0 and 1 throw a NullPointerException.
            default:
                throw null;
        }
    }
}
