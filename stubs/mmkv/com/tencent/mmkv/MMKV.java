/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv): the served AAR needs its native library, which
 * does not load on the JVM. Same public names as the real API, only the members the app calls.
 * A key-value store kept in memory and written through to a properties file under the app's files
 * directory, so values survive a restart of the app.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable store starts empty, as a fresh install would
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) values.remove(key); else values.setProperty(key, value);
        if (file == null) return true;
        file.getParentFile().mkdirs();
        // Each write rewrites the whole properties file, whereas MMKV appends to a memory-mapped
        // file.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, String value) { return put(key, value); }
    /**
     * Every value is kept as text, so any decode method parses whatever text a key holds, whereas
     * MMKV stores typed binary values.
     */
    public boolean encode(String key, boolean value) { return put(key, Boolean.toString(value)); }
    public boolean encode(String key, int value) { return put(key, Integer.toString(value)); }
    public boolean encode(String key, long value) { return put(key, Long.toString(value)); }
    public boolean encode(String key, float value) { return put(key, Float.toString(value)); }
    public boolean encode(String key, double value) { return put(key, Double.toString(value)); }

    public String decodeString(String key) { return get(key); }
    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Integer.parseInt(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) {
        try { String v = get(key); return v == null ? defaultValue : Long.parseLong(v); }
        catch (NumberFormatException e) { return defaultValue; }
    }

    public void removeValueForKey(String key) { put(key, null); }
}
