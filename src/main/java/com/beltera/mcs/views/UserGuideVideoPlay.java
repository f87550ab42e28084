/*
 * Plays a video bundled in the app's resources with standard media controls. refreshData builds
 * the content view and points the player at a URI made from a looked-up prefix, the package name
 * and the resource id. savedPosition links the lifecycle to playback: onPause records the current
 * position and the next prepare callback seeks back to it.
 */
package com.beltera.mcs.views;

import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;

public class UserGuideVideoPlay extends BaseDrawerActivity {

    private VideoView videoView;
    /**
     * Playback position in milliseconds; it stays 0 until the first pause, so a fresh start plays
     * from the beginning.
     */
    private int savedPosition = 0;

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        if (videoView != null) {
            videoView.seekTo(savedPosition);
        }
    }

    /**
     * Pausing at the end and showing the controls leaves the final frame on screen with the
     * controls ready for another play.
     */
    private void onVideoCompleted(MediaController mediaController, MediaPlayer mediaPlayer) {
        if (videoView != null) {
            videoView.pause();
        }
        if (mediaController != null) {
            mediaController.show();
        }
    }

    private static void toggleControls(MediaController mediaController, View view) {
        if (mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringLookup.get(127, ""));
        View content = layoutInflater.inflate(LayoutIds.layout_learnmore_video, null);
        replaceContent(content);
        setRootBackgroundColor(Color.parseColor(StringLookup.get(39, "")));
        final MediaController mediaController = new MediaController(this);
        videoView = content.findViewById(ViewIds.videoview);
        videoView.setMediaController(mediaController);
        // Resolve the bundled video resource and build its URI
        Resources res = getResources();
        // getIdentifier returns 0 when no matching resource exists, and in that case the URI ends
        // in 0.
        int resourceId = res.getIdentifier(StringLookup.get(5, ""), StringLookup.get(6, ""), getPackageName());
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.get(46, ""));
        builder.append(getPackageName());
        builder.append("");
        builder.append(resourceId);
        videoView.setVideoURI(Uri.parse(builder.toString()));
        videoView.requestFocus();
        videoView.start();
        videoView.setOnPreparedListener((mediaPlayer) -> onVideoPrepared(mediaPlayer));
        videoView.setOnCompletionListener((mediaPlayer) -> onVideoCompleted(mediaController, mediaPlayer));
        // Tapping anywhere in the content shows the controls if they are hidden and hides them if
        // they are shown.
        content.setOnClickListener((view) -> toggleControls(mediaController, view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // Captured before pausing so the next prepare callback can resume from the same spot.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.removeCallbacks(null);
            // Cleared so the null checks in the callbacks skip their work if they fire after
            // destruction.
            videoView = null;
        }
    }
}
