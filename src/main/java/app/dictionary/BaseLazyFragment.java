/*
 * Defers loading until the fragment's view has been created and the fragment is visible, then runs
 * lazyLoad once. Both onActivityCreated and setUserVisibleHint call tryLazyLoad, whichever comes
 * second triggers it, and isDataLoaded blocks repeats.
 */
package app.dictionary;

import android.os.Bundle;

public abstract class BaseLazyFragment extends BaseClickFragment {

    // 是否视图创建
    public boolean isViewCreated;

    // 是否可见
    public boolean isVisibleToUser;

    // 是否已经加载数据
    public boolean isDataLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 视图创建完成
        isViewCreated = true;
        // 如果条件允许，进行数据加载
        tryLazyLoad();
    }


    @Override
    public void initView() {

    }

    // 是否视图可见状态发生了变化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true hint that arrives before onActivityCreated only records visibility; the load
        // happens later, when the view is created.
        this.isVisibleToUser = isVisibleToUser;
        // 如果条件允许，进行数据加载
        tryLazyLoad();
    }

    // 尝试加数据，如果已经加载好了则不会重复加载
    public boolean tryLazyLoad() {
        // 视图没创建、Fragment不可见、数据已经加载就直接返回
        if (!isViewCreated || !isVisibleToUser || isDataLoaded) {
            return false;
        }
        lazyLoad();
        // Set after lazyLoad returns, so if lazyLoad throws the flag stays false and the next
        // tryLazyLoad retries.
        isDataLoaded = true;
        return true;
    }

    // 真正的进行数据加载
    public abstract void lazyLoad();

}
