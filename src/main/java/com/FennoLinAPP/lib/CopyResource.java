/*
 * Keeps an Android Context in a static field, set through setAppContext.
 */
package com.FennoLinAPP.lib;

import android.content.Context;

public class CopyResource
{
	private static Context appContext;

	public static void setAppContext(Context context)
	{
		appContext = context;
	}
}
