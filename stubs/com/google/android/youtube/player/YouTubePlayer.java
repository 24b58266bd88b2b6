package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube app's player API: the player interface the app drives.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);

    void setShowFullscreenButton(boolean show);

    enum PlayerStyle {
        /**
         * The real enum also has MINIMAL and CHROMELESS; this stub offers DEFAULT only.
         */
        DEFAULT
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
