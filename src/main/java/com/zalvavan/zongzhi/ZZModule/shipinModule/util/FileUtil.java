/*
 * Resolves the app's storage folders and saves bitmaps as JPEG files. The folder getters form a
 * chain: storage root, then HikkanMobile, then Album or Log, and Log then Crash. Each getter
 * builds on the one before it and creates its own folder if it is missing. getFileName builds a
 * time-stamped name for a device channel, and saveScreenShotFile writes a bitmap to a given path.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.zalvavan.zongzhi.ZZModule.shipinModule.constant.FileConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * 应用存储根目录的路径。
     * <p>
     * 首先默认存储在SDCard的基础目录中，如果SDCard不可用，则将其存于缓存目录中。
     *
     * @param context 上下文(Context)对象 [用于当SDCard未挂载时获取手机专属目录下的缓存目录]
     * @return 存储根目录
     */
    private static File getAppDir(Context context) {
        String basePath;
        // Only the exact mounted state counts, so read-only media also fall back to the cache
        // path.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // SDCard已经挂载，使用SDCard上的图片缓存
            basePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // SDCard未挂载或没有安装，使用手机专属目录下的缓存目录
            basePath = context.getCacheDir().getAbsolutePath();
        }

        File appDirectory = new File(basePath);
        if (!appDirectory.exists()) {
            // 当文件夹不存在时，创建文件夹
            appDirectory.mkdirs();
        }
        return appDirectory;
    }

    /**
     * 获取HikkanMobile的基础目录。
     */
    public static File getBaseDir(Context context) {
        // 得到AppDir
        File filePictureDirectory = new File(getAppDir(context), FileConstant.APP_BASE_DIR_NAME);

        // 判断文件是否存在，如果不存在则创建文件夹
        if (!filePictureDirectory.exists()) {
            // 文件夹不存在时，需要创建文件夹
            filePictureDirectory.mkdirs();
        }
        return filePictureDirectory;
    }

    /**
     * 获取相册文件夹。
     *
     * @return 相册文件夹
     */
    public static File getAlbumDir(Context context) {
        // 得到BaseDir
        File filePictureDirectory = new File(getBaseDir(context), FileConstant.APP_ALBUM_DIR_NAME_DEFAULT);

        // 判断文件是否存在，如果不存在则创建文件夹
        if (!filePictureDirectory.exists()) {
            // 文件夹不存在时，需要创建文件夹
            filePictureDirectory.mkdirs();
        }
        return filePictureDirectory;
    }

    /**
     * 获取文件的名称。
     *
     * @return 由设备序列号、通道号和当前时间组成的文件名
     */
    public static String getFileName(String deviceSerial, int chanNum) {
        // Every field is read from one Calendar instance, so all parts come from the same moment.
        // Calendar.MONTH is zero-based, which is why 1 is added below.
        Calendar calendar = Calendar.getInstance();
        // 年
        int year = calendar.get(Calendar.YEAR);
        // 月
        int month = calendar.get(Calendar.MONTH) + 1;
        // 日
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // 时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 分
        int minute = calendar.get(Calendar.MINUTE);
        // 秒
        int second = calendar.get(Calendar.SECOND);
        // 毫秒
        int milli = calendar.get(Calendar.MILLISECOND);
        // Produces the serial, an underscore, the channel, another underscore, then 17 zero-padded
        // digits in the order yyyyMMddHHmmssSSS. For example, serial "S1" and channel 3 give
        // "S1_3_" followed by those digits. No extension is added, and a null serial prints as
        // "null".
        return String.format("%s_%s_%04d%02d%02d%02d%02d%02d%03d", deviceSerial, chanNum,
                year, month, day, hour, minute, second, milli);
    }

    /**
     * 日志目录
     *
     * @return 日志文件夹
     */
    public static File getLogDir(Context context) {
        // 得到BaseDir
        File fileLogDirectory = new File(getBaseDir(context), FileConstant.APP_LOG_DIR_NAME);

        // 判断文件是否存在，如果不存在则创建文件夹
        if (!fileLogDirectory.exists()) {
            // 文件夹不存在时，需要创建文件夹
            fileLogDirectory.mkdirs();
        }
        return fileLogDirectory;
    }

    /**
     * 崩溃日志目录
     *
     * @return 崩溃日志文件夹
     */
    public static File getCrashDir(Context context) {
        // 得到LogDir
        File fileCrashDirectory = new File(getLogDir(context), FileConstant.APP_LOG_CRASH_DIR_NAME);

        // 判断文件是否存在，如果不存在则创建文件夹
        if (!fileCrashDirectory.exists()) {
            // 文件夹不存在时，需要创建文件夹
            fileCrashDirectory.mkdirs();
        }
        return fileCrashDirectory;
    }

    /**
     * 保存截图到SD卡中
     *
     * @param bmp      图片对象[传递null时，保存失败]
     * @param filePath 文件路径
     */
    public static void saveScreenShotFile(Bitmap bmp, String filePath) {
        // If the bitmap is null or the path is null or empty, the method returns without writing
        // anything.
        if (bmp != null && !TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // An existing file is not recreated; the stream opened below truncates it and
                // overwrites its contents.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    // Always writes JPEG at the top quality of 100, whatever extension the path
                    // carries.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    // Runs even if compress or flush throws, so the file handle is released before
                    // the exception reaches the catch blocks.
                    outputStream.close();
                }
            } catch (FileNotFoundException e) {
                // Failures are only printed, so the caller gets no signal that the file was not
                // written.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
