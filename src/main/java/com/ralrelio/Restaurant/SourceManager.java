/*
 * Loads and frees the sprite players shared through the static instance for one game session.
 * loadGameAni builds the players and sets isLoad last. clearGameAni releases them, so it needs
 * loadGameAni to have run first, or its field calls throw NullPointerException.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;

public class SourceManager {
	public Playerr FoodIcon;
	public Playerr HeadIcon;
	public Playerr deskFlag;
	public Playerr chair;
	public Playerr door;
	public Playerr adEffect1;
	public Playerr adEffect2;
	public Playerr decFlag;
	public CollisionArea modeBar;
	public CollisionArea modeBar2;
	public static SourceManager instance;
	public static boolean isLoad = false;
	public SourceManager(){
		instance = this;
	}
	
	
	/** 游戏中动画初始化 */
	public void loadGameAni(){
		FoodIcon = new Playerr(Sys.spriteRoot + "FoodIcon", true, true);
		// Linear filtering for both minification and magnification smooths scaled icons.
		FoodIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		HeadIcon = new Playerr(Sys.spriteRoot + "HeadIcon", true, true);
		HeadIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		deskFlag = new Playerr(Sys.spriteRoot + "DeskFlag", true, true);
		// The two bars are collision areas taken from frame 0 of DeskFlag actions 17 and 18, so
		// deskFlag must be loaded first.
		modeBar = deskFlag.getAction(17).getFrameId(0).getReformedCollisionArea(0, 0, 0);
		modeBar2 = deskFlag.getAction(18).getFrameId(0).getReformedCollisionArea(0,0,0);
		door = new Playerr(Sys.spriteRoot+"Door");
		// Two separate players are built from the same Effect_Ad sprite.
		adEffect1 =  new Playerr(Sys.spriteRoot+"Effect_Ad",true, true);
		adEffect1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		adEffect2 =  new Playerr(Sys.spriteRoot+"Effect_Ad",true, true);
		adEffect2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		decFlag = new Playerr(Sys.spriteRoot+"decorate",true, true,false,true);
		decFlag.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Set only after every player has been created.
		isLoad = true;
	}
	
	/**
	 * 清除当前游戏中占用内存
	 */
	public void clearGameAni(){
		FoodIcon.clear();
		HeadIcon.clear();
		deskFlag.clear();
		door.clear();
		adEffect1.clear();
		adEffect2.clear();
		decFlag.clear();
	}
}
