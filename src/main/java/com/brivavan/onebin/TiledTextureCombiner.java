/*
 * Packs many small image files into shared RGBA4444 textures, placing each file in the next grid
 * slot and caching its region by path. addRegion fills slots left to right and top to bottom, and
 * starts a new large texture when the current one is full. A libGDX lifecycle listener disposes
 * every texture and forgets all regions on pause; on resume it makes one empty texture, rewinds
 * the cursor and calls TempPlayerr's two init methods.
 */
package com.brivavan.onebin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Vector;

public class TiledTextureCombiner {
	public Vector<Texture> textures;
	public int textureW;
	public int textureH;
	/**
	 * Top-left corner of the next free slot in the last texture of textures.
	 */
	public int currX, currY;
	public HashMap<String, TextureRegion> regions;

	// 間隔值
	public int pixStepW;
	public int pixStepH;

	/**
	 * Size of each returned region; the cursor moves by the step values instead, so steps larger
	 * than the tile leave gaps.
	 */
	public int tileW;
	public int tileH;

	// 在(resume)时候是否要重新加载
	private boolean needReload;

	public TiledTextureCombiner(int bigtwidth, int bigthight, int tilewidth,
			int tilehight, int pixStepW, int pixStepH) {
		textures = new Vector<Texture>();
		regions = new HashMap<String, TextureRegion>();
		this.tileW = tilewidth;
		this.tileH = tilehight;
		this.pixStepW = pixStepW;
		this.pixStepH = pixStepH;
		this.textureW = bigtwidth;
		this.textureH = bigthight;

		Texture tex = new Texture(bigtwidth, bigthight, Pixmap.Format.RGBA4444);
		textures.add(tex);

		registerReloadListener();
	}

	/**
	 * pause 时释放材质，resume 时重新加载所使用的材质
	 */
	private void registerReloadListener() {
		LifecycleListener listener = new LifecycleListener() {
			@Override
			public void pause() {
				clear();
				needReload = true;
			}

			@Override
			public void resume() {
				if (!needReload)
					return;
				long currtime = System.currentTimeMillis();
				System.out.println("start=" + currtime);
				Texture tex = new Texture(textureW, textureH, Pixmap.Format.RGBA4444);
				textures.add(tex);
				currX = 0;
				currY = 0;

				TempPlayerr.initBodySource();
				TempPlayerr.initStaffSource();

				needReload = false;

				System.out.println("end=" + System.currentTimeMillis());
				System.out.println("use=" + (System.currentTimeMillis() - currtime));
			}

			@Override
			public void dispose() {
			}
		};
		Gdx.app.addLifecycleListener(listener);
	}

	private void clear() {
		for (Texture tex : textures) {
			tex.dispose();
		}
		textures.clear();
		regions.clear();
	}

	public TextureRegion addRegion(String path) {
		TextureRegion reg = regions.get(path);
		if (reg != null) {
			return reg;
		}
		// The file is loaded as its own texture only to reach its pixels, which are uploaded into
		// the shared texture at the cursor before the temporary texture is disposed.
		Texture tile = new Texture(path);
		Texture texture = textures.get(textures.size() - 1);
		tile.getTextureData().prepare();
		Pixmap pix = tile.getTextureData().consumePixmap();
		texture.draw(pix, currX, currY);
		// disposePixmap reports whether the caller owns the pixmap and must free it.
		if (tile.getTextureData().disposePixmap())
			pix.dispose();
		reg = new TextureRegion(texture, currX, currY, tileW, tileH);
		regions.put(path, reg);
		tile.dispose();

		// With textureW 256 and pixStepW 64, slots fall at x 0, 64, 128 and 192; after 192 the
		// cursor reaches 256, 256+64 exceeds 256, so it wraps to the next row.
		currX += pixStepW;
		if (currX + pixStepW > textureW) {
			currX = 0;
			currY += pixStepH;
			// The same test on rows: when another row would overrun the height, a fresh texture
			// becomes the target, and earlier regions stay on the older one.
			if (currY + pixStepH > textureH) {
				Texture tex = new Texture(textureW, textureH, Pixmap.Format.RGBA4444);
				textures.add(tex);
				currX = 0;
				currY = 0;
			}
		}
		return reg;
	}
}
