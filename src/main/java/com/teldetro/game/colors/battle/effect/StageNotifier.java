package com.teldetro.game.colors.battle.effect;

import a.b.a.c;
import com.badlogic.gdx.g.a.a.a_2;
import com.badlogic.gdx.g.a.a.i;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.h;
import com.teldetro.game.colors.app.game.play.battle.Assets;
import com.teldetro.game.colors.menu.FaceMessageBox;

public final class StageNotifier {

    private final h stage;

    public final void showNotice(int noticeId) {
        // Ids missing from the stage notices show nothing. Each present id maps to a pair, whose
        // two parts become the box's two strings.
        if (Assets.Assets.getStageNotices().c(noticeId)) {
            FaceMessageBox faceMessageBox = new FaceMessageBox((String) ((a.b_2) Assets.Assets.getStageNotices().a(noticeId)).a(), (String) ((a.b_2) Assets.Assets.getStageNotices().a(noticeId)).b());
            i sequence = new i();
            sequence.a(a_2.a(1.0F, a_2.a(true)));
            sequence.a(a_2.a(5.0F, a_2.c()));
            faceMessageBox.a(sequence);
            // The box is placed at (0, 700) before it is added to the stage.
            faceMessageBox.a(0.0F, 700.0F);
            this.stage.b((b_2) faceMessageBox);
        }
    }

    public StageNotifier(h stage) {
        super();
        c.b(stage, "stage");
        this.stage = stage;
    }
}
