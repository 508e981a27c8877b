/*
 * Base class for screens. onCreate sets the layout from getContentId and binds the views. It then
 * runs the initData, initWidget and initClick hooks in that order. Afterwards it wires a view with
 * id back to onBackPressed, but only if nothing has claimed that view yet. Subscriptions
 * registered through addDisposable are collected in one container and disposed together in
 * onDestroy.
 */
package com.bx.vigoseed.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.vigoseed.R;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity 基类: 设置布局并绑定控件, 然后依次调用 initData、initWidget、initClick
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created lazily by the first addDisposable call, so it stays null for screens that never
     * subscribe.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // 控件随 Activity 一起释放, 不需要解绑; 子类在 super.onDestroy() 之后仍可使用控件
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        // 界面没有自己处理的返回栏 (id back): 点击同系统返回键
        View back = findViewById(R.id.back);
        // This runs after initClick, so a click listener that a subclass sets on back there takes
        // precedence over this default.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    protected abstract int getContentId();

    /**
     * 读取传入的数据, 在 initWidget 之前调用
     */
    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 界面销毁时取消这些订阅
     */
    protected void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
