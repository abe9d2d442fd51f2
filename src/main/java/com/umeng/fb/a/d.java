/*
 * Runs as a thread that scans the "feedback" SharedPreferences for stored conversations whose JSON
 * text contains "fail". In conversations not in the Normal or PureSending state, it writes each
 * failed reply back as Resending and submits it as an f task to a shared pool. If any reply was
 * queued, it broadcasts "postFeedbackFinished".
 */
package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.fb.Reply;
import com.umeng.fb.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
	
	/**
	 * The pool is static, so every instance shares at most three concurrent f tasks.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(3);
	
	private Context context;
	
	public d(Context context){
		this.context = context;
	}
	
	@Override
	public void run(){
		List<Conversation> resendConversationList = new ArrayList<Conversation>();
		SharedPreferences sp = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
		for (String key : sp.getAll().keySet()){
			String content = sp.getString(key, null);
			if (!com.umeng.common.b.g.c(content)){
				// A substring test picks candidates before parsing. Entries that fail to parse are
				// skipped.
				if (content.indexOf("fail") != -1){
					try {
						resendConversationList.add(new Conversation(new JSONArray(content)));
					} catch (Exception e) {
						continue;
					} 
				}
			}
			
		}
		
		boolean hasResendReply = false;
		for (Conversation conversation : resendConversationList){
			if (conversation.state == Conversation.State.Normal || conversation.state == Conversation.State.PureSending)
				continue;		
			int index = -1;
			for (Reply reply : conversation.replies){
				// index tracks each reply's position so the same slot in the stored array is
				// overwritten.
				index++;
				if (reply.state == Reply.State.Fail){
					// The stored text is re-read for each failed reply, so edits made for earlier
					// replies in the same conversation are kept.
					String conversationStr = sp.getString(conversation.id, null);
					try {
						JSONArray conversationInfo = new JSONArray(conversationStr);
						//change the status of current conversation
						conversationInfo.put(index, 
								reply.json.put(
										"state",
										Reply.State.Resending));	
						// commit writes synchronously, so the Resending state is saved before the
						// task is submitted.
						sp.edit().putString(conversation.id, conversationInfo.toString()).commit();
						executor.submit(new f(reply.json, context));
						hasResendReply = true;
					} catch (JSONException e) {
						continue;
					}
									
				}
			}
		}
		
		if (hasResendReply){
			context.sendBroadcast(new Intent().setAction("postFeedbackFinished"));
		}
		
	}

}
