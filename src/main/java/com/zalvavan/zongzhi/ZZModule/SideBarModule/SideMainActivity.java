/*
 * The full name list is built once in onCreate from the stored JSON and never changes. A second
 * list backs the ArrayAdapter; each text change refills it in place and then notifies the adapter.
 * Taps read from that second list, so a position always refers to what is on screen. Only the name
 * is posted, never a dictionary code.
 */
package com.zalvavan.zongzhi.ZZModule.SideBarModule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.InfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an ethnic group (extra tag "minzu") or a nationality (extra tag "guoji") from the
 * collection dictionary kept under "alldictbean". Typing narrows the list. A tap posts an
 * InfoEvent with the tag as code and the picked name as mc, then closes the screen; the callers
 * map the name back to its dictionary code.
 */
public class SideMainActivity extends CommonWithToolbarActivity {

    public static final String TAG_MINZU = "minzu";
    public static final String TAG_GUOJI = "guoji";

    private String mTag;
    /**
     * Every name of the dictionary, in dictionary order.
     */
    private final List<String> mAllNames = new ArrayList<>();
    /**
     * The names shown, those containing the typed text.
     */
    private final List<String> mShownNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_main);
        // A missing extra falls back to ethnic-group mode. Any other tag than "guoji" also gets
        // the ethnic-group title and list, but the event still carries the tag exactly as it was
        // given.
        mTag = getIntent().getStringExtra("tag");
        if (mTag == null) {
            mTag = TAG_MINZU;
        }
        setCenterText(TAG_GUOJI.equals(mTag) ? "国籍" : "民族");

        // If parsing yields null, or the chosen list is null, the screen shows an empty list
        // instead of failing.
        AllDictBean allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        List<AllDictBean.DictBean> dict = null;
        if (allDictBean != null) {
            dict = TAG_GUOJI.equals(mTag) ? allDictBean.getGuoj() : allDictBean.getMinz();
        }
        if (dict != null) {
            for (AllDictBean.DictBean bean : dict) {
                // Entries without a name are skipped, so no blank rows appear and filter never
                // calls contains on null.
                if (!TextUtils.isEmpty(bean.getMc())) {
                    mAllNames.add(bean.getMc());
                }
            }
        }
        mShownNames.addAll(mAllNames);

        ListView listView = (ListView) findViewById(R.id.lv_side);
        // The adapter wraps mShownNames itself, so filter must clear and refill this same list;
        // assigning a new list would leave the adapter showing the old one.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mShownNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered list. For example, with three names of which only
                // the third contains the typed text, tapping row 0 posts that third name.
                EventBus.getDefault().post(new InfoEvent(mTag, mShownNames.get(position)));
                finish();
            }
        });

        EditText search = (EditText) findViewById(R.id.edt_side_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means that text made only of spaces shows the whole list again.
                filter(s.toString().trim());
            }
        });
    }

    private void filter(String text) {
        mShownNames.clear();
        for (String name : mAllNames) {
            // The match is a substring test that is sensitive to case. An empty text matches every
            // name, and walking mAllNames keeps dictionary order.
            if (text.isEmpty() || name.contains(text)) {
                mShownNames.add(name);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
