/*
 * Checks that SimpleGame passes logic, painting and input to the current SubSys. Proxies log each
 * call as "name.method" in calls, and the expected list shows the order in which the game switches
 * and drives them.
 */
package com.brivavan.engine;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimpleGameTest {
	private final List<String> calls = new ArrayList<String>();

	private SubSys recording(String name) {
		return (SubSys) Proxy.newProxyInstance(SubSys.class.getClassLoader(), new Class<?>[] { SubSys.class },
				(proxy, method, args) -> {
					calls.add(name + "." + method.getName());
					return null;
				});
	}

	@Test
	public void passesLogicPaintAndInputToTheCurrentSubSystem() {
		SubSys cover = recording("cover"), map = recording("map");
		// onLoadFinish runs once, inside the first logic call. It makes cover current, so that
		// first call logs onLoadFinish, cover.init and cover.logic, and the second logs only
		// cover.logic.
		SimpleGame game = new SimpleGame() {
			@Override
			public void onLoadFinish() {
				calls.add("onLoadFinish");
				setCurrSys(cover, -1, true, true, false);
			}
		};
		game.logic();
		game.logic();
		// Switching calls clear on the old subsystem before init on the new one: cover.clear, then
		// map.init.
		game.setCurrSys(map, -1, true, true, false);
		game.render(null);
		game.renderHUD(null);
		game.pointerDragged(1, 2, 0);
		game.HUDPointerReleased(3, 4, 0);
		// While showLoading is set, logic, render and renderHUD reach no subsystem, so nothing
		// after map.HUDPointerReleased is logged.
		SimpleGame.showLoading = true;
		try {
			game.logic();
			game.render(null);
			game.renderHUD(null);
		} finally {
			// showLoading is static, so it is reset for the tests that follow.
			SimpleGame.showLoading = false;
		}
		assertEquals(Arrays.asList("onLoadFinish", "cover.init", "cover.logic", "cover.logic", "cover.clear", "map.init",
				"map.paint", "map.paintHUD", "map.pointerDragged", "map.HUDPointerReleased"), calls);
	}
}
