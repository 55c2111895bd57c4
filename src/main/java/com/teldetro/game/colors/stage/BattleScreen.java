/*
 * Runs the battle screen on a 540x960 FitViewport and connects a StageController, which gets this
 * object as its StageListener, to a scene2d Stage holding the dialog and daily-reward actors. Each
 * render clears the screen and leaves for the map-screen class once the stage number passes
 * maxStage. It advances the world only while no dialog is visible, then acts the stage, refreshes
 * the map and skills, and draws world sprites under the UI. Callbacks from the controller play
 * preloaded sounds, write the status table and current name to the "colors" preferences, and pick
 * looping background music per stage. Touches go to the stage first, and a touchDown no actor
 * handles calls world.stageSupporter().
 */
package com.teldetro.game.colors.stage;

import ktx.app.KtxGame;
import ktx.app.KtxScreen;
import ktx.assets.DelayedAsset;
import ktx.collections.MapsKt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.battle.effect.StageNotifier;
import com.teldetro.game.colors.menu.DailyRewardTable;
import com.teldetro.game.colors.menu.PhoneScreen;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.listener.Pausable;

public final class BattleScreen extends InputAdapter implements KtxScreen, StageListener {
    private Music bgm;
    private final AssetManager assetManager;
    private final Pausable requestHandler;
    private final KtxGame<Screen> app;
    private final FitViewport viewport;
    private final Stage stage;
    private final DialogPanel dialogPanel;
    private final StageNotifier hud;
    private final DailyRewardTable dailyReward;
    private final SpriteBatch sprites;
    /**
     * Stage 113 is the last one. Render switches away once the world's stage number exceeds it,
     * and onStageStarted plays the final-battle track on exactly this stage.
     */
    private final int maxStage = 113;
    private final StageController world;
    private final com.teldetro.game.colors.stage.MapScreen mapScreen;
    private final PhoneScreen phoneScreen;
    /**
     * Preferences key under which the current name string from StatusNameTable is stored, next to
     * the integer entries.
     */
    private final String spKey = "currentSP";

