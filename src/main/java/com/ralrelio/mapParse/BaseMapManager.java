/*
 * Loads a restaurant level from a binary map file, builds the background sprite cache, and holds
 * the map layers (floor, free decoration, decoration logic) that the paint, logic and pointer
 * methods then use. loadLevel must run before painting or logic, because it fills map, floorData,
 * logicdata, cache and scene. updataLogicData merges blocked cells from the logic layers and empty
 * floor cells into mergeData, then re-indexes the result into DirectFloor through CoreTran.
 * Decoration and comfort scores combine the board manager, the decoration manager and the floor
 * and wall tables, and save and load walk the sub-managers in the same order.
 */
package com.ralrelio.mapParse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestaurantSys;
import com.ralrelio.Restaurant.SortAll;
import com.ralrelio.furniture.BoardManager;
import com.ralrelio.furniture.DecorateManager;
import com.ralrelio.furniture.Furniture;
import com.ralrelio.furniture.PaintBilling;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.person.FairyObject;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.SpriteManager;
import com.ralrelio.smallGame.BaseBullet;

import java.io.DataInputStream;
import java.util.Vector;

public class BaseMapManager {

	/**
	 * Layers in file order, filled by loadMapFile; Logic, updataLogicData and getLogicDecMap
	 * iterate it, so they need a level loaded first.
	 */
	private FairyMap map[];

	public Block block;

	private SpriteCache cache;

	public static final int MAPTYPE_FLOOR = 1;

	public static final int MAPTYPE_FREEDECORATE = 2;

	public static final int MAPTYPE_DECORATELOGIC = 3;

	int DeskData[][];

	public MapFloorData floorData;

	public MapDecoLogicData logicdata;
	/**
	 * mergeData re-laid out by CoreTran's direct transform; rebuilt on every updataLogicData call.
	 */
	private short[][] DirectFloor;

	/**
	 * A value of 1 marks a cell that is blocked or has no floor, and 0 marks a free cell; it is
	 * indexed [line][row].
	 */
	private short[][] mergeData;

	/**
	 * Set by the constructor, so the most recently built manager is the one reachable statically.
	 */
	public static BaseMapManager instance;

	public int mission = 0;

	/**
	 * Id returned by endCache for the background, drawn in PaintBotLevel.
	 */
	private int spriteCacheId;

	Texture scene = null;

	public RestaurantSys restaurant;

	public RestMapManager restMap;

	private PaintBilling billingPaint;

	public BoardManager boardManager;

	public DecorateManager decorateManager;

	public SpriteManager spriteManager;

	public PersonHandler peronHandler;

	private FreeDecorate freeDec;

	private LogicDecorate logicDec;

	public BaseMapManager(RestaurantSys restaurant, RestMapManager restmap) {

		instance = this;

		this.restaurant = restaurant;

		this.restMap = restmap;

		billingPaint = new PaintBilling();

		boardManager = new BoardManager();

		decorateManager = new DecorateManager();

		spriteManager = new SpriteManager(this);

		peronHandler = new PersonHandler(spriteManager, this);

		freeDec = new FreeDecorate();

		logicDec = new LogicDecorate();

	}

	/**
	 *  对场景进行一些清理工作
	 * @param clear  是否将全部物品都清理
	 */
	public void clearLevel(boolean clear) {
		// A full clear resets the person handler's depth state; otherwise only its simple state is
		// reset.
		if (clear) {
			peronHandler.resetDepth();
		}
		else {
			peronHandler.resetSimple();
		}
		boardManager.resetData();
		decorateManager.resetData();
		spriteManager.clearDay();

		billingPaint.clear();

	}

	public void loadLevel(int id) {
		this.mission = id;
		block = new Block(Sys.mapRoot + "block.png");
		// The previous level's background texture is released before a new one is created.
		if (scene != null) {
			scene.dispose();
		}

		// Each id pairs one map file with one background image.
		switch (id) {
			case 0:
				loadMapFile(Sys.mapRoot + "map00", 0);
				scene = new Texture(Sys.mapRoot + "scene.jpg");
				break;
			case 1:
				loadMapFile(Sys.mapRoot + "map01", 1);
				scene = new Texture(Sys.mapRoot + "scene2.jpg");
				break;
			case 2:
				loadMapFile(Sys.mapRoot + "map02", 2);
				scene = new Texture(Sys.mapRoot + "scene3.jpg");
				break;
			case 3:
				loadMapFile(Sys.mapRoot + "map03", 3);
				scene = new Texture(Sys.mapRoot + "scene4.jpg");
				break;

		}

		//加载背景图片;
		if (cache != null) {
			cache.dispose();
		}
		cache = new SpriteCache(1000, false);

		scene.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		cache.beginCache();

		// Places the background 38 pixels in and 19 pixels above the screen bottom; with a screen
		// 480 tall and an image 400 tall it sits at y = 61.
		cache.add(scene, 38, Global.scrHeight - scene.getHeight() - 19);

		spriteCacheId = cache.endCache();

		peronHandler.loadLevel(id);

		restaurant.loadLevel(id);

	}

