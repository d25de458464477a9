/*
 * Contract for a time-shaft view: it takes the recorded segments to mark, follows the playing time
 * given as a Calendar, refreshes its play time after a manual drag, and reports through a
 * TimerShaftBar listener.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimerShaftInterface {

    /**
     * @param items 设置标记录像段集合
     */
    void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items);

    /**
     * @param calendar 设置当前时间，播放时时刻同步当前时间视频
     */
    void setPlayCalendar(Calendar calendar);

    /**
     * 手动拖拽刷新界面播放时间
     */
    void setRefereshPlayTimeWithPlayer();

    void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener timerShaftLayoutListener);
}
