package com.zalvavan.zongzhi.common.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.model.MessageResponse;
import com.zalvavan.zongzhi.main.util.JiaZaiDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: the loading dialog {@link #pd}, the request helper {@link #finalOkGo},
 * startActivity by class, and runtime permissions through {@link #performCodeWithPermission}.
 */
public class CommonActivity extends AppCompatActivity implements MessageResponse {

    /**
     * Request code of the permission request made by performCodeWithPermission.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x1F00;

    /**
     * Loading dialog; screens may replace it with one carrying their own text.
     */
    public JiaZaiDialog pd;

    /**
     * Requests of this screen; the screen is the connectivity context and the request tag.
     */
    public FinalOkGo finalOkGo;

    private PermissionCallback mPermissionCallback;

    /**
     * Result of performCodeWithPermission.
     */
    public interface PermissionCallback {
        /**
         * Every permission asked for is granted.
         */
        void hasPermission();

        /**
         * At least one permission was refused.
         */
        void noPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pd = new JiaZaiDialog(this);
        finalOkGo = new FinalOkGo(this);
    }

    @Override
    protected void onDestroy() {
        // A dialog still attached to a finished activity would leak its window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Screens that receive model messages override this; by default nothing happens.
     */
    @Override
    public void OnMessageResponse(String msgValue1, String msgValue2) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Runs callback.hasPermission() at once when all permissions are held, otherwise asks for the
     * missing ones. When the system says an explanation is due, the tips are shown first and the
     * user may go on or give up.
     *
     * @param tips        why the permissions are needed
     * @param callback    told the result
     * @param permissions Manifest.permission names
     */
    public void performCodeWithPermission(String tips, final PermissionCallback callback, final String... permissions) {
        if (callback == null) {
            return;
        }
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.hasPermission();
            return;
        }
        final String[] missing = getMissingPermissions(permissions);
        if (missing.length == 0) {
            callback.hasPermission();
            return;
        }
        mPermissionCallback = callback;
        if (shouldShowRationale(missing)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(tips)
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(CommonActivity.this, missing, REQUEST_CODE_PERMISSION);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionCallback pending = mPermissionCallback;
                            mPermissionCallback = null;
                            if (pending != null) {
                                pending.noPermission();
                            }
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, missing, REQUEST_CODE_PERMISSION);
        }
    }

    private String[] getMissingPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private boolean shouldShowRationale(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        PermissionCallback callback = mPermissionCallback;
        mPermissionCallback = null;
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callback.hasPermission();
        } else {
            callback.noPermission();
        }
    }
}
