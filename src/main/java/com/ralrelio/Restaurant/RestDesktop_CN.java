/*
 * Desktop implementation of the platform handler. main creates this handler and starts an 800x480
 * LWJGL window running RestMain with it. init sets engine language 1, loads the CN text and
 * adjusts both free fonts. Most platform services here are empty or return fixed values. showToast
 * sends messages into the game's own tip or notice list, and openInput edits a FairyTextField
 * through a small Swing window.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.ralrelio.lan.CN;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.FairyTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class RestDesktop_CN extends ImagicRestHandlerAdapter{

	public static void main(String[] argv) {
        // The handler must exist before RestMain is built, because RestMain's constructor calls
        // its init and checkVendor right away.
        RestDesktop_CN application = new RestDesktop_CN();
		new LwjglApplication(new RestMain(application), "Restaurant", 800, 480);
	}

	@Override
	public void exitGame() {
		Gdx.app.exit();
	}

	@Override
	public void showToast(String message) {
		// A desktop has no toast: the message shows in a one-button tip, or joins the game's own
		// notices while another tip is up.
		if (RestMain.tip != null && !RestMain.tip.isShow) {
			RestMain.tip.ShowTip(message, null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
		} else if (RestMapManager.inform != null) {
			RestMapManager.inform.addMessage(message, FairyInform.MESSAGE_WHITE);
		}
	}

	@Override
	public void checkVendor() {

	}

	@Override
	public void init() {
		Sys.setLanguage(1);
		CN.init();
		// Both the regular and the italic free font get the same 0.9 scale and a -9 vertical
		// offset, so the two faces stay aligned with each other.
		Global.fontFree.setBaseScale(0.9f);
		Global.fontItalicFree.setBaseScale(0.9f);
		Global.fontFree.setOffset(0, -9);
		Global.fontItalicFree.setOffset(0, -9);
	}

	@Override
	public String getVersionName() {
		return "1.0.6";
	}

	@Override
	public void notifyEvents(String... params) {

	}

	@Override
	public void buy(int payCode) {

	}

	@Override
	public void makeScreenShot(String fileName) {

	}

	@Override
	public void showEnterShopDialog(String info) {
		
	}

	@Override
	public boolean isInited() {
		// On desktop this always reports false.
		return false;
	}

	@Override
	public void showToast(String message, int type) {
		// The type (long or short) is ignored here, since both end up in the same tip-or-notice
		// routing.
		showToast(message);
	}

	@Override
	public void shareGame() {
		
	}

	@Override
	public void laterInit() {

	}

	@Override
	public void showRateStar() {

	}

	@Override
	public int getSystemLanguage() {
		return 0;
	}

	@Override
	public void enterGameCenter() {

	}

	@Override
	public String getIMEI() {
		return "12345678912345";
	}

	@Override
	public void openInput(final FairyTextField fairyTextField, int maxLine, int maxChars) {
		// maxLine and maxChars are not applied. The window shows the field's current text, and the
		// field only changes when the button is pressed. DISPOSE_ON_CLOSE means that closing the
		// window another way leaves the field as it was.
		final JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		JLabel lblNewLabel = new JLabel("New label");
		frame.getContentPane().add(lblNewLabel, BorderLayout.NORTH);
		final JTextField textField = new JTextField();
		frame.getContentPane().add(textField, BorderLayout.CENTER);
		textField.setColumns(10);
		textField.setText(fairyTextField.getString());
		JButton button = new JButton("确定");
		frame.getContentPane().add(button, BorderLayout.SOUTH);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Writes the edited text back before closing the frame. The Swing listener runs on
				// the Swing event thread.
				fairyTextField.setString(textField.getText());
				frame.dispose();
			}
		});

		frame.setSize(400, 300);
		frame.setVisible(true);

	}

	@Override
	public boolean isConnect() {
		// Always reports a connection on desktop.
		return true;
	}

	@Override
	public String getLocalMacAddress() {
		return "mac";
	}

	@Override
	public void upgradeApk(String appUrl, String newVersionName) {
		// On desktop an upgrade request is only printed.
		System.out.println("upgradeApk====  " + appUrl + "   " + newVersionName);
	}

}
