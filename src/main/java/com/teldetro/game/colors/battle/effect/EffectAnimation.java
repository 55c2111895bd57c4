/*
 * Plays a one-shot frame animation built from the atlas regions "effect/s05", shown at 0.1 s per
 * frame, centred on the point (270, 480) and scaled to 1.5 times the size of its first frame. A
 * new instance starts finished, so it neither advances nor draws until reset() clears the flag and
 * rewinds the clock. After that, update() accumulates time until the animation reports it is done,
 * then flags itself finished again, and draw() only renders while the flag is clear.
 */
package com.teldetro.game.colors.battle.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.teldetro.game.colors.Assets;

public final class EffectAnimation implements Effect {
    private float elapsedTime;
    private boolean finished;
    private final float width;
    private final float height;
    private float x;
    private float y;
    private final Animation<TextureRegion> animation = new Animation<>(0.1f, Assets.INSTANCE.getAtlas().findRegions("effect/s05"));

    @Override
    public void update(float delta) {
        if (!isFinished()) {
            // Time is checked before delta is added, so the final frame is still drawn once before
            // the effect stops.
            if (animation.isAnimationFinished(elapsedTime)) {
                setFinished(true);
                elapsedTime = 0f;
            }
            elapsedTime += delta;
        }

    }

    @Override
    public void draw(Batch batch) {
        if (!isFinished())
            batch.draw(animation.getKeyFrame(elapsedTime), x, y, width, height);
    }

    @Override
    public void setFinished(boolean finished) {
        // true means nothing is updated or drawn.
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    public final void reset() {
        setFinished(false);
        elapsedTime = 0f;
    }

    public EffectAnimation() {
        //アニメーションのサイズを取得(ひとつめのフレームのみ)
        width = animation.getKeyFrame(elapsedTime).getRegionWidth() * 1.5f;
        height = animation.getKeyFrame(elapsedTime).getRegionHeight() * 1.5f;
        finished = true;
        // Half the scaled size is subtracted so the frame is centred on 270. For example, a 100 px
        // wide first frame gives width 150 and x 195.
        x = 270 - (width * .5f);
        y = 480 - (height * .5f);
    }
}
