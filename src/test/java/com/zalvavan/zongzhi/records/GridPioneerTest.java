/*
 * Checks the grid-pioneer screen and its QR code page. Tab labels carry per-kind counts. Switching
 * tabs refilters one shared RecyclerView. The QR page draws its image and, on the right-hand
 * action, saves it into a folder under the public Pictures directory.
 */
package com.zalvavan.zongzhi.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.GridPioneerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.QRCodeActivity;

import org.junit.Test;

import java.io.File;

public class GridPioneerTest extends RecordsTestCase {

    @Test
    public void gridMemberSeesPioneersByKindAndTheQrCode() throws Exception {
        Activity home = logIn(GRID);
        clickText("我的");
        Activity pioneers = click(home.findViewById(R.id.mine_grid_pioneer));
        assertEquals(GridPioneerActivity.class, pioneers.getClass());
        assertTrue(texts().toString(), texts().contains("党员（2）"));
        assertTrue(texts().toString(), texts().contains("志愿者（1）"));
        RecyclerView list = pioneers.findViewById(R.id.recycleview_lv);
        // The default tab shows the two party members its label counts.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("政策宣讲"));

        clickText("志愿者（1）");
        // The volunteer tab refills the same RecyclerView, which now holds one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts().toString(), texts().contains("孙小雨"));

        Activity qr = clickText("二维码");
        assertEquals(QRCodeActivity.class, qr.getClass());
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qdcode)).getDrawable());
        click(qr.findViewById(R.id.right_text));
        // The folder named here is where the save action is expected to write the image.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "新建文件夹");
        // The image is fetched and written off the main thread; the toast is posted back.
        for (int i = 0; i < 100 && !"保存成功".equals(toast()); i++) {
            Thread.sleep(50);
            driver.run();
        }
        assertEquals("保存成功", toast());
        // Exactly one file in the folder shows the image was written once.
        assertEquals(1, folder.list().length);
    }
}
