/*
 * Confirms the current choice when the confirm button is clicked: the click passes through the
 * AspectListener aspect as a SureClickClosure, whose run calls onClickBody. onClickBody maps the
 * length of the dialog's pid to how many level names form the address. It saves that address under
 * climeName_DoctorSigin, which AdressDialog.onCreate shows in sheng the next time a dialog is
 * created. It then posts a sticky AddressBean and dismisses the dialog.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.common.ProjectNameApp;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class SureClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final AdressDialog owner;

    static {
        // Class load builds clickJoinPoint, so it is set before the first click.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AdressDialog.java", SureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog$3", "android.view.View", "v", "", "void"), 210);
    }

    SureClickListener(AdressDialog owner) {
        this.owner = owner;
    }

    static final void onClickBody(SureClickListener listener, View view, JoinPoint joinPoint) {
        String savedPid = ProjectNameApp.getInstance().getAppConfig().getString("pid", "");
        if (savedPid == null) {
            listener.owner.pid = "14";
            ProjectNameApp.getInstance().getAppConfig().setString("pid", savedPid);
        } else {
            // The dialog's current pid becomes the saved pid.
            ProjectNameApp.getInstance().getAppConfig().setString("pid", listener.owner.pid);
        }

        // pid's length shows how deep the choice went; e.g. after a six-character pick with shi
        // "A" and qu "B", address becomes "AB" and "B" is saved as DangQianYiJi_name.
        int length = listener.owner.pid.length();
        switch(length) {
            // Two characters: only the first level was chosen, so the address is the fixed
            // province literal and all lower views are blanked.
            case 2:
                listener.owner.address = "山西省";
                listener.owner.shi.setText("");
                listener.owner.qu.setText("");
                listener.owner.jiedao.setText("");
                listener.owner.shequ.setText("");
                break;
            // Four characters: the address is shi's name alone, and the views below it are
            // blanked.
            case 4:
                listener.owner.qu.setText("");
                listener.owner.jiedao.setText("");
                listener.owner.shequ.setText("");
                listener.owner.address = listener.owner.shi.getText().toString();
                break;
            // Any other length leaves address as it was, from an earlier confirm or a final pick
            // in requestAddress.
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                break;
            case 6:
                listener.owner.jiedao.setText("");
                listener.owner.shequ.setText("");
                listener.owner.address = listener.owner.shi.getText().toString() + listener.owner.qu.getText().toString();
                ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name", listener.owner.qu.getText().toString());
                break;
            case 9:
                // Nine characters joins shi, qu and jiedao and saves jiedao's name; shequ is
                // blanked first since it is not part of this address.
                listener.owner.shequ.setText("");
                listener.owner.address = listener.owner.shi.getText().toString() + listener.owner.qu.getText().toString() + listener.owner.jiedao.getText().toString();
                ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name", listener.owner.jiedao.getText().toString());
                break;
            // Twelve characters, the deepest level, joins all four names; as the last case it
            // needs no break.
            case 12:
                listener.owner.address = listener.owner.shi.getText().toString() + listener.owner.qu.getText().toString() + listener.owner.jiedao.getText().toString() + listener.owner.shequ.getText().toString();
                ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name", listener.owner.shequ.getText().toString());
        }

        // An empty address, e.g. length 4 with a blank shi, reposts the previously saved address
        // with flag 1 and leaves the saved value unchanged.
        if (listener.owner.address.equals("")) {
            String climeName = ProjectNameApp.getInstance().getAppConfig().getString("climeName_DoctorSigin", "");
            EventBus.getDefault().postSticky(new AddressBean(climeName, listener.owner.pid, 1));
        } else {
            // Otherwise the new address replaces the saved one and is posted with flag 0, the same
            // flag requestAddress uses when a pick has no children.
            ProjectNameApp.getInstance().getAppConfig().setString("climeName_DoctorSigin", listener.owner.address);
            EventBus.getDefault().postSticky(new AddressBean(listener.owner.address, listener.owner.pid, 0));
        }

        // Dismisses only after posting, so the sticky event is already queued when the dialog
        // closes.
        listener.owner.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给切面处理，实际点击逻辑由闭包执行
            aspectListener.onClickListener(new SureClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
