/*
 * Binds the anti-fraud detail screen's views into fields of an AntiFraudDetailsActivity and routes
 * clicks on five of them to the activity's onClick method. The constructor finds each view under a
 * root view and assigns it to the activity. The five clickable views are also kept in this
 * object's own fields. unbind reverses this: it nulls every field it set on the activity, then
 * detaches the five click listeners, and a second call throws.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.main.util.MyRecycleView;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.RoundImageView;

public class AntiFraudDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null here means the bindings were already
     * released.
     */
    private AntiFraudDetailsActivity target;

    /**
     * Untyped references to the five clickable views. They are kept apart from the activity's
     * typed fields because unbind nulls those fields first and still needs these views to remove
     * the listeners.
     */
    private View handlePicView;
    private View progressView;
    private View collectView;
    private View handleView;
    private View superviseView;

    public AntiFraudDetailsActivity_ViewBinding(AntiFraudDetailsActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's current content; calling this before setContentView makes the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AntiFraudDetailsActivity_ViewBinding(final AntiFraudDetailsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException if the id is absent under
        // source or the view has another type, and the quoted text names the field in that
        // message; a failure partway leaves the earlier fields already assigned on the activity.
        target.mTvXiebannameCategory = Utils.findRequiredViewAsType(source, R.id.tv_xiebanname_category, "field 'mTvXiebannameCategory'", TextView.class);
        target.mTvJinggzhPhoneCategoryicon = Utils.findRequiredViewAsType(source, R.id.tv_jinggzh_phone_categoryicon, "field 'mTvJinggzhPhoneCategoryicon'", ImageView.class);
        target.mTvPhoneCategory = Utils.findRequiredViewAsType(source, R.id.tv_phone_category, "field 'mTvPhoneCategory'", TextView.class);
        target.mIvCasedetailsAvatar = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_avatar, "field 'mIvCasedetailsAvatar'", CircleImageView.class);
        target.mTvCasedetailsName = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_name, "field 'mTvCasedetailsName'", TextView.class);
        target.mTvCasedetailsSfz = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_sfz, "field 'mTvCasedetailsSfz'", TextView.class);
        target.mIvCasedetailsCall = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_call, "field 'mIvCasedetailsCall'", ImageView.class);
        target.mTvCasedetailsCategory = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_category, "field 'mTvCasedetailsCategory'", TextView.class);
        target.mTvCasedetailsLocation = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_location, "field 'mTvCasedetailsLocation'", TextView.class);
        target.mIvCasedetailsLocationarrow = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_locationarrow, "field 'mIvCasedetailsLocationarrow'", ImageView.class);
        target.mTvCasedetailsDestitle = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_destitle, "field 'mTvCasedetailsDestitle'", TextView.class);
        target.mTvCasedetailsDestime = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_destime, "field 'mTvCasedetailsDestime'", TextView.class);
        target.mTvCasedetailsDescription = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_description, "field 'mTvCasedetailsDescription'", TextView.class);
        target.mTvCasedetailsOpiniontitle = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opiniontitle, "field 'mTvCasedetailsOpiniontitle'", TextView.class);
        target.mTvCasedetailsOpiniontime = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opiniontime, "field 'mTvCasedetailsOpiniontime'", TextView.class);
        target.mTvCasedetailsOpinion = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_opinion, "field 'mTvCasedetailsOpinion'", TextView.class);
        target.mTvStateDestitle = Utils.findRequiredViewAsType(source, R.id.tv_state_destitle, "field 'mTvStateDestitle'", TextView.class);
        target.mTvStateDestitleValue = Utils.findRequiredViewAsType(source, R.id.tv_state_destitle_value, "field 'mTvStateDestitleValue'", TextView.class);
        target.mTvCasedetailsHandlepictitle = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_handlepictitle, "field 'mTvCasedetailsHandlepictitle'", TextView.class);
        // One local is reused for all five clickable views. Each is fetched untyped first because
        // the listener and the stored reference need the plain View, while the activity field
        // needs the cast type.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_casedetails_handlepic, "field 'mIvCasedetailsHandlepic' and method 'onClick'");
        target.mIvCasedetailsHandlepic = Utils.castView(view, R.id.iv_casedetails_handlepic, "field 'mIvCasedetailsHandlepic'", RoundImageView.class);
        handlePicView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the view's next posted message, so a second tap on any of these five
        // views before that message runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call this same method and pass it the clicked view.
                target.onClick(p0);
            }
        });
        target.mTvCasedetailsHandlepicnum = Utils.findRequiredViewAsType(source, R.id.tv_casedetails_handlepicnum, "field 'mTvCasedetailsHandlepicnum'", TextView.class);
        target.mFlCasedetailsHandlepic = Utils.findRequiredViewAsType(source, R.id.fl_casedetails_handlepic, "field 'mFlCasedetailsHandlepic'", FrameLayout.class);
        target.mLlCasedetailsCasemedia2 = Utils.findRequiredViewAsType(source, R.id.ll_casedetails_casemedia2, "field 'mLlCasedetailsCasemedia2'", LinearLayout.class);
        target.mIvCasedetailsProgressarrow = Utils.findRequiredViewAsType(source, R.id.iv_casedetails_progressarrow, "field 'mIvCasedetailsProgressarrow'", ImageView.class);
        // Same pattern as the image above: the whole progress row takes the click, while the arrow
        // icon bound just before it has no listener of its own.
        view = Utils.findRequiredView(source, R.id.rl_casedetails_progress, "field 'mRlCasedetailsProgress' and method 'onClick'");
        target.mRlCasedetailsProgress = Utils.castView(view, R.id.rl_casedetails_progress, "field 'mRlCasedetailsProgress'", RelativeLayout.class);
        progressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.progressRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_casedetails_progress, "field 'progressRecyclerView'", MyRecycleView.class);
        // The collect, handle and supervise buttons follow the same find, cast, store and listen
        // sequence.
        view = Utils.findRequiredView(source, R.id.btn_casedetails_collect, "field 'mBtnCasedetailsCollect' and method 'onClick'");
        target.mBtnCasedetailsCollect = Utils.castView(view, R.id.btn_casedetails_collect, "field 'mBtnCasedetailsCollect'", Button.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_casedetails_handle, "field 'mBtnCasedetailsHandle' and method 'onClick'");
        target.mBtnCasedetailsHandle = Utils.castView(view, R.id.btn_casedetails_handle, "field 'mBtnCasedetailsHandle'", Button.class);
        handleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_casedetails_supervise, "field 'mBtnCasedetailsSupervise' and method 'onClick'");
        target.mBtnCasedetailsSupervise = Utils.castView(view, R.id.btn_casedetails_supervise, "field 'mBtnCasedetailsSupervise'", Button.class);
        superviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSvCasedetailsScrollview = Utils.findRequiredViewAsType(source, R.id.sv_casedetails_scrollview, "field 'mSvCasedetailsScrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target before anything else, so a repeated call hits the null check and
        // throws instead of touching the activity again.
        AntiFraudDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the activity keeps no view references
        // after unbinding, and reading those fields afterwards yields null.
        target.mTvXiebannameCategory = null;
        target.mTvJinggzhPhoneCategoryicon = null;
        target.mTvPhoneCategory = null;
        target.mIvCasedetailsAvatar = null;
        target.mTvCasedetailsName = null;
        target.mTvCasedetailsSfz = null;
        target.mIvCasedetailsCall = null;
        target.mTvCasedetailsCategory = null;
        target.mTvCasedetailsLocation = null;
        target.mIvCasedetailsLocationarrow = null;
        target.mTvCasedetailsDestitle = null;
        target.mTvCasedetailsDestime = null;
        target.mTvCasedetailsDescription = null;
        target.mTvCasedetailsOpiniontitle = null;
        target.mTvCasedetailsOpiniontime = null;
        target.mTvCasedetailsOpinion = null;
        target.mTvStateDestitle = null;
        target.mTvStateDestitleValue = null;
        target.mTvCasedetailsHandlepictitle = null;
        target.mIvCasedetailsHandlepic = null;
        target.mTvCasedetailsHandlepicnum = null;
        target.mFlCasedetailsHandlepic = null;
        target.mLlCasedetailsCasemedia2 = null;
        target.mIvCasedetailsProgressarrow = null;
        target.mRlCasedetailsProgress = null;
        target.progressRecyclerView = null;
        target.mBtnCasedetailsCollect = null;
        target.mBtnCasedetailsHandle = null;
        target.mBtnCasedetailsSupervise = null;
        target.mSvCasedetailsScrollview = null;

        // Listeners are removed through the stored views because the activity fields were just
        // nulled; this also drops each anonymous listener's captured reference to the activity.
        handlePicView.setOnClickListener(null);
        handlePicView = null;
        progressView.setOnClickListener(null);
        progressView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        handleView.setOnClickListener(null);
        handleView = null;
        superviseView.setOnClickListener(null);
        superviseView = null;
    }
}
