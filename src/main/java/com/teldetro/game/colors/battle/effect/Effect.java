/*
 * Per-frame contract: advance by seconds in update, render in draw, and report a finished flag.
 */
package com.teldetro.game.colors.battle.effect;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Effect {

    void update(float delta);

    void draw(Batch batch);

    void setFinished(boolean finished);

    boolean isFinished();
}
