/*
 * Collects and edits one key-teen record. doCreate binds the views, registers with EventBus and
 * starts two requests: getDics always, and initDetailsId when an "id" extra is present, which
 * fills the form from the existing record. Pickers opened from onViewClicked put display names
 * into TextViews. postData later turns those names back into server codes through parallel
 * name/code lists that getDics fills. The 完成 button set up in init runs isNull as a gate before
 * postData, and the chosen person type decides which of five sub-layouts is visible and which
 * extra fields are checked and sent.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.FilterUtils;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain.TeensDetailBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain.TeensDicsBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：
 * 重点青少年录入
 */
public class TeensActivity extends EditStatusActivity {

    /**
     * Read once when the activity is constructed; its id is sent as clientStaffId by both getDics
     * and postData.
     */
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    /**
     * Code sent as jiGuan.climecode. It starts empty and is set either by a loaded record or by a
     * HuJiEvent with a non-empty sum. postData sends it as it stands, even when it is still empty.
     */
    String hujdCode = "";

    //详情数据ID
    String mId = null;
//    详情数据URL
    String url = "";
    //    性别
    private final ArrayList<String> mXingbielist = new ArrayList<>();
    /**
     * Shared 是/否 options, used by both the 是否违法犯罪 picker and the 父母是否在本地服刑 picker.
     */
    private final ArrayList<String> mPeixzklist = new ArrayList<>();
//    有无
    private final ArrayList<String> mYwxxlist = new ArrayList<>();
//    目前状况
    private final ArrayList<String> mMqzklist = new ArrayList<>();
//    人员类别
    private final ArrayList<String> mRylblist = new ArrayList<>();
    /**
     * Codes parallel to mRylblist: index i here pairs with index i in the name list, and initCode
     * depends on that. getDics fills both in the same loop, so their sizes stay equal.
     */
    private final ArrayList<String> mRylbCodelist = new ArrayList<>();
    /**
     * These names and codes are resolved by initCode2 rather than initCode, so a comma-separated
     * text can map to several codes.
     */
    private final ArrayList<String> mYzblxwlist = new ArrayList<>();
    private final ArrayList<String> mYzblxwCodelist = new ArrayList<>();
//    家庭情况
    private final ArrayList<String> mJtqklist = new ArrayList<>();
    private final ArrayList<String> mJtqkCodelist = new ArrayList<>();
//    不良类别
    private final ArrayList<String> mBlxwlist = new ArrayList<>();
    /**
     * Resolved with initCode2, like the serious-behaviour lists, and only when the person type
     * code is 02.
     */
    private final ArrayList<String> mBlxwCodelist = new ArrayList<>();
    private final ArrayList<String> mZjxylist = new ArrayList<>();
    private final ArrayList<String> mZjxyCodelist = new ArrayList<>();
    private final ArrayList<String> mBfsdlist = new ArrayList<>();
    private final ArrayList<String> mBfsdCodelist = new ArrayList<>();
//    与监护人关系
    private final ArrayList<String> mYbrgxlist = new ArrayList<>();
    private final ArrayList<String> mYbrgxCodelist = new ArrayList<>();
    private final ArrayList<String> mZylblist = new ArrayList<>();
    private final ArrayList<String> mZylbCodelist = new ArrayList<>();
    /**
     * Today's date, captured when the activity object is constructed, not when a picker opens.
     */
    Calendar cal = Calendar.getInstance();
    final int year = cal.get(Calendar.YEAR);
    /**
     * Calendar.MONTH is zero-based, so May gives 4 and is stored as 5. This matches the 1-based
     * months the DatePicker range and selection take.
     */
    final int month = cal.get(Calendar.MONTH) + 1;
    final int day = cal.get(Calendar.DAY_OF_MONTH);

