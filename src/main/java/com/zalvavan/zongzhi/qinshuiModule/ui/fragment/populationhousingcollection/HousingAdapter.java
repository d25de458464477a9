/*
 * Binds each housed-resident record to an item_people row and wires up the row's two tap targets.
 * convert fills in the name, birthday, ID-card number label and value, and gender. It shows or
 * hides the four mark badges from the record's marks. It then chooses between the pending-review
 * icon and the delete button, using the record's edit value and the adapter's del mode. The delete
 * button gets a HousingDeleteListener tied to the holder, and the row layout gets a
 * HousingDetailListener tied to the record; both reach the owning PeopleFragment through
 * peopleFragment.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PeopleBean;

import java.util.List;

class HousingAdapter extends MyQuickAdapter<PeopleBean.HousingPersonnelBean> {

    /**
     * del is fixed for the adapter's whole life. PeopleFragment builds a new adapter on every
     * load, and that is how a mode switch reaches the rows.
     */
    HousingAdapter(final PeopleFragment peopleFragment, int layoutResId, List data, final String del) {
        super(layoutResId, data);
        this.peopleFragment = peopleFragment;
        this.del = del;
    }

    protected void convert(final BaseViewHolder baseViewHolder, final PeopleBean.HousingPersonnelBean zfryListBean) {
        super.convert(baseViewHolder, zfryListBean);
        baseViewHolder.setText(R.id.name, zfryListBean.getName());
        baseViewHolder.setText(R.id.zhengjiantype, "身份证号：");
        baseViewHolder.setText(R.id.shenhgri, MyDateUtils.strToDateString(zfryListBean.getBirthday()));
        baseViewHolder.setText(R.id.shengfenz, zfryListBean.getIdentificationNumber());
        baseViewHolder.setText(R.id.sex, zfryListBean.getGender());
        TextView liushouView = (TextView) baseViewHolder.getView(R.id.liushou);
        TextView hujiView = (TextView) baseViewHolder.getView(R.id.huji);
        TextView liuruView = (TextView) baseViewHolder.getView(R.id.liuru);
        TextView zhulinView = (TextView) baseViewHolder.getView(R.id.zhulin);
        TextView dangyuanView = (TextView) baseViewHolder.getView(R.id.dangyuan);
        TextView jiankangView = (TextView) baseViewHolder.getView(R.id.jiankang);
        this.peopleFragment.staff.getShiPRH().equals("1");
        // A badge shows only when its mark is exactly "1"; any other value, null included, hides
        // it (0 is View.VISIBLE, 8 is View.GONE). Both states are set on every bind because
        // RecyclerView reuses holders, so a badge left visible by an earlier row would otherwise
        // stay.
        if ("1".equals(zfryListBean.getLeftBehindMark())) {
            liushouView.setVisibility(0);
        } else {
            liushouView.setVisibility(8);
        }

        if ("1".equals(zfryListBean.getLeaseMark())) {
            zhulinView.setVisibility(0);
        } else {
            zhulinView.setVisibility(8);
        }

        if ("1".equals(zfryListBean.getFloatMark())) {
            liuruView.setVisibility(0);
        } else {
            liuruView.setVisibility(8);
        }

        if ("1".equals(zfryListBean.getHouseholdRegisterMark())) {
            hujiView.setVisibility(0);
        } else {
            hujiView.setVisibility(8);
        }

        TextView delView = (TextView) baseViewHolder.getView(R.id.del);
        String edit = zfryListBean.getEdit();
        //待审核人员显示审核状态图标，否则按删除模式显示删除按钮
        if ("0".equals(edit)) {
            // Both the icon and the delete button are set in each branch, because a recycled
            // holder keeps whatever the previous row left.
            baseViewHolder.setVisible(R.id.iv_inspect_status, true);
            delView.setVisibility(8);
        } else if ("del".equals(this.del)) {
            delView.setVisibility(0);
            baseViewHolder.setGone(R.id.iv_inspect_status, false);
        } else {
            delView.setVisibility(8);
            baseViewHolder.setGone(R.id.iv_inspect_status, false);
        }

        // New listeners replace the old ones on each bind, so a reused holder never keeps the
        // previous row's targets.
        delView.setOnClickListener(new HousingDeleteListener(this, baseViewHolder));
        ((LinearLayout) baseViewHolder.getView(R.id.layout)).setOnClickListener(new HousingDetailListener(this, zfryListBean));
    }

    final PeopleFragment peopleFragment;
    final String del;
}
