/*
 * Wires the widgets of a JiBenFragment's layout to the fragment's fields and routes their clicks
 * to its handler methods, then undoes all of that on request. The constructor looks up each widget
 * by resource id under a given root view, casts it to the declared widget type and stores it on
 * the target. For clickable widgets it also keeps the view in a private field and installs a
 * debouncing listener that forwards to one of five handler methods on the target. unbind clears
 * every target field, removes every listener it installed, and may run only once per binding.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object after binding and calls unbind
 * when the bound views must no longer be used.
 */
public class JiBenFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays non-null from construction until unbind, which
     * sets it to null so that a second unbind call can be detected.
     */
    private JiBenFragment target;

    /**
     * Each of these twenty-six fields keeps one view that got a click listener in the constructor,
     * held only so that unbind can detach that listener later. The numbers in the names are used
     * as they stand, and the fields are read nowhere else.
     */
    private View view2131296395;
    private View view2131298866;
    private View view2131298876;
    private View view2131298883;
    private View view2131298873;
    private View view2131298888;
    private View view2131298887;
    private View view2131298879;
    private View view2131298889;
    private View view2131296464;
    private View view2131296394;
    private View view2131296393;
    private View view2131297216;
    private View view2131297213;
    private View view2131297206;
    private View view2131297218;
    private View view2131297217;
    private View view2131297207;
    private View view2131297202;
    private View view2131297210;
    private View view2131297223;
    private View view2131297221;
    private View view2131297967;
    private View view2131298872;
    private View view2131298877;
    private View view2131296609;

    /**
     * source must be the root under which every listed id can be found. The lookups run in order,
     * and the first missing id or wrong widget type throws, leaving the fields assigned before it
     * set and the rest untouched.
     */
    public JiBenFragment_ViewBinding(final JiBenFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable widget: it holds the raw view between the
        // lookup, the typed cast and the listener setup.
        View view;
        // findRequiredView throws IllegalStateException if no view with this id exists under
        // source. The description string names the field and the method, so the error says which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.bitian_Rel, "field 'mBitianRel' and method 'onViewClicked1'");
        // castView checks the found view against RelativeLayout and throws with the field
        // description if it is another type. A change of the widget's class in the layout
        // therefore surfaces here rather than as a ClassCastException later.
        target.mBitianRel = Utils.castView(view, R.id.bitian_Rel, "field 'mBitianRel'", RelativeLayout.class);
        // Keeping the raw view is needed because the listener sits on the view, not on the field,
        // and unbind nulls the target field before it detaches listeners.
        view2131296395 = view;
        // DebouncingOnClickListener forwards a click to doClick only while clicks are enabled,
        // then disables them until a re-enabling step posted to the view has run. As a result, two
        // rapid taps on this or any other widget bound this way lead to a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target, which is why unbind must
                // detach it: otherwise the view would keep the fragment reachable.
                target.onViewClicked1(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the typed cast for widgets that need a
        // field but no listener.
        target.mJbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", EditText.class);
        target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
        target.mJibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'mJibenLay'", LinearLayout.class);
        // Uses the same handler, onViewClicked1, as bitian_Rel. Both sources pass the clicked
        // view, so the handler can tell them apart only through p0.
        view = Utils.findRequiredView(source, R.id.xuantian_Rel, "field 'mXuantianRel' and method 'onViewClicked1'");
        target.mXuantianRel = Utils.castView(view, R.id.xuantian_Rel, "field 'mXuantianRel'", RelativeLayout.class);
        view2131298866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // onViewClickedji takes no argument, so the clicked view is dropped; this listener is the
        // only one routed to that method.
        view = Utils.findRequiredView(source, R.id.xuantian_jianguan, "field 'mXuantianJianguan' and method 'onViewClickedji'");
        target.mXuantianJianguan = Utils.castView(view, R.id.xuantian_jianguan, "field 'mXuantianJianguan'", TextView.class);
        view2131298876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedji();
            }
        });
        // From here, many widgets share onViewClicked(View), including btn_save, bitan_xingbie,
        // delect and the clickable xuantian text views. The handler receives only the clicked view
        // to decide what to do.
        view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'mXuantianMinzhu' and method 'onViewClicked'");
        target.mXuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'mXuantianMinzhu'", TextView.class);
        view2131298883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuantian_hunyin, "field 'mXuantianHunyin' and method 'onViewClicked'");
        target.mXuantianHunyin = Utils.castView(view, R.id.xuantian_hunyin, "field 'mXuantianHunyin'", TextView.class);
        view2131298873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi' and method 'onViewClicked'");
        target.mXuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi'", TextView.class);
        view2131298888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'mXuantianXueli' and method 'onViewClicked'");
        target.mXuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'mXuantianXueli'", TextView.class);
        view2131298887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuantian_jobtype, "field 'mXuantianJobtype' and method 'onViewClicked'");
        target.mXuantianJobtype = Utils.castView(view, R.id.xuantian_jobtype, "field 'mXuantianJobtype'", TextView.class);
        view2131298879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text inputs are bound without listeners; they get a field on the fragment but no
        // click handling from this binding.
        target.mXuantianJob = Utils.findRequiredViewAsType(source, R.id.xuantian_job, "field 'mXuantianJob'", EditText.class);
        target.mXuantianLianxi = Utils.findRequiredViewAsType(source, R.id.xuantian_lianxi, "field 'mXuantianLianxi'", EditText.class);
        target.mXuantianHuji = Utils.findRequiredViewAsType(source, R.id.xuantian_huji, "field 'mXuantianHuji'", EditText.class);
        target.mXuantianHuxiangzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_huxiangzhi, "field 'mXuantianHuxiangzhi'", EditText.class);
        target.mXuantianXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xianzhuzhi, "field 'mXuantianXianzhuzhi'", EditText.class);
        target.mXuantianXiangzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xiangzhuzhi, "field 'mXuantianXiangzhuzhi'", EditText.class);
        target.mXuantianCengname = Utils.findRequiredViewAsType(source, R.id.xuantian_cengname, "field 'mXuantianCengname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.xuantian_zongjiao, "field 'mXuantianZongjiao' and method 'onViewClicked'");
        target.mXuantianZongjiao = Utils.castView(view, R.id.xuantian_zongjiao, "field 'mXuantianZongjiao'", TextView.class);
        view2131298889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mXuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'mXuantianFuwuchusuo'", EditText.class);
        target.mXuantianLay = Utils.findRequiredViewAsType(source, R.id.xuantian_lay, "field 'mXuantianLay'", LinearLayout.class);
        // Radio buttons and their groups are bound without listeners, so this binding installs no
        // checked-state handling for any of them.
        target.mRadiobutJingwai1 = Utils.findRequiredViewAsType(source, R.id.radiobut_jingwai1, "field 'mRadiobutJingwai1'", RadioButton.class);
        target.mRadiobutJingwai2 = Utils.findRequiredViewAsType(source, R.id.radiobut_jingwai2, "field 'mRadiobutJingwai2'", RadioButton.class);
        target.mRadioGroupJingwai = Utils.findRequiredViewAsType(source, R.id.radioGroup_jingwai, "field 'mRadioGroupJingwai'", RadioGroup.class);
        target.mJingwaiLay = Utils.findRequiredViewAsType(source, R.id.jingwai_lay, "field 'mJingwaiLay'", LinearLayout.class);
        // btn_save is bound as a TextView, not a Button, so code using mBtnSave sees only
        // TextView's API. Its clicks go through the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
        view2131296464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBitianImg = Utils.findRequiredViewAsType(source, R.id.bitian_img, "field 'mBitianImg'", ImageView.class);
        target.mXuantianImg = Utils.findRequiredViewAsType(source, R.id.xuantian_img, "field 'mXuantianImg'", ImageView.class);
        // bitian_line and xuantian_line are stored as plain View without a cast, so any widget
        // type in the layout is accepted for them.
        target.mBitianLine = Utils.findRequiredView(source, R.id.bitian_line, "field 'mBitianLine'");
        target.mXuantianLine = Utils.findRequiredView(source, R.id.xuantian_line, "field 'mXuantianLine'");
        view = Utils.findRequiredView(source, R.id.bitan_xingbie, "field 'mBitanXingbie' and method 'onViewClicked'");
        target.mBitanXingbie = Utils.castView(view, R.id.bitan_xingbie, "field 'mBitanXingbie'", TextView.class);
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bitan_shengri, "field 'mBitanShengri' and method 'onViewClicked'");
        target.mBitanShengri = Utils.castView(view, R.id.bitan_shengri, "field 'mBitanShengri'", TextView.class);
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBaoxianType1 = Utils.findRequiredViewAsType(source, R.id.baoxianType1, "field 'mBaoxianType1'", RadioButton.class);
        target.mBaoxianType2 = Utils.findRequiredViewAsType(source, R.id.baoxianType2, "field 'mBaoxianType2'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
        target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
        target.mRadioGroupGuanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_guanzhu, "field 'mRadioGroupGuanzhu'", RadioGroup.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
        target.mJingwaiName = Utils.findRequiredViewAsType(source, R.id.jingwai_name, "field 'mJingwaiName'", EditText.class);
        target.mJingwaiFristname = Utils.findRequiredViewAsType(source, R.id.jingwai_fristname, "field 'mJingwaiFristname'", EditText.class);
        // The ten clickable jingwai widgets share onViewJIngwai(View), a handler separate from
        // onViewClicked. The method name with its capital letters must match the fragment exactly
        // for this call to compile.
        view = Utils.findRequiredView(source, R.id.jingwai_xingbie, "field 'mJingwaiXingbie' and method 'onViewJIngwai'");
        target.mJingwaiXingbie = Utils.castView(view, R.id.jingwai_xingbie, "field 'mJingwaiXingbie'", TextView.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingwai_shengri, "field 'mJingwaiShengri' and method 'onViewJIngwai'");
        target.mJingwaiShengri = Utils.castView(view, R.id.jingwai_shengri, "field 'mJingwaiShengri'", TextView.class);
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingwai_guoji, "field 'mJingwaiGuoji' and method 'onViewJIngwai'");
        target.mJingwaiGuoji = Utils.castView(view, R.id.jingwai_guoji, "field 'mJingwaiGuoji'", TextView.class);
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        // mjingwaiZhengjianType starts with a lower-case m, unlike its neighbours. The fragment's
        // field must carry exactly this name for the assignment to compile.
        view = Utils.findRequiredView(source, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType' and method 'onViewJIngwai'");
        target.mjingwaiZhengjianType = Utils.castView(view, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType'", TextView.class);
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        target.mJingwaiZhengjiannum = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjiannum, "field 'mJingwaiZhengjiannum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi' and method 'onViewJIngwai'");
        target.mJingwaiYouxiaoriqi = Utils.castView(view, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi'", TextView.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        target.mJingwaiLianxi = Utils.findRequiredViewAsType(source, R.id.jingwai_lianxi, "field 'mJingwaiLianxi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jingwai_laihua, "field 'mJingwaiLaihua' and method 'onViewJIngwai'");
        target.mJingwaiLaihua = Utils.castView(view, R.id.jingwai_laihua, "field 'mJingwaiLaihua'", TextView.class);
        view2131297207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        target.mJingwaiXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuzhi, "field 'mJingwaiXianzhuzhi'", EditText.class);
        target.mJingwaiXianzhuxiang = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuxiang, "field 'mJingwaiXianzhuxiang'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jingwai_dida, "field 'mJingwaiDida' and method 'onViewJIngwai'");
        target.mJingwaiDida = Utils.castView(view, R.id.jingwai_dida, "field 'mJingwaiDida'", TextView.class);
        view2131297202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingwai_likai, "field 'mJingwaiLikai' and method 'onViewJIngwai'");
        target.mJingwaiLikai = Utils.castView(view, R.id.jingwai_likai, "field 'mJingwaiLikai'", TextView.class);
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        target.mJingwaiZhongname = Utils.findRequiredViewAsType(source, R.id.jingwai_zhongname, "field 'mJingwaiZhongname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao' and method 'onViewJIngwai'");
        target.mJingwaiZongjiao = Utils.castView(view, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao'", TextView.class);
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype' and method 'onViewJIngwai'");
        target.mJingwaiZhiyetype = Utils.castView(view, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype'", TextView.class);
        view2131297221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewJIngwai(p0);
            }
        });
        target.mJingwaiZhiye = Utils.findRequiredViewAsType(source, R.id.jingwai_zhiye, "field 'mJingwaiZhiye'", EditText.class);
        target.mJingwaiFuwu = Utils.findRequiredViewAsType(source, R.id.jingwai_fuwu, "field 'mJingwaiFuwu'", EditText.class);
        // jingwaiRel and jingwai_line get no listener, unlike bitian_Rel and xuantian_Rel, which
        // both forward to onViewClicked1.
        target.jingwaiRel = Utils.findRequiredViewAsType(source, R.id.jingwaiRel, "field 'jingwaiRel'", RelativeLayout.class);
        target.jingwai_line = Utils.findRequiredView(source, R.id.jingwai_line, "field 'jingwai_line'");
        // sousuo is an ImageView whose clicks go to onViewsousuo, which takes no argument; it is
        // the only widget routed there.
        view = Utils.findRequiredView(source, R.id.sousuo, "field 'mSousuo' and method 'onViewsousuo'");
        target.mSousuo = Utils.castView(view, R.id.sousuo, "field 'mSousuo'", ImageView.class);
        view2131297967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewsousuo();
            }
        });
        target.mGuanzhubt1 = Utils.findRequiredViewAsType(source, R.id.guanzhubt1, "field 'mGuanzhubt1'", RadioButton.class);
        target.mGuanzhubt2 = Utils.findRequiredViewAsType(source, R.id.guanzhubt2, "field 'mGuanzhubt2'", RadioButton.class);
        target.mRadioGroupBtguanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_btguanzhu, "field 'mRadioGroupBtguanzhu'", RadioGroup.class);
        // xuantian_hukouxingzhi and xuantian_jiuye are bound after the radio groups but join the
        // same shared onViewClicked set as the earlier xuantian widgets.
        view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi' and method 'onViewClicked'");
        target.mXuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi'", TextView.class);
        view2131298872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xuantian_jiuye, "field 'mXuantianJiuye' and method 'onViewClicked'");
        target.mXuantianJiuye = Utils.castView(view, R.id.xuantian_jiuye, "field 'mXuantianJiuye'", TextView.class);
        view2131298877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // delect is routed to onViewClicked, the same handler as btn_save, so that handler must
        // tell the two apart by the passed view.
        view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
        target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xuantianBingyi = Utils.findRequiredViewAsType(source, R.id.xuantian_bingyi, "field 'xuantianBingyi'", EditText.class);
        target.xuantianAihao = Utils.findRequiredViewAsType(source, R.id.xuantian_aihao, "field 'xuantianAihao'", EditText.class);
        // NestedGridView comes from the app's base view package; this binding only checks its type
        // and stores it.
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        target.mTupianRelativelayout = Utils.findRequiredViewAsType(source, R.id.tupian_relativelayout, "field 'mTupianRelativelayout'", RelativeLayout.class);
        // MapView is the Baidu map widget. This binding only stores it and calls none of its
        // lifecycle methods.
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method clear this.target first and still null the fragment's
        // fields through the copy.
        JiBenFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // doing nothing, so callers must call unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target drops this binding's own reference to the fragment.
        this.target = null;

        // Every field the constructor assigned is set to null, in the same order, so the fragment
        // stops holding views of the old layout. Reading any of these fields afterwards yields
        // null.
        target.mBitianRel = null;
        target.mJbenShenfenzheng = null;
        target.mJbenName = null;
        target.mJibenLay = null;
        target.mXuantianRel = null;
        target.mXuantianJianguan = null;
        target.mXuantianMinzhu = null;
        target.mXuantianHunyin = null;
        target.mXuantianZhengzhi = null;
        target.mXuantianXueli = null;
        target.mXuantianJobtype = null;
        target.mXuantianJob = null;
        target.mXuantianLianxi = null;
        target.mXuantianHuji = null;
        target.mXuantianHuxiangzhi = null;
        target.mXuantianXianzhuzhi = null;
        target.mXuantianXiangzhuzhi = null;
        target.mXuantianCengname = null;
        target.mXuantianZongjiao = null;
        target.mXuantianFuwuchusuo = null;
        target.mXuantianLay = null;
        target.mRadiobutJingwai1 = null;
        target.mRadiobutJingwai2 = null;
        target.mRadioGroupJingwai = null;
        target.mJingwaiLay = null;
        target.mBtnSave = null;
        target.mBitianImg = null;
        target.mXuantianImg = null;
        target.mBitianLine = null;
        target.mXuantianLine = null;
        target.mBitanXingbie = null;
        target.mBitanShengri = null;
        target.mBaoxianType1 = null;
        target.mBaoxianType2 = null;
        target.mRadioGroup = null;
        target.mGuanzhu1 = null;
        target.mGuanzhu2 = null;
        target.mRadioGroupGuanzhu = null;
        target.mScrollview = null;
        target.mJingwaiName = null;
        target.mJingwaiFristname = null;
        target.mJingwaiXingbie = null;
        target.mJingwaiShengri = null;
        target.mJingwaiGuoji = null;
        target.mjingwaiZhengjianType = null;
        target.mJingwaiZhengjiannum = null;
        target.mJingwaiYouxiaoriqi = null;
        target.mJingwaiLianxi = null;
        target.mJingwaiLaihua = null;
        target.mJingwaiXianzhuzhi = null;
        target.mJingwaiXianzhuxiang = null;
        target.mJingwaiDida = null;
        target.mJingwaiLikai = null;
        target.mJingwaiZhongname = null;
        target.mJingwaiZongjiao = null;
        target.mJingwaiZhiyetype = null;
        target.mJingwaiZhiye = null;
        target.mJingwaiFuwu = null;
        target.jingwaiRel = null;
        target.jingwai_line = null;
        target.mSousuo = null;
        target.mGuanzhubt1 = null;
        target.mGuanzhubt2 = null;
        target.mRadioGroupBtguanzhu = null;
        target.mXuantianHukouxingzhi = null;
        target.mXuantianJiuye = null;
        target.mDelect = null;
        target.xuantianBingyi = null;
        target.xuantianAihao = null;
        target.mGridview = null;
        target.mTupianRelativelayout = null;
        target.mMapview = null;

        // Each kept view has its listener removed and then its field cleared. The listeners are
        // reached through these fields rather than through the target, because the target's fields
        // were nulled just above.
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131298866.setOnClickListener(null);
        view2131298866 = null;
        view2131298876.setOnClickListener(null);
        view2131298876 = null;
        view2131298883.setOnClickListener(null);
        view2131298883 = null;
        view2131298873.setOnClickListener(null);
        view2131298873 = null;
        view2131298888.setOnClickListener(null);
        view2131298888 = null;
        view2131298887.setOnClickListener(null);
        view2131298887 = null;
        view2131298879.setOnClickListener(null);
        view2131298879 = null;
        view2131298889.setOnClickListener(null);
        view2131298889 = null;
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297207.setOnClickListener(null);
        view2131297207 = null;
        view2131297202.setOnClickListener(null);
        view2131297202 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131297967.setOnClickListener(null);
        view2131297967 = null;
        view2131298872.setOnClickListener(null);
        view2131298872 = null;
        view2131298877.setOnClickListener(null);
        view2131298877 = null;
        // delect's listener is the last one removed. If a new clickable widget is added to the
        // constructor, both its kept view and a matching removal here are needed, or its listener
        // stays attached and keeps the fragment reachable after unbind.
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
    }
}
