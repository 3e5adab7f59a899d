/*
 * Base type for furniture; it passes a Playerr to FairyObject's constructor.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.animation.normal.Playerr;
import com.ralrelio.person.FairyObject;

/**
 * 家具类,从FairyObject 扩展出去的
 * 
 */
public class Furniture extends FairyObject {

	public Furniture(Playerr player) {
		super(player);
	}
}
