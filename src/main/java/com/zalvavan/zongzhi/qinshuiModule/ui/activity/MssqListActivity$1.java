package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the toolbar filter button. It builds and shows the reply-status dialog.
 */
class MssqListActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MssqListActivity this$0;

    static {
        ajc$preClinit();
    }

    /**
     * The join point description for onClick is built once when the class loads and shared by
     * every click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MssqListActivity.java", MssqListActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zalvavan.zongzhi.qinshuiModule.ui.activity.MssqListActivity$1", "android.view.View", "v", "",
                "void"), 84);
    }

    MssqListActivity$1(MssqListActivity activity) {
        this.this$0 = activity;
    }

    // the click is handed to the aspect listener, which runs onClick_aroundBody0
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            listener.onClickListener(new MssqListActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(MssqListActivity$1 clickListener, View v, JoinPoint joinPoint) {
        // Cleared on each opening, so pressing OK without choosing an option requests with an
        // empty zhuangT. Closing the dialog without confirming puts it back.
        final String oldHfzt = clickListener.this$0.hfzt;
        clickListener.this$0.hfzt = "";
        View view = LayoutInflater.from(clickListener.this$0).inflate(R.layout.mssq_dialog_layout, null, false);
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.rg1);
        radioGroup.setOnCheckedChangeListener(new MssqListActivity$1$1(clickListener));
        view.findViewById(R.id.btn_ok).setOnClickListener(new MssqListActivity$1$2(clickListener));
        // A new dialog is created on each click and stored on the activity, and the OK listener
        // dismisses whichever dialog is stored there.
        clickListener.this$0.dialog=(new AlertDialog.Builder(clickListener.this$0)).setView(view)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        clickListener.this$0.hfzt = oldHfzt;
                    }
                }).create();

        // The transparent window background lets the inflated layout's own background show.
        clickListener.this$0.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        clickListener.this$0.dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
