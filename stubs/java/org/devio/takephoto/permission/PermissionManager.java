// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera and storage permissions of a take. A capture needs CAMERA and WRITE_EXTERNAL_STORAGE,
 * the other picks WRITE_EXTERNAL_STORAGE. Missing ones are requested (request code 2000) and
 * the take waits for onRequestPermissionsResult / handlePermissionsResult.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED("已获得授权"), DENIED("未获得授权"), WAIT("等待授权"), NOT_NEED("无需授权"),
        ONLY_CAMERA_DENIED("没有拍照权限"), ONLY_STORAGE_DENIED("没有读写SD卡权限");

        private final String stringValue;

        TPermissionType(String stringValue) {
            this.stringValue = stringValue;
        }

        public String stringValue() {
            return stringValue;
        }
    }

    /** Whether the TakePhoto method is a take that needs permissions. */
    static boolean needsPermission(Method method) {
        return method.getName().startsWith("onPick");
    }

    private static boolean isCapture(Method method) {
        return method.getName().startsWith("onPickFromCapture");
    }

    /** GRANTED when the method's permissions are there, else requests them and answers WAIT. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!needsPermission(method)) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        if (isCapture(method) && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        String[] permissions = missing.toArray(new String[0]);
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        return TPermissionType.WAIT;
    }

    /** The state the user's answer gives; WAIT for other request codes. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.WAIT;
        }
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                    storageDenied = true;
                }
            }
        }
        if (cameraDenied && storageDenied) {
            return TPermissionType.DENIED;
        }
        if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /**
     * GRANTED runs the held-back take; a denial shows a toast and tells the listener takeFail.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam != null && invokeParam.getProxy() != null) {
                if (invokeParam.getProxy() instanceof TakePhoto) {
                    ((TakePhoto) invokeParam.getProxy()).permissionNotify(type);
                }
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (IllegalAccessException e) {
                    listener.takeFail(TResult.of(new ArrayList<TImage>()), e.toString());
                } catch (InvocationTargetException e) {
                    listener.takeFail(TResult.of(new ArrayList<TImage>()), String.valueOf(e.getCause()));
                }
            }
        } else if (TPermissionType.DENIED.equals(type)
                || TPermissionType.ONLY_CAMERA_DENIED.equals(type)
                || TPermissionType.ONLY_STORAGE_DENIED.equals(type)) {
            Toast.makeText(activity, type.stringValue(), Toast.LENGTH_LONG).show();
            listener.takeFail(TResult.of(new ArrayList<TImage>()), type.stringValue());
        }
    }
}
