package com.brivavan;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.brivavan.engine.Global;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test support: one headless libGDX application per test JVM, seen as a desktop with an 800x480
 * window, with the game's screen settings (800x480 screen and HUD, device 800x480, roots under
 * "assets/data/", read from the repository root, the tests' working directory). Its GL20 does nothing, except that shaders compile and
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
			final Application app = new HeadlessApplication(new ApplicationAdapter() {
			});
			// The game sees the desktop it runs on (RestMain.initGameSettings picks the roots by
			// type) and an 800x480 window.
			Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
					new Class<?>[] { Application.class }, (proxy, method, args) -> method.getName().equals("getType")
							? ApplicationType.Desktop : method.invoke(app, args));
			// Keeps the game's input processor, so tests can give it the window's events.
			final Input input = Gdx.input;
			final InputProcessor[] processor = new InputProcessor[1];
			Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] { Input.class },
					(proxy, method, args) -> method.getName().equals("setInputProcessor") ? processor[0] = (InputProcessor) args[0]
							: method.getName().equals("getInputProcessor") ? processor[0] : method.invoke(input, args));
			final Graphics graphics = Gdx.graphics;
			Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
					(proxy, method, args) -> method.getName().equals("getWidth") ? (Object) 800
							: method.getName().equals("getHeight") ? (Object) 480 : method.invoke(graphics, args));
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
