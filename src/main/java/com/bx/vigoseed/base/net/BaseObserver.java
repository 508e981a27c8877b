/*
 * Turns an RxJava stream into onSuccess or onError(String) calls while toggling the view's loading
 * state. The indicator shows on subscribe and hides on completion or on an exception. A response
 * with a non-200 code reaches onError(String) from onNext, and its indicator is hidden only later,
 * in onComplete.
 */
package com.bx.vigoseed.base.net;

import com.bx.vigoseed.base.activity.BaseContract;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求回调: 订阅时显示界面的加载框, 完成或出错时隐藏 (view 可以为 null).
 * code 为 200 (或返回值不是 BaseResponse) 时调用 onSuccess, 否则以服务器的 msg 调用 onError;
 * 网络或解析失败时以一条提示调用 onError. 不调用 view.showError, 由 onError 自行处理.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final int SUCCESS_CODE = 200;
    protected BaseContract.BaseView view;

    public BaseObserver(BaseContract.BaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // Only a BaseResponse is checked; a value of any other type always goes to onSuccess.
        if (t instanceof BaseResponse && ((BaseResponse) t).getCode() != SUCCESS_CODE) {
            onError(((BaseResponse) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        e.printStackTrace();
        String msg;
        // For example, an HTTP 404 produces the server-error message with 404 in parentheses.
        if (e instanceof HttpException) {
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof InterruptedIOException) {
            msg = "网络连接超时，请稍后重试";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else {
            // Any other Throwable gets the generic retry message.
            msg = "请求失败，请稍后重试";
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