    public BattleScreen(AssetManager assetManager, Pausable requestHandler, KtxGame<Screen> app) {
        super();
        this.assetManager = assetManager;
        this.requestHandler = requestHandler;
        this.app = app;
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, 540f, 960f);
        viewport = new FitViewport(540f, 960f, camera);
        stage = new Stage(viewport);
        dialogPanel = new DialogPanel();
        hud = new StageNotifier(stage);
        dailyReward = new DailyRewardTable();
        sprites = new SpriteBatch();
        world = new StageController(this);
        mapScreen = new com.teldetro.game.colors.stage.MapScreen(world.getStage(), assetManager);
        phoneScreen = new PhoneScreen(stage, world);
        stage.addActor(dailyReward);
        stage.addActor(dialogPanel);
        // AssetManager.load only queues each file. The sound callbacks below fetch these with get,
        // which needs loading to have completed, and the paths must match exactly.
        assetManager.load("oto/se_maoudamashii_battle12.ogg", Sound.class);
        assetManager.load("oto/ban1.mp3", Sound.class);
        assetManager.load("oto/magic-attack-holy1.mp3", Sound.class);
        assetManager.load("oto/magic-electron1.mp3", Sound.class);
        assetManager.load("oto/magic-flame2.mp3", Sound.class);
        assetManager.load("oto/magic-gravity1.mp3", Sound.class);
        assetManager.load("oto/magic-status-cure1.mp3", Sound.class);
        assetManager.load("oto/magic-stick1.mp3", Sound.class);
        assetManager.load("oto/se_maoudamashii_magical01.ogg", Sound.class);
    }

    /**
     * Switches background music to the given path and starts it `position` seconds in, looping. A
     * loaded track follows the same steps as an unloaded one, except that an unloaded track is
     * obtained through a DelayedAsset built for the path.
     */
    private void playMusic(String musicpath, float position) {

        if (assetManager.isLoaded(musicpath)) {
            Music music = assetManager.get(musicpath, Music.class);

            // If the requested loaded track is already playing, nothing changes and `position` is
            // ignored, so re-entering a stage with the same music does not restart it.
            if (music.isPlaying()) return;
            if (bgm != null)
                bgm.stop();
            bgm = assetManager.get(musicpath, Music.class);

            if (bgm != null) {
                bgm.setLooping(true);
            }
            if (bgm != null) {
                bgm.play();
            }
            if (bgm != null) {
                // Seeking happens after play(), so the loop begins at the offset. For example, 63f
                // starts the HOMECEN track 63 seconds in.
                bgm.setPosition(position);
            }
        } else {
            if (bgm != null)
                bgm.stop();
            // 未読み込みの曲はここで読み込んでから再生する
            bgm = new DelayedAsset<>(assetManager,
                    new AssetDescriptor<>(musicpath, Music.class, null))
                    .getAsset();
            if (bgm != null) {
                bgm.setLooping(true);
            }
            if (bgm != null) {
                bgm.play();
            }
            if (bgm != null) {
                bgm.setPosition(position);
            }
        }
    }

    @Override
    public void show() {
        KtxScreen.DefaultImpls.show(this);
    }

    @Override
    public void render(float delta) {
        // 画面クリア
        Gdx.gl.glClearColor(0,0,0,1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // このあたりでワールドの更新&描画。
        if (maxStage < world.getStage()) {
            // setScreen takes the MapScreen class from the screen package, not the stage-package
            // MapScreen held in mapScreen. The rest of this frame still runs.
            app.setScreen(MapScreen.class);
        }
        // World logic stops while dialogPanel.isVisible() is true; the stage below still acts, so the panel
        // keeps responding.
        if (!dialogPanel.isVisible()) {
            world.update(delta);
        }
        // Skills, the stage actors and the map are refreshed every frame even while the dialog has
        // paused the world.
        phoneScreen.refreshSkills(world.getSkillManager());
        stage.act(delta);
        // loadMap receives the current stage number every frame, not only when it changes.
        mapScreen.loadMap(world.getStage());
        mapScreen.update();
        // Sprites
        sprites.begin();
            // World sprites are drawn before stage.draw(), so UI actors appear on top of them.
            world.draw(sprites);
        sprites.end();
        stage.draw();
    }

    @Override
    public void onSkillUsed(String skillname) {
            // Chooses a skill sound by exact name match. A name with no case plays nothing.
            switch (skillname) {
                case "ブログ":
                    assetManager.get("oto/magic-attack-holy1.mp3", Sound.class).play();
                    break;
                case "クラファン":
                    assetManager.get("oto/magic-electron1.mp3", Sound.class).play();
                    break;
                case "動画SNS":
                    assetManager.get("oto/magic-flame2.mp3", Sound.class).play();
                    break;
                case "画像SNS":
                    assetManager.get("oto/magic-stick1.mp3", Sound.class).play();
                    break;
                case "テキストSNS":
                    assetManager.get("oto/magic-gravity1.mp3", Sound.class).play();
                    break;
                case "メッセンジャー":
                    assetManager.get("oto/magic-status-cure1.mp3", Sound.class).play();
                    break;
                case "サロン":
                    assetManager.get("oto/se_maoudamashii_magical01.ogg", Sound.class).play();
                    break;
               }
    }
    @Override
    public void onEffectSpawned() {
        assetManager.get("oto/se_maoudamashii_battle12.ogg", Sound.class).play();
    }
    @Override
    public void onLotteryDrawn() {
        assetManager.get("oto/ban1.mp3", Sound.class).play();
        // Saves every status-table entry as an integer plus the current name under spKey, the same
        // steps onStageStarted uses. flush() writes them to storage.
        Preferences prefs = Gdx.app.getPreferences("colors");

        // ステータスを保存
        for (ObjectMap.Entry<String, Integer> current : StatusNameTable.INSTANCE.getNameTable().entries().iterator()) {
            prefs.putInteger(current.key, current.value);
        }

        // 現在のSPを保存
        prefs.putString(spKey, StatusNameTable.INSTANCE.getCurrentName());
        prefs.flush();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drag events only go to the stage. The world gets input only through touchDown.
        return stage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // A touch no actor handled stages the supporter; the event is always reported as consumed.
        if (!stage.touchDown(screenX, screenY, pointer, button)) {//false の時
            world.stageSupporter();
        }
        return true;
    }
    @Override
    public void resize(int width, int height) {
        KtxScreen.DefaultImpls.resize(this, width, height);
        viewport.update(width, height);
        stage.getViewport().update(width, height);
        // The world SpriteBatch uses the same camera matrix as the stage, so sprites and actors
        // share the 540x960 coordinates after a resize.
        sprites.setProjectionMatrix(viewport.getCamera().combined);
        stage.getBatch().setProjectionMatrix(stage.getViewport().getCamera().combined);

    }

    @Override
    public void pause() {

        // Pausing hides the banner and pauses, not stops, the music, so resume() continues from
        // the same spot.
        requestHandler.setBannerVisible(false);
        if (bgm != null) {
            bgm.pause();
        }
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return stage.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public void resume() {
        requestHandler.setBannerVisible(true);

        if (bgm != null) {
            bgm.play();

        }
    }

    @Override
    public void hide() {
        KtxScreen.DefaultImpls.hide(this);
    }

    @Override
    public void dispose() {
        // Only the stage and sprite batch are disposed here. Music and sounds came from the
        // assetManager.
        stage.dispose();
        sprites.dispose();
        KtxScreen.DefaultImpls.dispose(this);
    }

    @Override
    public void onStageStarted(int stage) {
        // Steps run in this order: chapter progress, lottery ticket and rating prompt, notice,
        // save, then music, so the saved values and the music choice see the updated "mstage".
        requestHandler.setBannerVisible(true);

        // 新規の章
        if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= stage) {
            this.dialogPanel.showMap(stage);
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(),
                    "mstage", stage);
        }

        // クジ引き券
        if (!Assets.INSTANCE.getDialogs().containsKey(stage)) {
            this.dailyReward.grantLotteryTicket();
            if (!dailyReward.isVisible()) {
                // rate が 0 のままで mstage が 35 以上なら一度だけ実行し、rate を 1 にする
                Integer rate = StatusNameTable.INSTANCE.getNameTable().get("rate");
                // Fires once: it needs "rate" to be 0, and setting it to 1 prevents a repeat. A
                // missing "rate" skips it. Because "mstage" was just raised, first reaching stage
                // 35 is enough.
                if (rate != null && rate == 0 && 35 <= StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue()) {
                    requestHandler.showRatingDialog();
                    MapsKt.set(StatusNameTable.INSTANCE.getNameTable(),
                            "rate", 1);
                }
            }
        }

        this.hud.showNotice(stage);
        // 現在のステータスを保存
        Preferences prefs = Gdx.app.getPreferences("colors");

        for (ObjectMap.Entry<String, Integer> current : StatusNameTable.INSTANCE.getNameTable().entries().iterator()) {
            prefs.putInteger(current.key, current.value);
        }

        // 現在のSPを保存
        prefs.putString(spKey, StatusNameTable.INSTANCE.getCurrentName());
        prefs.flush();

        // 章別の背景曲
        switch (stage) {
            case 13:
                if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 13) {
                    playMusic("oto/Battle-Grief_loop.ogg", 0f);
                    return;
                }
                break;
            case 33:
                if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 33) {
                    playMusic("oto/Battle-Grief_loop.ogg", 0f);
                    return;
                }
                break;
            case 49:
                if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 49) {
                    playMusic("oto/Battle-Grief_loop.ogg", 0f);
                    return;
                }
                break;
            case 71:
                if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 71) {
                    playMusic("oto/Battle-Grief_loop.ogg", 0f);
                    return;
                }
                break;
            case 97:
                if (StatusNameTable.INSTANCE.getNameTable().get("mstage").intValue() <= 97) {
                    playMusic("oto/Battle-Grief_loop.ogg", 0f);
                    return;
                }
                break;
            case maxStage:
                // 最終ステージ
                playMusic("oto/Final-Battle01_loop.ogg", 0f);
                return;
        }
        // Picks a track and start offset from the stage's map type. A type not listed here leaves
        // the current music playing.
        switch (com.teldetro.game.colors.stage.MapScreen.Companion.mapTypeOf(stage)) {
            case HOMECEN:
                playMusic("oto/Battle-05_loop.ogg", 63f);
                break;
            case SANKAN:
                playMusic("oto/Ariadne-battle01_loop.ogg", 0f);
                break;
            case JUTAKU:
            case URAMITI: {
                playMusic("oto/Encounter_loop.ogg", 0f);
                break;
            }
            case KOKUDO:
            {
                playMusic("oto/integral-one-material_loop.ogg", 3.9f);
                break;
            }

            case STATION:
            case MARKET:
            case FOODCORT: {
                playMusic("oto/Set-Ablaze_loop.ogg", 0f);
                break;
            }
            case FUSA1:
                playMusic("oto/chaos-and-despair_loop.ogg", 0f);
                break;
            case GAKKO:
            {
                playMusic("oto/Battle-rapier_loop.ogg", 59.03f);
                break;
            }

            case KOJO:
            case LAST:
            {
                playMusic("oto/Battle-SilverMoon_loop.ogg", 98.9f);
                break;
            }
        }
    }
    @Override
    public void onWin() {
        // 曲を停止
        if (bgm != null) {
           // Music is stopped, not paused, so the next playMusic call starts a track fresh.
           bgm.stop();
        }
        requestHandler.setBannerVisible(false);

        // マップ画面に戻る
        app.setScreen(MapScreen.class);
    }

}
