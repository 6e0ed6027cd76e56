/*
 * Declares callbacks for a playback error, a pause and a start.
 */
package com.quanenor.ai.chat.help;

public interface PlaybackListener {
    void onError();

    void onPause();

    void onPlay();
}