	private void loadMapFile(String adr, int mission) {
		try (DataInputStream din = new DataInputStream(Gdx.files.internal(adr)
					.read())) {

			// The header gives lines, rows, block width and block height; MapMessage must hold
			// them before Block cuts regions of that size.
			int mapLine = din.readInt();
			int mapRow = din.readInt();

			int blockWidth = din.readInt();
			int blockHeight = din.readInt();

			MapMessage.setMapMessage(mapLine, mapRow, blockWidth, blockHeight);
			setViewport(MapMessage.getBlockWidth() / 2, MapMessage.getBlockHeight() / 2, mapLine,
					mapRow);

			// Reads follow the file layout: block image name, free decorations, logic decorations,
			// then the layer count and layer size.
			block.LoadBlock(din);
			freeDec.LoadDecorate(din, mission);
			logicDec.LoadDecorate(din, mission);

			int mapNum = din.readInt();
			int line = din.readInt();
			int row = din.readInt();
			int mapKind;
			map = new FairyMap[mapNum];
			for (int i = 0; i < mapNum; ++i) {
				// Each layer is prefixed by its kind, which picks the FairyMap subclass that
				// parses its body.
				mapKind = din.readInt();
				if (mapKind == MAPTYPE_FLOOR) {
					map[i] = new MapFloorData(block, line, row);
					floorData = (MapFloorData) map[i];
				}
				else if (mapKind == MAPTYPE_FREEDECORATE) {
					map[i] = new MapDecoFreeData(freeDec);
				}
				else if (mapKind == MAPTYPE_DECORATELOGIC) {
					map[i] = new MapDecoLogicData(logicDec, line, row);
					logicdata = (MapDecoLogicData) map[i];
				}
				else {
					System.err.println("读取错误， 找不到该地图类型  地图标示为" + mapKind);
					// An unknown kind stops reading further layers and returns before the
					// post-load steps below.
					return;
				}

				map[i].loadEditFile(din, line, row, mission);
			}

		}
		catch (Exception e) {
			// Other read errors are only printed, and the post-load steps below still run.
			e.printStackTrace();
		}

		// The merge runs both before and after updataCellFlag, so mergeData reflects the refreshed
		// cell flags.
		updataLogicData();
		logicdata.updataCellFlag();

		updataLogicData();

		initMapPoint();

		// Only the camera's y is reset to 0; x and z keep their values.
		StageApplicationAdapter.instance.camera.position.set(
				StageApplicationAdapter.instance.camera.position.x, 0,
				StageApplicationAdapter.instance.camera.position.z);

	}

	public void initMapPoint() {
		//初始化地板板子

		floorData.setBlockDefault(1);
		// Places the door for the current mission with index 0.
		logicdata.addDoor(mission, 0);

		updataLogicData();
	}

	public void PaintBotLevel(Graphics g) {
		g.setColor(-8684676);
		g.fillRect(0f, 0f, 2048f, 2048f);
		g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

		// The Graphics batch is ended so the sprite cache can draw with the root camera's combined
		// matrix; begin restores it for later painting.
		g.end();

		cache.setProjectionMatrix(StageApplicationAdapter.instance.root.getCamera().combined);

		cache.begin();
		cache.draw(spriteCacheId);
		cache.end();

		g.begin();
	}

	public void PaintDecLevel(Graphics g, int d) {
		// The floor is painted first, then furniture and people in sorted depth order, then
		// pickable nodes, and the billing overlay last, so later items cover earlier ones.
		floorData.paint(g);

		Vector<FairyObject> allObject = new Vector<FairyObject>();
		Vector<Furniture> Furniture = logicdata.getAllFurniture();

		Vector<FairyPerson> allperson = spriteManager.getAllPerson();

		for (int i = 0; i < Furniture.size(); i++) {
			// Each furniture piece is refreshed before it is inserted for sorting.
			Furniture.get(i).updataDecide();
			SortAll.insert(allObject, (FairyObject) Furniture.get(i));
		}

		for (int i = 0; i < allperson.size(); i++) {
			SortAll.insert(allObject, (FairyObject) allperson.get(i));
		}

		allObject = SortAll.sortAllItem(allObject);
		for (int i = 0; i < allObject.size(); i++) {
			allObject.elementAt(i).paint(g);
		}
		int nodelen = Pickable.nodes.length;
		BaseBullet pick;

		for (int i = 0; i < nodelen; i++) {
			pick = Pickable.nodes[i];

			// Node slots may be empty; each filled node is painted and then stepped by logic, so
			// painting also advances it once per frame.
			if (pick != null) {

				pick.paint(g, 0, 0);
				pick.logic();
			}

		}

		billingPaint.paint(g);

	}

