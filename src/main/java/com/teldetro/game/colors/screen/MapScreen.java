package com.teldetro.game.colors.screen;

import b.b.c;
import b.b.e;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.e.b.b.b_2;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.teldetro.game.colors.app.core.base.main.Assets;
import com.teldetro.game.colors.stage.DialogPanel;

public final class MapScreen implements e {
    private final c<com.badlogic.gdx.n> app;
    private final DialogPanel overlay;
    private final com.badlogic.gdx.utils.c.a_2 viewport;
    private final Stage stage;
    private final b_2 mapRenderer;
    private final com.badlogic.gdx.b.a_2 music;
    private final Table textTable;
    private final Label.LabelStyle labelStyle;
    private final Label label1;
    private final Label label2;
    private final Label label3;
    private final Label label4;
    private final Label label5;
    private final Label label6;
    private final Label label7;
    private final Label label8;
    private final Label label9;
    private final Label disclaimer;
    private final Label credits;
    private final b.e.a_2 menuTable;
    private boolean musicStarted;

    public MapScreen(AssetManager assetManager, c<com.badlogic.gdx.n> app) {
        this.app = app;
        this.overlay = new DialogPanel();
        OrthographicCamera camera = new OrthographicCamera();
        // 540 by 960 is the virtual screen size; the constants 270 and 480 used below are half of
        // it.
        camera.setToOrtho(false, 540.0F, 960.0F);
        this.viewport = new com.badlogic.gdx.utils.c.a_2(540.0F, 960.0F, (Camera)camera);
        stage = new Stage((Viewport)this.viewport);
        this.mapRenderer = new b_2((TiledMap)((b.c.a_2)new b.c.b_2<>(assetManager, new AssetDescriptor<>("map/last03.tmx", TiledMap.class, (AssetLoaderParameters)null))).a());
        this.music = (com.badlogic.gdx.b.a_2)((b.c.a_2)new b.c.b_2<>(assetManager, new AssetDescriptor<>("oto/Rest-in-Peace.ogg", com.badlogic.gdx.b.a_2.class, (AssetLoaderParameters)null))).a();
        this.textTable = new Table();
        this.labelStyle = new Label.LabelStyle(Assets.Companion.getFont(), Color.c);
        // Entries 0 to 9 of text group 2001 are read, so that group must hold at least ten
        // entries.
        this.label1 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[0].a(), this.labelStyle);
        // The render loop starts the text sequence only while label1's L is still 0, so this reset
        // must stay. Once the sequence starts, that value has to leave 0, or the sequence would be
        // restarted every frame.
        this.label1.v().L = 0.0F;
        this.label2 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[1].a(),
                this.labelStyle);
        this.label2.v().L = 0.0F;
        this.label3 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[2].a(),
                this.labelStyle);
        this.label3.v().L = 0.0F;
        this.label4 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[3].a(),
                this.labelStyle);
        this.label4.v().L = 0.0F;
        this.label5 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[4].a(),
                this.labelStyle);
        this.label5.v().L = 0.0F;
        this.label6 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[5].a(),
                this.labelStyle);
        this.label6.v().L = 0.0F;
        this.label7 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[6].a(),
                this.labelStyle);
        this.label7.v().L = 0.0F;
        this.label8 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[7].a(),
                this.labelStyle);
        this.label8.v().L = 0.0F;
        this.label9 = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[8].a(),
                this.labelStyle);
        this.label9.v().L = 0.0F;
        this.disclaimer = new Label((CharSequence)"この物語はフィクションであり\n実在の団体、人物などとは一切関係ありません",
                this.labelStyle);
        this.credits = new Label((CharSequence)((a.b_2[])Assets.Companion.getTexts().a(2001))[9].a(),
                this.labelStyle);
        Skin buttonSkin = b.e.b_2.a.a();
        b.e.a_2 skinTable = new b.e.a_2(buttonSkin);
        skinTable.g(true);
        // label9 is left out of this table; it is added to the stage on its own and centred when
        // the sequence starts.
        skinTable.d(this.label1).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label2).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label3).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label4).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label5).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label6).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label7).f().f(10.0F);
        skinTable.O();
        skinTable.d(this.label8).f().f(10.0F);
        this.menuTable = skinTable;
        this.credits.z();
        this.textTable.a(false);
        this.textTable.a(270.0F - this.textTable.k()
                * 0.5F, (-this.credits.l()) * 0.5F);
        this.textTable.d(this.credits).d();
        this.textTable.a(false);
        this.disclaimer.a(false);
        // This centres the label on the 540x960 screen. For example, a label 300 wide and 60 high
        // gets x = 270 - 150 = 120 and y = 480 - 30 = 450.
        this.disclaimer.a(270.0F - this.disclaimer.k()
                * 0.5F, 480.0F - this.disclaimer.l() * 0.5F);
        this.stage.b(menuTable);
        this.stage.b(this.label9);
        this.stage.b(this.textTable);
        this.stage.b(this.disclaimer);
        this.stage.b(this.overlay);
        // The map uses its own camera with the same 540x960 size, separate from the stage's
        // viewport camera.
        OrthographicCamera mapRendererCamera = new OrthographicCamera();
        mapRendererCamera.setToOrtho(false, 540.0F, 960.0F);
        this.mapRenderer.a(mapRendererCamera);
        this.overlay.showDialog(2000);
    }

    // Fades the lines in one after another, then scrolls the credits up and finally shows the disclaimer.
    private final void startTextAnimation() {
        this.label1.a((Action)Actions.b(5.0F));
        this.label2.a((Action)Actions.a(8.0F, (Action)Actions.b(5.0F)));
        this.label3.a((Action)Actions.a(16.0F, (Action)Actions.b(5.0F)));
        this.label4.a((Action)Actions.a(23.0F, (Action)Actions.b(5.0F)));
        this.label5.a((Action)Actions.a(30.0F, (Action)Actions.b(5.0F)));
        this.label6.a((Action)Actions.a(37.0F, (Action)Actions.b(5.0F)));
        this.label7.a((Action)Actions.a(45.0F, (Action)Actions.b(5.0F)));
        this.label8.a((Action)Actions.a(52.0F, (Action)Actions.b(5.0F)));
        this.menuTable.a((Action)Actions.a(61.0F, (Action)Actions.a(5.0F)));
        this.label9.a(270.0F - this.label9.k()
                * 0.5F, 480.0F - this.label9.l() * 0.5F);
        this.label9.a((Action)Actions.a(68.0F, (Action)Actions.b(5.0F)));
        // The cue at 73 s equals 68 + 5, so it runs right after label9's first five-second action.
        this.label9.a((Action)Actions.a(73.0F, (Action)Actions.b()));
        this.textTable.a((Action)Actions.a(73.0F, (Action)Actions.a()));
        // The move lasts 33 s starting at 73 s, so it ends at 106 s, the same time the disclaimer
        // is cued.
        this.textTable.a((Action)Actions.a(73.0F, (Action)Actions.a(0.0F, this.credits.l() * 2, 33.0F)));
        this.disclaimer.a((Action)Actions.a(106.0F, (Action)Actions.a()));
    }

    @Override
    public void a() {
        e.a_2.a(this);
    }

    @Override
    public void a(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
        Gdx.gl.glClear(16384);
        // The map is drawn only while the overlay's h() is true.
        if (this.overlay.h()) {
            this.mapRenderer.a();
        }

        // The step is capped at 0.16 s, so a long stall cannot jump the timed sequence ahead. A 2
        // s hitch advances the actions by only 0.16 s.
        float clampedDelta = Math.min(delta, 0.16F);
        this.stage.a(clampedDelta);
        this.stage.a();
        if (!this.overlay.h() && this.label1.v().L == 0.0F) {
            this.startTextAnimation();
        }

        // The flag makes music.a() run once, on the first frame textTable.h() holds, rather than
        // every frame.
        if (this.textTable.h() && !this.musicStarted) {
            this.music.a();
            this.musicStarted = true;
        }

    }

    @Override
    public void a_(int width, int height) {
        e.a_2.a(this, width, height);
        this.stage.h().a(width, height);
        Batch batch = this.stage.g();
        Viewport stageViewport = this.stage.h();
        // This has to follow the viewport update above, so the batch takes the camera values set
        // by the resize.
        batch.a(stageViewport.a().f);
    }

    @Override
    public void b() {
        this.music.b();
        e.a_2.b(this);
    }

    @Override
    public void c() {
        e.a_2.c(this);
        // Music is restarted only once textTable.h() holds, so it never starts before its cue.
        if (this.textTable.h()) {
            this.music.a();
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

    public final Stage getStage() {
        return this.stage;
    }
}
