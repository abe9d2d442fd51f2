/*
 * Posts one reply's JSON to the feedback URL, then writes the outcome ("sent", or else "fail")
 * into that reply's copy under its feedback_id in the "feedback" SharedPreferences. Errors while
 * sending or storing are swallowed.
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.Reply;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class f implements Runnable {

	public static String url = "http://127.0.0.1:8089/feedback";

	private JSONObject reply;
	private Context context;

	public f(JSONObject reply, Context context) {
		this.reply = reply;
		this.context = context;
	}

	@Override
	public void run() {
		Reply.State state = Reply.State.Fail;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.getOutputStream().write(reply.toString().getBytes("UTF-8"));
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				state = Reply.State.Sent;
		} catch (Exception e) {
		}
		// Locking on the class serialises the read-modify-write of a stored array, so two
		// finishing senders cannot overwrite each other's update.
		synchronized (f.class) {
			SharedPreferences sp = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
			try {
				String id = reply.getString("feedback_id");
				JSONArray conversation = new JSONArray(sp.getString(id, "[]"));
				// Only entries with a matching reply_id are replaced; a reply not found in the
				// stored array is not appended.
				for (int i = 0; i < conversation.length(); i++)
					if (conversation.getJSONObject(i).getString("reply_id").equals(reply.getString("reply_id")))
						conversation.put(i, reply.put("state", state));
				sp.edit().putString(id, conversation.toString()).commit();
			} catch (Exception e) {
			}
		}
	}
}
