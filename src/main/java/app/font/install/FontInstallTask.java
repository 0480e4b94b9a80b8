package app.font.install;

/**
 * Each run calls installOne at most once, and skips it when the required tables already report
 * ready.
 */
public final class FontInstallTask implements Runnable {
    public final WilayahDbHelper helper;

    @Override
    public final void run() {
        // install only while the required tables are not ready
        if (!this.helper.isAllreqTabelready()) {
            this.helper.installOne();
        }

    }

    public FontInstallTask(WilayahDbHelper helper) {
        this.helper = helper;
    }
}
