/*
 * Base activity like the click-throttling one, with swipe-back support. initBaseView opens Realm,
 * sets up ImmersionBar, binds ButterKnife, fills the title bar and runs initView and then
 * initData. geiInitTabBg chooses between a forced white bar with dark text and a bar left
 * uncolored whose text colour follows isStatusBarColor. Clicks within 500 ms of the last accepted
 * one are dropped before onNoDoubleClick. onDestroy dismisses the loading dialog, closes Realm and
 * unregisters from EventBus.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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

import me.imid.swipebacklayout.lib.Utils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSwipeBackActivity extends BFYBaseActivity implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;// 两次点击按钮之间的点击间隔不能少于500毫秒
    /**
     * Shared by Click and onClick, so a click through either path opens the 500 ms window for
     * both.
     */
    public long lastClickTime = 0;
    public Realm realm;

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
        // Closed in onDestroy; subclasses may use it between setup and destruction.
        realm = Realm.getDefaultInstance();
        if (geiInitTabBg()) {
            // Here the text is always dark on a white bar, whatever isStatusBarColor returns.
            ImmersionBar.with(this)
                    .fitsSystemWindows(fitsSystemWindows())
                    .statusBarDarkFont(true)
                    .keyboardEnable(keyboardEnable())
                    .barColor(R.color.white)
                    .init();
        } else {
            // No barColor call here, so the bar keeps ImmersionBar's default colour and only the
            // text colour comes from isStatusBarColor.
            ImmersionBar.with(this)
                    .fitsSystemWindows(fitsSystemWindows())
                    .statusBarDarkFont(isStatusBarColor())
                    .keyboardEnable(keyboardEnable())
                    .init();
        }

        // Binding happens before the hooks below, so injected views are ready when initView and
        // initData run.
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
     * Override to return false to keep the bar uncolored.
     */
    public boolean geiInitTabBg() {
        return true;
    }

    /**
     * A missing iv_back or tv_title is skipped; when the back view exists, it finishes the
     * activity.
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


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public String getThisTitle() {
        return getTitle().toString();
    }

    @Override
    public void onPrepareCreate() {
        // Must be set before any inflation; a LayoutInflater accepts a Factory2 only once.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ViewInflaterFactory());
    }

    public void Click(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With lastClickTime 2000, a click at 2400 is dropped (gap 400) and one at 2501 passes
        // (gap 501).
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
        // Hides only when a focused view exists and has a window token.
        if (getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showEdxtInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the keyboard, so it hides the keyboard if it is already showing.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // The time is recorded before the handler runs, so a click made during onNoDoubleClick
            // is throttled too.
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 子activity实现该方法代替{@link BaseSwipeBackActivity#onClick(View)}
     */
    public void onNoDoubleClick(View v) {
    }




    public void setOnClick(View view) {
        view.setOnClickListener(this);
    }

    public void setOnClick(int id) {
        // The id must be in the current layout; a null result makes the next call throw.
        View view = findViewById(id);
        view.setOnClickListener(this);
    }

    public void starActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        // Plain startActivity, with no request code, unlike BaseClickActivity.
        startActivity(intent);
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
        // Posted to the UI thread, so it can be called from background callbacks.
        runOnUiThread(() -> UiHelper.dismissLoadingDialog());
    }


    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Resolves the platform status_bar_height dimen by name and returns 0 when it is missing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 添加打印日志的输出
     *
     * @param message string
     */
    public void Log(String message) {
        if (TextUtils.isEmpty(message)) return;
        LogUtils.log((this.getClass().getSimpleName()) + "----qmt----", message);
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
        // Waits 500 ms after requesting focus before showing the keyboard. It then puts the cursor
        // at the end of the text.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) BaseSwipeBackActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
            //show the cursor back to the right side
            editText.setSelection(editText.getText().length());
        }, 500);
    }


    /************** 滑动返回的方法 start *******************/
    @Override
    public void scrollToFinishActivity() {
        // 先转为透明，再滑动关闭当前页面
        Utils.convertActivityToTranslucent(this);
        // The window is made translucent first so the screen behind shows while this one slides
        // away.
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // 是否支持右滑返回
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /************** 滑动返回的方法 end *******************/

    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive the window; Realm is
        // closed after super.onDestroy.
        dismissDialog();
        super.onDestroy();
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
