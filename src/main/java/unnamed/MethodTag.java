/*
 * Marker annotation for methods, kept at runtime so reflection can find it; it carries no values.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * 方法标记
 * 用于标记特定方法
 */
public @interface MethodTag {
}
