import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * One placeholder sprite: its .bin in the layout ActionGroup/TempActionGroup read (image names,
 * modules, frames, actions; big-endian) and, unless it uses outside images, one atlas PNG named
 * after the sprite that holds every solid swatch and text label its modules cut out.
 * Variant V0 = no free rotate (modules at natural size), V1 = free rotate with shorts, V2 = free
 * rotate with floats (smooth).
 */
class SpriteFile {

	static final int V0 = 0, V1 = 1, V2 = 2;
	static final int ATLAS_W = 1024;
	static final String FONT = "DejaVu Sans";

	final String name;
	final int variant;
	final List<String> images = new ArrayList<>();
	/** x, y, w, h, image index */
	final List<int[]> modules = new ArrayList<>();
	final List<Frame> frames = new ArrayList<>();
	/** per action: frame index, lastTime, frame index, lastTime, ... */
	final List<int[]> actions = new ArrayList<>();

	private final List<BufferedImage> parts = new ArrayList<>();
	private final List<int[]> partPos = new ArrayList<>();
	private final Map<String, Integer> cache = new HashMap<>();
	private int shelfX, shelfY, shelfH;

	/** A sprite with its own atlas image (image 0). */
	SpriteFile(String name, int variant) {
		this(name, variant, true);
	}

	SpriteFile(String name, int variant, boolean atlas) {
		this.name = name;
		this.variant = variant;
		if (atlas)
			images.add(name);
	}

	static class Frame {
		/** module, x, y (top-left of the unscaled module), scaleX, scaleY, degrees clockwise */
		final List<float[]> parts = new ArrayList<>();
		/** x, y, w, h */
		final List<int[]> areas = new ArrayList<>();
	}

	Frame frame(int index) {
		while (frames.size() <= index)
			frames.add(new Frame());
		return frames.get(index);
	}

	/** One action showing the given frames for 100 ms each. */
	void action(int... frameIds) {
		int[] a = new int[frameIds.length * 2];
		for (int i = 0; i < frameIds.length; i++) {
			a[2 * i] = frameIds[i];
			a[2 * i + 1] = 100;
		}
		actions.add(a);
	}

	int module(int x, int y, int w, int h, int img) {
		modules.add(new int[] { x, y, w, h, img });
		return modules.size() - 1;
	}

	/** Places module m with its unscaled top-left at x, y. */
	void put(Frame f, int m, float x, float y) {
		put(f, m, x, y, 1, 1);
	}

	void put(Frame f, int m, float x, float y, float sx, float sy) {
		put(f, m, x, y, sx, sy, 0);
	}

	void put(Frame f, int m, float x, float y, float sx, float sy, float rot) {
		if (variant == V0 && (sx != 1 || sy != 1 || rot != 0))
			throw new IllegalStateException(name + ": V0 modules cannot scale or turn");
		f.parts.add(new float[] { m, x, y, sx, sy, rot });
	}

	/** Places module m with its centre at cx, cy. */
	void center(Frame f, int m, float cx, float cy) {
		int[] mod = modules.get(m);
		put(f, m, cx - mod[2] / 2f, cy - mod[3] / 2f);
	}

	// ---- atlas ----

	private int[] add(BufferedImage img) {
		if (shelfX + img.getWidth() > ATLAS_W) {
			shelfX = 0;
			shelfY += shelfH;
			shelfH = 0;
		}
		int[] p = { shelfX, shelfY };
		parts.add(img);
		partPos.add(p);
		shelfX += img.getWidth();
		shelfH = Math.max(shelfH, img.getHeight());
		return p;
	}

	/**
	 * A solid swatch module of side size, cut from the middle of a larger block of the same colour
	 * so that linear filtering never mixes in a neighbour.
	 */
	int swatch(int argb, int size) {
		String key = "s" + argb + "/" + size;
		Integer m = cache.get(key);
		if (m == null) {
			BufferedImage img = new BufferedImage(size + 8, size + 8, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(argb, true));
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.dispose();
			int[] p = add(img);
			m = module(p[0] + 4, p[1] + 4, size, size, 0);
			cache.put(key, m);
		}
		return m;
	}

