package com.zalvavan.zongzhi.ZZModule.usermodule.ui.ui;

import com.zalvavan.zongzhi.packageModule.ui.activity.UserActivity;

/**
 * "Mine", opened by a tap on the avatar of the user tabs: the staff's own profile (个人中心) with
 * sex and avatar changes and the way to change the mobile, as UserActivity shows it.
 */
public class MineActivity extends UserActivity {
}
