/*
 * Plays frame-timed sprite animations from shared action groups and draws them through a Graphics
 * wrapper. Three parallel static vectors work as a registry: they map each loaded file name to its
 * TempActionGroup and to the number of players holding it, so players built from the same file
 * reuse one group and clear() releases it when the last holder leaves. Each call to playAction
 * advances the timing by one step, and the paint methods draw the resulting frame. Because a group
 * is shared, setImage rebinds this player's own texture set into the group's modules before each
 * frame is drawn or handed out. setImage reads the static image tables, so initStaffSource or
 * initBodySource must fill them before a staff or body player is painted.
 */
package com.brivavan.onebin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.android.resource.TextureManager;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.storage.DataBasePhone;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.gdx.scenes.scene2d.Actor;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Scene2d actor whose draw and hit do nothing, so the only drawing path is paint or paintActor
 * with an explicit Graphics.
 */
public class TempPlayerr extends Actor {

	/**
	 * The action type picks which static TempActionGroup instance init reuses when isMode is
	 * false, and which texture table setImage binds.
	 */
	public static final byte ACTION_TYPE_STAFF = 0;// 员工动作包
	public static final byte ACTION_TYPE_SPCOSTOMER = 1;// 特殊客人动作包
	public static final byte ACTION_TYPE_COMSTOMER = 2;// 普通客人动作包

	public static final byte ACTION_TYPE_BODY = 3;// 身体动作包

	/**
	 * Index into ag.actions; playAction and the paint methods use it without a bounds check.
	 */
	public int currActionId;
	/**
	 * Set only when the loop count runs down to exactly zero; isCurrEnd is set at every wrap of
	 * the action.
	 */
	public boolean isEnd = true;
	public boolean isCurrEnd = true;
	public int currentFrameID;
	public boolean isLastFrame = true;
	/**
	 * Milliseconds spent in the current frame, compared against that frame's lastTime entry.
	 */
	public int currLast;
	public int playCount = 0;
	public TempActionGroup ag;
	public byte actionType = ACTION_TYPE_STAFF;
	/**
	 * Milliseconds added to currLast on each playAction call; setFps changes it.
	 */
	private int frame_per_mm = Sys.FRAME_PER_MM;
	private boolean centerRotate =false;
	public float scaleX = 1F;
	public float scaleY = 1F;
	/**
	 * When true, clear() does nothing and the release runs through _clear, posted from finalize.
	 */
	public static boolean autoRelease = false;
	/**
	 * A no-op default lets the setAction variants call the listener without a null check;
	 * addActionChangeListener replaces it, so only one listener is kept.
	 */
	private ActionChangeListener listener = new ActionChangeListener() {

		@Override
		public void actionChanged(int actionIndex) {
		}
	};
	/**
	 * The three vectors are indexed in step, holding file name, group and holder count at the same
	 * index, so any add or remove must touch all three.
	 */
	public static Vector<String> loadedActionFile = new Vector<String>();
	public static Vector<TempActionGroup> loadedActionGroup = new Vector<TempActionGroup>();
	public static Vector<Integer> loadedActionFileSum = new Vector<Integer>();

	@Override
	protected void finalize() throws Throwable {
		if (autoRelease) {
			// released on the render thread, which registers the groups and owns their textures
			Gdx.app.postRunnable(this::_clear);
		}
		super.finalize();
	}

	public TempPlayerr() {
	}

	/**
	 * init must run first because it sets ag, and setFilter walks ag.imgSource; centre rotation is
	 * only enabled when needAngle is also true.
	 */
	public TempPlayerr(String fileName, boolean centerRotate, boolean needAngle, boolean canSmoothTransition,
			boolean autoFit, int staffId, int headId, boolean isMode, byte ActionType) {
		this.actionType = ActionType;
		init(fileName, needAngle, autoFit, staffId, headId, isMode);
		this.setCenterRotateMode(needAngle && centerRotate);
		setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}

