package com.teldetro.game.colors.title;

import b.b.c;
import b.b.e;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.g.a.h;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.n;
import com.teldetro.game.colors.app.core.base.main.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.opening.OpeningScreen;

public final class TitleScreen implements e {
    private final c<n> app;
    private final com.badlogic.gdx.utils.c.a_2 viewport;
    private final h stage;
    private final com.badlogic.gdx.g.a.b.h.a_2 labelStyle;
    private final com.badlogic.gdx.g.a.b.h noticeLabel;
    private final com.badlogic.gdx.b.a_2 bgm;
    private boolean introStarted;

    public TitleScreen(com.badlogic.gdx.a.e assetManager, c<n> app) {
        this.app = app;
        j camera = new j();
        // The camera and viewport share a fixed 540x960 world, so 270 and 480 below are its centre
        // point.
        camera.a(false, 540.0f, 960.0f);
        this.viewport = new com.badlogic.gdx.utils.c.a_2(540.0f, 960.0f, (com.badlogic.gdx.graphics.a_2) camera);
        this.stage = new h((com.badlogic.gdx.utils.c.c) this.viewport);
        this.labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.INSTANCE.getFont(), b_2.c);
        this.noticeLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) "注意\nアプリを削除するとセーブデータも削除されます", this.labelStyle);
        this.bgm = (com.badlogic.gdx.b.a_2) ((b.c.a_2) new b.c.b_2<>(assetManager,
                new com.badlogic.gdx.a.a_2<>("oto/Two-Sides-of-the-Truth_intro.ogg", com.badlogic.gdx.b.a_2.class, (com.badlogic.gdx.a.c) null))).a();
        this.bgm.a(true);
        this.noticeLabel.a((com.badlogic.gdx.g.a.a_2) com.badlogic.gdx.g.a.a.a_2.a(2.0F, (com.badlogic.gdx.g.a.a_2) com.badlogic.gdx.g.a.a.a_2.b()));
        // Centres the notice label. For example, a label 300 wide lands at x = 270 - 150 = 120.
        this.noticeLabel.a(270.0F - this.noticeLabel.k() * 0.5F, 480.0F - this.noticeLabel.l() * 0.5F);
        m titleTexture = (m) ((b.c.a_2) new b.c.b_2<>(assetManager,
                new com.badlogic.gdx.a.a_2<>("title.jpg", m.class, (com.badlogic.gdx.a.c) null))).a();
        com.badlogic.gdx.g.a.b.e titleImage = new com.badlogic.gdx.g.a.b.e(titleTexture);
        titleImage.a(false);
        titleImage.a((com.badlogic.gdx.g.a.a_2) com.badlogic.gdx.g.a.a.a_2.a(2.0F, (com.badlogic.gdx.g.a.a_2) com.badlogic.gdx.g.a.a.a_2.a()));
        // The listener keeps this screen so it can reach the music and the app through the static
        // accessors below.
        titleImage.a((com.badlogic.gdx.g.a.d) new TitleScreen.StartClickListener(titleImage, this));
        this.stage.b((com.badlogic.gdx.g.a.b_2) this.noticeLabel);
        this.stage.b((com.badlogic.gdx.g.a.b_2) titleImage);
    }

    /**
     * StartClickListener uses this accessor to reach the music before it leaves the screen.
     */
    public static final com.badlogic.gdx.b.a_2 getBgm(TitleScreen screen) {
        return screen.bgm;
    }

    public static final c getApp(TitleScreen screen) {
        return screen.app;
    }

    public final h getStage() {
        return this.stage;
    }

    @Override
    public void a_(int width, int height) {
        e.a_2.a(this, width, height);
        // The stage's viewport is updated first, so the values handed to the batch on the next
        // lines reflect the new size.
        this.stage.h().a(width, height);
        com.badlogic.gdx.graphics.g2d.b_2 batch = this.stage.g();
        com.badlogic.gdx.utils.c.c stageViewport = this.stage.h();
        batch.a(stageViewport.a().f);
    }

    @Override
    public void a() {
        e.a_2.a(this);
    }

    @Override
    public void b() {
        this.bgm.b();
        e.a_2.b(this);
    }

    @Override
    public void c() {
        e.a_2.c(this);
        // Music resumes only when the notice label's h() check is false, which is the same
        // condition that starts it in the render step.
        if (!this.noticeLabel.h()) {
            this.bgm.a();
        }

    }

    @Override
    public void d() {
        e.a_2.d(this);
    }

    @Override
    public void e() {
        this.stage.c();
        e.a_2.e(this);
    }

    @Override
    public void a(float delta) {
        f_2.g.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // 16384 is the OpenGL colour buffer bit, so each frame starts from the black set above.
        f_2.g.glClear(16384);
        // Caps the step at 0.16 s. After a 2 s stall, actions advance only 0.16 s instead of
        // jumping ahead.
        float clampedDelta = Math.min(delta, 0.16F);
        // BGM は一度だけ開始する
        if (!this.noticeLabel.h() && !this.introStarted) {
            this.bgm.a();
            this.introStarted = true;
        }

        this.stage.a(clampedDelta);
        this.stage.a();
    }

    public static final class StartClickListener extends d {
        final com.badlogic.gdx.g.a.b.e image;
        final TitleScreen screen;

        public StartClickListener(com.badlogic.gdx.g.a.b.e image, TitleScreen screen) {
            super();
            this.image = image;
            this.screen = screen;
        }

        @Override
        public void b(f event, float x, float y) {
            // Clicks do nothing until the image's h() check passes.
            if (this.image.h()) {
                com.badlogic.gdx.utils.v status = StatusNameTable.INSTANCE.getStatus();
                Integer shokai = (Integer) status.a("shokai");
                c game;
                Class nextScreen;
                // shokai が 0 ならオープニング画面、それ以外はバトル画面へ遷移する
                if (shokai != null && shokai.intValue() == 0) {
                    // Both branches call d() on the music before switching screens.
                    TitleScreen.getBgm(this.screen).d();
                    game = TitleScreen.getApp(this.screen);
                    nextScreen = OpeningScreen.class;
                } else {
                    TitleScreen.getBgm(this.screen).d();
                    game = TitleScreen.getApp(this.screen);
                    nextScreen = BattleScreen.class;
                }

                game.a(nextScreen);
            }

        }

    }
}
