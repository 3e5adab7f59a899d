/*
 * Moves one person sprite on the map and keeps its walk or stand animation matched to where it is
 * heading. A walk along a path starts with toWalktoGoal, which stores the points and aims at the
 * first one. Each logic() tick calls Moving, which steps pos by the Speed vector; once within one
 * step of the goal it snaps there, and checkArriveGoal either aims at the next point or ends the
 * walk. NodeToGo picks the facing from the current and next cells, so the cell values that
 * caleCell refreshes during movement feed the next facing choice.
 */
package com.ralrelio.person;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapMessage;
import com.ralrelio.utils.RTool;

public class FairySprite extends FairyObject {

	/**
	 * Distance covered per logic tick. It is used directly for axis moves and split into Speed for
	 * point moves.
	 */
	public float LineSpeed = 0.0f;// 线性运动方式
	public Vector2 Speed = new Vector2();
	public float GoalX, GoalY; // 设置终点

	public int StepWalk = 0;
	/**
	 * Path points in pixel coordinates, walked in array order; StepWalk indexes the point
	 * currently targeted.
	 */
	public int PosPoint[][];// 定点按步行排序

	/**
	 * Indexed by AniOri: 0 is used when the path heads toward negative y, 1 toward positive y, 2
	 * toward negative x and 3 toward positive x.
	 */
	public int oriAniId[];// 朝向对应的走动动画id
	public int standAniId[];// 朝向对应的静止动画id

	public int AniOri = 0; // 行走时的动画朝向

	public FairySprite() {
		PosPoint = new int[StepWalk][2];
		oriAniId = new int[] { 21, 8, 9, 20 };
		standAniId = new int[] { 15, 2, 3, 14 };
		AniOri = 0;
	}

	public void setLineSpeed(float Speed) {
		LineSpeed = Speed;
	}

	public void setSpeed(float speed_x, float speed_y) {

		Speed.x = speed_x;
		Speed.y = speed_y;

	}

	/**
	 * 求出人物在格子坐标中的位置
	 * 
	 * @param gezixiang
	 * @param gezihang
	 * @return
	 */
	public float[] getGeziPos(int gezixiang, int gezihang) {

		// This writes into pos, so the sprite moves as well as getting the returned copy. Rows are
		// staggered: even rows centre in the block, odd rows shift a further half block. With
		// block 64x32, column 2 and row 3, x = 128 + 64 = 192 and y = 48 + 16 = 64.
		pos.x = gezihang % 2 == 0 ? (MapMessage.getBlockWidth() * gezixiang)
				+ MapMessage.getBlockWidth() / 2 : (MapMessage.getBlockWidth() * gezixiang)
				+ MapMessage.getBlockWidth();
		pos.y = (MapMessage.getBlockHeight() * gezihang) / 2 + MapMessage.getBlockHeight() / 2;
		return new float[] { pos.x, pos.y };
	}

	/**
	 * 将人物引申上的point点存于此
	 * 
	 * @param mapPoint
	 */
	public void toWalktoGoal(int[][] mapPoint) {
		// The array is kept as passed in, not copied, and a new path restarts at index 0.
		PosPoint = mapPoint;
		StepWalk = 0;
		if (PosPoint.length > 0) {
			int cell[] = CoreTran.TransToTilePos(PosPoint[0][0], PosPoint[0][1]);
			NodeToGo(CellX, CellY, cell[0], cell[1]);// Cell用于换装朝向用的
		}

		toWalkGoal(PosPoint[0][0], PosPoint[0][1]);
	}

	/**
	 * 走去目标
	 * 
	 * @param goalx
	 * @param goaly
	 */
	public void toWalkGoal(float goalx, float goaly) {
		GoalX = goalx;
		GoalY = goaly;
		// The 90-degree offset is added before cos/sin to get this heading's angle. Speed then
		// holds LineSpeed split into its x and y parts.
		float dir = RTool.getAngle(pos.x, pos.y, goalx, goaly) + 90;

		float dx = LineSpeed * MathUtils.cosDeg(dir);
		float dy = LineSpeed * MathUtils.sinDeg(dir);
		setSpeed(dx, dy);
		setState(1);
		// Mode 5 is the case that Moving handles as a walk toward GoalX/GoalY.
		setWalkORI((byte) 5);

	}

	/**
	 * 判断是否走完整个点
	 * 
	 * @return
	 */
	public boolean checkArriveGoal() {
		boolean isArrive = false;
		// On the last point this reports arrival. Otherwise it advances one point, which restarts
		// toWalkGoal and re-picks the facing from the current cell.
		if (StepWalk >= PosPoint.length - 1) {

			isArrive = true;

		} else {
			StepWalk++;
			toWalkGoal(PosPoint[StepWalk][0], PosPoint[StepWalk][1]);
			int cell[] = CoreTran.TransToTilePos(PosPoint[StepWalk][0], PosPoint[StepWalk][1]);

			// 走到新坐标的时候换装朝向
			NodeToGo(CellX, CellY, cell[0], cell[1]);// Cell用于换装朝向用的
		}
		return isArrive;
	}

