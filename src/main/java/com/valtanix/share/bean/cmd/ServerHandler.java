/*
 * Declares the callbacks a concrete subclass must supply, one per client command name, each
 * receiving a CMD. These names do not line up one-to-one with the ids CmdLoader decodes. For
 * instance, client_check_version, client_push_msg and client_mark_msg have no case there, and
 * client_login_v2 has no callback here.
 */
package com.valtanix.share.bean.cmd;

public abstract class ServerHandler {
	abstract public void client_beat(CMD cmd);
	abstract public void client_check_version(CMD cmd);
	abstract public void client_register_user(CMD cmd);
	abstract public void client_check_username(CMD cmd);	
	abstract public void client_update_user_info(CMD cmd);
	abstract public void client_login(CMD cmd);
	abstract public void client_request_client_list(CMD cmd);
	abstract public void client_get_friend_request(CMD cmd);
	abstract public void client_get_message(CMD cmd);
	abstract public void client_send_msg(CMD cmd);
	abstract public void client_push_msg(CMD cmd);
	abstract public void client_response_msg(CMD cmd);
	abstract public void client_mark_msg(CMD cmd);
	abstract public void client_delete_friend(CMD cmd);
	abstract public void client_upload_archive(CMD cmd);
	abstract public void client_download_cafe(CMD cmd);
	abstract public void client_response_friend(CMD cmd);
	abstract public void client_request_friends_list(CMD cmd);
	abstract public void client_request_rank(CMD cmd);
	abstract public void client_read_msg(CMD cmd);
	abstract public void client_unread_msg(CMD cmd);
	abstract public void client_request_friend(CMD cmd);
	abstract public void client_rate_cafe(CMD cmd);
	abstract public void client_topup(CMD cmd);
}
