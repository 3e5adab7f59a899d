/*
 * Renders glyphs on demand from a FreeType face into one texture atlas and serves them through a
 * CatBitmapFont, with anchored string drawing on top. init sets the pixel size and font metrics,
 * clears the atlas, drops the old font and seeds the atlas with a few default characters.
 * addString and addChar render each missing glyph, place it at a row cursor, record its metrics
 * and refresh the font. When the atlas runs out of rows, it is reset and the request is replayed;
 * two resets within 300 ms also grow the atlas. The draw methods turn top-down coordinates and
 * anchor bits into positions for the font.
 */
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.brivavan.engine.Global;
import com.brivavan.gdx.graphics.g2d.CatBitmapFont;
import com.brivavan.j2me.lcdui.Graphics;

@SuppressWarnings("unused")
public class FairyFreeType extends FreeTypeFontGenerator{
	/**
	 * Glyph table for the current size; init replaces it, so glyphs never carry over across a
	 * reset.
	 */
	private FairyFreeTypeBitmapFontData data;
	/**
	 * Stays blank after init: glyphs are drawn straight into the texture, and this pixmap only
	 * serves as the transparent source that init copies over the texture to erase it.
	 */
	private Pixmap pixmap;
	private Texture texture;
	private boolean flip,needResetFont;
	private int size;
	private int buffWidth = 512,
				buffHeight = 512;
	
	/**
	 * Next free pixel in the atlas; placement starts at 1 so glyphs keep a one-pixel border from
	 * the edge.
	 */
	private int currX = 1,
			    currY = 1;
	
	/**
	 * Holds the face ascender from init, taken before ascent is reduced by the cap height; glyph y
	 * offsets are measured from it.
	 */
	private float baseLine;
	
	/**
	 * Pixel size given to the constructor; setSize divides by it to get a scale, so text drawn at
	 * other sizes is scaled rather than re-rendered.
	 */
	private float baseSize;
	
	/**
	 * Rendered after every init, so the atlas and font always exist with at least these glyphs.
	 */
	private StringBuffer defaultCharacters = new StringBuffer("A□");
	
	/**
	 * Characters added since the last init, in order; getFreeTypeString returns them.
	 */
	private StringBuffer characters = new StringBuffer();
	public CatBitmapFont bitmapFont;
	
	public static final char EMPTY_CHAR = ' ';
	
	/**
	 * Time of the last resetBuff; reloadBuff sets it to 0 so its rebuild never counts as a quick
	 * second reset.
	 */
	private long lastInitTime;
	
	private float currScale=1;
	
	private boolean linear;
	
	public FairyFreeType(FileHandle font, int size, boolean flip,int w,int h) {
		super(font);
		buffWidth = w;
		buffHeight = h;
		this.baseSize = size;
		init(size, flip);
		registerReloadListener();
	}
	
	/**
	 * Sets linear before init so the first atlas texture already gets the linear filter.
	 */
	public FairyFreeType(FileHandle font, int size, boolean flip,int w,int h,boolean linear) {
		super(font);
		this.linear = linear;
		buffWidth = w;
		buffHeight = h;
		this.baseSize = size;
		init(size, flip);
		registerReloadListener();
	}
	
	private LifecycleListener reloadListener;
	
