/*
 * Serializes a command chosen by its int id. write creates the matching CMD subclass with its
 * no-argument constructor, has it write itself to the DataOutputStream, and returns that object.
 * Because the instance is new, the bytes written reflect whatever state the constructor leaves,
 * and the caller cannot supply field values beforehand. The id itself is never written; only the
 * command's own payload reaches dou. An id with no case produces no bytes and a null result rather
 * than an exception, so callers must check for null.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataOutputStream;
import java.io.IOException;

public class CmdWriter {
	/**
	 * The bytes are already on dou by the time the command is returned, so changing the returned
	 * object's fields later does not alter what was written. An IOException from a command's write
	 * propagates, and nothing is returned.
	 */
	public static CMD write(int cmdId, DataOutputStream dou) throws IOException {
		CMD cmd = null;
		switch(cmdId) {
		// Like the loader's first two cases, these have no braces, so their locals stay visible
		// through the rest of the switch.
		case COMMAND_INDEX.client_beat:
			CMD_client_beat temp_client_beat = new CMD_client_beat();
			temp_client_beat.write(dou);
			cmd = temp_client_beat;
			break;
		case COMMAND_INDEX.server_beat:
			CMD_server_beat temp_server_beat = new CMD_server_beat();
			temp_server_beat.write(dou);
			cmd = temp_server_beat;
			break;
		// Trace: a cmdId equal to COMMAND_INDEX.client_register_user builds a
		// CMD_client_register_user and writes its constructor-default fields to dou. It then
		// breaks out and returns that object typed as CMD.
		case COMMAND_INDEX.client_register_user:{
			CMD_client_register_user temp_client_register_user = new CMD_client_register_user();
			temp_client_register_user.write(dou);
			cmd = temp_client_register_user;
			break;
		}
		case COMMAND_INDEX.server_register_user:{
			CMD_server_register_user temp_server_register_user = new CMD_server_register_user();
			temp_server_register_user.write(dou);
			cmd = temp_server_register_user;
			break;
		}
		case COMMAND_INDEX.client_check_username:{
			CMD_client_check_username temp_client_check_username = new CMD_client_check_username();
			temp_client_check_username.write(dou);
			cmd = temp_client_check_username;
			break;
		}
		case COMMAND_INDEX.server_check_username:{
			CMD_server_check_username temp_server_check_username = new CMD_server_check_username();
			temp_server_check_username.write(dou);
			cmd = temp_server_check_username;
			break;
		}
		case COMMAND_INDEX.client_update_user_info:{
			CMD_client_update_user_info temp_client_update_user_info = new CMD_client_update_user_info();
			temp_client_update_user_info.write(dou);
			cmd = temp_client_update_user_info;
			break;
		}
		case COMMAND_INDEX.server_update_user_info:{
			CMD_server_update_user_info temp_server_update_user_info = new CMD_server_update_user_info();
			temp_server_update_user_info.write(dou);
			cmd = temp_server_update_user_info;
			break;
		}
		case COMMAND_INDEX.client_login:{
			CMD_client_login temp_client_login = new CMD_client_login();
			temp_client_login.write(dou);
			cmd = temp_client_login;
			break;
		}
		case COMMAND_INDEX.server_login:{
			CMD_server_login temp_server_login = new CMD_server_login();
			temp_server_login.write(dou);
			cmd = temp_server_login;
			break;
		}
		case COMMAND_INDEX.client_get_random_list:{
			CMD_client_get_random_list temp_client_get_random_list = new CMD_client_get_random_list();
			temp_client_get_random_list.write(dou);
			cmd = temp_client_get_random_list;
			break;
		}
		case COMMAND_INDEX.server_get_random_list:{
			CMD_server_get_random_list temp_server_get_random_list = new CMD_server_get_random_list();
			temp_server_get_random_list.write(dou);
			cmd = temp_server_get_random_list;
			break;
		}
		case COMMAND_INDEX.client_get_random_users:{
			CMD_client_get_random_users temp_client_get_random_users = new CMD_client_get_random_users();
			temp_client_get_random_users.write(dou);
			cmd = temp_client_get_random_users;
			break;
		}
		case COMMAND_INDEX.server_get_random_users:{
			CMD_server_get_random_users temp_server_get_random_users = new CMD_server_get_random_users();
			temp_server_get_random_users.write(dou);
			cmd = temp_server_get_random_users;
			break;
		}
		case COMMAND_INDEX.client_search_users:{
			CMD_client_search_users temp_client_search_users = new CMD_client_search_users();
			temp_client_search_users.write(dou);
			cmd = temp_client_search_users;
			break;
		}
		case COMMAND_INDEX.server_search_users:{
			CMD_server_search_users temp_server_search_users = new CMD_server_search_users();
			temp_server_search_users.write(dou);
			cmd = temp_server_search_users;
			break;
		}		
		// Labels must be distinct compile-time constants. A duplicated COMMAND_INDEX value here
		// would be a compile error, not a runtime clash.
		case COMMAND_INDEX.client_get_friend_request:{
			CMD_client_get_friend_request temp_client_get_friend_request = new CMD_client_get_friend_request();
			temp_client_get_friend_request.write(dou);
			cmd = temp_client_get_friend_request;
			break;
		}
		case COMMAND_INDEX.server_get_friend_request:{
			CMD_server_get_friend_request temp_server_get_friend_request = new CMD_server_get_friend_request();
			temp_server_get_friend_request.write(dou);
			cmd = temp_server_get_friend_request;
			break;
		}
		case COMMAND_INDEX.client_get_message:{
			CMD_client_get_message temp_client_get_message = new CMD_client_get_message();
			temp_client_get_message.write(dou);
			cmd = temp_client_get_message;
			break;
		}
		case COMMAND_INDEX.server_get_message:{
			CMD_server_get_message temp_server_get_message = new CMD_server_get_message();
			temp_server_get_message.write(dou);
			cmd = temp_server_get_message;
			break;
		}
		case COMMAND_INDEX.client_send_msg:{
			CMD_client_send_msg temp_client_send_msg = new CMD_client_send_msg();
			temp_client_send_msg.write(dou);
			cmd = temp_client_send_msg;
			break;
		}
		case COMMAND_INDEX.server_send_msg:{
			CMD_server_send_msg temp_server_send_msg = new CMD_server_send_msg();
			temp_server_send_msg.write(dou);
			cmd = temp_server_send_msg;
			break;
		}
		case COMMAND_INDEX.client_delete_msg:{
			CMD_client_delete_msg temp_client_delete_msg = new CMD_client_delete_msg();
			temp_client_delete_msg.write(dou);
			cmd = temp_client_delete_msg;
			break;
		}
		case COMMAND_INDEX.server_delete_msg:{
			CMD_server_delete_msg temp_server_delete_msg = new CMD_server_delete_msg();
			temp_server_delete_msg.write(dou);
			cmd = temp_server_delete_msg;
			break;
		}
		case COMMAND_INDEX.client_read_msg:{
			CMD_client_read_msg temp_client_read_msg = new CMD_client_read_msg();
			temp_client_read_msg.write(dou);
			cmd = temp_client_read_msg;
			break;
		}
		case COMMAND_INDEX.server_read_msg:{
			CMD_server_read_msg temp_server_read_msg = new CMD_server_read_msg();
			temp_server_read_msg.write(dou);
			cmd = temp_server_read_msg;
			break;
		}
		case COMMAND_INDEX.client_unread_msg:{
			CMD_client_unread_msg temp_client_unread_msg = new CMD_client_unread_msg();
			temp_client_unread_msg.write(dou);
			cmd = temp_client_unread_msg;
			break;
		}
		case COMMAND_INDEX.server_unread_msg:{
			CMD_server_unread_msg temp_server_unread_msg = new CMD_server_unread_msg();
			temp_server_unread_msg.write(dou);
			cmd = temp_server_unread_msg;
			break;
		}
		// From here cmd is assigned before write is called. Since an IOException from write leaves
		// the method either way, this order gives the same result as the cases above.
		case COMMAND_INDEX.client_delete_friend:{
			CMD_client_delete_friend temp_client_delete_friend = new CMD_client_delete_friend();
			cmd = temp_client_delete_friend;
			temp_client_delete_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.server_delete_friend:{
			CMD_server_delete_friend temp_server_delete_friend = new CMD_server_delete_friend();
			cmd = temp_server_delete_friend;
			temp_server_delete_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.client_upload_archive:{
			CMD_client_upload_archive temp_client_upload_archive = new CMD_client_upload_archive();
			cmd = temp_client_upload_archive;
			temp_client_upload_archive.write(dou);
			break;
		}
		case COMMAND_INDEX.server_upload_archive:{
			CMD_server_upload_archive temp_server_upload_archive = new CMD_server_upload_archive();
			cmd = temp_server_upload_archive;
			temp_server_upload_archive.write(dou);
			break;
		}
		case COMMAND_INDEX.client_download_cafe:{
			CMD_client_download_cafe temp_client_download_cafe = new CMD_client_download_cafe();
			cmd = temp_client_download_cafe;
			temp_client_download_cafe.write(dou);
			break;
		}
		case COMMAND_INDEX.server_download_cafe:{
			CMD_server_download_cafe temp_server_download_cafe = new CMD_server_download_cafe();
			cmd = temp_server_download_cafe;
			temp_server_download_cafe.write(dou);
			break;
		}
		case COMMAND_INDEX.client_response_friend:{
			CMD_client_response_friend temp_client_response_friend = new CMD_client_response_friend();
			cmd = temp_client_response_friend;
			temp_client_response_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.server_response_friend:{
			CMD_server_response_friend temp_server_response_friend = new CMD_server_response_friend();
			cmd = temp_server_response_friend;
			temp_server_response_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.client_request_friends_list:{
			CMD_client_request_friends_list temp_client_request_friends_list = new CMD_client_request_friends_list();
			cmd = temp_client_request_friends_list;
			temp_client_request_friends_list.write(dou);
			break;
		}
		case COMMAND_INDEX.server_request_friends_list:{
			CMD_server_request_friends_list temp_server_request_friends_list = new CMD_server_request_friends_list();
			cmd = temp_server_request_friends_list;
			temp_server_request_friends_list.write(dou);
			break;
		}
		case COMMAND_INDEX.client_request_rank:{
			CMD_client_request_rank temp_client_request_rank = new CMD_client_request_rank();
			cmd = temp_client_request_rank;
			temp_client_request_rank.write(dou);
			break;
		}
		case COMMAND_INDEX.server_request_rank:{
			CMD_server_request_rank temp_server_request_rank = new CMD_server_request_rank();
			cmd = temp_server_request_rank;
			temp_server_request_rank.write(dou);
			break;
		}
		case COMMAND_INDEX.client_request_server_list:{
			CMD_client_request_server_list temp_client_request_server_list = new CMD_client_request_server_list();
			cmd = temp_client_request_server_list;
			temp_client_request_server_list.write(dou);
			break;
		}
		case COMMAND_INDEX.server_request_server_list:{
			CMD_server_request_server_list temp_server_request_server_list = new CMD_server_request_server_list();
			cmd = temp_server_request_server_list;
			temp_server_request_server_list.write(dou);
			break;
		}
		case COMMAND_INDEX.client_request_friend:{
			CMD_client_request_friend temp_client_request_friend = new CMD_client_request_friend();
			cmd = temp_client_request_friend;
			temp_client_request_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.server_request_friend:{
			CMD_server_request_friend temp_server_request_friend = new CMD_server_request_friend();
			cmd = temp_server_request_friend;
			temp_server_request_friend.write(dou);
			break;
		}
		case COMMAND_INDEX.client_rate_cafe:{
			CMD_client_rate_cafe temp_client_rate_cafe = new CMD_client_rate_cafe();
			cmd = temp_client_rate_cafe;
			temp_client_rate_cafe.write(dou);
			break;
		}
		case COMMAND_INDEX.server_rate_cafe:{
			CMD_server_rate_cafe temp_server_rate_cafe = new CMD_server_rate_cafe();
			cmd = temp_server_rate_cafe;
			temp_server_rate_cafe.write(dou);
			break;
		}
		case COMMAND_INDEX.client_topup:{
			CMD_client_topup temp_client_topup = new CMD_client_topup();
			cmd = temp_client_topup;
			temp_client_topup.write(dou);
			break;
		}
		case COMMAND_INDEX.server_topup:{
			CMD_server_topup temp_server_topup = new CMD_server_topup();
			cmd = temp_server_topup;
			temp_server_topup.write(dou);
			break;
		}
		// This uses the same constant, client_check_cafe_leevel, as spelled in CmdLoader, with
		// CMD_client_check_cafe_level as its class.
		case COMMAND_INDEX.client_check_cafe_leevel:{
			CMD_client_check_cafe_level temp_client_check_cafe_level = new CMD_client_check_cafe_level();
			cmd = temp_client_check_cafe_level;
			temp_client_check_cafe_level.write(dou);
			break;
		}
		case COMMAND_INDEX.server_check_cafe_level:{
			CMD_server_check_cafe_level temp_server_check_cafe_level = new CMD_server_check_cafe_level();
			cmd = temp_server_check_cafe_level;
			temp_server_check_cafe_level.write(dou);
			break;
		}
		case COMMAND_INDEX.client_refresh_shop:
		{
			CMD_client_refresh_shop temp_client_refresh_shop = new CMD_client_refresh_shop();
			cmd = temp_client_refresh_shop;
			temp_client_refresh_shop.write(dou);
			break;
		}
		case COMMAND_INDEX.server_refresh_shop:
		{
			CMD_server_refresh_shop temp_server_refresh_shop = new CMD_server_refresh_shop();
			cmd = temp_server_refresh_shop;
			temp_server_refresh_shop.write(dou);
			break;
		}
		// No server_login_v2 case follows, so that id reaches the null return here even though
		// CmdLoader decodes it.
		case COMMAND_INDEX.client_login_v2:
		{
			CMD_client_login_v2 temp_client_login_v2 = new CMD_client_login_v2();
			cmd = temp_client_login_v2;
			temp_client_login_v2.write(dou);
			break;
		}
		// client_login_verify builds CMD_client_login_uc_verify, the same class that CmdLoader
		// uses for this id.
		case COMMAND_INDEX.client_login_verify:
		{
			CMD_client_login_uc_verify temp_client_login_uc_verify = new CMD_client_login_uc_verify();
			cmd = temp_client_login_uc_verify;
			temp_client_login_uc_verify.write(dou);
			break;
		}
		case COMMAND_INDEX.server_login_verify:
		{
			CMD_server_login_verify temp_server_login_verify = new CMD_server_login_verify();
			cmd = temp_server_login_verify;
			temp_server_login_verify.write(dou);
			break;
		}
		// Of the uc_order ids, only the server_ ones have cases here. client_receive_uc_order and
		// client_get_noReceive_uc_order fall through to the null return.
		case COMMAND_INDEX.server_receive_uc_order:
		{
			CMD_server_receive_uc_order temp_server_receive_uc_order = new CMD_server_receive_uc_order();
			cmd = temp_server_receive_uc_order;
			temp_server_receive_uc_order.write(dou);
			break;
		}
		case COMMAND_INDEX.server_get_noReceive_uc_order:
		{
			CMD_server_get_noReceive_uc_order temp_server_get_noReceive_uc_order = new CMD_server_get_noReceive_uc_order();
			cmd = temp_server_get_noReceive_uc_order;
			temp_server_get_noReceive_uc_order.write(dou);
			break;
		}
		}
		// Null when no case matched. In that case this call has put no bytes on dou.
		return cmd;
	}
}