	public void paintHdd(Graphics g) {
		BaseBullet pick;
		final int nodelen = PickableHUD.nodes.length;

		for (int i = 0; i < nodelen; i++) {
			pick = PickableHUD.nodes[i];

			if (pick != null) {

				pick.paint(g, 0, 0);
				pick.logic();
			}

		}

	}

	public void Logic() {
		spriteManager.logic();
		peronHandler.RunLogic();
		int i = 0;
		int len = map.length;

		for (i = 0; i < len; i++) {
			// Only decoration-logic layers run per-frame logic.
			if (map[i] instanceof MapDecoLogicData) {
				map[i].logic();
			}
		}

	}

	public void updataLogicData() {

		mergeData = new short[MapMessage.getMapLine()][MapMessage.getMapRow()];
		MapDecoLogicData mdl = null;
		for (int i = 0; i < map.length; ++i) {
			FairyMap fmap = map[i];
			if (fmap instanceof MapDecoLogicData) {
				mdl = (MapDecoLogicData) fmap;
				// 标记有阻挡的格子
				MapDecoLogicData.Cell[][] flag = mdl.CellFlag;
				for (int j = 0; j < MapMessage.getMapLine(); ++j) {
					for (int k = 0; k < MapMessage.getMapRow(); ++k) {
						// The first check keeps cells already marked by an earlier logic layer, so
						// blocks from all logic layers are combined.
						if (mergeData[j][k] > 0 || flag[j][k].isHaveBlock())
							mergeData[j][k] = 1;
					}
				}
			}
		}

		for (int i = 0; i < map.length; ++i) {
			FairyMap fmap = map[i];
			if (fmap instanceof MapFloorData) {
				int[][] data = fmap.data;
				for (int j = 0; j < MapMessage.getMapLine(); ++j) {
					for (int k = 0; k < MapMessage.getMapRow(); ++k) {
						// Any floor cell with value 0 or less counts as blocked; for example, an
						// empty floor cell with no furniture still becomes 1.
						if (data[j][k] <= 0)
							mergeData[j][k] = 1;
					}
				}
			}
		}

		toDirectData(mergeData);

	}

	private void toDirectData(short[][] mergeData2) {

		short[] DirectSize = CoreTran.CaleDirectSize(mergeData2);
		// 根据直角算法，计算出新数组的长度

		DirectFloor = new short[DirectSize[1]][DirectSize[0]];

		// line is the inner length and row the outer length of mergeData2, so i walks the first
		// index and j the second.
		int line = mergeData2[0].length; // 列数录
		int row = mergeData2.length; // 行数录
		for (int i = 0; i < row; ++i) {
			for (int j = 0; j < line; ++j) {
				int[] Index = CoreTran.switchToDirect(j, i);
				// switchToDirect takes (inner, outer) and its result is stored with [1] as the
				// outer and [0] as the inner index, matching the sizes from CaleDirectSize.
				DirectFloor[Index[1]][Index[0]] = mergeData2[i][j];
			}
		}

	}

	public short[][] getDirectFloor() {
		return DirectFloor;
	}

	public short[][] getMergeData() {
		return mergeData;
	}

	public int getMapPointData(int BaisX, int BaisY) {
		// The arguments are X then Y, but the array is indexed by Y first.
		return mergeData[BaisY][BaisX];
	}

	/**
	 * 获取默认的版图
	 * 
	 * @return
	 */
	public MapDecoLogicData getLogicDecMap() {
		// Returns the first logic layer found, or null if none exists.
		int len = map.length;
		for (int i = 0; i < len; i++) {
			if (map[i] instanceof MapDecoLogicData) {
				return (MapDecoLogicData) map[i];
			}
		}

		return null;

	}

	public void setViewport(int x, int y, int w, int h) {
		StageApplicationAdapter.instance.setLimitRect(x, y, w, h);

		// Centers the camera on half the width with integer division; for example, w = 15 gives x
		// = 7.
		StageApplicationAdapter.instance.camera.position.x = w / 2;
		StageApplicationAdapter.instance.camera.position.y = 0;
	}

	public void pointerDragged(float x, float y, int pointer) {

	}