	public int getActionSum() {
		return ag.actions.length;
	}
	/**
	 * Filters only the images currently bound in ag.imgSource, which setImage swaps per player, so
	 * this affects whichever texture set was bound last.
	 */
	public void setFilter (Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
		for(int i=0;i<ag.imgSource.length;i++){
			ag.imgSource[i].texture.setFilter(minFilter,magFilter);
		}
	}
	public TempPlayerr setLinear() {
		for(int i=0;i<ag.imgSource.length;i++){
			ag.imgSource[i].texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
		return this;
	}

	/**
	 * Appends ".bin" when missing, so "walk" and "walk.bin" map to the same registry key.
	 */
	private void init(String fileName, boolean enableFreeRotate, boolean needScale, int staffId, int headId,
			boolean isMode) {
		this.staffId = staffId;
		this.headId = headId;
		if(!fileName.endsWith(".bin")){
			fileName += ".bin";
		}
		if (TextureManager.localizeImage && Sys.lan != 0) {
			// If lanFolderSuffix[Sys.lan] were "_en", "walk.bin" would become "walk_en.bin"; both
			// names are checked before anything new is loaded.
			String tFileName = fileName.replace(".bin", Sys.lanFolderSuffix[Sys.lan]+".bin");
			int index = loadedActionFile.indexOf(fileName);
			// Cache hit: share the existing group and count one more holder.
			if (index != -1) {
				//这部分TempPlayerr已经被加载
				TempActionGroup ag = loadedActionGroup.elementAt(index);
				int sum = loadedActionFileSum.elementAt(index);
				loadedActionFileSum.setElementAt(new Integer(sum + 1), index);
				this.ag = ag;
			} else {
				index = loadedActionFile.indexOf(tFileName);
				if (index != -1) {
					//这部分TempPlayerr已经被加载,加载的是译本版
					TempActionGroup ag = loadedActionGroup.elementAt(index);
					int sum = loadedActionFileSum.elementAt(index);
					loadedActionFileSum.setElementAt(new Integer(sum + 1), index);
					this.ag = ag;
				}else {
					// Falls back to the base name when no localized file exists; the name actually
					// used is the one registered.
					if(CatFileReader.exists(tFileName)){
						fileName = tFileName;
					}
					TempActionGroup ag = null;
					// actionType must be one of the four constants; otherwise ag stays null and
					// the addPlayer call below dereferences it. With isMode true a new group is
					// parsed from the file; otherwise the prebuilt static instance is registered
					// under this file name.
					switch (actionType) {
					case ACTION_TYPE_STAFF:
						if (isMode) {
							ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
						} else {
							ag = TempActionGroup.staffInstance;
						}

						break;
					case ACTION_TYPE_SPCOSTOMER:
						if (isMode) {
							ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
						} else {
							ag = TempActionGroup.spInstance;
						}
						break;
					case ACTION_TYPE_COMSTOMER:
						if (isMode) {
							ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
						} else {
							ag = TempActionGroup.customerInstance;
						}
						break;
					case ACTION_TYPE_BODY:
						if (isMode) {
							ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
						} else {
							ag = TempActionGroup.bodyInstance;
						}
						break;
					}
					this.ag = ag;
					loadedActionFile.addElement(fileName);
					loadedActionGroup.addElement(ag);
					loadedActionFileSum.addElement(new Integer(1));
				}
			}
		}else {
			// Same lookup-or-register logic as above, without the localized name.
			int index = loadedActionFile.indexOf(fileName);
			if (index != -1) {
				//这部分TempPlayerr已经被加载
				TempActionGroup ag = loadedActionGroup.elementAt(index);
				int sum = loadedActionFileSum.elementAt(index);
				loadedActionFileSum.setElementAt(new Integer(sum + 1), index);
				this.ag = ag;
			} else {
				TempActionGroup ag = null;
				switch (actionType) {
				case ACTION_TYPE_STAFF:
					if (isMode) {
						ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
					} else {
						ag = TempActionGroup.staffInstance;
					}

					break;
				case ACTION_TYPE_SPCOSTOMER:
					if (isMode) {
						ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
					} else {
						ag = TempActionGroup.spInstance;
					}
					break;
				case ACTION_TYPE_COMSTOMER:
					if (isMode) {
						ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
					} else {
						ag = TempActionGroup.customerInstance;
					}
					break;
				case ACTION_TYPE_BODY:
					if (isMode) {
						ag = new TempActionGroup(this, fileName, enableFreeRotate, needScale, staffId, headId);
					} else {
						ag = TempActionGroup.bodyInstance;
					}
					break;
				}
				this.ag = ag;
				loadedActionFile.addElement(fileName);
				loadedActionGroup.addElement(ag);
				loadedActionFileSum.addElement(new Integer(1));
			}
		}
		// Pairs with removePlayer in clear and _clear.
		this.ag.addPlayer(this);
		if(Global.antiAlias){
			for(int i=0;i<ag.imgSource.length;i++){
				ag.imgSource[i].texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			}
		}
	}

	/**
	 * Returns to an idle, already-ended state with no loop count.
	 */
	public void reset() {
		currentFrameID = 0;
		currLast = 0;
		currActionId = 0;
		isEnd = true;
		isCurrEnd = true;
		isLastFrame = true;
		playCount = 0;
	}
	public void setLoopCount(int loopCount) {
		this.playCount = loopCount;
	}
	/**
	 * Unlike setAction1, this leaves isLastFrame and playCount as they were.
	 */
	public void setAction(int id) {
		currActionId = id;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;
		listener.actionChanged(id);
	}

	/**
	 * With forceSet false only the action id changes and the frame index stays; if that index is
	 * past the new action's frames, the next playAction just marks it ended.
	 */
	public void setAction(int id, boolean forceSet) {
		currActionId = id;
		if (forceSet) {
			currentFrameID = 0;
			currLast = 0;
			isEnd = false;
			isCurrEnd = false;
			isLastFrame = false;
		}
		listener.actionChanged(id);
	}

	public void setAction(int id, int loopCount) {
		currActionId = id;
		playCount = loopCount;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;
		listener.actionChanged(id);
	}
	/**
	 * Same as setAction(id, loopCount) but also clears isLastFrame.
	 */
	public void setAction1(int id, int loopCount) {
		currActionId = id;
		playCount = loopCount;
		currentFrameID = 0;
		currLast = 0;
		isEnd = false;
		isCurrEnd = false;
		isLastFrame = false;
		listener.actionChanged(id);
	}

	public void playAction() {
		playAction(currActionId, playCount);
	}

	public void playAction(int playCount) {
		playAction(currActionId, playCount);
	}

	/**
	 * Snapshot taken at the start of every playAction so playBack can undo exactly one tick.
	 */
	private int ls_currActionId;
	private boolean ls_isEnd;
	private boolean ls_isCurrEnd;
	private int ls_currentFrameID;
	private boolean ls_isLastFrame;
	private int ls_currLast;
	private int ls_playCount;

	public void playBack() {
		isEnd = ls_isEnd;
		isCurrEnd = ls_isCurrEnd;
		isLastFrame = ls_isLastFrame;
		currActionId = ls_currActionId;
		currentFrameID = ls_currentFrameID;
		currLast = ls_currLast;
		playCount = ls_playCount;
	}

	/**
	 * Advances one tick. Example with lastTime {100,100}, step 50 and a count of 1: ticks 1 and 2
	 * build currLast to 100, tick 3 moves to frame 1, and tick 5 wraps to frame 0, drops the count
	 * to 0 and sets isEnd. A count of 0 goes to -1 at the first wrap and never equals zero again,
	 * so the action keeps looping.
	 */
	public void playAction(int id, int playCount) {
		// The actor's own actions are stepped with a fixed 50 before the animation state is
		// snapshotted.
		act(50F);
		ls_isEnd = isEnd;
		ls_isCurrEnd = isCurrEnd;
		ls_isLastFrame = isLastFrame;
		ls_currActionId = currActionId;
		ls_currentFrameID = currentFrameID;
		ls_currLast = currLast;
		ls_playCount = this.playCount;

		isEnd = false;
		isCurrEnd = false;
		// An out-of-range id marks the animation ended without touching the frame index.
		if (id >= ag.actions.length) {
			isEnd = true;
			isCurrEnd = true;
			return;
		}
		// Covers a frame index carried over from another action by setAction(id, false).
		if (ag.actions[currActionId].frames.length <= currentFrameID) {
			isEnd = true;
			isCurrEnd = true;
			return;
		}
		// Switching actions restarts at frame 0 and takes the new loop count.
		if (currActionId != id) {
			currActionId = id;
			currentFrameID = 0;
			currLast = 0;
			this.playCount = playCount;
		}
		// After a finished run leaves the count at 0, calling again re-arms it with the passed
		// count and playback restarts.
		if (this.playCount == 0)
			this.playCount = playCount;
		////// 核心代码///////////

		if (currLast >= ag.actions[currActionId].lastTime[currentFrameID]) {
			currLast = 0;
			if (currentFrameID < ag.actions[currActionId].frames.length - 1) {
				currentFrameID++;
				isLastFrame = false;
			} else {
				isLastFrame = true;
				currentFrameID = 0;
				this.playCount--;
				if (this.playCount == 0) {
					isEnd = true;
				}
				isCurrEnd = true;
			}

		}
		// Added after the check, so a frame is shown for lastTime divided by the step ticks,
		// rounded up.
		currLast += frame_per_mm;
	}
	/**
	 * Integer division: 30 fps gives 33 ms per tick; 0 throws ArithmeticException, and above 1000
	 * the step is 0 so frames never advance.
	 */
	public void setFps(int fps){
		
		frame_per_mm = 1000/fps;
	}

	/**
	 * Draws at the centre of the HUD.
	 */
	public void paint(Graphics g) {
		setImage();
		paint(g, Global.HUDWidth / 2, Global.HUDHeight / 2);
	}

	public void paint(Graphics g, CollisionArea ca) {
		setImage();
		paint(g, ca.centerX(), ca.centerY());
	}

	private float rotateAngle;
	private boolean colorFilter;

	public void paint(Graphics g, float x, float y) {
		setImage();
		TempFrame frame = ag.actions[currActionId].frames[currentFrameID];
		// The colour filter switches to additive blending for this frame only, then restores
		// normal alpha blending.
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		frame.paintFrame(g, x, y, rotateAngle, centerRotate, this.scaleX,
				this.scaleY);
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * Combines the actor's position, rotation, colour and scale with the player's own rotation and
	 * scale; the colour is reset to opaque white afterwards so later draws are not tinted.
	 */
	public void paintActor(Graphics g, float offx, float offy) {
		setImage();
		TempFrame frame = ag.actions[currActionId].frames[currentFrameID];
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		g.setColor(this.color.r, this.color.g, this.color.b, this.color.a);
		frame.paintFrame(g, offx + x, offy + y, rotateAngle + rotation,
				centerRotate, this.scaleX * super.scaleX, this.scaleY * super.scaleY);
		g.setColor(1, 1, 1, 1);
		if (colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public void setCenterRotateMode(boolean centerRotate) {
		this.centerRotate = centerRotate;
	}

	/**
	 * Offsets each box by its owner's location and reports true on the first intersecting pair;
	 * null arrays give false, and so do empty ones.
	 */
	public static boolean isCollision(CollisionArea[] ca1, int locX1,
			int locY1, CollisionArea[] ca2, int locX2, int locY2) {
		if (ca1 == null || ca2 == null)
			return false;
		for (int j = 0; j < ca1.length; j++) {
			CollisionArea c1 = ca1[j];
			for (int i = 0; i < ca2.length; i++) {
				CollisionArea c2 = ca2[i];
				if (Tool.intersects(c1.x + locX1, c1.y + locY1, c1.width,
						c1.height, c2.x + locX2, c2.y + locY2, c2.width,
						c2.height)) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Same test, but only boxes whose type matches the given type on each side are compared.
	 */
	public static boolean isCollision(CollisionArea[] ca1, float locX1,
			float locY1, int collisionType1, CollisionArea[] ca2, float locX2,
			float locY2, int collisionType2) {
		if (ca1 == null || ca2 == null)
			return false;
		for (int j = 0; j < ca1.length; j++) {
			CollisionArea c1 = ca1[j];
			if (c1.type == collisionType1) {
				for (int i = 0; i < ca2.length; i++) {
					CollisionArea c2 = ca2[i];
					if (c2.type == collisionType2) {
						if (Tool.intersects(c1.x + locX1, c1.y + locY1,
								c1.width, c1.height, c2.x + locX2, c2.y + locY2,
								c2.width, c2.height)) {
							return true;
						}
					}
				}
			}

		}
		return false;
	}

	public TempFrame getCurrFrame() {
		setImage();
		return ag.actions[currActionId].frames[currentFrameID];
	}

	/**
	 * Uses the given frame index within the current action, not currentFrameID.
	 */
	public Rectangle getRectangle(int frameID) {
		return ag.actions[currActionId].frames[frameID].getRectangle();
	}

	public boolean isEnd() {
		return isEnd;
	}

	public boolean isCurrEnd() {
		return isCurrEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public boolean isLastFrame() {
		return isLastFrame;
	}

	public void endAction() {
	}

	/**
	 * Indexes the group-wide frame table, not the frames of the current action.
	 */
	public TempFrame getFrame(int i) {
		setImage();
		return ag.frames[i];
	}

	public TempAction getAction(int i) {
		setImage();
		return ag.actions[i];
	}

	public TempActionGroup getActionGroup() {
		setImage();
		return ag;
	}

	public TempAction getCurrAction() {
		setImage();
		return ag.actions[currActionId];
	}

	private boolean cleared;

	/**
	 * Idempotent through cleared. The last holder removes the registry entry and clears the group
	 * itself; earlier holders only lower the count. An index of -1 here means the group's path is
	 * not registered, for example after clearAll.
	 */
	public synchronized void clear() {
		if (cleared) {
			return;
		}
		if(autoRelease)return;
		cleared = true;
		int index = loadedActionFile.indexOf(ag.path);
		if (index == -1) {
			Gdx.app.error("cat-engine", "===================================error occurs when clear the Playerr["
					+ ag.path + "]");
		} else {
			int sum = loadedActionFileSum.elementAt(index);
			if (sum > 1) {
				loadedActionFileSum.setElementAt(new Integer(sum - 1), index);
			} else {
				loadedActionFile.removeElementAt(index);
				loadedActionGroup.removeElementAt(index);
				ag.clear();
				loadedActionFileSum.removeElementAt(index);
			}
			ag.removePlayer(this);
		}
	}
	/**
	 * Same release as clear() but it ignores autoRelease; finalize posts it to the render thread.
	 */
	private synchronized void _clear() {
		if (cleared) {
			return;
		}
		cleared = true;
		int index = loadedActionFile.indexOf(ag.path);
		if (index == -1) {
			Gdx.app.error("cat-engine", "===================================error occurs when clear the Playerr["
					+ ag.path + "]");
		} else {
			int sum = loadedActionFileSum.elementAt(index);
			if (sum > 1) {
				loadedActionFileSum.setElementAt(new Integer(sum - 1), index);
			} else {
				loadedActionFile.removeElementAt(index);
				loadedActionGroup.removeElementAt(index);
				ag.clear();
				loadedActionFileSum.removeElementAt(index);
			}
			ag.removePlayer(this);
		}
	}

	/**
	 * True if any frame of the action has a box of type 0.
	 */
	public boolean withCollisionBlock(int action) {
		TempAction ac = ag.actions[action];
		for (int i = 0; i < ac.frames.length; i++) {
			TempFrame fm = ac.frames[i];
			for (int j = 0; j < fm.collides.length; j++) {
				if (fm.collides[j].type == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True if any frame of the action has a box of type 1.
	 */
	public boolean withHurtBlock(int action) {
		boolean withHurtBlock = true;
		TempAction ac = ag.actions[action];
		for (int i = 0; i < ac.frames.length; i++) {
			TempFrame fm = ac.frames[i];
			for (int j = 0; j < fm.collides.length; j++) {
				if (fm.collides[j].type == 1) {
					return withHurtBlock;
				}
			}
		}
		return false;
	}

	/**
	 * Clears every registered group and empties all three vectors; players still holding a group
	 * will then log the not-found error if they clear.
	 */
	public static void clearAll() {
		for (int i = 0; i < loadedActionGroup.size(); i++) {
			loadedActionGroup.get(i).clear();
		}
		loadedActionFile.removeAllElements();
		loadedActionGroup.removeAllElements();
		loadedActionFileSum.removeAllElements();
	}

	/**
	 * playAction resets currLast to 0 and then adds the step, so with the default step this is
	 * true on the tick that entered a frame.
	 */
	public boolean isFirstFrame() {
		return currLast == Sys.FRAME_PER_MM;
	}

	public int getFrameSum() {
		return ag.frames.length;
	}

	public int getCurrActionFrameSum() {
		return ag.actions[currActionId].frames.length;
	}

	/**
	 * Field order must match load; isCurrEnd is not stored, and the ints are written as shorts.
	 */
	public void save(DataBase db) {
		db.putShort(currActionId);
		db.putShort(currentFrameID);
		db.putShort(currLast);
		db.putShort(playCount);
		db.putBool(isEnd);
		db.putBool(isLastFrame);
	}

	/**
	 * Same layout as save(DataBase).
	 */
	public void save(DataBasePhone db) {
		db.putShort(currActionId);
		db.putShort(currentFrameID);
		db.putShort(currLast);
		db.putShort(playCount);
		db.putBool(isEnd);
		db.putBool(isLastFrame);
	}

	/**
	 * Reads back in save order; the values come back as signed shorts.
	 */
	public void load(DataInputStream dis) throws IOException {
		currActionId = dis.readShort();
		currentFrameID = dis.readShort();
		currLast = dis.readShort();
		playCount = dis.readShort();
		isEnd = dis.readBoolean();
		isLastFrame = dis.readBoolean();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/**
	 * These overrides write the player's own scaleX and scaleY, which hide Actor's fields;
	 * paintActor multiplies them by super.scaleX and super.scaleY, which these setters do not
	 * change.
	 */
	@Override
	public void setScale(float scale) {
		scaleY=scaleX=scale;
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX=scaleX;
		this.scaleY=scaleY;
	}
	/**
	 * Returning null keeps the actor out of scene2d touch handling.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return null;
	}
	public void setUserData(Object o){
		userData=o;
	}
	public Object getUserData(){
		return userData;
	}
	public void setRotate(float rotateAngle){
		this.rotateAngle=rotateAngle;
	}
	public float getRotateAngle(){
		return rotateAngle;
	}
	
	public void setColorFilterDraw(boolean colorFilter){
		this.colorFilter=colorFilter;
	}
	/**
	 * Replaces the current listener rather than adding another.
	 */
	public void addActionChangeListener(ActionChangeListener l) {
		this.listener = l;
	}
	public interface ActionChangeListener {
	    public void actionChanged(int actionIndex);
	}
	private Object userData;
	public int headId;
	public int staffId;
	
	/**
	 * The group is shared, so each player binds its own texture set before use: staff types use
	 * image[staffId][headId], body types use bodyImage[staffId] with headId unused, and customer
	 * types leave the group's textures as they are. Each module's imgIndex selects its texture
	 * from the bound array.
	 */
	private void setImage() {
		if (actionType==ACTION_TYPE_STAFF) {
			ag.imgSource = image[staffId][headId];
			
			for (int j = 0; j < ag.modules.length; j++) {
				ag.modules[j].textureRegion.setTexture(ag.imgSource[ag.modules[j].imgIndex].texture);
			}
		}else if (actionType==ACTION_TYPE_SPCOSTOMER) {
		}else if (actionType==ACTION_TYPE_COMSTOMER) {
		}else if (actionType==ACTION_TYPE_BODY) {
			ag.imgSource = bodyImage[staffId];
			for (int j = 0; j < ag.modules.length; j++) {
				ag.modules[j].textureRegion.setTexture(ag.imgSource[ag.modules[j].imgIndex].texture);
			}
		}
	}
	/**
	 * For body types headId picks the image slot and imgNum is ignored; customer types always get
	 * null.
	 */
	public Image getImage(int staffId,int headId,int imgNum){
		if (actionType==ACTION_TYPE_STAFF) {
			return image[staffId][headId][imgNum];
		}else if (actionType==ACTION_TYPE_SPCOSTOMER) {
			
		}else if (actionType==ACTION_TYPE_COMSTOMER) {
			
		}else if (actionType==ACTION_TYPE_BODY) {
			return bodyImage[staffId][headId];
		}
		return null;
	}
	/**
	 * Folder names forming the first dimension of image; staffId indexes it.
	 */
	private static final String[] staffPath={
		"00staff_lanmao",
		"01staff_yika",
		"02staff_xuhua",
		"03staff_qiushan",
		"04staff_naiyazi",
		"05staff_jieyi",
		"06staff_xianlang",
		"07staff_benjian",
		"08staff_banshang",
		"09staff_ailuxi",
		"10staff_xiaoan",
		"11staff_wuzei",
		"12staff_liuhua",
		"13staff_jiecheng",
		"14staff_heimao",
		"15staff_boli",
		"16staff_saber",
		"17staff_miku",
		"18staff_paojie",
		"19staff_akalin",
		"20staff_wuqie",
		"21staff_kuangsan",
		
		"22staff_yeye"};
	/**
	 * Five subfolders per staff folder; initStaffSource hard-codes 5, which must stay equal to
	 * this length and to image's second dimension.
	 */
	public static String[] staffRoot={
		"00",
		"01",
		"02",
		"03",
		"04"
	};
	/**
	 * File names inside each subfolder; the whole row is bound at once, so module imgIndex values
	 * index into this list.
	 */
	public static String[] staffFile01={
		"bqhead.png",
		"bhead.png",
		"qhead.png",
		"bbhead.png"
	};

	/**
	 * image[j][z][i] is loaded from Sys.rootSuffix + "staff/" + staffPath[j] + "/" + staffRoot[z]
	 * + "/" + staffFile01[i].
	 */
	public static Image[][][] image=new Image[staffPath.length][5][staffFile01.length];
	
	/**
	 * Folder names under "staff-body"; the first dimension of bodyImage, indexed by staffId for
	 * body players.
	 */
	public static final String[] body_Path={
		"body-cook",
		"body-greet",
		"body-waiter",
		"body-00",
		"body-01",
		"body-02",
		"body-03",
		"body-04",
		"body-05",
		"body-06",
		"body-07",
		"body-08",
		"body-09",
		"body-10",
		"body-11",
		"body-12",
		"body-13",
		"body-14",
		"body-15",
	};
	// 第二项为 null 时按身体目录加载，否则从公共目录加载
	public static final String[][] bodyImagePath={
		{"0.png",null},
		{"1.png",null},
		{"2.png",null},
		{"3.png",null},
		{"4.png",null},
		{"5.png",null},
		{"6.png",null},
		{"7.png",null},
		{"8.png",null},
		{"9.png",""},
		{"10.png",""},
		{"11.png",""},
		{"12.png",""},
		{"13.png",""},
		{"14.png",""},
		{"15.png",""},
		{"16.png",null},
		{"17.png",null},
		{"18.png",null},
		{"19.png",null},
		{"20.png",null},
		{"21.png",null},
		{"22.png",null},
		{"23.png",null},
		{"24.png",null},
		{"25.png",""},
		{"26.png",""},
		{"27.png",""},
		{"28.png",""},
		{"29.png",""},
		{"mode_0.png",""}
	};
	/**
	 * One slot per body folder and per bodyImagePath entry.
	 */
	public static Image[][] bodyImage=new Image[body_Path.length][bodyImagePath.length];
	/**
	 * Loads staffPath.length × 5 × staffFile01.length images in RGBA4444 with linear filtering. A
	 * failed load only prints a stack trace and leaves a null slot, which setImage later
	 * dereferences.
	 */
	public static void initStaffSource(){
		for(int j=0;j<staffPath.length;j++){
			for(int z=0;z<5;z++){
				for(int i=0;i<staffFile01.length;i++){
					try {
						image[j][z][i]=Image.createImage(Sys.rootSuffix+"staff"+"/"+staffPath[j]+"/"+staffRoot[z]+"/"+staffFile01[i],Pixmap.Format.RGBA4444);
						image[j][z][i].texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	/**
	 * For entry 9, whose second item is non-null, the path is Sys.rootSuffix + "staff-body/9.png";
	 * for entry 0, whose item is null, it is Sys.rootSuffix + "staff-body/" + body_Path[j] +
	 * "/0.png". Shared files are therefore loaded once per body folder, each time into a separate
	 * Image.
	 */
	public static void initBodySource(){
		for(int j=0;j<body_Path.length;j++){
			for(int i=0;i<bodyImagePath.length;i++){
				try {
					if(bodyImagePath[i][1]!=null){
						bodyImage[j][i]=Image.createImage(Sys.rootSuffix+"staff-body"+"/"+bodyImagePath[i][0],Pixmap.Format.RGBA4444);
					}else{
						bodyImage[j][i]=Image.createImage(Sys.rootSuffix+"staff-body"+"/"+body_Path[j]+"/"+bodyImagePath[i][0],Pixmap.Format.RGBA4444);
					}
					bodyImage[j][i].texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
