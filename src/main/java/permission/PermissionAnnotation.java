/*
 * Marks a method with the permissions it needs and a code; it is kept at runtime, so the
 * annotation can be read while the app runs.
 */
package permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 执行方法前需要的权限；code 0 相机、1 存储、2 电话（拒绝时的提示文字），见 app.permission.PermissionAspect
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionAnnotation {
    int code();

    /**
     * The permission names to request.
     */
    String[] value();
}
