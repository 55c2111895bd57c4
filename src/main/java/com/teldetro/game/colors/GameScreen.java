package com.teldetro.game.colors;

import b.b.c;
import b.b.d;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.e.b.b_2;
import com.badlogic.gdx.e.b.i;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.h;
import com.badlogic.gdx.m;
import com.badlogic.gdx.n;
import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.app.game.core.base.Assets;
import com.teldetro.game.colors.animation.CharaAnimationCache;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.opening.OpeningScreen;
import com.teldetro.game.colors.title.TitleScreen;
import com.teldetro.game.colors.listener.Pausable;

/**
 * Builds the four screens and routes touch input to whichever one is current. It saves the name
 * table to the "colors" preferences and loads it back.
 */
public final class GameScreen extends c<n> {

    private final e assetManager;
    private final String keynameCSp;
    private d inputProcessor;

    private final Pausable requestHandler;

    public GameScreen(Pausable requestHandler) {
        a.b.a.c.b(requestHandler, "requestHandler");
        this.requestHandler = requestHandler;

        assetManager = new e();
        assetManager.a(b_2.class, new i(new com.badlogic.gdx.a.a.a.a_2()));
        assetManager.a(com.badlogic.gdx.graphics.g2d.freetype.a_2.class, new com.badlogic.gdx.graphics.g2d.freetype.b_2(new com.badlogic.gdx.a.a.a.a_2()));

        // Saved in the same "colors" preferences as the name-table keys. A table key "currentSP"
        // would be overwritten by the string written last in c().
        keynameCSp = "currentSP";
    }

    @Override
    public void a() {
        Assets.INSTANCE.initialize(assetManager);
        CharaAnimationCache.instance.loadAnimations();

        //音楽の読み込み
        assetManager.c("oto/Two-Sides-of-the-Truth_intro.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/ban1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-attack-holy1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-electron1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-flame2.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-gravity1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-status-cure1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/magic-stick1.mp3", com.badlogic.gdx.b.b_2.class);
        assetManager.c("oto/Ariadne-battle01_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Battle-05_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Battle-Grief_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Battle-rapier_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Battle-SilverMoon_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/chaos-and-despair_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Encounter_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Final-Battle01_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/integral-one-material_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/Set-Ablaze_loop.ogg", com.badlogic.gdx.b.a_2.class);
        assetManager.c("oto/se_maoudamashii_battle12.ogg", com.badlogic.gdx.b.b_2.class);

        // Preferences are restored after the asset queue is set and before any screen is built, so
        // the screens see the restored table.
        d();

// Title Screen 作成

        final TitleScreen titleScreen = new TitleScreen(assetManager, this);
        final BattleScreen battleScreen = new BattleScreen(assetManager, this.requestHandler, this);
        final OpeningScreen openingScreen = new OpeningScreen(assetManager, this);
        final MapScreen mapScreen = new MapScreen(assetManager, this);

        inputProcessor = new d() {

            @Override
            public boolean a(char character) {
                return d.a_2.a(this, character);
            }

            @Override
            public boolean a(int keycode) {
                return d.a_2.a(this, keycode);
            }

            @Override
            public boolean a(int screenX, int screenY) {
                return d.a_2.a(this, screenX, screenY);
            }

            @Override
            public boolean a(int screenX, int screenY, int pointer) {
                // Dispatch is by the current screen's class. The battle screen gets its own
                // handler, the others their stage.
                n screen = getCurrentScreen(GameScreen.this);
                //Battle Screen
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchDown(screenX, screenY, pointer);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().a(screenX, screenY, pointer);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().a(screenX, screenY, pointer);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().a(screenX, screenY, pointer);
                }
                // Any other screen reports the touch as handled, so it goes nowhere else.
                return true;
            }


            @Override
            public boolean a(int screenX, int screenY, int pointer, int button) {
                // Same dispatch order as the touch-down handler; keep the two in step when adding
                // a screen.
                n screen = getCurrentScreen(GameScreen.this);
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchUp(screenX, screenY, pointer, button);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().a(screenX, screenY, pointer, button);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().a(screenX, screenY, pointer, button);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().a(screenX, screenY, pointer, button);
                }
                return true;
            }

            @Override
            public boolean b(int keycode) {
                return d.a_2.b(this, keycode);
            }

