package com.brivavan.util;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Base activity of the Android launcher: libGDX's AndroidApplication, which runs the game.
 */
public abstract class CatAndroidApplication extends AndroidApplication {
}
