/*
 * Holds process-wide static state: a sound flag and the current Activity, which
 * initializePlatformSDK only writes to the debug log.
 */
package com.ThirdPlatformAPI.lib;

import android.app.Activity;
import android.util.Log;

public class ThirdPlatformInterface
{
	public static boolean SoundState = true;
	public static Activity AppActivity;

	public static void setAppActivity(Activity activity)
	{
		AppActivity = activity;
	}

	public static void initializePlatformSDK()
	{
		Log.d("ThirdPlatformInterface", "set up for " + AppActivity);
	}
}
