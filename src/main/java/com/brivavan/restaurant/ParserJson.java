/*
 * Extracts a user id from JSON into a small holder. getInfor parses a string and reads data.ucid,
 * while parseUserInfo reads id from an already-parsed object. Both return null on empty or null
 * input, or when a required key is missing.
 */
package com.brivavan.restaurant;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserJson {

	private String id;

	public static ParserJson getInfor(String content) {

		ParserJson info = null;
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jo = new JSONObject(content);
				JSONObject data = jo.getJSONObject("data");
				String userId = data.getString("ucid");
				info = new ParserJson();
				info.setId(userId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	public static ParserJson parseUserInfo(JSONObject joInfo) {
		ParserJson info = null;
		if (joInfo != null) {
			try {
				String real_id = joInfo.getString("id");
				// name and avatar must be present, because getString throws otherwise and the
				// method then returns null. Their values, and the optional sex, area and nick, are
				// read and discarded.
				joInfo.getString("name");
				joInfo.getString("avatar");
				info = new ParserJson();
				info.setId(real_id);
				if (joInfo.has("sex")) {
					joInfo.getString("sex");
				}
				if (joInfo.has("area")) {
					joInfo.getString("area");
				}
				if (joInfo.has("nick")) {
					joInfo.getString("nick");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return info;
	}

	public String getId() {
		return id;

	}

	public void setId(String id) {
		this.id = id;
	}
}
