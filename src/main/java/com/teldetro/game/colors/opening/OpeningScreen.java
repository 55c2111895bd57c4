/*
 * Plays a scripted opening cutscene and then hands control to the battle screen. The constructor
 * builds a portrait 540x960 stage with a fading intro caption and a dialog panel, and prepares two
 * tiled maps, five character animations and two music tracks. Each render call steps a phase state
 * machine through P0 to P7, using the fields phase, timer, slideX, offsetX and the shared
 * ScreenTransition. A phase moves on when the intro table hides, when the dialog panel closes, or
 * when the transition reports it has finished. The last phase writes the "shokai" entry into the
 * status name table, stops the music and switches to BattleScreen.
 */
package com.teldetro.game.colors.opening;

import ktx.app.KtxGame;
import ktx.app.KtxScreen;
import ktx.assets.DelayedAsset;
import ktx.collections.MapsKt;
import ktx.scene2d.Scene2DSkin;
import ktx.scene2d.KTableWidget;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.CharaAnimationCache;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.battle.effect.ScreenTransition;
import com.teldetro.game.colors.battle.effect.StageNotifier;
import com.teldetro.game.colors.battle.effect.TransitionState;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.stage.DialogPanel;

public final class OpeningScreen implements KtxScreen
{
    private final KtxGame<Screen> app;
    private final FitViewport viewport;

    private final Stage stage;
    private final DialogPanel messageBox;

    private final Animation<TextureRegion> manaAnimation;
    private final Animation<TextureRegion> unknownSupporterAnimation;
    private final Animation<TextureRegion> nouka01Animation;
    private final Animation<TextureRegion> nouka02Animation;
    private final Animation<TextureRegion> bukiya02Animation;
    private final KTableWidget introTable;

    private final OrthogonalTiledMapRenderer jikaMap;
    private final OrthogonalTiledMapRenderer sankanMap;

    private final Music chaosMusic;
    private final Music ariadneMusic;
    /**
     * One transition object is reused across phases; its state and finished flag are set here and
     * read back in later frames to decide when a phase ends.
     */
    private final ScreenTransition transition=new ScreenTransition();

    /**
     * Only render changes this; it moves forward one phase at a time and never goes back.
     */
    private Phase phase=Phase.P0;
    /**
     * Animation state time in seconds, passed to getKeyFrame; it accumulates in P4 and P6 and is
     * reset to 0 when P6 starts.
     */
    private float timer=0;

    /**
     * Draws the map sprites and the transition; its projection is set from the viewport camera
     * only in resize.
     */
    private final SpriteBatch batch=new SpriteBatch();

    //マナのスライドイン位置
    private float slideX=500;

    //農家・武器屋の横方向オフセット
    private float offsetX=0;
    private final Stage uiStage;
    private final StageNotifier notifier;

    private final Label label;
    private final Label.LabelStyle labelStyle;

    //ゲーム開始前のオープニングステージを作成
    public OpeningScreen(final AssetManager assetManager, final KtxGame<Screen> app)
    {
        // Null arguments throw here, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(assetManager,"assetManager");
        Intrinsics.checkParameterIsNotNull(app,"app");

        this.app=app;

        OrthographicCamera cam=new OrthographicCamera();
        // The camera is set to the same 540x960 portrait size as the viewport, so stage
        // coordinates match sprite coordinates.
        cam.setToOrtho(false, 540, 960);

        viewport=new FitViewport(540, 960, cam);
        stage=new Stage(viewport);

        messageBox=new DialogPanel();
        notifier = new StageNotifier(stage);
        manaAnimation=CharaAnimationCache.instance.getAnimationMap().get("マナ");

        unknownSupporterAnimation=CharaAnimationCache.instance.getAnimationMap().get("元？？？");
        nouka01Animation=CharaAnimationCache.instance.getAnimationMap().get("nouka01");
        nouka02Animation=CharaAnimationCache.instance.getAnimationMap().get("nouka02");
        bukiya02Animation=CharaAnimationCache.instance.getAnimationMap().get("bukiya02");

        DelayedAsset<TiledMap> jikaAsset=new DelayedAsset<TiledMap>
                (assetManager, new AssetDescriptor<TiledMap>("map/jika.tmx",TiledMap.class, null));

        jikaMap=new OrthogonalTiledMapRenderer(jikaAsset.getAsset());

        DelayedAsset<TiledMap> sankanAsset=new DelayedAsset<TiledMap>
                (assetManager, new AssetDescriptor<TiledMap>("map/sankan01.tmx",TiledMap.class, null));

        sankanMap=new OrthogonalTiledMapRenderer(sankanAsset.getAsset());

        DelayedAsset<Music> chaosAsset=new DelayedAsset<Music>
                (assetManager, new AssetDescriptor<Music>("oto/chaos-and-despair_loop.ogg",Music.class, null));

        chaosMusic=chaosAsset.getAsset();

        DelayedAsset<Music> ariadneAsset=new DelayedAsset<Music>
                (assetManager, new AssetDescriptor<Music>("oto/Ariadne-battle01_loop.ogg", Music.class, null));

        ariadneMusic=ariadneAsset.getAsset();

        labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.WHITE);
        // The caption text is the first element of the first entry of dialog 1000.
        label=new Label(Assets.INSTANCE.getDialogs().get(1000)[0].getFirst(), labelStyle);
        // The fadeIn is queued first and alpha is then set to 0, so on its first act the caption
        // fades from 0 to 1 over 3 seconds.
        label.addAction(Actions.fadeIn(3));
        label.getColor().a=0;
        label.addAction(Actions.delay((float) 9, Actions.fadeIn(3)));

