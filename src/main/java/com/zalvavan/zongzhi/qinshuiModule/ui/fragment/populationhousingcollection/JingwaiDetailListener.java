/*
 * Opens JingwaiActivity for one overseas person when its row is tapped. onClick hands a
 * JingwaiDetailListenerClosure to the AspectListener advice. onClickBody then drops rapid repeat
 * taps and answers pending-review records with a toast. Otherwise it starts the activity with the
 * record's id and data type, type "jw", and the fragment's house id.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection.JingwaiActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JingwaiDetailListener implements View.OnClickListener {

    static {
        preClinit();
    }

    /**
     * Two records are in play. bean, captured at bind time, decides the pending-review check,
     * while the record sent to the activity is fetched from mJwryListBeans by the holder's layout
     * position.
     */
    JingwaiDetailListener(final JingwaiAdapter adapter, final PeopleBean.OverseasPersonnelBean bean, final BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.bean = bean;
        this.baseViewHolder = baseViewHolder;
    }

    private static void preClinit() {
        Factory factory = new Factory("PeopleFragment.java", JingwaiDetailListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.PeopleFragment$3$2", "android.view.View", "v", "", "void"), 264);
    }

    static final void onClickBody(JingwaiDetailListener listener, View view, JoinPoint point) {
        if (!NoFastClickUtils.isFastClick()) {
            String edit = listener.bean.getEdit();
            // Edit "0" is the pending-review marker, the same value that makes JingwaiAdapter show
            // the status icon.
            if ("0".equals(edit)) {
                ToastUtil.showToast(listener.adapter.peopleFragment.getActivity(), "待审核人员不可操作");
            } else {
                // Reading by position relies on mJwryListBeans being the list the adapter shows;
                // for example, position 2 gives the third displayed row.
                PeopleBean.OverseasPersonnelBean bean = listener.adapter.peopleFragment.mJwryListBeans.get(listener.baseViewHolder.getLayoutPosition());
                Intent intent = new Intent();
                intent.setClass(listener.adapter.peopleFragment.getActivity(), JingwaiActivity.class);
                Bundle bundle = new Bundle();
                // The id goes under "id" and the data type under "PersonnelDataType", unlike the
                // housed-resident screens, which use "mId" and "DataType".
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", "jw");
                intent.putExtra("fangWXXId", listener.adapter.peopleFragment.fangWXXId);
                intent.putExtra("PersonnelDataType", bean.getDataType());
                intent.putExtras(bundle);
                listener.adapter.peopleFragment.startActivity(intent);
            }
        }
    }

    public void onClick(View v) {
        try {
            // The same closure handoff as the delete listener; the array order must match
            // JingwaiDetailListenerClosure.run.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspectListener.onClickListener((new JingwaiDetailListenerClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    final JingwaiAdapter adapter;
    final PeopleBean.OverseasPersonnelBean bean;
    final BaseViewHolder baseViewHolder;
}
