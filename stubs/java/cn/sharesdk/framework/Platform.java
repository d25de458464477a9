// Stand-in for ShareSDK (cn.sharesdk, not served): plain; no share platform is installed, nothing is shared.
package cn.sharesdk.framework;

/** A share platform (its name) and the parameters of one share. */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
