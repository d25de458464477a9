/*
 * Tests the sampling-point report screens with a fake position passed in through the
 * zongzhi.location.* system properties. The @After hook clears them so one test's location does
 * not reach the next. The in-range test walks the list and the report form's required photo,
 * description and queue size. It then checks the stored punch record and the history detail. The
 * other two check the map marker of an unreported point and that the report button is disabled
 * when the position is too far from the point.
 */
package com.zalvavan.zongzhi.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.PointReportingActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.YiQingHeSuanShBDetailsActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.YiQingShangBaoActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.YiQingShangBaoHistoryActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

public class PointReportingTest extends CategoryTestCase {

    @After
    public void noLocation() {
        System.clearProperty("zongzhi.location.lat");
        System.clearProperty("zongzhi.location.lng");
        System.clearProperty("zongzhi.location.addr");
    }

    /** Near a sampling point its report opens; photo, description and queue are required; the report shows in the history. */
    @Test
    public void pointInRangeIsReportedAndShownInTheHistory() throws Exception {
        clear("hsjcdk");
        System.setProperty("zongzhi.location.lat", "37.870500");
        System.setProperty("zongzhi.location.lng", "112.550000");
        // This address is what the stored report keeps in daKWZh.
        System.setProperty("zongzhi.location.addr", "东街社区核酸采样点旁");
        Activity menu = openFromHome(GRID, "疫情防控");
        Activity points = clickText("核酸采样点摸排");
        assertEquals(PointReportingActivity.class, points.getClass());
        // Both counters read 0 because hsjcdk was cleared at the start.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("东街社区核酸采样点", "上午已上报0次", "下午已上报0次", "上报")));
        // At this position the point shows 55m away, close enough that its 上报 button is enabled.
        assertTrue(texts().contains("55m"));
        View punch = list().getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_fixedlocaitonitem_punch);
        assertTrue(punch.isEnabled());

        Activity report = click(punch);
        assertEquals(YiQingShangBaoActivity.class, report.getClass());
        clickText("上报");
        assertEquals("请在现场拍照上传", toast());
        photo();
        AdapterView<?> grid = report.findViewById(R.id.gv_punchlocation_pictrues);
        // The first grid cell is clicked with a real view from the adapter, and driver.run() runs
        // the queued work; support item 0 in the chooser that opens then adds the photo.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        driver.run();
        chooseSupportItem(0);
        clickText("上报");
        assertEquals("请填写情况说明！", toast());
        type(R.id.edt_miaoshu, "排队有序");
        clickText("上报");
        assertEquals("请选择排队人数！", toast());
        clickId(R.id.tv_renshu2);
        // pick(1) selects the second queue size, which the history detail shows as 大于100小于200.
        pick(1);
        // A complete report closes back to the points list it was opened from.
        assertEquals(points, clickAndReturn(report.findViewById(R.id.btn_punchlocation_punch)));
        assertEquals("上报成功", toast());
        JsonObject saved = records("hsjcdk").get(0);
        assertEquals("hsjcdd01", saved.get("daKDDId").getAsString());
        assertEquals("东街社区核酸采样点旁", saved.get("daKWZh").getAsString());
        // attchIdArr holds an upload id, and a stored upload under that id shows that the photo
        // was sent.
        assertTrue(server.store().get("upload", saved.get("attchIdArr").getAsString()) != null);

        Activity history = clickText("历史");
        assertEquals(YiQingShangBaoHistoryActivity.class, history.getClass());
        assertTrue(texts().contains("东街社区核酸采样点"));
        assertEquals(YiQingHeSuanShBDetailsActivity.class, tapRow(0).getClass());
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("东街社区核酸采样点", "排队有序", "大于100小于200")));
    }

    /** A point not reported today is marked on the map as not reported. */
    @Test
    public void pointNotReportedIsMarkedSo() throws Exception {
        clear("hsjcdk");
        System.setProperty("zongzhi.location.lat", "37.870500");
        System.setProperty("zongzhi.location.lng", "112.550000");
        Activity menu = openFromHome(GRID, "疫情防控");
        Activity points = clickText("核酸采样点摸排");
        java.util.List<Integer> icons = new java.util.ArrayList<>();
        // Collects the icon resource id of each marker among the map's overlays.
        for (com.baidu.mapapi.map.Overlay o : ((com.baidu.mapapi.map.MapView) points.findViewById(R.id.mapView)).getMap().getOverlays()) {
            if (o instanceof com.baidu.mapapi.map.Marker) {
                icons.add(((com.baidu.mapapi.map.Marker) o).getIcon().getResourceId());
            }
        }
        // With hsjcdk cleared nothing has been reported, so the unchecked icon must appear and the
        // checked one must not.
        assertTrue(icons.toString(), icons.contains(R.mipmap.location_uncheck));
        assertFalse(icons.toString(), icons.contains(R.mipmap.location_checked));
    }

    /** Farther from the point than its range, the report is refused: the button says so and takes no tap. */
    @Test
    public void pointOutOfRangeIsNotReported() throws Exception {
        // Moving the latitude from 37.8705 to 37.88 puts the point 1111m away, outside its range.
        System.setProperty("zongzhi.location.lat", "37.880000");
        System.setProperty("zongzhi.location.lng", "112.550000");
        System.setProperty("zongzhi.location.addr", "北街");
        Activity menu = openFromHome(GRID, "疫情防控");
        Activity points = clickText("核酸采样点摸排");
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("东街社区核酸采样点", "不在范围内", "1111m")));
        View punch = list().getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_fixedlocaitonitem_punch);
        assertFalse(punch.isEnabled());
        // driver.started() lists launched activities; an unchanged count after tapping the
        // disabled button shows that nothing opened, and the points screen stays in front.
        int started = driver.started().size();
        assertEquals(points, tap(punch));
        assertEquals(started, driver.started().size());
    }
}
