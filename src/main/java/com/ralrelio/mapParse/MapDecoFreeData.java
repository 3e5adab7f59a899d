/*
 * Keeps free-placed decorations as a growing list of {flag, x, y} rows and paints each row through
 * the shared FreeDecorate. Rows come either one at a time from setData or all at once from
 * loadEditFile, which replaces the list with rows read from a stream; save and load leave it
 * untouched.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.IOException;

public class MapDecoFreeData extends FairyMap {
	private String mapName;
	private FreeDecorate decorate;
	
	public MapDecoFreeData(FreeDecorate decorate) {
		this.decorate = decorate;
		// An empty zero-row array lets paint run before any decoration is added.
		data = new int[0][3];
	}

	@Override
	public void save(DataBase dataBase) {
		
	}

	@Override
	public void load(DataInputStream dis) throws IOException {
		
	}
	
	public void setData(int x, int y, int flag){
		addData(x, y, flag);
	}
	
	/**
	 * Each call copies everything into an array one row longer, so adding n rows costs O(n²)
	 * copying.
	 */
	private void addData(int x, int y, int flag){
		int[][] temp = new int[data.length + 1][3];
		int length = data.length;
		for(int i = 0; i < length; i++){
			temp[i][0] = data[i][0];
			temp[i][1] = data[i][1];
			temp[i][2] = data[i][2];
		}
		// The row is stored as {flag, x, y}, not in argument order, because paint hands the
		// columns to DrawDecorate in this order.
		temp[length][0] = flag;
		temp[length][1] = x;
		temp[length][2] = y;
		
		data = temp;
		
	}

	@Override
	public void paint(Graphics g) {
		for(int i = 0; i < data.length; i++){
			decorate.DrawDecorate(g, data[i][0], data[i][1], data[i][2]);
		}
	}

	@Override
	public void loadEditFile(DataInputStream dis, int line, int row,
			int mission) throws Exception {
		mapName = dis.readUTF();
		// The row count is read from the stream first, followed by three ints per row in stored
		// column order.
		data = new int[dis.readInt()][3];
		for(int i = 0; i < data.length; i++){
			for(int j = 0; j < 3; j++){
				data[i][j] = dis.readInt();
			}
		}
	}

}
