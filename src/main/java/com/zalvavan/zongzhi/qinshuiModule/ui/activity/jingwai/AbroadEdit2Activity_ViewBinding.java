/*
 * Connects the views of an AbroadEdit2Activity screen to that activity's fields, and sends clicks
 * on 23 views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * view by its R.id inside a source view, casts it, and writes it straight into the activity's
 * fields, so those fields must be visible to this class. Views that get a click listener are also
 * kept in private fields here, so the listeners can be removed later. unbind() undoes the binding:
 * it clears the activity's view fields, detaches the listeners, and drops this object's
 * references. It may run only once.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.main.util.MyRecycleView;

public class AbroadEdit2Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in and whose onViewClicked receives clicks. unbind()
     * sets it to null, and that null is how a second unbind call is detected.
     */
    private AbroadEdit2Activity target;

    /**
     * Each view that gets a click listener is held in one of these fields so unbind() can remove
     * its listener. The fields stay non-null from construction until unbind() runs.
     */
    private View view2131297445;
    private View view2131296808;
    private View view2131296806;
    private View view2131296821;
    private View view2131297447;
    private View view2131297473;
    private View view2131297390;
    private View view2131297361;
    private View view2131297424;
    private View view2131297388;
    private View view2131297389;
    private View view2131297437;
    private View view2131297483;
    private View view2131297357;
    private View view2131297486;
    private View view2131297393;
    private View view2131297444;
    private View view2131297419;
    private View view2131297415;
    private View view2131297417;
    private View view2131297413;
    private View view2131297418;
    private View view2131298319;

    /**
     * Binds against the window's decor view, so the activity must already have its content view
     * set. Otherwise the required lookups below find nothing and throw.
     */
    public AbroadEdit2Activity_ViewBinding(AbroadEdit2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in order, and the first missing view or wrong view type stops construction
     * with an exception. When that happens, fields assigned earlier stay set on the target and no
     * unbinder is returned. The description strings passed to each lookup only name the field or
     * method in that exception's message.
     */
    public AbroadEdit2Activity_ViewBinding(final AbroadEdit2Activity target, View source) {
        this.target = target;

        // Finds the view by id and casts it to the requested class in one step. A missing id or an
        // incompatible class throws rather than leaving the field null.
        target.mTvRyType = Utils.findRequiredViewAsType(source, R.id.tv_ry_type, "field 'mTvRyType'", TextView.class);
        // This view is bound twice, once as a field and once as a click source, so it is first
        // found untyped and then cast separately below.
        View view1 = Utils.findRequiredView(source, R.id.ll_ry_type, "field 'mLlRyType' and method 'onViewClicked'");
        // castView checks that the view already found is a LinearLayout before it is stored. The
        // same id is passed again only for the error message.
        target.mLlRyType = Utils.castView(view1, R.id.ll_ry_type, "field 'mLlRyType'", LinearLayout.class);
        // Kept so unbind() can clear this view's listener. The target field alone would not be
        // enough, because unbind() nulls the target field before it clears the listeners.
        view2131297445 = view1;
        // DebouncingOnClickListener drops repeat clicks that arrive too soon after one it has
        // handled, then passes the click to doClick. The anonymous class captures target, so the
        // view keeps the activity reachable until unbind() removes this listener.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked must tell the
                // views apart itself, for example by their ids. The same single handler serves all
                // 23 listeners.
                target.onViewClicked(p0);
            }
        });
        // MyRecycleView is the project's own view class, so the layout must declare that exact
        // type or a subclass, or the cast check fails.
        target.mMyRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mMyRecycleView'", MyRecycleView.class);
        // These containers are bound only as fields, with no listener. The activity is then free
        // to show or hide whole groups of inputs.
        target.mLayoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'mLayoutBaseInfo'", LinearLayout.class);
        target.mLayoutExtraInfo1 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info1, "field 'mLayoutExtraInfo1'", LinearLayout.class);
        target.mLayoutExtraInfo2 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info2, "field 'mLayoutExtraInfo2'", LinearLayout.class);
        target.mLayoutExtraInfo3 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info3, "field 'mLayoutExtraInfo3'", LinearLayout.class);
        target.mLayoutExtraInfo4 = Utils.findRequiredViewAsType(source, R.id.layout_extra_info4, "field 'mLayoutExtraInfo4'", LinearLayout.class);
        // Plain input fields get no listener; their values are read from the target fields by the
        // activity.
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEditName'", EditText.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvCsrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'mTvCsrq'", TextView.class);
        target.mTvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mTvMz'", TextView.class);
        target.mEdtCsd = Utils.findRequiredViewAsType(source, R.id.edt_csd, "field 'mEdtCsd'", EditText.class);
        target.mTvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'mTvWhcd'", TextView.class);
        target.mTvHyzk = Utils.findRequiredViewAsType(source, R.id.tv_hyzk, "field 'mTvHyzk'", TextView.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idCard, "field 'mEdtIdCard'", EditText.class);
        target.mEdtGzdw = Utils.findRequiredViewAsType(source, R.id.edt_gzdw, "field 'mEdtGzdw'", EditText.class);
        target.mEdtJtzz = Utils.findRequiredViewAsType(source, R.id.edt_jtzz, "field 'mEdtJtzz'", EditText.class);
        target.mEdtDh = Utils.findRequiredViewAsType(source, R.id.edt_dh, "field 'mEdtDh'", EditText.class);
        // NestedGridView comes from com.dvp.base.view, and the layout element must be of that type
        // for the cast to succeed.
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
        target.mLinearPhoto = Utils.findRequiredViewAsType(source, R.id.linear_photo, "field 'mLinearPhoto'", LinearLayout.class);
        target.mTvHscjdj = Utils.findRequiredViewAsType(source, R.id.tv_hscjdj, "field 'mTvHscjdj'", TextView.class);
        target.mTvHshgdj = Utils.findRequiredViewAsType(source, R.id.tv_hshgdj, "field 'mTvHshgdj'", TextView.class);
        target.mTvQjgj = Utils.findRequiredViewAsType(source, R.id.tv_qjgj, "field 'mTvQjgj'", TextView.class);
        target.mEdtCshzzy = Utils.findRequiredViewAsType(source, R.id.edt_cshzzy, "field 'mEdtCshzzy'", EditText.class);
        // The local view2 is used just for this one view. Its listener is still tracked through
        // the private field assigned below.
        View view2 = Utils.findRequiredView(source, R.id.edt_hgdjyy, "field 'mEdtHgdjyy' and method 'onViewClicked'");
        // Cast to TextView, not EditText, so any TextView in the layout is accepted here. An
        // EditText also passes, since it extends TextView.
        target.mEdtHgdjyy = Utils.castView(view2, R.id.edt_hgdjyy, "field 'mEdtHgdjyy'", TextView.class);
        view2131296808 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvYgxrhzqsgx = Utils.findRequiredViewAsType(source, R.id.tv_ygxrhzqsgx, "field 'mTvYgxrhzqsgx'", TextView.class);
        target.mTvCdjgj = Utils.findRequiredViewAsType(source, R.id.tv_cdjgj, "field 'mTvCdjgj'", TextView.class);
        target.mEdtGxrjtzz = Utils.findRequiredViewAsType(source, R.id.edt_gxrjtzz, "field 'mEdtGxrjtzz'", EditText.class);
        // Another view bound both as a field and as a click source, handled in the same find,
        // cast, store, listen order as ll_ry_type.
        View view3 = Utils.findRequiredView(source, R.id.edt_gxrsf, "field 'mEdtGxrsf' and method 'onViewClicked'");
        target.mEdtGxrsf = Utils.castView(view3, R.id.edt_gxrsf, "field 'mEdtGxrsf'", TextView.class);
        view2131296806 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvYlxryhzqsgx = Utils.findRequiredViewAsType(source, R.id.tv_ylxryhzqsgx, "field 'mTvYlxryhzqsgx'", TextView.class);
        target.mTvJdyxszgj = Utils.findRequiredViewAsType(source, R.id.tv_jdyxszgj, "field 'mTvJdyxszgj'", TextView.class);
        target.mTvRxsj = Utils.findRequiredViewAsType(source, R.id.tv_rxsj, "field 'mTvRxsj'", TextView.class);
        // These ids start with edit_ while most inputs above use edt_. The id and field names must
        // match the layout and the activity exactly as written.
        target.mEdtSXZHY = Utils.findRequiredViewAsType(source, R.id.edit_sxzhy, "field 'mEdtSXZHY'", EditText.class);
        target.mEdtJDYX = Utils.findRequiredViewAsType(source, R.id.edit_jdyx, "field 'mEdtJDYX'", EditText.class);
        target.mEdtMQGDXW = Utils.findRequiredViewAsType(source, R.id.edit_mqgdxw, "field 'mEdtMQGDXW'", EditText.class);
        target.mEdtChName = Utils.findRequiredViewAsType(source, R.id.edt_ch_name, "field 'mEdtChName'", EditText.class);
        target.mEdtSecondName = Utils.findRequiredViewAsType(source, R.id.edt_second_name, "field 'mEdtSecondName'", EditText.class);
        target.mTvLxrySex = Utils.findRequiredViewAsType(source, R.id.tv_lxry_sex, "field 'mTvLxrySex'", TextView.class);
        target.mTvLxryCsrq = Utils.findRequiredViewAsType(source, R.id.tv_lxry_csrq, "field 'mTvLxryCsrq'", TextView.class);
        // Last of the four views that are both fields and click sources. Like the others, it is
        // cast only to TextView.
        View view4 = Utils.findRequiredView(source, R.id.edt_lxry_jg, "field 'mEdtLxryJg' and method 'onViewClicked'");
        target.mEdtLxryJg = Utils.castView(view4, R.id.edt_lxry_jg, "field 'mEdtLxryJg'", TextView.class);
        view2131296821 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtLxryCsd = Utils.findRequiredViewAsType(source, R.id.edt_lxry_csd, "field 'mEdtLxryCsd'", EditText.class);
        target.mTvLxryLxgj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_lxgj, "field 'mTvLxryLxgj'", TextView.class);
        target.mEdtLxryYx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_yx, "field 'mEdtLxryYx'", EditText.class);
        target.mEdtLxrySxzy = Utils.findRequiredViewAsType(source, R.id.edt_lxry_sxzy, "field 'mEdtLxrySxzy'", EditText.class);
        target.mEdtLxryXw = Utils.findRequiredViewAsType(source, R.id.edt_lxry_xw, "field 'mEdtLxryXw'", EditText.class);
        target.mEdtLxrySjh = Utils.findRequiredViewAsType(source, R.id.edt_lxry_sjh, "field 'mEdtLxrySjh'", EditText.class);
        target.mEdtLxryTxdz = Utils.findRequiredViewAsType(source, R.id.edt_lxry_txdz, "field 'mEdtLxryTxdz'", EditText.class);
        target.mEdtLxryByyx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_byyx, "field 'mEdtLxryByyx'", EditText.class);
        target.mTvLxryBysj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_bysj, "field 'mTvLxryBysj'", TextView.class);
        target.mEdtSecondSchool = Utils.findRequiredViewAsType(source, R.id.edt_second_school, "field 'mEdtSecondSchool'", EditText.class);
        target.mTvLxryRxsj = Utils.findRequiredViewAsType(source, R.id.tv_lxry_rxsj, "field 'mTvLxryRxsj'", TextView.class);
        target.mEdtLxryLxr = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr, "field 'mEdtLxryLxr'", EditText.class);
        target.mEdtLxryLxrPhone = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_phone, "field 'mEdtLxryLxrPhone'", EditText.class);
        target.mEdtLxryLxrGx = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_gx, "field 'mEdtLxryLxrGx'", EditText.class);
        target.mEdtLxryLxrDz = Utils.findRequiredViewAsType(source, R.id.edt_lxry_lxr_dz, "field 'mEdtLxryLxrDz'", EditText.class);
        target.mEdtLxryGrjl = Utils.findRequiredViewAsType(source, R.id.edt_lxry_grjl, "field 'mEdtLxryGrjl'", EditText.class);
        target.mEdtSfz = Utils.findRequiredViewAsType(source, R.id.edt_sfz, "field 'mEdtSfz'", EditText.class);
        // From here on, views are click sources only and are not stored on the target. The local
        // view1 is reused for each one. That reuse is harmless because each view is first copied
        // into its own private field before view1 is overwritten.
        view1 = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view2131297447 = view1;
        // Same pattern as above: every listener in this run forwards to target.onViewClicked with
        // the clicked view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_whcd, "method 'onViewClicked'");
        view2131297473 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_hyzk, "method 'onViewClicked'");
        view2131297390 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_csrq, "method 'onViewClicked'");
        view2131297361 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_mz, "method 'onViewClicked'");
        view2131297424 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_hscjdj, "method 'onViewClicked'");
        view2131297388 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_hshgdj, "method 'onViewClicked'");
        view2131297389 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_qjgj, "method 'onViewClicked'");
        view2131297437 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_ygxrhzqsgx, "method 'onViewClicked'");
        view2131297483 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_cdjgj, "method 'onViewClicked'");
        view2131297357 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_ylxryhzqsgx, "method 'onViewClicked'");
        view2131297486 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup is still required, so the layout must contain every one of these ids, even
        // ones the activity may hide at runtime.
        view1 = Utils.findRequiredView(source, R.id.ll_jdyxszgj, "method 'onViewClicked'");
        view2131297393 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_rxsj, "method 'onViewClicked'");
        view2131297444 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_lxry_sex, "method 'onViewClicked'");
        view2131297419 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_lxry_csrq, "method 'onViewClicked'");
        view2131297415 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_lxry_lxgj, "method 'onViewClicked'");
        view2131297417 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_lxry_bysj, "method 'onViewClicked'");
        view2131297413 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.ll_lxry_rxsj, "method 'onViewClicked'");
        view2131297418 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last listener, on an element whose id starts with tv_. It forwards to the same
        // handler as the rest.
        view1 = Utils.findRequiredView(source, R.id.tv_lx_module_add, "method 'onViewClicked'");
        view2131298319 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor has finished. Binding fields are nulled
     * as it goes, so calling it a second time throws instead of failing on a null view.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled just below, while the target is still
        // needed to clear its view fields.
        AbroadEdit2Activity target = this.target;
        // A null target means unbind() already ran, because only unbind() sets it to null. So the
        // second call fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so even a partly finished unbind cannot be repeated.
        this.target = null;

        // Clearing these fields stops the activity from keeping references to views of a layout it
        // no longer uses. Afterwards, code in the activity that reads these fields will see null.
        target.mTvRyType = null;
        target.mLlRyType = null;
        target.mMyRecycleView = null;
        target.mLayoutBaseInfo = null;
        target.mLayoutExtraInfo1 = null;
        target.mLayoutExtraInfo2 = null;
        target.mLayoutExtraInfo3 = null;
        target.mLayoutExtraInfo4 = null;
        target.mEditName = null;
        target.mTvSex = null;
        target.mTvCsrq = null;
        target.mTvMz = null;
        target.mEdtCsd = null;
        target.mTvWhcd = null;
        target.mTvHyzk = null;
        target.mEdtIdCard = null;
        target.mEdtGzdw = null;
        target.mEdtJtzz = null;
        target.mEdtDh = null;
        target.mGridview = null;
        target.mLinearPhoto = null;
        target.mTvHscjdj = null;
        target.mTvHshgdj = null;
        target.mTvQjgj = null;
        target.mEdtCshzzy = null;
        target.mEdtHgdjyy = null;
        target.mTvYgxrhzqsgx = null;
        target.mTvCdjgj = null;
        target.mEdtGxrjtzz = null;
        target.mEdtGxrsf = null;
        target.mTvYlxryhzqsgx = null;
        target.mTvJdyxszgj = null;
        target.mTvRxsj = null;
        target.mEdtSXZHY = null;
        target.mEdtJDYX = null;
        target.mEdtMQGDXW = null;
        target.mEdtChName = null;
        target.mEdtSecondName = null;
        target.mTvLxrySex = null;
        target.mTvLxryCsrq = null;
        target.mEdtLxryJg = null;
        target.mEdtLxryCsd = null;
        target.mTvLxryLxgj = null;
        target.mEdtLxryYx = null;
        target.mEdtLxrySxzy = null;
        target.mEdtLxryXw = null;
        target.mEdtLxrySjh = null;
        target.mEdtLxryTxdz = null;
        target.mEdtLxryByyx = null;
        target.mTvLxryBysj = null;
        target.mEdtSecondSchool = null;
        target.mTvLxryRxsj = null;
        target.mEdtLxryLxr = null;
        target.mEdtLxryLxrPhone = null;
        target.mEdtLxryLxrGx = null;
        target.mEdtLxryLxrDz = null;
        target.mEdtLxryGrjl = null;
        target.mEdtSfz = null;

        // Removing each listener breaks the view-to-activity link that the anonymous listener
        // created. The private field is then nulled so this binding object does not keep the view
        // either.
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131297447.setOnClickListener(null);
        view2131297447 = null;
        view2131297473.setOnClickListener(null);
        view2131297473 = null;
        view2131297390.setOnClickListener(null);
        view2131297390 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
        view2131297388.setOnClickListener(null);
        view2131297388 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131297437.setOnClickListener(null);
        view2131297437 = null;
        view2131297483.setOnClickListener(null);
        view2131297483 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
        view2131297486.setOnClickListener(null);
        view2131297486 = null;
        view2131297393.setOnClickListener(null);
        view2131297393 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;
        view2131297415.setOnClickListener(null);
        view2131297415 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297413.setOnClickListener(null);
        view2131297413 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        // Last of the 23 listener removals, matching the 23 setOnClickListener calls in the
        // constructor one for one.
        view2131298319.setOnClickListener(null);
        view2131298319 = null;
    }
}
