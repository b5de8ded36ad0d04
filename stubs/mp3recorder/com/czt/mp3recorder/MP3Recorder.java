/*
 * Stand-in for mp3recorder (com.czt.mp3recorder), which no registry serves. The microphone is a
 * device: this records it through the platform's MediaRecorder (AAC in an MPEG-4 file, which the
 * platform's MediaPlayer plays back) instead of encoding MP3. Where the host has no microphone,
 * start() fails as the platform's recorder does, nothing is written and stop() does nothing.
 */
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        recorder = mediaRecorder;
    }

    public void stop() {
        if (recorder == null) return;
        recorder.stop();
        recorder.release();
        recorder = null;
    }
}
