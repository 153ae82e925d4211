/*
 * Gson type token for List<PinYinSql>. Subclassing keeps the generic element type available at
 * runtime, so JSON deserializes into a typed list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.belnorex.dictionaries.activity.TextListViewActivity;
import com.belnorex.dictionaries.bean.PinYinSql;

import java.util.List;

public class PinYinTypeToken extends TypeToken<List<PinYinSql>> {
    public final TextListViewActivity activity;

    public PinYinTypeToken(TextListViewActivity activity) {
        this.activity = activity;
    }
}
