/*
 * Sends each debug line to logcat and to a file that grows across calls, because the writer opens
 * in append mode.
 */
package app.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.dictionary.LogConfig;

public class LogUtils {
    /**
     * Logs to logcat and appends "tag: msg" to log.txt in LogConfig.logDirectory.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
        File dir = new File(LogConfig.logDirectory);
        // If the directory can't be made, the writer fails and the error goes to logcat instead.
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(tag, "log file not written", e);
        }
    }
}
