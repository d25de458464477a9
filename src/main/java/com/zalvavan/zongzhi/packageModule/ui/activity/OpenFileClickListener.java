/*
 * Opens a downloaded attachment when its row's open button is clicked, choosing how from the
 * file's extension. The extension arrives already lowercased from the adapter, so "REPORT.PDF"
 * takes the .pdf branch. Each supported extension goes to a matching OpenFileIntent helper
 * together with the activity and the local path. Audio, .chm, archives, unknown extensions and the
 * empty extension get a not-supported toast. As with downloads, onClick sends the click through
 * AspectListener's advice, which runs onClickBody through OpenFileClickClosure.
 */
package com.zalvavan.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.main.util.OpenFileIntent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenFileClickListener implements View.OnClickListener {
    /**
     * Created once, in the static initialiser, and shared by every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DownloadAttachmentActivity activity;
    final String fileType;
    /**
     * Same local path that convert tested with isFile before showing the open button.
     */
    final String filePath;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("DownloadAttachmentActivity.java", OpenFileClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.packageModule.ui.activity.OpenFileClickListener",
                        "android.view.View", "v", "", "void"), 122);
    }

    OpenFileClickListener(final DownloadAttachmentActivity activity, 
    		final String fileType, final String filePath) {
        this.activity = activity;
        this.fileType = fileType;
        this.filePath = filePath;
    }

    static final void onClickBody(OpenFileClickListener listener, View view, JoinPoint point) {
        DownloadAttachmentActivity activity = listener.activity;
        String fileType = listener.fileType;
        String filePath = listener.filePath;
            // These audio extensions end in the not-supported toast rather than an intent.
            if (fileType.equals(".m4a") || fileType.equals(".mp3")
                    || fileType.equals(".mid") || fileType.equals(".xmf")
                    || fileType.equals(".ogg") || fileType.equals(".wav")) {
                Toast.makeText(activity, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
            } else if (fileType.equals(".3gp") || fileType.equals(".mp4")) {
                // .3gp and .mp4 are handed to getAudioFileIntent, not to a video helper.
                OpenFileIntent.getAudioFileIntent(activity, filePath);
            } else if (fileType.equals(".jpg") || fileType.equals(".gif")
                || fileType.equals(".png") || fileType.equals(".jpeg")
                || fileType.equals(".bmp")) {
                OpenFileIntent.getImageFileIntent(activity, filePath);
            } else if (fileType.equals(".apk")) {
                OpenFileIntent.getApkFileIntent(activity, filePath);
            } else if (fileType.equals(".ppt")) {
                OpenFileIntent.getPptFileIntent(activity, filePath);
            } else if (fileType.equals(".pptx")) {
                OpenFileIntent.getPptxFileIntent(activity, filePath);
            } else if (fileType.contains(".xlsx")) {
                OpenFileIntent.getExcelxFileIntent(activity, filePath);
            } else if (fileType.contains(".xls")) {
                OpenFileIntent.getExcelFileIntent(activity, filePath);
            } else if (fileType.equals(".doc")) {
                OpenFileIntent.getWordFileIntent(activity, filePath);
            } else if (fileType.equals(".docx")) {
                OpenFileIntent.getWordxFileIntent(activity, filePath);
            } else if (fileType.equals(".pdf")) {
                OpenFileIntent.getPdfFileIntent(activity, filePath);
            } else if (fileType.equals(".chm")) {
                Toast.makeText(activity, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
            } else if (fileType.equals(".txt")) {
                OpenFileIntent.getTextFileIntent(activity, filePath, false);
            } else if (fileType.equals(".zip") || fileType.equals(".rar")) {
                Toast.makeText(activity, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
        }else {
            // Covers every extension not listed above, including the empty type given to names
            // without a dot.
            Toast.makeText(activity, "暂时不支持此文件打开操作", Toast.LENGTH_SHORT).show();
        }
    }

    // the click is routed through the AspectListener click aspect, which runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] state = {this, v, point};
            listener.onClickListener(new OpenFileClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, since onClick's signature cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
