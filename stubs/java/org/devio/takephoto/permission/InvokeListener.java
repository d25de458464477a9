// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/** Asked, before a take runs, whether its permissions are there (see PermissionManager). */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
