/*
 * Shows a splash ad and then hands off to UnityPlayerActivity. onCreate sets the layout, then
 * initializes the ad mediation SDK once per process, guarded by MyApplication.isSdkInit. Init then
 * creates and loads the splash ad whether init succeeds or fails. The ad callbacks and the
 * onPause/onResume lifecycle share the canJump flag, which decides when openGame may run.
 */
package com.bridavex.TankClassic.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashHorActivity extends Activity {
    private MMAdSplash mAdSplash;
    /**
     * onResume sets this true and onPause sets it false. A skip or dismiss opens the game only if
     * it is already true; otherwise it flips it to true, so the next onResume opens the game
     * instead, for example after returning from a clicked ad.
     */
    private boolean canJump = false;
    /**
     * Milliseconds passed to splashAdTimeOut: 3 * 1000 = 3000 ms.
     */
    private int timeout = 3 * 1000;
    static String TAG = "unityLog";
  
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdSdkInit();
    }
    
     void AdSdkInit() {
        // The flag lives on MyApplication, so later launches in the same process skip SDK init and
        // go straight to AdInit.
        if (!MyApplication.isSdkInit) {

            Log.i(TAG, "AdSdkInit: "+"0000");
            MiMoNewSdk.init(this, "YOUR_APP_ID", "经典坦克大战", new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(), new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    Log.d("unity", "mediation config init success");
                    MyApplication.isSdkInit = true;
                    AdInit();
                }

                @Override
                public void onFailed(int code) {
                    // The flag stays false, so the next launch retries init, but the ad load is
                    // still attempted now.
                    Log.d("unity", "mediation config init failed" + code);
                    AdInit();
                }
            });
        } else {
            Log.i(TAG, "AdSdkInit: "+"1111");
            AdInit();
        }
    }
    
    void AdInit()
    {
        mAdSplash = new MMAdSplash(this, AD_TAG_ID);
        // This must run before load() in requestAd.
        mAdSplash.onCreate(); //创建广告
        requestAd(); //加载广告
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            openGame();
        }
        // canJump starts false, so the first resume opens nothing; it becomes true here, normally
        // before any ad callback arrives.
        canJump = true;
    }

    private void requestAd() {
        // 构建开屏广告请求对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 请求广告的宽高
        adConfig.imageHeight = 1920;
        adConfig.imageWidth =1080;
        // 开屏广告超时时间
        adConfig.splashAdTimeOut = timeout;   
        // 开屏广告展示上下文
        adConfig.setSplashActivity(this);
        // 广告容器，将把广告view展示在此容器中
        adConfig.setSplashContainer(this.findViewById(R.id.splash_container));
        // 开屏广告交互监听
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            // 广告跳过回调
            @Override
            public void onAdSkip() {
                if (canJump) {
                    openGame();
                } else {
                    canJump = true;
                }
            }
            // 广告出错回调
            @Override
            public void onError(MMAdError error) {
                Log.i(TAG, "splash onError: " + error.errorMessage);
                // An error opens the game at once, ignoring canJump, so a failed load never blocks
                // the hand-off.
                openGame();
            }

            // 广告展示回调
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow: ");
            }

            // 广告被点击回调
            @Override
            public void onAdClicked() {
                Log.i(TAG, "onAdClicked: ");
            }

            // 广告关闭回调
            @Override
            public void onAdDismissed() {
                Log.i(TAG, "onAdDismissed: ");
                if (canJump) {
                    openGame();
                } else {
                    canJump = true;
                }
            }
        });
    }

    private void openGame() {
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from the game cannot
        // return here.
        this.finish();
    }
    
    /**
     * 不允许用户使用返回键退出
     */
    @Override public void onBackPressed() {
    }
}
