/* Stand-in for Umeng's share service: opens Android's share chooser. */
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

public class UMSocialService {
	private String shareContent;

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void openShare(Context context, boolean forceShowPanel) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareContent);
		context.startActivity(Intent.createChooser(send, null));
	}
}
