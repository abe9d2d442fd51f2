/*
 * Launches the game activity under Robolectric and checks the values handed to the cocos2d-x
 * classes, the view layout, the GLES 2 check, muting on pause, system UI flags, the resource path,
 * the recording of Umeng events and sharing.
 */
package com.fennolin.deadrageprologue.egame;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;
import android.content.pm.*;
import android.media.AudioManager;
import android.view.*;

import com.BrabeVo.lib.UMPlatformAPI;
import com.ThirdPlatformAPI.lib.ThirdPlatformInterface;
import com.umeng.analytics.MobclickAgent;

import java.util.*;

import org.cocos2dx.lib.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeadragePrologueTest {
	/**
	 * Replaces MobclickAgent's onEvent methods so that tests can read each event as "id" or as
	 * "id:key".
	 */
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		static final List<String> events = new ArrayList<>();

		@Implementation
		protected static void onEvent(Context context, String eventID) {
			events.add(eventID);
		}

		@Implementation
		protected static void onEvent(Context context, String eventID, String key) {
			events.add(eventID + ":" + key);
		}
	}

	private ActivityController<DeadragePrologue> launch() {
		ConfigurationInfo gles2 = new ConfigurationInfo();
		// reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
		// 2.0.
		gles2.reqGlEsVersion = 0x20000;
		// Without this device configuration the activity finishes during create, as
		// finishesWithoutGles2 checks.
		shadowOf(getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
		return Robolectric.buildActivity(DeadragePrologue.class).setup();
	}

	@Test
	public void starts() {
		DeadragePrologue activity = launch().get();
		assertEquals("com.fennolin.deadrageprologue.egame", Cocos2dxActivity.packageName);
		assertEquals("resource_1.0.bar", Cocos2dxActivity.resourceName);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// The first child of the content view is the game layout, with the text field at index 0
		// and the GL view at index 1.
		ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(game.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(game.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertSame(activity, ThirdPlatformInterface.AppActivity);
	}

	@Test
	public void finishesWithoutGles2() {
		// Only create() runs, with no GLES configuration set, so the activity should finish
		// straight away.
		assertTrue(Robolectric.buildActivity(DeadragePrologue.class).create().get().isFinishing());
		assertEquals("don't support gles2.0", ShadowLog.getLogsForTag("activity").get(0).msg);
	}

	@Test
	public void pauseMutesAndResumeRestores() {
		// Pausing a fully launched activity should mute the music stream and clear SoundState;
		// resuming should undo both.
		ActivityController<DeadragePrologue> game = launch().pause();
		AudioManager am = getApplication().getSystemService(AudioManager.class);
		assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertFalse(ThirdPlatformInterface.SoundState);
		game.resume();
		assertFalse(am.isStreamMute(AudioManager.STREAM_MUSIC));
		assertTrue(ThirdPlatformInterface.SoundState);
	}

	@Test
	public void hidesSystemUI() {
		DeadragePrologue activity = launch().get();
		activity.hideSystemUI();
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void setsResourcePath() {
		// Clearing the path first shows that the assertion below sees a value written by
		// DeadragePrologue.setResourcePath.
		Cocos2dxActivity.setResourcePath(null);
		DeadragePrologue.setResourcePath();
		assertEquals("FennoLin/DeadRagePrologue.egame", Cocos2dxActivity.resourcePath);
	}

	@Test
	@Config(shadows = ShadowMobclickAgent.class)
	public void recordsEvents() {
		launch();
		UMPlatformAPI.CustomEvent("level", "3");
		// With an empty key, the event is expected to be recorded as the bare id, through the
		// onEvent overload that takes no key.
		UMPlatformAPI.CustomEvent("level", "");
		assertEquals(Arrays.asList("level:3", "level"), ShadowMobclickAgent.events);
	}

	@Test
	public void sharesToSNS() {
		DeadragePrologue activity = launch().get();
		UMPlatformAPI.shareToSNS(0);
		// The share service here wraps the ACTION_SEND intent in a chooser, so the send intent is
		// read from the chooser's EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
