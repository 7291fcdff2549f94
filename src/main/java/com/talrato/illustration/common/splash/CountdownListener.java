/*
 * Receives a countdown's start, each remaining-seconds tick, and its finish.
 */
package com.talrato.illustration.common.splash;

public interface CountdownListener {
    void onFinish();

    void onTick(int remainingSecoonds);

    void onStart(int remainingSecoonds);
}
