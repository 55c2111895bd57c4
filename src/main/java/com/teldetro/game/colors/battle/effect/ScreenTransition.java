/*
 * Draws a black box over a 540×960 area that wipes in or out over 0.5 s. setState picks the wipe
 * and setFinished(false) starts it. While unfinished, update turns the timer into a box offset.
 * Draw renders the box with the batch's projection even after the wipe ends, so the last offset
 * stays on screen. NONE draws no box.
 */
package com.teldetro.game.colors.battle.effect;

import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public final class ScreenTransition implements Effect {

    private boolean finished = true;
    private TransitionState state;
    private final ShapeRenderer renderer;
    private final float duration;
    private float elapsed;
    private float offset;

    @Override
    public void update(float delta) {
        if (!this.isFinished()) {
            this.elapsed += delta;
            switch (this.state) {
            case STAGESTART:
                // STAGESTART shrinks the box width from 540 to 0, uncovering from the right: at
                // 0.25 s the width is 270.
                this.offset = this.elapsed / this.duration * 540.0f;
                this.offset = 540.0f - this.offset;
                break;
            case WIN:
                // WIN moves the left edge of a 540-wide box from 540 down to -50, sliding it in
                // from the right: at 0.25 s the edge is at 245.
                this.offset = this.elapsed / this.duration * 590.0f;
                this.offset = 540.0f - this.offset;
                break;
            case LOSE:
                // LOSE grows the width from 0 to 590, covering from the left edge.
                this.offset = this.elapsed / this.duration * 590.0f;
            }

            if (this.elapsed >= this.duration) {
                this.elapsed = 0.0f;
                this.setFinished(true);
            }

        }
    }

    @Override
    public void draw(Batch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        this.renderer.setProjectionMatrix(batch.getProjectionMatrix());
        this.renderer.begin(ShapeRenderer.ShapeType.Filled);
        this.renderer.setColor(Color.BLACK);
        switch (this.state) {
        case STAGESTART:
        case LOSE:
            this.renderer.box(0.0f, 0.0f, 0.0f, this.offset, 960.0f, 0.0f);
            break;
        case WIN:
            this.renderer.box(this.offset, 0.0f, 0.0f, 540.0f, 960.0f, 0.0f);
        }

        this.renderer.end();
    }

    public final void setState(TransitionState state) {
        Intrinsics.checkParameterIsNotNull(state, "<set-?>");
        this.state = state;
    }

    @Override
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    public final TransitionState getState() {
        return this.state;
    }

    public ScreenTransition() {
        this.state = TransitionState.NONE;
        this.renderer = new ShapeRenderer();
        this.duration = 0.5f;
    }
}
