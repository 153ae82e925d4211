package app.common.core.util;

import android.content.Context;
import android.widget.TextView;

import com.cx.zsf.hzgk.R;

import f.c.a.b.a;

import m.a.a.g_2;

public class NoticeDialogHelper {

    /**
     * Puts the app's name into the notice dialog's agreement text.
     */
    public static void bindNoticeDialog(Context context, g_2 layer) {
        ((TextView) layer.c(R.id.tv_content)).setText(context.getString(R.string.notice_content, a.c()));
    }
}
