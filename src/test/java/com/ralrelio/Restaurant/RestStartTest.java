/*
 * Starts the game on the desktop backend with any save deleted before each test, and drives it
 * through the cover's buttons to a new or continued restaurant. newRestaurant and playTutorial
 * walk the first start: new game, daily reward, then each tutorial step until the tutorial ends.
 * Save tests write with saveGame, start the game again and continue through the cover to check
 * what the save restores; one changes a byte of the file and expects a new restaurant instead.
 */
package com.ralrelio.Restaurant;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.ralrelio.gameData.Menu;
import com.ralrelio.person.Customer;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.tutorial.Action;
import com.ralrelio.tutorial.Tutorial;

/** The desktop start: cover, new game, a running restaurant, save, restart and continue. */
public class RestStartTest {

	@Before
	public void startWithoutSave() {
		TestGame.start();
		RestMapManager.delGame();
	}

	/** Button i of the cover: 0 continue (then 本地游戏 in the login select), 1 new game, 2 exit. */
	private static void cover(int i) {
		// The cover's buttons are the collision areas of the first frame of its animation.
		CollisionArea area = TestGame.main.game.cover.cover.getFrame(0).getReformedCollisionAreas()[i];
		TestGame.tap(area.centerX(), area.centerY());
		if (i == 0) {
			area = RestMain.login.selectCoverRect[2];
			TestGame.tap(area.centerX(), area.centerY());
		}
		TestGame.load();
	}

	/** New game from the cover, and the first start's daily reward claimed. */
	private static RestMapManager newRestaurant() {
		cover(1);
		RestMapManager mm = RestMapManager.instance;
		assertSame(mm, TestGame.main.game.currSubSys);
		TestGame.tap(mm.rewardRect[1].centerX(), mm.rewardRect[1].centerY());
		return mm;
	}

	/** Follows the first start's tutorial: taps each area it shows, drags a desk onto the floor. */
	private static void playTutorial() {
		Tutorial tutorial = TestGame.main.tutorial;
		InputProcessor window = Gdx.input.getInputProcessor();
		for (int i = 0; i < 100 && !tutorial.isTutorialEnd(); i++) {
			int step = tutorial.getCurActionId();
			Action a = tutorial.actionManager.actionData[step];
			// A drag step is pressed at its start area and moved along a grid, 30 points a row 20
			// px apart and rows 16 px apart, until the step changes or 600 moves pass.
			if (a.handlerType == Action.PointerDragged) {
				window.touchDown((int) a.startArea.centerX(), (int) a.startArea.centerY(), 0, 0);
				for (int p = 0; p < 600 && tutorial.getCurActionId() == step; p++) {
					window.touchDragged(100 + p % 30 * 20, 100 + p / 30 * 16, 0);
				}
				window.touchUp(400, 240, 0, 0);
			} else {
				TestGame.tap(a.startArea.centerX(), a.startArea.centerY());
			}
			// Five frames between steps let the next action take effect before it is read.
			for (int f = 0; f < 5; f++) {
				TestGame.frame();
			}
		}
		assertTrue("the tutorial ends", tutorial.isTutorialEnd());
	}

	private static int customers(RestMapManager mm) {
		int n = 0;
		for (FairyPerson p : mm.baseMapManager.spriteManager.getAllPerson()) {
			if (p instanceof Customer) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void startReachesTheCoverWithTheTablesLoaded() {
		RestGame game = TestGame.main.game;
		assertSame(game.cover, game.currSubSys);
		assertNotNull(game.cover.cover);
		assertTrue(SourceManager.isLoad);
		assertNotNull(Menu.datas);
	}

	@Test
	public void newGameRunsTheRestaurant() {
		RestMapManager mm = newRestaurant();
		playTutorial();
		TestGame.tap(mm.taskArea[1].centerX(), mm.taskArea[1].centerY());
		assertEquals(RestMapManager.STATE_RUN, mm.state);

		int hour = RestTimeHandler.getInstance().getCurrentHour();
		int most = 0;
		// 4000 logic calls, keeping the highest customer count seen since customers come and go.
		for (int i = 0; i < 4000; i++) {
			TestGame.main.game.logic();
			most = Math.max(most, customers(mm));
		}
		assertTrue("the clock runs", RestTimeHandler.getInstance().getCurrentHour() > hour + 6);
		assertTrue("customers come in", most > 0);

		// a guest who can afford no dish orders none, and the waiter is let go
		Customer poor = new Customer(mm.baseMapManager, mm.baseMapManager.peronHandler);
		poor.setPlayer(false, -1);
		assertNull(poor.getBaseFood());
	}

	@Test
	public void continueRestoresTheSavedRestaurant() {
		RestMapManager mm = newRestaurant();
		mm.restData.addGold(1234, (byte) -1);
		int gold = mm.restData.getGold();
		int staff = mm.baseMapManager.peronHandler.getStaffVector().size();
		assertTrue(staff > 0);
		mm.saveGame();

		// A new start followed by continue reads the save back; mission stays 0 as no expansion
		// was bought.
		TestGame.start();
		cover(0);
		mm = RestMapManager.instance;
		assertEquals(gold, mm.restData.getGold());
		assertEquals(0, mm.mission);
		assertEquals(staff, mm.baseMapManager.peronHandler.getStaffVector().size());
	}

	@Test
	public void aChangedSaveIsRefusedAndTheGameStartsNew() {
		cover(1);
		RestMapManager mm = RestMapManager.instance;
		int fresh = mm.restData.getGold();
		mm.restData.addGold(1234, (byte) -1);
		mm.saveGame();
		FileHandle save = Gdx.files.external("brivavan/restaurant/restShop");
		byte[] bytes = save.readBytes();
		// Flipping the low bit of byte 5 changes the file, so continuing must give the new
		// restaurant's gold instead of the saved one.
		bytes[5] ^= 1;
		save.writeBytes(bytes, false);

		TestGame.start();
		cover(0);
		assertEquals(fresh, RestMapManager.instance.restData.getGold());
		assertEquals(0, RestMapManager.instance.mission);
	}
}
