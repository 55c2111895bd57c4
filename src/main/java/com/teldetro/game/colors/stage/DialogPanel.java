package com.teldetro.game.colors.stage;

import a.b.a.c;
import com.teldetro.game.colors.menu.FaceMessageBox;

/**
 * Shows the dialog lines stored for one map. Each press of the next button adds the next line as a
 * FaceMessageBox.
 */
public final class DialogPanel extends com.badlogic.gdx.g.a.b.q {

    private int mapId;
    private int lineIndex;
    private final com.badlogic.gdx.g.a.b.n lineList = new com.badlogic.gdx.g.a.b.n();
    private final com.badlogic.gdx.g.a.b.i scrollPane;
    private final com.badlogic.gdx.g.a.b.h nextButton;

    public DialogPanel() {

        super("",
                new com.badlogic.gdx.g.a.b.q.a_2(com.teldetro.game.colors.Assets.Assets.getFont(), com.badlogic.gdx.graphics.b_2.b, null)
        );

        this.scrollPane = new com.badlogic.gdx.g.a.b.i(
                (com.badlogic.gdx.g.a.b_2) this.lineList);
        this.nextButton = new com.badlogic.gdx.g.a.b.h(
                (CharSequence) "次へ",
                new com.badlogic.gdx.g.a.b.h.a_2(com.teldetro.game.colors.Assets.Assets.getButtonFont(), com.badlogic.gdx.graphics.b_2.q)
        );

        this.b(0.0f);
        this.c(400.0f);
        this.d(540.0f);
        this.e(360.0f);
        this.d(true);

        // Starts at a(false). showMap sets a(true), and the listener sets a(false) again once
        // every line is out.
        this.a(false);

        this.d((com.badlogic.gdx.g.a.b_2) this.scrollPane).i();
        this.O();
        this.d((com.badlogic.gdx.g.a.b_2) this.nextButton).d().g();
        com.badlogic.gdx.g.a.b_2 button = (com.badlogic.gdx.g.a.b_2) this.nextButton;
        com.badlogic.gdx.g.a.c.d listener;
        com.badlogic.gdx.g.a.c.d listenerAlias = (com.badlogic.gdx.g.a.c.d) (listener = (com.badlogic.gdx.g.a.c.d) (new com.badlogic.gdx.g.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                c.b(event, "event");
                // mapId and lineIndex are read at press time. With 3 lines, showMap adds line 0,
                // two presses add lines 1 and 2, and the third press calls a(false).
                if (com.teldetro.game.colors.Assets.Assets.getDialogs().c(mapId)) {
                    if (((Object[]) com.teldetro.game.colors.Assets.Assets.getDialogs().a(mapId)).length <= lineIndex) {
                        DialogPanel.this.a(false);
                    } else {
                        a.b_2 entry = ((a.b_2[]) com.teldetro.game.colors.Assets.Assets.getDialogs().a(mapId))[lineIndex];
                        lineList.b((com.badlogic.gdx.g.a.b_2) (new FaceMessageBox((String) entry.a(), (String) entry.b())));
                        scrollPane.b_();
                        scrollPane.c(0.0F, 0.0F, 270.0F, scrollPane.V());
                        lineIndex++;
                    }
                }

            }
        }));
        button.a((com.badlogic.gdx.g.a.d) listener);
        com.badlogic.gdx.g.a.c.d addedListener = (com.badlogic.gdx.g.a.c.d) listenerAlias;

    }

    public final void showMap(int mapIndex) {

        // A map with no dialog entry leaves every field unchanged.
        if (com.teldetro.game.colors.Assets.Assets.getDialogs().c(mapIndex)) {

            this.lineIndex = 0;
            this.mapId = mapIndex;
            this.lineList.d();
            // Index 0 is read without a length check, so every stored dialog array needs at least
            // one entry.
            a.b_2 entry = ((a.b_2[]) com.teldetro.game.colors.Assets.Assets.getDialogs().a(this.mapId))[this.lineIndex];
            this.lineList.b((com.badlogic.gdx.g.a.b_2) (new FaceMessageBox((String) entry.a(), (String) entry.b())));

            this.lineIndex++;

            this.a(true);

        }
    }
}
