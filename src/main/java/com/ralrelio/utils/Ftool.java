/*
 * Static rounding, nearest-value and random helpers that share one Random.
 */
package com.ralrelio.utils;

import java.util.Random;

public class Ftool {
	 static Random random=new Random();
	/**
	 * 四舍五入，恰为.5时舍去
	 * 
	 * */
	public static int Round(float a) {
		int gold = 0;
		int temp = (int) a;
		// Only a fraction strictly above .5 rounds up, so 2.5 gives 2 and 2.6 gives 3.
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
		// Returns only 0 or 1. It is 1 when Num1 is at least half of aNum2, so Num1 3 with aNum2 6
		// gives 1 and Num1 2 gives 0.
		if(Num1>=aNum2>>1){
			gold = 1;
		}
		return gold;
	}
	/**
	 * 返回near1、near2中离value比较近的数
	 * @param value
	 * @param near1
	 * @param near2
	 */
	public static int GetNear(int value,int near1,int near2){
		int gold = near1;
		int temp1 = 0;
		int temp2 = 0;
		// Distances compare absolute values, but the signed near value is returned, and ties keep
		// near1. For example, value -5, near1 3 and near2 -8 return 3.
		value = Math.abs(value);
		temp1 = Math.abs(value - Math.abs(near1));
		temp2 = Math.abs(value - Math.abs(near2));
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
		// Starts from index 0, so an empty array throws ArrayIndexOutOfBoundsException. The strict
		// comparison keeps the first of equally close entries, so {1, 5, 9} with nbin 6 returns 1.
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
        // Both bounds are inclusive and their order does not matter: (3, 5) and (5, 3) both return
        // 3, 4 or 5.
        if (max > min) {
            IntReturn = random.nextInt(max - min+1) + min;
        } else {
            IntReturn = random.nextInt(min - max+1) + max;
        }
        return IntReturn;
    }
    public static boolean getRandomOdds(float odds) {
        boolean isSuccess=false;
        int bais = random.nextInt(1000);
        // odds is a percentage. bais runs from 0 to 999, so odds 25 succeeds for bais up to 250,
        // which is 251 chances in 1000.
        if (bais <= odds*10) {
            isSuccess=true;
        }
        return isSuccess;
    }
    public static boolean getBooleanRandom(){
    	return random.nextBoolean();
    }
}
