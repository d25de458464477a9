/*
 * Shows chosen attachment paths as rows with an icon chosen by extension, the file name and an
 * open button, hiding the row's download controls. Each open button gets an
 * AttachmentClickListener, which reaches the activity's fristlist through the activity field.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.List;

class AttachmentAdapter extends MyQuickAdapter<String> {

    final AddEmailActivity activity;

    AttachmentAdapter(AddEmailActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        super.convert(helper, item);

        // Any path ending in ".doc" or ".docx" gets the document icon.
        if (item.endsWith(".doc") || item.endsWith(".docx")) {

            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
        } else {
            helper.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
        }

        // The title is the text after the last slash, so /sdcard/docs/plan.docx shows plan.docx.
        helper.setText(R.id.appTitle, item.substring(item.lastIndexOf("/") + 1));
        FreshDownloadView freshDownloadView = helper.getView(R.id.pitt);
        freshDownloadView.setVisibility(View.GONE);

        TextView downLoad = helper.getView(R.id.tv_xiazai);
        downLoad.setVisibility(View.GONE);

        TextView open = helper.getView(R.id.tv_open);
        open.setVisibility(View.VISIBLE);
        open.setOnClickListener(new AttachmentClickListener(this, helper));
    }
}
