/*
 * Runs the feedback resender d against a loopback server and checks that a stored failed reply is
 * posted again and ends as sent, or as fail again when nothing answers.
 */
package com.umeng.fb.a;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;

import com.sun.net.httpserver.HttpServer;
import com.umeng.fb.server.FeedbackServer;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class dTest {
	private final SharedPreferences sp = getApplication().getSharedPreferences("feedback", Context.MODE_PRIVATE);
	private final Vector<String> received = new Vector<>();

	/**
	 * Points f.url at a fresh server and stops it first when serverUp is false. It seeds one
	 * conversation with a sent reply r1 and a failed reply r2, plus a non-JSON entry, and runs d
	 * to completion. It then polls up to 100 times, 50 ms apart, while c1 still holds "resending".
	 */
	private String resend(boolean serverUp) throws Exception {
		HttpServer server = FeedbackServer.start(received);
		f.url = "http://localhost:" + server.getAddress().getPort() + "/feedback";
		if (!serverUp)
			server.stop(0);
		sp.edit().putString("c1", "[{feedback_id:c1,reply_id:r1,state:sent},{feedback_id:c1,reply_id:r2,state:fail}]")
				.putString("c3", "fail, not JSON").commit();
		d resender = new d(getApplication());
		resender.start();
		resender.join();
		for (int i = 0; i < 100 && sp.getString("c1", "").contains("resending"); i++)
			Thread.sleep(50);
		server.stop(0);
		return sp.getString("c1", "");
	}

	@Test
	public void resendsFailedReply() throws Exception {
		assertTrue(resend(true).endsWith("\"r2\",\"state\":\"sent\"}]"));
		assertEquals(1, received.size());
		// The posted body carries the state "resending", but the stored copy ends as "sent" once
		// the server answers 200.
		assertTrue(received.get(0).contains("\"r2\",\"state\":\"resending\""));
		assertEquals("postFeedbackFinished", shadowOf(getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void storesFailAgainWhenServerIsDown() throws Exception {
		assertTrue(resend(false).endsWith("\"r2\",\"state\":\"fail\"}]"));
	}
}
