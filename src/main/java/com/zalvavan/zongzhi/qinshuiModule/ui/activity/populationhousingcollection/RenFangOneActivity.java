package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.os.Bundle;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.packageModule.domain.PersonnelDataTypeChangeEvent;
import com.zalvavan.zongzhi.packageModule.util.IPersonnelDataType;
import com.zalvavan.zongzhi.qinshuiModule.ui.fragment.populationhousingcollection.JiBenFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人房信息 for a new resident of a house: only the basic page (JiBenFragment), since the other
 * tabs need the stored person. Saving the basic record opens RenFangBhActivity for it and closes
 * this screen. Extras as for RenFangBhActivity: type, fangWXXId, mId, DataType, renkouid and the
 * flags hujrk, zuf, liudrk, lshry, dangyuan, jiankang.
 */
public class RenFangOneActivity extends CommonWithToolbarActivity implements IPersonnelDataType {

    private String mId;
    private String dataType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang_one);
        setCenterText("人房信息");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        if (mId == null) {
            mId = "";
        }
        dataType = getIntent().getStringExtra(RenFangBhActivity.PARAMS_DATA_TYPE);
        String renkouid = getIntent().getStringExtra("renkouid");
        String fangWXXId = getIntent().getStringExtra("fangWXXId");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_ren_fang_one, JiBenFragment.newInstance(renkouid, type, mId, fangWXXId, dataType, this))
                    .commit();
        }
    }

    //接收PersonnelDataTypeChangeEvent，更新DataType和业务Id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDataTypeChanged(PersonnelDataTypeChangeEvent event) {
        dataType = event.getDataType();
        mId = event.getHousingId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getDataType() {
        return dataType;
    }

    @Override
    public String getHousingId() {
        return mId;
    }
}