	public void Moving() {

		switch (state) {
		case 1:

			switch (orienta) {
			case 1:
				pos.y -= LineSpeed;
				break;
			case 2:
				pos.y += LineSpeed;
				break;
			case 3:
				pos.x -= LineSpeed;
				break;
			case 4:
				pos.x += LineSpeed;
				break;
			case 5:
				// 多个点的走法
				if (Tool.getDistance(pos.x, pos.y, GoalX, GoalY) < LineSpeed) {
					setPosition(GoalX, GoalY);
					if (checkArriveGoal()) { // 表示走到了目标
						StopAction(-1);
						setState(0);
					}

				} else {
					pos.x += Speed.x;
					pos.y += Speed.y;
				}
				break;
			}

			break;

		}
	}

	/**
	 * 静止动画切换，-1表示按原有朝向，1-4对应动画朝向0-3
	 */
	public void StopAction(int ori) {
		// 表示按原有朝向
		if (ori == -1) {
			// The range check guards the standAniId index when AniOri was never set to a valid
			// facing.
			if (AniOri >= 0 && AniOri <= 3) {
				player.setAction(standAniId[AniOri], -1);
			}
		} else {
			// Callers pass facings 1 to 4, which map to indices 0 to 3.
			AniOri = ori - 1;
			player.setAction(standAniId[AniOri], -1);
		}
	}

	/**
	 * 根据两个cell的位置关系决定朝向
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public void NodeToGo(int x1, int y1, int x2, int y2) {
		int xy[] = CoreTran.switchToDirect(x1, y1);
		int xyMove[] = CoreTran.switchToDirect(x2, y2);

		int dx = xyMove[0] - xy[0];
		int dy = xyMove[1] - xy[1];
		// 两个轴向都有位移时按主轴向决定朝向，否则直接按位移方向决定朝向
		if ((dx == 0 && dy == 0) || (dx != 0 && dy != 0)) {
			// When both axes change, the larger absolute change wins. For example, dx=2 and dy=-1
			// gives AniOri 3. A tie with non-zero values falls to the vertical branch. When both
			// changes are zero, no branch matches and the animation is left unchanged.
			if (Math.abs(dy) > Math.abs(dx)) { // 行走的方向以y轴向为主
				if (dy > 0) {
					AniOri = 1;
					player.setAction(oriAniId[AniOri], -1);
				} else if (dy < 0) {
					AniOri = 0;
					player.setAction(oriAniId[AniOri], -1);
				}

			} else if (Math.abs(dy) < Math.abs(dx)) {// 行走的方向以x轴向为主
				if (dx > 0) {
					AniOri = 3;
					player.setAction(oriAniId[AniOri], -1);
				} else if (dx < 0) {
					AniOri = 2;
					player.setAction(oriAniId[AniOri], -1);
				}
			} else if (Math.abs(dy) == Math.abs(dx) && Math.abs(dy) > 0) {

				if (dy > 0) {
					AniOri = 1;
					player.setAction(oriAniId[AniOri], -1);
				} else if (dy < 0) {
					AniOri = 0;
					player.setAction(oriAniId[AniOri], -1);
				}
			}
		} else {
			// Only one axis changed here, so its sign alone picks the facing.
			if (dx > 0) {
				AniOri = 3;
				player.setAction(oriAniId[AniOri], -1);
			} else if (dx < 0) {
				AniOri = 2;
				player.setAction(oriAniId[AniOri], -1);
			} else if (dy > 0) {
				AniOri = 1;
				player.setAction(oriAniId[AniOri], -1);
			} else {
				AniOri = 0;
				player.setAction(oriAniId[AniOri], -1);
			}
		}

	}

	/**
	 * 自画
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}

	/**
	 * 逻辑刷新
	 */
	@Override
	public void logic() {
		if (isExist) {
			Moving();
			// The cell is recomputed only while walking with a non-zero velocity, which keeps
			// CellX/CellY current for the next NodeToGo.
			if (state == 1 && (Speed.x != 0 || Speed.y != 0)) {
				caleCell();
			}
		}
	}

	/**
	 * 根据当前坐标位置重新计算CELL坐标
	 */
	public void caleCell() {
		// The float position is truncated to int before converting to tile coordinates.
		int xy[] = CoreTran.TransToTilePos((int) pos.x, (int) pos.y);
		CellX = xy[0];
		CellY = xy[1];
	}

}
