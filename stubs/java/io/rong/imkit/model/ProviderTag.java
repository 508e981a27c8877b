// Stand-in for the RongCloud IMKit ProviderTag annotation (io.rong.imkit.model): names the message type a
// message item provider draws. RongIM.registerMessageTemplate reads it at runtime.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** Whether the conversation list prefixes the summary with the sender's name. */
    boolean showSummaryWithName() default true;
}
