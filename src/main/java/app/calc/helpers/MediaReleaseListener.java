/*
 * Completion callback that stops and resets the main activity's mediaPlayer field, not the
 * argument, leaving it idle until a new data source is set.
 */
package app.calc.helpers;

import android.media.MediaPlayer;

import com.privaren.iqdtousd.MainActivity;

public final class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public MediaReleaseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.mediaPlayer.stop();
        activity.mediaPlayer.reset();
    }
}
