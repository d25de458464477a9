/*
 * Shows the attachments passed in through the intent as a list, one row each, and lets the user
 * download or open each one. Each row checks whether a file with the attachment's local name
 * already exists under CommonHomeActivity.filename + "/zz/". It shows the open button if the file
 * exists and the download button if it does not. The row also derives a lowercase extension that
 * picks the row icon and is handed to OpenFileClickListener. Callers should launch the screen
 * through startActivity, because init reads the list back from the same extra key.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAttachmentActivity extends CommonWithToolbarActivity{

    /**
     * Extra key that startActivity writes the list under and init reads it back from.
     */
    public static final String PARAMS_ATTACHMENT = "Attachment";
    /**
     * Assigned by ButterKnife.bind through the generated binding class, so it is null until
     * onCreate has called bind.
     */
    RecyclerView mAppRecycleView;

    private MyQuickAdapter mAdapter;

    private final int FLAG_SHOW_OK = 100;

    private final int FLAG_SHOW_ERROR = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_attachment);
        // Must run after setContentView so the RecyclerView exists, and before init, which
        // dereferences mAppRecycleView.
        ButterKnife.bind(this);
        setCenterText("附件下载");
        init();
    }

    private void init() {
        mAppRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Items come back as plain Parcelables; convert casts each one to AttachmentBean, so every
        // element must be an AttachmentBean.
        ArrayList<Parcelable> data = getIntent().getParcelableArrayListExtra(PARAMS_ATTACHMENT);
        // A null or empty list sets no adapter at all, so the screen stays blank apart from the
        // toast.
        if (data != null && data.size() > 0) {
            mAdapter = new ListAdapter(data);
            mAppRecycleView.setAdapter((ListAdapter) mAdapter);
        }else{
            ToastUtils.showShortToast("获取附件失败");
        }
    }

    /**
     * The same ArrayList is written under PARAMS_ATTACHMENT, which is the only key init looks at.
     */
    public static void startActivity(Context context,ArrayList<AttachmentBean> attachmentBeen){
        Intent intent = new Intent(context,DownloadAttachmentActivity.class);
        intent.putParcelableArrayListExtra(PARAMS_ATTACHMENT,attachmentBeen);
        context.startActivity(intent);
    }


    /**
     * Each row's views and click listeners are rebuilt from one attachment every time the row is
     * bound.
     */
    class ListAdapter extends MyQuickAdapter<Parcelable> {
        private ListAdapter(List<Parcelable> data) {
            super(R.layout.item_download_attachment, data);
        }
        @Override
        protected void convert(final BaseViewHolder holder, final Parcelable parcelable) {
            final AttachmentBean attachment = (AttachmentBean)parcelable;
            final String attachName = attachment.getAttachName();
            final String localName = localFileName(attachName);
            // This path must match the folder and name that DownloadClickListener downloads to, or
            // a finished download would never show as openable.
            final String filePath2 = CommonHomeActivity.filename+"/zz/"+localName;
            File file1 = new File(filePath2);
            if(file1.isFile()){
                holder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                holder.getView(R.id.pitt).setVisibility(View.GONE);
                holder.getView(R.id.tv_open).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_open).setVisibility(View.GONE);
            }
            // names without an extension get an empty type
            int dotIndex = attachName.lastIndexOf(".");
            // For example, "Plan.Final.PDF" has its last dot at index 10, which gives ".pdf"; only
            // the last dot counts.
            String type = dotIndex >= 0 ? attachName.substring(dotIndex).toLowerCase() : "";
            if(type.equals(".jpg") || type.equals(".png") || type.equals(".JPG") || type.equals(".PNG")){
                holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
            }else if(type.equals(".zip")){
                holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
            }else{
                holder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
            }
            holder.setText(R.id.appTitle, attachName);
            holder.setText(R.id.appcontent, DateUtils.StringToData(attachment.getUploadTime()));
            // Each bind creates new listeners, so the open and download actions capture this row's
            // current holder, path and local name.
            holder.getView(R.id.tv_open).setOnClickListener(new OpenFileClickListener(DownloadAttachmentActivity.this,type,filePath2));
            holder.getView(R.id.tv_xiazai).setOnClickListener(new DownloadClickListener(DownloadAttachmentActivity.this,holder,attachment,localName));
        }

        /**
         * Reduces a server name to its last path element, so "docs/a/report.doc" becomes
         * "report.doc". The names "." and ".." become "_" so the name can never point at the
         * folder itself or its parent.
         */
        private String localFileName(String name) {
            String fileName = new File(name).getName();
            if (fileName.equals(".") || fileName.equals("..")) {
                return "_";
            }
            return fileName;
        }
    }

}
