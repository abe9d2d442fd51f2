/*
 * Builds a conversation from a JSON array of reply objects, wrapping each element as a Reply in
 * array order.
 */
package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Conversation {
	public enum State {
		Normal, PureSending, HasFail
	}

	public List<Reply> replies = new ArrayList<Reply>();
	public String id;
	public State state = State.Normal;

	public Conversation(JSONArray conversation) throws JSONException {
		for (int i = 0; i < conversation.length(); i++) {
			Reply reply = new Reply(conversation.getJSONObject(i));
			replies.add(reply);
			// Each reply overwrites id, so the last reply's feedback_id wins, and an empty array
			// leaves id null.
			id = reply.json.getString("feedback_id");
			if (reply.state == Reply.State.Fail)
				state = State.HasFail;
		}
	}
}
