/*
 * Moves one sprite from a chosen start point toward (10, 500). setStart stores the position as an
 * offset from that target and clears the timer, update shrinks the offset each frame, and draw
 * adds the target back. The finished flag starts true and changes only through setFinished.
 */
package com.teldetro.game.colors.battle.effect;

import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.teldetro.game.colors.Assets;

public final class MovingSprite implements Effect {

    private boolean finished;
    private float x;
    private float y;
    private float startX;
    private float startY;
    private float elapsed;
    private final float duration;
    private final TextureRegion sprite;

    // Slides the sprite from its start point to (10, 500) within the duration.
    @Override
    public void update(float delta) {
        this.elapsed += delta;
        if (this.elapsed >= this.duration) {
            this.x = 0.0f;
            this.y = 0.0f;
        } else {
            // Each step removes delta/duration of the starting offset, so with duration 1,
            // setStart(110, 600) gives x = 100, and a 0.5 s step leaves x = 50, drawn at 60.
            this.x -= this.startX * delta / this.duration;
            this.y -= this.startY * delta / this.duration;
        }

    }

    public final void setStart(float startX, float startY) {
        this.x = startX - 10.0f;
        this.startX = this.x;
        this.y = startY - 500.0f;
        this.startY = this.y;
        this.elapsed = 0.0F;
    }

    @Override
    public void draw(Batch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        batch.draw(this.sprite, this.x + 10.0f, this.y + 500.0f);
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    public MovingSprite() {
        this.finished = true;
        this.duration = 1.0F;
        this.sprite = Assets.INSTANCE.getMovingSpriteRegion();
    }
}
