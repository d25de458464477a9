/*
 * Shows the current staff member's item list, fetched from a remote list endpoint, in a
 * RecyclerView, with an empty-state layout when the list is empty. beginRequest runs from
 * onCreateView and again on every onResume. Each successful response builds a fresh adapter over
 * the response data and re-registers one shared click listener. The row binder maps category,
 * flags, status code, creation time and attached image files onto each row's views. A click opens
 * CaseDetailsActivity with fields read from mDataList at the clicked position. The bound views
 * become null after onDestroyView, so the callback checks them before touching the UI.
 */
package com.zalvavan.zongzhi.ZZModule.collegeModule.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.collegeModule.domain.CollegeThingListBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.CaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollegeThingFragment extends CommonFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, where unbinding sets
     * mRecycleviewLv and mImgNodata back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    LinearLayout mImgNodata;
    /**
     * Replaced by a new adapter instance on every successful response rather than updated in
     * place.
     */
    MyQuickAdapter adapter;
    /**
     * The list the click listener indexes by position; it is only assigned inside the success
     * callback, so it stays null until the first response arrives.
     */
    List<CollegeThingListBean.DataMyMessageBean> mDataList;
    Boolean tag = false;

    public static CollegeThingFragment newInstance() {
        return new CollegeThingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_collecething, container, false);
        // Binding must come before setLayoutManager and beginRequest, because both view fields are
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, inflate);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // onResume also follows the first creation of the view, so the first display sends two
        // requests; each response replaces the adapter wholesale, so the last one to arrive wins.
        beginRequest();
        return inflate;
    }

    private void beginRequest() {
        final List<CollegeThingListBean.DataMyMessageBean> dataList = new ArrayList<>();
        // The staff must already be set on the app instance; a null staff would throw at getId
        // below.
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        // The staff id, sent as clientStaffId, is the only request parameter.
        map.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get") //@get或@post
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/list/1") //地址
                .setParams(map) //参数
                .build();
        finalOkGo.request(okBase, new Callback<CollegeThingListBean>() {
            @Override
            public void onSuccess(CollegeThingListBean collegeNewListBean) {
                // The response can arrive after onDestroyView has unbound the views, which leaves
                // these fields null; returning early keeps the callback from touching a destroyed
                // layout.
                if (mImgNodata == null || mRecycleviewLv == null) {
                    return;
                }
                // dataList is a new local list on each call, so items from an earlier response are
                // never carried over.
                dataList.addAll(collegeNewListBean.getData());
                mDataList = dataList;
                // With an empty list only the empty-state layout changes; the adapter below is
                // still built and set, just with no rows.
                if (mDataList == null || mDataList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    // From here mDataList is the response's own list, the same one the adapter
                    // shows, so click positions line up with rows.
                    mDataList = collegeNewListBean.getData();
                }
                // convert runs for each row as it is bound or recycled, so every branch that sets
                // nothing leaves whatever the reused holder last showed.
                adapter = new MyQuickAdapter<CollegeThingListBean.DataMyMessageBean>(R.layout.zz_home_listitem, collegeNewListBean.getData()) {
                    @Override
                    public void convert(final BaseViewHolder recyclerHolder, final CollegeThingListBean.DataMyMessageBean resultBean) {
                        recyclerHolder.setText(R.id.tv_title, resultBean.getShiJLX());
                        ImageView biaoqian = (ImageView) recyclerHolder.getView(R.id.dub);//biaoqian
                        ImageView cuib = (ImageView) recyclerHolder.getView(R.id.cuib);//催办
                        // isDuB is parsed as an integer: 0 hides the flag and any positive value
                        // shows it; null or a negative value sets nothing.
                        if (resultBean.getIsDuB() != null && Integer.parseInt(resultBean.getIsDuB()) == 0) {
                            biaoqian.setVisibility(View.GONE);
                        } else if (resultBean.getIsDuB() != null && Integer.parseInt(resultBean.getIsDuB()) > 0) {
                            biaoqian.setVisibility(View.VISIBLE);
                        }
                        // Exactly "1" shows the urging icon and any other non-null value hides it;
                        // null sets nothing.
                        if (resultBean.getIsCuiB() != null && resultBean.getIsCuiB().equals("1")) {
                            cuib.setVisibility(View.VISIBLE);
                        } else if (resultBean.getIsCuiB() != null && !resultBean.getIsCuiB().equals("1")) {
                            cuib.setVisibility(View.GONE);
                        }
                        TextView name = (TextView) recyclerHolder.getView(R.id.shijiandalei);
                        name.setText(resultBean.getParentLX());
                        // The category name chooses the coloured dot drawn beside it, and any
                        // unlisted or null category gets yuan_hong.
                        switch (resultBean.getParentLX() == null ? "" : resultBean.getParentLX()) {
                            case "利益群体信访诉求":
                                Drawable drawable = getResources().getDrawable(R.drawable.yuan_lans);
                                // setCompoundDrawables draws with the drawable's own bounds, so
                                // without setBounds the dot would have zero size and not appear.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                name.setCompoundDrawables(drawable, null, null, null);
                                break;
                            case "治安问题":
                                Drawable drawable1 = getResources().getDrawable(R.drawable.yuan_lv);
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                name.setCompoundDrawables(drawable1, null, null, null);
                                break;
                            case "其他事件":
                                Drawable drawable2 = getResources().getDrawable(R.drawable.yuan_weidu_huang);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                name.setCompoundDrawables(drawable2, null, null, null);
                                break;
                            case "风险隐患":
                                Drawable drawable3 = getResources().getDrawable(R.drawable.yuan_zi);
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                name.setCompoundDrawables(drawable3, null, null, null);
                                break;
                            case "矛盾纠纷":
                                Drawable drawable4 = getResources().getDrawable(R.drawable.yuan_lan);
                                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                                name.setCompoundDrawables(drawable4, null, null, null);
                                break;
                            default:
                                Drawable drawable5 = getResources().getDrawable(R.drawable.yuan_hong);
                                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                                name.setCompoundDrawables(drawable5, null, null, null);
                                break;
                        }

                        TextView content = (TextView) recyclerHolder.getView(R.id.tv_content);
                        ImageView tvRed = (ImageView) recyclerHolder.getView(R.id.tv_red);
                        if (resultBean.getIsNew() == 1) {
                            tvRed.setVisibility(View.GONE);
                        } else {
                            tvRed.setVisibility(View.GONE);
                        }
                        // A null or empty description falls back to the placeholder text.
                        if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                            content.setText(resultBean.getShiJMSh());
                        } else {
                            content.setText("暂无描述");
                        }
                        // The time is only written when a creation time is present; otherwise the
                        // row keeps its previous text.
                        if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                            recyclerHolder.setText(R.id.txt_time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                        }
                        TextView status2 = (TextView) recyclerHolder.getView(R.id.status2);
                        status2.setVisibility(View.GONE);

                        // Status codes fall into ranges: below 20 takes the first style, 21 to 29
                        // the second, above 30 the third; for example 25 takes the middle branch,
                        // while exactly 20 or 30 match none and set nothing.
                        if (resultBean.getZhuangTCode() < 20) {
                            status2.setText("未处理");
                            status2.setTextColor(getResources().getColor(R.color.status_color_yellow));
                            status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huangse));
                        } else if (resultBean.getZhuangTCode() < 30 && resultBean.getZhuangTCode() > 20) {
                            status2.setText("已处理");
                            status2.setTextColor(getResources().getColor(R.color.ybj));
                            status2.setBackground(getResources().getDrawable(R.drawable.ddbl_bg));
                        } else if (resultBean.getZhuangTCode() > 30) {
                            status2.setText("已结束");
                            status2.setTextColor(getResources().getColor(R.color.status_color_huise));
                            status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huise));
                        }

                        ImageView imgBg = (ImageView) recyclerHolder.getView(R.id.img_bg);
                        List<String> suffixes = new ArrayList<>();
                        if (resultBean.getShangBTP() != null && !resultBean.getShangBTP().isEmpty()) {
                            for (CollegeThingListBean.DataMyMessageBean.ShangBTPMyMessageBean shangBTPBean : resultBean.getShangBTP()) {
                                // The suffix is the text after the last dot, for example "a.b.png"
                                // gives "png"; a name with no dot gives the whole name, since
                                // lastIndexOf returns -1 and substring starts at 0.
                                String suffix = shangBTPBean.getPhysicalName().substring(shangBTPBean.getPhysicalName().lastIndexOf(".") + 1);
                                if (suffix.contains("png") || suffix.contains("jpg")) {
                                    RequestOptions options = new RequestOptions();
                                    options.placeholder(R.mipmap.zz_msg1_img);
                                    options.error(R.mipmap.zz_msg1_img);
                                    // Every image attachment loads into the same ImageView, and
                                    // Glide cancels an earlier load into the same target, so the
                                    // last png or jpg attachment is the one shown.
                                    Glide.with(getActivity()).load("https://203.0.113.10:1443/" + shangBTPBean.getFileName()).apply(options).into(imgBg);
                                }
                                suffixes.add(suffix);
                            }
                            // The view is visible only when some suffix equals png or jpg exactly;
                            // no attachments at all also hides it.
                            if (suffixes.contains("png") || suffixes.contains("jpg")) {
                                imgBg.setVisibility(View.VISIBLE);
                            } else {
                                imgBg.setVisibility(View.GONE);
                            }
                        } else {
                            imgBg.setVisibility(View.GONE);
                        }
                    }

                };

                mRecycleviewLv.setAdapter(adapter);
                //先移除监听再添加
                mRecycleviewLv.removeOnItemTouchListener(listener);
                // The same listener object is reused for every response, so removing it first
                // keeps it registered once and one tap opens one detail screen.
                mRecycleviewLv.addOnItemTouchListener(listener);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    /**
     * Held as a field so a single instance can be removed and re-added; it reads mDataList at
     * click time, so it always uses the latest response.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
            // NoFastClickUtils suppresses a rapid repeat tap so the details activity is not
            // started twice.
            if (!NoFastClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                // Position i indexes mDataList, which matches the adapter's rows after a response
                // has been shown.
                bundle.putString("id", mDataList.get(i).getId());
                bundle.putString("name", "我的收藏");
                // The integer status code is sent as a string, while isDuB is passed through as
                // the raw string.
                bundle.putString("zhuangTCode", String.valueOf(mDataList.get(i).getZhuangTCode()));
                bundle.putString("isDuB", mDataList.get(i).getIsDuB());
                startActivity(CaseDetailsActivity.class, bundle);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the fragment resumes, for example after the details activity
        // started above is closed, so the list reflects the server's current data.
        beginRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which is what the request callback's null check
        // relies on.
        unbinder.unbind();
    }

}
