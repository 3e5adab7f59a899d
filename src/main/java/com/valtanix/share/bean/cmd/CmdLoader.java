/*
 * Turns an int command id and the bytes that follow it on a DataInputStream into a decoded command
 * object. load picks the CMD subclass matching the id, lets that object read its own fields from
 * the stream, then attaches the servlet and client handler passed in and returns it. Ids for both
 * client_ and server_ messages go through the same switch. Each case has its own concrete class.
 * Each call builds exactly one object, and the class keeps no state between calls.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.IOException;

public class CmdLoader {
	/**
	 * din must be positioned at the start of the payload for cmdId, because read consumes from
	 * wherever the stream currently is. Any IOException raised inside a command's read propagates
	 * out of this method, and no command is returned. The servlet and handler arguments are not
	 * used inside the switch. They are only attached to the result at the end.
	 */
	public static CMD load(MGC_Global_Servlet servlet, ClientHandler handler, int cmdId, DataInputStream din) throws IOException {
		// Starts null so that the check after the switch can tell whether any case ran.
		CMD cmd = null;
		// An id with no case leaves cmd null, so an IOException is thrown after the switch
		// for an unknown id.
		switch(cmdId) {
		// The first two cases have no braces, so their locals live in the scope of the whole
		// switch block. The braced cases below confine each local to its own case, so names can
		// never collide across cases.
		case COMMAND_INDEX.client_beat:
			CMD_client_beat temp_client_beat = new CMD_client_beat();
			temp_client_beat.read(din);
			cmd = temp_client_beat;
			break;
		// The server_ ids are decoded by the same method as the client_ ids. Each has its own
		// class and its own read.
		case COMMAND_INDEX.server_beat:
			CMD_server_beat temp_server_beat = new CMD_server_beat();
			temp_server_beat.read(din);
			cmd = temp_server_beat;
			break;
		// Every braced case follows one pattern: construct the class for the id, call read(din),
		// assign to cmd and break. Dropping a break would fall into the next case, which would
		// read a second payload of a different shape from the same stream and overwrite cmd.
		case COMMAND_INDEX.client_register_user:{
			CMD_client_register_user temp_client_register_user = new CMD_client_register_user();
			temp_client_register_user.read(din);
			cmd = temp_client_register_user;
			break;
		}
		case COMMAND_INDEX.server_register_user:{
			CMD_server_register_user temp_server_register_user = new CMD_server_register_user();
			temp_server_register_user.read(din);
			cmd = temp_server_register_user;
			break;
		}
		case COMMAND_INDEX.client_check_username:{
			CMD_client_check_username temp_client_check_username = new CMD_client_check_username();
			temp_client_check_username.read(din);
			cmd = temp_client_check_username;
			break;
		}
		case COMMAND_INDEX.server_check_username:{
			CMD_server_check_username temp_server_check_username = new CMD_server_check_username();
			temp_server_check_username.read(din);
			cmd = temp_server_check_username;
			break;
		}
		case COMMAND_INDEX.client_update_user_info:{
			CMD_client_update_user_info temp_client_update_user_info = new CMD_client_update_user_info();
			temp_client_update_user_info.read(din);
			cmd = temp_client_update_user_info;
			break;
		}
		case COMMAND_INDEX.server_update_user_info:{
			CMD_server_update_user_info temp_server_update_user_info = new CMD_server_update_user_info();
			temp_server_update_user_info.read(din);
			cmd = temp_server_update_user_info;
			break;
		}
		// Trace: a cmdId equal to COMMAND_INDEX.client_login builds a CMD_client_login, which
		// reads its fields from din and breaks out of the switch. It then passes the null check,
		// receives servlet and handler, and is returned typed as CMD.
		case COMMAND_INDEX.client_login:{
			CMD_client_login temp_client_login = new CMD_client_login();
			temp_client_login.read(din);
			cmd = temp_client_login;
			break;
		}
		case COMMAND_INDEX.server_login:{
			CMD_server_login temp_server_login = new CMD_server_login();
			temp_server_login.read(din);
			cmd = temp_server_login;
			break;
		}
		case COMMAND_INDEX.client_get_random_list:{
			CMD_client_get_random_list temp_client_get_random_list = new CMD_client_get_random_list();
			temp_client_get_random_list.read(din);
			cmd = temp_client_get_random_list;
			break;
		}
		case COMMAND_INDEX.server_get_random_list:{
			CMD_server_get_random_list temp_server_get_random_list = new CMD_server_get_random_list();
			temp_server_get_random_list.read(din);
			cmd = temp_server_get_random_list;
			break;
		}
		case COMMAND_INDEX.client_get_random_users:{
			CMD_client_get_random_users temp_client_get_random_users = new CMD_client_get_random_users();
			temp_client_get_random_users.read(din);
			cmd = temp_client_get_random_users;
			break;
		}
		case COMMAND_INDEX.server_get_random_users:{
			CMD_server_get_random_users temp_server_get_random_users = new CMD_server_get_random_users();
			temp_server_get_random_users.read(din);
			cmd = temp_server_get_random_users;
			break;
		}
		// Switch labels must be distinct compile-time constants. Two COMMAND_INDEX fields with the
		// same value would stop this class compiling rather than silently shadow one another.
		case COMMAND_INDEX.client_search_users:{
			CMD_client_search_users temp_client_search_users = new CMD_client_search_users();
			temp_client_search_users.read(din);
			cmd = temp_client_search_users;
			break;
		}
		case COMMAND_INDEX.server_search_users:{
			CMD_server_search_users temp_server_search_users = new CMD_server_search_users();
			temp_server_search_users.read(din);
			cmd = temp_server_search_users;
			break;
		}		
		case COMMAND_INDEX.client_get_friend_request:{
			CMD_client_get_friend_request temp_client_get_friend_request = new CMD_client_get_friend_request();
			temp_client_get_friend_request.read(din);
			cmd = temp_client_get_friend_request;
			break;
		}
		case COMMAND_INDEX.server_get_friend_request:{
			CMD_server_get_friend_request temp_server_get_friend_request = new CMD_server_get_friend_request();
			temp_server_get_friend_request.read(din);
			cmd = temp_server_get_friend_request;
			break;
		}
		case COMMAND_INDEX.client_get_message:{
			CMD_client_get_message temp_client_get_message = new CMD_client_get_message();
			temp_client_get_message.read(din);
			cmd = temp_client_get_message;
			break;
		}
		case COMMAND_INDEX.server_get_message:{
			CMD_server_get_message temp_server_get_message = new CMD_server_get_message();
			temp_server_get_message.read(din);
			cmd = temp_server_get_message;
			break;
		}
		// The order of the cases does not matter, because the switch jumps straight to the
		// matching label. Cases can be regrouped freely as long as each keeps its break.
		case COMMAND_INDEX.client_send_msg:{
			CMD_client_send_msg temp_client_send_msg = new CMD_client_send_msg();
			temp_client_send_msg.read(din);
			cmd = temp_client_send_msg;
			break;
		}
		case COMMAND_INDEX.server_send_msg:{
			CMD_server_send_msg temp_server_send_msg = new CMD_server_send_msg();
			temp_server_send_msg.read(din);
			cmd = temp_server_send_msg;
			break;
		}
		case COMMAND_INDEX.client_delete_msg:{
			CMD_client_delete_msg temp_client_delete_msg = new CMD_client_delete_msg();
			temp_client_delete_msg.read(din);
			cmd = temp_client_delete_msg;
			break;
		}
		case COMMAND_INDEX.server_delete_msg:{
			CMD_server_delete_msg temp_server_delete_msg = new CMD_server_delete_msg();
			temp_server_delete_msg.read(din);
			cmd = temp_server_delete_msg;
			break;
		}
		case COMMAND_INDEX.client_read_msg:{
			CMD_client_read_msg temp_client_read_msg = new CMD_client_read_msg();
			temp_client_read_msg.read(din);
			cmd = temp_client_read_msg;
			break;
		}
		case COMMAND_INDEX.server_read_msg:{
			CMD_server_read_msg temp_server_read_msg = new CMD_server_read_msg();
			temp_server_read_msg.read(din);
			cmd = temp_server_read_msg;
			break;
		}
		case COMMAND_INDEX.client_unread_msg:{
			CMD_client_unread_msg temp_client_unread_msg = new CMD_client_unread_msg();
			temp_client_unread_msg.read(din);
			cmd = temp_client_unread_msg;
			break;
		}
		case COMMAND_INDEX.server_unread_msg:{
			CMD_server_unread_msg temp_server_unread_msg = new CMD_server_unread_msg();
			temp_server_unread_msg.read(din);
			cmd = temp_server_unread_msg;
			break;
		}
		// From here the assignment and the break share one line. Behaviour is the same as in the
		// cases above.
		case COMMAND_INDEX.client_delete_friend:{
			CMD_client_delete_friend temp_client_delete_friend = new CMD_client_delete_friend();
			temp_client_delete_friend.read(din);
			cmd = temp_client_delete_friend; break;
		}
		case COMMAND_INDEX.server_delete_friend:{
			CMD_server_delete_friend temp_server_delete_friend = new CMD_server_delete_friend();
			temp_server_delete_friend.read(din);
			cmd = temp_server_delete_friend; break;
		}
		case COMMAND_INDEX.client_upload_archive:{
			CMD_client_upload_archive temp_client_upload_archive = new CMD_client_upload_archive();
			temp_client_upload_archive.read(din);
			cmd = temp_client_upload_archive; break;
		}
		case COMMAND_INDEX.server_upload_archive:{
			CMD_server_upload_archive temp_server_upload_archive = new CMD_server_upload_archive();
			temp_server_upload_archive.read(din);
			cmd = temp_server_upload_archive; break;
		}
		case COMMAND_INDEX.client_download_cafe:{
			CMD_client_download_cafe temp_client_download_cafe = new CMD_client_download_cafe();
			temp_client_download_cafe.read(din);
			cmd = temp_client_download_cafe; break;
		}
		case COMMAND_INDEX.server_download_cafe:{
			CMD_server_download_cafe temp_server_download_cafe = new CMD_server_download_cafe();
			temp_server_download_cafe.read(din);
			cmd = temp_server_download_cafe; break;
		}
		case COMMAND_INDEX.client_response_friend:{
			CMD_client_response_friend temp_client_response_friend = new CMD_client_response_friend();
			temp_client_response_friend.read(din);
			cmd = temp_client_response_friend; break;
		}
		case COMMAND_INDEX.server_response_friend:{
			CMD_server_response_friend temp_server_response_friend = new CMD_server_response_friend();
			temp_server_response_friend.read(din);
			cmd = temp_server_response_friend; break;
		}
		case COMMAND_INDEX.client_request_friends_list:{
			CMD_client_request_friends_list temp_client_request_friends_list = new CMD_client_request_friends_list();
			temp_client_request_friends_list.read(din);
			cmd = temp_client_request_friends_list; break;
		}
		case COMMAND_INDEX.server_request_friends_list:{
			CMD_server_request_friends_list temp_server_request_friends_list = new CMD_server_request_friends_list();
			temp_server_request_friends_list.read(din);
			cmd = temp_server_request_friends_list; break;
		}
		case COMMAND_INDEX.client_request_rank:{
			CMD_client_request_rank temp_client_request_rank = new CMD_client_request_rank();
			temp_client_request_rank.read(din);
			cmd = temp_client_request_rank; break;
		}
		case COMMAND_INDEX.server_request_rank:{
			CMD_server_request_rank temp_server_request_rank = new CMD_server_request_rank();
			temp_server_request_rank.read(din);
			cmd = temp_server_request_rank; break;
		}
		case COMMAND_INDEX.client_request_server_list:{
			CMD_client_request_server_list temp_client_request_server_list = new CMD_client_request_server_list();
			temp_client_request_server_list.read(din);
			cmd = temp_client_request_server_list; break;
		}
		case COMMAND_INDEX.server_request_server_list:{
			CMD_server_request_server_list temp_server_request_server_list = new CMD_server_request_server_list();
			temp_server_request_server_list.read(din);
			cmd = temp_server_request_server_list; break;
		}
		case COMMAND_INDEX.client_request_friend:{
			CMD_client_request_friend temp_client_request_friend = new CMD_client_request_friend();
			temp_client_request_friend.read(din);
			cmd = temp_client_request_friend; break;
		}
		case COMMAND_INDEX.server_request_friend:{
			CMD_server_request_friend temp_server_request_friend = new CMD_server_request_friend();
			temp_server_request_friend.read(din);
			cmd = temp_server_request_friend; break;
		}
		case COMMAND_INDEX.client_rate_cafe:{
			CMD_client_rate_cafe temp_client_rate_cafe = new CMD_client_rate_cafe();
			temp_client_rate_cafe.read(din);
			cmd = temp_client_rate_cafe; break;
		}
		case COMMAND_INDEX.server_rate_cafe:{
			CMD_server_rate_cafe temp_server_rate_cafe = new CMD_server_rate_cafe();
			temp_server_rate_cafe.read(din);
			cmd = temp_server_rate_cafe; break;
		}
		case COMMAND_INDEX.client_topup:{
			CMD_client_topup temp_client_topup = new CMD_client_topup();
			temp_client_topup.read(din);
			cmd = temp_client_topup; break;
		}
		case COMMAND_INDEX.server_topup:{
			CMD_server_topup temp_server_topup = new CMD_server_topup();
			temp_server_topup.read(din);
			cmd = temp_server_topup; break;
		}
		// The label uses the constant client_check_cafe_leevel exactly as spelled. Its payload
		// class is CMD_client_check_cafe_level, so renaming either side has to be done on its own.
		case COMMAND_INDEX.client_check_cafe_leevel:{
			CMD_client_check_cafe_level temp_client_check_cafe_level = new CMD_client_check_cafe_level();
			temp_client_check_cafe_level.read(din);
			cmd = temp_client_check_cafe_level; break;
		}
		case COMMAND_INDEX.server_check_cafe_level:{
			CMD_server_check_cafe_level temp_server_check_cafe_level = new CMD_server_check_cafe_level();
			temp_server_check_cafe_level.read(din);
			cmd = temp_server_check_cafe_level; break;
		}
		case COMMAND_INDEX.client_refresh_shop:
		{
			CMD_client_refresh_shop temp_client_refresh_shop = new CMD_client_refresh_shop();
			temp_client_refresh_shop.read(din);
			cmd = temp_client_refresh_shop; break;
		}
		case COMMAND_INDEX.server_refresh_shop:
		{
			CMD_server_refresh_shop temp_server_refresh_shop = new CMD_server_refresh_shop();
			temp_server_refresh_shop.read(din);
			cmd = temp_server_refresh_shop; break;
		}
		// client_login_v2 and server_login_v2 are separate ids from client_login and server_login.
		// Each has its own class, so both login forms can be decoded side by side.
		case COMMAND_INDEX.client_login_v2:
		{
			CMD_client_login_v2 temp_client_login_v2 = new CMD_client_login_v2();
			temp_client_login_v2.read(din);
			cmd = temp_client_login_v2; break;
		}
		case COMMAND_INDEX.server_login_v2:
		{
			CMD_server_login_v2 temp_server_login_v2 = new CMD_server_login_v2();
			temp_server_login_v2.read(din);
			cmd = temp_server_login_v2; break;
		}
		// The id client_login_verify is decoded by CMD_client_login_uc_verify, while its server
		// counterpart uses CMD_server_login_verify. The class name does not have to follow the
		// constant's name.
		case COMMAND_INDEX.client_login_verify:
		{
			CMD_client_login_uc_verify temp_client_login_uc_verify = new CMD_client_login_uc_verify();
			temp_client_login_uc_verify.read(din);
			cmd = temp_client_login_uc_verify; break;
		}
		case COMMAND_INDEX.server_login_verify:
		{
			CMD_server_login_verify temp_server_login_verify = new CMD_server_login_verify();
			temp_server_login_verify.read(din);
			cmd = temp_server_login_verify; break;
		}
		// Like the rest, the uc_order ids come in client and server pairs. A new id needs a case
		// here and in CmdWriter, since neither looks ids up in a table.
		case COMMAND_INDEX.client_receive_uc_order:
		{
			CMD_client_receive_uc_order temp_client_receive_uc_order = new CMD_client_receive_uc_order();
			temp_client_receive_uc_order.read(din);
			cmd = temp_client_receive_uc_order; break;
		}
		case COMMAND_INDEX.server_receive_uc_order:
		{
			CMD_server_receive_uc_order temp_server_receive_uc_order = new CMD_server_receive_uc_order();
			temp_server_receive_uc_order.read(din);
			cmd = temp_server_receive_uc_order; break;
		}
		case COMMAND_INDEX.client_get_noReceive_uc_order:
		{
			CMD_client_get_noReceive_uc_order temp_client_get_noReceive_uc_order = new CMD_client_get_noReceive_uc_order();
			temp_client_get_noReceive_uc_order.read(din);
			cmd = temp_client_get_noReceive_uc_order; break;
		}
		case COMMAND_INDEX.server_get_noReceive_uc_order:
		{
			CMD_server_get_noReceive_uc_order temp_server_get_noReceive_uc_order = new CMD_server_get_noReceive_uc_order();
			temp_server_get_noReceive_uc_order.read(din);
			cmd = temp_server_get_noReceive_uc_order; break;
		}
		}
		// Every case stores a newly constructed object, so cmd is null at this point only when no
		// label matched.
		if (cmd == null) {
			throw new IOException("Unknown command id: " + cmdId);
		}
		// servlet and handler are assigned only after read has returned, so a command's read
		// cannot use them. They come from this call's arguments, never from din.
		cmd.servlet = servlet;
		cmd.handler = handler;
		return cmd;
	}
}
