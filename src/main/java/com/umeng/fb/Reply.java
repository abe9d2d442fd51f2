/*
 * Wraps one reply's JSON and matches its "state" text against the lowercase State names; a missing
 * or unknown state leaves state null.
 */
package com.umeng.fb;

import org.json.JSONObject;

public class Reply {
	public enum State {
		Fail, Resending, Sent;

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public JSONObject json;
	public State state;

	public Reply(JSONObject reply) {
		json = reply;
		for (State state : State.values())
			if (state.toString().equals(reply.optString("state")))
				this.state = state;
	}
}
