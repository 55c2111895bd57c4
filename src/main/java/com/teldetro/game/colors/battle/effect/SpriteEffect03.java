package com.teldetro.game.colors.battle.effect;

import a.b.a.c;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.teldetro.game.colors.app.game.play.battle.Assets;

/**
 * One-shot animation at 0.1 s per frame, drawn at 1.5x size and centred on (270, 480). It starts
 * finished, so nothing plays until reset().
 */
public final class SpriteEffect03 implements Effect {

    private boolean finished;
    private float elapsedTime;
    private float x;
    private float y;
    private final a_2<o> animation;
    private final float width;
    private final float height;

    @Override
    public void update(float delta) {
        if (!this.isFinished()) {
            if (this.animation.c(this.elapsedTime)) {
                this.setFinished(true);
                this.elapsedTime = 0.0f;
            }

            // After the finishing frame, elapsedTime still gains this delta. reset() zeroes it
            // again before the next run.
            this.elapsedTime += delta;
        }
    }

    @Override
    public void draw(b_2 batch) {
        c.b(batch, "batch");
        if (!this.isFinished()) {
            Object frame = this.animation.a(this.elapsedTime);
            batch.a((o) frame, this.x, this.y, this.width, this.height);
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

    public SpriteEffect03() {
        this.finished = true;
        this.animation = new a_2<>(0.1f, Assets.Assets.getAtlas().b("effect/s03"));
        // The size comes from the frame at time 0, since elapsedTime is still zero here.
        Object frame = this.animation.a(this.elapsedTime);
        c.a(frame, "anime.getKeyFrame(totaltime)");
        this.width = ((o) frame).r() * 1.5f;
        frame = this.animation.a(this.elapsedTime);
        c.a(frame, "anime.getKeyFrame(totaltime)");
        this.height = ((o) frame).s() * 1.5f;
        // Example: a 100-wide frame becomes 150 wide, so x = 270 - 75 = 195.
        this.x = 270.0f - this.width * 0.5f;
        this.y = 480.0f - this.height * 0.5f;
    }
}
