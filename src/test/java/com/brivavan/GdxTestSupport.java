package com.brivavan;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.brivavan.engine.Global;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test support: one headless libGDX application per test JVM, with the game's screen settings
 * (800x480 screen and HUD, device 800x480, roots under "assets/data/", read from the repository
 * root, the tests' working directory). Its GL20 does nothing, except that shaders compile and
 * link, object ids are 1 and the last arguments of every GL call are kept in glCalls, so
 * SpriteBatch, Graphics and textures can be built and their GL use checked.
 * Call init() first (e.g. in @BeforeClass).
 */
public final class GdxTestSupport {
	/** Last arguments of each GL method, by name, e.g. glCalls.get("glScissor"). */
	public static final Map<String, Object[]> glCalls = new ConcurrentHashMap<String, Object[]>();
	private static boolean started;

	public static synchronized void init() {
		if (!started) {
			started = true;
			new HeadlessApplication(new ApplicationAdapter() {
			});
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
					(proxy, method, args) -> {
						String name = method.getName();
						glCalls.put(name, args == null ? new Object[0] : args);
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
							IntBuffer out = (IntBuffer) args[2];
							int pname = (Integer) args[1];
							out.put(out.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						}
						Class<?> type = method.getReturnType();
						if (type == int.class)
							return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
						if (type == boolean.class)
							return false;
						if (type == float.class)
							return 0f;
						return type == String.class ? "" : null;
					});
		}
		Global.setScreenResolution(800, 480);
		Global.setHUDResolution(800, 480);
		Global.setDevSize(800, 480);
		Global.setRootSuffix("assets/data/");
	}
}
