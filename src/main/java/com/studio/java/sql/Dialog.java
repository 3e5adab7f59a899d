/*
 * Wraps Swing and AWT dialogs as static helpers for picking a folder, several image files, a file
 * to open or a save path, and for showing plain, error or yes/no messages. Each helper blocks
 * until its dialog closes and turns a cancel into null.
 */
package com.studio.java.sql;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class Dialog {
	/**
	 * Shared by every folder pick, so the chooser starts in the working directory and later
	 * reopens where the last pick ended.
	 */
	private static JFileChooser fileChooser = new JFileChooser(".");
	public static String openFileDialog(){
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setDialogTitle("打开文件夹");
		int ret = fileChooser.showOpenDialog(null);
		if(ret == JFileChooser.APPROVE_OPTION){
			return fileChooser.getSelectedFile().getAbsolutePath();
		}
		return null;
		
	}
	public static File[] openFileDialog(String[] args, JFrame frame){
        if(args == null){
        	args = new String[]{"JPG & png Images", "jpg", "png", "jpeg"};
        }
        JFileChooser chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(true);
        // Reads exactly four entries, a description and three extensions; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        FileNameExtensionFilter filter = new FileNameExtensionFilter(args[0], args[1],args[2],args[3]);
        chooser.setFileFilter(filter);
        int returnVal = chooser.showOpenDialog(frame);
        if(returnVal == JFileChooser.APPROVE_OPTION) {
        	return chooser.getSelectedFiles();
        }
		return null;
		
	}
	public static String openDialog(){
		return openDialog(null);
	}
	public static String openDialog(JFrame jframe){
		String path = null;
		// Without a frame no dialog is shown, so openDialog() always returns null.
		if(jframe == null)
			return null;
		else {
			FileDialog fd = new FileDialog(jframe, "打开", FileDialog.LOAD);
			fd.setVisible(true);
			path=(fd.getDirectory()+fd.getFile());
			// On cancel, getDirectory and getFile are both null, and concatenating them gives
			// "nullnull", which is mapped here to null.
			if(path.equals("nullnull") || path.equals(""))
				path = null;
		}

		return path;
	}
	public static String saveDialog(JFrame jframe){
		FileDialog fd = new FileDialog(jframe, "另存为", FileDialog.SAVE);
		fd.setVisible(true);
		String path=(fd.getDirectory()+fd.getFile());
		if(path.equals("nullnull") || path.equals(""))
			path = null;
		return path;
	}
	public static void ShowMessage(String message){
		JOptionPane.showMessageDialog(null, message);
	}
	public static void ShowAllMessage(String message){
		JOptionPane.showMessageDialog(null, message, "出错了！！！", JOptionPane.ERROR_MESSAGE);
	}
	public static int ShowYesNoMessage(String title, String message){
		return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);
	}
}
