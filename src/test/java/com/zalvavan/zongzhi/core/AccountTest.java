/*
 * Drives the staff's own account screens through the app driver, checking both what the screen
 * shows and what the server recorded. It covers binding a mobile in two steps (number, then SMS
 * code), changing sex and avatar on the profile, changing the mobile, and the register screen's
 * code-button countdown. Most tests log in as the grid account and reach the profile through
 * openProfile, which switches the home to its 我的 tab before tapping the header. After each test,
 * restore resets that account on the server and clears the photo property the avatar test sets, so
 * the tests do not depend on their order.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui.MineActivity;
import com.zalvavan.zongzhi.main.domain.PositionBean;
import com.zalvavan.zongzhi.main.ui.activity.RegisterActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.ChangePhoneActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.WanShanXinXiDEBActivity;
import com.zalvavan.zongzhi.packageModule.ui.activity.WanShanXinXiDYBActivity;
import com.zalvavan.zongzhi.packageModule.util.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

/** The staff's own account: binding a mobile, the profile (sex, avatar), changing the mobile, registering. */
public class AccountTest extends CoreTestCase {

    /**
     * A mobile that no seeded account holds. Both the bind test and the change test move the grid
     * account onto it, which is why restore resets that account after each test.
     */
    private static final String FREE_MOBILE = "13900000088";

    @After
    public void restore() {
        server.resetAccount(GRID);
        // Cleared so the file path set in the avatar test does not outlive that test.
        System.clearProperty("zongzhi.photo");
    }

