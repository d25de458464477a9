/*
 * Lets the user pick an event type from a tabbed list and closes once a row is tapped. The type
 * tree is parsed in onCreate from the string stored under the AllLeiXing config key. Each tab
 * selection rebuilds the datas list from that tree and installs a fresh MaoDunAdapter over it. Row
 * clicks are handled by MaoDunClickListener, which posts the chosen id and name and finishes this
 * activity.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaoDunActivity extends CommonWithToolbarActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    MyQuickAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Parsed type tree, read by initData on every tab switch, so it must be set before any tab can
     * be selected.
     */
    private ShaiXuanData mListDiaoDuBean;


    private final String tab1 = "全部事件";
    private final String tab2 = "矛盾纠纷";
    private final String tab3 = "治安问题";
    private final String tab4 = "安全隐患";
    private final String tab5 = "利益群体信访诉求";
    private final String tab6 = "其他事件";

    /**
     * List behind the current adapter; each tab switch replaces it with a new list instead of
     * clearing it.
     */
    List<DATA> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mao_dun);
        ButterKnife.bind(this);

        setCenterText("事件类型");

        String AllLeiXing = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
        Log.i("ssssssdda",AllLeiXing);

         mListDiaoDuBean = GsonUtil.stringToObject(AllLeiXing, ShaiXuanData.class);
        // Seeds the list with the same single all-types row that tab 0 shows, because no selection
        // callback runs for the initial tab.
        DATA data = new DATA("全部事件","","");
        datas.add(data);
        initAdapter();
        initTab();
    }

    private void initTab() {
        mTabLayout.addTab(mTabLayout.newTab().setText(tab1));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab2));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab3));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab4));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab5));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab6));
        // The listener is attached only after all six tabs exist, so adding them fires no
        // callback; reselecting the current tab does nothing.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A new list for each switch, so the previous adapter keeps its own data while
            // initData builds a new adapter over this one.
            datas = new ArrayList<>();
            switch (tab.getPosition()) {
                case 0:
                    initData("全部事件");
                    break;
                case 1:
                    initData("矛盾纠纷");
                    DATA data = new DATA("矛盾纠纷", "", "01");
                    // Tabs 1 to 4 insert a category row with a fixed id at position 0, ahead of
                    // the children added by initData; tabs 0 and 5 insert none.
                    datas.add(0, data);
                    break;
                case 2:
                    initData("治安");
                    data = new DATA("治安问题", "", "02");
                    datas.add(0, data);
                    break;
                case 3:
                    initData("风险");
                    data = new DATA("安全隐患", "", "03");
                    datas.add(0, data);
                    break;
                case 4:
                    initData("信访");
                    data = new DATA("利益群体信访诉求", "", "05");
                    datas.add(0, data);
                    break;
                case 5:
                    initData("其他");
                    break;

            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    /**
     * The keyword is matched with contains, so a fragment of a category name is enough, and only
     * the first matching category is used. The other-events category is added as a single row; any
     * other match contributes its children instead. If nothing matches, no rows are added here.
     */
    private void initData(String leiXing) {

        // Shown here and dismissed at the end of initAdapter.
        pd.show();
        if (!leiXing.equals("全部事件")) {

            for (int i = 0; i < mListDiaoDuBean.getData().size(); i++) {
                if (mListDiaoDuBean.getData().get(i).getName().contains(leiXing)) {
                    if (mListDiaoDuBean.getData().get(i).getName().equals("其他事件")) {
                        datas.add(mListDiaoDuBean.getData().get(i));
                    }else{
                        datas.addAll(mListDiaoDuBean.getData().get(i).getChildrens());
                    }
                    break;
                }
            }
        } else {

            DATA data = new DATA("全部事件","","");
            datas.add(data);
        }
        initAdapter();

    }

    /**
     * Sets the layout manager and adapter again on every call, so the list always shows the
     * current datas instance.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaoDunAdapter(this, R.layout.item_address_text, datas);
        rvList.setAdapter(adapter);
        pd.dismiss();
    }
}
