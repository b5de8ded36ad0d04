/*
 * Stand-in for iFlytek MSC SpeechRecognizer (com.iflytek.cloud): dictation. The real one records
 * the microphone and has iFlytek's cloud recognise it. This one has no microphone and no cloud: what
 * the user says is the text of the system property "speech.text", read when listening starts. With
 * that text the session runs as the device's does, on the main thread: begin of speech, end of
 * speech, then the text as the last (plain) result. Without it the user says nothing, and the
 * session lasts until stopListening (end of speech, no result) or cancel.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener listening;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        // 0: initialised
        recognizer.mainHandler.post(() -> listener.onInit(0));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        // no engine to tune: the text comes back as it was said, in plain form
        return true;
    }

    public int startListening(RecognizerListener listener) {
        listening = listener;
        String said = System.getProperty("speech.text");
        mainHandler.post(() -> {
            if (listening != listener) return;
            listener.onBeginOfSpeech();
            if (said != null) endOfSpeech(said);
        });
        return 0;
    }

    public void stopListening() {
        if (listening != null) endOfSpeech(null);
    }

    public void cancel() {
        listening = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private void endOfSpeech(String said) {
        RecognizerListener listener = listening;
        listening = null;
        listener.onEndOfSpeech();
        if (said != null) mainHandler.post(() -> listener.onResult(new RecognizerResult(said), true));
    }
}
