package com.umeng.fb.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.fb.a_2;
import com.umeng.fb.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

public class d extends Thread {
	
	private static ExecutorService b = Executors.newFixedThreadPool(3);
	
	private Context a_3;
	
	public d(Context context){
		this.a_3 = context;
	}
	
	@Override
	public void run(){
		List<b_2> resendConversationList = new ArrayList<b_2>();
		SharedPreferences sp = a_3.getSharedPreferences("feedback", 0);
		for (String key : sp.getAll().keySet()){
			String content = sp.getString(key, null);
			if (!com.umeng.common.b.g.c(content)){
				if (content.indexOf("fail") != -1){
					try {
						resendConversationList.add(new b_2(new JSONArray(content)));
					} catch (Exception e) {
						continue;
					} 
				}
			}
			
		}
		
		boolean hasResendReply = false;
		for (b_2 conversation : resendConversationList){
			if (conversation.b == b_2.a.Normal || conversation.b == b_2.a.PureSending)
				continue;		
			int index = -1;
			for (a_2 reply : conversation.f){
				index++;
				if (reply.g_2 == a_2.a.Fail){
					String conversationStr = sp.getString(conversation.c, null);
					try {
						JSONArray conversationInfo = new JSONArray(conversationStr);
						//change the status of current conversation
						conversationInfo.put(index, 
								reply.h.put(
										"state",
										a_2.a.Resending));	
						sp.edit().putString(conversation.c, conversationInfo.toString()).commit();
						b.submit(new f(reply.h, a_3));
						hasResendReply = true;
					} catch (JSONException e) {
						continue;
					}
									
				}
			}
		}
		
		if (hasResendReply){
			a_3.sendBroadcast(new Intent().setAction("postFeedbackFinished"));
		}
		
	}

}
