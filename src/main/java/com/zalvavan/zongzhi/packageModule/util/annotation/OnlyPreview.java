package com.zalvavan.zongzhi.packageModule.util.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为使得进行展示版时方便过滤（方法、属性）
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyPreview {

    /**
     * 要进行禁用操作的对应的控件 id 集合
     */
    int[] value() default -1;
}
