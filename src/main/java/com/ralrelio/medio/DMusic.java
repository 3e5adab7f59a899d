/*
 * Plays background music through static methods. init loads one Music per file name under
 * Sys.soundRoot, indexed by argument order. PlayMusic stops every track and then starts the chosen
 * one on loop, so only one plays at a time. MusicFlag only gates starting a track, and stopping
 * works regardless. The stored volume is applied on each play and pushed to playing tracks when it
 * changes.
 */
package com.ralrelio.medio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.engine.Sys;

public class DMusic {
    public static boolean MusicFlag = true;
    private static Music[] music;
    private static int length;
    private static float volume = 0.7f;

    /**
     * init must run before every other method, because they index the music array it builds. A
     * track id is its position in files.
     */
    public static void init(String... files) {
        length = files.length;
        music = new Music[length];
        for (int i = 0; i < length; i++) {
            music[i] = Gdx.audio.newMusic(CatFileReader.read(Sys.soundRoot + files[i]));
        }
    }


    public static void PlayMusic(int musicid) {
        if (MusicFlag) {
            StopMusicAll();
            music[musicid].setVolume(volume);
            music[musicid].setLooping(true);
            music[musicid].play();
        }
    }

    public static void StopMusic(int musicid) {
        music[musicid].stop();
    }

    public static void StopMusicAll() {
        for (int i = 0; i < length; i++) {
            if (music[i].isPlaying()) {
                music[i].stop();
            }
        }
    }

    public static void setMusicFlag(boolean bool) {
        MusicFlag = bool;
    }


    /**
     * The new volume reaches tracks that are playing now and is applied to the rest at their next
     * PlayMusic.
     */
    public static void setVolume(float volume) {
        DMusic.volume = volume;
        for (int i = 0; i < music.length; i++) {
            if (music[i] != null && music[i].isPlaying()) {
                music[i].setVolume(volume);
            }
        }
    }

    public static float getVolume() {
        return volume;
    }
}
