package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Plays the actions of a sprite file. Players of the same file share one ActionGroup, so the
 * first player built for a file decides the flags it is read with.
 */
public class Playerr {

	private static HashMap<String, ActionGroup> loadedActionGroup = new HashMap<String, ActionGroup>();

	public int currActionId;
	public int currentFrameID;
	public boolean isEnd = true;
	private boolean isLastFrame = true;
	private int currLast;
	private int playCount;
	private boolean centerRotate;
	private boolean cleared;
	private ActionGroup ag;

	public Playerr(String path) {
		this(path, false, false, false, false);
	}

	public Playerr(String path, boolean centerRotate, boolean needAngle) {
		this(path, centerRotate, needAngle, false, false);
	}

	/**
	 * needAngle turns on the free-rotation layout and autoFit the float (smooth) layout;
	 * canSmoothTransition changes nothing. ".bin" is appended when missing.
	 */
	public Playerr(String path, boolean centerRotate, boolean needAngle, boolean canSmoothTransition,
			boolean autoFit) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		if (TextureManager.localizeImage && Sys.lan != 0) {
			String localized = path.replace(".bin", Sys.lanFolderSuffix[Sys.lan] + ".bin");
			if (CatFileReader.exists(localized)) {
				path = localized;
			}
		}
		ag = loadedActionGroup.get(path);
		if (ag == null) {
			ag = new ActionGroup(path, needAngle, autoFit);
			loadedActionGroup.put(path, ag);
		}
		ag.users++;
		// Center rotation is used only when angle rotation is also requested.
		this.centerRotate = needAngle && centerRotate;
		if (Global.antiAlias) {
			setLinear();
		}
	}

	public void setFilter(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
		for (int i = 0; i < ag.imgSource.length; i++) {
			ag.imgSource[i].texture.setFilter(minFilter, magFilter);
		}
	}

	public Playerr setLinear() {
		setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return this;
	}

	/**
	 * A loopCount of -1 plays forever. The id is not checked here; playAction ends at once when it
	 * is out of range.
	 */
	public void setAction(int id, int loopCount) {
		currActionId = id;
		playCount = loopCount;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
	}

	/**
	 * One logic tick of Sys.FRAME_PER_MM milliseconds: a frame whose lastTime has passed moves on
	 * to the next one, and after the last frame one loop is counted; isEnd is set when the loop
	 * count reaches 0, and it stays set (callers test it between calls) until setAction. With 50
	 * ms ticks, a frame of 100 ms shows for two calls.
	 */
	public void playAction() {
		if (isEnd) {
			return;
		}
		if (currActionId >= ag.actions.length || ag.actions[currActionId].frames.length <= currentFrameID) {
			isEnd = true;
			return;
		}
		Action action = ag.actions[currActionId];
		if (currLast >= action.lastTime[currentFrameID]) {
			currLast = 0;
			if (currentFrameID < action.frames.length - 1) {
				currentFrameID++;
				isLastFrame = false;
			} else {
				isLastFrame = true;
				currentFrameID = 0;
				playCount--;
				if (playCount == 0) {
					isEnd = true;
				}
			}
		}
		currLast += Sys.FRAME_PER_MM;
	}

	public void paint(Graphics g, float x, float y) {
		ag.actions[currActionId].frames[currentFrameID].paintFrame(g, x, y, 0, centerRotate, 1, 1);
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public void endAction() {
		isEnd = true;
	}

	/**
	 * A frame of the file's frame table, not of the current action.
	 */
	public Frame getFrame(int i) {
		return ag.frames[i];
	}

	public Action getAction(int i) {
		return ag.actions[i];
	}

	/**
	 * Gives up this player's share of its group, once; the last player of a file releases the
	 * group's images.
	 */
	public void clear() {
		if (cleared) {
			return;
		}
		cleared = true;
		if (--ag.users == 0) {
			loadedActionGroup.remove(ag.path);
			ag.clear();
		}
	}

	/**
	 * Four shorts then two booleans, in the order load reads them.
	 */
	public void save(DataBase db) {
		db.putShort(currActionId);
		db.putShort(currentFrameID);
		db.putShort(currLast);
		db.putShort(playCount);
		db.putBool(isEnd);
		db.putBool(isLastFrame);
	}

	public void load(DataInputStream dis) throws IOException {
		currActionId = dis.readShort();
		currentFrameID = dis.readShort();
		currLast = dis.readShort();
		playCount = dis.readShort();
		isEnd = dis.readBoolean();
		isLastFrame = dis.readBoolean();
	}
}
