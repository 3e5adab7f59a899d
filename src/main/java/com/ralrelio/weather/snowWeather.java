/*
 * Animates a snowfall overlay in which a pool of flakes, drawn from a range of the player's
 * frames, falls down the screen while swaying side to side. setPlayer must come before
 * setFrameArray, because building the flakes reads frames from the player. setWeather(true)
 * restarts the snow, and setWeather(false) starts a fade-out. While fading, paint lowers alpha and
 * flakes are no longer sent back to the top, so the effect ends once every flake has passed y 480.
 */
package com.ralrelio.weather;

import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.utils.Ftool;

public class snowWeather {
	public boolean isRun = false;
	public boolean isOver = true;
	
	private Snow[] snow;
	private Playerr player;
	private int speed;
	private int minFrame,maxFrame;
	
	private float alpha = 1;
	
	
	public void setPlayer(Playerr player){
		this.player = player;
	}
	
	public void setFrameArray(int frame_min,int frame_max,int size,int speed) {
		this.minFrame = frame_min;
		this.maxFrame = frame_max;
		this.speed = speed;
		snow = new Snow[size];
		resetData();
	}
	
	public void resetData() {
		// Frame indices cycle from minFrame to maxFrame inclusive, so min 3, max 5 and size 5 give
		// 3, 4, 5, 3, 4.
		int L = snow.length,num = minFrame;
		for (int i = 0; i < L; i++) {
			// A negative start y places each flake a random distance above the top, so flakes
			// enter one after another; the sway limit is 10 to 20 and the sway step is speed.
			snow[i] = new Snow(player.getFrame(num),
                    Tool.getRandom(800),
                    -Tool.getRandom(480),
                    0, Ftool.GetRandomInt(10, 20), speed);
			if(num >= maxFrame){
				num = minFrame;
			}else{
				num++;
			}
		}
		alpha = 1;
	}
	
	public void setWeather(boolean b) {
		isRun = b;
		if(isRun) {
			isOver = false;
			resetData();
		}
	}
	
	public void paint(Graphics g) {
		if(isOver){
			return;
		}
		
		int L = snow.length;
		
		if(!isRun && !isOver){
			// Alpha drops 0.02 per painted frame while stopping, so from 1 it reaches 0 after
			// about 50 frames.
			alpha = alpha - 0.02 > 0?alpha - 0.02f:0;
		}
		g.setColor(1,1,1,alpha);
		
		if(RestMapManager.instance.event!=null)RestMapManager.instance.event.getFrame(22).paint(g);
		
		for (int i = 0; i < L; i++) {
			snow[i].paint(g);
		}
		g.setColor(1,1,1,1);
		Logic();
	}
	
	public void Logic() {
		boolean isClear = true;
		int L = snow.length;
		for (int i = 0; i < L; i++) {
			snow[i].logic();
			// A flake still counts as on screen while y is below 480.
			if(snow[i].y < 480) isClear = false;
		}
		
		if(!isRun && !isOver && isClear){
			isOver = true;
		}
	}
	
	class Snow {
		
		 private float offset, offsetSpeed;
		 
		 private int maxOffset;
		 
		 private Frame frame;
		 
		 public float x, y;
		 
		 public Snow(Frame frame, float x, float y, float offset, int maxOffset, float offsetSpeed) {

		  this.x = x;

		  this.y = y;

		  this.offset = offset;

		  this.offsetSpeed = offsetSpeed;

		  this.maxOffset = maxOffset;
		
		  this.frame = frame;
		 }

		 public void paint(Graphics g) {
		  frame.paintFrame(g, x + offset, y);
		 }

		 public void logic() {

		  // 左右摆动

		  if (offsetSpeed > 0) {

		   offset += offsetSpeed;

		   // The offset swings between -maxOffset and maxOffset, reversing once it passes a limit;
		   // a speed of 0 means no sway.
		   if (offset > maxOffset)
		    offsetSpeed = -offsetSpeed;

		  }

		  else if (offsetSpeed < 0) {

		   offset += offsetSpeed;

		   if (offset < -maxOffset)
		    offsetSpeed = -offsetSpeed;

		  }

		  // 飞

		  if (y > 480 && (isRun || isOver)) {
		   // Flakes go back to the top only while running or already over; during the fade they
		   // keep falling, so Logic can see all of them below 480.
		   y = 0;
		  }
		  // Fall speed is a fixed 4 per frame and does not depend on speed.
		  y += 4;

		 }
	}
}
