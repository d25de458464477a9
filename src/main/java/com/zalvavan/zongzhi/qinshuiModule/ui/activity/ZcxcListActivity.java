/*
 * Shows a paged list of policy-publicity records fetched from a REST endpoint, with a filter
 * dialog that picks a year/month and a review-status code. Each reload (refresh, filter confirm,
 * or returning to the screen) resets page to 1 and calls requestList, while load-more increments
 * page first; the response callbacks use the page captured at request time to decide whether to
 * replace, append or drop results. The adapter renders each record with an attachment thumbnail
 * and a type icon, and item clicks open ZcxcDetailActivity in a mode derived from the record's
 * editable flag and the staff's unit role. Long-press can delete a record through deleteItem,
 * which removes the row locally only after the server call succeeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.DialogUtil;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.common.util.Utils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.domain.PropagandaRecordBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ZcxcListActivity extends CommonWithToolbarActivity {

    public static final String PARAMS_TITLE = "Title";
    /**
     * One-based page number sent to the server; refresh, the filter OK button and onResume set it
     * to 1, load-more increments it, and failed load-more requests step it back.
     */
    public int page = 1;
    int position = -1;
    public int pageSize = 10;

    /*
    * 已经获得的数量
    * */
    private int mCurrentCount = 0;
    /*
    * 总数
    * */
    private static int TOTAL_COUNTER = 0;
    @BindView(R.id.rv_record_list)
    RecyclerView recordListView;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyQuickAdapter<PropagandaRecordBean.DataBean> adapter;
    /**
     * Backing list handed to the adapter; requestList clears or appends to it and deleteItem
     * removes from it, each followed by notifyDataSetChanged.
     */
    List<PropagandaRecordBean.DataBean> mList = new ArrayList<>();
    TextView txtMonth;

    /**
     * year/month hold today's values and cap the picker range; selectYear/selectMonth are the
     * chosen filter, start equal to today's and are sent as the month parameter.
     */
    String year;
    String month;
    String selectYear;
    String selectMonth;
    AlertDialog dialog;
    /**
     * Review-status filter value sent as shenHZhT; an empty string is the initial value and the
     * rb7 choice.
     */
    String shzt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zcxc_list);
        ButterKnife.bind(this);
        setCenterText("政策宣传");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The formatted string is sliced by position: characters 0-3 give the four-digit year and
        // 5-6 the two-digit zero-padded month.
        String s = df.format(new Date());
        year = s.substring(0, 4);
        month = s.substring(5, 7);
        selectYear = year;
        selectMonth = month;

        setRightImg(R.mipmap.icon_filter);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every opening so a status picked earlier but not reselected is not
                // sent; the RadioGroup then overwrites it only when a button is checked.
                shzt = "";
                View customView = LayoutInflater.from(ZcxcListActivity.this).inflate(R.layout.zcxc_dialog_layout, null, false);
                RadioGroup rg = (RadioGroup) customView.findViewById(R.id.rg1);
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb7:
                                shzt = "";
                                break;
                            case R.id.rb1:
                                shzt = "0";
                                break;
                            case R.id.rb2:
                                shzt = "1";
                                break;
                            case R.id.rb3:
                                shzt = "2";
                                break;
                        }
                    }
                });
                txtMonth = (TextView) customView.findViewById(R.id.txt_month);
                // Shows the currently selected month so reopening the dialog reflects the last
                // confirmed choice rather than today.
                txtMonth.setText(selectYear + "年" + selectMonth + "月");
                txtMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picker range runs from January 1900 up to the current month, with the
                        // last confirmed filter as the initial selection.
                        initDataPick(txtMonth, 1900, 1, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(selectYear), Integer.valueOf(selectMonth));
                    }
                });
                customView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        page = 1;
                        // Both the month and status filters take effect only here; picking a month
                        // or a radio button alone does not trigger a request.
                        requestList();
                    }
                });
                // The dialog field is reassigned on each opening so the OK handler above dismisses
                // the dialog built in this same click.
                dialog = new AlertDialog.Builder(ZcxcListActivity.this)
                        .setView(customView)
                        .create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
        // The adapter and listeners are set up here, but no data is fetched yet; the first load
        // comes from onResume, which runs after onCreate.
        init();
    }

    private void init() {
        // Read once when the list is set up and captured by both click listeners below.
        boolean unitStaff = ProjectNameApp.getInstance().getStaff().isUnitStaff();

        adapter = new MyQuickAdapter<PropagandaRecordBean.DataBean>(R.layout.item_zxjl, mList) {
            @Override
            public void convert(final BaseViewHolder holder, final PropagandaRecordBean.DataBean bean) {
                ImageView imgBg = (ImageView) holder.getView(R.id.img_bg);
                List<AttachmentBean> attachments = bean.getAttachment();
                // The thumbnail is shown only when the record has at least one attachment; the
                // first attachment's file name is appended to the server base path, and the
                // placeholder image is used while loading or on error.
                if (attachments != null && attachments.size() > 0) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    Glide.with(getApplication().getApplicationContext()).load("https://203.0.113.1:1443/" + attachments.get(0).getFileName()).apply(options).into(imgBg);
                    holder.setGone(R.id.img_bg, true);
                } else {
                    holder.setGone(R.id.img_bg, false);
                }

                holder.setText(R.id.title, bean.getGongZNR());
                holder.setText(R.id.content, bean.getXianChQK());
                // danWLB may be null, in which case the type label is blank and the icon selection
                // below matches no branch.
                holder.setText(R.id.type, bean.getDanWLB() != null ? bean.getDanWLB().getName() : "");
                holder.setText(R.id.time, DateUtils.StringToData(bean.getChuangJShJ()));
                //实地核验状态
                String status = bean.getReviewStatus();
                ImageView imgInspestStatus = (ImageView) holder.getView(R.id.iv_inspect_status);

                Utils.setInspectStatusIcon(imgInspestStatus, status);
                ImageView imgType = (ImageView) holder.getView(R.id.img_type);
                // Ids "0" through "9" each select a type icon; a null or any other id leaves the
                // icon background as it already was.
                String danWLB = bean.getDanWLB() != null ? bean.getDanWLB().getId() : null;
                if ("1".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx3);
                } else if ("2".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx6);
                } else if ("3".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx5);
                } else if ("4".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx4);
                } else if ("5".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx1);
                } else if ("6".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx10);
                } else if ("7".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx8);
                } else if ("8".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx9);
                } else if ("9".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx7);
                } else if ("0".equals(danWLB)) {
                    imgType.setBackgroundResource(R.mipmap.icon_zx0);
                }


                // Name row is always hidden and type row always shown for this list.
                holder.setGone(R.id.ll_name, false);
                holder.setGone(R.id.ll_type, true);
            }
        };

        recordListView.setLayoutManager(new LinearLayoutManager(this));
        recordListView.setAdapter(adapter);
        recordListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored so the detail screen is not opened twice.
                if (!NoFastClickUtils.isFastClick()) {
                    final PropagandaRecordBean.DataBean bean = ZcxcListActivity.this.adapter.getItem(position);
                    if (bean != null) {
                        Intent intent = new Intent(ZcxcListActivity.this, ZcxcDetailActivity.class);
                        boolean editable = bean.isEditable();
                        // Evaluates to true when the record is not editable, otherwise to
                        // unitStaff; for example editable=false gives Mode 2, editable=true with a
                        // non-unit staff gives Mode 1.
                        editable = !editable ? true : unitStaff;
                        if (editable) {
                            intent.putExtra("Mode", 2);
                        } else {
                            intent.putExtra("Mode", 1);
                        }

                        PropagandaRecordBean.DataBean.DanWLBBean dw = bean.getDanWLB();
                        if (dw != null) {
                            String unitId = dw.getId();
                            // UnitId is added only when the record has a danWLB; the detail screen
                            // receives no UnitId otherwise.
                            intent.putExtra("UnitId", unitId);
                        }

                        intent.putExtra("RecordId", bean.getId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                final PropagandaRecordBean.DataBean bean = ZcxcListActivity.this.adapter.getItem(position);
                if (null == bean) {
                    return;
                }
                boolean editable = bean.isEditable();
                // Same rule as the click handler, but inverted in effect: the delete prompt
                // appears only when the record is editable and the staff is not unit staff.
                editable = !editable ? true : unitStaff;
                if (editable) {
                    return;
                }
                DialogUtil.getBasicDialog(ZcxcListActivity.this, null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The adapter position captured at long-press is passed on, so deleteItem
                        // removes that index once the server confirms.
                        deleteItem(position, bean.getId());
                    }
                }).show();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from the first page, which makes requestList
                // replace rather than append.
                page = 1;
                requestList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; requestList's failure callbacks undo this
                // increment if the request does not succeed.
                page++;
                requestList();
            }
        });
    }

    final void requestList() {
        // Snapshot of the page this request is for; callbacks compare it with the live page field
        // to tell a current response from one overtaken by a later refresh or load-more.
        final int requestPage = page;
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("page", String.valueOf(page));
        map.put("clientStaffId", staff.getId());
        map.put("allclimecode", staff.getClimecode());
        // Year and month are concatenated with no separator, giving a six-character value such as
        // four year digits followed by two month digits.
        map.put("month", selectYear + selectMonth);
        map.put("shenHZhT", shzt);

        OkBase req = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.1:1443/rest/inspect/zcxc").setParams(map).build();
        finalOkGo.request(req, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<PropagandaRecordBean>() {
            @Override
            public void onSuccess(PropagandaRecordBean o) {
                if (null != o) {
                    // A page-1 response replaces the whole list and recomputes the empty state:
                    // with zero items the no-data view is shown and the refresh layout hidden,
                    // otherwise the reverse.
                    if (requestPage == 1) {
                        mList.clear();
                        mList.addAll(o.getData());
                        mCurrentCount = mList.size();
                        TOTAL_COUNTER = o.getTotal();
                        if (mCurrentCount == 0) {
                            noDataView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (requestPage == page) {
                        mList.addAll(o.getData());
                    }
                    adapter.notifyDataSetChanged();
                }

                hideLoading();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                // Rolls back the load-more increment so the next load-more retries the same page:
                // if page 3 fails while still current, page returns to 2 and the next load-more
                // asks for 3 again. Page 1 is never decremented.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                hideLoading();
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    private void hideLoading() {
        // Both the refresh and load-more indicators are finished regardless of which gesture
        // started the request, and the progress dialog is dismissed only if it is present and
        // showing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (null != pd && pd.isShowing()) {
            pd.dismiss();
        }
    }

    private void deleteItem(final int index, String id) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();

        map.put("id", id);
        // Sent as a POST form carrying _method=DELETE with the record id; the response body is
        // handled as a plain string.
        map.put("_method", "DELETE");
        OkBase req = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://203.0.113.1:1443/rest/zhengcxc").setParams(map).build();
        finalOkGo.request(req, new com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback<String>() {
            @Override
            public void onSuccess(String o) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功!");

                // Removal uses the index captured when the delete prompt opened, so it assumes
                // mList has not been reloaded or reordered while the request was in flight.
                mList.remove(index);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }

                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    //日期选择
    final void initDataPick(final TextView tv, int firstYear, int firstMonth, int endYear, int endMonth, int currentYear, int currentMonth) {
        final DatePicker datePicker = new DatePicker(this, DatePicker.YEAR_MONTH);
        View pickerHeader = View.inflate(this, R.layout.picker_top, null);
        View top = View.inflate(this, R.layout.picker_header, null);
        datePicker.setFooterView(top);
        datePicker.setHeaderView(pickerHeader);
        datePicker.setTextSize(22);
        datePicker.setAnimationStyle(R.style.Animation_Popup);
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);
        datePicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datePicker.setTextColor(getResources().getColor(R.color.ty_color9));
        //点击取消弹框
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datePicker.setRangeEnd(endYear, endMonth);
        datePicker.setRangeStart(firstYear, firstMonth);

        // The label text overrides the passed current year/month only if it parses with the
        // yyyy-MM pattern; if parsing throws, the exception is swallowed and the passed values are
        // used for the initial selection.
        String timeStr = tv.getText().toString().trim();
        if (!TextUtils.isEmpty(timeStr)) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            Date date = null;
            try {
                date = formatter.parse(timeStr);
                Calendar cal = new GregorianCalendar();
                cal.setTime(date);
                currentYear = cal.get(Calendar.YEAR);
                currentMonth = cal.get(Calendar.MONTH) + 1;
            } catch (Exception e) {
            }
        }

        datePicker.setSelectedItem(currentYear, currentMonth);

        datePicker.setResetWhileWheel(false);
        top.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's selected year and month become the filter values and the dialog
                // label, but no request is sent until the filter dialog's OK button is pressed.
                selectYear = datePicker.getSelectedYear();
                selectMonth = datePicker.getSelectedMonth();
                tv.setText(selectYear + "年" + selectMonth + "月");
                datePicker.dismiss();
            }
        });
        datePicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, including the first start and coming back from the
        // detail screen, reloads from page 1 so edits or deletions made elsewhere appear.
        page = 1;
        requestList();
    }

}
