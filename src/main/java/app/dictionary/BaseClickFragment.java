/*
 * Base fragment that opens a Realm instance and stores its context in initBaseView, then calls the
 * subclass's initView. The Realm is closed in onDestroyView, so its lifetime follows the
 * fragment's view rather than the fragment itself. onClick only tracks click timing in
 * lastClickTime.
 */
package app.dictionary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;

import common.helper.UiHelper;

import io.realm.Realm;

import java.util.Calendar;

/**
 * 避免重复点击的基类
 */
public abstract class BaseClickFragment extends BFYBaseFragment implements View.OnClickListener {
    public long lastClickTime = 0;

    public Realm realm;
    public Context context;

    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Must stay paired with the close in onDestroyView; a view created again opens a fresh
        // instance here.
        realm = Realm.getDefaultInstance();

        context = getContext();

        initView();
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Updates the timestamp only when more than 1000 ms have passed since the last update.
        if (currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
        }
    }


    public void showLoadingDialog() {
        UiHelper.showLoadingDialog(getActivity(), "", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }
}
