/*
 * Shows a list dialog for drilling down through area codes, where a code's length (2, 4, 6, 9 or
 * 12 characters) decides which of the sheng, shi, qu, jiedao and shequ views a pick fills. Each
 * row tap stores the row's code as pid, records the row index and tags the next view down with the
 * code, then requestAddress fetches that code's children into the same adapter. When a fetch
 * returns no rows, the filled names are joined and posted as a sticky AddressBean, and the dialog
 * closes. The click listener classes in this package read and write pid, position, the index
 * fields and the view tags directly, so they share this state with the dialog.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址
 */

public class AdressDialog extends Dialog {
    /**
     * One instance is kept per context. getInstance builds a new one when the context changes;
     * otherwise it ignores later arguments, so the list from that call stays bound.
     */
    private static volatile AdressDialog dialog;
    /**
     * Initial rows from the getInstance call that built the dialog; onCreate gives them to the
     * adapter.
     */
    private List<ShiBeen.DataBean> list;
    private Context context;
    /**
     * Gets one Tag per row bind, and only onCreate replaces it with a new list; requestAddress
     * flags the entry at position when restoring a pick.
     */
    private List<Tag> taglist;
    private ListView listView;
    private QuickAdapter<ShiBeen.DataBean> quhBeanQuickAdapter;
    /**
     * Row index of the last pick per level: index1 for two-character codes, index2 for four,
     * index3 for six, index4 for nine and index5 for twelve. The sheng, shi, qu and jiedao
     * listeners copy the matching one into position.
     */
    int index1;
    int index2;
    int index3;
    int index4;
    private int index5;
    /**
     * Views holding each level's chosen name. Each of shi, qu, jiedao and shequ also carries as
     * its tag the code picked one level up, and the click listener of the view above reads it
     * back; e.g. a four-character tap tags qu, and ShiClickListener reloads from that tag.
     */
    TextView sheng;
    TextView shi;
    TextView qu;
    TextView jiedao;
    TextView shequ;

    /**
     * Code whose children requestAddress loads; it starts as "1" and is replaced by each row tap
     * or level click.
     */
    String pid = "1";
    /**
     * 1000 means there is nothing to restore; requestAddress tests for it and sets it back after
     * each non-empty load.
     */
    int position = 1000;//列表需要选中的位置
    private FinalOkGo finalOkGo;
    private TextView country;
    private Drawable drawable;

