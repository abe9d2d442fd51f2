package com.umeng.fb;

import org.json.JSONObject;

public class a_2 {
	public enum a {
		Fail, Resending, Sent;

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public JSONObject h;
	public a g_2;

	public a_2(JSONObject reply) {
		h = reply;
		for (a state : a.values())
			if (state.toString().equals(reply.optString("state")))
				g_2 = state;
	}
}
