/*
 * Starts the game as a Cocos2d-x activity, but only if the device reports OpenGL ES 2.0 support;
 * otherwise it logs and closes. onCreate gives the engine the package name, the resource folder
 * and a versioned resource archive name. It then builds a FrameLayout with a text-input view
 * beneath the GL surface, and starts the third-party platform SDK and the sharing helper. onPause
 * and onResume pass lifecycle events to the GL view and MobclickAgent, toggle
 * ThirdPlatformInterface.SoundState, and mute or unmute the music stream.
 */
package com.fennolin.deadrageprologue.egame;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ThirdPlatformAPI.lib.ThirdPlatformInterface;
import com.FennoLinAPP.lib.CopyResource;
import com.BrabeVo.lib.UMPlatformAPI;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class DeadragePrologue extends Cocos2dxActivity{
	
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * Build.VERSION.SDK holds the API level as a string, so hideSystemUI parses it before
	 * comparing.
	 */
	private static String sdkVersion = Build.VERSION.SDK;
	private static String gameVersion = "";
	private static String resourceName = "";
	private static String apkName = null;
	private static String folder = "FennoLin/DeadRagePrologue.egame";
	
	/**
	 * It is set only in the supported branch of onCreate, and onPause and onResume use it to mute
	 * music.
	 */
	private static AudioManager am;
	
	static {
		// These load once, when the class is initialised, so the native code is present before
		// onCreate runs.
		System.loadLibrary("zzip");
		System.loadLibrary("fmodexL");
		System.loadLibrary("DeadRage");
	}

	//如果原生设备不支持OPenGL ES2.0，返回False
	private boolean detectOpenGLES20() {
		ActivityManager am =
				(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion keeps the major version in its upper 16 bits and the minor version in its
		// lower 16 bits. For example, 0x30000 (3.0) passes and 0x10001 (1.1) fails.
		return (info.reqGlEsVersion >= 0x20000);
	}
	public static void setResourcePath()
	{
		setResourcePath(folder);
	}
	
	public void hideSystemUI() {
		// Take "15": it parses to 15, which is above GINGERBREAD_MR1 (10), so navigation is
		// hidden. At level 10 or below, setSystemUiVisibility does not exist, so the call is
		// skipped.
		if(Integer.parseInt(sdkVersion) > Build.VERSION_CODES.GINGERBREAD_MR1) {
			/**
			 * nice to hide system ui
			 */
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					);
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // 如果原生设备支持OPENGL ES 2.0，启动操作
        if(detectOpenGLES20()){
        	//取得apk包名
        	
        	String Name = getApplication().getPackageName();
        	
    		
        	super.setPackageName(Name);
        	setResourcePath();
        	
        	// 取得最新的版本信息
        	gameVersion = getCurrentVersion();
        	// 直接生成最新的资源包名
			resourceName = "resource_" + gameVersion + ".bar";
			apkName = Name;
        	// The archive name follows the version, so version "1.2" gives "resource_1.2.bar".
        	Cocos2dxActivity.setResourceElement(apkName, folder, resourceName, null);   
        	CopyResource.setAppContext(this);
        	
        	Cocos2dxActivity.setAppLanguage("");
            // 主窗口放置容器
            ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            FrameLayout framelayout = new FrameLayout(this);
            framelayout.setLayoutParams(framelayout_params);

            Cocos2dxActivity.setCooperationName("");
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                               
            // EditText层
            ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Cocos2dxEditText edittext = new Cocos2dxEditText(this);
            edittext.setLayoutParams(edittext_layout_params);

            // ...add to FrameLayout
            framelayout.addView(edittext);

            // Cocos2dxGLSurfaceView
            mGLView = new Cocos2dxGLSurfaceView(this);
            // ...add to FrameLayout
            framelayout.addView(mGLView);

            // This matches the ES 2.0 check, since the renderer is created with a version 2
            // context.
            mGLView.setEGLContextClientVersion(2);
            // Asks for 5/6/5 RGB colour, no alpha, a 16-bit depth buffer and an 8-bit stencil
            // buffer.
            mGLView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
            mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
            
            mGLView.setTextField(edittext);
            
            // Set framelayout as the content view
            setContentView(framelayout);
            
            am = (AudioManager)getSystemService(Context.AUDIO_SERVICE); //init AudioManager            

            ThirdPlatformInterface.setAppActivity(this);
            ThirdPlatformInterface.initializePlatformSDK();
            
            // This must come before any CustomEvent or shareToSNS call, because those read the
            // static fields it fills.
            UMPlatformAPI.initUMPlatformAPI(this);  
        }else{
        	Log.d("activity","don't support gles2.0");
        	// With no ES 2.0 support the activity closes here, and mGLView and am are never
        	// assigned.
        	finish();
        }
    }

  
    @Override
    protected void onPause() {
        super.onPause();        
        // Each pause step is undone in the same order by onResume.
        mGLView.onPause();
        MobclickAgent.onPause(this);
        ThirdPlatformInterface.SoundState = false;
        am.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
        MobclickAgent.onResume(this);
        ThirdPlatformInterface.SoundState = true;
        am.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

   
}
