/*
 * Robolectric tests of g_2 on a plain Activity: that its views sit in the window of the dialog it
 * shows, which click listeners end with layer.a() reporting false, and that this happens only
 * after the out animator has run.
 */
package m.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogLayerTest {
    /**
     * Each test gets a new Activity, because JUnit creates a new instance of the class for each
     * test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onlyTheDismissingClickClosesTheLayer() {
        List<String> clicks = new ArrayList<>();
        g_2 layer = new g_2(activity);
        layer.b(android.R.layout.simple_list_item_2);
        layer.a(android.R.id.text1, (l, view) -> clicks.add("stay"));
        layer.b(android.R.id.text2, (l, view) -> clicks.add("close"));
        layer.b();
        // The view has the same root as the latest dialog's decor view, so the text1 view lives
        // inside that dialog.
        assertSame(ShadowDialog.getLatestDialog().getWindow().getDecorView(), layer.c(android.R.id.text1).getRootView());

        layer.c(android.R.id.text1).performClick();
        assertTrue(layer.a());
        layer.c(android.R.id.text2).performClick();
        assertFalse(layer.a());
        // Both listeners ran, in click order, though only the text2 click changed layer.a().
        assertEquals(Arrays.asList("stay", "close"), clicks);
    }

    @Test
    public void dismissRunsTheExitAnimatorBeforeClosing() {
        g_2 layer = new g_2(activity);
        layer.b(android.R.layout.simple_list_item_2);
        layer.a(false);
        layer.a(200L);
        layer.a(new v.a() {
            @Override
            public Animator inAnim(View target) {
                return h.k.b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return h.k.b.b(target);
            }
        });
        layer.a(android.R.id.text1, new int[0]);
        layer.b();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(layer.a());

        View text = layer.c(android.R.id.text1);
        text.performClick();
        assertTrue(layer.a());
        // Idling one second lets the out animator from h.k.b.b finish; only then does layer.a()
        // turn false, with the text view's parent left at alpha 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(layer.a());
        assertEquals(0f, ((View) text.getParent()).getAlpha(), 0.01f);
    }
}
