// Stand-in for the com.lzy.okgo 2.x library (not served): cache modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Never store or read a cached body. */
    NO_CACHE,
    /** Store each successful body; when a request fails, deliver the stored body through onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE
}
