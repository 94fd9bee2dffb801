/*
 * Annotation kept at runtime on methods, carrying a millisecond window for the repeat-call filter.
 */
package aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防重复点击：同一方法（同样的参数）在 value 毫秒内的再次调用被丢弃，见 aop.ClickRecord
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * The default of 1000 gives a one-second window.
     */
    int value() default 1000;
}
