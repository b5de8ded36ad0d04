/*
 * Plays a short beep from a raw resource through one static MediaPlayer that every caller shares.
 * Each call checks the ringer mode to decide whether sound may play. When it may and a player
 * already exists, that player is replayed; otherwise a fresh player is built, loaded and prepared.
 * The completion listener rewinds the player so the next start begins at the top.
 */
package com.galvalin.baodao.ui.scan.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.galvalin.baodao.R;

import java.io.IOException;

public class BeepPlayer {

    private static boolean soundOn;
    private static MediaPlayer player;

    public static void play(Activity activity, boolean flag) {
        // soundOn is recomputed on every call, so it only reflects the ringer mode seen by the
        // latest call.
        soundOn = true;
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            soundOn = false;
        }
        // Replays the cached player only when the ringer mode is normal. In any other case,
        // including the first call, a new player is built and prepared, and started only when
        // the ringer mode is normal.
        if (soundOn && player != null) {
            player.start();
        } else {
            // Points the activity's hardware volume keys at the music stream, the same stream the
            // player uses below.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (player != null) {
                // The old player is released before it is replaced so its native resources are not
                // held twice.
                player.release();
            }
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding on completion lets the cached player's next start() play the beep
                    // again from the start.
                    mediaPlayer.seekTo(0);
                }
            });
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                player.setVolume(0.5f, 0.5f);
                player.prepare();
                if (soundOn) {
                    player.start();
                }
            } catch (IOException ioe) {
                // On a load failure the player is dropped and nulled, so the next call takes the
                // rebuild path again.
                player.release();
                player = null;
            }
        }
    }

}
