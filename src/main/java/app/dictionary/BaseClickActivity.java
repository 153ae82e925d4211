/*
 * Base activity that prepares each screen in initBaseView: it opens a Realm instance, tries to
 * switch the status bar to dark text, sets up ImmersionBar with a white bar, binds ButterKnife
 * views, fills the shared title bar and then runs the initView and initData hooks. Clicks that
 * come in through onClick or Click are throttled by the shared lastClickTime field. Only a click
 * that arrives more than MIN_CLICK_DELAY_TIME ms after the last accepted one reaches
 * onNoDoubleClick, which subclasses override. onPrepareCreate installs a custom inflater factory.
 * onDestroy closes the Realm opened at setup and unregisters from EventBus if registered.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.cx.zsf.hzgk.R;
import com.gyf.immersionbar.ImmersionBar;

import app.utils.LogUtils;
import common.inflater.ViewInflaterFactory;
import common.helper.UiHelper;

import io.realm.Realm;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 避免重复点击的基类
 */
public abstract class BaseClickActivity extends BFYBaseActivity implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;// 两次点击按钮之间的点击间隔不能少于1000毫秒
    /**
     * Time in ms of the last accepted click. Starting at 0 lets the first click through, because
     * any current time minus 0 is far above the window.
     */
    public long lastClickTime = 0;
    public boolean isOnclick = true;
    /**
     * Opened in initBaseView and closed in onDestroy, so subclasses may use it only between those
     * two calls.
     */
    public Realm realm;

    /**
     * Empty hook, called last in initBaseView, after views are bound and initView has run.
     */
    public void initData() {
    }

    public void initView() {
    }

    public abstract int getLayoutId();

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Each getDefaultInstance must be matched by a close; onDestroy does that for this
        // instance.
        realm = Realm.getDefaultInstance();
        // 状态栏使用深色字体，依次尝试各种设置方式
        if (isStatusBarColor()) {
            Window window = getWindow();
            // Records which method worked: 1 for MIUI, 2 for Flyme, 3 for the platform flag, 0
            // when none applies.
            int type;
            if (UiHelper.setMiuiStatusBarDarkMode(window, true)) {
                type = 1;
            } else if (UiHelper.setFlymeStatusBarDarkMode(window, true)) {
                type = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), hence the version
                // check.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                type = 3;
            } else {
                type = 0;
            }
            // The method that succeeded above is applied a second time.
            if (type == 1) {
                UiHelper.setMiuiStatusBarDarkMode(window, true);
            } else if (type == 2) {
                UiHelper.setFlymeStatusBarDarkMode(window, true);
            } else if (type == 3) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Runs whatever isStatusBarColor returns, and always asks for dark status bar text on a
        // white bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(fitsSystemWindows())
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .barColor(R.color.white)
                .init();

        // Binding comes before initTitle, initView and initData, so injected views already exist
        // when those run.
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    @Override
    public void initAnylayerShow() {

    }

    public boolean fitsSystemWindows() {
        return true;
    }

    public boolean keyboardEnable() {
        return false;
    }

    public boolean isStatusBarColor() {
        return true;
    }

    /**
     * Layouts without iv_back or tv_title are skipped quietly; when the back view exists, it
     * finishes the activity.
     */
    private void initTitle() {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(view -> finish());
        }
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(getThisTitle());
        }
    }


    /**
     * Defaults to the activity's label; override to show another title.
     */
    public String getThisTitle() {
        return getTitle().toString();
    }

    @Override
    public void onPrepareCreate() {
        // The factory must be set before any layout is inflated, and a LayoutInflater accepts a
        // Factory2 only once.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ViewInflaterFactory());
    }

    public void Click(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        String msg = "---22222222 :" + currentTime + "  ::: " + lastClickTime;
        Log(msg);

        // With lastClickTime 5000, a click at 5800 (gap 800) is dropped and one at 6001 (gap 1001)
        // passes; a gap of exactly 1000 is also dropped. lastClickTime is set before
        // onNoDoubleClick runs.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    /**
     * 键盘的隐藏和显示
     */
    public void hintEdxtInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when some view has focus and is attached to a window; otherwise it does
        // nothing.
        if (getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showEdxtInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it hides the keyboard if it is already
        // showing.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        String msg = "---11111111111111111 :" + currentTime + "  ::: " + lastClickTime;
        Log(msg);
        // Unlike Click, lastClickTime is updated only after onNoDoubleClick returns, so an
        // exception there leaves the window unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onNoDoubleClick(v);
            lastClickTime = currentTime;
        }
    }

    /**
     * 子activity实现该方法代替{@link BaseClickActivity#onClick(View)}
     */
    public void onNoDoubleClick(View v) {

    }

    /**
     * 添加打印日志的输出
     *
     * @param message string
     */
    public void Log(String message) {
        if (TextUtils.isEmpty(message)) return;
        // The tag is the runtime subclass name, so log lines show which screen wrote them.
        LogUtils.log((this.getClass().getSimpleName()) + "----qmt----", message);
    }

    public void setOnClick(View view) {
        view.setOnClickListener(this);
    }

    public void setOnClick(int id) {
        // The id must exist in the current layout; otherwise findViewById returns null and the
        // next call throws.
        View view = findViewById(id);
        view.setOnClickListener(this);
    }

    public void starActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        // Uses request code 0, so a result from the started screen reaches onActivityResult with
        // requestCode 0.
        startActivityForResult(intent, 0);
    }

    public void showTT(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        UiHelper.showLoadingDialog(this, "", false);
    }

    public void showDialog(String msg) {
        UiHelper.showLoadingDialog(this, msg, false);
    }

    public void showDialog(String msg, boolean cancel) {
        UiHelper.showLoadingDialog(this, msg, cancel);
    }

    public void dismissDialog() {
        UiHelper.dismissLoadingDialog();
    }


    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the platform status_bar_height dimen up by name and returns 0 when it is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * open keyboard
     *
     * @param editText
     */
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Waits 200 ms so the focus request can take effect before the keyboard is asked to show.
        // It then moves the cursor to the end of the existing text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) BaseClickActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                //show the cursor back to the right side
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the Realm is still open while the base class tears down.
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
