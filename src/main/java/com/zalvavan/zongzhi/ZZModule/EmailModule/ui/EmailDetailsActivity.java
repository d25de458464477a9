/*
 * Shows one email fetched by id from the server and lets the user delete it, reply to it, download
 * its attachments and view its images. onCreate reads the "id" and "tag" intent extras, binds the
 * views and calls initdata. initdata issues a GET and, on success, fills the header texts, copies
 * attachment names and ids into parallel lists and image URLs into mNowImageList, then builds the
 * attachment RecyclerView adapter and, when images exist, the image grid through initImage. The
 * "tag" extra decides which sender and date fields are shown and whether the reply view appears,
 * and it is sent with both the detail and the delete requests.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedGridView;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.DetailBean;
import com.zalvavan.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.zalvavan.zongzhi.ZZModule.gonggaomodule.xiazai.FreshDownloadView;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.OpenFileIntent;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmailDetailsActivity extends CommonWithToolbarActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.appRecycleView)
    RecyclerView mAppRecycleView;
    @BindView(R.id.huifu)
    TextView huifu;
    private final List<String> fristlist = new ArrayList<>();
    private final List<String> ZSfristlist = new ArrayList<>();
    private final List<String> Idfristlist = new ArrayList<>();
    private MyQuickAdapter Xqadapter;
    /**
     * Email id taken from the "id" extra in onCreate; it is read by the detail request, the delete
     * request and the reply click.
     */
    String id;
    /**
     * Attachment names, filled in the same loop as DQIdfristlist, so index i of each list
     * describes the same attachment; rows look up the id by their adapter position.
     */
    final List<String> DQfristlist = new ArrayList<>();

    final List<String> DQIdfristlist = new ArrayList<>();
    /**
     * Each entry is the server root joined to an image file name; this list backs the grid adapter
     * and is handed whole to ImagePagerActivity.
     */
    final ArrayList<String> mNowImageList = new ArrayList<>();    //保存当前标签下图片的Url集合
    /**
     * Replaced with a new one-element list on each open click, so the pager receives only the one
     * downloaded file.
     */
    ArrayList<String> DqImageList = new ArrayList<>();
    private final ArrayList<String> DqIdImageList = new ArrayList<>();
    /**
     * Image ids, kept in the same order as mNowImageList.
     */
    final ArrayList<String> mNowImageLists = new ArrayList<>();
    MyQuickAdapter Dqadapter;

    List<String> IdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_details);
        ButterKnife.bind(this);
        setCenterText("");
        setRightImg(R.mipmap.huishouzhan);
        id = getIntent().getStringExtra("id");
        // The "tag" extra must be present; getStringExtra gives null when it is absent, and equals
        // on null throws. A value of "1" shows the reply view and any other value hides it.
        if (getIntent().getStringExtra("tag").equals("1")) {
            huifu.setVisibility(View.VISIBLE);
        } else {
            huifu.setVisibility(View.GONE);
        }
        initdata();
        // The right toolbar image sends a POST with _method=DELETE, carrying the id and the tag
        // under the key searchtable.
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", id);
                params.put("searchtable", getIntent().getStringExtra("tag"));
                params.put("_method", "DELETE");
                OkBase request = new OkBase.Builder()
                        .setRequestType("postForString")
                        .setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx")
                        .setParams(params)
                        .build();
                finalOkGo.request(request, new Callback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        pd.show();
                        // On success the activity closes and posts SuccessBean("1","1") on the
                        // default EventBus, so registered subscribers elsewhere still receive it
                        // after finish. A failure is left to the base callback.
                        finish();
                        EventBus bus = EventBus.getDefault();
                        bus.post(new SuccessBean("1","1"));
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        super.onFailed(errorInfo);

                    }
                });
            }
        });


    }

    /**
     * Loads the email detail and builds both lists. The lists are appended to without being
     * cleared, so each call adds its rows again.
     */
    private void initdata() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("shouJOrFaj", getIntent().getStringExtra("tag"));
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/email/shoujx/getDetail")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<DetailBean>() {
            @Override
            public void onSuccess(DetailBean data) {
                title.setText(data.getZhuT());
                content.setText(data.getNeiR());
                // Which pair of getters fills the name and date follows the same tag test as the
                // reply view in onCreate.
                if (getIntent().getStringExtra("tag").equals("1")) {
                    name.setText(data.getFajr());
                    date.setText(data.getShouDRQ());
                } else {
                    name.setText(data.getShouJRName());
                    date.setText(data.getFaSShJ());
                }
                // A null attachment array leaves both lists empty. The adapter below is still
                // created and shows no rows.
                if (data.getAttachArr() != null) {
                    for (int i = 0; i < data.getAttachArr().size(); i++) {
                        String fileName = data.getAttachArr().get(i).getAttachName();
                        DQfristlist.add(data.getAttachArr().get(i).getAttachName());
                        DQIdfristlist.add(data.getAttachArr().get(i).getId());
                    }
                }
                // initImage runs only for a non-null image array; an empty array still builds an
                // empty grid.
                if (data.getImgArr() != null) {
                    for (int i = 0; i < data.getImgArr().size(); i++) {
                        String name = data.getImgArr().get(i).getId();
                        IdList.add(name);
                        mNowImageList.add("https://203.0.113.10:1443/" + data.getImgArr().get(i).getFileName());
                        mNowImageLists.add(data.getImgArr().get(i).getId());
                    }
                    initImage();
                }

                // Nested scrolling is turned off so the list moves with its scrolling parent
                // instead of scrolling by itself.
                mAppRecycleView.setNestedScrollingEnabled(false);
                mAppRecycleView.setLayoutManager(new LinearLayoutManager(EmailDetailsActivity.this));
                Dqadapter = new MyQuickAdapter<String>(R.layout.fujian_item, DQfristlist) {
                    @Override
                    protected void convert(final BaseViewHolder baseViewHolder, String item) {
                        super.convert(baseViewHolder, item);

                        // The extension is the text after the last '.', and the match is
                        // case-sensitive. For "report.docx" this gives "docx" and the document
                        // icon. "a.ZIP" matches neither test and gets the image icon. A name with
                        // no dot is compared whole, because lastIndexOf returns -1.
                        if (item.substring(item.lastIndexOf(".") + 1).equals("zip") || item.substring(item.lastIndexOf(".") + 1).equals("rar")) {
                            baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_zip);
                        } else if (item.substring(item.lastIndexOf(".") + 1).equals("doc") || item.substring(item.lastIndexOf(".") + 1).equals("docx")) {
                            baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_wendang);
                        } else {
                            baseViewHolder.getView(R.id.appicon).setBackgroundResource(R.mipmap.zz_tupian);
                        }
                        // Shows the part after the last '/', e.g. "up/x.doc" becomes "x.doc".
                        baseViewHolder.setText(R.id.appTitle, item.substring(item.lastIndexOf("/") + 1));
                        // Every bind starts the row in the download state, with the open button
                        // hidden.
                        final TextView xiazai = baseViewHolder.getView(R.id.tv_xiazai);
                        xiazai.setVisibility(View.VISIBLE);
                        final TextView tv_open = baseViewHolder.getView(R.id.tv_open);
                        tv_open.setVisibility(View.GONE);
                        xiazai.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The progress view is shown before the using() check, so a second
                                // tap during a running download only returns.
                                baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                baseViewHolder.getView(R.id.pitt).setVisibility(View.VISIBLE);
                                final FreshDownloadView freshDownloadView = (FreshDownloadView) baseViewHolder.getView(R.id.pitt);
                                if (freshDownloadView.using())
                                    return;

                                // The download id is read at the row's current layout position,
                                // which relies on DQIdfristlist staying aligned with DQfristlist.
                                OkBase request = new OkBase.Builder()
                                        .setRequestType("downloadFile")
                                        .setRequestUrl("https://203.0.113.10:1443//rest/upload/download/" + DQIdfristlist.get(baseViewHolder.getLayoutPosition()))
                                        .build();
                                // The file is saved under CommonHomeActivity.filename + "/zz" with
                                // the name from localFileName. The open click rebuilds this same
                                // path, so both must stay in step.
                                finalOkGo.download(request, CommonHomeActivity.filename + "/zz", localFileName(DQfristlist.get(baseViewHolder.getLayoutPosition())), new Callback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.GONE);
                                        baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                                        baseViewHolder.getView(R.id.tv_open).setVisibility(View.VISIBLE);


                                    }

                                    @Override
                                    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                        super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                                        // The library's progress value is passed unchanged to the
                                        // progress view.
                                        freshDownloadView.upDateProgress(progress);

                                    }

                                    @Override
                                    public void onFailed(ErrorInfo errorInfo) {
                                        super.onFailed(errorInfo);
                                        // A failure restores the download button and hides the
                                        // other two views, so the user can tap again, then shows a
                                        // short toast.
                                        baseViewHolder.getView(R.id.tv_xiazai).setVisibility(View.VISIBLE);
                                        baseViewHolder.getView(R.id.pitt).setVisibility(View.GONE);
                                        baseViewHolder.getView(R.id.tv_open).setVisibility(View.GONE);
                                        ToastUtils.showShortToast("下载失败，文件可能不存在");
                                    }
                                });

                            }
                        });
                        tv_open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rebuilt exactly as the download target in the download click.
                                String postpath = (CommonHomeActivity.filename + "/zz" + "/" + localFileName(DQfristlist.get(baseViewHolder.getLayoutPosition())));
                                if (postpath.substring(postpath.lastIndexOf(".") + 1).equals("jpg") || postpath.substring(postpath.lastIndexOf(".") + 1).equals("png") || postpath.substring(postpath.lastIndexOf(".") + 1).equals("jpeg") || postpath.substring(postpath.lastIndexOf(".") + 1).equals("bmp")) {
                                }
                                // Names ending in "doc" or "docx" are opened through
                                // OpenFileIntent.getWordFileIntent. Every other extension is sent
                                // to ImagePagerActivity as a single local path at index 0 with tag
                                // "shangbao".
                                if (!DQfristlist.get(baseViewHolder.getLayoutPosition()).substring(DQfristlist.get(baseViewHolder.getLayoutPosition()).lastIndexOf(".") + 1).equals("doc")
                                        && !DQfristlist.get(baseViewHolder.getLayoutPosition()).substring(DQfristlist.get(baseViewHolder.getLayoutPosition()).lastIndexOf(".") + 1).equals("docx")) {
                                    DqImageList = new ArrayList<>();
                                    DqImageList.add(postpath);
                                    Intent intent = new Intent(EmailDetailsActivity.this, ImagePagerActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList("image_urls", DqImageList);
                                    bundle.putInt("image_index", 0);
                                    bundle.putString("tag", "shangbao");

                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    OpenFileIntent.getWordFileIntent(EmailDetailsActivity.this, postpath);
                                }

                            }
                        });
                    }
                };
                mAppRecycleView.setAdapter(Dqadapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }

    /**
     * Keeps the text after whichever separator, '/' or '\\', comes last. Math.max picks the later
     * one, and when both are absent it is -1, so the whole name is kept. For example "docs\\a.pdf"
     * gives "a.pdf". A bare "." or ".." has its dots replaced, so "dir/.." gives "__". attachName
     * must not be null.
     */
    private static String localFileName(String attachName) {
        String fileName = attachName.substring(Math.max(attachName.lastIndexOf('/'), attachName.lastIndexOf('\\')) + 1);
        if (fileName.equals(".") || fileName.equals("..")) {
            return fileName.replace('.', '_');
        }
        return fileName;
    }

    /**
     * Bound by ButterKnife in onCreate; opens AddEmailActivity with the current email id.
     */
    @OnClick(R.id.huifu)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddEmailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 图片
     */
    final void initImage() {
        // Grid adapter over mNowImageList. Each cell loads its URL with Glide and uses one
        // drawable as both the placeholder and the error image.
        QuickAdapter adapter = new QuickAdapter<String>(EmailDetailsActivity.this, R.layout.pic_item, mNowImageList) {
            @Override
            protected void convert(BaseAdapterHelper baseAdapterHelper, String s) {
                ImageView imageView = (ImageView) baseAdapterHelper.getView(R.id.item_grid_image);
                imageView.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.zz_msg1_img);
                options.error(R.mipmap.zz_msg1_img);
                // Glide gets the application context, so these loads follow the application
                // lifecycle rather than this activity's.
                Glide.with(getApplicationContext())
                        .load(s)
                        .apply(options)
                        .into(imageView);
            }
        };
        mGridview.setAdapter(adapter);
        // The tapped position becomes the start index into the full URL list. The tag
        // "shangbao_info" sets these apart from the single-file "shangbao" opens in the attachment
        // rows.
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(EmailDetailsActivity.this, ImagePagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", mNowImageList);
                bundle.putInt("image_index", i);
                bundle.putString("tag", "shangbao_info");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


}