	public void pointerPressed(float x, float y, int pointer) {
		Pickable pick;
		int nodelen = Pickable.nodes.length;
		for (int i = 0; i < nodelen; i++) {
			pick = Pickable.nodes[i];

			if (pick != null) {
				pick.pick(x, y);
			}

		}

		spriteManager.clickPerson(x, y);
		peronHandler.clickStaff(x, y);

	}

	public void pointerReleased(float x, float y, int pointer) {

	}

	public void HUDPointerDragged(float x, float y, int pointer) {

	}

	public void HUDPointerPressed(float x, float y, int pointer) {

	}

	public void HUDPointerReleased(float x, float y, int pointer) {

	}

	public void keyUp(int keycode) {
	}

	public void switchFloor(int id) {
		floorData.setBlockDefault(id);
	}

	public void switchWall(int id) {
		logicdata.switchDeco(id);
		logicdata.switchDoor(mission, id);
	}

	public int getWallId() {
		return logicdata.decorate.getDecorateId();
	}

	public int getFloorId() {
		return floorData.getBlockId();
	}

	public int getRestDecSite() {
		// Glamour is weighted 1.3 and the desk, floor and wall sum 0.3, divided by 1.6 and
		// truncated; glamour 100 with a sum of 60 gives (130 + 18) / 1.6 = 92.5, so 92.
		int valus = (int) ((1.3f * peronHandler.getAverageGlamour()
				+ 0.3f * (getDeskAverageDec() + getFloorDec() + getWallDec())) / 1.6f);

		return valus;
	}

	/**
	 * 桌椅、墙面、地面、装饰品的装饰度之和
	 * @return
	 */
	public int getAverageDec() {
		return getDeskAverageDec() + getWallDec() + getFloorDec() + getDecAverageDec();
	}

	/**
	 * 桌椅的平均舒适度 + 地板的舒适度 + 墙面的舒适度 + 装饰品的舒适度
	 * @return
	 */
	public int getAverageComfort() {
		return getDeskAverageComfort() + getFloorComfort() + getWallComfort()
				+ getDecAverageComfort();
	}

	public int getDeskAverageDec() {

		return boardManager.getDeskAverageDec();
	}

	public int getDecAverageDec() {
		return decorateManager.getDecAverageDec();
	}

	public int getFloorDec() {
		// Floor ids 0 and 1 score nothing; id 2 reads datas[0], so id 3 reads datas[1].
		if (getFloorId() <= 1)
			return 0;

		return Forniture_floor.datas[getFloorId() - 2].Decorate;
	}

	public int getWallDec() {

		// Wall id 0 means no wall; id n reads datas[n - 1].
		if (getWallId() == 0)
			return 0;
		return Forniture_wall.datas[getWallId() - 1].Decorate;
	}

	public int getDeskAverageComfort() {
		return boardManager.getDeskAverageComfort();
	}

	public int getDecAverageComfort() {
		return decorateManager.getDecAverageComfort();
	}

	public int getFloorComfort() {

		if (getFloorId() <= 1)
			return 0;

		return Forniture_floor.datas[getFloorId() - 2].Comfort;
	}

	public int getWallComfort() {

		if (getWallId() == 0)
			return 0;
		return Forniture_wall.datas[getWallId() - 1].Comfort;
	}

	public int getRestComfort() {
		// Integer average of three parts that leaves out decorations; 10 + 10 + 11 gives 31 / 3 =
		// 10.
		return ((getDeskAverageComfort() + getFloorComfort() + getWallComfort()) / 3);
	}

	public void save(DataBase dataBase) {

		// Ids are reordered before any section is written, so every section is saved with the
		// renumbered ids.
		spriteManager.sortSpriteObjectId();
		peronHandler.sortStaffId();
		boardManager.orderBoardId();

		restaurant.saveGame(dataBase);
		boardManager.save(dataBase);
		decorateManager.save(dataBase);
		spriteManager.saveGame(dataBase);
		peronHandler.saveGame(dataBase);
		logicdata.save(dataBase);
		floorData.save(dataBase);

	}

	public void load(DataInputStream din) throws Exception {

		// The read order must mirror the write order in save, or each section would parse another
		// section's bytes.
		restaurant.loadGame(din);

		boardManager.load(din);
		decorateManager.load(din);
		spriteManager.loadGame(din);

		peronHandler.loadGame(din);

		logicdata.load(din);
		floorData.load(din);
	}

	/**
	 * 安排员工坐下
	 */
	public void seatById() {

		boardManager.seatByBoardId();
		spriteManager.seatById();
		peronHandler.seatById();
		restaurant.seatById();
	}
}
