/*
 * Static, stateless geometry helpers for aiming: a parabola for a launch arc, a velocity or angle
 * toward a target, a heading in degrees, and a point-in-triangle test built on areas.
 */
package com.ralrelio.utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.util.Point;

public class FairyMath {
	
	/**
	 * 根据起点坐标、宽度和高度得到抛物线的方程参数
	 * 
	 * */
	public static float[] parseCurve(int bulletX,int bulletY,int shotWidth,int shotHeight){
		float[] result = new float[3];
		// The three points are the start, an apex half the width along and shotHeight higher
		// (smaller y), and the end back at the start height.
		int x1 = (int)(bulletX);int y1 = (int)(bulletY);
		int x2 = (int)(bulletX+shotWidth/2);int y2 = (int)(bulletY-shotHeight);
		int x3 = (int)(bulletX+shotWidth);int y3 = (int)(bulletY);
		/** y=ax*x+bx+c */
		result[1] = ((float)(y1-y3)*(x1*x1-x2*x2)-(float)(y1-y2)*(x1*x1-x3*x3))/((float)(x1-x3)*(x1*x1-x2*x2)-(float)(x1-x2)*(x1*x1-x3*x3));
		result[0] = ((y1-y2)-result[1]*(x1-x2))/(x1*x1-x2*x2);
		result[2] = y1-result[0]*x1*x1-result[1]*x1;
		return result;
	}
	
	/**
	 * 求得朝向目标、长度为maxSpeed的速度
	 */
	public static Vector2 getSpeed(float goalX,float goalY,float posX,float posY,int maxSpeed){
		Vector2 speed = new Vector2();
		// Scales the offset to the goal by maxSpeed over its length. When the goal equals the
		// position, the length is 0 and both components become NaN.
		double distence = Math.sqrt((goalX-posX)*(goalX-posX)+(goalY-posY)*(goalY-posY));
		speed.x = (float) ((goalX-posX)*maxSpeed/distence);
		speed.y = (float) ((goalY-posY)*maxSpeed/distence);
		return speed;		
	}
	
	/**
	 * 求得箭头旋转的角度
	 */
	public static float getAngle(float goalX, float goalY, float posX, float posY, int maxSpeed) {
		Vector2 speed = new Vector2();
		double distence = Math.sqrt((goalX - posX) * (goalX - posX) + (goalY - posY) * (goalY - posY));
		speed.x = (float) ((goalX - posX) * maxSpeed / distence);
		speed.y = (float) ((goalY - posY) * maxSpeed / distence);
		// Returns radians from MathUtils.atan2. A positive maxSpeed does not change the direction.
		return MathUtils.atan2(speed.y, speed.x);
	}

	/*
	 * 旋转角度
	 */
	public static double getAngle(float cur_x, float cur_y, float goal_x, float goal_y) {
		// Returns degrees in [0, 360). Adding 270 makes the sum non-negative before the modulo, so
		// a goal straight right gives 270 and a goal at larger y gives 0.
		double cur_angle = (270 + Math.atan2(goal_y - cur_y, goal_x - cur_x) * 180.0 / Math.PI) % 360;
		return cur_angle;
	}

	/**
     * 判断点是否在三角形内
     */
    public static boolean inTriangle(Point posT,Point posA,Point posB,Point posC){
        // T is inside or on the triangle when its three sub-triangles add up to the whole area,
        // within 0.0001. With A(0,0), B(4,0) and C(0,4) the area is 8, so T(1,1) gives 2+2+4=8 and
        // passes, while T(5,5) gives 32 and fails.
        double S = triangleArea(posA,posB, posC);
        double a = triangleArea(posT,posA,posB);
        a += triangleArea(posT,posA,posC);
        a += triangleArea(posT,posB,posC);
        double minValue=0.0001;
        if(Math.abs(S-a)<minValue){
            return true;
        }
        return false;
    }
    
    /**
     * 面积
     */
    private static double triangleArea(Point posA,Point posB,Point posC) {
        // Uses the shoelace formula: half the absolute cross-product sum of the three vertices.
        return Math.abs((
        		posA.x * posB.y +  
        		posB.x * posC.y + 
        		posC.x * posA.y -  
        		posB.x * posA.y -  
        		posC.x * posB.y -  
        		posA.x * posC.y) /  
                2.0);
    }
}
