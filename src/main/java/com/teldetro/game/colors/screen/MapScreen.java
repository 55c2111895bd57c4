/*
 * Plays an ending sequence on a 540 by 960 portrait stage. A tiled map is drawn behind a dialog
 * overlay that is opened in the constructor. Once the overlay is no longer visible, render starts
 * timed scene2d actions: eight dialog lines fade in, they fade out, a ninth line appears, the
 * credits scroll up and a disclaimer is shown. The actors' alpha and visibility carry the shared
 * state: label1's alpha gates the start of the sequence, and the credits table's visibility cues
 * the music in render and resume.
 */
package com.teldetro.game.colors.screen;

import ktx.app.KtxGame;
import ktx.app.KtxScreen;
import ktx.assets.DelayedAsset;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.DialogPanel;

public final class MapScreen implements KtxScreen {
    private final KtxGame<Screen> app;
    private final DialogPanel overlay;
    private final FitViewport viewport;
    private final Stage stage;
    private final OrthogonalTiledMapRenderer mapRenderer;
    private final Music music;
    private final Table creditsTable;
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
    private final KTableWidget linesTable;
    /**
     * Set the first time render plays the music. resume does not read it.
     */
    private boolean musicStarted;

    public MapScreen(AssetManager assetManager, KtxGame<Screen> app) {
        this.app = app;
        this.overlay = new DialogPanel();
        OrthographicCamera camera = new OrthographicCamera();
        // A y-up camera over 540 by 960 world units. Every position below is in these units, so
        // (270, 480) is the stage centre.
        camera.setToOrtho(false, 540.0F, 960.0F);
        this.viewport = new FitViewport(540.0F, 960.0F, camera);
        stage = new Stage(this.viewport);
        // The map and the music are fetched from the shared AssetManager by path and type.
        this.mapRenderer = new OrthogonalTiledMapRenderer(new DelayedAsset<>(assetManager, new AssetDescriptor<>("map/last03.tmx", TiledMap.class, null)).getAsset());
        this.music = new DelayedAsset<>(assetManager, new AssetDescriptor<>("oto/Rest-in-Peace.ogg", Music.class, null)).getAsset();
        this.creditsTable = new Table();
        this.labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.WHITE);
        // Entries 0 to 8 of dialog 2001 fill label1 to label9 and entry 9 fills the credits, so
        // that dialog must hold at least ten entries or construction throws.
        this.label1 = new Label(Assets.INSTANCE.getDialogs().get(2001)[0].getFirst(), this.labelStyle);
        // The render loop starts the text sequence only while label1's alpha is still 0, so this reset
        // must stay. Once the sequence starts, that value has to leave 0, or the sequence would be
        // restarted every frame.
        this.label1.getColor().a = 0.0F;
        this.label2 = new Label(Assets.INSTANCE.getDialogs().get(2001)[1].getFirst(),
                this.labelStyle);
        this.label2.getColor().a = 0.0F;
        this.label3 = new Label(Assets.INSTANCE.getDialogs().get(2001)[2].getFirst(),
                this.labelStyle);
        this.label3.getColor().a = 0.0F;
        this.label4 = new Label(Assets.INSTANCE.getDialogs().get(2001)[3].getFirst(),
                this.labelStyle);
        this.label4.getColor().a = 0.0F;
        this.label5 = new Label(Assets.INSTANCE.getDialogs().get(2001)[4].getFirst(),
                this.labelStyle);
        this.label5.getColor().a = 0.0F;
        this.label6 = new Label(Assets.INSTANCE.getDialogs().get(2001)[5].getFirst(),
                this.labelStyle);
        this.label6.getColor().a = 0.0F;
        this.label7 = new Label(Assets.INSTANCE.getDialogs().get(2001)[6].getFirst(),
                this.labelStyle);
        this.label7.getColor().a = 0.0F;
        this.label8 = new Label(Assets.INSTANCE.getDialogs().get(2001)[7].getFirst(),
                this.labelStyle);
        this.label8.getColor().a = 0.0F;
        this.label9 = new Label(Assets.INSTANCE.getDialogs().get(2001)[8].getFirst(),
                this.labelStyle);
        this.label9.getColor().a = 0.0F;
        this.disclaimer = new Label("この物語はフィクションであり\n実在の団体、人物などとは一切関係ありません",
                this.labelStyle);
        this.credits = new Label(Assets.INSTANCE.getDialogs().get(2001)[9].getFirst(),
                this.labelStyle);
        // Only label1 to label8 go into this full-stage table. label9 sits directly on the stage,
        // so the table's fade-out at 61 seconds does not take it along.
        KTableWidget table = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        table.setFillParent(true);
        table.add(this.label1).left().padBottom(10.0F);
        table.row();
        table.add(this.label2).left().padBottom(10.0F);
        table.row();
        table.add(this.label3).left().padBottom(10.0F);
        table.row();
        table.add(this.label4).left().padBottom(10.0F);
        table.row();
        table.add(this.label5).left().padBottom(10.0F);
        table.row();
        table.add(this.label6).left().padBottom(10.0F);
        table.row();
        table.add(this.label7).left().padBottom(10.0F);
        table.row();
        table.add(this.label8).left().padBottom(10.0F);
        this.linesTable = table;
        // Runs before the credits' height is read for the table's start position.
        this.credits.layout();
        this.creditsTable.setVisible(false);
        // The table's y is minus half the credits' height. The later move of twice that height
        // ends it at one and a half times the height. For a height of 800, y goes from -400 to
        // 1200, so the credits start below the screen and leave it at the top.
        this.creditsTable.setPosition(270.0F - this.creditsTable.getWidth()
                * 0.5F, (-this.credits.getHeight()) * 0.5F);
        this.creditsTable.add(this.credits).center();
        this.creditsTable.setVisible(false);
        this.disclaimer.setVisible(false);
        // Centres the disclaimer on (270, 480) using the label's own width and height.
        this.disclaimer.setPosition(270.0F - this.disclaimer.getWidth()
                * 0.5F, 480.0F - this.disclaimer.getHeight() * 0.5F);
        this.stage.addActor(linesTable);
        this.stage.addActor(this.label9);
        this.stage.addActor(this.creditsTable);
        this.stage.addActor(this.disclaimer);
        // The overlay is added last, so it is drawn above every other actor.
        this.stage.addActor(this.overlay);
        // The map renderer has its own fixed 540 by 960 camera, separate from the stage viewport's
        // camera, so resize does not change the map's view.
        OrthographicCamera mapRendererCamera = new OrthographicCamera();
        mapRendererCamera.setToOrtho(false, 540.0F, 960.0F);
        this.mapRenderer.setView(mapRendererCamera);
        // render draws the map and holds back the text sequence until the overlay shown here is no
        // longer visible.
        this.overlay.showMap(2000);
    }

    // Fades the lines in one after another, then scrolls the credits up and finally shows the disclaimer.
    private final void startTextAnimation() {
        // Each delay counts from this call. The timeline runs: lines fade in from 0 to 57 s, the
        // table fades out from 61 to 66 s, label9 fades in from 68 to 73 s, the credits scroll
        // from 73 to 106 s, and the disclaimer appears at 106 s.
        this.label1.addAction(Actions.fadeIn(5.0F));
        this.label2.addAction(Actions.delay(8.0F, Actions.fadeIn(5.0F)));
        this.label3.addAction(Actions.delay(16.0F, Actions.fadeIn(5.0F)));
        this.label4.addAction(Actions.delay(23.0F, Actions.fadeIn(5.0F)));
        this.label5.addAction(Actions.delay(30.0F, Actions.fadeIn(5.0F)));
        this.label6.addAction(Actions.delay(37.0F, Actions.fadeIn(5.0F)));
        this.label7.addAction(Actions.delay(45.0F, Actions.fadeIn(5.0F)));
        this.label8.addAction(Actions.delay(52.0F, Actions.fadeIn(5.0F)));
        this.linesTable.addAction(Actions.delay(61.0F, Actions.fadeOut(5.0F)));
        this.label9.setPosition(270.0F - this.label9.getWidth()
                * 0.5F, 480.0F - this.label9.getHeight() * 0.5F);
        this.label9.addAction(Actions.delay(68.0F, Actions.fadeIn(5.0F)));
        // label9's two actions run in parallel, so it is hidden at 73 s, just as its five-second
        // fade-in that began at 68 s ends.
        this.label9.addAction(Actions.delay(73.0F, Actions.hide()));
        this.creditsTable.addAction(Actions.delay(73.0F, Actions.show()));
        this.creditsTable.addAction(Actions.delay(73.0F, Actions.moveBy(0.0F, this.credits.getHeight() * 2, 33.0F)));
        this.disclaimer.addAction(Actions.delay(106.0F, Actions.show()));
    }

    @Override
    public void show() {
        KtxScreen.DefaultImpls.show(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // Only the colour buffer is cleared.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The map is drawn only while the overlay's isVisible() is true.
        if (this.overlay.isVisible()) {
            this.mapRenderer.render();
        }

        // A long frame advances the actions by at most 0.16 s, so after a stall the timeline falls
        // behind wall-clock time rather than skipping ahead.
        float clampedDelta = Math.min(delta, 0.16F);
        this.stage.act(clampedDelta);
        this.stage.draw();
        // Runs after stage.act, so label1's fade raises its alpha only on a later act with a
        // positive delta. Until then the condition still holds and the actions are added again.
        if (!this.overlay.isVisible() && this.label1.getColor().a == 0.0F) {
            this.startTextAnimation();
        }

        // The flag makes music.play() run once, on the first frame creditsTable.isVisible() holds, rather than
        // every frame.
        if (this.creditsTable.isVisible() && !this.musicStarted) {
            this.music.play();
            this.musicStarted = true;
        }

    }

    @Override
    public void resize(int width, int height) {
        KtxScreen.DefaultImpls.resize(this, width, height);
        // The viewport is updated with the new window size, and the batch then takes that viewport
        // camera's combined matrix.
        this.stage.getViewport().update(width, height);
        this.stage.getBatch().setProjectionMatrix(this.stage.getViewport().getCamera().combined);
    }

    @Override
    public void pause() {
        // Music is paused whatever its state. resume decides whether to play it again.
        this.music.pause();
        KtxScreen.DefaultImpls.pause(this);
    }

    @Override
    public void resume() {
        KtxScreen.DefaultImpls.resume(this);
        // Music is restarted only once creditsTable.isVisible() holds, so it never starts before its cue.
        if (this.creditsTable.isVisible()) {
            // The credits table is never hidden again after it is shown, so from then on every
            // resume plays the music.
            this.music.play();
        }

    }

    @Override
    public void hide() {
        KtxScreen.DefaultImpls.hide(this);
    }

    @Override
    public void dispose() {
        // The stage and the map renderer are disposed here. The TiledMap and the Music came from
        // the AssetManager and are not disposed by this method.
        this.stage.dispose();
        this.mapRenderer.dispose();
        KtxScreen.DefaultImpls.dispose(this);
    }

    /**
     * Returns the stage built in the constructor, the same stage render acts on and draws.
     */
    public final Stage getStage() {
        return this.stage;
    }
}
