/*
 * Top-level game object: it owns the shared asset manager, queues the audio assets, builds the
 * four screens and routes touch input to whichever one is current. Progress is kept in a
 * preferences store named "colors". pause() writes every entry of the status name table, plus the
 * current name, into that store. resume() reads the values back into the table and raises some
 * zero entries to starting values. create() calls resume() before building the screens, and
 * dispose() frees the asset manager after super.dispose().
 */
package com.teldetro.game.colors;

import ktx.app.KtxGame;
import ktx.app.KtxInputAdapter;
import ktx.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.animation.CharaAnimationCache;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.opening.OpeningScreen;
import com.teldetro.game.colors.title.TitleScreen;
import com.teldetro.game.colors.listener.Pausable;

public final class GameScreen extends KtxGame<Screen> {

    /**
     * Shared with Assets and every screen. The constructor sets custom loaders so TMX maps and
     * FreeType fonts can be queued by class.
     */
    private final AssetManager assetManager;
    private final String keynameCSp;
    /**
     * Assigned in create(); null until then.
     */
    private KtxInputAdapter inputProcessor;

    /**
     * Receives banner and rating requests. Only the battle screen is given it.
     */
    private final Pausable requestHandler;

    public GameScreen(Pausable requestHandler) {
        // Throws if the handler is null, so a game cannot be built without one.
        Intrinsics.checkParameterIsNotNull(requestHandler, "requestHandler");
        this.requestHandler = requestHandler;

        assetManager = new AssetManager();
        // Both loaders resolve paths as internal files bundled with the app.
        assetManager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(new InternalFileHandleResolver()));