    /**
     * Last resolved codes. postData recomputes each one only when its name list is non-empty;
     * otherwise it keeps its earlier value (null on first submit), and the param is left out while
     * it is null or empty.
     */
    private String rylbCode;
    private String yzblxwCode;
    private String jtqkCode;
    private String blxwCode;
    private String zjxyCode;
    private String bfsdCode;
    private String jhrgxCode;
    private String zylbCode;

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_sfz)
    EditText mEditSfz;
    @BindView(R.id.edit_hjxz)
    EditText mEditHjxz;
    @BindView(R.id.edit_fwcs)
    EditText mEditFwcs;
    @BindView(R.id.edit_jhrxm)
    EditText mEditJhrxm;
    @BindView(R.id.edit_jhrsfzh)
    EditText mEditJhrsfzh;
    @BindView(R.id.edit_jhrlxfs)
    EditText mEditJhrlxfs;
    @BindView(R.id.edit_jhrxjzdz)
    EditText mEditJhrxjzdz;
    @BindView(R.id.edit_bfrxm)
    EditText mEditBfrxm;
    @BindView(R.id.edit_bfrlxfs)
    EditText mEditBfrlxfs;
    @BindView(R.id.edit_bfqk)
    EditText mEditBfqk;
    @BindView(R.id.edit_wffzqk)
    EditText mEditWffzqk;
    @BindView(R.id.edit_byyyxx)
    EditText mEditByyyxx;
    @BindView(R.id.edit_byxx)
    EditText mEditByxx;
    @BindView(R.id.edit_lcd)
    EditText mEditLcd;
    @BindView(R.id.edit_lrd)
    EditText mEditLrd;
    @BindView(R.id.edit_llqtyy)
    EditText mEditLlqtyy;
    @BindView(R.id.edit_xjdxx)
    EditText mEditXjdxx;
    @BindView(R.id.edit_fmdhjgzdw)
    EditText mEditFmdhjgzdw;
    @BindView(R.id.edit_fxbyyyxx)
    EditText mEditFxbyyyxx;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_jg)
    TextView mTvJg;
    @BindView(R.id.tv_zjxy)
    TextView mTvZjxy;
    @BindView(R.id.tv_rylx)
    TextView mTvRylx;
    @BindView(R.id.tv_zylb)
    TextView mTvZylb;
    @BindView(R.id.tv_jhrgx)
    TextView mTvJhrgx;
    @BindView(R.id.tv_jtqk)
    TextView mTvJtqk;
    @BindView(R.id.tv_bfsd)
    TextView mTvBfsd;
    @BindView(R.id.tv_sfwffz)
    TextView mTvSfwffz;
    @BindView(R.id.tv_mqzk)
    TextView mTvMqzk;
    @BindView(R.id.tv_blxwqk)
    TextView mTvBlxwqk;
    @BindView(R.id.tv_yzblxwqk)
    TextView mTvYzblxwqk;
    @BindView(R.id.tv_lcsj)
    TextView mTvLcsj;
    @BindView(R.id.tv_lrsj)
    TextView mTvLrsj;
    @BindView(R.id.layout_teens_sub1)
    LinearLayout mLayoutTeensSub1;
    @BindView(R.id.tv_ywjxyy)
    TextView mTvYwjxyy;
    @BindView(R.id.tv_ywjyyy)
    TextView mTvYwjyyy;
    @BindView(R.id.tv_ywjsjypxyy)
    TextView mTvYwjsjypxyy;
    @BindView(R.id.layout_teens_sub2)
    LinearLayout mLayoutTeensSub2;
    @BindView(R.id.layout_teens_sub3)
    LinearLayout mLayoutTeensSub3;
    @BindView(R.id.tv_fmsfzbdfx)
    TextView mTvFmsfzbdfx;
    @BindView(R.id.layout_teens_sub4)
    LinearLayout mLayoutTeensSub4;
    @BindView(R.id.layout_teens_sub5)
    LinearLayout mLayoutTeensSub5;

    /**
     * Created lazily by showInvalidReasonDialog and dismissed in onDestroy if still showing.
     */
    private MaterialDialog invalidReasonDialog;

    /**
     * Layout and ButterKnife binding come first because init and both network callbacks write to
     * bound views. getDics and initDetailsId start without waiting for each other, so the record
     * may arrive before the dictionaries; the form still fills, because detail loading writes
     * display names directly.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teens);
        ButterKnife.bind(this);
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // doCreate from failing; onDestroy makes the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
//        根据ID判断是否是详情
        mId = getIntent().getStringExtra("id");

        setCenterText("重点青少年信息");
        getDics();
        init();
        if (mId != null) {
            initDetailsId();
        }


        mEditName.setFilters(new InputFilter[]{FilterUtils.getInputFilter()});
    }

    /**
     * Loads the option dictionaries for the staff member. The progress dialog shown here is
     * dismissed in both callbacks, so a failure does not leave it on screen.
     */
    private void getDics (){
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/zdqsn/client/getDic")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<TeensDicsBean>() {
            @Override
            public void onSuccess(TeensDicsBean dataBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The fixed lists are filled only on success. If the request fails, the sex,
                // yes/no and status pickers stay empty along with the server-driven ones. Each
                // success appends, so a second call would duplicate every entry.
                mXingbielist.add("男");
                mXingbielist.add("女");
                mPeixzklist.add("是");
                mPeixzklist.add("否");
                mMqzklist.add("失学");
                mMqzklist.add("失业");
                mYwxxlist.add("有");
                mYwxxlist.add("无");
                // Each dictionary section is copied into a name list and a code list at the same
                // index. Later a picked name is looked up by position to recover its code.
                if (dataBean != null) {
                    for (int i = 0; i < dataBean.getZdqsnlx().size(); i++) {
                        mRylblist.add(dataBean.getZdqsnlx().get(i).getName());
                        mRylbCodelist.add(dataBean.getZdqsnlx().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getYzblxw().size(); i++) {
                        mYzblxwlist.add(dataBean.getYzblxw().get(i).getName());
                        mYzblxwCodelist.add(dataBean.getYzblxw().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getJtqk().size(); i++) {
                        mJtqklist.add(dataBean.getJtqk().get(i).getName());
                        mJtqkCodelist.add(dataBean.getJtqk().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getBlxw().size(); i++) {
                        mBlxwlist.add(dataBean.getBlxw().get(i).getName());
                        mBlxwCodelist.add(dataBean.getBlxw().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getZjxy().size(); i++) {
                        mZjxylist.add(dataBean.getZjxy().get(i).getName());
                        mZjxyCodelist.add(dataBean.getZjxy().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getBfsd().size(); i++) {
                        mBfsdlist.add(dataBean.getBfsd().get(i).getName());
                        mBfsdCodelist.add(dataBean.getBfsd().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getYjhrgx().size(); i++) {
                        mYbrgxlist.add(dataBean.getYjhrgx().get(i).getName());
                        mYbrgxCodelist.add(dataBean.getYjhrgx().get(i).getCode());
                    }
                    for (int i = 0; i < dataBean.getZy().size(); i++) {
                        mZylblist.add(dataBean.getZy().get(i).getName());
                        mZylbCodelist.add(dataBean.getZy().get(i).getCode());
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }


    /**
     * The submit button exists only when the inherited mode is not 2. Its click posts only after
     * isNull returns true, so a failed check leaves the form as it is with a toast.
     */
    private void init() {
        if (mode != 2) {
            setRightText("完成");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNull()) {
                        postData();
                    }
                }
            });
        }
    }

    /**
     * Fetches one stored record by mId and copies it into the form. It also sets url so that a
     * later submit targets the same record.
     */
    private void initDetailsId() {
        Map<String, Object> params = new HashMap<>();
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/zdqsn/client/" + mId)
                .setParams(params)
                .build();
        // Caching is turned off so the form shows the server's current record, not a stored copy.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<TeensDetailBean>() {
            @Override
            public void onSuccess(final TeensDetailBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (!bean.equals("")) {
                    // postData also sets url when mId is present, so submit targets client/{id}
                    // even if this response never arrives.
                    url = "/" + mId;
                    mEditName.setText(bean.getRenKV().getXingm());
                    // Server dates are converted for display by MyDateUtils.strToDateString;
                    // postData turns the shown text back with StringToData.
                    mTvBirthday.setText(MyDateUtils.strToDateString(bean.getRenKV().getChushrq()));
                    mTvSex.setText(bean.getRenKV().getXingb());
                    mEditSfz.setText(bean.getRenKV().getShenfzhh());
                    // The ID number cannot be edited on an existing record, though it is still
                    // sent on submit.
                    mEditSfz.setEnabled(false);
//                    初始化籍贯信息
                    mTvJg.setText(bean.getAppend().getJiGuan().getShengshxxc());
                    // Taking the code from the record means a resubmit keeps the native place
                    // unless a HuJiEvent replaces it.
                    hujdCode = bean.getAppend().getJiGuan().getClimecode();
                    mEditHjxz.setText(bean.getAppend().getHuJXZh());
                    if (bean.getAppend().getZongJXY() != null) {
                        mTvZjxy.setText(bean.getAppend().getZongJXY().getXinYZJMCh());
                    }
                    if (bean.getZhiYLBEntity() != null) {
                        mTvZylb.setText(bean.getZhiYLBEntity().getName());
                    }
                    mEditFwcs.setText(bean.getFuwchs());
                    mEditJhrxm.setText(bean.getJianHRXM());
                    mEditJhrxjzdz.setText(bean.getJianHRJZhDZh());
                    mEditJhrsfzh.setText(bean.getJianHRShFZhHM());
                    mEditJhrlxfs.setText(bean.getJianHRLXFSh());
                    if (bean.getYuJHRGX() != null) {
                        mTvJhrgx.setText(bean.getYuJHRGX().getYubrgx());
                    }
                    if (bean.getJiaTQK() != null) {
                        mTvJtqk.setText(bean.getJiaTQK().getName());
                    }
                    mEditBfrxm.setText(bean.getBangFRYXM());
                    mEditBfrlxfs.setText(bean.getBangFRYLXFSh());
                    if (bean.getBangFShD() != null) {
                        mTvBfsd.setText(bean.getBangFShD().getName());
                    }
                    mEditBfqk.setText(bean.getBangFQK());
                    if (bean.getQingShNLX() != null) {
                        mTvRylx.setText(bean.getQingShNLX().getName());
                    }
                    mTvSfwffz.setText(bean.getShiFWFFZStr());
                    mEditWffzqk.setText(bean.getWeiFFZQK());

                    // The visible sub-layout follows the type code: 01 shows sub4, 02 sub1, 03
                    // sub2, 05 sub3 and 04 sub5, while an unknown code leaves visibility
                    // unchanged. These pairs match the fields postData sends for each code and the
                    // layouts initPicker shows for the matching type names.
                    if (bean.getQingShNLX() != null) {
                        if ("01".equals(bean.getQingShNLX().getCode())) {
                            mLayoutTeensSub1.setVisibility(View.GONE);
                            mLayoutTeensSub2.setVisibility(View.GONE);
                            mLayoutTeensSub3.setVisibility(View.GONE);
                            mLayoutTeensSub4.setVisibility(View.VISIBLE);
                            mLayoutTeensSub5.setVisibility(View.GONE);
                        } else if ("02".equals(bean.getQingShNLX().getCode())) {
                            mLayoutTeensSub1.setVisibility(View.VISIBLE);
                            mLayoutTeensSub2.setVisibility(View.GONE);
                            mLayoutTeensSub3.setVisibility(View.GONE);
                            mLayoutTeensSub4.setVisibility(View.GONE);
                            mLayoutTeensSub5.setVisibility(View.GONE);
                        } else if ("03".equals(bean.getQingShNLX().getCode())) {
                            mLayoutTeensSub1.setVisibility(View.GONE);
                            mLayoutTeensSub2.setVisibility(View.VISIBLE);
                            mLayoutTeensSub3.setVisibility(View.GONE);
                            mLayoutTeensSub4.setVisibility(View.GONE);
                            mLayoutTeensSub5.setVisibility(View.GONE);
                        } else if ("05".equals(bean.getQingShNLX().getCode())) {
                            mLayoutTeensSub1.setVisibility(View.GONE);
                            mLayoutTeensSub2.setVisibility(View.GONE);
                            mLayoutTeensSub3.setVisibility(View.VISIBLE);
                            mLayoutTeensSub4.setVisibility(View.GONE);
                            mLayoutTeensSub5.setVisibility(View.GONE);
                        } else if ("04".equals(bean.getQingShNLX().getCode())) {
                            mLayoutTeensSub1.setVisibility(View.GONE);
                            mLayoutTeensSub2.setVisibility(View.GONE);
                            mLayoutTeensSub3.setVisibility(View.GONE);
                            mLayoutTeensSub4.setVisibility(View.GONE);
                            mLayoutTeensSub5.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every sub-layout field is filled whatever the type, so hidden views may hold
                    // values. postData sends only the branch that matches rylbCode.
                    mEditByyyxx.setText(bean.getBiYXXXianS());
                    mTvMqzk.setText(bean.getMuQZhKStr());
                    mTvYwjxyy.setText(bean.getYouWJXYYStr());
                    mTvYwjyyy.setText(bean.getYouWJYYYStr());
                    mTvYwjsjypxyy.setText(bean.getYouWJShJYPXYYStr());
                    mEditByxx.setText(bean.getBiYXX());
                    mTvBlxwqk.setText(bean.getBuLQK());
                    mTvYzblxwqk.setText(bean.getYanZhBLQK());
                    mEditLcd.setText(bean.getLiuChD());
                    mTvLcsj.setText(MyDateUtils.strToDateString(bean.getLiuChShJ()));
                    mEditLrd.setText(bean.getLiuRD());
                    mTvLrsj.setText(MyDateUtils.strToDateString(bean.getLiuRShJ()));
                    mEditLlqtyy.setText(bean.getLiuLQTYY());
                    mEditXjdxx.setText(bean.getXianJDXX());
                    mEditFmdhjgzdw.setText(bean.getFuMDHJGZDW());
                    mEditFxbyyyxx.setText(bean.getJiuDXX());
                    mTvFmsfzbdfx.setText(bean.getShiFZBDZhXStr());
                    // The reason icon appears only when the review status is "2" and a non-empty
                    // invalid reason exists; tapping it opens the reason dialog.
                    if ("2".equals(bean.getReviewStatus()) && !TextUtils.isEmpty(bean.getInvalidReason())) {
                        setRightImg(R.mipmap.document_reason);
                        setRightImgClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showInvalidReasonDialog(bean.getInvalidReason());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 无效修改原因弹窗
     *
     * @param reason 错误原因
     */
    final void showInvalidReasonDialog(String reason) {
        // Built once, so the text comes from the first call; later calls only show the same dialog
        // again if it is hidden.
        if (invalidReasonDialog == null) {
            invalidReasonDialog = Utils.createInvalidReasonDialog(TeensActivity.this, reason);
        }
        if (!invalidReasonDialog.isShowing()) {
            invalidReasonDialog.show();
        }
    }

    /**
     * Runs on the main thread because it writes to a TextView. Message and sum are checked
     * separately, so an event with only one of them non-empty updates only the display text or
     * only hujdCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mTvJg.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujdCode = event.getSum();
        }
    }

    /**
     * Returns true when every required field is filled and valid. Checks run in a fixed order and
     * stop at the first failure with a toast. For example, with the name filled and the birthday
     * empty, it shows 出生日期未选择！ and returns false without looking at sex.
     */
    final boolean isNull() {

        if (!EditTextIsNotNull(mEditName)) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (TextViewIsNotNull(mTvBirthday) == false) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        if (TextViewIsNotNull(mTvSex) == false) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }

        // An empty ID gives the missing toast. Otherwise IDCardValidate is treated as returning an
        // empty string for a valid number, and any other text rejects the field.
        if (mEditSfz.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditSfz.getText().toString().trim())) {
            String errorMsg = OtherUtils.IDCardValidate(mEditSfz.getText().toString().trim());
            if (!errorMsg.equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号！");
                return false;
            }
        }


        if (TextViewIsNotNull(mTvJg) == false) {
            ToastUtils.showShortToast("籍贯未选择！");
            return false;
        }
        if (EditTextIsNotNull(mEditHjxz) == false) {
            ToastUtils.showShortToast("户籍详址未填写！");
            return false;
        }
        if (EditTextIsNotNull(mEditJhrxm) == false) {
            ToastUtils.showShortToast("监护人姓名未填写！");
            return false;
        }
        // Same two-step ID check, applied to the guardian's ID number.
        if (mEditJhrsfzh.getText().toString().equals("")) {
            ToastUtils.showShortToast("监护人身份证信息未填写！");
            return false;
        } else if (!"".equals(mEditJhrsfzh.getText().toString().trim())) {
            String errorMsg = OtherUtils.IDCardValidate(mEditJhrsfzh.getText().toString().trim());
            if (!errorMsg.equals("")) {
                ToastUtils.showShortToast("请输入正确的监护人身份证号！");
                return false;
            }
        }
        if (EditTextIsNotNull(mEditJhrlxfs) == false) {
            ToastUtils.showShortToast("监护人联系方式未填写！");
            return false;
        }
        if (EditTextIsNotNull(mEditBfrxm) == false) {
            ToastUtils.showShortToast("帮扶人姓名未填写！");
            return false;
        }
        if (EditTextIsNotNull(mEditBfrlxfs) == false) {
            ToastUtils.showShortToast("帮扶人联系方式未填写！");
            return false;
        }
        if (TextViewIsNotNull(mTvRylx) == false) {
            ToastUtils.showShortToast("人员类型未选择！");
            return false;
        }
        // Type-specific checks key on the displayed type name, not its code. A type name outside
        // these five adds no further checks.
        if ("闲散青少年".equals(mTvRylx.getText().toString())) {
            if (EditTextIsNotNull(mEditByyyxx) == false) {
                ToastUtils.showShortToast("毕业肄业学校未填写！");
                return false;
            }
            if (TextViewIsNotNull(mTvMqzk) == false) {
                ToastUtils.showShortToast("目前状况未选择！");
                return false;
            }
            if (TextViewIsNotNull(mTvYwjxyy) == false) {
                ToastUtils.showShortToast("有无就学意愿未选择！");
                return false;
            }
            if (TextViewIsNotNull(mTvYwjyyy) == false) {
                ToastUtils.showShortToast("有无就业意愿未选择！");
                return false;
            }
            if (TextViewIsNotNull(mTvYwjsjypxyy) == false) {
                ToastUtils.showShortToast("有无接受就业培训意愿未选择！");
                return false;
            }
        } else if ("不良行为的或严重不良行为的青少年".equals(mTvRylx.getText().toString())) {
            // This branch checks mEditByxx, the field posted as biYXX when the resolved code is
            // 02.
            if (EditTextIsNotNull(mEditByxx) == false) {
                ToastUtils.showShortToast("毕业肄业学校未填写！");
                return false;
            }
        } else if ("流浪青少年".equals(mTvRylx.getText().toString())) {
            if (EditTextIsNotNull(mEditLcd) == false) {
                ToastUtils.showShortToast("流出地未填写！");
                return false;
            }
            if (TextViewIsNotNull(mTvLcsj) == false) {
                ToastUtils.showShortToast("流出时间未填写！");
                return false;
            }
            if (EditTextIsNotNull(mEditLrd) == false) {
                ToastUtils.showShortToast("流入地未填写！");
                return false;
            }
            if (TextViewIsNotNull(mTvLrsj) == false) {
                ToastUtils.showShortToast("流入时间未填写！");
                return false;
            }
            if (EditTextIsNotNull(mEditLlqtyy) == false) {
                ToastUtils.showShortToast("流浪乞讨原因未填写！");
                return false;
            }
        } else if ("农村留守儿童".equals(mTvRylx.getText().toString())) {
            if (EditTextIsNotNull(mEditXjdxx) == false) {
                ToastUtils.showShortToast("现就读学校未填写！");
                return false;
            }
            if (EditTextIsNotNull(mEditFmdhjgzdw) == false) {
                ToastUtils.showShortToast("父母电话及工作单位未填写！");
                return false;
            }
        } else if ("服刑在教人员未成年子女".equals(mTvRylx.getText().toString())) {
            // Checks mEditFxbyyyxx, which postData sends as jiuDXX under code 04.
            if (EditTextIsNotNull(mEditFxbyyyxx) == false) {
                ToastUtils.showShortToast("毕业肄业学校未填写！");
                return false;
            }
            if (TextViewIsNotNull(mTvFmsfzbdfx) == false) {
                ToastUtils.showShortToast("父母是否在本地服刑未填写！");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the form parameters from the views and submits them. It expects isNull to have passed
     * first, because it only reads fields and does not re-check them.
     */
    public void postData() {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("clientStaffId", mStaff.getId());
        params.put("xingm", mEditName.getText().toString());
        params.put("chushrq", MyDateUtils.StringToData(mTvBirthday.getText().toString()));
        // Sex is encoded as 男 → "1" and 女 → "2"; any other text, including empty, sends "".
        params.put("xingb", mTvSex.getText().toString().equals("男") ? ("1") : (mTvSex.getText().toString().equals("女") ? ("2") : ""));
        params.put("shenfzhh", mEditSfz.getText().toString());
        //        籍贯选择
        params.put("jiGuan.climecode", hujdCode);
        params.put("huJXZh", mEditHjxz.getText().toString());
        // Names are turned into codes only when the dictionary list is loaded. With an empty list
        // the earlier code is kept and, if null or empty, the param is omitted.
        if (mZjxylist.size() > 0) {
            zjxyCode = String.valueOf(initCode(mTvZjxy.getText().toString().trim(), mZjxylist, mZjxyCodelist));
        }
        if (zjxyCode != null && !zjxyCode.equals("")) {
            params.put("zongJXY.code", zjxyCode);
        }
        if (mRylblist.size() > 0) {
            // rylbCode chosen here selects the type-specific branch below. If the type dictionary
            // never loaded, no branch matches and no type-specific fields are sent.
            rylbCode = String.valueOf(initCode(mTvRylx.getText().toString().trim(), mRylblist, mRylbCodelist));
        }
        if (rylbCode != null && !rylbCode.equals("")) {
            params.put("qingShNLX.code", rylbCode);
        }
        if (mZylblist.size() > 0) {
            zylbCode = String.valueOf(initCode(mTvZylb.getText().toString().trim(), mZylblist, mZylbCodelist));
        }
        if (zylbCode != null && !zylbCode.equals("")) {
            params.put("zhiylb", zylbCode);
        }
        params.put("fuwchs", mEditFwcs.getText().toString());
        params.put("jianHRXM", mEditJhrxm.getText().toString());
        if (mYbrgxlist.size() > 0) {
            jhrgxCode = String.valueOf(initCode(mTvJhrgx.getText().toString().trim(), mYbrgxlist, mYbrgxCodelist));
        }
        if (jhrgxCode != null && !jhrgxCode.equals("")) {
            params.put("yuJHRGX.code", jhrgxCode);
        }
        params.put("jianHRShFZhHM", mEditJhrsfzh.getText().toString());
        params.put("jianHRLXFSh", mEditJhrlxfs.getText().toString());
        params.put("jianHRJZhDZh", mEditJhrxjzdz.getText().toString());
        params.put("bangFRYXM", mEditBfrxm.getText().toString());
        params.put("bangFRYLXFSh", mEditBfrlxfs.getText().toString());
        if (mJtqklist.size() > 0) {
            jtqkCode = String.valueOf(initCode(mTvJtqk.getText().toString().trim(), mJtqklist, mJtqkCodelist));
        }
        if (jtqkCode != null && !jtqkCode.equals("")) {
            params.put("jiaTQK.code", jtqkCode);
        }
        if (mBfsdlist.size() > 0) {
            bfsdCode = String.valueOf(initCode(mTvBfsd.getText().toString().trim(), mBfsdlist, mBfsdCodelist));
        }
        if (bfsdCode != null && !bfsdCode.equals("")) {
            params.put("bangFShD.code", bfsdCode);
        }
        params.put("bangFQK", mEditBfqk.getText().toString());
        // Sent only when something is picked: 是 → "1", any other text → "0".
        if (TextViewIsNotNull(mTvSfwffz) == true) {
            params.put("shiFWFFZ", mTvSfwffz.getText().toString().equals("是") ? ("1") : ("0"));
        }
        params.put("weiFFZQK", mEditWffzqk.getText().toString());


        // Type-specific fields are chosen by the resolved code, not the display name, so the extra
        // params depend on dictionary codes 01 to 05.
        if ("01".equals(rylbCode)) {
            params.put("biYXXXianS", mEditByyyxx.getText().toString());
            if (TextViewIsNotNull(mTvMqzk) == true) {
                // 失业 → "1", and every other choice, including 失学, → "0".
                params.put("muQZhK", mTvMqzk.getText().toString().equals("失业") ? ("1") : ("0"));
            }
            if (TextViewIsNotNull(mTvYwjxyy) == true) {
                // The three 有/无 questions each encode 有 as "1" and anything else as "0", and each
                // is omitted while empty.
                params.put("youWJXYY", mTvYwjxyy.getText().toString().equals("有") ? ("1") : ("0"));
            }
            if (TextViewIsNotNull(mTvYwjyyy) == true) {
                params.put("youWJYYY", mTvYwjyyy.getText().toString().equals("有") ? ("1") : ("0"));
            }
            if (TextViewIsNotNull(mTvYwjsjypxyy) == true) {
                params.put("youWJShJYPXYY", mTvYwjsjypxyy.getText().toString().equals("有") ? ("1") : ("0"));
            }
        } else if ("02".equals(rylbCode)) {
            params.put("biYXX", mEditByxx.getText().toString());
            if (mBlxwlist.size() > 0) {
                // Multi-value lookup: text "A,B" with names [A,B] and codes [x,y] gives "x,y". The
                // ID param and the trimmed display text are both sent only when at least one code
                // matched.
                blxwCode = String.valueOf(initCode2(mTvBlxwqk.getText().toString().trim(), mBlxwlist, mBlxwCodelist));
            }
            if (blxwCode != null && !blxwCode.equals("")) {
                params.put("buLQKID", blxwCode);
                params.put("buLQK", mTvBlxwqk.getText().toString().trim());
            }
            if (mYzblxwlist.size() > 0) {
                yzblxwCode = String.valueOf(initCode2(mTvYzblxwqk.getText().toString().trim(), mYzblxwlist, mYzblxwCodelist));
            }
            if (yzblxwCode != null && !yzblxwCode.equals("")) {
                params.put("yanZhBLQKID", yzblxwCode);
                params.put("yanZhBLQK", mTvYzblxwqk.getText().toString().trim());
            }
        } else if ("03".equals(rylbCode)) {
            params.put("liuChD", mEditLcd.getText().toString().trim());
            // Picker text such as 2003-5-7 is turned back into the server date format by
            // MyDateUtils.StringToData.
            params.put("liuChShJ", MyDateUtils.StringToData(mTvLcsj.getText().toString()));
            params.put("liuRD", mEditLrd.getText().toString().trim());
            params.put("liuRShJ", MyDateUtils.StringToData(mTvLrsj.getText().toString()));
            params.put("liuLQTYY", mEditLlqtyy.getText().toString().trim());
        } else if ("04".equals(rylbCode)) {
            params.put("jiuDXX", mEditFxbyyyxx.getText().toString().trim());

            if (TextViewIsNotNull(mTvFmsfzbdfx) == true) {
                // Trimmed text 是 sends "1", anything else "0", and nothing is sent while the field
                // is empty.
                params.put("shiFZBDZhX", mTvFmsfzbdfx.getText().toString().trim().equals("是") ? ("1") : ("0"));
            }
        } else if ("05".equals(rylbCode)) {
            params.put("xianJDXX", mEditXjdxx.getText().toString().trim());
            params.put("fuMDHJGZDW", mEditFmdhjgzdw.getText().toString().trim());
        }
        // An existing record is sent as a POST to client/{id} carrying _method=PUT so the server
        // treats it as an update. url is set to "/" + mId here as well as when the detail loads.
        if (mId != null) {
            params.put("_method", "PUT");
            url = "/" + mId;
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/zhzl/zdqsn/client" + url)
                .setParams(params)
                .build();
        // Only code "1000" counts as success, which shows a toast and closes the screen. Any other
        // code just dismisses the progress dialog and leaves the form open with no message.
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("1000".equals(s.getCode())) {
                    Toast.makeText(TeensActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    //    一个value
    private String initCode(String edit, List<String> namelist, List<String> codelist) {
        for (int i = 0; i < codelist.size(); i++) {
            if (namelist.get(i).equals(edit)) {
                return codelist.get(i);
            }
        }
        return "";
    }

    //    多个value
    private String initCode2(String edit, List<String> namelist, List<String> codelist) {

        StringBuffer sb = new StringBuffer();
        if (edit.contains(",")) {
            String[] sz = edit.split(",");
            for (int i = 0; i < sz.length; i++) {

                for (int j = 0; j < codelist.size(); j++) {
                    if (namelist.get(j).equals(sz[i])) {
                        sb.append(codelist.get(j) + ",");
                    }
                }
            }
            // Removes the trailing comma: "x,y," becomes "x,y". If nothing matched, the empty
            // buffer gives "".
            return "" + (sb.length() > 0 ? sb.delete(sb.length() - 1, sb.length()) : sb);
        } else {
            for (int i = 0; i < codelist.size(); i++) {
                if (namelist.get(i).equals(edit)) {
                    return codelist.get(i);
                }
            }
        }
        return "";
    }

    /**
     * True only when the trimmed text is non-empty, so a field holding only spaces counts as
     * unfilled.
     */
    private boolean EditTextIsNotNull(EditText editText) {
        return (null != editText.getText().toString().trim() && !editText.getText().toString().trim().equals(""));
    }

    /**
     * Same rule for TextViews used as picker displays; text set by a picker or loaded from a
     * record counts as filled.
     */
    private boolean TextViewIsNotNull(TextView editText) {
        return (null != editText.getText().toString().trim() && !editText.getText().toString().trim().equals(""));
    }

    //    选择时间
    private void initDataPick(final TextView textView, int fixstartyear, int fixstartmouth, int fixstartday, int fixstopyear, int fixstopmouth, int fixstopday, int selectstartyear, int selectstartmouth, int selectstartday) {
        final DatePicker picker = new DatePicker(TeensActivity.this);
        View topView = View.inflate(TeensActivity.this, R.layout.picker_top, null);
        View headView = View.inflate(TeensActivity.this, R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(TeensActivity.this, 10));
        picker.setRangeEnd(fixstopyear, fixstopmouth, fixstopday);
        picker.setRangeStart(fixstartyear, fixstartmouth, fixstartday);

        String birthday = textView.getText().toString().trim();
        // Text that fails to parse is ignored, and the passed selection (today, in every caller)
        // is used instead.
        if (!TextUtils.isEmpty(birthday)) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                Date date = formatter.parse(birthday);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                selectstartyear = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, so one is added to match the picker's 1-based
                // month.
                selectstartmouth = calendar.get(Calendar.MONTH) + 1;
                selectstartday = calendar.get(Calendar.DATE);
            } catch (Exception ignored) {
            }
        }
        picker.setSelectedItem(selectstartyear, selectstartmouth, selectstartday);
        picker.setResetWhileWheel(false);

        // The confirm button lives in the inflated footer view, not in the picker's own buttons,
        // so selection is read here.
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String year = (picker.getSelectedYear()) + "";
                String month = picker.getSelectedMonth() + "";
                String day = picker.getSelectedDay() + "";
                // Month and day are not zero-padded, for example 2003-5-7. SimpleDateFormat still
                // parses that back when the picker is reopened.
                textView.setText(year + "-" + month + "-" + day);
                picker.dismiss();
            }
        });
        picker.show();

    }

    /**
     * Dismisses a dialog that is still showing so it does not outlive the activity window, and
     * pairs the EventBus unregister with the register in doCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (invalidReasonDialog != null && invalidReasonDialog.isShowing()) {
            invalidReasonDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each row opens a picker bound to its display TextView. The three 有无 questions share one
     * list, and both 是否 questions share mPeixzklist.
     */
    @OnClick({R.id.ll_sex, R.id.ll_brith_date, R.id.ll_jg, R.id.ll_zjxy,
            R.id.ll_rylx, R.id.ll_zylb, R.id.ll_jhrgx, R.id.ll_jtqk,
            R.id.ll_bfsd, R.id.ll_sfwffz, R.id.ll_mqzk, R.id.ll_blxwqk,
            R.id.ll_yzblxwqk, R.id.ll_lcsj, R.id.ll_lrsj, R.id.ll_ywjxyy,
            R.id.ll_ywjyyy, R.id.ll_ywjsjypxyy, R.id.ll_fmsfzbdfx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                initPicker(mXingbielist, mTvSex);
                break;
            case R.id.ll_brith_date:
                // Birthday range runs from 1900-01-01 to the date captured at construction, with
                // that date preselected when the field is empty.
                initDataPick(mTvBirthday, 1900, 1, 1, year, month, day, year, month, day);
                break;
            // The click only opens AddressChooseActivity; mTvJg and hujdCode change only when a
            // HuJiEvent arrives or a record loads.
            case R.id.ll_jg:
                Intent intent_jg = new Intent(this, AddressChooseActivity.class);
                startActivity(intent_jg);
                break;
            case R.id.ll_zjxy:
                initPicker(mZjxylist, mTvZjxy);
                break;
            case R.id.ll_rylx:
                initPicker(mRylblist, mTvRylx);
                break;
            case R.id.ll_zylb:
                initPicker(mZylblist, mTvZylb);
                break;
            case R.id.ll_jhrgx:
                initPicker(mYbrgxlist, mTvJhrgx);
                break;
            case R.id.ll_jtqk:
                initPicker(mJtqklist, mTvJtqk);
                break;
            case R.id.ll_bfsd:
                initPicker(mBfsdlist, mTvBfsd);
                break;
            case R.id.ll_sfwffz:
                initPicker(mPeixzklist, mTvSfwffz);
                break;
            case R.id.ll_mqzk:
                initPicker(mMqzklist, mTvMqzk);
                break;
            case R.id.ll_blxwqk:
                initPicker(mBlxwlist, mTvBlxwqk);
                break;
            case R.id.ll_yzblxwqk:
                initPicker(mYzblxwlist, mTvYzblxwqk);
                break;
            case R.id.ll_lcsj:
                initDataPick(mTvLcsj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_lrsj:
                initDataPick(mTvLrsj, 1900, 1, 1, year, month, day, year, month, day);
                break;
            case R.id.ll_ywjxyy:
                initPicker(mYwxxlist, mTvYwjxyy);
                break;
            case R.id.ll_ywjyyy:
                initPicker(mYwxxlist, mTvYwjyyy);
                break;
            case R.id.ll_ywjsjypxyy:
                initPicker(mYwxxlist, mTvYwjsjypxyy);
                break;
            case R.id.ll_fmsfzbdfx:
                initPicker(mPeixzklist, mTvFmsfzbdfx);
                break;
        }
    }

    /**
     * Builds a single-choice wheel over the given list, which is read when the picker opens, so it
     * shows whatever getDics has added by then. An empty list is shown if the dictionaries have
     * not arrived.
     */
    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker picker = new OptionPicker(this, xllist);

        View topView = View.inflate(TeensActivity.this, R.layout.picker_top, null);
        View headView = View.inflate(TeensActivity.this, R.layout.picker_header, null);
        picker.setFooterView(headView);
        picker.setHeaderView(topView);

        // Preselects the current text so reopening starts at the earlier choice.
        if (!view.getText().toString().equals("")) {
            picker.setSelectedItem(view.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        headView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Confirm writes the chosen name into the TextView. Only a view whose tag is 人员类别
                // also switches the sub-layouts.
                view.setText(picker.getSelectedItem());
                if (view.getTag() != null && "人员类别".equals(view.getTag().toString())) {
                    // Name-driven mapping: 闲散青少年 → sub4, 不良行为… → sub1, 流浪青少年 → sub2, 农村留守儿童 →
                    // sub3, 服刑在教… → sub5. These match the layouts initDetailsId shows for codes
                    // 01, 02, 03, 05 and 04.
                    if ("闲散青少年".equals(view.getText().toString())) {
                        mLayoutTeensSub1.setVisibility(View.GONE);
                        mLayoutTeensSub2.setVisibility(View.GONE);
                        mLayoutTeensSub3.setVisibility(View.GONE);
                        mLayoutTeensSub4.setVisibility(View.VISIBLE);
                        mLayoutTeensSub5.setVisibility(View.GONE);
                    } else if ("不良行为的或严重不良行为的青少年".equals(view.getText().toString())) {
                        mLayoutTeensSub1.setVisibility(View.VISIBLE);
                        mLayoutTeensSub2.setVisibility(View.GONE);
                        mLayoutTeensSub3.setVisibility(View.GONE);
                        mLayoutTeensSub4.setVisibility(View.GONE);
                        mLayoutTeensSub5.setVisibility(View.GONE);
                    } else if ("流浪青少年".equals(view.getText().toString())) {
                        mLayoutTeensSub1.setVisibility(View.GONE);
                        mLayoutTeensSub2.setVisibility(View.VISIBLE);
                        mLayoutTeensSub3.setVisibility(View.GONE);
                        mLayoutTeensSub4.setVisibility(View.GONE);
                        mLayoutTeensSub5.setVisibility(View.GONE);
                    } else if ("农村留守儿童".equals(view.getText().toString())) {
                        mLayoutTeensSub1.setVisibility(View.GONE);
                        mLayoutTeensSub2.setVisibility(View.GONE);
                        mLayoutTeensSub3.setVisibility(View.VISIBLE);
                        mLayoutTeensSub4.setVisibility(View.GONE);
                        mLayoutTeensSub5.setVisibility(View.GONE);
                    } else if ("服刑在教人员未成年子女".equals(view.getText().toString())) {
                        mLayoutTeensSub1.setVisibility(View.GONE);
                        mLayoutTeensSub2.setVisibility(View.GONE);
                        mLayoutTeensSub3.setVisibility(View.GONE);
                        mLayoutTeensSub4.setVisibility(View.GONE);
                        mLayoutTeensSub5.setVisibility(View.VISIBLE);
                    }
                }
                picker.dismiss();
            }
        });
        picker.show();

    }


}
