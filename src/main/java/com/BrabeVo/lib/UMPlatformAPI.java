/*
 * Keeps static references that initUMPlatformAPI sets and the other two methods read: the activity
 * and its context, a social-sharing controller, and a Handler. initUMPlatformAPI must run first,
 * because CustomEvent and shareToSNS use these fields without checking them.
 */
package com.BrabeVo.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class UMPlatformAPI
{
	public static UMSocialService mcontroller;
	public static Context mContext;
	public static Activity MainActivity;
	public static Handler mhandler;
	
	public static void initUMPlatformAPI(final Activity mainActivity)
	{
		MainActivity = mainActivity;
		mContext = mainActivity;
		mcontroller = UMServiceFactory.getUMSocialService("Android", RequestType.SOCIAL);
		mcontroller.setShareContent("");
		mhandler = new Handler();
	}

	public static void CustomEvent(String eventID, String key)
	{
		// An empty key logs the event by its ID alone. Any other key is sent along with the ID.
		if (key.compareTo("")!=0)
			MobclickAgent.onEvent(mContext, eventID, key);
		else 
			MobclickAgent.onEvent(mContext, eventID);
	}
	
	
	
	public static void shareToSNS(final int type)
	{
		// The share panel is opened from a Runnable posted to the activity's UI thread, whatever
		// thread calls this method.
		MainActivity.runOnUiThread(new Runnable()
		{
	        public void run()
	        {
	    		mcontroller.openShare(mContext, false);
	        }
		});	
	}

}
