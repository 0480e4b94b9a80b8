/*
 * Closes the video player activity when the listener receives the value 1. Any other value leaves
 * it open.
 */
package app.web;

import app.dialog.IntListener;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;

public final class VideoPlayerFinishListener implements IntListener {
    public final VideoPlayerActivity activity;

    public VideoPlayerFinishListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int i) {
        if (i == 1) {
            activity.finish();
        }
    }
}
