/*
 * The title screen, drawn in a 540x960 world. A notice label stays on screen for 2 seconds and is
 * then hidden, and at the same moment the title image is shown. The background music starts on the
 * first frame after the notice is gone. Clicking the visible title image stops the music and
 * switches the game to OpeningScreen when the "shokai" entry is 0, and to BattleScreen otherwise.
 * pause and resume stop and restart the music.
 */
package com.teldetro.game.colors.title;

import ktx.app.KtxGame;
import ktx.app.KtxScreen;
import ktx.assets.DelayedAsset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.opening.OpeningScreen;

public final class TitleScreen implements KtxScreen {
    private final KtxGame<Screen> app;
    private final FitViewport viewport;
    private final Stage stage;
    private final Label.LabelStyle labelStyle;
    private final Label noticeLabel;
    private final Music bgm;
    /**
     * This flag keeps render from calling play() on every frame. After the first start, restarts
     * after a pause happen only in resume.
     */
    private boolean bgmStarted;

    public TitleScreen(AssetManager assetManager, KtxGame<Screen> app) {
        this.app = app;
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, 540.0f, 960.0f);
        // FitViewport keeps the 540x960 world at its aspect ratio and letterboxes the rest of the
        // window.
        this.viewport = new FitViewport(540.0f, 960.0f, camera);
        this.stage = new Stage(this.viewport);
        this.labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.WHITE);
        this.noticeLabel = new Label("注意\nアプリを削除するとセーブデータも削除されます", this.labelStyle);
        // The music and the title texture both come from the given AssetManager. dispose below
        // releases only the stage, not these assets.
        this.bgm = new DelayedAsset<>(assetManager,
                new AssetDescriptor<>("oto/Two-Sides-of-the-Truth_intro.ogg", Music.class, null)).getAsset();
        this.bgm.setLooping(true);
        // The label's hide and the image's show, further down, both wait 2 seconds on the stage
        // clock, so the notice and the title swap in the same frame.
        this.noticeLabel.addAction(Actions.delay(2.0F, Actions.hide()));
        // The label is centred using its preferred size, in the same way as the other panels
        // centre on (270, 480).
        this.noticeLabel.setPosition(270.0F - this.noticeLabel.getWidth() * 0.5F, 480.0F - this.noticeLabel.getHeight() * 0.5F);
        Texture titleTexture = new DelayedAsset<>(assetManager,
                new AssetDescriptor<>("title.jpg", Texture.class, null)).getAsset();
        Image titleImage = new Image(titleTexture);
        titleImage.setVisible(false);
        titleImage.addAction(Actions.delay(2.0F, Actions.show()));
        // The listener keeps this screen so it can reach the music and the app.
        titleImage.addListener(new TitleScreen.StartClickListener(titleImage, this));
        this.stage.addActor(this.noticeLabel);
        this.stage.addActor(titleImage);
    }

    /**
     * The screen never sets an input processor itself, so clicks on the title reach the listener
     * only if a caller routes input to this stage.
     */
    public final Stage getStage() {
        return this.stage;
    }

    @Override
    public void resize(int width, int height) {
        KtxScreen.DefaultImpls.resize(this, width, height);
        // The stage's viewport is updated first, so the values handed to the batch on the next
        // line reflect the new size.
        this.stage.getViewport().update(width, height);
        this.stage.getBatch().setProjectionMatrix(this.stage.getViewport().getCamera().combined);
    }

    @Override
    public void show() {
        KtxScreen.DefaultImpls.show(this);
    }

    @Override
    public void pause() {
        // The music is paused but bgmStarted stays true, so render will not restart it; resume
        // does that.
        this.bgm.pause();
        KtxScreen.DefaultImpls.pause(this);
    }

    @Override
    public void resume() {
        KtxScreen.DefaultImpls.resume(this);
        // Music resumes only when the notice label's isVisible() check is false, which is the same
        // condition that starts it in the render step.
        if (!this.noticeLabel.isVisible()) {
            this.bgm.play();
        }

    }

    @Override
    public void hide() {
        KtxScreen.DefaultImpls.hide(this);
    }

    @Override
    public void dispose() {
        // Only the stage is disposed here; the music and the texture stay with the AssetManager.
        this.stage.dispose();
        KtxScreen.DefaultImpls.dispose(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // Each frame starts from the black set above.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Each step is capped at 0.16 s. After a long stall, a delta of 1.0 advances the 2-second
        // action timers by only 0.16.
        float clampedDelta = Math.min(delta, 0.16F);
        // BGM は一度だけ開始する
        if (!this.noticeLabel.isVisible() && !this.bgmStarted) {
            this.bgm.play();
            this.bgmStarted = true;
        }

        this.stage.act(clampedDelta);
        this.stage.draw();
    }

    /**
     * Holds the title image, to check that it is visible, and the screen, to reach its music and
     * its game.
     */
    public static final class StartClickListener extends ClickListener {
        final Image image;
        final TitleScreen screen;

        public StartClickListener(Image image, TitleScreen screen) {
            super();
            this.image = image;
            this.screen = screen;
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Clicks do nothing until the image's isVisible() check passes.
            if (this.image.isVisible()) {
                // A missing entry gives null, which leads to BattleScreen in the same way as any
                // value other than 0.
                Integer shokai = StatusNameTable.INSTANCE.getNameTable().get("shokai");
                KtxGame game;
                Class nextScreen;
                // shokai が 0 ならオープニング画面、それ以外はバトル画面へ遷移する
                if (shokai != null && shokai.intValue() == 0) {
                    // Both branches call stop() on the music before switching screens.
                    this.screen.bgm.stop();
                    game = this.screen.app;
                    nextScreen = OpeningScreen.class;
                } else {
                    this.screen.bgm.stop();
                    game = this.screen.app;
                    nextScreen = BattleScreen.class;
                }

                // KtxGame looks the screen up by class, so the target screen must already be
                // registered with the game.
                game.setScreen(nextScreen);
            }

        }

    }
}
