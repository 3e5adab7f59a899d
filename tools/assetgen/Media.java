/*
 * Builds the font, the sound files, the digit strip and the help pages under the data root in one
 * pass. The system CJK font is copied first, if present, and font.ttf is then loaded from the data
 * root, so a font.ttf from an earlier run must exist when the system font is absent. The digit
 * strip and the help pages are both drawn with that face. Every sound is encoded by the external
 * oggenc from one temporary silent WAV that writeSilentWav writes.
 */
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
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Writes font.ttf, the silent sounds under sound/, img/number0.png (FairyNumber) and the help
 * pages helpcn/help01.jpg..help13.jpg (RestMapManager.switchHelpPage, language 1).
 */
class Media {

	/** Debian fonts-wqy-microhei: CJK plus Latin letters and digits, which the tables and Lan need. */
	private static final File FONT_SOURCE = new File("/usr/share/fonts/truetype/wqy/wqy-microhei.ttc");

	/** DSound.init list (RestMain.create), DMusic.init music and Pickable's pick.ogg. */
	private static final String[] SOUNDS = { "Check", "Click", "Close", "Complete", "Event", "GetRare", "MenuStudy",
			"MenuUP", "Message", "Open", "Question", "StaffUP", "TrainOver", "Login", "Game", "pick" };

