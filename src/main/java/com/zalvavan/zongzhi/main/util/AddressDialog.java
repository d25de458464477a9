package com.zalvavan.zongzhi.main.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;

/**
 * Shows the full name of the area the statistics are for ("山西省太原市…"), which the area button
 * on the dashboards shows only in part. "确定" closes it.
 */
public class AddressDialog extends Dialog {

    private final String mAddress;

    public AddressDialog(Context context, String address) {
        super(context);
        this.mAddress = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        TextView addressView = findViewById(R.id.tv_dialog_address);
        addressView.setText(mAddress);
        TextView okView = findViewById(R.id.tv_dialog_address_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
