package com.bx.vigoseed.base.baseinterface;

import java.util.List;

/**
 * Holder 读取适配器的选中状态: 多选读 getSelectedPositions, 单选读 getSelectedPosition
 */
public interface ItemSelectIml {
    List<Integer> getSelectedPositions();

    int getSelectedPosition();
}
