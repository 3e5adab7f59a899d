package com.brivavan.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * The libGDX application of the game. The world (camera, y-up; Graphics draws it y-down) and the
 * HUD (Global.HUDWidth x HUDHeight) are each stretched over the whole window. Every frame the
 * world pass render(Graphics) runs, then the HUD pass renderHUD(Graphics), at most setFps times a
 * second. Each touch goes first to the HUD hook (HUD point, y down) and then to the world hook
 * (world point, y down); a one-finger drag the world hook does not consume pans the camera, and
 * a pinch sets targetPinchZoom (1 = normal size, smaller = zoomed out), which the camera eases to.
 */
public abstract class StageApplicationAdapter implements ApplicationListener {
	public static StageApplicationAdapter instance;

	/** World camera, the same object as root.getCamera(). */
	public OrthographicCamera camera;
	public Stage root;
	public float targetPinchZoom = 1, minPinchZoom = 0.5f, maxPinchZoom = 2;

	private OrthographicCamera hudCamera;
	private Graphics g;
	private float pinchZoom = 1;
	private int fps = 60;
	private long lastFrame;
	private boolean enablePinchZoom, enableXDrag = true, enableYDrag = true;
	/** Camera bounds as a y-down world rectangle; none until setLimitRect. */
	private boolean limited;
	private float limitX, limitY, limitW, limitH;
	private int lastX, lastY;

	public StageApplicationAdapter() {
		instance = this;
	}

	/** Sets the screen, HUD, fps and root settings; called first in create(). */
	public abstract void initGameSettings();

	public abstract void render(Graphics g);

	public abstract void renderHUD(Graphics g);

	/** World hooks: return true when the touch was used (a drag then does not pan). */
	public abstract boolean pTouchDown(float x, float y, int pointer);

	public abstract boolean pTouchDragged(float x, float y, int pointer);

	public abstract boolean pTouchUp(float x, float y, int pointer);

	public abstract void pHUDToucDown(float x, float y, int pointer);

	public abstract void pHUDTouchDragged(float x, float y, int pointer);

	public abstract void pHUDTouchUp(float x, float y, int pointer);

	public void pKeyTyped(char character) {
	}

	public abstract void pKeyDown(int keycode);

	public abstract void pKeyUp(int keycode);

	@Override
	public void create() {
		initGameSettings();
		Global.setDevSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		g = new Graphics();
		camera = new OrthographicCamera();
		root = new Stage(new StretchViewport(Global.scrWidth, Global.scrHeight, camera), g);
		hudCamera = new OrthographicCamera();
		hudCamera.setToOrtho(false, Global.HUDWidth, Global.HUDHeight);
		GestureDetector pinch = new GestureDetector(new GestureDetector.GestureAdapter() {
			private float startZoom = -1;

			@Override
			public boolean zoom(float initialDistance, float distance) {
				if (!enablePinchZoom)
					return false;
				if (startZoom < 0)
					startZoom = targetPinchZoom;
				targetPinchZoom = MathUtils.clamp(startZoom * distance / initialDistance, minPinchZoom, maxPinchZoom);
				return true;
			}

			@Override
			public void pinchStop() {
				startZoom = -1;
			}
		});
		Gdx.input.setInputProcessor(new InputMultiplexer(pinch, new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				if (pointer == 0) {
					lastX = x;
					lastY = y;
				}
				pHUDToucDown(hudX(x), hudY(y), pointer);
				Vector2 w = screenToWorld(x, y);
				pTouchDown(w.x, w.y, pointer);
				return true;
			}

			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				pHUDTouchDragged(hudX(x), hudY(y), pointer);
				Vector2 w = screenToWorld(x, y);
				if (!pTouchDragged(w.x, w.y, pointer) && pointer == 0) {
					float perPixel = camera.zoom * Global.scrWidth / Global.devWidth;
					if (enableXDrag)
						camera.position.x -= (x - lastX) * perPixel;
					if (enableYDrag)
						camera.position.y += (y - lastY) * camera.zoom * Global.scrHeight / Global.devHeight;
					clampCamera();
				}
				if (pointer == 0) {
					lastX = x;
					lastY = y;
				}
				return true;
			}

			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				pHUDTouchUp(hudX(x), hudY(y), pointer);
				Vector2 w = screenToWorld(x, y);
				pTouchUp(w.x, w.y, pointer);
				return true;
			}

