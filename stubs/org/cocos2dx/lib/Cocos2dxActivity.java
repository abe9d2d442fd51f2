/* Stand-in for the cocos2d-x engine's Java layer: keeps what the game hands the engine. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.pm.PackageManager;

public class Cocos2dxActivity extends Activity {
	public static String packageName, resourcePath, resourceName;

	/**
	 * Only stores the name, whereas cocos2d-x's setPackageName also hands the APK path to native
	 * code.
	 */
	public void setPackageName(String name) {
		packageName = name;
	}

	public static void setResourcePath(String path) {
		resourcePath = path;
	}

	public static void setResourceElement(String apkName, String folder, String resource, String extra) {
		resourceName = resource;
	}

	public static void setAppLanguage(String language) {
	}

	public static void setCooperationName(String name) {
	}

	public String getCurrentVersion() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
