/*
 * Gson type token for List<BiHuaBen>. Subclassing keeps the generic element type available at
 * runtime for typed deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.belnorex.dictionaries.activity.StrokesActivity;
import com.belnorex.dictionaries.bean.BiHuaBen;

import java.util.List;

public class StrokesTypeToken extends TypeToken<List<BiHuaBen>> {
    public final StrokesActivity activity;

    public StrokesTypeToken(StrokesActivity activity) {
        this.activity = activity;
    }
}
