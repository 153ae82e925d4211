/*
 * A fixed-size TextView that shows one character in a square red frame, optionally crossed by
 * dashed centre lines. onDraw draws the frame and the dashes first, then lets TextView draw the
 * character on top.
 */
package f.s.a.i;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One character of the word page in a square box; with guides the box gets a dashed cross.
 */
public class WordTextView extends TextView {
    private final Paint paint = new Paint();
    private final boolean guides;

    public WordTextView(Context context, String oneChar, boolean guides) {
        super(context);
        this.guides = guides;
        setText(oneChar);
        setTextSize(36);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        // The 64 dp box is converted to pixels, so at density 2.0 it is 128 px square.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        setWidth(size);
        setHeight(size);
        paint.setColor(Color.rgb(205, 59, 59));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The frame is inset by 1 so the 2 px stroke, centred on its path, stays inside the view.
        canvas.drawRect(1, 1, w - 1, h - 1, paint);
        if (guides) {
            // Dashes are 6 px long every 12 px along both centre lines, so a 128 px box gets 11
            // dashes on each line.
            for (int i = 0; i < w; i += 12) {
                canvas.drawLine(i, h / 2f, i + 6, h / 2f, paint);
                canvas.drawLine(w / 2f, i, w / 2f, i + 6, paint);
            }
        }
        super.onDraw(canvas);
    }
}
