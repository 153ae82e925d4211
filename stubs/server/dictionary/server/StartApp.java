/*
 * Polls up to 40 rounds: each round clicks the tvKnow and rl_agree views of the latest showing
 * dialog, grants any permission request not yet answered and reports it with zeros
 * (PERMISSION_GRANTED), idles the main looper 500 ms, then takes the first started intent with a
 * component as the home screen, whose decor view is drawn into the PNG.
 */
package dictionary.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cx.zsf.hzgk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (not a test): `mvn -B test -Dtest=StartApp` starts the dictionary server stand-in, opens
 * the launcher activity that the manifest names, answers the first-run dialogs and permission
 * requests as a user would, and saves a screenshot of the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("dictionary server stand-in at " + DictionaryServer.start());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        int[] buttons = {R.id.tvKnow, R.id.rl_agree};
        ShadowActivity.PermissionsRequest answered = null;
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            for (int id : buttons) {
                View button = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
                if (button != null) {
                    button.performClick();
                }
            }
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            for (Intent started; next == null && (started = shadow.getNextStartedActivity()) != null; ) {
                next = started.getComponent() != null ? started : null;
            }
        }
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(home.getClass().getSimpleName() + " screenshot: " + file.getAbsolutePath());
    }
}
