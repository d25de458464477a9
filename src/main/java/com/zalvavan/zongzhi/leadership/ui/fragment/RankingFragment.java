/*
 * Shows a one-page ranking list loaded from a URL path passed in a Bundle. The Bundle comes
 * through newInstance and is read after the view is built, or comes later through setParameter.
 * Each time parameters are read, one GET request is sent and its JSON array replaces the adapter's
 * data. The title, together with the request type, decides how each row labels its count value.
 */
package com.zalvavan.zongzhi.leadership.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.leadership.domain.RankingBean;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RankingFragment extends CommonFragment{

    /**
     * These are the Bundle keys that initParameter reads; a missing key leaves the matching field
     * null.
     */
    public static final String PARAMS_URL_ACTION= "UrlAction";
    public static final String PARAMS_REQUEST_TYPE= "RequestType";
    public static final String PARAMS_REQUEST_TITLE= "Title";
    public static final String PARAMS_REQUEST_DATE= "Date";

    RecyclerView mRecyclerView;

    private ListAdapter mAdapter;

    private String urlAction;
    private String requestType;
    private String title;
    private String date;

    /**
     * The Bundle is stored as the fragment's arguments and is only read by init, once the view
     * exists.
     */
    public static RankingFragment newInstance(Bundle args) {
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * The adapter must be attached before initParameter runs, because the request callback writes
     * into mAdapter.
     */
    private void init() {
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#E8E8E8"), 32, 32));
        mRecyclerView.addItemDecoration(decoration);

        initParameter(getArguments());
    }

    /**
     * Overwrites all four parameters with the new Bundle's values and fetches again; a null Bundle
     * changes nothing.
     */
    public void setParameter(Bundle bundle){
        initParameter(bundle);
    }

    private void initParameter(Bundle arguments){
        if(arguments == null){
            return;
        }
        urlAction = arguments.getString(PARAMS_URL_ACTION);
        requestType = arguments.getString(PARAMS_REQUEST_TYPE);
        title = arguments.getString(PARAMS_REQUEST_TITLE);
        date = arguments.getString(PARAMS_REQUEST_DATE);
        getData();
    }

    private void getData() {

        // When there is no URL path, nothing is requested and the list keeps its current rows.
        if (TextUtils.isEmpty(urlAction)) return;

        // pd, the progress dialog from CommonFragment, is shown only if it exists and is not
        // already visible. Every callback dismisses it.
        if (pd!=null&&!pd.isShowing()) pd.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", ProjectNameApp.getInstance().getStaff().getClimecode());
        // type is sent only when it is non-empty, but niany is always put in, even when date is
        // null.
        if(!TextUtils.isEmpty(requestType)){
            map.put("type", requestType);
        }
        map.put("niany", date);

        final OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl( urlAction)
                .setParams(map)
                .build();

        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // setNewData replaces the whole list, so each successful load overwrites the rows
                // instead of appending to them.
                List<RankingBean> list = GsonUtil.stringToList(data, RankingBean.class);
                mAdapter.setNewData(list);
                if (pd!=null && pd.isShowing()) pd.dismiss();
            }

            @Override
            public void onNoSuccess(String data) {
                if (pd!=null && pd.isShowing()) pd.dismiss();
                // When the server answers but reports no success, only a fixed parse-error toast
                // is shown and the old rows stay.
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (pd!=null && pd.isShowing()) pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * This is an inner, non-static class because convert reads the fragment's title and
     * requestType.
     */
    private class ListAdapter extends MyQuickAdapter<RankingBean>{

        private ListAdapter() {
            // The list starts with no data until the first response arrives.
            super(R.layout.item_ranking,null);
        }

        @Override
        protected void convert(BaseViewHolder holder, RankingBean bean) {
            int layoutPosition = holder.getLayoutPosition();

            // Positions 0 to 2 show medal images and no text. From position 3 on, the row shows
            // the server's ranking text and the background is reset to 0, so a recycled row does
            // not keep a medal.
            if(layoutPosition==0){
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_first);
            }else if(layoutPosition==1){
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_second);
            }else if(layoutPosition==2){
                holder.setText(R.id.tv_ranking_rank, "");
                holder.setBackgroundRes(R.id.tv_ranking_rank, R.mipmap.ranking_third);
            }else {
                holder.setText(R.id.tv_ranking_rank, bean.getRanking());
                holder.setBackgroundRes(R.id.tv_ranking_rank,0);
            }

            holder.setText(R.id.tv_ranking_name,bean.getName());

            // title must be non-null by the time rows bind. Example: for title "事件处置率排名" with
            // count "85", the row reads "处置率: 85%".
            if (title.equals("事件处置排名")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"处置数: %s",bean.getCount()));
            }else if (title.equals("事件处置率排名")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"处置率: %s",bean.getCount())+"%");
            }else if(title.equals("定点巡逻排名")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"打卡次数: %s",bean.getCount()));
            }else if(title.equals("区划排名") && requestType.equals("34")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"采集数: %s",bean.getCount()));
            }else if(title.equals("类型排名") && requestType.equals("2")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"采集数: %s",bean.getCount()));
            }else if(title.equals("乡镇排名")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"绩效得分: %s",bean.getCount()));
            }else if(title.equals("职能部门事件办结率排名")){
                holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"事件办结率: %s",bean.getCount())+"%");
            }else
            holder.setText(R.id.tv_ranking_count,String.format(Locale.CHINA,"上报数: %s",bean.getCount()));
        }
    }

}
