package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.StageController;

public final class DifficultyMenu extends com.badlogic.gdx.g.a.b.k {


    /**
     *
     * 難易度の変更、家に戻る(ステージ0から再開)、クレジット表示を行うメニュー。
     * 難易度は"nanido"に1～3で保存する。
     *
     * Menu to change the difficulty, return home (restart from stage 0) and show credits.
     * The difficulty is stored as "nanido" with values 1 to 3.
     */

    public DifficultyMenu(final StageController gameWorld) {
        this.gameWorld = gameWorld;
        buttonStyle = new com.badlogic.gdx.g.a.b.l.a_2(Assets.getButtonUp(), Assets.getButtonDown(), null, Assets.getSubFont());
        difficultyTitle = new com.badlogic.gdx.g.a.b.h("難易度変更(ステージ切り替え後に有効)", new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont(), com.badlogic.gdx.graphics.b_2.b));
        currentDifficultyLabel = new com.badlogic.gdx.g.a.b.h("", new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont(), com.badlogic.gdx.graphics.b_2.b));
        easyButton = new com.badlogic.gdx.g.a.b.l("簡単", buttonStyle);
        normalButton = new com.badlogic.gdx.g.a.b.l("普通", buttonStyle);
        hardButton = new com.badlogic.gdx.g.a.b.l("難しい", buttonStyle);
        closeButton = new com.badlogic.gdx.g.a.b.l("閉じる", buttonStyle);
        homeLabel = new com.badlogic.gdx.g.a.b.h("家に戻る(SATGE1に戻る)", new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont(), com.badlogic.gdx.graphics.b_2.b));
        backButton = new com.badlogic.gdx.g.a.b.l("戻る", buttonStyle);
        creditTitle = new com.badlogic.gdx.g.a.b.h("credit", new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont(), com.badlogic.gdx.graphics.b_2.b));
        creditText = new com.badlogic.gdx.g.a.b.h("素材工房一\nhttp://material-one.example/\n素材工房二\nhttp://material-two.example/\n"
                + "素材工房三\nhttp://material-three.example/\n素材工房四\nhttp://material-four.example/\n素材工房五\nhttps://material-five.example/\n"
                + "素材工房六\n音楽：音楽工房七\nSample Sound Studio\nhttps://sound-studio.example/", new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont(), com.badlogic.gdx.graphics.b_2.b));
        d(400F);
        e(670F);
        a(Assets.getWindowBackground());
        // The position reads k() and l() as they are after the calls above: a k() of 400 gives x =
        // 270 - 200 = 70.
        a((270F - k() * 0.5F), 480F - l() * 0.5F);
        a(false);
        // Fills the label once at build time; refresh repeats this before a(true).
        updateDifficultyLabel();
        easyButton.a(new com.badlogic.gdx.g.a.c.d() {

            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                // The three difficulty buttons differ only in the value passed with "nanido": 1, 2
                // or 3, which are the cases updateDifficultyLabel recognises. None of them touches
                // the running stage or the label.
                Integer value = Integer.valueOf(1);
                b.d.a_2.a(StatusNameTable.getNameTable(), "nanido", value);
                DifficultyMenu.this.a(false);
            }
        });
        normalButton.a(new com.badlogic.gdx.g.a.c.d() {

            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                Integer value = Integer.valueOf(2);
                b.d.a_2.a(StatusNameTable.getNameTable(), "nanido", value);
                DifficultyMenu.this.a(false);
            }
        });
        hardButton.a(new com.badlogic.gdx.g.a.c.d() {

            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                Integer value = Integer.valueOf(3);
                b.d.a_2.a(StatusNameTable.getNameTable(), "nanido", value);
                DifficultyMenu.this.a(false);
            }
        });
        closeButton.a(new com.badlogic.gdx.g.a.c.d() {

            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                DifficultyMenu.this.a(false);
            }
        });
        backButton.a(new com.badlogic.gdx.g.a.c.d() {

            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                // The rate is reset to 1.0 and the stage set to 0 before startStage, so the
                // restart begins from stage 0 at that rate.
                gameWorld.getLeaderManager().setRate(1.0F);
                gameWorld.setStage(0);
                gameWorld.startStage();
                DifficultyMenu.this.a(false);
            }

        });
        d(difficultyTitle);
        O();
        d(currentDifficultyLabel);
        O();
        d(easyButton);
        O();
        d(normalButton);
        O();
        d(hardButton);
        O();
        d(homeLabel);
        O();
        d(backButton);
        O();
        d(creditTitle);
        O();
        d(new com.badlogic.gdx.g.a.b.i(creditText)).b(200F).j();
        O();
        d(closeButton);
    }

    private final StageController gameWorld;
    private final com.badlogic.gdx.g.a.b.l.a_2 buttonStyle;
    private final com.badlogic.gdx.g.a.b.h difficultyTitle;
    private final com.badlogic.gdx.g.a.b.h currentDifficultyLabel;
    private final com.badlogic.gdx.g.a.b.l easyButton;
    private final com.badlogic.gdx.g.a.b.l normalButton;
    private final com.badlogic.gdx.g.a.b.l hardButton;
    private final com.badlogic.gdx.g.a.b.l closeButton;
    private final com.badlogic.gdx.g.a.b.h homeLabel;
    private final com.badlogic.gdx.g.a.b.l backButton;
    private final com.badlogic.gdx.g.a.b.h creditTitle;
    private final com.badlogic.gdx.g.a.b.h creditText;

    /**
     * Only the constructor and refresh call this, so after a difficulty button is pressed the
     * label keeps its old text until refresh runs.
     */
    private final void updateDifficultyLabel() {
        Integer nanido = (Integer) StatusNameTable.getNameTable().a("nanido");

        final com.badlogic.gdx.g.a.b.h label;
        label = currentDifficultyLabel;
        final String s;

        // null is checked before intValue so that a missing "nanido" entry does not throw on
        // unboxing. A missing key or any value outside 1 to 3 shows the error text.
        if (nanido != null && nanido.intValue() == 1) {
            s = "今の難易度：簡単";
        } else {

            if (nanido != null && nanido.intValue() == 2) {
                s = "今の難易度：普通";
            } else {

                if (nanido != null && nanido.intValue() == 3) {
                    s = "今の難易度：難しい";
                } else {
                    s = "今の難易度：エラー";
                }
            }
        }
        label.a((CharSequence) s);
    }


    /**
     * 難易度表示を更新してメニューを表示する。
     *
     * Updates the difficulty label and shows the menu.
      */

    public final void refresh() {
        updateDifficultyLabel();
        a(true);
    }
}
