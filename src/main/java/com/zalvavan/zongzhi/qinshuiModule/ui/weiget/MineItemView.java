/*
 * Menu row that inflates layout_mine_item into itself and fills its label and icon from XML
 * attributes. It hides itself when a comma-separated role attribute does not include the current
 * staff member's getYongHLB value. setCount stores a number and shows the badge image only when
 * that number is positive.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的相关item
 **/
public class MineItemView extends ConstraintLayout {

    private TypedArray mTypedArray;
    private int count;

    public int getCount() {
        return count;
    }

    /**
     * Uses INVISIBLE rather than GONE for zero or negative counts, so the badge keeps its space
     * and the row does not shift.
     */
    public void setCount(int num){
        count = num;
        ImageView countView = findViewById(R.id.count_state);
        countView.setVisibility(count>0 ? VISIBLE : INVISIBLE);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating must come before obtainAttributes, because that step looks up the name and
        // icon views that this layout provides.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_item,this,true);
        obtainAttributes(context,attrs);
    }

    private void obtainAttributes(Context context,AttributeSet attrs){
        mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        // styleable indices: 2 = name, 1 = icon, 3 = role
        String name = mTypedArray.getString(2);
        // Defaults to 0 when the icon attribute is absent; role is null when its attribute is
        // absent.
        int defaultRes = mTypedArray.getResourceId(1,0);
        String role = mTypedArray.getString(3);
        mTypedArray.recycle();
        ((TextView)findViewById(R.id.tv_mineitem_name)).setText(name);
        ((ImageView)findViewById(R.id.iv_mineitem_icon)).setImageResource(defaultRes);
        initRole(role);
    }

    /**
     * Example: role "A,B" with getYongHLB() returning "B" keeps the row visible, and returning "C"
     * hides it with GONE. Pieces are matched exactly, so a space after a comma becomes part of the
     * next piece. A null or empty role leaves the visibility as it was set elsewhere.
     */
    private void initRole(String role){
        if(!TextUtils.isEmpty(role)){
            List<String> roleList;
            if(role.contains(",")){
                roleList = Arrays.asList(role.split(","));
            }else{
                roleList = new ArrayList<>();
                roleList.add(role);
            }
            int index = roleList.indexOf(ProjectNameApp.getInstance().getStaff().getYongHLB());
            if(index<0){
                setVisibility(View.GONE);
            }else{
                setVisibility(View.VISIBLE);
            }
        }
    }
}
