/*
 * Response model for banners: a list under "data" whose entries hold an id, a thumbnail name and a
 * click flag, with helpers that derive an image URL and clickability.
 */
package com.zalvavan.zongzhi.main.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponseBean {

    @SerializedName("data")
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public static class BannerBean {

        private String id;
        @SerializedName("thumbnail")
        private String image;
        @SerializedName("isclick")
        private String click;

        public String getImageUrl() {
            // Appends the thumbnail name to a fixed preview base; a null name is appended as the
            // text "null".
            return "https://203.0.113.10:1443/rest/upload/previewImg/" + image;
        }

        public String getId() {
            return id;
        }

        public boolean isClickable() {
            // Only the exact string "1" counts as clickable; null or any other value gives false.
            return "1".equals(click);
        }
    }
}
