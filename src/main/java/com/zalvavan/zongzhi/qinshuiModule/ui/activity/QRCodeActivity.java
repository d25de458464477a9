/*
 * Shows the current staff member's QR code and lets the user save it to the device gallery.
 * onCreate binds the views, wires the toolbar's right-hand button and calls beginRequest, which
 * fetches the image path for the logged-in staff. The success callback stores the full image
 * address in mPhotourl and loads it into mImageView with Glide. Saving goes through startDownload,
 * which fetches that address again as a bitmap and hands it to saveImageToGallery.
 * saveImageToGallery writes the JPEG, records it in currentFile and asks the media scanner to
 * index it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.qinshuiModule.ui.domain.QdCodeBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeActivity extends CommonWithToolbarActivity {

    @BindView(R.id.img_qdcode)
    ImageView mImageView;
    Staff mStaff = ProjectNameApp.getInstance().getStaff();
    String mPhotourl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        setCenterText("网格先锋队二维码");
        setRightText("保存");
        // The click passes through the aspect wrapper in QRCodeSaveClickListener and ends in
        // startDownload with mPhotourl.
        setRightTextClick(new QRCodeSaveClickListener(this));
        beginRequest();
    }

    /**
     * Shows the progress dialog first; both callbacks dismiss it. The request path ends with the
     * staff member's climecode and id, and the parameter map stays empty.
     */
    private void beginRequest() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        Map<String, Object> params = new HashMap<>();

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443//rest/xxtb/qrcode/" + staff.getClimecode() + "/"
                        + staff.getId())
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<QdCodeBean>() {
            @Override
            public void onSuccess(final QdCodeBean personalData) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // When the response has no qrcode, mPhotourl stays null and the view keeps
                // whatever the layout gives it.
                if (personalData.getQrcode() != null) {
                    mPhotourl = "https://203.0.113.10:1443//" + personalData.getQrcode();

                    RequestOptions options = new RequestOptions();
                    // The same image is used as placeholder while loading and as fallback if the
                    // load fails.
                    options.placeholder(R.mipmap.zz_msg1_img);
                    options.error(R.mipmap.zz_msg1_img);
                    Glide.with(QRCodeActivity.this).load(mPhotourl).apply(options).into(mImageView);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }

        });
    }

    /**
     * Glide's get() blocks the calling thread until the full-size bitmap is decoded. Any exception
     * shows the failure toast. The finally block shows the success toast only when a bitmap
     * arrived and the file named by currentFile exists. Because of the && short-circuit,
     * currentFile is not read when no bitmap was produced.
     */
    public void startDownload(final Context context, final String url) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (bitmap != null) {
                saveImageToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShortToastSafe("保存失败");
        } finally {
            if (bitmap != null && currentFile.exists()) {
                ToastUtils.showShortToastSafe("保存成功");
            }
        }
    }

    //保存文件到指定路径

    private File currentFile;

    // 其次把文件插入到系统图库
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Images go into a fixed subfolder of the public Pictures directory. mkdirs creates any
        // missing parent folders as well.
        File file = new File(appDir, "新建文件夹");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Names the file by the current time in milliseconds, so saves made in different
        // milliseconds do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // Quality 100 is the highest JPEG setting the compress call accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShortToastSafe("保存失败");
            // Returning here skips the media-scanner broadcast when the file could not be opened.
            // An IOException from flush is only printed, so the broadcast below still runs.
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
    }

    /**
     * Downloads the address into Glide's disk cache without showing it and reports the outcome
     * with a toast. Both listener methods return false so that Glide still finishes its own
     * handling of the result.
     */
    private void saveImgToLocal(final Context context, final String url) {
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                return false;
            }
        }).preload();
    }
}