        final KTableWidget table = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
        table.setFillParent(true);
        table.add(label).left().padBottom(10);
        // Timeline in seconds: the table starts fading at 10, is fully faded at 13, and is hidden
        // at 13, which lets P0 advance.
        table.addAction(Actions.delay(10, Actions.fadeOut(3)));
        table.addAction(Actions.delay(13, Actions.hide()));
        introTable=table;

        // uiStage refers to the same Stage object as stage, so act, draw and dispose all work on
        // one stage.
        uiStage=stage;

        uiStage.addActor(introTable);
        uiStage.addActor(messageBox);

        // Each map gets its own fixed camera that is never moved, so each map always shows its
        // 540x960 area starting at the origin.
        OrthographicCamera jikaCamera=new OrthographicCamera();
        jikaCamera.setToOrtho(false, 540, 960);

        jikaMap.setView(jikaCamera);

        OrthographicCamera sankanCamera=new OrthographicCamera();
        sankanCamera.setToOrtho(false, 540, 960);

        sankanMap.setView(sankanCamera);
    }

    //オープニング演出の進行段階
    enum Phase
    {P0,P1,P2,P3,P4,P5,P6,P7,P8}

    @Override
    public void show()
    {
        KtxScreen.DefaultImpls.show(this);
    }

    @Override
    public void render(final float delta)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // Only the color buffer is cleared, to opaque black.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Phases: P0 intro caption, P1 message 1001, P2 map fade-in, P3 and P4 the main character
        // slides left, P5 the map switch, P6 villagers walk in, P7 the final message.
        switch (phase) {
            case P0:
                // P0 waits until introTable.isVisible() is false before opening message 1001.
                if (!introTable.isVisible()) {
                    messageBox.showMap(1001);
                    phase = Phase.P1;
                }
                break;

            case P1:
                // P1 only waits for message 1001 to close; nothing is drawn behind it.
                if (!messageBox.isVisible()) {
                    phase = Phase.P2;
                }
                break;

            case P2:
                jikaMap.render();
                // The isPlaying check keeps the track from restarting every frame, and it starts
                // the track again if pause stopped it.
                if (!ariadneMusic.isPlaying()) ariadneMusic.play();
                // The first P2 frame starts a STAGESTART transition; a later frame sees it
                // finished, clears it to NONE and opens message 1002.
                if (transition.getState() == TransitionState.NONE) {
                    transition.setState(TransitionState.STAGESTART);
                    transition.setFinished(false);
                }
                else if ((transition.getState() == TransitionState.STAGESTART)&&transition.isFinished()) {
                    transition.setState(TransitionState.NONE);
                    messageBox.showMap(1002);
                    phase=Phase.P3;
                }
                break;

            case P3:
                jikaMap.render();

                batch.begin();
                // The frame is fixed at 0.2 seconds, so the character stays still while message
                // 1002 is open.
                batch.draw(manaAnimation.getKeyFrame(0.2f), slideX, 380);
                batch.draw(unknownSupporterAnimation.getKeyFrame(0), 500, 380);
                batch.end();

                if (!messageBox.isVisible()) {
                    phase = Phase.P4;
                }
                break;

            case P4:
                jikaMap.render();

                batch.begin();
                batch.draw(manaAnimation.getKeyFrame(timer), slideX, 380);
                batch.draw(unknownSupporterAnimation.getKeyFrame(0), 500, 380);
                batch.end();
                timer += delta;
                // Moving 6 pixels per frame from 500, slideX first drops below 0 after 84 frames
                // (500 - 504 = -4).
                slideX -= 6;

                // This takes two frames. The first frame starts a WIN transition and clears its
                // finished flag. The next frame sees WIN still unfinished and moves to P5. slideX
                // keeps falling meanwhile.
                if (slideX < 0&&transition.isFinished()) {
                    transition.setState(TransitionState.WIN);
                    transition.setFinished(false);
                }
                else if (slideX < 0&&!transition.isFinished() && (transition.getState()==TransitionState.WIN))
                {
                    phase=Phase.P5;
                }
                break;

            case P5:
                // The second map is drawn while the WIN transition plays over it.
                sankanMap.render();

                batch.begin();
                batch.draw(manaAnimation.getKeyFrame(timer), slideX, 380);
                batch.draw(unknownSupporterAnimation.getKeyFrame(0), 500, 380);
                batch.end();
                if (transition.isFinished()) {
                    // When the transition ends, slideX is reset, a STAGESTART fade begins, the
                    // timer restarts and notice 1003 is shown on the stage.
                    slideX = 540;
                    transition.setState(TransitionState.STAGESTART);

                    transition.setFinished(false);
                    phase = Phase.P6;
                    timer = 0;
                    notifier.showNotice(1003);
                }
                break;

            case P6:
                sankanMap.render();
                batch.begin();
                // Here the main character stands still at x=500 while the three villagers walk
                // right from their starting x positions 100, 80 and 70.
                batch.draw(manaAnimation.getKeyFrame(0), 500, 380);
                batch.draw(nouka01Animation.getKeyFrame(timer), 100+offsetX, 380);
                batch.draw(nouka02Animation.getKeyFrame(timer), 80+offsetX, 380);
                batch.draw(bukiya02Animation.getKeyFrame(timer), 70+offsetX, 380);
                timer=timer + delta;
                // At 0.5 per frame offsetX needs 501 frames to pass 250 (250.5), then message 1004
                // opens.
                offsetX=offsetX+.5f;

                // The phase changes before batch.end(), so this frame's sprites still finish
                // drawing.
                if (offsetX > 250) {
                    messageBox.showMap(1004);
                    phase=Phase.P7;
                }
                batch.end();
                // Once the STAGESTART fade from P5 ends, the battle theme gives way to the chaos
                // track and the transition is cleared to NONE.
                if(transition.isFinished()) {
                    ariadneMusic.stop();
                    chaosMusic.play();
                    transition.setState(TransitionState.NONE);

                }
                break;

            case P7:
                if (!messageBox.isVisible()) {
                    // The "shokai" key is set to 1 in the shared name table before the screen
                    // changes.
                    MapsKt.set(
                            StatusNameTable.INSTANCE.getNameTable(),"shokai",1
                    );
                    chaosMusic.stop();
                    // The screen is chosen by class, so KtxGame must already have a BattleScreen
                    // registered.
                    app.setScreen(BattleScreen.class);
                }
                break;
            // Any other phase draws nothing of its own; only the transition and the stage below
            // are drawn.
            default:
                break;
        }
        // The transition is updated and drawn after the phase sprites, and the stage is drawn
        // last, so dialogs appear above both.
        transition.update(delta);
        transition.draw(batch);
        uiStage.act(delta);
        uiStage.draw();
    }

    @Override
    public void resize(final int width, final int height)
    {
        KtxScreen.DefaultImpls.resize(this,width,height);
        // Both the sprite batch and the stage batch take their projection from their camera after
        // the update; before the first resize the sprite batch keeps its default projection.
        viewport.update(width, height);
        uiStage.getViewport().update(width,height);
        batch.setProjectionMatrix(viewport.getCamera().combined);
        uiStage.getBatch().setProjectionMatrix(uiStage.getViewport().getCamera().combined);
    }

    @Override
    public void pause()
    {
        // Both tracks are stopped, and resume does not restart them; only P2's isPlaying check
        // plays the battle theme again.
        chaosMusic.stop();
        ariadneMusic.stop();
    }

    @Override
    public void resume()
    {
        KtxScreen.DefaultImpls.resume(this);
    }

    @Override
    public void hide()
    {
        KtxScreen.DefaultImpls.hide(this);
    }

    @Override
    public void dispose()
    {
        // Only the stage, the batch and the two map renderers are disposed here.
        stage.dispose();
        batch.dispose();
        jikaMap.dispose();
        sankanMap.dispose();
        KtxScreen.DefaultImpls.dispose(this);
    }

    /**
     * Returns the stage that holds the intro table and the dialog panel.
     */
    public final Stage getStage()
    {
        return stage;
    }

}
