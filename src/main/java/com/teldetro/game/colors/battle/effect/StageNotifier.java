/*
 * Shows a stage notice as a FaceMessageBox on a scene2d Stage. showNotice looks the id up in the
 * asset notice table and passes the stored pair's two parts to the box. An unknown id adds
 * nothing, and every call adds another box.
 */
package com.teldetro.game.colors.battle.effect;

import kotlin.jvm.internal.Intrinsics;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.menu.FaceMessageBox;

public final class StageNotifier {

    private final Stage stage;

    public final void showNotice(int noticeId) {
        if (Assets.INSTANCE.getStageNotices().containsKey(noticeId)) {
            FaceMessageBox faceMessageBox = new FaceMessageBox(Assets.INSTANCE.getStageNotices().get(noticeId).getFirst(), Assets.INSTANCE.getStageNotices().get(noticeId).getSecond());
            SequenceAction sequence = new SequenceAction();
            // The box is added hidden at (0, 700), becomes visible after 1 s and is removed from
            // the stage 5 s later.
            sequence.addAction(Actions.delay(1.0F, Actions.visible(true)));
            sequence.addAction(Actions.delay(5.0F, Actions.removeActor()));
            faceMessageBox.addAction(sequence);
            faceMessageBox.setPosition(0.0F, 700.0F);
            faceMessageBox.setVisible(false);
            this.stage.addActor(faceMessageBox);
        }
    }

    public StageNotifier(Stage stage) {
        super();
        Intrinsics.checkParameterIsNotNull(stage, "stage");
        this.stage = stage;
    }
}
