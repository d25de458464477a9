// Stand-in for the com.lzy.okgo 2.x library (not served): a GET; params go into the query.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(AbsCallback<?> callback) {
        return requestBuilder(urlWithQuery()).get().build();
    }
}
