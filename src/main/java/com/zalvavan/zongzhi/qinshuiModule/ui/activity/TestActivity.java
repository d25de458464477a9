/*
 * Builds a growing list of numbered entry rows inside mLayoutAdd and reads their text back. Each
 * row is inflated from item_add_change_ptr and inserted at index mark. It is also added to
 * viewList and viewHolderList in the same order, so index i of those lists matches child i of
 * mLayoutAdd. saveListData relies on that match to fill its three parallel lists, one entry per
 * row.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends CommonWithToolbarActivity {

    LinearLayout mLayoutAdd;
    TextView mTvAgain;
    TextView mBtnApply;
    LinearLayout mLayoutImplement;

    private final List<View> viewList = new ArrayList<>();
    private final List<ViewHolder> viewHolderList = new ArrayList<>();

    /**
     * Index of the most recently added row, used both as its view id and as its insertion
     * position; the first row gets 0.
     */
    private int mark = 0;

    /**
     * These three lists run in parallel: after saveListData, element i of each holds the trimmed
     * task, person and date text of row i.
     */
    private final List<String> listTask = new ArrayList<>();
    private final List<String> listPeopleDuty = new ArrayList<>();
    private final List<String> listDatePlan = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView so the required views exist; it fills the layout
        // fields and routes clicks to onViewClicked.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                break;
            case R.id.btn_apply:
                break;
        }
    }


    /**
     * Adds row 0 without incrementing mark, while addViewAgain increments first, so rows get ids
     * and positions 0, 1, 2 in order.
     */
    private void initFirstView() {
        // 新建的field view
        View addView = LayoutInflater.from(this).inflate(R.layout.item_add_change_ptr, null);
        // 当前field view的位置
        addView.setId(mark);
        // 按当前位置插入到容器中
        mLayoutAdd.addView(addView,mark);
        // 获取初始化后的视图，进行操作
        getViewInstance(addView, mark);

    }

    /**
     * Looks up the row's child views once and caches them in a holder, then labels the row with
     * its 1-based number: markFor 2 shows 序号：3.
     */
    private void getViewInstance(View addView, int markFor) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvPosition = addView.findViewById(R.id.tv_position);
        viewHolder.etImplement = addView.findViewById(R.id.et_implement);
        viewHolder.tvPeopleDuty = addView.findViewById(R.id.tv_people_duty);
        viewHolder.tvDatePlan = addView.findViewById(R.id.tv_date_plan);

        viewHolderList.add(viewHolder);

        viewList.add(addView);

        viewHolder.tvPeopleDuty.setOnClickListener(new TestDutyPersonClickListener(this));
        viewHolder.tvDatePlan.setOnClickListener(new TestPlannedDateClickListener(this));

        viewHolder.tvPosition.setText("序号：" + (markFor+1));

    }

    /**
     * Inserting at index mark needs mark to be at most mLayoutAdd's child count, which holds while
     * rows are added only through these two methods.
     */
    private void addViewAgain() {
        mark++;
        Log.e("布局位置", "" + mark);
        // 新建的field view
        View addView = LayoutInflater.from(this).inflate(R.layout.item_add_change_ptr, null);
        // 当前field view的位置
        addView.setId(mark);
        // 按当前位置插入到容器中
        mLayoutAdd.addView(addView,mark);
        // 获取初始化后的视图，进行操作
        getViewInstance(addView, mark);

    }

    private void saveListData() {
        listTask.clear();
        listPeopleDuty.clear();
        listDatePlan.clear();

        // Loops by child count but reads holders by the same index, so every child needs a holder
        // at the matching position, or get throws.
        for (int i = 0; i < mLayoutAdd.getChildCount(); i++) {
            ViewHolder viewHolder = viewHolderList.get(i);

            listTask.add(viewHolder.etImplement.getText().toString().trim());
            listPeopleDuty.add(viewHolder.tvPeopleDuty.getText().toString().trim());
            listDatePlan.add(viewHolder.tvDatePlan.getText().toString().trim());
        }
    }

    public class ViewHolder {
        private TextView tvPosition;
        private EditText etImplement;
        private TextView tvPeopleDuty;
        private TextView tvDatePlan;

    }
}
