/*
 * Opens one attachment row: the path is read from the activity's fristlist at the row's current
 * layout position, doc and docx files go to a Word-opening intent, and any other path goes to the
 * image viewer.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.main.util.OpenFileIntent;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.util.ArrayList;

class AttachmentClickListener implements View.OnClickListener {

    final BaseViewHolder holder;
    final AttachmentAdapter adapter;

    AttachmentClickListener(AttachmentAdapter adapter, BaseViewHolder holder) {

        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The position is read at click time, not at bind time, so it follows rows removed since
        // binding.
        String s = adapter.activity.fristlist.get(holder.getLayoutPosition());
        // The extension is the text after the last dot, compared exactly, so a capitalised .DOC
        // goes to the image viewer.
        if (s.substring(s.lastIndexOf(".") + 1).equals("doc") || s.substring(s.lastIndexOf(".") + 1).equals("docx")) {

            OpenFileIntent.getWordFileIntent(adapter.activity, s);
        } else {
            // A fresh one-item list is passed to the viewer at index 0, with tag shangbao as in
            // the activity's image grid.
            adapter.activity.DqImageList = new ArrayList<>();
            adapter.activity.DqImageList.add(s);
            Intent intent = new Intent(adapter.activity, ImagePagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("image_urls", adapter.activity.DqImageList);
            bundle.putInt("image_index", 0);
            bundle.putString("tag", "shangbao");
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        }
    }
}
