// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

import java.io.Serializable;

/** Compression settings: largest size in bytes and largest side in pixels, or Luban options. */
public class CompressConfig implements Serializable {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private boolean enableReserveRaw = true;
    private LubanOptions lubanOptions;

    private CompressConfig() {
    }

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        CompressConfig config = new CompressConfig();
        config.lubanOptions = options;
        return config;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enablePixelCompress(boolean enable) {
            config.enablePixelCompress = enable;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            config.enableReserveRaw = enable;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
