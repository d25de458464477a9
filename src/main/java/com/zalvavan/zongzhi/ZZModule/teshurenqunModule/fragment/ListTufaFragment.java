/*
 * Fetches one person's list of records from the server and shows it in a RecyclerView, or shows a
 * no-data panel when the list is empty. The id and type come in through getInstance and are
 * restored from the arguments in onCreate. beginRequest then sends the id as the last path segment
 * and the type as the renyLX query parameter. beginRequest runs from onCreateView and again from
 * every onResume, and each successful reply builds a new adapter. A row shows text fields and,
 * when it has attachments, a thumbnail that opens all of them in an image pager.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain.ListTFBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.fragment.CommonFragment;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListTufaFragment extends CommonFragment {


    /**
     * ButterKnife binds both views in onCreateView and sets them back to null in onDestroyView,
     * which is why the reply handler checks them before use.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;
    Unbinder unbinder;
    private Staff mStaff;
    /**
     * The id is appended to the request path and the type is sent as a query parameter; the name,
     * ID-number and address values are stored and restored, but the request does not read them.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * Arguments are kept in plain fields and also in the arguments Bundle. A copy the system
     * re-creates through the no-argument constructor restores the fields from that Bundle in
     * onCreate.
     */
    public static ListTufaFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        // The plain fields serve the instance created here, and the Bundle serves a copy the
        // system re-creates later.
        ListTufaFragment fragment = new ListTufaFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns "" when a key is missing or mapped to null, so a null passed to
        // getInstance becomes an empty string here; a null id, for example, makes the request path
        // end at the slash.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
            getName = args.getString("getName", "");
            getShenfenId = args.getString("getShenfenId", "");
            getAdddress = args.getString("getAdddress", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the parent is null, layout_ attributes on the root of the XML are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getStaff();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // onResume calls beginRequest as well, so on first display the request goes out twice and
        // the later reply replaces the earlier adapter.
        beginRequest();
        return view;
    }

    private void beginRequest() {
        // The progress dialog is shown before every request and closed again in both callbacks.
        pd.show();
        // This map holds the single query parameter, the type under key renyLX; the id does not
        // appear here because it goes in the path.
        Map<String, String> map = new HashMap<>();
        map.put("renyLX", renYLX);
        OkBase okBase = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://203.0.113.10:1443/rest/tsrq/client/getTFShJQKList/" + renYid).
                setParams(map).
                build();
        finalOkGo.request(okBase, new Callback<ListTFBean>() {
            @Override
            public void onSuccess(ListTFBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A reply that arrives after onDestroyView finds these ButterKnife fields nulled,
                // and returning here avoids writing to a view that no longer exists.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // A null list and an empty list both show the no-data panel and hide the list, but
                // the adapter below is still built and attached.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Each reply gets a new adapter, so every reload replaces all rows rather than
                // merging them into the old ones.
                adapter = new MyQuickAdapter<ListTFBean.DataMyMessageBean>(R.layout.item_tf, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListTFBean.DataMyMessageBean item) {
                        super.convert(helper, item);

                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.jieG, item.getJieG());
                        helper.setText(R.id.shiJBHQK, item.getShiJBHQK());
                        helper.setText(R.id.neiR, item.getNeiR());
                        helper.setText(R.id.shijian, item.getShiJ());

                        // This list is built on every bind, so the click listener captures only
                        // this row's URLs.
                        List<String> images12 = new ArrayList<>();
                        // A one-element array is used because the anonymous listener can only
                        // capture effectively final locals, yet it must change the flag.
                        final boolean[] reversed = new boolean[1];

                        ImageView img1 = helper.getView(R.id.img);
                        // getAttList() must return a non-null list; an empty list takes the else
                        // branch and hides the thumbnail.
                        if (item.getAttList().size()>0){
                            // The same image serves as the placeholder while loading and as the
                            // fallback when loading fails.
                            RequestOptions options = new RequestOptions()
                                    //占位图
                                    .placeholder(R.mipmap.zz_msg1_img)
                                    //加载失败时的占位图
                                    .error(R.mipmap.zz_msg1_img);
                            img1.setVisibility(View.VISIBLE);
                            // Only the first attachment becomes the thumbnail, with its file name
                            // appended to the server base.
                            Glide.with(getActivity())
                                    .load("https://203.0.113.10:1443/" + item.getAttList().get(0).getFileName())
                                    .apply(options)
                                    .into(img1);
                            // The URLs keep server order here, so attachments a, b, c give [a, b,
                            // c] until the click handler reverses them.
                            for (int i=0;i<item.getAttList().size();i++){
                                images12.add("https://203.0.113.10:1443/" + item.getAttList().get(i).getFileName());
                            }

                            // The listener is set only in this branch; in the else branch the view
                            // is hidden, so a listener left on a recycled holder cannot be
                            // clicked.
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (images12.size() == 0) {
                                        return;
                                    }
                                    // The list is reversed in place before the first open, so
                                    // pager index 0 shows the last attachment: [a, b, c] opens at
                                    // c. A per-row flag stops later clicks from reversing it back
                                    // until a rebind creates a new list.
                                    if (!reversed[0]) {
                                        //倒序
                                        Collections.reverse(images12);
                                    }
                                    reversed[0] = true;

                                    Bundle bundle1 = new Bundle();
                                    // The cast holds because images12 was created as an ArrayList
                                    // above.
                                    bundle1.putStringArrayList("image_urls", (ArrayList<String>) images12);
                                    // The pager opens at index 0, which after the reversal is the
                                    // last attachment.
                                    bundle1.putInt("image_index", 0);
                                    bundle1.putString("tag", "shangbao");
                                    startActivity(ImagePagerActivity.class, bundle1);
                                }
                            });
                        }else{
                            img1.setVisibility(View.GONE);
                        }
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failure only closes the dialog; the list and the no-data panel keep whatever
                // state they had.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which is the state the reply handler tests for.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads each time the fragment resumes, for example on return from the image
        // pager.
        beginRequest();
    }
}
