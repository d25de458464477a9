package com.zalvavan.zongzhi.common.model;

import android.content.Context;

import com.zalvavan.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the models that load data for a screen. A model tells its result through
 * OnMessageResponse(code, value) to the listeners added, and to the context when that is a
 * MessageResponse; errors go to errorCallback, which shows the message.
 */
public class AppModel implements MessageResponse {

    protected Context mContext;

    private final List<MessageResponse> mResponses = new ArrayList<>();

    public AppModel(Context context) {
        this.mContext = context;
        if (context instanceof MessageResponse) {
            mResponses.add((MessageResponse) context);
        }
    }

    public void addResponseListener(MessageResponse response) {
        if (response != null && !mResponses.contains(response)) {
            mResponses.add(response);
        }
    }

    public void removeResponseListener(MessageResponse response) {
        mResponses.remove(response);
    }

    @Override
    public void OnMessageResponse(String msgValue1, String msgValue2) {
        for (MessageResponse response : new ArrayList<>(mResponses)) {
            response.OnMessageResponse(msgValue1, msgValue2);
        }
    }

    public void errorCallback(String code, String msg) {
        ToastUtils.showShortToast(msg);
    }
}
