/*
 * There are only getters, so the fields are filled reflectively by the Gson converter;
 * BaseObserver compares code against 200.
 */
package com.bx.vigoseed.base.net;

/**
 * 接口返回的外层结构: {"code":200,"msg":"...","data":...}, code 为 200 表示成功
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
