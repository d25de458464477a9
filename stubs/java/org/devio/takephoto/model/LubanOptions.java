// Stand-in for the TakePhoto 4.x library (not served): hands back the image file the system property zongzhi.photo names.
package org.devio.takephoto.model;

import java.io.Serializable;

/** Settings of the Luban compressor: largest size in bytes, largest width and height. */
public class LubanOptions implements Serializable {
    private int maxSize;
    private int maxHeight;
    private int maxWidth;

    private LubanOptions() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
