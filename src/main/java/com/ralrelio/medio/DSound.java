/*
 * Wraps SoundPlayer: it skips playback while SoundFlag is false and passes its own stored volume
 * with every play.
 */
package com.ralrelio.medio;

import com.brivavan.android.resource.SoundPlayer;

public class DSound extends SoundPlayer {

    public static boolean SoundFlag = true;

    private static float volume = 1.0f;

    public static void PlaySound(int sound, boolean IsLoop) {
        if (SoundFlag)
            //soundid,loop,volume
            SoundPlayer.play(sound, IsLoop, volume);
    }

    public static void setSoundFlag(boolean bool) {
        SoundFlag = bool;
    }

    public static float getSoundVolume() {
        return volume;
    }

    /**
     * Sets SoundPlayer's base volume and the local copy together. The local value is the one
     * passed to each play.
     */
    public static void setSoundVolume(float volume) {
        SoundPlayer.setBaseVolume(volume);
        DSound.volume = volume;
    }
}
