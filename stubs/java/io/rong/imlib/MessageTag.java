package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the RongCloud IM library's MessageTag: the object name a message content class is
 * sent under (e.g. "RC:TxtMsg"), readable at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /**
     * Only value here; the library's annotation also has flag, which marks whether a message is
     * stored and counted as unread.
     */
    String value();
}
