/*
 * Keeps a per-account local list of messages in memory, merging incoming ones by msg_id, tracking
 * read and gift-received flags, and saving the whole list to phone storage after each change. The
 * storage path uses MainInternet.instance.userMessage.account, so load and save need that account
 * set first. getMessageList returns a sorted array copy for display. The delete methods also
 * refresh the RestMapManager message view and notify MainInternet.
 */
package com.valtanix.mainSystem;

import com.brivavan.engine.storage.DataBasePhone;
import com.ralrelio.Restaurant.RestMapManager;
import com.valtanix.share.bean.Message;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class LocalMessage {

	/**
	 * Lookups scan this list linearly by msg_id, and the first match wins.
	 */
	private Vector<Message> vMessage = new Vector<Message>();
	
	
	/************************************************************************/
	/*  读取新消息  添加到消息						             	            */
	/************************************************************************/
	public Message[] addMessage(Message[] allMsg){
		System.out.println("size========================== " + vMessage.size());
		for (int i = 0; i < allMsg.length; i++) {
			Message message = allMsg[i];
			System.out.println("addMsg ===   "+allMsg[i].msg_id+"   "+allMsg[i].content.content);
			// Messages whose id is already stored are skipped, so repeated fetches neither
			// duplicate entries nor overwrite local read or gift flags.
			if(!isHaveMessage(message.msg_id)){
				// State 0 means unread, 1 means read with the gift not received, and 2 means both;
				// any other value keeps the flags the Message already had.
				if(message.state == 0) {
					message.isRead = false;
					message.isReviceGift = false;
				}else if (message.state == 1) {
					message.isRead = true;
					message.isReviceGift = false;
				}else if (message.state == 2) {
					message.isRead = true;
					message.isReviceGift = true;
				}
				vMessage.add(message);
			}
		}
		System.out.println("size========================== " + vMessage.size());
		// The whole list is rewritten once per call rather than once per message.
		save();
		return getMessageList();
	}
	
	/************************************************************************/
	/* 是否有该  消息							                                   */
	/************************************************************************/
	public boolean isHaveMessage(int msg_id){
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				return true;
			}
		}
		return false;
	}
	
	/************************************************************************/
	/*  设置消息奖励已收                                                        */
	/************************************************************************/
	public void setMessageRevice(int msg_id) {
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				// Only the first match changes, and save still runs when no id matched.
				vMessage.get(i).isReviceGift = true;
				System.out.println("消息"+i+"   "+msg_id+"  "+vMessage.get(i).isReviceGift);
				break;
			}
		}
		save();
	}
	
	/************************************************************************/
	/* 设置消息已读                                                          */
	/************************************************************************/
	public void setMessageRead(int msg_id){
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				vMessage.get(i).isRead = true;
				break;
			}
		}
		save();
	}
	
	/************************************************************************/
	/* 奖励是否领取                                                          */
	/************************************************************************/
	public boolean getMessageReviceState(int msg_id) {
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				return vMessage.get(i).isReviceGift;
			}
		}
		// An unknown id reports false, the same as an unclaimed gift.
		return false;
	}
	
	

	
	
	
	public Message[] getMessageList() {
		Message[] temp = new Message[vMessage.size()];
		vMessage.toArray(temp);
		
		//按照时间排序
		Arrays.sort(temp, new Comparator<Message>(){
			@Override
			public int compare(Message o1, Message o2) {
				if(o1.time>o2.time){
					return -1;
				}else if(o1.time<o2.time){
					return 1;
				}else {
					return 0;
				}
			}
		});
		
		//按照读取排序
		Arrays.sort(temp, new Comparator<Message>(){
			@Override
			public int compare(Message o1, Message o2) {
				// Read messages sort after unread ones.
				if (o1.isRead && !o2.isRead) {
					return 1;
				}else if (o2.isRead && !o1.isRead) {
					return -1;
				}else {
					return 0;
				}
			}
		});
		return temp;
	}
	
	
	public int[] getMessageID() {
		// Ids come back in stored insertion order, not in display order.
		int[] msgID = new int[vMessage.size()];
		for (int i = 0; i < vMessage.size(); i++) {
			msgID[i] = vMessage.get(i).msg_id;
		}
		return msgID;
	}
	
	public Message getMessage(int msg_id) {
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				return vMessage.get(i);
			}
		}
		// Callers must handle null for an id that is not stored.
		return null;
	}
	
	/************************************************************************/
	/*  删除消息                          */
	/************************************************************************/
	public void delMessage(int msg_id){
		for (int i = 0, l = vMessage.size(); i < l; i++) {
			if(vMessage.get(i).msg_id == msg_id){
				vMessage.remove(vMessage.get(i));
				break;
			}
		}
		// Saving, the view refresh and the server notice all run even when no stored message
		// matched.
		save();
		RestMapManager.instance.Fct_IntoMessage(getMessageList());
		MainInternet.instance.sendDelMsg(msg_id);
	}
	
	/************************************************************************/
	/*  删除所有历史消息记录                                                                    */
	/************************************************************************/
	public void delAllMessage() {
		System.out.println("size2========================== " + vMessage.size());
		// The server gets the ids first (sendDelAllMsg reads them from this list); then the list
		// is cleared and saved before the UI gets it.
		MainInternet.instance.sendDelAllMsg();
		vMessage.clear();
		save();
		RestMapManager.instance.Fct_IntoMessage(getMessageList());
	}
	

	
	public void save() {
		System.out.println("保存消息记录");
		// Each account gets its own record under a fixed folder.
		String netPath = MainInternet.instance.userMessage.account+"/";
		DataBasePhone dataBase = new DataBasePhone("brivavan/restaurant/"+netPath, "messageData");
		dataBase.setAntiCrack(true);
		try {
			int size = vMessage.size();
			// The record layout is an int count followed by each message's writeLocal data, which
			// load reads back in the same order.
			dataBase.putInt(size);
			for (int i = 0; i < size; i++) {
				Message temp = vMessage.get(i);
				temp.writeLocal(dataBase);
			}
			dataBase.storeRec();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void load(){
		// Clearing first means a missing record leaves an empty list.
		vMessage.clear();
		System.out.println("读取消息记录");
		String netPath = MainInternet.instance.userMessage.account+"/";
		DataBasePhone dataBase = new DataBasePhone("brivavan/restaurant/"+netPath, "messageData");
		dataBase.setAntiCrack(true);
		if (!dataBase.exists()) {
			System.err.println("找不到消息记录");
			return;
		}
		DataInputStream din = dataBase.getDataInputStream();
		int size = 0;
		try {
			size = din.readInt();
			System.out.println("消息长度"+size);
			for (int i = 0; i < size; i++) {
				Message temp = new Message();
				temp.readLocal(din);
				vMessage.add(temp);
			}
		} catch (Exception e) {
			// A partial read is discarded, so the list is loaded in full or not at all.
			vMessage.clear();
			e.printStackTrace();
		}
	}
}
