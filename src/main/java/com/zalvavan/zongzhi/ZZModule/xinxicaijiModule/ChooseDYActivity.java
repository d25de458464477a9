/*
 * Shows a searchable list fetched from a server. On start, and after each edit that leaves the
 * search box non-empty, it posts the search text with the current staff id and hands the reply to
 * ChooseDYBranchListCallback. A clear icon empties the box and reloads with an empty name. A press
 * that lands outside the focused text field hides the soft keyboard.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;

import java.util.HashMap;

public class ChooseDYActivity extends AppCompatActivity {


    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.souimg)
    ImageView souimg;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.delectimg)
    ImageView delectimg;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    private Staff mStaff;
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dy);
        ButterKnife.bind(this);
        // This must be set before the first initData call below, because initData reads the staff
        // id.
        mStaff = ProjectNameApp.getInstance().getStaff();
        pd = new JiaZaiDialog(this);
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        initData(searchEdit.getText().toString());
        final LinearLayoutManager layoutManagerAll = new LinearLayoutManager(this);
        mainRecycler.setLayoutManager(layoutManagerAll);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box only hides the clear icon and sends no request. Reloading after a
                // clear is left to onViewClicked.
                if (editable.length() > 0) {
                    delectimg.setVisibility(View.VISIBLE);
                    initData(searchEdit.getText().toString());
                } else {
                    delectimg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl("https://203.0.113.10:1443/rest/wggl/rkzf/jzhrkxx/getDangZZhList").setParams(map).build();
        // This is set before every request so that this search never answers from cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new ChooseDYBranchListCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN may hide the keyboard, and it then dispatches as usual. Other actions
        // go to the window first and fall back to onTouchEvent when it does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its bounds in
     * the window, so a touch exactly on an edge counts as outside. Example: a field at left 0, top
     * 100, width 300, height 50 spans x 0 to 300 and y 100 to 150. A touch at (150, 200) returns
     * true, and one at (150, 120) returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @OnClick(R.id.delectimg)
    public void onViewClicked() {
        searchEdit.setText("");
        // setText("") fires afterTextChanged with empty text, which sends nothing. This explicit
        // call is what reloads the list with an empty name.
        initData(searchEdit.getText().toString());
    }
}
