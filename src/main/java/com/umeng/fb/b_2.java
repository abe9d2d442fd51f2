package com.umeng.fb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class b_2 {
	public enum a {
		Normal, PureSending, HasFail
	}

	public List<a_2> f = new ArrayList<a_2>();
	public String c;
	public a b = a.Normal;

	public b_2(JSONArray conversation) throws JSONException {
		for (int i = 0; i < conversation.length(); i++) {
			a_2 reply = new a_2(conversation.getJSONObject(i));
			f.add(reply);
			c = reply.h.getString("feedback_id");
			if (reply.g_2 == a_2.a.Fail)
				b = a.HasFail;
		}
	}
}
