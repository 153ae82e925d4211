/*
 * Holds the log folder path: LOG/ under the parent of the app's files directory.
 */
package app.dictionary;

import com.belnorex.dictionaries.base.MyApplication;

public class LogConfig {

    /**
     * Computed once, when the class loads, so MyApplication.instance must already be set by then.
     */
    public static final String logDirectory = MyApplication.instance.appContext.getFilesDir().getParentFile().getPath() + "/LOG/";

}
