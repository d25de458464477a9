/*
 * Opens the editing screen for one housed resident when its row is tapped. onClick passes a
 * HousingDetailListenerClosure to the AspectListener advice, and onClickBody does the work when
 * that runs. Rapid repeat taps are dropped, and pending-review records only get a toast. The rest
 * start an activity chosen by the logged-in staff's ShiPRH value. The record used is the one bound
 * in HousingAdapter.convert, not one looked up by position.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangBhActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.RenFangWgActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HousingDetailListener implements View.OnClickListener {

    static {
        preClinit();
    }

    /**
     * zfryListBean is fixed when the row is bound; a later reload builds new adapters, and those
     * bind new listeners.
     */
    HousingDetailListener(final HousingAdapter adapter, final PeopleBean.HousingPersonnelBean zfryListBean) {
        this.adapter = adapter;
        this.zfryListBean = zfryListBean;
    }

    private static void preClinit() {
        Factory factory = new Factory("PeopleFragment.java", HousingDetailListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.PeopleFragment$4$2", "android.view.View", "v", "", "void"), 387);
    }

    static final void onClickBody(HousingDetailListener listener, View view, JoinPoint point) {
        // When isFastClick returns true, the tap does nothing at all, not even the pending-review
        // toast.
        if (!NoFastClickUtils.isFastClick()) {
            String edit = listener.zfryListBean.getEdit();
            if ("0".equals(edit)) {
                // The toast says pending-review people cannot be operated on. Edit "0" marks them,
                // the same value HousingAdapter uses to show the status icon instead of the delete
                // button.
                ToastUtil.showToast(listener.adapter.peopleFragment.getActivity(), "待审核人员不可操作");
            } else if (listener.adapter.peopleFragment.staff.getShiPRH().equals("1")) {
                Intent intent = new Intent();
                intent.setClass(listener.adapter.peopleFragment.getActivity(), RenFangBhActivity.class);
                // Type "zf" goes with the fragment's house id, the record id, its data type, its
                // population id and its four mark strings, passed unchanged; for example, a leased
                // resident sends zuf "1".
                intent.putExtra("type", "zf");
                intent.putExtra("fangWXXId", listener.adapter.peopleFragment.fangWXXId);
                intent.putExtra("mId", listener.zfryListBean.getId());
                intent.putExtra("DataType", listener.zfryListBean.getDataType());
                intent.putExtra("renkouid", listener.zfryListBean.getPopulationId());
                intent.putExtra("hujrk", listener.zfryListBean.getHouseholdRegisterMark());
                intent.putExtra("zuf", listener.zfryListBean.getLeaseMark());
                intent.putExtra("liudrk", listener.zfryListBean.getFloatMark());
                intent.putExtra("lshry", listener.zfryListBean.getLeftBehindMark());
                listener.adapter.peopleFragment.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(listener.adapter.peopleFragment.getActivity(), RenFangWgActivity.class);
                intent.putExtra("type", "zf");
                intent.putExtra("fangWXXId", listener.adapter.peopleFragment.fangWXXId);
                intent.putExtra("mId", listener.zfryListBean.getId());
                intent.putExtra("DataType", listener.zfryListBean.getDataType());
                intent.putExtra("renkouid", listener.zfryListBean.getPopulationId());
                intent.putExtra("hujrk", listener.zfryListBean.getHouseholdRegisterMark());
                intent.putExtra("zuf", listener.zfryListBean.getLeaseMark());
                intent.putExtra("liudrk", listener.zfryListBean.getFloatMark());
                intent.putExtra("lshry", listener.zfryListBean.getLeftBehindMark());
                listener.adapter.peopleFragment.startActivity(intent);
            }
        }
    }

    public void onClick(View v) {
        try {
            // The listener, view and join point go into the closure in the order that
            // HousingDetailListenerClosure.run reads them.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspectListener.onClickListener((new HousingDetailListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable as it is, without wrapping; the erased cast lets checked exceptions
     * through.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    final HousingAdapter adapter;
    final PeopleBean.HousingPersonnelBean zfryListBean;
}
