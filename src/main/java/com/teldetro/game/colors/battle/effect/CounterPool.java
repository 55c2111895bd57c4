package com.teldetro.game.colors.battle.effect;

import com.badlogic.gdx.utils.y;

public final class CounterPool extends y {

    protected ScoreCounter createCounter() {
        return new ScoreCounter();
    }

    /**
     * Each call builds a new ScoreCounter, which starts finished.
     */
    @Override
    public Object b() {
        return this.createCounter();
    }
}
