/*
 * Stand-in for the OCR module ocr_ui (the maker's; not in this repository). It takes no picture:
 * it hands back the text that a run or test put in `text`, as the module's result would come,
 * later on the main thread.
 */
package ocr.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class OcrHelper {
    public static String text = "";

    public interface OcrCallback {
        void onResult(String text);
    }

    /** The module takes a picture for the activity and hands its text to the callback. */
    public static void recognize(Activity activity, OcrCallback callback) {
        String result = text;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
