package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM kit's ProviderTag: names the message content class a message
 * template (IContainerItemProvider.MessageProvider) draws, readable at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    /**
     * Only messageContent here; the kit's annotation also carries display flags such as
     * showPortrait.
     */
    Class<? extends MessageContent> messageContent();
}
