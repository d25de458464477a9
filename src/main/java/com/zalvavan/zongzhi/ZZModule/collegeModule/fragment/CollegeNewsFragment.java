/*
 * Fragment that fetches a list from the server and shows it in a RecyclerView. onCreateView binds
 * views through the generated binding, sets a linear layout manager and sends the first request,
 * and onResume sends the request again. Each successful response copies the data into mDataList,
 * toggles the empty placeholder, builds a fresh adapter that loads thumbnails with Glide, and
 * re-registers one shared click listener. That listener reads mDataList at the tapped position and
 * opens ArticleInfoActivity with the item's fields. onDestroyView unbinds the views, and the
 * response callback checks for those nulled views before touching them.
 */
package com.zalvavan.zongzhi.ZZModule.collegeModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.collegeModule.domain.CollegeNewListBean;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollegeNewsFragment extends CommonFragment {
    /**
     * Assigned by the generated CollegeNewsFragment_ViewBinding and nulled again by its unbind, so
     * they are null before onCreateView and after onDestroyView.
     */
    RecyclerView mRecycleviewLv;
    LinearLayout mImgNodata;
    Unbinder unbinder;
    /**
     * Replaced by a new list on every successful response; the click listener indexes into
     * whichever list is current.
     */
    List<CollegeNewListBean.DataMyMessageBean> mDataList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each response rather than updated in place.
     */
    MyQuickAdapter adapter;

    /**
     * Creates the fragment without an arguments bundle; nothing in this class reads arguments.
     */
    public static CollegeNewsFragment newInstance() {
        CollegeNewsFragment fragment = new CollegeNewsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework itself.
        View view = inflater.inflate(R.layout.fragment_collecenew, container, false);
        // Must run before the next line, since mRecycleviewLv stays null until binding assigns it.
        unbinder = ButterKnife.bind(this, view);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        beginRequest();

        return view;
    }

    /**
     * Runs from onCreateView and again from every onResume, so the first display sends two
     * requests. Each response replaces mDataList with a new list.
     */
    private void beginRequest() {
        Staff staff = ProjectNameApp.getInstance().getStaff();

        // The only request parameter is the logged-in staff id, so results depend on the current
        // staff.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/shouc/list/2")
                .setParams(paramsMap)
                .build();
        finalOkGo.request(okBase, new Callback<CollegeNewListBean>() {
            @Override
            public void onSuccess(CollegeNewListBean response) {
                // A response can arrive after onDestroyView has unbound and nulled these views;
                // returning here avoids touching null views.
                if (mImgNodata == null || mRecycleviewLv == null) {
                    return;
                }
                // A copy of the response list; the adapter below is built on response.getData()
                // itself, so both hold the same items in the same order when created, and click
                // positions line up.
                mDataList = new ArrayList<>(response.getData());

                // An empty result still gets an adapter below; only the placeholder view is shown
                // on top.
                if (mDataList == null || mDataList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);

                } else {
                    mImgNodata.setVisibility(View.GONE);
                }
                // A new anonymous adapter per response; convert fills one row from one item.
                adapter = new MyQuickAdapter<CollegeNewListBean.DataMyMessageBean>(R.layout.zz_list_fragment_item, response.getData()) {
                    @Override
                    public void convert(BaseViewHolder recyclerHolder,
                                        final CollegeNewListBean.DataMyMessageBean resultBean) {


                        recyclerHolder.setText(R.id.contentview, resultBean.getTitle());
                        recyclerHolder.setText(R.id.timeview, resultBean.getIssuetime());
                        ImageView imageview = (ImageView) recyclerHolder.getView(R.id.img_bg);
                        // With a thumbnail name, the image URL is the preview path plus that name.
                        // Without one, the bundled default image is loaded directly.
                        if (!TextUtils.isEmpty(resultBean.getThumbnail())) {

                            String imgurl = "https://203.0.113.10:1443/rest/upload/previewImg/" + resultBean.getThumbnail();
                            RequestOptions options = new RequestOptions();
                            // The same drawable serves as both placeholder and error image, so a
                            // failed load looks like a missing thumbnail.
                            options.placeholder(R.mipmap.zz_msg1_img);
                            options.error(R.mipmap.zz_msg1_img);
                            // The application context ties the Glide request to the application
                            // lifecycle rather than this fragment.
                            Glide.with(getActivity().getApplication().getApplicationContext()).load(imgurl).apply(options).into(imageview);
                        } else {
                            Glide.with(getActivity().getApplication().getApplicationContext()).load(R.mipmap.zz_msg1_img).into(imageview);
                        }

                    }

                };

                mRecycleviewLv.setAdapter(adapter);
                // addOnItemTouchListener appends to a list, so removing the same listener first
                // keeps only one registration after repeated responses.
                mRecycleviewLv.removeOnItemTouchListener(listener);
                mRecycleviewLv.addOnItemTouchListener(listener);
            }

            // Failure is left to the inherited handler; the list and placeholder keep whatever
            // state they had.
            @Override
            public void onFailed(ErrorInfo error) {
                /**
                 * 错误信息
                 */
                super.onFailed(error);
            }
        })
        ;
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
            // Taps that NoFastClickUtils reports as too fast are ignored, which prevents opening
            // the detail screen twice.
            if(!NoFastClickUtils.isFastClick()) {

                Bundle bundle = new Bundle();
                // position is read against mDataList, the list copied in the latest onSuccess.
                bundle.putString("articleId", mDataList.get(position).getId());
                bundle.putString("title", mDataList.get(position).getTitle());
                // Built the same way as the thumbnail URL in convert, but without the empty check,
                // so it is set even when the item has no thumbnail.
                bundle.putString("imgurl", "https://203.0.113.10:1443/rest/upload/previewImg/" + mDataList.get(position).getThumbnail());
                bundle.putString("content", mDataList.get(position).getContent());
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class,bundle);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every return to the foreground, so the first display sends the
        // request twice.
        beginRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the guard in onSuccess relies on this to skip late
        // responses.
        unbinder.unbind();
    }
}
