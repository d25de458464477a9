package com.zalvavan.zongzhi.ZZModule.yinshipin.other;

/**
 * The player of the second recording of a case (the result recording): the same shared player as
 * MediaManager, so starting one recording stops the other.
 */
public class MediaManager2 extends MediaManager {
}
