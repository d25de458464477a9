// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens no camera or gallery: each pick hands back, on the main thread, the image file(s) the
 * system property zongzhi.photo names (several paths may be given, comma-separated; a capture or
 * single pick takes the first, a multiple pick up to its limit). Original and compressed path
 * (when compression is on) both point at that file; crop options are kept but not applied.
 * Property unset: takeCancel(), as when the user backs out. A named file that does not exist:
 * takeFail. No activity is started, so onActivityResult has nothing to do.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final String PROP_PHOTO = "zongzhi.photo";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;
    private PermissionManager.TPermissionType permissionType;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        take(limit, TImage.FromType.OTHER);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        take(limit, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromDocuments() {
        take(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        take(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGallery() {
        take(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(1, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(1, TImage.FromType.CAMERA);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        permissionType = type;
    }

    private void take(final int limit, final TImage.FromType fromType) {
        final PermissionManager.TPermissionType denied = permissionType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(limit, fromType, denied);
            }
        });
    }

    private void deliver(int limit, TImage.FromType fromType, PermissionManager.TPermissionType type) {
        if (PermissionManager.TPermissionType.DENIED.equals(type)
                || PermissionManager.TPermissionType.ONLY_CAMERA_DENIED.equals(type)
                || PermissionManager.TPermissionType.ONLY_STORAGE_DENIED.equals(type)) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), type.stringValue());
            return;
        }
        String property = System.getProperty(PROP_PHOTO);
        ArrayList<TImage> images = new ArrayList<>();
        if (property != null) {
            for (String part : property.split(",")) {
                String path = part.trim();
                if (!path.isEmpty() && images.size() < Math.max(1, limit)) {
                    TImage image = TImage.of(path, fromType);
                    if (compressConfig != null) {
                        image.setCompressPath(path);
                        image.setCompressed(true);
                    }
                    images.add(image);
                }
            }
        }
        if (images.isEmpty()) {
            listener.takeCancel();
            return;
        }
        for (TImage image : images) {
            if (!new File(image.getOriginalPath()).isFile()) {
                listener.takeFail(TResult.of(images), "图片不存在: " + image.getOriginalPath());
                return;
            }
        }
        listener.takeSuccess(TResult.of(images));
    }
}
