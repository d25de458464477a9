/*
 * Copies the item chosen in an OptionPicker into a TextView. Depending on the view's tag, it also
 * records a matching code on AbroadEdit2Activity, and for one tag it switches which form sections
 * are shown. As with the other click listeners here, onClick passes AspectListener a closure over
 * this listener, the view and a join point, and onClickBody does the work. It writes straight into
 * the activity's fields, so those codes are shared state read later, for example persionCode by
 * AbroadEdit2SubmitClickListener.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AbroadEdit2OptionPickerConfirmListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final AbroadEdit2Activity activity;
    final TextView view;
    final OptionPicker pickerxl;

    AbroadEdit2OptionPickerConfirmListener(AbroadEdit2Activity activity, TextView view, OptionPicker pickerxl) {
        this.activity = activity;
        this.view = view;
        this.pickerxl = pickerxl;
    }

    static final /* synthetic */ void onClickBody(AbroadEdit2OptionPickerConfirmListener clickListener, View v,
                                                  JoinPoint point)
    {
        TextView view = clickListener.view;
        OptionPicker pickerxl = clickListener.pickerxl;
        AbroadEdit2Activity activity = clickListener.activity;
        // The text is set before any tag check because the checks below compare against this new
        // text rather than asking the picker.
        view.setText(pickerxl.getSelectedItem());
        // The three tag checks are separate ifs, but a tag string can equal only one of them, so
        // at most one block runs. A view with no tag just gets the text.
        if (view.getTag() != null) {
            if ("0x11".equals(view.getTag().toString())) {
                // Each of the four options sets persionCode and a full visibility state for all
                // seven views, so switching options never leaves an earlier choice's sections
                // showing. Text matching none of them leaves the code and layout as they were.
                if ("归侨".equals(view.getText().toString())) {
                    activity.persionCode = "1";
                    activity.mLayoutBaseInfo.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo1.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo2.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo3.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo4.setVisibility(View.GONE);
                    activity.mLinearPhoto.setVisibility(View.VISIBLE);
                    activity.mMyRecycleView.setVisibility(View.VISIBLE);
                } else if ("侨眷".equals(view.getText().toString())) {
                    activity.persionCode = "2";
                    activity.mLayoutBaseInfo.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo1.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo2.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo3.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo4.setVisibility(View.GONE);
                    activity.mLinearPhoto.setVisibility(View.VISIBLE);
                    activity.mMyRecycleView.setVisibility(View.VISIBLE);
                } else if ("海外留学人员亲属".equals(view.getText().toString())) {
                    activity.persionCode = "4";
                    activity.mLayoutBaseInfo.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo1.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo2.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo3.setVisibility(View.VISIBLE);
                    activity.mLayoutExtraInfo4.setVisibility(View.GONE);
                    activity.mLinearPhoto.setVisibility(View.VISIBLE);
                    activity.mMyRecycleView.setVisibility(View.VISIBLE);
                } else if ("海外留学人员".equals(view.getText().toString())) {
                    // The codes do not follow branch order: this fourth branch sets "3" while the
                    // third set "4". This branch is the only one that hides mLayoutBaseInfo, the
                    // photo row and the recycler view, and the submit listener checks for exactly
                    // "3" to choose isNullLxry.
                    activity.persionCode = "3";
                    activity.mLayoutBaseInfo.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo1.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo2.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo3.setVisibility(View.GONE);
                    activity.mLayoutExtraInfo4.setVisibility(View.VISIBLE);
                    activity.mLinearPhoto.setVisibility(View.GONE);
                    activity.mMyRecycleView.setVisibility(View.GONE);
                }
            }
            if ("0x22".equals(view.getTag().toString())) {
                if ("投靠亲属".equals(view.getText().toString())) {
                    // Codes "1" to "4" follow the order of these branches. Any other text leaves
                    // mHuiGDJYYCode unchanged.
                    activity.mHuiGDJYYCode = "1";
                } else if ("回祖籍太原".equals(view.getText().toString())) {
                    activity.mHuiGDJYYCode = "2";
                } else if ("来太原创业".equals(view.getText().toString())) {
                    activity.mHuiGDJYYCode = "3";
                } else if ("婚姻".equals(view.getText().toString())) {
                    activity.mHuiGDJYYCode = "4";
                }
            }
            if ("0x33".equals(view.getTag().toString())) {
                // This code comes from the selected position, not the text: index 0 gives "1" and
                // index 2 gives "3".
                activity.mGuanXiRenSHFCode = "" + (pickerxl.getSelectedIndex() + 1);
            }
        }
        // Dismissal runs on every click, whatever the tag or text.
        pickerxl.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP
                    (ajc$tjp_0, this, this, v);
            AspectListener.aspectOf().onClickListener(new AbroadEdit2OptionPickerConfirmListenerAjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Works like the date listener's helper: checked throwables escape onClick unwrapped and
        // undeclared.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory(
                "AbroadEdit2Activity.java", AbroadEdit2OptionPickerConfirmListener.class);
        // The signature records the declaring type as AbroadEdit2Activity$13 and the file as
        // AbroadEdit2Activity.java, so join points built from it report those names rather than
        // this class's own.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick","com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.AbroadEdit2Activity$13", "android.view.View", "v", "", "void"), 1448);
    }

    static {
        ajc$preClinit();
    }
}
