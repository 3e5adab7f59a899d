/*
 * Animates floating money numbers. addBillingPaint stores each number in a free row of billPaint,
 * and paint, called once per frame, draws every active row rising 2 pixels per frame until it has
 * shown MaxBillPro + 1 frames. The constructor publishes the newest instance in the static field.
 */
package com.ralrelio.furniture;

import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.utils.FairyNumber;

public class PaintBilling {
	public static PaintBilling instance;
	public int MaxBillPro = 30;
	/**
	 * Each row holds an active flag, amount, x, y, frame counter, and bill type, where 1 or 2
	 * selects the icon frame.
	 */
	public int[][] billPaint;
	public final int billLength = 6;

	public PaintBilling(){
		instance=this;
		billPaint = new int[16][billLength];
	}
	public void clear(){
		billPaint = new int[16][billLength];
	}
	public void paint(Graphics g) {
		int size = billPaint.length;
		for (int i = 0; i < size; i++) {
			if (billPaint[i][0] == 1) {
				// With MaxBillPro 30 the counter runs 0 to 30, so the number ends 60 pixels above
				// its start before its row is freed.
				if (billPaint[i][4] <= MaxBillPro) {
					if (billPaint[i][5] == 1) {
						RestMapManager.instance.gameui.getFrame(16).paintFrame(g, billPaint[i][2] - 35,
								billPaint[i][3] - billPaint[i][4] * 2.0F + 10.0F);
					}
					else if (billPaint[i][5] == 2) {
						RestMapManager.instance.gameui.getFrame(15).paintFrame(g, billPaint[i][2] - 35,
								billPaint[i][3] - billPaint[i][4] * 2.0F + 10.0F);
					}
					FairyNumber.DrawNumber0(g, billPaint[i][1] + "",
							billPaint[i][2] - 20, billPaint[i][3]
									- billPaint[i][4] * 2.0F, 36);
					billPaint[i][4]++;
				} else {
					billPaint[i][0] = 0;
				}
			}
		}
	}

	public void addBillingPaint(int money, int PosX, int PosY, int billType) {
		for (int i = 0; i < billPaint.length; i++) {
			if (billPaint[i][0] == 0) {
				billPaint[i][0] = 1;
				billPaint[i][1] = money;
				billPaint[i][2] = PosX;
				billPaint[i][3] = PosY;
				billPaint[i][4] = 0;
				billPaint[i][5] = billType;
				return;
			}
		}
		// no free slot: double the capacity and retry
		int[][] reBillPaint = new int[billPaint.length * 2][billLength];
		for (int i = 0; i < billPaint.length; i++) {
			reBillPaint[i] = billPaint[i];
		}
		billPaint = reBillPaint;
		addBillingPaint(money, PosX, PosY, billType);
	}
}
