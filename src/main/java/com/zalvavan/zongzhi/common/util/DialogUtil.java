/*
 * Static helpers for MaterialDialogs and toasts. The confirm, list, single-choice and multi-choice
 * helpers return unbuilt builders, so callers can adjust them before build or show. The loading
 * helpers return built progress dialogs. A single cached Toast is shared by both toast methods, so
 * each new message replaces the current one instead of queuing.
 */
package com.zalvavan.zongzhi.common.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.afollestad.materialdialogs.MaterialDialog.ListCallback;
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackMultiChoice;
import com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;
import com.zalvavan.zongzhi.R;

import java.util.Collection;

public class DialogUtil {

    /**
     * Created by whichever toast method runs first. That call fixes its context and duration: if
     * showToastShort runs first, later showToast calls still show a short toast.
     */
    private static Toast toast;

    //基本对话框
    public static Builder getBasicDialog(Context context, View contentView, String title, String content,
                                         int iconResId, SingleButtonCallback positiveCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);

        // A non-null contentView replaces the text; content is then ignored.
        if (null != contentView) {
            builder.customView(contentView, true);
        } else {
            builder.content(content);
        }
        // An icon resource id of 0 means no icon.
        if (0 != iconResId) {
            builder.iconRes(iconResId);
        }
        builder.positiveText(context.getString(R.string.ok_str));
        builder.negativeText(context.getString(R.string.cancel_str));
        builder.onPositive(positiveCallback);
        // The cancel button only dismisses; any other cancel handling is left to the caller.
        builder.onNegative(new SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        return builder;
    }

    //基本对话框（只有一个确定按钮）
    public static Builder getBasicDialog2(Context context, View contentView, String title, String content,
                                          int iconResId, SingleButtonCallback positiveCallback) {
        // Same as getBasicDialog, but with only a confirm button and no cancel button.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);

        if (null != contentView) {
            builder.customView(contentView, true);
        } else {
            builder.content(content);
        }
        if (0 != iconResId) {
            builder.iconRes(iconResId);
        }
        builder.positiveText(context.getString(R.string.ok_str));
        builder.onPositive(positiveCallback);
        return builder;
    }

    //列表对话框
    public static Builder getListDialog(Context context, String title, int iconResId, Collection items, ListCallback listCallback) {
        Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        if (0 != iconResId) {
            builder.iconRes(iconResId);
        }
        // A null collection leaves the dialog without items, and the item callback is still
        // registered.
        if (null != items) {
            builder.items(items);
        }
        builder.itemsCallback(listCallback);
        return builder;
    }

    //单选列表对话框
    public static Builder getSinggleChoiceDialog(Context context, String title, int iconResId,
                                                 int defaultSelected, Collection items, ListCallbackSingleChoice listCallback,
                                                 SingleButtonCallback positiveCallback) {
        Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        if (0 != iconResId) {
            builder.iconRes(iconResId);
        }
        builder.items(items);
        // defaultSelected is the index of the preselected item; the pick is reported through
        // listCallback and the confirm button through positiveCallback.
        builder.itemsCallbackSingleChoice(defaultSelected, listCallback);
        builder.positiveText(context.getString(R.string.ok_str));
        builder.negativeText(context.getString(R.string.cancel_str));
        builder.onNegative(new SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onPositive(positiveCallback);
        return builder;
    }

    //多选列表对话框
    public static Builder getMultiChoiceDialog(final Context context, String title, int iconResId,
                                               Integer[] defaultSelected, Collection items, ListCallbackMultiChoice listCallback,
                                               SingleButtonCallback positiveCallback) {
        Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        if (0 != iconResId) {
            builder.iconRes(iconResId);
        }
        builder.items(items);
        // defaultSelected holds the indices of the items that start checked.
        builder.itemsCallbackMultiChoice(defaultSelected, listCallback);

        builder.positiveText(context.getString(R.string.ok_str));
        builder.negativeText(context.getString(R.string.cancel_str));
        builder.onNegative(new SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onPositive(positiveCallback);
        return builder;
    }

    //加载中对话框（不确定进度）
    public static MaterialDialog getLoadingDialog(final Context context, final String text) {
        Builder builder = new MaterialDialog.Builder(context);
        builder.content(text);
        // Indeterminate progress, so the max of 0 is not used; passing false to
        // progressIndeterminateStyle selects the circular style rather than the horizontal bar.
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(false);
        // Returned already built, so callers only need to show and dismiss it.
        MaterialDialog mMaterialDialog = builder.build();
        return mMaterialDialog;
    }

    //加载中对话框（不确定进度）
    public static MaterialDialog getLoadingDialog(final Context context) {
        Builder builder = new MaterialDialog.Builder(context);
        // Same as the overload above, with the string resource wait_moment_str as the message.
        builder.content(context.getString(R.string.wait_moment_str));
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(false);
        MaterialDialog mMaterialDialog = builder.build();
        return mMaterialDialog;
    }

    /**
     * 显示长时间的Toast
     */
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);

        }
        // The text is reset on every call because the cached toast may still hold an earlier
        // message.
        toast.setText(msg);
        toast.show();
    }

    //只显示短时间的Toast
    public static void showToastShort(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        }
        // The text is reset on every call because the cached toast may still hold an earlier
        // message.
        toast.setText(msg);
        toast.show();
    }
}
