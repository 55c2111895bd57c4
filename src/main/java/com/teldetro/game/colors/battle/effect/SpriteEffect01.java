/*
 * Plays the "effect/s01" atlas frames once, 0.1 s each, at 1.5× scale, centred on (270, 480). It
 * starts finished and draws nothing until reset clears the flag and the timer. Update then
 * advances the timer until isAnimationFinished reports the end, then sets the flag and zeroes the
 * timer.
 */
package com.teldetro.game.colors.battle.effect;

import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.teldetro.game.colors.Assets;

public final class SpriteEffect01 implements Effect {

    private boolean finished;
    private float elapsedTime;
    private float x;
    private float y;
    private final Animation<TextureRegion> animation;
    private final float width;
    private final float height;

    @Override
    public void update(float delta) {
        if (!this.isFinished()) {
            // Checked before delta is added, so the effect finishes on the update after the timer
            // passes the last frame; with five regions that is once it reaches 0.5 s.
            if (this.animation.isAnimationFinished(this.elapsedTime)) {
                this.setFinished(true);
                this.elapsedTime = 0.0f;
            }

            this.elapsedTime += delta;
        }
    }

    @Override
    public void draw(Batch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        if (!this.isFinished()) {
            batch.draw(this.animation.getKeyFrame(this.elapsedTime), this.x, this.y, this.width, this.height);
        }
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    public final void reset() {
        this.setFinished(false);
        this.elapsedTime = 0.0f;
    }

    public SpriteEffect01() {
        this.finished = true;
        this.animation = new Animation<>(0.1f, Assets.INSTANCE.getAtlas().findRegions("effect/s01"));
        // The first region fixes the drawn size of every frame: a 100×80 region is drawn at
        // 150×120, placed at x = 195, y = 420.
        TextureRegion frame = this.animation.getKeyFrame(this.elapsedTime);
        Intrinsics.checkExpressionValueIsNotNull(frame, "anime.getKeyFrame(totaltime)");
        this.width = frame.getRegionWidth() * 1.5f;
        frame = this.animation.getKeyFrame(this.elapsedTime);
        Intrinsics.checkExpressionValueIsNotNull(frame, "anime.getKeyFrame(totaltime)");
        this.height = frame.getRegionHeight() * 1.5f;
        this.x = 270.0f - this.width * 0.5f;
        this.y = 480.0f - this.height * 0.5f;
    }
}