        // Saved in the same "colors" preferences as the name-table keys. A table key "currentSP"
        // would be overwritten by the string written last in pause().
        keynameCSp = "currentSP";
    }

    @Override
    public void create() {
        // Assets receives the manager before anything is queued on it.
        Assets.INSTANCE.initialize(assetManager);
        CharaAnimationCache.instance.loadAnimations();

        //音楽の読み込み
        assetManager.load("oto/Two-Sides-of-the-Truth_intro.ogg", Music.class);
        // load() only queues an asset; nothing is read until the manager is updated or finished.
        assetManager.load("oto/ban1.mp3", Sound.class);
        assetManager.load("oto/magic-attack-holy1.mp3", Sound.class);
        assetManager.load("oto/magic-electron1.mp3", Sound.class);
        assetManager.load("oto/magic-flame2.mp3", Sound.class);
        assetManager.load("oto/magic-gravity1.mp3", Sound.class);
        assetManager.load("oto/magic-status-cure1.mp3", Sound.class);
        assetManager.load("oto/magic-stick1.mp3", Sound.class);
        assetManager.load("oto/Ariadne-battle01_loop.ogg", Music.class);
        assetManager.load("oto/Battle-05_loop.ogg", Music.class);
        assetManager.load("oto/Battle-Grief_loop.ogg", Music.class);
        assetManager.load("oto/Battle-rapier_loop.ogg", Music.class);
        assetManager.load("oto/Battle-SilverMoon_loop.ogg", Music.class);
        assetManager.load("oto/chaos-and-despair_loop.ogg", Music.class);
        assetManager.load("oto/Encounter_loop.ogg", Music.class);
        assetManager.load("oto/Final-Battle01_loop.ogg", Music.class);
        assetManager.load("oto/integral-one-material_loop.ogg", Music.class);
        assetManager.load("oto/Set-Ablaze_loop.ogg", Music.class);
        assetManager.load("oto/se_maoudamashii_battle12.ogg", Sound.class);

        // Reads saved progress into the name table now, before any screen is built.
        resume();

// Title Screen 作成

        final TitleScreen titleScreen = new TitleScreen(assetManager, this);
        // Only the battle screen receives the request handler.
        final BattleScreen battleScreen = new BattleScreen(assetManager, this.requestHandler, this);
        final OpeningScreen openingScreen = new OpeningScreen(assetManager, this);
        final MapScreen mapScreen = new MapScreen(assetManager, this);

        // One adapter serves every screen. Touch events go to the current screen: the battle
        // screen handles them itself, and the others pass them through their stage. All other
        // events use the adapter's default behaviour.
        inputProcessor = new KtxInputAdapter() {

            @Override
            public boolean keyTyped(char character) {
                return KtxInputAdapter.DefaultImpls.keyTyped(this, character);
            }

            @Override
            public boolean keyDown(int keycode) {
                return KtxInputAdapter.DefaultImpls.keyDown(this, keycode);
            }

            @Override
            public boolean mouseMoved(int screenX, int screenY) {
                return KtxInputAdapter.DefaultImpls.mouseMoved(this, screenX, screenY);
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                // Checks run in a fixed order, and the first match handles the event.
                Screen screen = getCurrentScreen();
                //Battle Screen
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchDragged(screenX, screenY, pointer);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().touchDragged(screenX, screenY, pointer);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().touchDragged(screenX, screenY, pointer);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().touchDragged(screenX, screenY, pointer);
                }
                // If no screen matches, the event is still reported as handled.
                return true;
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Same dispatch order as the touch-dragged handler; keep the two in step when adding
                // a screen.
                Screen screen = getCurrentScreen();
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchDown(screenX, screenY, pointer, button);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().touchDown(screenX, screenY, pointer, button);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().touchDown(screenX, screenY, pointer, button);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().touchDown(screenX, screenY, pointer, button);
                }
                return true;
            }

            @Override
            public boolean keyUp(int keycode) {
                return KtxInputAdapter.DefaultImpls.keyUp(this, keycode);
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                Screen screen = getCurrentScreen();
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchUp(screenX, screenY, pointer, button);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().touchUp(screenX, screenY, pointer, button);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().touchUp(screenX, screenY, pointer, button);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().touchUp(screenX, screenY, pointer, button);
                }
                return true;
            }

            @Override
            public boolean scrolled(float amountX, float amountY) {
                return KtxInputAdapter.DefaultImpls.scrolled(this, amountX, amountY);
            }

            @Override
            public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
                return KtxInputAdapter.DefaultImpls.touchCancelled(this, screenX, screenY, pointer, button);
            }

        };

        // Gdx.input is checked for null before use. The processor check throws only if the field
        // were unset.
        Input input = Gdx.input;
        Intrinsics.checkExpressionValueIsNotNull(input, "Gdx.input");
        KtxInputAdapter processor = this.inputProcessor;
        if (processor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputProcessor");
        }
        input.setInputProcessor(processor);

        // Each screen is registered under its class. setScreen looks the screen up by that class,
        // so it must come after these calls.
        addScreen(TitleScreen.class, titleScreen);
        addScreen(BattleScreen.class, battleScreen);
        addScreen(MapScreen.class, mapScreen);
        addScreen(OpeningScreen.class, openingScreen);

        setScreen(TitleScreen.class);
    }

    @Override
    public void pause() {
        // Same store name as in resume(), so saving and loading use the same keys.
        Preferences prefs = Gdx.app.getPreferences("colors");

        ObjectMap.Entries<String, Integer> itr = StatusNameTable.INSTANCE.getNameTable().entries().iterator();
        while (itr.hasNext()) {
            ObjectMap.Entry<String, Integer> entry = itr.next();
            String key = entry.key;
            Object value = entry.value;
            Intrinsics.checkExpressionValueIsNotNull(value, "entry.value");
            // Each boxed value is unboxed through Number and stored under its table key.
            prefs.putInteger(key, ((Number) value).intValue());
        }

        prefs.putString(this.keynameCSp, StatusNameTable.INSTANCE.getCurrentName());

        // flush() writes the changes out. Without it they might not be persisted if the process
        // ends while paused.
        prefs.flush();
        // Data is saved before the super call.
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        Preferences pref = Gdx.app.getPreferences("colors");
        // Only keys already in the name table are read back. A key must be in the table before resume()
        // runs or its saved value is skipped.
        ObjectMap.Keys<String> keyItr = StatusNameTable.INSTANCE.getNameTable().keys().iterator();
        while(keyItr.hasNext()) {
            String key = keyItr.next();
            ObjectMap<String, Integer> table = StatusNameTable.INSTANCE.getNameTable();
            Intrinsics.checkExpressionValueIsNotNull(key, "key");
            // A key with no saved value reads back as 0, so on a fresh install every entry in the
            // table becomes 0.
            MapsKt.set(table, key, Integer.valueOf(pref.getInteger(key, 0)));
        }
        // If nothing is saved, the current name falls back to "元？？？", which is also one of the
        // entries given a starting value below.
        String currentName = pref.getString(this.keynameCSp, "元？？？");
        Intrinsics.checkExpressionValueIsNotNull(currentName, "pref.getString(keynameCSp, Database.SP_NIWATORI)");
        StatusNameTable.INSTANCE.setCurrentName(currentName);
        // A zero entry is raised to a starting value; for example, on a first start "nanido" reads
        // as 0 and is set to 2. If a key is missing from the table, get returns null and the entry
        // is left alone.
        Integer num = StatusNameTable.INSTANCE.getNameTable().get("元？？？");
        if (num != null && num.intValue() == 0) {
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "元？？？", 1);
        }
        num = StatusNameTable.INSTANCE.getNameTable().get("マナ");
        if (num != null && num.intValue() == 0) {
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "マナ", 1);
        }
        num = StatusNameTable.INSTANCE.getNameTable().get("nanido");
        if (num != null && num.intValue() == 0) {
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "nanido", 2);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Runs after super.dispose(); disposing the manager unloads every asset it loaded.
        assetManager.dispose();
    }
}
