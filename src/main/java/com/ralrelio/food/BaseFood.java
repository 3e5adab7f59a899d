/*
 * Represents one dish: it stores the id, part and skill, and takes its price from FoodManager's
 * menu price. It draws the icon frame chosen by foodId, with an optional pulsing highlight, and
 * writes or reads its fields for saving.
 */
package com.ralrelio.food;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.SourceManager;

import java.io.DataInputStream;

public class BaseFood {
	
	public int foodId;
	//菜品原价
	public int price;
	//菜品组装部件
	public int part;
	//特技
	public int skill;
	
	public boolean isLightMenu;
	
	private float[] light;
	private float curLightPro;
	
	private Playerr playerr;
	
	//烹饪位置随机
	public int tempPos;//temporary;
	
	public BaseFood(int foodid,int part){
		this.foodId = 0;
		this.part = 1;
		this.skill = 0;
		this.isLightMenu = false;
		// Alpha curve of the highlight pulse, in 21 steps that rise from 0.1 to 0.5 and fall back
		// to 0.
		light = new float[]{
			0.1f,0.15f,0.2f,0.25f,0.3f,
			0.35f,0.4f,0.45f,0.5f,0.5f,
			0.45f,0.4f,0.35f,0.3f,0.25f,
			0.2f,0.15f,0.1f,0.05f,0.0f,0
		};
		curLightPro = 0;
		playerr = SourceManager.instance.FoodIcon;
		
		foodId = foodid;
		this.part = part;
		price = FoodManager.instance.getMenuPrice(foodid);
		tempPos = Tool.getRandomIn(0, 1);
	}
	
	public BaseFood(int foodid,int part,int skill){
		this.foodId = 0;
		this.part = 1;
		this.skill = 0;
		this.isLightMenu = false;
		light = new float[]{
			0.1f,0.15f,0.2f,0.25f,0.3f,
			0.35f,0.4f,0.45f,0.5f,0.5f,
			0.45f,0.4f,0.35f,0.3f,0.25f,
			0.2f,0.15f,0.1f,0.05f,0.0f,0
		};
		curLightPro = 0;
		playerr = SourceManager.instance.FoodIcon;
		
		foodId = foodid;
		this.part = part;
		this.skill = skill;
		price = FoodManager.instance.getMenuPrice(foodid);
		tempPos = Tool.getRandomIn(0, 1);
	}
	
	public void setLightMenu(boolean b){
		isLightMenu = b;
	}
	
	public void paint(Graphics g,int offx,int offy) {
		if (!isLightMenu) {
			playerr.getFrame(foodId).paintFrame(g, offx, offy, 0, true, 0.3f, 0.3f);
		} else {
			playerr.getFrame(foodId).paintFrame(g, offx, offy, 0, true, 0.3f, 0.3f);
			
			// Advancing by 0.5 shows each step for two paints, so one pulse lasts 42 paints; the
			// overlay alpha peaks at 0.5 * 0.5 = 0.25.
			curLightPro += 0.5f;
			if (curLightPro >= light.length) {
				curLightPro = 0;
			}
			// 叠加高亮 (src alpha, one)
			g.setBlendFunction(770, 1);
			g.setColor(1f, 1f, 1f, light[(int) curLightPro] * 0.5f);
			SourceManager.instance.FoodIcon.getFrame(84).paintFrame(g, offx, offy);
			// Resets the colour to opaque white so that drawing after this point is not faded.
			g.setColor(1f, 1f, 1f, 1f);
			// 恢复普通混合 (src alpha, one minus src alpha)
			g.setBlendFunction(770, 771);
		}

	}
	
	/**
	 * The field order here must match load, which reads the same five values in sequence.
	 */
	public void save(DataBase db){
		db.putInt(foodId);
		db.putInt(price);
		db.putInt(part);
		db.putInt(skill);
		db.putBool(isLightMenu);
	}
	
	public void load(DataInputStream dis) throws Exception{
		foodId = dis.readInt();
		price = dis.readInt();
		part = dis.readInt();
		skill = dis.readInt();
		isLightMenu = dis.readBoolean();
		// The saved price is replaced by the current menu price, and tempPos is rerolled rather
		// than restored.
		price = FoodManager.instance.getMenuPrice(foodId);
		tempPos = Tool.getRandomIn(0, 1);
	}

}
