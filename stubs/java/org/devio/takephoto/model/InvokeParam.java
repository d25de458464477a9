// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

/** A take call held back until its permissions are granted: target, method, arguments. */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
