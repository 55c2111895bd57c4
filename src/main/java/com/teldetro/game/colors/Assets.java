/*
 * Loads the game's graphics and fonts once and builds the lookup tables the screens read from.
 * initialize queues the atlas and the font generator on the caller's AssetManager and blocks until
 * both are ready. It then cuts three font sizes from the one generator, measures a text offset and
 * installs a KTX default skin over the atlas. Last it fills the icon, image-path, dialog and
 * notice maps. Every getter after that only reads these fields. The drawable getters build a fresh
 * wrapper on each call, while the maps hand out the same shared objects to every caller.
 */
package com.teldetro.game.colors;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import kotlin.Pair;
import ktx.scene2d.Scene2DSkin;

/**
 * The game's resources and data: the texture atlas, the fonts, the drawables cut from the atlas
 * and the text tables. One process-wide object, INSTANCE; initialize must run before any getter
 * that reads the atlas or a font.
 */
public final class Assets {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance,
     * so all screens share one atlas, one set of fonts and one set of maps.
     */
    public static final Assets INSTANCE = new Assets();

    /**
     * These strings are both the load keys and the get keys, so load and get must use exactly the
     * same text.
     */
    private static final String ATLAS = "atlas/game.atlas";
    private static final String FONT = "font/VL-PGothic-Regular.ttf";

    /**
     * All of these stay null until initialize has run.
     */
    private TextureAtlas atlas;
    private BitmapFont font;
    private BitmapFont subFont;
    private BitmapFont titleFont;
    private TextLayout layout;

    /**
     * Keys are the ids passed to lines(), and each array keeps its lines in the order they were
     * built.
     */
    private final IntMap<Pair<String, String>[]> dialogs = new IntMap<>();
    /**
     * Unlike dialogs, each key holds a single pair rather than an array.
     */
    private final IntMap<Pair<String, String>> stageNotices = new IntMap<>();
    private final ObjectMap<String, Drawable> itemIcons = new ObjectMap<>();
    private final ObjectMap<String, Drawable> skillIcons = new ObjectMap<>();
    /**
     * Holds atlas region paths, not drawables, so the caller resolves the image itself; MenuTest
     * sums supporter levels over these eighteen keys.
     */
    private final ObjectMap<String, String> spnameToImagePath = new ObjectMap<>();

    private Assets() {
    }

    /**
     * Loads the atlas and the font generator through the given manager, waits for both, builds the
     * fonts and the tables, and sets KTX's default skin, which the tables are built with.
     */
    public final void initialize(AssetManager assetManager) {
        assetManager.load(ATLAS, TextureAtlas.class);
        assetManager.load(FONT, FreeTypeFontGenerator.class);
        // finishLoading blocks until everything queued is loaded; without it, the get calls below
        // would fail because the assets would not be loaded yet.
        assetManager.finishLoading();
        atlas = assetManager.get(ATLAS, TextureAtlas.class);
        FreeTypeFontGenerator generator = assetManager.get(FONT, FreeTypeFontGenerator.class);
        // All three fonts come from the same generator, and nothing here disposes the generator.
        font = generateFont(generator, 24);
        subFont = generateFont(generator, 20);
        titleFont = generateFont(generator, 36);
        // Measures the single string "0" in the 24-size font and keeps half of its height; for
        // example, a measured height of 18 gives an offset of 9.
        layout = new TextLayout(new GlyphLayout(font, "0").height / 2.0f);
        // The skin registers every atlas region by name, and KTX scene2d builders use this default
        // skin; it must come after the atlas is fetched.
        Scene2DSkin.INSTANCE.setDefaultSkin(new Skin(atlas));

        String[] items = {"木の枝", "看板の持ち手", "タイヤ交換具", "金属管", "スポーツ用品", "伸縮棒",
                "バナナ", "カフェイン飲料", "エナジー飲料", "滋養飲料", "栄養剤", "鉄剤", "四つ葉のクローバー",
                "銀色のコイン", "パワーストーン", "青い鳥の羽", "運命のカード", "幸せのつぼ"};
        // An item's array position fixes its icon: index 0 maps to item/i01 and index 9 to
        // item/i10, so reordering the names shifts every later icon.
        for (int i = 0; i < items.length; i++) {
            itemIcons.put(items[i], drawable(String.format("item/i%02d", i + 1)));
        }
        String[] skills = {"ブログ", "クラファン", "サロン", "メッセンジャー", "テキストSNS", "画像SNS", "動画SNS"};
        // The same scheme applied to seven skills, which map to skill/s01 through skill/s07.
        for (int i = 0; i < skills.length; i++) {
            skillIcons.put(skills[i], drawable(String.format("skill/s%02d", i + 1)));
        }
        String[] supporters = {"元劇団員", "元楽団員", "元有名人", "元乗組員", "元小作農", "元仲介員", "元警備員",
                "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員",
                "元工員", "元事務員", "元配達員"};
        // Eighteen names map to sp/sp01 through sp/sp18, using the same zero-padded, 1-based
        // numbering.
        for (int i = 0; i < supporters.length; i++) {
            spnameToImagePath.put(supporters[i], String.format("sp/sp%02d", i + 1));
        }

        // Placeholder story text: the real lines are not known. Each line is (text, face region).
        dialogs.put(1000, lines(1000, 1, "face_yuichi"));
        // lines(1001, 3, ...) yields three pairs whose texts end in 1001-1, 1001-2 and 1001-3, all
        // with the same face.
        dialogs.put(1001, lines(1001, 3, "face_hssf01"));
        dialogs.put(1002, lines(1002, 2, "face_hssm01"));
        dialogs.put(1004, lines(1004, 2, "face_yuichi"));
        dialogs.put(2000, lines(2000, 2, "face_yuichi"));
        dialogs.put(2001, lines(2001, 10, "face_yuichi"));
        dialogs.put(1, lines(1, 2, "face_hssf02"));
        dialogs.put(10, lines(10, 2, "face_hssm02"));
        // Each notice is one (text, face region) pair.
        stageNotices.put(1003, new Pair<>("（仮）お知らせ 1003", "face_hssf03"));
        stageNotices.put(1, new Pair<>("（仮）お知らせ ステージ1", "face_hssf04"));
        stageNotices.put(10, new Pair<>("（仮）お知らせ ステージ10", "face_hssm03"));
    }

