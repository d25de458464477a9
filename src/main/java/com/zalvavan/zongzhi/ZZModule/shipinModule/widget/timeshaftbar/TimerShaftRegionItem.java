package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

/**
 * One recorded segment on the timeline: its start and end (milliseconds since the epoch) and the
 * kind of recording.
 */
public class TimerShaftRegionItem {
    private final long startTime;
    private final long endTime;
    private final int recordType;

    public TimerShaftRegionItem(long startTime, long endTime, int recordType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRecordType() {
        return recordType;
    }
}
