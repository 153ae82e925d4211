package f.s.a.i;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.belnorex.dictionaries.bean.SpellModel;

/**
 * One pinyin of the character page; a tap hands its audio link to the listener.
 */
public class SpellView extends TextView {

    public interface SpellClickListener {
        void onClick(String url);
    }

    public SpellView(Context context, SpellModel model, SpellClickListener listener) {
        super(context);
        setText(model.text + " 🔊");
        setTextSize(18);
        setGravity(Gravity.CENTER);
        setPadding(24, 8, 24, 8);
        setOnClickListener(v -> listener.onClick(model.html));
    }
}