    private BitmapFont generateFont(FreeTypeFontGenerator generator, int size) {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The size is in pixels, so the fonts are 24, 20 and 36 pixels tall.
        parameter.size = size;
        // Glyphs are made as the texts first ask for them, so the generator stays loaded while the fonts live.
        parameter.incremental = true;
        return generator.generateFont(parameter);
    }

    /**
     * Builds count pairs that share one face and are numbered from 1; a count of 0 gives an empty
     * array.
     */
    private Pair<String, String>[] lines(int id, int count, String face) {
        Pair<String, String>[] lines = new Pair[count];
        for (int i = 0; i < count; i++) {
            lines[i] = new Pair<>("（仮）台詞 " + id + "-" + (i + 1), face);
        }
        return lines;
    }

    /**
     * Returns a new wrapper on every call, so two calls to a getter such as getButtonUp give
     * distinct objects; only the icons stored in the maps are shared.
     */
    private Drawable drawable(String region) {
        return new TextureRegionDrawable(atlas.findRegion(region));
    }

    public final TextureAtlas getAtlas() {
        return atlas;
    }

    public final BitmapFont getFont() {
        return font;
    }

    public final BitmapFont getSubFont() {
        return subFont;
    }

    /**
     * getMainFont returns the same object as getFont; getDefaultFont, getNameFont and
     * getButtonFont all return subFont, and getStageFont returns titleFont. Changing any one of
     * these fonts therefore changes all of its aliases.
     */
    public final BitmapFont getMainFont() {
        return font;
    }

    public final BitmapFont getDefaultFont() {
        return subFont;
    }

    public final BitmapFont getTitleFont() {
        return titleFont;
    }

    public final BitmapFont getNameFont() {
        return subFont;
    }

    public final BitmapFont getStageFont() {
        return titleFont;
    }

    public final BitmapFont getButtonFont() {
        return subFont;
    }

    public final Drawable getButtonUp() {
        return drawable("ui/button");
    }

    public final Drawable getButtonDown() {
        return drawable("ui/button_down");
    }

    public final Drawable getButtonDisabled() {
        return drawable("ui/button_disable");
    }

    public final Drawable getCostIcon() {
        return drawable("ui/shohinken");
    }

    public final Drawable getSpecialCostIcon() {
        return drawable("ui/fabo");
    }

    /**
     * Returns the atlas's own region object, not a wrapper.
     */
    public final TextureRegion getMovingSpriteRegion() {
        return atlas.findRegion("ui/pool");
    }

    public final Drawable getMenuButton() {
        return drawable("ui/menu");
    }

    public final Drawable getHeaderImage() {
        return drawable("ui/header");
    }

    public final Drawable getTicketImage() {
        return drawable("ui/ticket");
    }

    public final Drawable getBlankDrawable() {
        return drawable("ui/blank");
    }

    public final Drawable getPanelBackground() {
        return drawable("ui/panel");
    }

    public final Drawable getWindowBackground() {
        return drawable("ui/window");
    }

    public final Drawable getMessageBackground() {
        return drawable("ui/message");
    }

    public final Drawable getBackground() {
        return drawable("ui/background");
    }

    public final TextLayout getLayout() {
        return layout;
    }

    /**
     * Hands out the live map, so any change a caller makes is seen by every other reader.
     */
    public final IntMap<Pair<String, String>[]> getDialogs() {
        return dialogs;
    }

    public final IntMap<Pair<String, String>> getStageNotices() {
        return stageNotices;
    }

    public final ObjectMap<String, Drawable> getItemIcons() {
        return itemIcons;
    }

    public final ObjectMap<String, Drawable> getSkillIcons() {
        return skillIcons;
    }

    public final ObjectMap<String, String> getSpnameToImagePath() {
        return spnameToImagePath;
    }

    /**
     * Measures of the main font's text line: the text offset is half the height of a line.
     */
    public static final class TextLayout {
        private final float textOffset;

        /**
         * Package-private, so only Assets creates it.
         */
        TextLayout(float textOffset) {
            this.textOffset = textOffset;
        }

        public final float getTextOffset() {
            return textOffset;
        }
    }
}
