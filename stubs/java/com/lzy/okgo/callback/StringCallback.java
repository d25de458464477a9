// Stand-in for the com.lzy.okgo 2.x library (not served): delivers the response body as a String.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
