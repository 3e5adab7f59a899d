package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.brivavan.engine.Sys;

import java.util.ArrayList;

/**
 * Short sounds, kept by their full path. play(String) takes a bare file name such as
 * "Click.ogg" or a full path, and loads a sound that init did not.
 */
public class SoundPlayer {

	private static ArrayList<String> paths = new ArrayList<String>();
	private static ArrayList<Sound> sounds = new ArrayList<Sound>();
	private static float baseVolume = 1;

	public static void init(String... fullPaths) {
		for (int i = 0; i < fullPaths.length; i++) {
			load(fullPaths[i]);
		}
	}

	private static Sound load(String path) {
		Sound sound = Gdx.audio.newSound(CatFileReader.read(path));
		paths.add(path);
		sounds.add(sound);
		return sound;
	}

	public static void play(String name) {
		for (int i = 0; i < paths.size(); i++) {
			if (paths.get(i).equals(name) || paths.get(i).endsWith("/" + name)) {
				sounds.get(i).play(baseVolume);
				return;
			}
		}
		load(name.startsWith(Sys.soundRoot) ? name : Sys.soundRoot + name).play(baseVolume);
	}

	/**
	 * id is the position of the sound in init's list.
	 */
	public static void play(int id, boolean loop, float volume) {
		if (loop) {
			sounds.get(id).loop(volume);
		} else {
			sounds.get(id).play(volume);
		}
	}

	public static void setBaseVolume(float volume) {
		baseVolume = volume;
	}
}