            @Override
            public boolean b(int screenX, int screenY, int pointer, int button) {
                // Same dispatch as above.
                n screen = getCurrentScreen(GameScreen.this);
                if (screen instanceof BattleScreen) {
                    return battleScreen.touchDragged(screenX, screenY, pointer, button);
                }
                if (screen instanceof TitleScreen) {
                    return titleScreen.getStage().b(screenX, screenY, pointer, button);
                }
                if (screen instanceof OpeningScreen) {
                    return openingScreen.getStage().b(screenX, screenY, pointer, button);
                }
                if (screen instanceof MapScreen) {
                    return mapScreen.getStage().b(screenX, screenY, pointer, button);
                }
                return true;
            }

            @Override
            public boolean c(int amount) {
                return d.a_2.c(this, amount);
            }

        };

        h input = f_2.d;
        a.b.a.c.a(input, "Gdx.input");
        d processor = this.inputProcessor;
        if (processor == null) {
            a.b.a.c.b("inputProcessor");
        }
        input.a(processor);

        a(TitleScreen.class, titleScreen);
        a(BattleScreen.class, battleScreen);
        a(MapScreen.class, mapScreen);
        a(OpeningScreen.class, openingScreen);

        // Runs after all four screens are registered, so the title screen is current at start.
        a(TitleScreen.class);
    }

    /**
     * Static so the anonymous processor can ask the outer instance for its current screen.
     */
    public static final n getCurrentScreen(GameScreen generatedFunctionPointer) {
        return generatedFunctionPointer.f();
    }

    @Override
    public void c() {
        m prefs = f_2.a.a("colors");

        // Every entry in the name table is saved under its own key.
        v.a_2<String, Integer> itr = StatusNameTable.INSTANCE.getNameTable().c().b();
        while (itr.hasNext()) {
            v.b_2 entry = itr.a();
            String key = (String) entry.a;
            Object value = entry.b;
            a.b.a.c.a(value, "entry.value");
            // Values are cast to Number. Anything else in the table would throw ClassCastException
            // and stop the save part-way.
            prefs.a(key, ((Number) value).intValue());
        }

        // Written after the loop, so this key wins over a table entry of the same name.
        prefs.a(this.keynameCSp, StatusNameTable.INSTANCE.getCurrentName());

        prefs.a();
        super.c();
    }

    @Override
    public void d() {
        super.d();
        m pref = f_2.a.a("colors");
        // Only keys already in the name table are read back. A key must be in the table before d()
        // runs or its saved value is skipped.
        v.c<String> keyItr = StatusNameTable.INSTANCE.getNameTable().e().a();
        while(keyItr.hasNext()) {
            String key = (String)keyItr.next();
            v table = StatusNameTable.INSTANCE.getNameTable();
            a.b.a.c.a(key, "key");
            // A key never saved comes back as 0 through the default.
            b.d.a_2.a(table, key, Integer.valueOf(pref.b(key, 0)));
        }
        StatusNameTable statusNameTable = StatusNameTable.INSTANCE;
        // With nothing stored, the current name falls back to "元？？？".
        String string = pref.b(this.keynameCSp, "元？？？");
        a.b.a.c.a(string, "pref.getString(keynameCSp, Database.SP_NIWATORI)");
        statusNameTable.setCurrentName(string);
        Integer num = (Integer) StatusNameTable.INSTANCE.getNameTable().a("元？？？");
        // Stored zeros are raised to minimums. On a first run every key reads 0, so "元？？？" and
        // "マナ" become 1 and "nanido" becomes 2. Absent keys and nonzero values, negatives
        // included, are left alone.
        if (num != null && num.intValue() == 0) {
            b.d.a_2.a(StatusNameTable.INSTANCE.getNameTable(), "元？？？", 1);
        }
        num = (Integer) StatusNameTable.INSTANCE.getNameTable().a("マナ");
        if (num != null && num.intValue() == 0) {
            b.d.a_2.a(StatusNameTable.INSTANCE.getNameTable(), "マナ", 1);
        }
        num = (Integer) StatusNameTable.INSTANCE.getNameTable().a("nanido");
        if (num != null && num.intValue() == 0) {
            b.d.a_2.a(StatusNameTable.INSTANCE.getNameTable(), "nanido", 2);
        }
    }

    @Override
    public void e() {
        super.e();
        assetManager.c();
    }
}
