/*
 * Shows one cross-border contact record, fetched by id, in a form whose sections depend on the
 * person type. onCreate binds the views, reads the "id" extra and starts the GET request through
 * initDetailsId before init() builds the list and photo adapters. The success callback fills the
 * fields, adds the photo URL and relation rows to the lists those adapters show, and then hides or
 * shows the layout sections. The callback relies on init() having already run, because it writes
 * into mNowImageList and mSubList and notifies mImageAdapter and mAdapter. A rejected record also
 * gets a toolbar icon that opens a dialog with the rejection reason.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.view.NestedGridView;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.packageModule.adapter.ImagePublishNoEditAdapter;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AbroadDetails;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin.AddJSBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;

public class AbroadEditActivity  extends CommonWithToolbarActivity {

    /**
     * Record id taken from the launching intent's "id" extra and appended to the request path;
     * getStringExtra returns null when the extra is absent.
     */
    private String          mId    = null;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    Uri    imageUri;
    /**
     * Created lazily on the first showInvalidReasonDialog call and then reused, so it keeps the
     * reason text it was built with.
     */
    private MaterialDialog invalidReasonDialog;

    @BindView(R.id.tv_ry_type) TextView mTvRyType;
    @BindView(R.id.layout_base_info) LinearLayout mLayoutBaseInfo;
    @BindView(R.id.layout_extra_info1) LinearLayout mLayoutExtraInfo1;
    @BindView(R.id.layout_extra_info2) LinearLayout mLayoutExtraInfo2;
    @BindView(R.id.layout_extra_info3) LinearLayout mLayoutExtraInfo3;
    @BindView(R.id.layout_extra_info4) LinearLayout mLayoutExtraInfo4;
    @BindView(R.id.linear_photo) LinearLayout mLinearPhoto;
    @BindView(R.id.ll_ry_type) LinearLayout mLlRyType;
    @BindView(R.id.gridview) NestedGridView mGridview;
    @BindView(R.id.my_recycleView) MyRecycleView mMyRecycleView;
    @BindView(R.id.edt_uploadInfo_name) EditText mEditName;
    @BindView(R.id.tv_uploadInfo_sex) TextView mTvSex;
    @BindView(R.id.tv_uploadInfo_csrq) TextView mTvCsrq;
    @BindView(R.id.edt_uploadInfo_csd) EditText mEdtCsd;
    @BindView(R.id.tv_uploadInfo_mz) TextView mTvMz;
    @BindView(R.id.edt_uploadInfo_sfzh) EditText mEdtIdCard;
    @BindView(R.id.tv_uploadInfo_whcd) TextView mTvWhcd;
    @BindView(R.id.tv_uploadInfo_hyzk) TextView mTvHyzk;
    @BindView(R.id.edt_uploadInfo_jtzz) EditText mEdtJtzz;
    @BindView(R.id.edt_uploadInfo_gzdw) EditText mEdtGzdw;
    @BindView(R.id.edt_uploadInfo_dh) EditText mEdtDh;
    @BindView(R.id.tv_uploadInfo_hscjdj) TextView mTvHscjdj;
    @BindView(R.id.tv_uploadInfo_hshgdj) TextView mTvHshgdj;
    @BindView(R.id.tv_uploadInfo_qjgj) TextView mTvQjgj;
    @BindView(R.id.edt_uploadInfo_cshzzy) EditText mEdtCshzzy;
    @BindView(R.id.edt_uploadInfo_hgdjyy) TextView mEdtHgdjyy;

    @BindView(R.id.tv_data1_grsxrhzgx) TextView mTvYgxrhzqsgx;
    @BindView(R.id.tv_data1_grs_sf) TextView mEdtGxrsf;
    @BindView(R.id.tv_data1_grs_cdjgj) TextView mTvCdjgj;
    @BindView(R.id.edt_uploadInfo_grsxrjtzz) EditText mEdtGxrjtzz;

    @BindView(R.id.tv_data2_grsxrhzgx) TextView mTvYlxryhzqsgx;
    @BindView(R.id.tv_data2_ckjdyxszgj) TextView mTvJdyxszgj;
    @BindView(R.id.edt_uploadInfo_ckjdyx) EditText mEdtJDYX;
    @BindView(R.id.tv_data2_rxsj) TextView mTvRxsj;
    @BindView(R.id.edt_uploadInfo_sxzhy) EditText mEdtSXZHY;
    @BindView(R.id.edt_uploadInfo_zbdxw) EditText mEdtMQGDXW;

    @BindView(R.id.tv_data3_lxry_csrq) TextView mTvLxryCsrq;
    @BindView(R.id.tv_data3_biysj) TextView mTvLxryBysj;
    @BindView(R.id.tv_data3_rxsj) TextView mTvLxryRxsj;
    @BindView(R.id.tv_data3_sex) TextView mTvLxrySex;
    @BindView(R.id.edt_uploadInfo_data3_cn_name) EditText mEdtChName;
    @BindView(R.id.edt_uploadInfo_data3_ywxm) EditText mEdtSecondName;
    @BindView(R.id.edt_uploadInfo_data3_zjzh) TextView mEdtLxryJg;
    @BindView(R.id.edt_uploadInfo_data3_cn_csd) EditText mEdtLxryCsd;
    @BindView(R.id.tv_data3_hjgj) TextView mTvLxryLxgj;
    @BindView(R.id.edt_uploadInfo_data3_gboyx) EditText mEdtLxryYx;
    @BindView(R.id.edt_uploadInfo_data3_sfzh) EditText mEdtSfz;
    @BindView(R.id.edt_uploadInfo_data3_sxzhy) EditText mEdtLxrySxzy;
    @BindView(R.id.edt_uploadInfo_data3_mqgdxw) EditText mEdtLxryXw;
    @BindView(R.id.edt_uploadInfo_data3_sjhm) EditText mEdtLxrySjh;
    @BindView(R.id.edt_uploadInfo_data3_txdz) EditText mEdtLxryTxdz;
    @BindView(R.id.edt_uploadInfo_data3_myby_yx) EditText mEdtLxryByyx;
    @BindView(R.id.edt_uploadInfo_data3_qwxxjdyx) EditText mEdtSecondSchool;
    @BindView(R.id.edt_uploadInfo_data3_lxr) EditText mEdtLxryLxr;
    @BindView(R.id.edt_uploadInfo_data3_lxrdh) EditText mEdtLxryLxrPhone;
    @BindView(R.id.edt_uploadInfo_data3_lxrdz) EditText mEdtLxryLxrDz;
    @BindView(R.id.edt_uploadInfo_data3_grjl) EditText mEdtLxryGrjl;
    @BindView(R.id.edt_uploadInfo_data3_lxryshgx) EditText mEdtLxryLxrGx;

    /**
     * Adapter over mSubList; rows are added only by the success callback, and only for the
     * non-type-3 branch.
     */
    MyQuickAdapter<AddJSBean> mAdapter;
    ImagePublishNoEditAdapter mImageAdapter;
    List<AddJSBean> mSubList;
    /**
     * Backing list of the photo grid, filled with at most one full URL per successful load.
     */
    final ArrayList<String> mNowImageList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_edit);
        ButterKnife.bind(this);
        setCenterText("境外往来人员信息");
        // Read before initDetailsId runs, because the request URL is built from it.
        mId = getIntent().getStringExtra("id");
        // Issues the request before init() creates the adapters, so the result must not arrive
        // before init() finishes.
        initDetailsId();
        init();
    }

    private void init() {
        mSubList = new ArrayList<>();
        mMyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the relative's name, relationship label and contact number; getYuBRGX()
        // is read without a null check, so every AddJSBean from the server needs that object.
        mAdapter = new MyQuickAdapter<AddJSBean>(R.layout.item_add_js2, mSubList) {

            @Override
            public void convert(final BaseViewHolder holder, final AddJSBean resultBean) {
                holder.setText(R.id.tv_name, resultBean.getXingM());
                holder.setText(R.id.tv_gx, resultBean.getYuBRGX().getYubrgx());
                holder.setText(R.id.tv_phone, resultBean.getLianXFSh());
            }
        };
        mMyRecycleView.setAdapter(mAdapter);

        initImageSelector();
    }

    private void initImageSelector()
    {
        // The adapter holds mNowImageList itself, so adding to that list and calling
        // notifyDataSetChanged is enough to show the photo.
        mImageAdapter = new ImagePublishNoEditAdapter(this, mNowImageList);
        mGridview.setAdapter(mImageAdapter);
    }
    /**
     * 根据ID初始化
     *
     */
    private void initDetailsId() {
        // Passed into the request as its parameters; the map is still empty when build() is
        // called.
        final HashMap<String, String> params = new HashMap<>();
        // Progress dialog from the base activity; the success path dismisses it after all binding
        // and the failure path dismisses it before the toast, so it is closed on either outcome.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.1:1443/rest/llls/tongzhrygl/client/" + mId)
                .setParams(params)
                .build();
        // NO_CACHE makes OkGo skip the cache and fetch the record from the network each time.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<AbroadDetails>() {
            @Override
            public void onSuccess(final AbroadDetails bean) {
                // A null body skips all binding but still falls through to the progress dismissal
                // below.
                if (bean != null) {
                    // The server returns a relative photo path, which is prefixed with the server
                    // base before it goes into the grid.
                    if(bean.getZhaoPURL()!=null)
                    {
                        mNowImageList.add("https://203.0.113.1:1443/"+bean.getZhaoPURL());
                        mImageAdapter.notifyDataSetChanged();
                    }
                    // Only review status "2" with a non-empty invalid reason gets the reason icon;
                    // any other status, or an empty reason, leaves the toolbar unchanged.
                    if("2".equals(bean.getReviewStatus()))
                    {
                        if(!TextUtils.isEmpty(bean.getInvalidReason()))
                        {
                            setRightImg(R.mipmap.document_reason);
                            setRightImgClick(new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {
                                    // The listener keeps the final bean, so a tap always shows the
                                    // reason from this response.
                                    showInvalidReasonDialog(bean.getInvalidReason());//原因
                                }
                            });
                        }
                    }
                    // Type "3" uses its own section (layout 4) and hides the base section, the
                    // photo and the relations list, so none of the shared fields in the else
                    // branch are filled for it.
                    if("3".equals(bean.getRenYLX()))
                    {
                        mTvRyType.setText("海外留学人员");
                        mLayoutBaseInfo.setVisibility(View.GONE);
                        mLayoutExtraInfo1.setVisibility(View.GONE);
                        mLayoutExtraInfo2.setVisibility(View.GONE);
                        mLayoutExtraInfo3.setVisibility(View.GONE);
                        mLayoutExtraInfo4.setVisibility(View.VISIBLE);
                        mLinearPhoto.setVisibility(View.GONE);
                        mMyRecycleView.setVisibility(View.GONE);

                        mEdtChName.setText(bean.getXingM());
                        mEdtSecondName.setText(bean.getGuoWM());
                        // Code "1" shows 男 and any other code shows 女; getCode() must be non-null
                        // once XingB is present.
                        if(bean.getXingB()!=null)mTvLxrySex.setText(bean.getXingB().getCode().equals("1")?"男":"女");
                        // Dates arrive as strings and are reformatted by MyDateUtils for display;
                        // null dates leave the view's existing text.
                        if(bean.getChuShNY()!=null)mTvLxryCsrq.setText(MyDateUtils.strToDateString(bean.getChuShNY()));
                        mEdtLxryJg.setText(bean.getJiGMC());
                        mEdtLxryCsd.setText(bean.getChuShD());
                        if(bean.getLiuXRYJDGJ()!=null)mTvLxryLxgj.setText(bean.getLiuXRYJDGJ().getNameCH());
                        mEdtLxryYx.setText(bean.getYouX());
                        mEdtSfz.setText(bean.getShenFZhH());
                        mEdtLxrySxzy.setText(bean.getSuoXZhY());
                        mEdtLxryXw.setText(bean.getMuQGDXW());
                        mEdtLxrySjh.setText(bean.getDianH());
                        mEdtLxryTxdz.setText(bean.getZhuZGTXDZ());

                        mEdtLxryByyx.setText(bean.getGuoNYX());
                        if(bean.getBiYShJ()!=null)mTvLxryBysj.setText(MyDateUtils.strToDateString(bean.getBiYShJ()));
                        mEdtSecondSchool.setText(bean.getGuoWJDYX());
                        if(bean.getRuXShJ()!=null)mTvLxryRxsj.setText(MyDateUtils.strToDateString(bean.getRuXShJ()));
                        mEdtLxryLxr.setText(bean.getLianXRXM());
                        mEdtLxryLxrPhone.setText(bean.getLianXRDH());
                        mEdtLxryLxrGx.setText(bean.getYuLXRGX());
                        mEdtLxryLxrDz.setText(bean.getLianXRDZ());
                        mEdtLxryGrjl.setText(bean.getGeRJL());
                    }
                    else
                    {
                        // Fields shared by types "1", "2" and "4" are filled first. An unlisted
                        // type also reaches this branch, fills these fields and leaves the type
                        // label and section visibility at their layout defaults.
                        mEditName.setText(bean.getXingM());
                        if(bean.getXingB()!=null)mTvSex.setText(bean.getXingB().getCode().equals("1")?"男":"女");
                        if(bean.getChuShNY()!=null)mTvCsrq.setText(MyDateUtils.strToDateString(bean.getChuShNY()));
                        if(bean.getMinZ()!=null)mTvMz.setText(bean.getMinZ().getMinz());
                        mEdtCsd.setText(bean.getChuShD());
                        mEdtIdCard.setText(bean.getShenFZhH());
                        if(bean.getWenHChD()!=null)mTvWhcd.setText(bean.getWenHChD().getWenhchd());
                        if(bean.getHunYZhK()!=null)mTvHyzk.setText(bean.getHunYZhK().getHunyzhk());
                        mEdtJtzz.setText(bean.getJiaTZhZh());

                        // Rows are appended, not replaced, so a second successful load in the same
                        // activity would duplicate them.
                        if(bean.getSheHGXList()!=null&&bean.getSheHGXList().size()>0)
                        {
                            mSubList.addAll(bean.getSheHGXList());
                            mAdapter.notifyDataSetChanged();
                        }

                        mEdtGzdw.setText(bean.getGongZDW());
                        mEdtDh.setText(bean.getDianH());
                        // Type "1" shows the base section plus extra section 1, the photo and the
                        // relations list.
                        if("1".equals(bean.getRenYLX()))
                        {
                            mTvRyType.setText("归侨");
                            if(bean.getHeShChJDJ()!=null)mTvHscjdj.setText(MyDateUtils.strToDateString(bean.getHeShChJDJ()));
                            if(bean.getHeShHGDJ()!=null)mTvHshgdj.setText(MyDateUtils.strToDateString(bean.getHeShHGDJ()));
                            if(bean.getQiaoJGJ()!=null)mTvQjgj.setText(bean.getQiaoJGJ().getNameCH());
                            mEdtCshzzy.setText(bean.getCongShHZhZhY());
                            // Reason codes "1" to "4" map to fixed labels, e.g. "2" shows 回祖籍太原;
                            // any other value, or null, leaves the text as it was.
                            if("1".equals(bean.getHuiGDJYY()))
                                mEdtHgdjyy.setText("投靠亲属");
                            else if("2".equals(bean.getHuiGDJYY()))
                                mEdtHgdjyy.setText("回祖籍太原");
                            else if("3".equals(bean.getHuiGDJYY()))
                                mEdtHgdjyy.setText("来太原创业");
                            else if("4".equals(bean.getHuiGDJYY()))
                                mEdtHgdjyy.setText("婚姻");


                            // Every section's visibility is set explicitly in each branch, so the
                            // outcome does not depend on the XML defaults.
                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo2.setVisibility(View.GONE);
                            mLayoutExtraInfo3.setVisibility(View.GONE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);
                        }
                        else if("2".equals(bean.getRenYLX()))
                        {
                            // Type "2" shows the base section plus extra section 2, using the
                            // related person's relationship, identity, country and home address.
                            mTvRyType.setText("侨眷");
                            if(bean.getYuGXRHZhGX()!=null)mTvYgxrhzqsgx.setText(bean.getYuGXRHZhGX().getYubrgx());
                            // Identity codes "1" to "4" map to fixed labels, e.g. "3" shows 华人; an
                            // unlisted code matches no case and leaves the view unchanged, while a
                            // null value skips the switch, which would throw on a null string.
                            if(bean.getGuanXRSF()!=null) switch (bean.getGuanXRSF())
                            {
                                case "1":
                                    mEdtGxrsf.setText("归侨"); break;
                                case "2":
                                    mEdtGxrsf.setText("华侨"); break;
                                case "3":
                                    mEdtGxrsf.setText("华人"); break;
                                case "4":
                                    mEdtGxrsf.setText("港澳同胞");break;
                            }

                            // Country objects are shown by their Chinese name, and only when
                            // present.
                            if(bean.getGuanXRDJGJ()!=null)mTvCdjgj.setText(bean.getGuanXRDJGJ().getNameCH());
                            mEdtGxrjtzz.setText(bean.getGuanXRJTZhZh());
                            params.put("guanXRJTZhZh",mEdtGxrjtzz.getText().toString().trim());

                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.GONE);
                            mLayoutExtraInfo2.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo3.setVisibility(View.GONE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);
                        }
                        else if("4".equals(bean.getRenYLX()))
                        {
                            // Type "4" shows the base section plus extra section 3 with the
                            // student's school, country, enrolment date, major and degree.
                            mTvRyType.setText("海外留学人员亲属");
                            if(bean.getYuLXShHZhGX()!=null) mTvYlxryhzqsgx.setText(bean.getYuLXShHZhGX().getYubrgx());
                            if(bean.getLiuXRYJDGJ()!=null)mTvJdyxszgj.setText(bean.getLiuXRYJDGJ().getNameCH());
                            mEdtJDYX.setText(bean.getLiuXRYJDXX());
                            if(bean.getRuXShJ()!=null)mTvRxsj.setText(MyDateUtils.strToDateString(bean.getRuXShJ()));
                            mEdtSXZHY.setText(bean.getSuoXZhY());
                            mEdtMQGDXW.setText(bean.getMuQGDXW());

                            mLayoutBaseInfo.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo1.setVisibility(View.GONE);
                            mLayoutExtraInfo2.setVisibility(View.GONE);
                            mLayoutExtraInfo3.setVisibility(View.VISIBLE);
                            mLayoutExtraInfo4.setVisibility(View.GONE);
                            mLinearPhoto.setVisibility(View.VISIBLE);
                            mMyRecycleView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Dismissed only after all views are filled, so the form is complete when the
                // progress dialog closes.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Runs the base Callback's failure handling before this activity's own cleanup.
                super.onFailed(error);
                //防止一直显示进度条
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the message carried by ErrorInfo; nothing is filled, so the form keeps its
                // layout defaults.
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    final void showInvalidReasonDialog(String reason){
        // The dialog is built only once, so a later call with a different reason still shows the
        // first reason.
        if(invalidReasonDialog == null){
            invalidReasonDialog = Utils.createInvalidReasonDialog(this, reason);
        }
        // The isShowing check keeps repeated taps from calling show() again on an open dialog.
        if(!invalidReasonDialog.isShowing()){
            invalidReasonDialog.show();
        }
    }


    //设置特定图片的参数
    public static int MAXNUM = 1;  //设定数量
    public static final int WHETHER_TO_CUT = 0; //是否裁剪
    public static final int WHETHER_TO_COMPRESS = 0; //是否压缩
    public static final int SELECTEDMODE = 1;  //选择器模式
}
