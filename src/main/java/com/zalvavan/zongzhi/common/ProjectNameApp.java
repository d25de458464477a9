/*
 * Sets up a process-wide application object and starts the app's libraries once, at launch: the
 * map SDK, the default HTTPS socket factory, logging, a network-state service, the OkGo HTTP
 * client, push notifications, crash reporting, toasts, resources and click throttling. Static
 * helpers reach the object through getInstance, so they depend on onCreate having replaced the
 * placeholder instance with the live application. The logged-in Staff is cached here, read lazily
 * from app config and written back on update, and login state is derived from that Staff's id.
 */
package com.zalvavan.zongzhi.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.View;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dvp.base.app.APP;
import com.dvp.base.util.MobileUtil;
import com.hyb.aspectlibrary.Aspect;
import com.hyb.aspectlibrary.OnAspectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.service.NetworkStateService;
import com.zalvavan.zongzhi.common.ui.activity.CustomErrorActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util.ResUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ProjectNameApp extends APP{
	
	/**
	 * Until onCreate runs this is a separately constructed object with no base context; onCreate
	 * swaps in the framework-created application.
	 */
	public static ProjectNameApp instance=new ProjectNameApp();
	private final boolean mIsReloging = false;
    public boolean mediaSocketState = false;
	private final boolean mIsLoginSuccess = false;    //登陆状态
    private final Handler mHandler=new Handler();
    /**
     * Timeout in milliseconds, 60*1000 = 60000, used for the OkGo connect, read and write
     * timeouts.
     */
    public static int timeOut=60*1000;
    private Staff mStaff;
    private boolean debug;
    private  Activity mLastActivity;
    public		ProjectNameApp(){
    }
    /**
     * Runs r after delayMillis on the looper of the thread that built the current instance's
     * Handler.
     */
    public static void postDelay(Runnable r, long delayMillis) {
        getInstance().mHandler.postDelayed(r, delayMillis);
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes from secondary dex files can be loaded before
        // onCreate starts the libraries.
        MultiDex.install(this);
    }
    
	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so any getInstance call made during the steps below returns this application.
		instance=this;
		//地图SDK初始化
        SDKInitializer.initialize(getApplicationContext());

		// Replaces the default HttpsURLConnection socket factory before any network client starts.
		handleSSLHandshake();
		// Read by the logger level and by initOKGOHttp, so it must be assigned before both.
		debug=false;

        //日志打印
		Logger.init()
			.hideThreadInfo()               //（可选），默认显示线程信息
			.logLevel(debug ? LogLevel.FULL : LogLevel.NONE);        //决定是否显示日志
		//启动网络监听服务
		Intent nsIntent = new Intent(getApplicationContext(), NetworkStateService.class);
		startService(nsIntent);
		//网络请求
		OkGo.init(this);
		// Comes after OkGo.init(this) because it configures the instance that init prepares.
		initOKGOHttp();
		//JPush推送
        initJPush();
		initSmallVideo();

		CrashReport.initCrashReport(this);
		// 设置初始化用户策略
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
		// The strategy carries the version name and package name, and is passed to the crash
		// reporter's init below.
		strategy.setAppVersion(MobileUtil.getVersionName(getApplicationContext()));
		strategy.setAppPackageName("com.zalvavan.zongzhi");


        //上报
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false,strategy);
		ToastUtils.init(true);
		ResUtil.init(this);
        // Click delay is 500 ms; the listener returns true for every view it is given.
        Aspect.init().setClickDelayTime(500).setOnAspectListener(new OnAspectListener() {
            @Override
            public boolean aspect(View view) {
                return true;
            }
        });
	}
	public static Activity getLastActivity() {
        return getInstance().mLastActivity;
    }

    public static void setLastActivity(Activity activity) {
        getInstance().mLastActivity = activity;
    }
	/**
	 * Debug mode is off, and the default notification builder uses icon11 as the status-bar icon.
	 */
	private void initJPush() {
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.icon11;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
	}

    
    /**
     * Crash screen setup: at least 200 ms between crashes, CustomErrorActivity shows the error,
     * and restart goes to CommonHomeActivity.
     */
    private void configCrashHandler(){
		CaocConfig.Builder.create()
				.backgroundMode(0)
				.enabled(true)
				.showErrorDetails(true)
				.showRestartButton(true)
				.trackActivities(false)
				.minTimeBetweenCrashesMs(200)
				.errorDrawable(R.mipmap.img_bg)
				.restartActivity(CommonHomeActivity.class)
				.errorActivity(CustomErrorActivity.class)
				.apply();
	}



	/**
	 * 初始化OKGO网络请求
	 */
	private void initOKGOHttp(){
		// If any call in the chain throws, the exception is printed and OkGo keeps whatever was
		// applied before the throw. Failed requests fall back to cache, the cache time -1 never
		// expires, there are up to 3 retries, and cookies persist across launches.
		try {  //以下都不是必须的，根据需要自行选择,一般来说只需要 debug,缓存相关,cookie相关的 就可以了
			OkGo.getInstance().debug("OkGo", debug? Level.INFO : Level.OFF,debug)                              //是否开启调试 ，第一个参数是tag，第二个参数是级别，第三个参数是是否使用try-catch捕获异常
				.setConnectTimeout(timeOut)               //全局的连接超时时间
				.setReadTimeOut(timeOut)                  //全局的读取超时时间
				.setWriteTimeOut(timeOut)                 //全局的写入超时时间
				.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)  //全局的缓存模式
				.setCacheTime(-1)            //设置缓存时间，永不过期
				.setRetryCount(3)                          //全局请求重试次数
				.setCookieStore(new PersistentCookieStore())  //cookie持久化存储，如果cookie不过期,仍可自动登录
				.setCertificates();                        //设置https的证书
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 使用系统默认的数字证书校验
     */
	public static void  handleSSLHandshake() {
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			trustManagerFactory.init((KeyStore) null);

			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
			// Every HttpsURLConnection created after this uses the TLS context; if any step
			// throws, the previous default remains.
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception ignored) {
		}
	}
    public static ProjectNameApp getInstance() {
        return instance;
    }

	public static void initSmallVideo() {
	}

	/**
	 * Loads Staff from config on the first call only; if config returns null, the next call tries
	 * again.
	 */
	public Staff  getStaff(){
		if(mStaff==null){
			synchronized ( ProjectNameApp.class){
				if(mStaff==null){
					this.mStaff=getAppConfig().getConfig(Staff.class);
				}
			}
		}
		return mStaff;
	}
	/**
	 * Updates memory and persistent config under the same class lock that getStaff uses.
	 */
	public  void updateStaff(Staff staff){
		synchronized ( ProjectNameApp.class){
			this.mStaff=staff;
			getAppConfig().setConfig(staff);
		}

	}
	public boolean isLogin() {
		Staff staff = this.getStaff();
		// A null staff, or one whose id is null or empty, counts as not logged in.
		return staff != null && !TextUtils.isEmpty(staff.getId());

	}
}
