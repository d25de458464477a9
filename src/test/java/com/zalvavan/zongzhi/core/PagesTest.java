/*
 * Opens the app's shared viewer screens directly, each after logging in as the cultural-travel
 * account: the web page screen, the attachment download list and the image pager. The attachment
 * list is built from JSON strings with Gson. One attachment is a file the server serves and one is
 * not, so both the download path and the failure path are exercised, as well as an empty list. The
 * checks cover what each screen shows, what it loads or fetches from the server, and the intents
 * it starts.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.DownloadAttachmentActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The shared viewers: a web page, the attachments' download list, the picture pager. */
public class PagesTest extends CoreTestCase {

    /** The seeded notice attachment on the server stand-in. */
    private static final String ATTACHMENT = "{\"id\":\"f0000000000000000000000000000011\",\"attachName\":\"特殊人群服务管理要点.txt\","
            + "\"fileName\":\"uploads/tzgg/tsrq-fwgl.txt\",\"uploadTime\":\"20240701093000\"}";
    /**
     * An attachment the server has no file for, with no fileName and an empty uploadTime, so its
     * download fails.
     */
    private static final String MISSING = "{\"id\":\"f0000000000000000000000000009999\",\"attachName\":\"已删除.pdf\",\"uploadTime\":\"\"}";

    @Test
    public void webPageLoadsItsAddressUnderItsTitle() throws Exception {
        logIn(TRAVEL);
        String url = server.baseUrl() + "uploads/tzgg/tsrq-fwgl.txt";
        // startActivity is called on the screen in front, and driver.run then brings up the screen
        // it started.
        WebActivity.startActivity(driver.current(), "工作要点", url);
        Activity web = driver.run();
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(texts().contains("工作要点"));
        WebView view = web.findViewById(R.id.webView);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The shadow records the last URL the view was asked to load, which must be the address
        // exactly as given.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    private Activity attachments(String... json) throws Exception {
        logIn(TRAVEL);
        ArrayList<AttachmentBean> list = new ArrayList<>();
        // Each JSON string becomes an AttachmentBean; with no arguments the list is empty.
        for (String j : json) list.add(new Gson().fromJson(j, AttachmentBean.class));
        DownloadAttachmentActivity.startActivity(driver.current(), list);
        Activity screen = driver.run();
        assertEquals(DownloadAttachmentActivity.class, screen.getClass());
        return screen;
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.appRecycleView);
        // Returns null when the row at that position has not been laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void attachmentIsDownloadedIntoTheStorageFolderThenOpened() throws Exception {
        Activity screen = attachments(ATTACHMENT, MISSING);
        // The upload time 20240701093000 is shown reformatted as 2024-07-01 09:30:00.
        assertTrue(texts().containsAll(Arrays.asList("特殊人群服务管理要点.txt", "2024-07-01 09:30:00", "已删除.pdf")));
        View row = row(screen, 0);
        click(row.findViewById(R.id.tv_xiazai));
        // The file is saved in a zz folder under the app's storage folder, under the attachment's
        // own name.
        File saved = new File(CommonHomeActivity.filename, "zz/特殊人群服务管理要点.txt");
        assertEquals("特殊人群服务管理要点：每月走访，按时报告。", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_open).getVisibility());
        // After a successful download the row swaps its download button for the open button.
        assertEquals(View.GONE, row.findViewById(R.id.tv_xiazai).getVisibility());

        press(row.findViewById(R.id.tv_open));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent carries text/plain as its type for this .txt file.
        assertEquals("text/plain", open.getType());

        View missing = row(screen, 1);
        click(missing.findViewById(R.id.tv_xiazai));
        assertEquals("下载失败，文件可能不存在", toast());
        // A failed download leaves the download button showing and writes no file.
        assertEquals(View.VISIBLE, missing.findViewById(R.id.tv_xiazai).getVisibility());
        assertTrue(!new File(CommonHomeActivity.filename, "zz/已删除.pdf").exists());
    }

    @Test
    public void noAttachmentsShowsTheFailure() throws Exception {
        attachments();
        // An empty list is reported as a failure to get attachments.
        assertEquals("获取附件失败", toast());
    }

    @Test
    public void picturesPageFromTheIndexAndATapCloses() throws Exception {
        logIn(TRAVEL);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(
                server.baseUrl() + "uploads/banner/banner1.png", server.baseUrl() + "uploads/article/thumb1.png"));
        // Index 1 starts the pager on the second picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls)
                .putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 1)
                .putExtra(ImagePagerActivity.EXTRA_TAG, "shangbao_info");
        Activity pager = driver.start(intent);
        // The indicator reads position over count, so index 1 of two pictures shows 2/2.
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.image_pager_indicator)).getText().toString());
        // The picture on screen was fetched from the server.
        assertTrue(server.served().contains("uploads/article/thumb1.png"));
        ViewPager pages = pager.findViewById(R.id.image_pager);
        pages.setCurrentItem(0);
        // Idling 500 ms lets the page change settle before the indicator is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.image_pager_indicator)).getText().toString());
        // Tapping a page closes the pager.
        press(pages.getChildAt(0));
        assertTrue(pager.isFinishing());
    }
}
