package com.bx.vigoseed.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment 基类.
 * 创建视图时: 加载 getLayoutId 布局并绑定控件 → onBindPresenter → initData → initViewData.
 * 页面第一次可见时调用 onFirstUserVisible, 之后每次回到可见调用 onUserVisible;
 * 离开时对应调用 onFirstUserInvisible / onUserInvisible.
 * "可见" 以 onResume/onPause 为准: 在 ViewPager 中 (MyPagerAdapter) 只有当前页会进入 resumed 状态.
 * 每次可见时, 若 immersionBarEnabled() 为 true, 调用 initImmersionBar() 设置状态栏.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        onBindPresenter();
        initData();
        initViewData(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFirstInvisible) {
            isFirstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * 视图被销毁后重新创建时, 新视图要重新经过 onFirstUserVisible 初始化
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstVisible = true;
        isFirstInvisible = true;
    }

    protected abstract int getLayoutId();

    protected abstract void onBindPresenter();

    /**
     * 读取参数等数据
     */
    protected void initData() {
    }

    /**
     * 控件已绑定, 可以初始化控件
     */
    protected void initViewData(View view) {
    }

    protected void onFirstUserVisible() {
    }

    protected void onFirstUserInvisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * 返回键事件, 返回 true 表示已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 设置沉浸式状态栏
     */
    public void initImmersionBar() {
    }

    public boolean immersionBarEnabled() {
        return true;
    }
}