	/** A natural-size shape module (for V0 and for unscaled nine-patch pieces). */
	int shape(int argb, int w, int h, boolean oval) {
		String key = "o" + argb + "/" + w + "/" + h + "/" + oval;
		Integer m = cache.get(key);
		if (m == null) {
			BufferedImage img = new BufferedImage(w + 2, h + 2, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(new Color(argb, true));
			if (oval)
				g.fillOval(1, 1, w, h);
			else
				g.fillRect(1, 1, w, h);
			g.dispose();
			int[] p = add(img);
			m = module(p[0] + 1, p[1] + 1, w, h, 0);
			cache.put(key, m);
		}
		return m;
	}

	/**
	 * A text label, rendered at the largest size from 16 down to 9 that fits maxW x maxH, on a
	 * transparent canvas of at least minSide x minSide (nine-patch drawing needs regions larger
	 * than twice the corner size).
	 */
	int label(String text, int argb, int maxW, int maxH, int minSide) {
		String key = "t" + text + "/" + argb + "/" + maxW + "/" + maxH + "/" + minSide;
		Integer m = cache.get(key);
		if (m == null) {
			BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
			Graphics2D pg = probe.createGraphics();
			Font font = null;
			FontMetrics fm = null;
			for (int size = 16; size >= 9; size--) {
				font = new Font(FONT, Font.BOLD, size);
				fm = pg.getFontMetrics(font);
				if (fm.stringWidth(text) + 4 <= maxW && fm.getAscent() + fm.getDescent() <= maxH)
					break;
			}
			pg.dispose();
			int w = Math.max(minSide, fm.stringWidth(text) + 4);
			int h = Math.max(minSide, fm.getAscent() + fm.getDescent());
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setFont(font);
			g.setColor(new Color(argb, true));
			g.drawString(text, (w - fm.stringWidth(text)) / 2, (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
			g.dispose();
			int[] p = add(img);
			m = module(p[0], p[1], w, h, 0);
			cache.put(key, m);
		}
		return m;
	}

	// ---- output ----

	void write(File dir) throws IOException {
		dir.mkdirs();
		if (!parts.isEmpty()) {
			int h = shelfY + shelfH, side = 16;
			while (side < h)
				side <<= 1;
			int w = ATLAS_W;
			if (shelfY == 0)
				for (w = 16; w < shelfX; w <<= 1)
					;
			BufferedImage atlas = new BufferedImage(w, side, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = atlas.createGraphics();
			for (int i = 0; i < parts.size(); i++)
				g.drawImage(parts.get(i), partPos.get(i)[0], partPos.get(i)[1], null);
			g.dispose();
			ImageIO.write(atlas, "png", new File(dir, name + ".png"));
		}
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, name + ".bin")))) {
			out.writeByte(images.size());
			for (String s : images)
				out.writeUTF(s);
			out.writeShort(modules.size());
			for (int[] m : modules) {
				out.writeByte(0);
				for (int k = 0; k < 4; k++)
					out.writeShort(m[k]);
				out.writeByte(m[4]);
			}
			out.writeShort(frames.size());
			for (Frame f : frames) {
				if (variant != V0) {
					out.writeShort(0);
					out.writeShort(0);
					out.writeShort(0);
					out.writeFloat(1);
					out.writeFloat(1);
					out.writeFloat(1);
					out.writeShort(0);
					out.writeShort(0);
				}
				out.writeShort(f.parts.size());
				for (float[] p : f.parts) {
					out.writeShort((int) p[0]);
					if (variant == V2) {
						out.writeFloat(p[1]);
						out.writeFloat(p[2]);
						out.writeFloat(p[5]);
						out.writeFloat(0);
						out.writeFloat(0);
						out.writeFloat(1);
						out.writeFloat(p[3]);
						out.writeFloat(p[4]);
						out.writeFloat(0);
						out.writeFloat(0);
					} else if (variant == V1) {
						out.writeShort(Math.round(p[1]));
						out.writeShort(Math.round(p[2]));
						out.writeShort(Math.round(p[5]));
						out.writeShort(0);
						out.writeShort(0);
						out.writeFloat(1);
						out.writeFloat(p[3]);
						out.writeFloat(p[4]);
						out.writeShort(0);
						out.writeShort(0);
					} else {
						out.writeShort(Math.round(p[1]));
						out.writeShort(Math.round(p[2]));
						out.writeByte(0);
					}
				}
				if (f.areas.size() > 127)
					throw new IllegalStateException(name + ": more than 127 areas");
				out.writeByte(f.areas.size());
				for (int[] a : f.areas) {
					out.writeShort(0);
					for (int k = 0; k < 4; k++)
						out.writeShort(a[k]);
				}
			}
			out.writeShort(actions.size());
			for (int[] a : actions) {
				out.writeByte(0);
				out.writeShort(a.length / 2);
				for (int v : a)
					out.writeShort(v);
			}
		}
	}
}