			@Override
			public boolean keyDown(int keycode) {
				pKeyDown(keycode);
				return true;
			}

			@Override
			public boolean keyUp(int keycode) {
				pKeyUp(keycode);
				return true;
			}

			@Override
			public boolean keyTyped(char character) {
				pKeyTyped(character);
				return true;
			}
		}));
	}

	@Override
	public void resize(int width, int height) {
		Global.setDevSize(width, height);
		root.getViewport().update(width, height, false);
	}

	@Override
	public void render() {
		long wait = 1000 / fps - (System.currentTimeMillis() - lastFrame);
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		lastFrame = System.currentTimeMillis();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		pinchZoom += (targetPinchZoom - pinchZoom) * 0.3f;
		camera.zoom = 1 / pinchZoom;
		clampCamera();
		camera.update();
		g.setProjectionMatrix(camera.combined);
		render(g);
		g.setProjectionMatrix(hudCamera.combined);
		renderHUD(g);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		root.dispose();
		g.dispose();
	}

	public void setFps(int fps) {
		this.fps = fps;
	}

	public void setEnablePinchZoom(boolean enable) {
		enablePinchZoom = enable;
	}

	public void setEnableXDrag(boolean enable) {
		enableXDrag = enable;
	}

	public void setEnableYDrag(boolean enable) {
		enableYDrag = enable;
	}

	/** Centres the camera on (x, yUp), y measured upwards, kept inside the limit rectangle. */
	public void setCameraPos(float x, float yUp) {
		camera.position.set(x, yUp, camera.position.z);
		clampCamera();
	}

	/** The camera may show only the y-down world rectangle x, y, w, h. */
	public void setLimitRect(int x, int y, int w, int h) {
		limited = true;
		limitX = x;
		limitY = y;
		limitW = w;
		limitH = h;
	}

	/** World point (y down) to the HUD point (y down) where it is on screen now. */
	public Vector2 convertPt2HUD(float wx, float wy) {
		float viewW = camera.viewportWidth * camera.zoom, viewH = camera.viewportHeight * camera.zoom;
		float yUp = Global.scrHeight - wy;
		return new Vector2(((wx - camera.position.x) / viewW + 0.5f) * Global.HUDWidth,
				(0.5f - (yUp - camera.position.y) / viewH) * Global.HUDHeight);
	}

	private float hudX(int screenX) {
		return (float) screenX * Global.HUDWidth / Global.devWidth;
	}

	private float hudY(int screenY) {
		return (float) screenY * Global.HUDHeight / Global.devHeight;
	}

	/** Window pixel (y down) to world point (y down). */
	private Vector2 screenToWorld(int screenX, int screenY) {
		float x = camera.position.x + ((float) screenX / Global.devWidth - 0.5f) * camera.viewportWidth * camera.zoom;
		float yUp = camera.position.y + (0.5f - (float) screenY / Global.devHeight) * camera.viewportHeight * camera.zoom;
		return new Vector2(x, Global.scrHeight - yUp);
	}

	private void clampCamera() {
		if (!limited)
			return;
		float halfW = camera.viewportWidth * camera.zoom / 2, halfH = camera.viewportHeight * camera.zoom / 2;
		float bottomUp = Global.scrHeight - limitY - limitH;
		camera.position.x = clampAxis(camera.position.x, limitX, limitW, halfW);
		camera.position.y = clampAxis(camera.position.y, bottomUp, limitH, halfH);
	}

	/** Keeps a view of half size half within [start, start + len]; a larger view is centred. */
	private static float clampAxis(float centre, float start, float len, float half) {
		if (len <= 2 * half)
			return start + len / 2;
		return MathUtils.clamp(centre, start + half, start + len - half);
	}
}
