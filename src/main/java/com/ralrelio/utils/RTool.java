/*
 * Static helpers like Ftool's, with a float heading, a GetNear that returns an absolute value, a
 * half-open random range and odds taken as a fraction.
 */
package com.ralrelio.utils;

import java.util.Random;

public class RTool {
	 static Random random=new Random();
	 public static float getAngle(float cur_x, float cur_y, float goal_x, float goal_y) {
			// Adds 270 to the atan2 angle in degrees and takes it modulo 360, so a goal straight
			// right gives 270.
			float cur_angle = (float) (270 + Math.atan2(goal_y - cur_y, goal_x - cur_x) * 180.0 / Math.PI) % 360;
			return cur_angle;
		}
	/**
	 * 四舍五入，恰为.5时舍去
	 * 
	 * */
	public static int Round(float a) {
		int gold = 0;
		int temp = (int) a;
		// For example, 2.5 gives 2 and 2.6 gives 3.
		if (a > (float)temp + 0.5) {
			gold = temp + 1;
		} else {
			gold = temp;
		}
		return gold;
	}
	/**
	 * 除法取整四舍五入
	 * @param Num1 被除数
	 * @param aNum2 除数
	 */
	public static int Round(int Num1,int aNum2) {
		int gold = 0;
		// Returns only 0 or 1, and it is 1 when Num1 reaches half of aNum2.
		if(Num1>=aNum2>>1){
			gold = 1;
		}
		return gold;
	}
	/**
	 * 返回near1、near2中离value比较近的数的绝对值
	 * @param value
	 * @param near1
	 * @param near2
	 */
	public static int GetNear(int value,int near1,int near2){
		// All three values are made non-negative first, so the closer one comes back as an
		// absolute value. For example, value -5, near1 3 and near2 -8 return 3, and ties keep
		// near1.
		value = Math.abs(value);
		near1 = Math.abs(near1);
		near2 = Math.abs(near2);
		int gold = near1;
		int temp1 = Math.abs(value - near1);
		int temp2 = Math.abs(value - near2);
		if(temp1>temp2){
			gold = near2;
		}
		return gold;
	}
	/**
	 * 返回离值nbin最近的数组ID
	 * @param data
	 * @param nbin
	 */
	public static int GetNear(int[] data,int nbin){
		int gold = 0;
		int max = data.length;
		// An empty array throws at data[0], and ties keep the earlier index.
		int temp1 = Math.abs(data[0]-nbin);
		for(int i=1;i<max;i++){
			int ngold = Math.abs(data[i]-nbin);
			if(temp1>ngold){
				gold = i;
				temp1 = ngold;
			}
		}
		return gold;
	}
	public static int GetRandomInt(int i){		
		return random.nextInt(i);
	}
	public static int GetRandomInt(int min,int max) {
        int IntReturn;
        // The upper bound is exclusive, so (3, 5) returns 3 or 4. Equal bounds pass 0 to nextInt,
        // which throws IllegalArgumentException.
        if (max > min) {
            IntReturn = random.nextInt(max - min) + min;
        } else {
            IntReturn = random.nextInt(min - max) + max;
        }
        return IntReturn;
    }
    public static boolean getRandomOdds(float odds) {
        boolean isSuccess=false;
        int bais = random.nextInt(1000);
        // odds is a fraction, so 0.25 succeeds for bais up to 250, which is 251 chances in 1000.
        if (bais <= odds * 1000) {
            isSuccess=true;
        }
        return isSuccess;
    }
    public static boolean getBooleanRandom(){
    	return random.nextBoolean();
    }
}
