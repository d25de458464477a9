/*
 * Lets the user pick a type from one of several stored trees and either returns the pick with
 * result code 1 or hands it on to a second picker. initData chooses the config key from the "tag"
 * extra and the staff's getYongHLB value. It can trim the tree to one top-level node, then
 * flattens it into list through setData. onCreate builds the TreeListView only after initData has
 * filled list. For "daiban" callers whose pick has Ishlhx "hlhx", a final tap starts
 * PiPeiLei4XingActivity with the same intent and closes, so the second choice comes back through
 * EventBus.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.TreeAdapter;
import com.zalvavan.zongzhi.ZZModule.ShuShaiXuan.TreeListView;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.List;

/**
 * 传入 EventTypeId 时，列表中只保留该预选项，
 * 预选项中默认展开
 */
public class PiPeiLeiXingActivity extends CommonWithToolbarActivity {
    private static final String TAG = "PiPeiLeiXingActivity";

    private RelativeLayout relativeLayout;
    private TreeListView listView;
    /**
     * Intent extra holding a top-level node id. When present, the tree opens one level deep and,
     * in one branch of initData, is trimmed to that node.
     */
    public static final String PARAMS_EVENT_ID = "EventTypeId";

    private List<DATA> list;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择类型");
        // These static fields still carry the last pick from any earlier picker, so they are reset
        // before the adapter writes new ones.
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";

        //提供初始化数据
        list = new ArrayList<>();
        // initData must fill list before the TreeListView is constructed, since the view is given
        // list at that point.
        initData();
        relativeLayout = findViewById(R.id.main_relative_layout);
        listView = new TreeListView(this, list);
        String expandId = getIntent().getStringExtra(PARAMS_EVENT_ID);
        // This expansion applies for every tag, while trimming to the matching node happens only
        // in the last branch of initData.
        if (!TextUtils.isEmpty(expandId)) listView.setExpandLevel(1);
        relativeLayout.addView(listView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                TreeAdapter treeViewAdapter = (TreeAdapter) parent.getAdapter();
                // A false return from ExpandOrCollapse marks the tap as the final choice; other
                // taps only change the tree.
                if (!treeViewAdapter.ExpandOrCollapse(position)) {
                    Intent intent = new Intent();
                    intent.putExtra("leixingName", TreeAdapter.SelectCurName);
                    intent.putExtra("leixingId", TreeAdapter.SelectCurId);
                    intent.putExtra("firstleixingName", TreeAdapter.firstleixingName);
                    intent.putExtra("ishlhx", TreeAdapter.Ishlhx);
                    intent.putExtra("type", TreeAdapter.type);

                    // The "tag" extra is dereferenced here and in initData, so every caller has to
                    // supply it.
                    if (getIntent().getStringExtra("tag").equals("daiban")) {    //待办进入
                        if (TreeAdapter.Ishlhx.equals("hlhx")) {
                            // Reusing the result intent forwards leixingId as the first-level id
                            // that PiPeiLei4XingActivity reads. Because this activity finishes
                            // right after, that screen reports back through EventBus rather than a
                            // result.
                            intent.setClass(PiPeiLeiXingActivity.this, PiPeiLei4XingActivity.class);
                            startActivity(intent);
                        } else {
                            setResult(1, intent);
                        }

                    } else {
                        setResult(1, intent);
                    }
                    finish();


                }
            }
        });

    }

    /**
     * "daiban" maps yongHLB "1" to AllLeiXing2, "0" to AllLeiXing and "6" to AllLeiXing3. "hlhx"
     * always uses AllLeiXing3, and other tags use AllLeiXing3 for "6" and AllLeiXing otherwise.
     * Example: tag "daiban" with yongHLB "2" matches no case, so mListDiaoDuBean stays null and
     * the list shows nothing.
     */
    private void initData () {
        ShaiXuanData mListDiaoDuBean = null;
        Staff staff = ProjectNameApp.getInstance().getStaff();
        if (getIntent().getStringExtra("tag").equals("daiban")) {
            switch (staff.getYongHLB()) {
                case "1":
                    String b = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing2", "");
                    Logger.t(TAG).json(b);
                    mListDiaoDuBean = GsonUtil.stringToObject(b, ShaiXuanData.class);
                    break;
                case "0":
                    String a = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
                    Logger.t(TAG).json(a);
                    mListDiaoDuBean = GsonUtil.stringToObject(a, ShaiXuanData.class);
                    break;
                case "6":
                    String ball = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
                    Logger.t(TAG).json(ball);
                    mListDiaoDuBean = GsonUtil.stringToObject(ball, ShaiXuanData.class);
                    break;
            }
        } else {
            if (getIntent().getStringExtra("tag").equals("hlhx")) {
                String b = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
                Log.i("ssssssdda", b);
                mListDiaoDuBean = GsonUtil.stringToObject(b, ShaiXuanData.class);
            } else {
                if (staff.getYongHLB().equals("6")) {
                    String b = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
                    Logger.t(TAG).json(b);
                    mListDiaoDuBean = GsonUtil.stringToObject(b, ShaiXuanData.class);
                } else {
                    String c = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
                    mListDiaoDuBean = GsonUtil.stringToObject(c, ShaiXuanData.class);
                    Logger.t(TAG).json(c);
                    String expandId = getIntent().getStringExtra(PARAMS_EVENT_ID);
                    // Only top-level nodes are compared. If none matches expandId, the whole tree
                    // is kept; if one does, it alone remains.
                    if (!TextUtils.isEmpty(expandId) && mListDiaoDuBean != null) {
                        for (DATA data : mListDiaoDuBean.getData()) {
                            if (TextUtils.equals(data.getId(), expandId)) {
                                List<DATA> temp = new ArrayList<>();
                                data.setExplaned(true);
                                temp.add(data);
                                mListDiaoDuBean.setData(temp);
                                break;
                            }
                        }
                    }
                }

            }
        }
        // Covers the unmatched switch case and a null parse result, in which case list stays
        // empty.
        if (mListDiaoDuBean != null)
            setData(mListDiaoDuBean.getData());
    }


    /**
     * Depth-first pre-order: each node is copied before its children, so A with children B and C,
     * where B has child D, yields A, B, D, C.
     */
    public void setData (List<DATA> bean) {
        for (int i = 0; i < bean.size(); i++) {
            DATA dd = new DATA(bean.get(i).name, "dfs", bean.get(i).parentid, bean.get(i).id, bean.get(i).type);
            list.add(dd);

            if (bean.get(i).getChildrens() != null && (!bean.get(i).getChildrens().isEmpty())) {
                setData(bean.get(i).getChildrens());
            }

        }
    }

}
