/*
 * Floating number text handed out by CounterPool. setValue, setColor, setX and setY prepare it,
 * and update lifts it by up to 10 units over 0.5 s, then sets the finished flag. A libGDX Pool
 * calls reset on free; reset sets the flag and clears the timer but leaves value, colour and
 * position as they were.
 */
package com.teldetro.game.colors.battle.effect;

import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool;
import com.teldetro.game.colors.Assets;

public final class ScoreCounter implements Pool.Poolable, Effect {

    private boolean finished;
    private long value;
    private float x;
    private float y;
    private float elapsed;
    private final float interval;
    private final float maxOffset;
    private float offset;
    private Color color;

    @Override
    public void update(float delta) {
        // The offset uses the timer from before this step, so it trails by one frame: with 0.1 s
        // steps it reads 0, 2, 4, 6, 8.
        this.offset = this.maxOffset * (this.elapsed / this.interval);
        this.elapsed += delta;
        if (this.elapsed > this.interval) {
            this.setFinished(true);
            this.elapsed = 0.0f;
        }

    }

    public final void setValue(long value) {
        this.value = value;
    }

    public final void setColor(Color color) {
        Intrinsics.checkParameterIsNotNull(color, "<set-?>");
        this.color = color;
    }

    @Override
    public void draw(Batch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        // The shared font's colour is set on every draw, so it keeps this colour for whatever
        // draws with it next.
        Assets.INSTANCE.getFont().setColor(this.color);
        Assets.INSTANCE.getFont().draw(batch, String.valueOf(this.value), this.x, this.y + this.offset);
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }

    @Override
    public void reset() {
        this.setFinished(true);
        this.elapsed = 0.0f;
    }

    public ScoreCounter() {
        this.finished = true;
        this.interval = 0.5f;
        this.maxOffset = 10.0f;
        Color defaultColor = Color.BLACK;
        if (defaultColor == null) {
            Intrinsics.throwNpe();
        }

        this.color = defaultColor;
    }
}
