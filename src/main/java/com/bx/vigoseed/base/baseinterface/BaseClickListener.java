package com.bx.vigoseed.base.baseinterface;

/**
 * 列表内部点击回调, 参数是行位置或条目 id (由调用方决定)
 */
public interface BaseClickListener {
    void onClick(int position);
}
