/*
 * Cuts the floor tile texture into 18 block-sized regions, 3 across and 6 down, and draws them on
 * a staggered grid. Odd lines shift half a block right, and each line moves half a block down.
 */
package com.ralrelio.mapParse;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class Block {

	private TextureRegion[] block;

	public Block(String adress) {

	}

	public void LoadBlock(DataInputStream din) throws Exception {
		// Reading the name advances the stream past it, so the reads that follow stay aligned.
		String ad = din.readUTF();
		ad = Sys.mapRoot + ad;

		ad = Sys.mapRoot + "A1.png";
		Texture map = TextureManager.loadTexture(ad);
		int mapWidth = map.getWidth();
		int mapHeight = map.getHeight();
		int restWidth = mapWidth % MapMessage.getBlockWidth();
		int restHeight = mapHeight % MapMessage.getBlockHeight();

		int maxConut = 3;
		int lineCount = 6;

		block = new TextureRegion[maxConut * lineCount];

		for (int i = 0; i < lineCount; i++) {
			for (int j = 0; j < maxConut; j++) {
				// The region for grid row i and column j lands at index i * 3 + j; row 1, column 2
				// gives index 5 at x = 2 * blockWidth.
				block[i * maxConut + j] = new TextureRegion(map, j
						* MapMessage.getBlockWidth(), i * MapMessage.getBlockHeight(),
						MapMessage.getBlockWidth(), MapMessage.getBlockHeight());
			}
		}
	}

	public TextureRegion[] getBlock() {
		return block;
	}

	public void drawBlock(Graphics g, int index, int x, int y, int sXY) {
		// Indices are 1-based, so index 1 draws block[0].
		g.draw(block[index - 1], x, y, sXY);
	}

	public void drawBlock(Graphics g, int[][] data, int line, int row) {
		int index = data[line][row];
		int blockX = MapMessage.getBlockWidth() * row + (line % 2)
				* MapMessage.getBlockWidth()/ 2;
		int blockY = MapMessage.getBlockHeight() * line / 2;
		drawBlock(g, index, blockX, blockY, 4);
	}

	public void drawBlock(Graphics g, int index, int line, int row) {
		int blockX = MapMessage.getBlockWidth() * row + (line % 2)
				* MapMessage.getBlockWidth() / 2;
		int blockY = MapMessage.getBlockHeight() * line / 2;
		drawBlock(g, index, blockX, blockY, 4);
	}
}
