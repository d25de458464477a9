/*
 * Fetches the latest client version from a fixed server endpoint and copies it into a
 * ClientVersion that callers read through getClientVersion. checkUpdate sends a getForString
 * request with an empty parameter map through FinalOkGo. On a parsable reply that has a version,
 * it fills in the object, supplies a missing apk name and description, and calls OnMessageResponse
 * with the caller's apiCode; otherwise it calls errorCallback.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.ClientVersion;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.RtnClient;
import com.zalvavan.zongzhi.common.model.AppModel;

import java.util.HashMap;
import java.util.Map;

public class UpdateModel extends AppModel {

    /**
     * checkUpdate changes this object in place rather than replacing it, so a reference taken
     * earlier sees the new values.
     */
    public ClientVersion clientVersion = new ClientVersion();

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }
    private final Gson gson = new Gson();
    protected FinalOkGo finalOkGo;
    public UpdateModel(Context context){
        super(context);

        if (finalOkGo == null)
            finalOkGo = new FinalOkGo(context);
    }

    /**
     * 检测更新版本
     */
    public void checkUpdate(final String apiCode) {

        Map<String, Object> params = new HashMap<String, Object>();
        String mRequestUrl="https://203.0.113.10:1443/rest/xtgl/xzbanbenguanli/getVersion";
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl(mRequestUrl)
                .setParams(params)
                .build();

        this.finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                RtnClient rtnClient = null;
                try {
                    // Malformed JSON becomes null and falls into the error branch instead of
                    // throwing.
                    rtnClient = gson.fromJson(data,RtnClient.class);
                } catch (JsonParseException e) {
                    rtnClient = null;
                }
                // A reply without a version is handled like a parse failure.
                if(rtnClient != null && rtnClient.getVersion() != null) {
                    clientVersion.setVersion(rtnClient.getVersion());
                    clientVersion.setApplicationCode(rtnClient.getApplicationCode());
                    clientVersion.setDescription(rtnClient.getDescription());
                    clientVersion.setIsMandatory(rtnClient.getIsMandatory());
                    // The download address is the fixed download path followed by the url field
                    // from the reply.
                    clientVersion.setUrl("https://203.0.113.10:1443/rest/upload/download/"+rtnClient.getUrl());
                    System.out.println(clientVersion.getUrl()+"-----下载地址");
                    // The name is defaulted only when unset, so a name kept from an earlier check
                    // survives; the default is the app name plus ".apk".
                    if(clientVersion.getApkName()==null|| clientVersion.getApkName().equals("")){
                        clientVersion.setApkName(mContext.getResources().getString(R.string.my_app_name)+".apk");
                    }
                    // An empty description is replaced by generated text; for example, version 2.1
                    // gives "最新版本：v2.1" on the first line and the update time on the second.
                    if(clientVersion.getDescription()==null||clientVersion.getDescription().equals("")) {
                        clientVersion.setDescription("最新版本：v"+clientVersion.getVersion()+"\n更新时间："+clientVersion.getUpdateTime());
                    }
                    OnMessageResponse(apiCode, null);
                }else {
                    // Reports code "100" with the data-parsing message string.
                    errorCallback("100",mContext.getString(R.string.data_parsing_str));
                }
            }
        });
    }
}
