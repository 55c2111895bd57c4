/*
 * Makes a libGDX Pool create a new ScoreCounter whenever no freed one is available for reuse.
 */
package com.teldetro.game.colors.battle.effect;

import com.badlogic.gdx.utils.Pool;

public final class CounterPool extends Pool {

    protected ScoreCounter createCounter() {
        return new ScoreCounter();
    }

    @Override
    public Object newObject() {
        return this.createCounter();
    }
}
