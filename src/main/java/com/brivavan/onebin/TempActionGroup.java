/*
 * Loads a binary sprite-animation file into images, texture-region modules, frames and actions,
 * and tracks which players use the result. Image names are read first, and each image is fetched
 * from the creating player. Modules cut regions from those images, frames are read next, and
 * actions then refer to frames by index, so this order must hold. The constructor also publishes
 * the group as a static shared instance chosen by the player's action type. A static
 * reference-counted texture cache, kept as three parallel lists, is filled by getTextureFromBuffer
 * and drained by clear or clearAll.
 */
package com.brivavan.onebin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class TempActionGroup {

	public static final String DEF_ENABLE_AVATAR = "enableAvatar";
	public static final String DEF_ENABLE_ACTION_OFFSET = "enableActionOffset";
	public static final String DEF_ENABLE_FREE_ROTATE = "enableFreeRotate";

	public String[] imgPath;
	public Image[] imgSource;
	public TempModule[] modules;
	public TempFrame[] frames;
	public TempAction[] actions;
	public String path;
	public boolean enableFreeRotate;
	public boolean enableActionOffset;
	public boolean enableAvatar;
	public boolean smooth;
	public int StaffId;
	private int headId;
	private TempPlayerr player;
	public int PLAYER_BUFF_SIZE = 16;
	/**
	 * Slots freed by removePlayer become null and are reused only once the buffer has filled.
	 */
	public TempPlayerr[] players = new TempPlayerr[PLAYER_BUFF_SIZE];
	/**
	 * Next slot to append to; once it equals PLAYER_BUFF_SIZE, addPlayer fills gaps or doubles the
	 * array instead.
	 */
	public int playerBuffIndex = 0;

	public byte[] paletIndex = null;

	public TempActionGroup(TempPlayerr stfPlayer, String path, boolean enableFreeRotate, boolean smooth,
			int StaffId, int headId) {
		this.smooth = smooth;
		this.path = path;
		this.enableFreeRotate = enableFreeRotate;
		this.StaffId = StaffId;
		this.headId = headId;
		player = stfPlayer;
		// Load errors are only printed, so the registration below still happens with a partly
		// filled group; a later group of the same action type replaces the earlier shared
		// instance.
		try {
			read(enableFreeRotate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// register as the shared instance for this player's action type
		if (stfPlayer.actionType == TempPlayerr.ACTION_TYPE_STAFF) {
			staffInstance = this;
		} else if (stfPlayer.actionType == TempPlayerr.ACTION_TYPE_SPCOSTOMER) {
			spInstance = this;
		} else if (stfPlayer.actionType == TempPlayerr.ACTION_TYPE_COMSTOMER) {
			customerInstance = this;
		} else if (stfPlayer.actionType == TempPlayerr.ACTION_TYPE_BODY) {
			bodyInstance = this;
		}
	}

	public static TempActionGroup staffInstance;
	public static TempActionGroup spInstance;
	public static TempActionGroup customerInstance;
	public static TempActionGroup bodyInstance;

	public boolean isLinkFile;

	public void addPlayer(TempPlayerr player) {
		boolean added = false;
		// When full, the first null slot is reused; otherwise the array doubles and the player
		// goes just past the old contents, e.g. 16 full slots give a 32-slot array with the player
		// at 16 and the index at 17.
		if (playerBuffIndex == PLAYER_BUFF_SIZE) {
			for (int i = 0; i < players.length; i++) {
				if (players[i] == null) {
					players[i] = player;
					return;
				}
			}
			if (!added) {
				PLAYER_BUFF_SIZE <<= 1;
				TempPlayerr[] players = new TempPlayerr[PLAYER_BUFF_SIZE];
				System.arraycopy(this.players, 0, players, 0, this.players.length);
				this.players = players;
				this.players[PLAYER_BUFF_SIZE >> 1] = player;
			}
			playerBuffIndex++;
		} else {
			players[playerBuffIndex++] = player;
		}
	}

	public void removePlayer(TempPlayerr player) {
		for (int i = 0; i < players.length; i++) {
			if (players[i] != null && players[i].equals(player)) {
				players[i] = null;
				break;
			}
		}
	}

	/**
	 * Entry i of these three lists describes one cached image: its path key, the image, and how
	 * many callers hold it.
	 */
	private static Vector<String> textureKeys = new Vector<String>();
	private static Vector<Image> textureBuffers = new Vector<Image>();
	private static Vector<Integer> textureSums = new Vector<Integer>();

	public static void printMemoryUse() {
		Gdx.app.debug("cat-engine", "================MEMORY USE(ActionGroup)===================");
		Gdx.app.debug("cat-engine",
				"Auth datas with:" + textureKeys.size() + " " + textureBuffers.size() + " " + textureSums.size());
		for (int i = 0; i < textureKeys.size(); i++) {
			Gdx.app.debug("cat-engine", "name: [" + textureKeys.get(i) + "], instance = " + textureSums.get(i));
		}
		Gdx.app.debug("cat-engine", "=======================END OF PRINT==========================");
	}

	@SuppressWarnings("unused")
	private void read(boolean enableFreeRotate) {
		try (DataInputStream din = new DataInputStream(CatFileReader.read(path).read())) {
			int size = din.readByte();
			imgPath = new String[size];
			imgSource = new Image[size];
			for (int i = 0; i < size; i++) {
				imgPath[i] = Sys.spriteRoot + din.readUTF() + ".png";
				// A repeated image name is only logged, and loading continues.
				for (int j = 0; j < i; j++) {
					if (imgPath[i].equals(imgPath[j]))
						Gdx.app.error("cat-engine", "Sprite Image Error " + path);
				}
				Image mTexture = player.getImage(StaffId, headId, i);
				imgSource[i] = mTexture;

			}
			int sum = din.readShort();
			modules = new TempModule[sum];
			for (int i = 0; i < sum; i++) {
				modules[i] = new TempModule();
				modules[i].read(i, din, this);
				// Each module's region is cut from the image it names by index, so imgSource must
				// be filled before modules are read.
				modules[i].setTextureRegion(new TextureRegion(imgSource[modules[i].imgIndex].texture, modules[i].x,
						modules[i].y, modules[i].width, modules[i].height));
			}

			sum = din.readShort();
			frames = new TempFrame[sum];
			for (int i = 0; i < sum; i++) {
				frames[i] = new TempFrame(this);
				frames[i].read(i, din, this);
			}
			sum = din.readShort();
			actions = new TempAction[sum];
			for (int i = 0; i < sum; i++) {
				actions[i] = new TempAction();
				actions[i].read(i, din, this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private int loadedIndex;
	private boolean cleared;

	public synchronized void clear() {

		// The flag makes repeated calls do nothing, since the references would otherwise be
		// released twice.
		if (!cleared) {
			cleared = true;
			Vector<String> ptextureKeys = new Vector<String>();
			Vector<Image> ptextureBuffers = new Vector<Image>();
			Vector<Integer> ptextureSums = new Vector<Integer>();
			Gdx.app.debug("cat-engine", "clear " + path + " - " + textureKeys.size() + " " + textureBuffers.size() + " "
					+ textureSums.size());
			for (int i = 0; i < imgPath.length; i++) {
				for (int j = 0; j < textureKeys.size(); j++) {
					if (textureKeys.get(j).equals(imgPath[i])) {
						if (textureSums.size() > j) {
							int sum = textureSums.get(j);
							// The last holder recycles its image and queues the entry for removal;
							// other holders just lower the count. Only the first key match per
							// path is handled.
							if (sum == 1) {
								ptextureKeys.add(textureKeys.get(j));
								ptextureBuffers.add(textureBuffers.get(j));
								ptextureSums.add(j);
								textureSums.set(j, 0);

								imgSource[i].recycle();
							} else if (sum > 1) {
								textureSums.set(j, sum - 1);
							}
						} else {
							Gdx.app.error("cat-engine", "===========================================================Clear Image Error " + path);
						}
						break;
					}
				}

			}
			// removeAll drops every equal element, and the zero-count loop steps back after each
			// removal so the shifted element is checked too.
			textureKeys.removeAll(ptextureKeys);
			textureBuffers.removeAll(ptextureBuffers);
			for (int i = 0; i < textureSums.size(); i++) {
				if (textureSums.get(i) == 0) {
					textureSums.removeElementAt(i);
					i--;
				}
			}
			for (int i = 0; i < imgSource.length; i++) {
				imgSource[i] = null;
			}
			imgSource = null;
		}
	}

	/**
	 * Recycles every cached image regardless of its count and empties all three lists.
	 */
	public static void clearAll() {
		textureKeys.clear();

		for (int i = 0; i < textureBuffers.size(); i++) {
			textureBuffers.get(i).recycle();
		}
		textureBuffers.clear();
		textureSums.clear();
	}

	public Image getTextureFromBuffer(String key) {
		int targetIndex = -1;
		for (int i = 0; i < textureKeys.size(); i++) {
			if (textureKeys.get(i).equals(key)) {
				targetIndex = i;
				break;
			}
		}
		Image img = null;
		if (targetIndex != -1) {
			// A hit raises the count and records the position in loadedIndex; a miss creates the
			// image and caches it with a count of 1, even if creation failed and left it null, and
			// sets loadedIndex to -1.
			textureSums.set(targetIndex, textureSums.get(targetIndex) + 1);
			loadedIndex = targetIndex;
			img = textureBuffers.get(targetIndex);
		} else {
			img = null;
			try {
				img = Image.createImage(key);
			} catch (IOException e) {
				e.printStackTrace();
			}
			textureKeys.add(key);
			textureBuffers.add(img);
			textureSums.add(new Integer(1));
			loadedIndex = -1;
		}
		return img;
	}

	@Override
	public String toString() {
		return "frames=" + (frames == null ? "null" : frames.length + "") + " action="
				+ (actions == null ? "null" : actions.length + "");
	}
}
