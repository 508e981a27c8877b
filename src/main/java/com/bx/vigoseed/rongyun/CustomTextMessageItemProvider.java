package com.bx.vigoseed.rongyun;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

/**
 * 自定义的消息显示布局
 */
@ProviderTag(messageContent = TextMessage.class, showSummaryWithName = false)
public class CustomTextMessageItemProvider extends TextMessageItemProvider {
}
