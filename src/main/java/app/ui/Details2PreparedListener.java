/*
 * Starts playback for Details2Activity once its media player has finished preparing, by posting
 * the start call onto the activity's UI thread.
 */
package app.ui;

import android.media.MediaPlayer;

import com.belnorex.dictionaries.activity.Details2Activity;

public class Details2PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Details2Activity activity;

    public Details2PreparedListener(Details2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //准备完后开始播放
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts the activity's mediaPlayer field, not the mp argument, so both must be
                // the same player.
                activity.mediaPlayer.start();
            }
        });
    }
}
