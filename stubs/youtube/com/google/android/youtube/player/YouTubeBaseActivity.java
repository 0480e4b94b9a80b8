// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API, not served).
// The real activity ties its player views to the activity's lifecycle; the stand-in views hold no service
// connection, so a plain Activity does that part.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
