/*
 * Holds the settings of one HTTP request: a request type string, a URL, a header map, a parameter
 * map, file lists keyed by name, a loading flag and an optional button. The nested Builder
 * collects the same values, and build() copies them into a new instance through its setters.
 * enableButton() and disableButton() then switch the button on or off, and do nothing when no
 * button was given.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.domain;

import android.widget.Button;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkBase {

    /**
     * GET or POST
     */
    public String requestType;

    /**
     * 请求路径
     */
    public String requestUrl;

    /**
     * 请求头
     */
    public HashMap<String,String> requestHeaders;

    /**
     * 请求参数
     */
    public HashMap<String,Object> params;

    /**
     * 上传文件
     */
    public HashMap<String, List<File>> files;

    /**
     * Optional view set through the builder; the enable and disable methods below touch it only
     * when it is not null.
     */
    private Button mButton;
    //防止多次点击 true:未被点击 false:有一个请求进行中 发生第二次请求即终止
    private boolean isLoading = false;


    /**
     * Public flag that starts false; no method in this class reads or sets it.
     */
    public boolean isTokenRefreshed = false; //标识token是否刷新




    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(HashMap<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, List<File>> getFiles() {
        return files;
    }

    public void setFiles(HashMap<String, List<File>> files) {
        this.files = files;
    }

    /**
     * Every field starts null except isLoading, which starts false, so a built OkBase holds a null
     * type, URL or map for any setter that was not called.
     */
    public static class Builder {

        //防止多次点击 true:未被点击 false:有一个请求进行中 发生第二次请求即终止
        public boolean isLoading = false;

        public String requestType;

        public String requestUrl;

        public HashMap<String,String> requestHeaders;

        public HashMap<String,Object> params;

        public HashMap<String, List<File>> files;

        public Button mButton;


        public Builder() {
        }

        public Builder setRequestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setIsLoading(boolean isLoading_) {
            this.isLoading = isLoading_;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestHeaders(HashMap<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        /**
         * A null map stays null and a HashMap is stored as the same object; any other Map, such as
         * a TreeMap, is copied into a new HashMap, so later changes to the original do not reach
         * this builder.
         */
        public Builder setParams(Map<String, ?> params) {
            this.params = params == null || params instanceof HashMap
                    ? (HashMap<String, Object>) params
                    : new HashMap<String, Object>(params);
            return this;
        }

        public Builder setFiles(HashMap<String, List<File>> files) {
            this.files = files;
            return this;
        }

        /**
         * The button is held by reference and build() passes the same object on, so the built
         * request can enable or disable the caller's view.
         */
        public Builder setButton(Button mButton_) {
            this.mButton = mButton_;
            return this;
        }

        /**
         * The setters store the builder's map references as they are, except that a params map
         * that is not a HashMap is copied into one. Later changes to those maps
         * through the builder show up in the built OkBase.
         */
        public OkBase build() {
            OkBase okBase = new OkBase();
            okBase.setRequestType(requestType);
            okBase.setRequestUrl(requestUrl);
            okBase.setRequestHeaders(requestHeaders);
            okBase.setParams(params);
            okBase.setFiles(files);
            okBase.setLoading(isLoading);
            okBase.setButton(mButton);
            return okBase;
        }
    }

    public void setButton(Button mbutton) {
        this.mButton = mbutton;
    }

    /**
     * Sets enabled, clickable and focusable together so the view is fully usable again after
     * disableButton().
     */
    public void enableButton() {
        if (mButton != null) {
            mButton.setEnabled(true);
            mButton.setClickable(true); //可以点击
            mButton.setFocusable(true);
        }
    }

    /**
     * Turns all three flags off, so taps on the button are ignored while it stays disabled.
     */
    public void disableButton() {
        if (mButton != null) {
            mButton.setEnabled(false); //不可点击
            mButton.setClickable(false); //不可点击
            mButton.setFocusable(false);
        }
    }

}
