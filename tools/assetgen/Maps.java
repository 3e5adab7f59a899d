import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Writes map/map00..map03 (read by BaseMapManager.loadMapFile), the floor tile atlas A1.png,
 * block.png and the backgrounds scene.jpg..scene4.jpg.
 *
 * Cells are given in the "direct" coordinates of CoreTran: u grows to the screen's lower right, v
 * to its lower left; the staggered cell is (x, y) = (u - (u + v + 1) / 2, u + v). The rooms fit
 * the cells PersonHandler hard-codes per mission (doors, queue, greet, cook, kitchen and rest
 * areas): the kitchen is the room's top corner, the door is on the lower right wall.
 */
class Maps {

	/** MapConst.MapBlockWidth / MapBlockHeight. */
	private static final int BW = 76, BH = 38;

	/** Per mission: grid columns (MapMessage row count) and lines (odd). */
	private static final int[][] GRID = { { 17, 39 }, { 20, 61 }, { 23, 71 }, { 27, 85 } };

	/** Per mission: floor rectangle u0, u1, v0, v1 (inclusive). */
	private static final int[][] FLOOR = { { 10, 24, -3, 7 }, { 12, 29, -5, 8 }, { 12, 32, -8, 8 }, { 19, 42, -5, 15 } };

	/**
	 * Per mission: logic pieces {id, u, v} at the top end of their footprint (LogicDecorate): back
	 * wall, left wall parts (outside the floor), kitchen counter KitChen, stoves KitStove and
	 * kitchen desks KitDesk on both sides of every cook cell.
	 */
	private static final int[][][] PIECES = {
			{ { 1, 10, -4 }, { 2, 9, -3 }, { 6, 9, 2 }, { 9, 15, -3 },
					{ 13, 12, -3 }, { 13, 13, -3 }, { 14, 12, -1 }, { 14, 13, -1 } },
			{ { 1, 12, -6 }, { 3, 11, -5 }, { 3, 11, 2 }, { 5, 18, -5 },
					{ 12, 14, -5 }, { 12, 15, -5 }, { 10, 14, -3 }, { 10, 15, -3 } },
			{ { 1, 12, -9 }, { 9, 11, -8 }, { 6, 11, 3 }, { 7, 19, -8 },
					{ 12, 14, -8 }, { 12, 15, -8 }, { 12, 14, -3 }, { 12, 15, -3 },
					{ 11, 14, -6 }, { 11, 15, -6 }, { 11, 14, -5 }, { 11, 15, -5 } },
			{ { 1, 19, -6 }, { 5, 18, -5 }, { 7, 18, 9 }, { 9, 26, -5 },
					{ 11, 21, -5 }, { 11, 22, -5 }, { 11, 21, 0 }, { 11, 22, 0 },
					{ 15, 21, -3 }, { 15, 22, -3 }, { 15, 21, -2 }, { 15, 22, -2 } } };

	/** A1.png tile k (1..18) colours; tile 1 is the default floor, tiles 2..7 the shop's floors. */
	private static final int[] TILE_COLORS = { 0xE8DCC0, 0xD2A86E, 0xF0F0F0, 0xB5523B, 0x4F7BC8, 0x6FB8A8,
			0xE0B83A, 0x9C7BB5, 0x88B04B, 0xE58BA8, 0x7A7A7A, 0xC0C070, 0x5A9FD8, 0xD8875A, 0xA0D0E0,
			0x8F5F3F, 0xB0B0E0, 0x60A060 };

	private static final int[] SCENE_COLORS = { 0x5E7D4E, 0x5E6E8C, 0x7C6250, 0x4E727C };

	private static final String[] SCENES = { "scene.jpg", "scene2.jpg", "scene3.jpg", "scene4.jpg" };

	static void generate(File dataRoot) throws IOException {
		File dir = new File(dataRoot, "map");
		dir.mkdirs();
		for (int m = 0; m < 4; m++) {
			writeMap(new File(dir, String.format("map%02d", m)), m);
			BufferedImage scene = new BufferedImage((GRID[m][0] - 1) * BW, (GRID[m][1] - 1) / 2 * BH, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = scene.createGraphics();
			g.setColor(new Color(SCENE_COLORS[m]));
			g.fillRect(0, 0, scene.getWidth(), scene.getHeight());
			g.dispose();
			ImageIO.write(scene, "jpg", new File(dir, SCENES[m]));
		}
		BufferedImage atlas = new BufferedImage(3 * BW, 6 * BH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = atlas.createGraphics();
		for (int k = 0; k < TILE_COLORS.length; k++) {
			diamond(g, k % 3 * BW, k / 3 * BH, TILE_COLORS[k]);
		}
		g.dispose();
		ImageIO.write(atlas, "png", new File(dir, "A1.png"));
		BufferedImage block = new BufferedImage(BW, BH, BufferedImage.TYPE_INT_ARGB);
		g = block.createGraphics();
		diamond(g, 0, 0, TILE_COLORS[0]);
		g.dispose();
		ImageIO.write(block, "png", new File(dir, "block.png"));
	}

	private static void diamond(Graphics2D g, int x, int y, int rgb) {
		int[] xs = { x, x + BW / 2, x + BW, x + BW / 2 };
		int[] ys = { y + BH / 2, y, y + BH / 2, y + BH };
		g.setColor(new Color(rgb));
		g.fillPolygon(xs, ys, 4);
		g.setColor(new Color(rgb).darker());
		g.drawPolygon(xs, ys, 4);
	}

	private static void writeMap(File file, int m) throws IOException {
		int cols = GRID[m][0], lines = GRID[m][1];
		int[][] floor = new int[lines][cols];
		for (int u = FLOOR[m][0]; u <= FLOOR[m][1]; u++) {
			for (int v = FLOOR[m][2]; v <= FLOOR[m][3]; v++) {
				int[] c = cell(u, v, cols, lines);
				floor[c[1]][c[0]] = 1;
			}
		}
		int[][] logic = new int[lines][cols];
		for (int[] p : PIECES[m]) {
			int[] c = cell(p[1], p[2], cols, lines);
			logic[c[1]][c[0]] = p[0];
		}
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			// map pixel size (MapMessage derives cols = w / BW + 1, lines = h / BH * 2 + 1), tile size
			out.writeInt((cols - 1) * BW);
			out.writeInt((lines - 1) / 2 * BH);
			out.writeInt(BW);
			out.writeInt(BH);
			out.writeUTF("A1.png");
			out.writeBoolean(false);
			out.writeUTF("Decorate" + (m + 1));
			out.writeInt(2);
			out.writeInt(lines);
			out.writeInt(cols);
			out.writeInt(1);
			out.writeUTF("floor");
			for (int[] line : floor) {
				for (int tile : line) {
					out.writeInt(tile);
				}
			}
			out.writeInt(3);
			out.writeUTF("logic");
			for (int[] line : logic) {
				for (int id : line) {
					out.writeInt(id == 0 ? 0 : 1);
					if (id != 0) {
						out.writeInt(id);
					}
				}
			}
		}
	}

	private static int[] cell(int u, int v, int cols, int lines) {
		int y = u + v;
		int x = u - (y + 1) / 2;
		if (y < 0 || y >= lines || x < 0 || x >= cols) {
			throw new IllegalArgumentException("cell u=" + u + " v=" + v + " is outside the map");
		}
		return new int[] { x, y };
	}
}