    private AdressDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private AdressDialog(Context context, List<ShiBeen.DataBean> list, String string) {
        super(context, R.style.CustomDialog);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(context);
        }
        this.context = context;
        this.list = list;
    }

    public static AdressDialog getInstance(Context context, List<ShiBeen.DataBean> list, String string) {
        if (dialog == null || dialog.context != context) {
            synchronized (AdressDialog.class) {
                // Checked again under the lock so that concurrent callers build one instance;
                // volatile publishes it fully built.
                if (dialog == null || dialog.context != context) {
                    dialog = new AdressDialog(context, list, string);
                }
            }
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.address_selected);

        //初始化控件
        listView = (ListView) findViewById(R.id.listview);
        ImageView sure = (ImageView) findViewById(R.id.sure_dialog);
        ImageView clean = (ImageView) findViewById(R.id.clean);

        country = (TextView) findViewById(R.id.country);
        sheng = (TextView) findViewById(R.id.sheng);
        shi = (TextView) findViewById(R.id.shi);
        qu = (TextView) findViewById(R.id.qu);
        jiedao = (TextView) findViewById(R.id.jiedao);
        shequ = (TextView) findViewById(R.id.shequ);

        // Fills sheng with the address SureClickListener last saved under this key, or leaves it
        // empty when none is saved.
        String shengName = ProjectNameApp.getInstance().getAppConfig().getString("climeName_DoctorSigin", "");
        sheng.setText(shengName);


        this.setCanceledOnTouchOutside(true);
        Window menuWindow = this.getWindow();
        Display d = menuWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        // Pins the window to the bottom edge at full display width.
        WindowManager.LayoutParams lp = menuWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = d.getWidth(); // 宽度设置为屏幕
        menuWindow.setAttributes(lp);
        //进行数据初始化
        taglist = new ArrayList<>();


        // Adapter over the list from the getInstance call that built this dialog. Each load replaces its rows in
        // place.
        quhBeanQuickAdapter = new QuickAdapter<ShiBeen.DataBean>(context, R.layout.address_item, list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, ShiBeen.DataBean dataQuhBean) {

                helper.setText(R.id.customdialog_tv_text, dataQuhBean.getClimename());

                // Adds a Tag for the bound row's position with its flag false; every bind adds a
                // new entry.
                Tag tag = new Tag(helper.getPosition(), false);
                taglist.add(tag);

            }
        };

        //设置适配器
        listView.setAdapter(quhBeanQuickAdapter);


        //设置Item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                ShiBeen.DataBean dataQuhBean;
                dataQuhBean = quhBeanQuickAdapter.getItem(i);
                pid = dataQuhBean.getClimecode();//这个就是点击的id,将他存起来
                ProjectNameApp.getInstance().getAppConfig().setString("pid", pid);
                // The code length picks the level; e.g. a six-character code writes its name into
                // qu, stores i in index3, tags jiedao with the code and blanks jiedao and shequ.
                // Lengths other than 2, 4, 6, 9 and 12 change no views but still fetch.
                int length = dataQuhBean.getClimecode().length();
                switch (length) {
                    // A two-character pick writes no name; it only tags shi and blanks the four
                    // lower views.
                    case 2:
                        index1 = i;
                        shi.setTag(pid);
                        shi.setText("");
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 4:
                        shi.setText(dataQuhBean.getClimename());
                        index2 = i;
                        qu.setTag(pid);
                        qu.setText("");
                        jiedao.setText("");
                        shequ.setText("");
                        break;
                    case 6:
                        qu.setText(dataQuhBean.getClimename());
                        index3 = i;
                        jiedao.setTag(pid);
                        jiedao.setText("");
                        shequ.setText("");
                        break;

                    case 9:
                        jiedao.setText(dataQuhBean.getClimename());
                        index4 = i;
                        pid1 = dataQuhBean.getClimecode();
                        shequ.setTag(pid);
                        shequ.setText("");
                        break;
                    case 12:
                        shequ.setText(dataQuhBean.getClimename());
                        index5 = i;
                        break;
                }
                requestAddress();
            }
        });
        //点击确定按钮
        sure.setOnClickListener(new SureClickListener(this));
        //点击关闭按钮
        clean.setOnClickListener(new CleanClickListener(this));

        sheng.setOnClickListener(new ShengClickListener(this));
        shi.setOnClickListener(new ShiClickListener(this));
        qu.setOnClickListener(new QuClickListener(this));
        jiedao.setOnClickListener(new JiedaoClickListener(this));

    }

    /**
     * 查询地址接口
     */
    final void requestAddress() {

        // The request sends pid as clime, so callers set pid first, and also position if a row
        // should be restored.
        HashMap<String, Object> p = new HashMap<>();
        p.put("clime", pid);
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://203.0.113.10:1443/rest/system/app/updateMobile").setParams(p).build();
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen quhBean) {
                // A non-empty reply replaces the adapter's rows with the children of pid.
                if (quhBean.getData().size() != 0) {
                    quhBeanQuickAdapter.clear();
                    quhBeanQuickAdapter.addAll(quhBean.getData());
                    //当需要弹出之前已选中的地区列表直接滚滚到指定位置
                    if (position != 1000) {
                        listView.smoothScrollToPosition(position);
                        // Marks the restored row's Tag; the guard only skips an empty taglist, so
                        // position must be below its size.
                        if (taglist != null && !taglist.isEmpty()) {
                            taglist.get(position).tag = true;
                        }
                        quhBeanQuickAdapter.notifyDataSetChanged();
                    } else {
                        // With no row to restore, setting the adapter again shows the new list
                        // from its start.
                        listView.setAdapter(quhBeanQuickAdapter);
                    }
                    // Clears the restore request so that a later load, e.g. after a row tap, does
                    // not scroll.
                    position = 1000;
                    quhBeanQuickAdapter.notifyDataSetChanged();
                } else {
                    // No children means the pick was final: e.g. shi "A", qu "B", jiedao "C" and
                    // shequ "D" give "ABCD", posted sticky with flag 0 so that a subscriber
                    // registering later still gets it.
                    address = shi.getText().toString() + qu.getText().toString() + jiedao.getText().toString() + shequ.getText().toString();
                    ProjectNameApp.getInstance().getAppConfig().setString("DangQianYiJi_name", shequ.getText().toString());
                    EventBus.getDefault().postSticky(new AddressBean(address, pid, 0));
                    dismiss();
                }
            }
        });

    }


    /**
     * Joined address from the latest confirm or final pick; SureClickListener reads and writes it.
     */
    String address;
    private String pid1;


}
