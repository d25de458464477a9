/*
 * Tests the training screens for a grid member: signing in only within range of the training site,
 * signing out after the end, rating the training and the trainer, and filtering the list by state.
 * Location and photo come from the system properties that devices() sets; tests change the
 * latitude to move the member toward or away from the site. Sign-ins and ratings are read back
 * from the stub server's store, which the base class empties before each test.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.EvaluateActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.EvaluateActivity2;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainDetailActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.TrainListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class TrainingTest extends RecordsTestCase {

    /**
     * The grid member's staff id, used for the sign-in record seeded by hand.
     */
    private static final String GRID_ID = "a0000000000000000000000000000002";
    /** Seed trainings: under way, ended an hour ago. */
    private static final String UNDER_WAY = "c1000000000000000000000000000001";
    /**
     * The list shows the under-way training in row 0 and this ended one in row 1.
     */
    private static final String ENDED = "c1000000000000000000000000000002";

    @Test
    public void gridMemberSignsInOnlyInsideTheSitesRange() throws Exception {
        devices();
        System.setProperty("zongzhi.location.lat", "39.930000"); // about 2.3 km north of the site
        Activity home = logIn(GRID);
        Activity list = clickText("培训活动");
        assertEquals(TrainListActivity.class, list.getClass());
        // The list holds the three seeded trainings: under way, ended and not yet started.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        Activity detail = touchRow((RecyclerView) list.findViewById(R.id.recycler_view), 0, false);
        assertEquals(TrainDetailActivity.class, detail.getClass());
        assertTrue(texts().toString(), texts().contains("网格员业务能力培训"));
        assertTrue(texts().toString(), texts().contains("特殊人群服务管理要点.txt"));
        clickText("点击签到");
        assertEquals("不在签到范围!", toast());
        // Nothing is stored when the member is out of range.
        assertTrue(server.store().list("wanggypxjl/qd").isEmpty());
        detail.finish();
        backTo(list);

        System.setProperty("zongzhi.location.lat", "39.910000"); // about 90 m away
        // The detail screen is opened again so that it reads the new latitude.
        detail = touchRow((RecyclerView) list.findViewById(R.id.recycler_view), 0, false);
        clickText("点击签到");
        assertEquals("签到成功", toast());
        // A successful sign-in closes the detail screen.
        assertTrue(detail.isFinishing());
        List<JsonObject> signs = server.store().list("wanggypxjl/qd");
        assertEquals(1, signs.size());
        assertEquals(UNDER_WAY, signs.get(0).get("pxId").getAsString());
        // The latitude set as 39.910000 is stored as the number 39.91.
        assertEquals("39.91", signs.get(0).get("qdLat").getAsString());
        backTo(list);
        detail = touchRow((RecyclerView) list.findViewById(R.id.recycler_view), 0, false);
        // Once signed in, the button shows the training state instead of the sign-in action.
        assertEquals("培训进行中", ((android.widget.TextView) detail.findViewById(R.id.btn_sign)).getText().toString());
    }

    @Test
    public void signOutAfterTheEndThenEvaluateTheTrainingAndTheTrainer() throws Exception {
        devices();
        // A hand-made sign-in for the ended training makes its detail screen offer sign-out.
        JsonObject sign = new JsonObject();
        sign.addProperty("pxId", ENDED);
        sign.addProperty("clientStaffId", GRID_ID);
        sign.addProperty("qdshj", "20240510090000");
        server.store().upsert("wanggypxjl/qd", sign);
        Activity home = logIn(GRID);
        Activity list = clickText("培训活动");
        Activity detail = touchRow((RecyclerView) list.findViewById(R.id.recycler_view), 1, false);
        clickText("点击签退");
        assertEquals("签退成功", toast());
        backTo(list);

        detail = touchRow((RecyclerView) list.findViewById(R.id.recycler_view), 1, false);
        Activity evaluate = clickText("培训评价");
        assertEquals(EvaluateActivity.class, evaluate.getClass());
        clickText("提交评价");
        // A submit with no rating and no text is refused.
        assertEquals("请完善评价信息！", toast());
        ((RatingBar) evaluate.findViewById(R.id.ratingBar1)).setRating(4);
        type(evaluate, R.id.edt_miaoshu, "案例贴近实际，很有收获");
        clickText("提交评价");
        assertEquals("评价成功！", toast());
        backTo(detail);
        // After the rating, the detail button reads 已评价.
        assertEquals("已评价", ((android.widget.TextView) detail.findViewById(R.id.btn_pingjia)).getText().toString());

        // The trainer's rating screen is started by intent, with the training's id as its id
        // extra.
        Activity trainer = driver.start(new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity2.class)
                .putExtra("id", ENDED).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ((RatingBar) trainer.findViewById(R.id.ratingBar1)).setRating(5);
        type(trainer, R.id.edt_miaoshu, "讲师讲解清楚");
        clickText("提交评价");
        assertEquals("评价成功！", toast());
        // The single stored rating holds both parts. The RatingBar values 4 and 5 come back as 4.0
        // and 5.0 because ratings are floats.
        JsonObject stored = server.store().list("wanggypxpj").get(0);
        assertEquals("4.0", stored.get("dafen").getAsString());
        assertEquals("案例贴近实际，很有收获", stored.get("pingjnr").getAsString());
        assertEquals("5.0", stored.get("dafenjs").getAsString());
        assertEquals("讲师讲解清楚", stored.get("pingjnrjs").getAsString());
    }

    @Test
    public void filterByTrainingState() throws Exception {
        logIn(GRID);
        Activity list = clickText("培训活动");
        clickText("筛选");
        // 未开始 keeps only the training that has not started.
        clickText("未开始");
        clickText("确定");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("信息采集系统操作"));
        clickText("筛选");
        // With no sign-ins seeded in this test, only one training counts as missed under 缺席.
        clickText("缺席");
        clickText("确定");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("矛盾纠纷调解实务"));
    }
}
