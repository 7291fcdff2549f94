package com.talrato.illustration.home.player;

/**
 * Settings shared by the home players. The music header shows getDuration (ms) as the length of
 * the template's music; nothing in the app sets it, so it reads 0.
 */
public class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();

    private int duration;

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    public int getDuration() {
        return duration;
    }
}