	/**
	 * Must run once per instance; dispose removes the same listener.
	 */
	private void registerReloadListener() {
		reloadListener = new LifecycleListener() {

			@Override
			public void resume() {
				// the glyph texture is lost with the context, rebuild it on the render thread
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						reloadBuff();
					}
				});
			}

			@Override
			public void pause() {
				
			}

			@Override
			public void dispose() {
				
			}
			
		};
		Gdx.app.addLifecycleListener(reloadListener);
	}
	
	@Override
	public void dispose() {
		// Without this removal the application would keep calling resume on a disposed generator.
		Gdx.app.removeLifecycleListener(reloadListener);
		if(pixmap!=null) {
			pixmap.dispose();
			pixmap = null;
		}
		if(texture!=null) {
			texture.dispose();
			texture = null;
		}
		super.dispose();
	}

	/**
	 * Disposes and recreates both pixmap and texture at the new size but leaves the cursor alone;
	 * callers follow it with init, which resets the cursor to 1,1.
	 */
	public void setBuffSize(int w,int h) {
		buffWidth = w;
		buffHeight = h;
		if(pixmap!=null) {
			pixmap.dispose();
		}
		if(texture!=null) {
			texture.dispose();
		}
		pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		texture = new Texture(pixmap);
		if(linear) {
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}
	
	/**
	 * Takes effect only when a texture is next created or init runs, since those are the places
	 * that apply the filter.
	 */
	public void setLinear(boolean b) {
		this.linear = b;
	}
	
	/**
	 * Order matters: metrics must be read after setPixelSizes, and the atlas must be cleared and
	 * the font set to null before addString, which then builds a fresh CatBitmapFont from the new
	 * data.
	 */
	public CatBitmapFont init(int size, boolean flip) {
		this.size = size;
		this.flip = flip;

		data = new FairyFreeTypeBitmapFontData();
		if (!this.face.setPixelSizes(0, size)) throw new GdxRuntimeException("Couldn't set size for font");
		FreeType.SizeMetrics fontMetrics = this.face.getSize().getMetrics();

		data.flipped = flip;
		data.ascent = FreeType.toInt(fontMetrics.getAscender());
		data.descent = FreeType.toInt(fontMetrics.getDescender());
		data.lineHeight = FreeType.toInt(fontMetrics.getHeight());
		baseLine = data.ascent;

		if (this.face.loadChar(' ', FreeType.FT_LOAD_DEFAULT)) {
			data.spaceWidth = FreeType.toInt(this.face.getGlyph().getMetrics().getHoriAdvance());
		} else
			data.spaceWidth = this.face.getMaxAdvanceWidth();
		
		// The space gets a glyph entry with only an advance, so addString never renders or places
		// it.
		CatBitmapFont.Glyph spaceGlyph = new CatBitmapFont.Glyph();
		spaceGlyph.xadvance = (int) data.spaceWidth;
		data.setGlyph(' ', spaceGlyph);

		for (char xChar : CatBitmapFont.xChars) {
			if (this.face.loadChar(xChar, FreeType.FT_LOAD_DEFAULT)) {
				data.xHeight = FreeType.toInt(this.face.getGlyph().getMetrics().getHeight());
				break;
			}
		}
		if (data.xHeight == 0) throw new GdxRuntimeException("No x-height character found in font");

		for (char capChar : CatBitmapFont.capChars) {
			if (this.face.loadChar(capChar, FreeType.FT_LOAD_DEFAULT)) {
				data.capHeight = FreeType.toInt(this.face.getGlyph().getMetrics().getHeight());
				break;
			}
		}
		if (data.capHeight == 1) throw new GdxRuntimeException("No cap character found in font");

		// From here ascent is the ascender minus the cap height, and down is one line height
		// downward; flipped fonts negate both.
		data.ascent = data.ascent - data.capHeight;
		data.down = -data.lineHeight;

		if (flip) {
			data.ascent = -data.ascent;	
			data.down = -data.down;
		}
		// On a reused buffer the blank pixmap is uploaded over the whole texture, which erases
		// every glyph drawn since the last init.
		if(pixmap == null) {
			pixmap = new Pixmap(buffWidth, buffHeight, Pixmap.Format.RGBA8888);
		}else {
			pixmap.setColor(0,0,0,0);
			pixmap.fill();
		}
		if(texture == null) {
			texture = new Texture(pixmap);
		}else {
			texture.draw(pixmap,0,0);
		}
		if(linear) {
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		characters = new StringBuffer();
		bitmapFont = null;
		
		currX = 1;
		currY = 1;
		
		return this.addString(defaultCharacters.toString());
	}
	
	/**
	 * Called on resume; needs a prior init because it reads the current font's color. Recreates
	 * the atlas at the same size, re-seeds it, then restores scale and color on the new font
	 * object.
	 */
	public void reloadBuff() {
		System.out.println("=============================reset buf=====================");
		Color currColor = bitmapFont.getColor();
		setBuffSize(buffWidth, buffHeight);
		lastInitTime = 0;
		this.init(size, flip);
		bitmapFont.setScale(currScale);
		bitmapFont.setColor(currColor);
	}
	
	public void resetBuff() {
		Gdx.app.debug("cat-engine", "=============================reset buf=====================");
		Color currColor = bitmapFont.getColor();
		// a second reset in quick succession means the buffer is too small, so grow it
		if(System.currentTimeMillis()-lastInitTime<300) {
			if(buffWidth<2048 || buffHeight<2048) {
				if(buffWidth<buffHeight) {
					buffWidth*=2;
				}else {
					buffHeight*=2;
				}
				setBuffSize(buffWidth, buffHeight);
				System.out.println("bigger! now "+buffWidth+"x"+buffHeight);
			}
		}
		
		lastInitTime = System.currentTimeMillis();
		// init discards every glyph, so only the default characters survive; callers re-add what
		// they need.
		this.init(size, flip);
		bitmapFont.setScale(currScale);
		bitmapFont.setColor(currColor);
	}
	
	/**
	 * Renders each character that has no glyph yet, lays it out left to right in rows of height
	 * adv, then recomputes kerning and updates or creates the font. The font's scale is set to 1
	 * during the work and the previous scale is put back afterward; a newly created font stays at
	 * 1. Returns the font, which is a new object if a reset happened.
	 */
	public CatBitmapFont addString(String characters){
		boolean findNewChar = false;
		char[] chars = characters.toCharArray();
		float lastScale = 1;
		if(bitmapFont!=null) {
			lastScale = bitmapFont.getScaleX();
			bitmapFont.setScale(1);
		}
		for(int i = 0;i<chars.length;i++) {
			char c = chars[i];
			if(data.getGlyph(c)==null) {
				findNewChar = true;
				this.characters.append(c);
				// Row height from the cap height plus a margin; for capHeight 20 it is 34, so a
				// 512-high atlas fills rows at y = 1, 35, 69 and so on while y + 34 stays below
				// 512.
				int adv = (int)(data.capHeight*3f/2f)+4;
				this.face.loadChar(c, FreeType.FT_LOAD_DEFAULT);
				face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
				FreeType.GlyphSlot slot = this.face.getGlyph();
				FreeType.GlyphMetrics metrics = slot.getMetrics();
				FreeType.Bitmap bitmap = slot.getBitmap();
				Pixmap pixmap = bitmap.getPixmap(Pixmap.Format.RGBA8888, Color.WHITE, 1f);
				// A glyph with no bitmap, such as a control character, is replaced by the rendered
				// space, so its entry gets the space's metrics.
				if(pixmap.getWidth()==0) {
					pixmap.dispose();
					this.face.loadChar(EMPTY_CHAR, FreeType.FT_LOAD_DEFAULT);
					face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
					slot = this.face.getGlyph();
					metrics = slot.getMetrics();
					bitmap = slot.getBitmap();
					pixmap = bitmap.getPixmap(Pixmap.Format.RGBA8888, Color.WHITE, 1f);
				}
				if(currX+pixmap.getWidth()+1>=this.buffWidth) {
					currX = 1;
					currY += adv;
					// Atlas full: the whole atlas is reset and the entire argument string is added
					// again, so glyphs it already had are re-rendered too.
					if(currY+adv>=this.buffHeight) {
						pixmap.dispose();
						resetBuff();
						addString(characters);
						return this.bitmapFont;
					}
				}
				
				texture.draw(pixmap, currX, currY);
				Rectangle rect = new Rectangle(currX, currY, pixmap.getWidth(), pixmap.getHeight());
				// Advances by the width plus 2, leaving a two-pixel gap between neighbours in the
				// atlas.
				currX += pixmap.getWidth()+2;
					
				CatBitmapFont.Glyph glyph = new CatBitmapFont.Glyph();
				glyph.width = pixmap.getWidth();
				glyph.height = pixmap.getHeight();
				glyph.xoffset = slot.getBitmapLeft();
				// Example: height 20, bitmap top 16, baseLine 18 gives -(20-16)-18 = -22 unflipped
				// and -16+18 = 2 flipped.
				glyph.yoffset = flip ? -slot.getBitmapTop() + (int)baseLine : -(glyph.height - slot.getBitmapTop()) - (int)baseLine;
				glyph.xadvance = FreeType.toInt(metrics.getHoriAdvance());
				glyph.srcX = (int)rect.x;
				glyph.srcY = (int)rect.y;
				data.setGlyph(c, glyph);

				pixmap.dispose();
			}
		}
		
		if(findNewChar) {
			// Kerning is computed for every ordered pair of characters in the argument that have
			// glyphs, so the work grows with the square of its length; pairs across separate calls
			// are not covered.
			for (int i = 0; i < characters.length(); i++) {
				for (int j = 0; j < characters.length(); j++) {
					char firstChar = characters.charAt(i);
					CatBitmapFont.Glyph first = data.getGlyph(firstChar);
					if (first != null) {
						char secondChar = characters.charAt(j);
						if (data.getGlyph(secondChar) != null) {
							int kerning = this.face.getKerning(this.face.getCharIndex(firstChar), this.face.getCharIndex(secondChar), 0);
							if (kerning != 0) first.setKerning(secondChar, FreeType.toInt(kerning));
						}
					}
				}
			}

			// The region is pointed at the current texture each time because setBuffSize can
			// replace the texture object.
			if(data.region==null) {
				data.region = new TextureRegion(texture);
			}else {
				data.region.setTexture(texture);
			}
			if(bitmapFont==null) {
				bitmapFont = new CatBitmapFont(data,data.getTextureRegion(),false);
				bitmapFont.setFreeTypehandler(this);
				bitmapFont.setScale(1);
			}else {
				bitmapFont.update(data, data.getTextureRegion(), false);
				bitmapFont.setScale(lastScale);
			}
		}else if(bitmapFont!=null) {
			bitmapFont.setScale(lastScale);
		}
		return bitmapFont;
	}
	
	/**
	 * Single-character form of addString without kerning; on a full atlas it resets and retries
	 * only this character.
	 */
	public CatBitmapFont addChar(char c){
		if(data.getGlyph(c)!=null)
			return bitmapFont;
		
		float lastScale = 1;
		if(bitmapFont!=null) {
			lastScale = bitmapFont.getScaleX();
			bitmapFont.setScale(1);
		}

		int adv = (int)(data.capHeight*3f/2f)+4;
		this.face.loadChar(c, FreeType.FT_LOAD_DEFAULT);
		face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
		FreeType.GlyphSlot slot = this.face.getGlyph();
			FreeType.GlyphMetrics metrics = slot.getMetrics();
			FreeType.Bitmap bitmap = slot.getBitmap();
		Pixmap pixmap = bitmap.getPixmap(Pixmap.Format.RGBA8888, Color.WHITE, 1f);
		if(pixmap.getWidth()==0) {
			pixmap.dispose();
			this.face.loadChar(EMPTY_CHAR, FreeType.FT_LOAD_DEFAULT);
			face.getGlyph().renderGlyph(FreeType.FT_RENDER_MODE_NORMAL);
			slot = this.face.getGlyph();
				metrics = slot.getMetrics();
				bitmap = slot.getBitmap();
			pixmap = bitmap.getPixmap(Pixmap.Format.RGBA8888, Color.WHITE, 1f);
		}
		if(currX+pixmap.getWidth()+1>=this.buffWidth) {
			currX = 1;
			currY += adv;
			if(currY+adv>=this.buffHeight) {
				pixmap.dispose();
				resetBuff();
				addChar(c);
				return this.bitmapFont;
			}
		}
		
		texture.draw(pixmap, currX, currY);
		Rectangle rect = new Rectangle(currX, currY, pixmap.getWidth(), pixmap.getHeight());
		currX += pixmap.getWidth()+2;
			
		CatBitmapFont.Glyph glyph = new CatBitmapFont.Glyph();
		glyph.width = pixmap.getWidth();
		glyph.height = pixmap.getHeight();
		glyph.xoffset = slot.getBitmapLeft();
		glyph.yoffset = flip ? -slot.getBitmapTop() + (int)baseLine : -(glyph.height - slot.getBitmapTop()) - (int)baseLine;
		glyph.xadvance = FreeType.toInt(metrics.getHoriAdvance());
		glyph.srcX = (int)rect.x;
		glyph.srcY = (int)rect.y;
		data.setGlyph(c, glyph);
		
		pixmap.dispose();

		if(data.region==null) {
			data.region = new TextureRegion(texture);
		}else {
			data.region.setTexture(texture);
		}
		if(bitmapFont==null) {
			bitmapFont = new CatBitmapFont(data,data.getTextureRegion(),false);
			bitmapFont.setFreeTypehandler(this);
			bitmapFont.setScale(1);
		}else {
			bitmapFont.update(data, data.getTextureRegion(), false);
			bitmapFont.setScale(lastScale);
		}

		return bitmapFont;
	}
	
	/**
	 * Example: baseSize 24 and size 36 give scale 1.5; the scale is kept in currScale so resets
	 * and reloads can reapply it.
	 */
	public void setSize(float size) {
		currScale = size/baseSize;
		bitmapFont.setScale(currScale);
	}
	
	public int getSize() {
		return size;
	}
	
	public String getFreeTypeString(){
		return characters.toString();
	}
	
	public FairyFreeTypeBitmapFontData getFairyFreeTypeBitmapFontData(){
		return data;
	}

	/**
	 * Bitmap font data carrying the atlas region that addString and addChar point at the current
	 * texture.
	 */
	public class FairyFreeTypeBitmapFontData extends CatBitmapFont.BitmapFontData{
		TextureRegion region;
	
		public TextureRegion getTextureRegion(){
			return region;
		}	
	}
	
	/**
	 * Draws the string eight times one pixel off in each direction in the border color, then once
	 * on top in the main color, and leaves g's color as opaque white.
	 */
	public void drawBorderedString(Graphics g,String str,float x,float y,int anchor,int border,int color){	
		g.setColor2DWithRender(border);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawString(g,str,x+1,y+1,anchor);
		drawString(g,str,x+0,y+1,anchor);
		drawString(g,str,x+1,y+0,anchor);
		drawString(g,str,x+1,y-1,anchor);
		drawString(g,str,x-1,y-1,anchor);
		drawString(g,str,x-0,y-1,anchor);
		drawString(g,str,x-1,y-0,anchor);
		drawString(g,str,x-1,y+1,anchor);
		
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawString(g,str,x,y,anchor);
		g.setColor(1f,1f,1f,1f);
	}
	
	/**
	 * One extra pass offset by two pixels right and down in the shadow color, then the main pass;
	 * g ends as opaque white.
	 */
	public void drawShadowString(Graphics g,String str,float x,float y,int anchor,int shadow,int color){
		g.setColor2DWithRender(shadow);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawString(g,str,x+2,y+2,anchor);
		
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawString(g,str,x,y,anchor);
		g.setColor(1f,1f,1f,1f);
	}
	
	public void drawString(Graphics g,String str,float x,float y,int anchor,int color){
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawString(g,str,x,y,anchor);
		g.setColor(1f,1f,1f,1f);
	}
	
	/**
	 * Takes ARGB; an alpha byte of 0 is read as opaque, so plain 0xRRGGBB values draw solid.
	 * Example: 0x00FF8000 gives red 1, green about 0.5, blue 0, alpha 1.
	 */
	public void setColor(int rgb) {
		float red = (float)((rgb>>16)&0xff)/255f;
		float green = (float)((rgb>>8)&0xff)/255f;
		float blue = (float)((rgb>>0)&0xff)/255f;
		float alpha = (float)((rgb>>24)&0xff)/255f;
		if(alpha==0) {
			alpha = 1;
		}
		bitmapFont.setColor(red,green,blue,alpha);
	}
	
	/**
	 * Applies g's translation, then flips y to a bottom-up value. Example: scrHeight 480, cap
	 * height 20, py 100 gives y = 400; anchor bit 0x10 lowers it by the cap height to 380 and bit
	 * 2 by half. Bit 8 moves x left by the full text width and bit 1 by half.
	 */
	public void drawString(Graphics g,String str,float px,float py,int anchor){
		px += g.transx;
		py += g.transy;
		
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		float y = Global.scrHeight + bitmapFont.getCapHeight() - py;
		float fontHeight = bitmapFont.getCapHeight();
		float w = bitmapFont.getBounds(str).width;
		if((anchor&0x10)!=0){
			y -= fontHeight;
		}else if((anchor&2)!=0){
			y -= 0.5f*fontHeight;
		}
		
		if((anchor&8)!=0){
			px -= w;
		}else if((anchor&1)!=0){
			px -= 0.5f*w;
		}
		bitmapFont.draw(g,str, px, y);
	}
	
	public void drawBorderedStringMulti(Graphics g, String str, float x, float y,int anchor, int boarder, int color,float width) {
		g.setColor2DWithRender(boarder);
		//== boarder color
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawStringMulti(g,str,x+1,y+1,anchor,width);
		drawStringMulti(g,str,x+0,y+1,anchor,width);
		drawStringMulti(g,str,x+1,y+0,anchor,width);
		drawStringMulti(g,str,x+1,y-1,anchor,width);
		drawStringMulti(g,str,x-1,y-1,anchor,width);
		drawStringMulti(g,str,x-0,y-1,anchor,width);
		drawStringMulti(g,str,x-1,y-0,anchor,width);
		drawStringMulti(g,str,x-1,y+1,anchor,width);
		
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawStringMulti(g,str,x,y,anchor,width);
		g.setColor(1f,1f,1f,1f);
	}
	
	public void drawShadowStringMulti(Graphics g, String str, float x, float y, int anchor, int shadow, int color, float width) {
		g.setColor2DWithRender(shadow);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawStringMulti(g,str,x+2,y+2,anchor,width);
		
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawStringMulti(g,str,x,y,anchor,width);
		g.setColor(1f,1f,1f,1f);
	}
	
	public void drawStringMulti(Graphics g, String str, float x, float y, int anchor, int color, float width) {
		g.setColor2DWithRender(color);
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		drawStringMulti(g,str,x,y,anchor,width);
		g.setColor(1f,1f,1f,1f);
	}
	
	/**
	 * Same anchor handling as drawString, but the horizontal shift uses the unwrapped width of the
	 * whole string before drawWrapped splits it at width.
	 */
	public void drawStringMulti(Graphics g, String str, float px, float py, int anchor, float width) {
		px += g.transx;
		py += g.transy;
		
		bitmapFont.setColor(g.r,g.g,g.b,g.a);
		float y = Global.scrHeight + bitmapFont.getCapHeight() - py;
		float fontHeight = bitmapFont.getCapHeight();
		float w = bitmapFont.getBounds(str).width;
		if((anchor&0x10)!=0){
			y -= fontHeight;
		}else if((anchor&2)!=0){
			y -= 0.5f*fontHeight;
		}
		
		if((anchor&8)!=0){
			px -= w;
		}else if((anchor&1)!=0){
			px -= 0.5f*w;
		}
		bitmapFont.drawWrapped(g, str, px, y, width);
	}
	
	/**
	 * Draws one character at a time so "#RRGGBB" codes can change colour mid-string, wrapping by
	 * hand when the next character would pass width. Horizontal anchors shift by width, not the
	 * text width, and each character goes through drawString with anchor 20, whose 0x10 bit
	 * applies the top shift.
	 */
	public void drawStringMultiWithColor(Graphics g, String str, float x, float y, int anchor, float width) {
		float fontHeight = bitmapFont.getCapHeight();
		if((anchor&0x10)!=0){
			y -= fontHeight;
		}else if((anchor&2)!=0){
			y -= 0.5f*fontHeight;
		}
		
		if((anchor&8)!=0){
			x -= width;
		}else if((anchor&1)!=0){
			x -= 0.5f*width;
		}
		
		float startX = x;
		char[] strChrs = str.toCharArray();
		for(int i=0;i<strChrs.length;i++) {
			char c = strChrs[i];
			// "#RRGGBB" switches the colour of the following characters
			if(c=='#' && isColorCode(strChrs, i)) {
				StringBuffer buf = new StringBuffer();
				buf.append(strChrs[i+1]).append(strChrs[i+2]).append(strChrs[i+3]).append(strChrs[i+4]).append(strChrs[i+5]).append(strChrs[i+6]);
				int color = Integer.parseInt(buf.toString(),16);
				i+=6;
				g.setColor2DWithRender(color);
				setColor(color);
			}else {
				String temp = ""+c;
				float strWidth = getWidth(temp);
				// Wrapping resets x to the start and subtracts the font's down value from y; for
				// unflipped data from init down is minus the line height, so y grows by one line.
				if(x+strWidth-startX>width) {
					x = startX;
					y -= bitmapFont.data.down;
					drawString(g,temp,x,y,20);
					x += strWidth;
				}else {
					drawString(g,temp,x,y,20);
					x += strWidth;
				}
			}
			
		}
		g.setColor(1f,1f,1f,1f);
	}
	
	/**
	 * True only when six hex digits follow the '#' inside the array. Example: in "#FF0000x" at i =
	 * 0, i+6 = 6 is within length 8 and all six digits are hex.
	 */
	static boolean isColorCode(char[] chrs, int i) {
		if(i+6>=chrs.length) {
			return false;
		}
		for(int k=i+1;k<=i+6;k++) {
			if(Character.digit(chrs[k],16)<0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Sums advances times the font's x scale. A missing glyph is added through addChar first,
	 * which can reset the atlas; if the glyph is still absent, the space's advance is used.
	 */
	public float getWidth(String str) {
		float w = 0;
		char[] chars = str.toCharArray();
		for(int i=0;i<chars.length;i++) {
			char ch = chars[i];
			if(bitmapFont.data.getGlyph(ch)!=null) {
				w += bitmapFont.data.getGlyph(ch).xadvance*bitmapFont.data.scaleX;
			}else {
				this.addChar(ch);
				if(bitmapFont.data.getGlyph(ch)!=null) {
					w += bitmapFont.data.getGlyph(ch).xadvance*bitmapFont.data.scaleX;
				}else {
					w += bitmapFont.data.getGlyph(' ').xadvance*bitmapFont.data.scaleX;
				}
			}
		}
		return w;
	}

	/**
	 * Region from the current font; after a reset it belongs to the new font object.
	 */
	public TextureRegion getRegion() {
		return bitmapFont.getRegion();
	}
}
