/*
 * An annotation kept at runtime that holds a handler's sticky flag, priority and thread mode. The
 * defaults are non-sticky, priority 0 and delivery on the posting thread.
 */
package eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    boolean sticky() default false;

    int priority() default 0;

    ThreadMode threadMode() default ThreadMode.POSTING;
}
