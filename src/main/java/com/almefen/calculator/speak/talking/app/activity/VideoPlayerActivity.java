/*
 * Plays one YouTube video full screen, using the developer key and video id passed in the intent
 * extras "key" and "videoId". onCreate starts player initialization, and the YouTube library then
 * calls onInitializationSuccess or onInitializationFailure. On success the player is stored in
 * Share.youTubePlayer and the video is loaded; a recoverable failure shows the library's error
 * dialog, whose result comes back through onActivityResult and triggers another initialization.
 */
package com.almefen.calculator.speak.talking.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.almefen.calculator.speak.talking.app.R;
import com.almefen.calculator.speak.talking.app.share.Share;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code for the recovery dialog; onActivityResult re-initializes only when this code
     * comes back.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    private FirebaseAnalytics mFirebaseAnalytics;
    private YouTubePlayerView youTubeView;
    boolean initFinished = false;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

        // Set on failure, and on success only for a new player, so a restored player leaves it
        // unchanged.
        initFinished = true;
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String error = String.format(getString(R.string.error_player), result.toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {

        // Only a freshly created player gets the video loaded; a restored player keeps its
        // previous state.
        if (!wasRestored) {
            initFinished = true;

            // The player is kept in a static field on Share, so it is reachable from outside this
            // activity.
            Share.youTubePlayer = player;
            Share.youTubePlayer.loadVideo(getIntent().getStringExtra("videoId"));
            Share.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // Hiding the fullscreen button leaves the player in the fullscreen window set up in
            // onCreate.
            Share.youTubePlayer.setShowFullscreenButton(false);

        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            YouTubePlayer.Provider provider = getYouTubePlayerProvider();
            // After the recovery dialog returns, initialization is retried with the same key,
            // whatever the result code.
            provider.initialize(getIntent().getStringExtra("key"), this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!initFinished) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags must be requested before the content view is set, so these
        // calls come before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        VideoPlayerActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        try {
            // An IllegalStateException from initialize is caught and printed; when it happens,
            // neither initialization callback is reached from this call.
            youTubeView.initialize(getIntent().getStringExtra("key"), this);
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }
}
