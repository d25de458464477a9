/*
 * Handles a tap on one list row: the length of the row's climecode decides which level was picked,
 * the choice is stored on the activity, and the tab strip moves to the next level.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.zalvavan.zongzhi.packageModule.domain.GridPeopleChooseBean;

class GridPeopleItemClickListener implements View.OnClickListener {
    final GridPeopleAdapter adapter;
    final GridPeopleChooseBean dataBean;

    GridPeopleItemClickListener(GridPeopleAdapter adapter, GridPeopleChooseBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    // 12位编码为社区，15位编码为网格，其余为网格员
    @Override
    public void onClick(View v) {
        // Picking a community clears any earlier grid and member, so both codes and their tab
        // labels are reset before the grid level loads. Selecting tab 1 also fires the activity's
        // tab listener.
        if(dataBean.getClimecode()!=null&&dataBean.getClimecode().length()==12) {
            adapter.activity.SELGridCode=null;
            adapter.activity.SELPeopleCode=null;
            adapter.activity.SELStreetCode=dataBean.getClimecode();
            adapter.activity.initDistrict(adapter.activity.SELStreetCode);
            adapter.activity.mTabLayout.getTabAt(1).setText("网格");
            adapter.activity.mTabLayout.getTabAt(2).setText("网格员");
            adapter.activity.mTabLayout.getTabAt(0).setText(dataBean.getName());
            adapter.activity.mTabLayout.getTabAt(1).select();
        }else if(dataBean.getClimecode()!=null&&dataBean.getClimecode().length()==15){
            adapter.activity.SELPeopleCode=null;
            // The grid is stored by id, not by climecode; an id of 15 or more characters makes
            // initDistrict query members by id.
            adapter.activity.SELGridCode=dataBean.getId();
            adapter.activity.initDistrict(adapter.activity.SELGridCode);
            adapter.activity.mTabLayout.getTabAt(2).setText("网格员");
            adapter.activity.mTabLayout.getTabAt(1).setText(dataBean.getName());
            adapter.activity.mTabLayout.getTabAt(2).select();
        }else{
            // Any other row is a member. Nothing more is loaded; the row only supplies the codes
            // postSh sends and the name shown on tab 2 and in the input screen.
            adapter.activity.SELPeopleCode=dataBean.getId();
            adapter.activity.gridPeopleId=dataBean.getStaffid();
            adapter.activity.gridPeopleName=dataBean.getName();
            adapter.activity.mTabLayout.getTabAt(2).setText(dataBean.getName());
        }
    }
}
