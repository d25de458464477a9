/*
 * Puts an Activity into a read-only preview by disabling views that have been marked or found.
 * Views held in fields annotated with OnlyPreview are disabled. So are views whose ids are listed
 * on OnlyPreview-annotated methods. setPagePreview2 also walks the content root and disables every
 * TextView-type leaf outside a Toolbar. Disabling clears enabled, clickable and focusable, and
 * enableView sets all three back. Field values and ids are read at call time, so call this after
 * the layout is inflated and the fields are assigned.
 */
package com.zalvavan.zongzhi.packageModule.util;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavan.zongzhi.packageModule.util.annotation.OnlyPreview;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 用于设置一个页面的可预览特定界面
 */

public class PreviewInjector {
    public static void setPagePreview(Activity activity) {
        //根据注解设置界面的处理
        reflectDisableClick(activity);
    }

    /**
     * 处理有注释的属性以及方法
     */
    private static void reflectDisableClick(Activity activity) {
        // getDeclaredFields and getDeclaredMethods cover only the Activity's own class, not its
        // superclasses.
        Class aClass = activity.getClass();
        try {
            // 处理属性
            Field[] declaredFields = aClass.getDeclaredFields();
            for (Field field : declaredFields) {
                OnlyPreview annotation = field.getAnnotation(OnlyPreview.class);
                if (annotation != null) {
                    field.setAccessible(true);
                    // A field whose value is null or not a View is skipped.
                    Object view = field.get(activity);
                    if (view instanceof View) {
                        disableView((View) view);
                    }
                }
            }
            // 处理方法
            Method[] methods = aClass.getDeclaredMethods();
            for (Method method : methods) {
                OnlyPreview annotation = method.getAnnotation(OnlyPreview.class);
                if (annotation != null) {
                    // The annotation's default is {-1} and -1 entries are skipped, so a method
                    // annotated without ids disables nothing.
                    int[] values = annotation.value();
                    for (int value : values) {
                        if (value != -1) {
                            disableView(activity.findViewById(value));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPagePreview2(Activity activity) {
        //根据注解设置界面的处理
        reflectDisableClick(activity);
        //ViewGroup处理
        setViewGroupPreview((ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * 递归禁用 ViewGroup 中的输入框、按钮和文本控件（Toolbar 除外）
     *
     * @param viewGroup ViewGroup 类型
     */
    public static void setViewGroupPreview(ViewGroup viewGroup) {
        // 不处理 Toolbar
        if (viewGroup instanceof Toolbar) {
            // Returning before recursion leaves every child of a Toolbar untouched.
            return;
        }

        // 遍历所有子 View
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                setViewGroupPreview((ViewGroup) childAt);
            } else {
                // EditText and Button both extend TextView, so this matches any TextView subclass.
                if (childAt instanceof EditText || childAt instanceof Button || childAt instanceof TextView) {
                    disableView(childAt);
                }
            }
        }
    }

    public static void disableView(View view) {
        if (view != null) {
            view.setEnabled(false);
            view.setClickable(false);
            view.setFocusable(false);
        }
    }
    public static void enableView(View view) {
        if (view != null) {
            view.setEnabled(true);
            view.setClickable(true);
            view.setFocusable(true);
        }
    }
}
