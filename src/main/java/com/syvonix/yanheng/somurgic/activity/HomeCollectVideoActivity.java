/*
 * Plays a video whose address comes from a string resource, with a standard MediaController for
 * pause and seek. Playback starts as soon as the screen is created and stops when the screen is
 * destroyed.
 */
package com.syvonix.yanheng.somurgic.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;

/**
 * Plays the video that shows how to take a saliva sample with the kit.
 */
public class HomeCollectVideoActivity extends CommenTitleActivity {

    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_collect_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("采样视频");
        videoView = (VideoView) findViewById(R.id.home_collect_video_vv);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getString(R.string.home_collect_video_url)));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the activity is torn down, so the stream ends with the screen.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
