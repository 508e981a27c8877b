/*
 * Holds the server base address and builds the ordered list of drawable ids for the check-in
 * target icons.
 */
package com.bx.vigoseed.utils;

import com.bx.vigoseed.R;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * 服务器地址, 可用系统属性 "vigoseed.server" 指定
     */
    public static final String BASE_URL = System.getProperty("vigoseed.server", "http://127.0.0.1:8080");

    /**
     * 打卡目标图标, 服务器保存的 img 是从 1 开始的序号
     */
    public static List<Integer> getTargetIcon() {
        // A fresh list is built on each call. Position 0 holds icon 1, so a stored img value n is
        // read at index n - 1; for example, 3 maps to target_icon_3.
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.target_icon_1);
        icons.add(R.drawable.target_icon_2);
        icons.add(R.drawable.target_icon_3);
        icons.add(R.drawable.target_icon_4);
        icons.add(R.drawable.target_icon_5);
        icons.add(R.drawable.target_icon_6);
        icons.add(R.drawable.target_icon_7);
        icons.add(R.drawable.target_icon_8);
        icons.add(R.drawable.target_icon_9);
        icons.add(R.drawable.target_icon_10);
        return icons;
    }
}