	/** Glyph order and cells of FairyNumber: glyph i is cut at x = 20 * i + GLYPH_OFFSET_X[i], width GLYPH_WIDTH[i]. */
	private static final String DIGITS = "1234567890/''";
	/**
	 * Both arrays need DIGITS.length() (13) entries; for example '/' at i = 10 is cut at x = 200 +
	 * 3 = 203 with width 13.
	 */
	private static final int[] GLYPH_WIDTH = { 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 13, 10, 5 };
	private static final int[] GLYPH_OFFSET_X = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 5, 0 };

	/** Help pages by tab (pages 1-4, 5-7, 8, 9-13 for language 1): title and text. */
	private static final String[][] HELP = {
			{ "欢迎光临", "在这里经营属于你的餐厅：招待顾客，出售菜品，赚取金币。" },
			{ "摆放餐桌", "在商店购买餐桌，再进入摆放模式，把餐桌放进餐厅的空地上。" },
			{ "顾客", "顾客从门口进来，入座后点菜，吃完付款离开。等太久的顾客会生气离开。" },
			{ "金币与点券", "金币用于日常经营；点券可以购买高级物品，也能兑换金币。" },
			{ "雇佣员工", "在员工界面可以进行普通雇佣或高级雇佣，高级雇佣更容易遇到稀有店员。" },
			{ "员工岗位", "店员可以担任厨师、迎宾或服务员，每家店面的岗位人数有上限。" },
			{ "员工培养", "培训能提升店员的魅力、速度和刀工，店员升级后工资也会提高。" },
			{ "菜谱研究", "派店员研究新菜，成功后即可出售。菜品等级越高，售价越高。" },
			{ "食材", "做菜需要蔬菜、肉类、海鲜和杂类。食材不足时，请到商店购买。" },
			{ "装修", "墙纸、地板和装饰品能提高餐厅的舒适度和装饰度。" },
			{ "广告", "投放广告可以提升人气，吸引更多的顾客光临。" },
			{ "任务与成就", "完成任务和成就可以领取金币、点券或新的菜谱。" },
			{ "扩建", "金币足够时可以扩建餐厅，获得更大的店面和更多的岗位。" } };

	/**
	 * Indexed by the tab generate picks per page: pages 0-3 use tab 0, 4-6 tab 1, 7 tab 2, 8-12
	 * tab 3.
	 */
	private static final int[] TAB_COLORS = { 0xE07A3C, 0x3C8CE0, 0x4CA85C, 0x9C5CC8 };

	static void generate(File dataRoot) throws Exception {
		File font = new File(dataRoot, "font.ttf");
		if (FONT_SOURCE.isFile()) {
			Files.copy(FONT_SOURCE.toPath(), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Reads the copy under the data root, so createFont fails with an IOException when neither
		// the system font nor an earlier font.ttf is there.
		Font face = Font.createFont(Font.TRUETYPE_FONT, font);

		File sound = new File(dataRoot, "sound");
		sound.mkdirs();
		File wav = File.createTempFile("silence", ".wav");
		try {
			writeSilentWav(wav);
			for (String name : SOUNDS) {
				// -s 1 fixes the stream serial number, so repeated runs give the same bytes;
				// inheritIO sends oggenc's output to this console.
				Process p = new ProcessBuilder("oggenc", "-Q", "-s", "1", "-o", new File(sound, name + ".ogg").getPath(), wav.getPath())
						.inheritIO().start();
				// A non-zero exit stops generation; the .ogg files already written stay, and the
				// finally block still deletes the temporary WAV.
				if (p.waitFor() != 0) {
					throw new IOException("oggenc failed for " + name);
				}
			}
		} finally {
			wav.delete();
		}

		File img = new File(dataRoot, "img");
		img.mkdirs();
		// 20 px per glyph by 26 px high; the narrow glyphs sit inside their 20 px slot at the
		// offsets above.
		BufferedImage digits = new BufferedImage(20 * DIGITS.length(), 26, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = digits.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setFont(face.deriveFont(Font.BOLD, 22f));
		for (int i = 0; i < DIGITS.length(); i++) {
			String s = DIGITS.substring(i, i + 1);
			// Centres the glyph in its cut; a 12 px wide digit at i = 0 starts at (20 - 12) / 2 =
			// 4.
			int x = 20 * i + GLYPH_OFFSET_X[i] + (GLYPH_WIDTH[i] - g.getFontMetrics().stringWidth(s)) / 2;
			// dark rim first, so the yellow digit reads on light and dark panels
			g.setColor(new Color(0x3A2A10));
			// Offsets of -2, 0 and 2 on each axis give nine copies, the centre included; baseline
			// 21 leaves room for the lower rim within 26 px.
			for (int dx = -2; dx <= 2; dx += 2) {
				for (int dy = -2; dy <= 2; dy += 2) {
					g.drawString(s, x + dx, 21 + dy);
				}
			}
			g.setColor(new Color(0xFFE040));
			g.drawString(s, x, 21);
		}
		g.dispose();
		ImageIO.write(digits, "png", new File(img, "number0.png"));

		File help = new File(dataRoot, "helpcn");
		help.mkdirs();
		for (int page = 0; page < HELP.length; page++) {
			int tab = page < 4 ? 0 : page < 7 ? 1 : page < 8 ? 2 : 3;
			BufferedImage image = new BufferedImage(575, 355, BufferedImage.TYPE_INT_RGB);
			g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setColor(new Color(0xFFF6E6));
			g.fillRect(0, 0, 575, 355);
			g.setColor(new Color(TAB_COLORS[tab]));
			g.fillRect(0, 0, 560, 60);
			g.setColor(Color.WHITE);
			g.setFont(face.deriveFont(30f));
			// Title followed by the page counter, for example "顾客  3/13".
			g.drawString(HELP[page][0] + "  " + (page + 1) + "/" + HELP.length, 24, 42);
			g.setColor(new Color(0x463C32));
			g.setFont(face.deriveFont(24f));
			FontMetrics fm = g.getFontMetrics();
			int y = 110;
			String line = "";
			// Wraps one character at a time because the text has no spaces; a line is drawn just
			// before the next character would make it wider than 510 px, and each new line starts
			// 40 px lower.
			for (char c : HELP[page][1].toCharArray()) {
				if (fm.stringWidth(line + c) > 510) {
					g.drawString(line, 24, y);
					y += 40;
					line = "";
				}
				line += c;
			}
			// Draws the last, partly filled line.
			g.drawString(line, 24, y);
			g.dispose();
			ImageIO.write(image, "jpg", new File(help, String.format("help%02d.jpg", page + 1)));
		}
	}

	/**
	 * 0.2 s of silence, 22050 Hz, 16-bit mono PCM, with a +-1 step noise floor (-90 dB): Vorbis
	 * packs all-zero samples into packets that libGDX's desktop Ogg decoder reads as no sound data.
	 */
	private static void writeSilentWav(File file) throws IOException {
		// 4410 samples at 22050 Hz last 0.2 s; at 2 bytes each the data takes 8820 bytes.
		int samples = 4410;
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			// WAV numbers are little-endian but DataOutputStream writes big-endian, so every
			// number below is byte-reversed.
			out.writeBytes("RIFF");
			// The RIFF size counts the 36 header bytes after this field plus the data: 36 + 8820 =
			// 8856.
			out.writeInt(Integer.reverseBytes(36 + samples * 2));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			// Format 1 (PCM), then 1 channel.
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeInt(Integer.reverseBytes(22050));
			// Byte rate is 22050 * 2, followed by block align 2 and 16 bits per sample.
			out.writeInt(Integer.reverseBytes(22050 * 2));
			out.writeShort(Short.reverseBytes((short) 2));
			out.writeShort(Short.reverseBytes((short) 16));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(samples * 2));
			// Seed 1 makes the noise, and so the file, the same on every run; each sample is -1, 0
			// or 1.
			Random noise = new Random(1);
			for (int i = 0; i < samples; i++) {
				out.writeShort(Short.reverseBytes((short) (noise.nextInt(3) - 1)));
			}
		}
	}
}