    /**
     * Reads a view's current text as a String; an id naming a view that is not a TextView fails
     * the cast.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the item with this text in the showing list dialog. */
    private void chooseItem(String item) throws Exception {
        // Takes the dialog shown most recently and expects it to be a support AlertDialog with a
        // list; any other dialog type fails the cast.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Each adapter item is compared by its string form, and the first item whose text equals
        // the label is the one tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The row view comes from the adapter, and the position is passed as both position
                // and id; driver.run then lets the click's work finish before the method returns.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                driver.run();
                return;
            }
        }
        // Fails the test rather than doing nothing when no row carries this label.
        fail("no item " + item);
    }

    private Activity openProfile() throws Exception {
        Activity home = logIn(GRID);
        // Posting a PositionBean with a tab's label switches the home to that tab, here 我的.
        EventBus.getDefault().post(new PositionBean("我的"));
        // The head image is searched from the parent of the tab items, which limits the search to
        // the 我的 tab's layout.
        View tab = (View) home.findViewById(R.id.user_tab_items).getParent();
        Activity profile = click(tab.findViewById(R.id.iv_user_head));
        assertEquals(MineActivity.class, profile.getClass());
        return profile;
    }

    @Test
    public void bindMobileChecksTheNumberThenTheCode() throws Exception {
        logIn(GRID);
        // The bind screen is started directly by intent after login, not through a menu.
        Activity number = driver.start(new Intent(RuntimeEnvironment.getApplication(), WanShanXinXiDYBActivity.class));
        // A seven-digit number fails the format check before any code is requested.
        type(number, R.id.edt_tel, "1390000");
        clickText("获取验证码");
        assertEquals("请输入正确的手机号！", toast());
        type(number, R.id.edt_tel, "13800000001"); // the leader's
        // clickText returns the activity in front after the click, so still being on the number
        // screen shows that the taken number stopped the flow.
        assertEquals(number, clickText("获取验证码"));
        assertEquals("该手机号已绑定", toast());

        type(number, R.id.edt_tel, FREE_MOBILE);
        Activity code = clickText("获取验证码");
        assertEquals(WanShanXinXiDEBActivity.class, code.getClass());
        assertEquals("验证码已发送至" + FREE_MOBILE, text(code, R.id.tv_tel));
        VerifyCodeView verify = code.findViewById(R.id.verify_code_view);
        // Six zeros are not the code the server issued, so this submit must be rejected.
        verify.getEditText().setText("000000");
        assertEquals(code, clickText("下一步"));
        assertEquals("验证码不正确", toast());
        // smsSentTo gives the code the server issued for this number, as if read off the SMS.
        verify.getEditText().setText(server.smsSentTo(FREE_MOBILE));
        Activity home = clickText("下一步");
        assertEquals("信息完善成功", toast());
        assertEquals(CommonHomeActivity.class, home.getClass());
        // Both bind screens finish once the home opens, so going back does not return to them.
        assertTrue(number.isFinishing() && code.isFinishing());
        assertEquals(FREE_MOBILE, server.profile(GRID).get("mobile").getAsString());
    }

    @Test
    public void profileShowsTheStaffAndChangesSexAndAvatar() throws Exception {
        Activity profile = openProfile();
        // The list of texts is used as the failure message, so a missing item shows everything
        // that was on screen.
        assertTrue(texts().toString(), texts().containsAll(java.util.Arrays.asList(
                "个人中心", "王网格", "女", "13800000002", "管辖网格：", "东街社区")));

        click(profile.findViewById(R.id.rel_sex));
        chooseItem("男");
        assertEquals("修改成功", toast());
        assertEquals("男", text(profile, R.id.sex));
        // Sex is held as a code: choosing 男 stores "1" both in the app's cached staff and on the
        // server.
        assertEquals("1", staff().getSex());
        assertEquals("1", server.profile(GRID).get("sex").getAsString());

        click(profile.findViewById(R.id.iv_user_head));
        chooseItem("拍照"); // the camera hands back nothing
        assertEquals("取消", toast());

        // deleteOnExit removes the temporary picture when the JVM ends.
        File photo = File.createTempFile("head", ".png");
        photo.deleteOnExit();
        // Writes the decoded bytes into the temporary file, so there is a real .png to pick and
        // upload.
        Files.write(photo.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QSJgGNUwqmH4agAA+NpYH360+R8AAAAASUVORK5CYII="));
        System.setProperty("zongzhi.photo", photo.getAbsolutePath());
        click(profile.findViewById(R.id.iv_user_head));
        chooseItem("从相册选择");
        assertEquals("修改成功", toast());
        String head = server.profile(GRID).get("head").getAsString();
        assertTrue(head, head.startsWith("uploads/head/") && head.endsWith(".png"));
        assertEquals(head, staff().getHead());
        // The avatar update sends the sex currently shown along with it, so the server still holds
        // the "1" set above.
        assertEquals("1", server.profile(GRID).get("sex").getAsString()); // the sex shown is sent again
    }

    @Test
    public void changePhoneChecksTheNumberAndTheCode() throws Exception {
        Activity profile = openProfile();
        Activity change = click(profile.findViewById(R.id.rel_shoujihao));
        assertEquals(ChangePhoneActivity.class, change.getClass());
        // The old-number field is filled in from the staff's current mobile.
        assertEquals("13800000002", text(change, R.id.edt_jiushoujihao));

        // Asking for a code for the staff's own number, and then for another account's number, is
        // refused with the same message.
        type(change, R.id.edt_xinmima, "13800000002");
        click(change.findViewById(R.id.tv_daojishi));
        assertEquals("该手机号已绑定", toast());
        type(change, R.id.edt_xinmima, "13800000003"); // the unit staff's
        click(change.findViewById(R.id.tv_daojishi));
        assertEquals("该手机号已绑定", toast());
        type(change, R.id.edt_xinmima, FREE_MOBILE);
        click(change.findViewById(R.id.tv_daojishi));
        assertEquals("验证码发送成功", toast());

        // Confirm validates in order: the number's format, then that a code was typed, then the
        // code itself, each with its own toast.
        type(change, R.id.edt_xinmima, "1390000");
        click(change.findViewById(R.id.confirm_btn));
        assertEquals("请输入正确的手机号！", toast());
        type(change, R.id.edt_xinmima, FREE_MOBILE);
        click(change.findViewById(R.id.confirm_btn));
        assertEquals("请输入验证码", toast());
        type(change, R.id.edt_yanzhengma, "000000");
        // A wrong code keeps the change screen in front.
        assertEquals(change, click(change.findViewById(R.id.confirm_btn)));
        assertEquals("验证码不正确", toast());
        type(change, R.id.edt_yanzhengma, server.smsSentTo(FREE_MOBILE));
        // On success the screen closes back to the profile, which then shows the new number.
        assertEquals(profile, click(change.findViewById(R.id.confirm_btn)));
        assertEquals("手机号修改成功", toast());
        assertEquals(FREE_MOBILE, text(profile, R.id.sjh));
        assertEquals(FREE_MOBILE, server.profile(GRID).get("mobile").getAsString());
    }

    @Test
    public void registerCountsDownTheCodeButton() throws Exception {
        // The first screen launched is expected to be the login screen, since it carries the
        // register link.
        Activity login = driver.launch();
        Activity register = click(login.findViewById(R.id.tv_login_register));
        assertEquals(RegisterActivity.class, register.getClass());
        TextView send = register.findViewById(R.id.registerSendCode_tv);
        clickText("发送验证码");
        assertFalse(send.isEnabled());
        // The countdown runs on real time: the sleep lets more than a second pass, and the short
        // idle of the main looper then lets the button's text update.
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The pattern 5\d accepts any count from 50 to 59, so a tick or two of timing slack does
        // not fail the test.
        assertTrue(send.getText().toString(), send.getText().toString().matches("5\\d秒后重发"));
    }
}
