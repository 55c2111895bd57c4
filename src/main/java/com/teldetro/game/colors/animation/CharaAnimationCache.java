package com.teldetro.game.colors.animation;

import com.teldetro.game.colors.core.scene.stage.resource.Assets;
import runtime.NamedEnemyStats;
import runtime.lang.checks.ArgumentChecks;
import util.collection.MapHelper;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.v;

/**
 * Holds the character animations used by the game, keyed by name. The only instance is `instance`,
 * but the animations live in the static field animationMap. That field is shared by every caller
 * and stays null until loadAnimations has run.
 */
public final class CharaAnimationCache {
    
    /**
     * The constructor is private, so `instance` below is the only object of this class that can
     * exist.
     */
    private CharaAnimationCache() {}
    
    /**
     * Created eagerly when the class is initialised. Creating it loads nothing; loadAnimations has
     * to be called separately.
     */
    public static final CharaAnimationCache instance = new CharaAnimationCache();
    
    /**
     * Null until loadAnimations first completes, and replaced as a whole on each later call. It is
     * public, static and not final, so any code can also overwrite it directly; getAnimationMap
     * does no more than check it for null.
     */
    public static v<String, Animation<o>> animationMap;
    
    /**
     * アニメーションハッシュマップ
     * */
    public final v<String, Animation<o>> getAnimationMap() {
        // The static field is read once into a local, so the null check and the return act on the
        // same value even if animationMap is reassigned in between.
        v<String, Animation<o>> map = animationMap;
        // Null here means loadAnimations has not finished yet, or the field was cleared from
        // outside.
        if (map == null) {
            // The label "charaAnimeMap" is passed to throwUninitialized. The return below is
            // reached with a null map only if that call comes back normally.
            ArgumentChecks.throwUninitialized("charaAnimeMap");
        }
        // The map itself is returned, not a copy, so changes a caller makes to it are seen by
        // every other caller.
        return map;
    }
    
    /**
     * 立ち絵アニメーションを取得してアニメーション辞書を作成する。
     * */
    public final void loadAnimations() {
        NamedEnemyStats[] array = new NamedEnemyStats[]{
                new NamedEnemyStats<>("ナオ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh01")))),
                new NamedEnemyStats<>("ユカ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh02")))),
                new NamedEnemyStats<>("ヒナ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh03")))),
                new NamedEnemyStats<>("アイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh04")))),
                new NamedEnemyStats<>("エリ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh05")))),
                new NamedEnemyStats<>("シホ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh06")))),
                new NamedEnemyStats<>("ルイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh07")))),
                new NamedEnemyStats<>("マナ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh08")))),
                new NamedEnemyStats<>("レン", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh01")))),
                new NamedEnemyStats<>("タカ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh02")))),
                new NamedEnemyStats<>("キヨ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh03")))),
                new NamedEnemyStats<>("ダイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh04")))),
                new NamedEnemyStats<>("ゲン", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh05")))),
                new NamedEnemyStats<>("ヒロ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh06")))),
                new NamedEnemyStats<>("カイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh07")))),
                new NamedEnemyStats<>("ジョー", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh08")))),
                new NamedEnemyStats<>("emi", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("emi0"), (o)Assets.instance.getAtlas().c("emi1"), (o)Assets.instance.getAtlas().c("emi2")
                }))),
                new NamedEnemyStats<>("sakataken", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sakataken0"), (o)Assets.instance.getAtlas().c("sakataken1"), (o)Assets.instance.getAtlas().c("sakataken2")
                }))),
                new NamedEnemyStats<>("satoh", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("satoh0"), (o)Assets.instance.getAtlas().c("satoh1"), (o)Assets.instance.getAtlas().c("satoh2")
                }))),
                new NamedEnemyStats<>("tika", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("tika0"), (o)Assets.instance.getAtlas().c("tika1"), (o)Assets.instance.getAtlas().c("tika2")
                }))),
                new NamedEnemyStats<>("yuki", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yuki0"), (o)Assets.instance.getAtlas().c("yuki1"), (o)Assets.instance.getAtlas().c("yuki2")
                }))),
                new NamedEnemyStats<>("zmb_student01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("zmb_student010"), (o)Assets.instance.getAtlas().c("zmb_student011"), (o)Assets.instance.getAtlas().c("zmb_student012")
                }))),
                new NamedEnemyStats<>("zmb_student02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("zmb_student020"), (o)Assets.instance.getAtlas().c("zmb_student021"), (o)Assets.instance.getAtlas().c("zmb_student022")
                }))),
                new NamedEnemyStats<>("zmb_student03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("zmb_student030"), (o)Assets.instance.getAtlas().c("zmb_student031"), (o)Assets.instance.getAtlas().c("zmb_student032")
                }))),
                new NamedEnemyStats<>("zmb_student04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("zmb_student040"), (o)Assets.instance.getAtlas().c("zmb_student041"), (o)Assets.instance.getAtlas().c("zmb_student042")
                }))),
                new NamedEnemyStats<>("gen_ma_f01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_f010"), (o)Assets.instance.getAtlas().c("gen_ma_f011"), (o)Assets.instance.getAtlas().c("gen_ma_f012")
                }))),
                new NamedEnemyStats<>("gen_ma_f02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_f020"), (o)Assets.instance.getAtlas().c("gen_ma_f021"), (o)Assets.instance.getAtlas().c("gen_ma_f022")
                }))),
                new NamedEnemyStats<>("gen_ma_f03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_f030"), (o)Assets.instance.getAtlas().c("gen_ma_f031"), (o)Assets.instance.getAtlas().c("gen_ma_f032")
                }))),
                new NamedEnemyStats<>("gen_ma_f04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_f040"), (o)Assets.instance.getAtlas().c("gen_ma_f041"), (o)Assets.instance.getAtlas().c("gen_ma_f042")
                }))),
                new NamedEnemyStats<>("gen_ma_f05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_f050"), (o)Assets.instance.getAtlas().c("gen_ma_f051"), (o)Assets.instance.getAtlas().c("gen_ma_f052")
                }))),
                new NamedEnemyStats<>("gen_ma_m01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_m010"), (o)Assets.instance.getAtlas().c("gen_ma_m011"), (o)Assets.instance.getAtlas().c("gen_ma_m012")
                }))),
                new NamedEnemyStats<>("gen_ma_m02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_m020"), (o)Assets.instance.getAtlas().c("gen_ma_m021"), (o)Assets.instance.getAtlas().c("gen_ma_m022")
                }))),
                new NamedEnemyStats<>("gen_ma_m03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_m030"), (o)Assets.instance.getAtlas().c("gen_ma_m031"), (o)Assets.instance.getAtlas().c("gen_ma_m032")
                }))),
                new NamedEnemyStats<>("gen_ma_m04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_m040"), (o)Assets.instance.getAtlas().c("gen_ma_m041"), (o)Assets.instance.getAtlas().c("gen_ma_m042")
                }))),
                new NamedEnemyStats<>("gen_ma_m05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ma_m050"), (o)Assets.instance.getAtlas().c("gen_ma_m051"), (o)Assets.instance.getAtlas().c("gen_ma_m052")
                }))),
                new NamedEnemyStats<>("gen_sa_f01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f010"), (o)Assets.instance.getAtlas().c("gen_sa_f011"), (o)Assets.instance.getAtlas().c("gen_sa_f012")
                }))),
                new NamedEnemyStats<>("gen_sa_f02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f020"), (o)Assets.instance.getAtlas().c("gen_sa_f021"), (o)Assets.instance.getAtlas().c("gen_sa_f022")
                }))),
                new NamedEnemyStats<>("gen_sa_f03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f030"), (o)Assets.instance.getAtlas().c("gen_sa_f031"), (o)Assets.instance.getAtlas().c("gen_sa_f032")
                }))),
                new NamedEnemyStats<>("gen_sa_f04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f040"), (o)Assets.instance.getAtlas().c("gen_sa_f041"), (o)Assets.instance.getAtlas().c("gen_sa_f042")
                }))),
                new NamedEnemyStats<>("gen_sa_f05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f050"), (o)Assets.instance.getAtlas().c("gen_sa_f051"), (o)Assets.instance.getAtlas().c("gen_sa_f052")
                }))),
                new NamedEnemyStats<>("gen_sa_f06", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_f060"), (o)Assets.instance.getAtlas().c("gen_sa_f061"), (o)Assets.instance.getAtlas().c("gen_sa_f062")
                }))),
                new NamedEnemyStats<>("gen_sa_m01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_m010"), (o)Assets.instance.getAtlas().c("gen_sa_m011"), (o)Assets.instance.getAtlas().c("gen_sa_m012")
                }))),
                new NamedEnemyStats<>("gen_sa_m02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_m020"), (o)Assets.instance.getAtlas().c("gen_sa_m021"), (o)Assets.instance.getAtlas().c("gen_sa_m022")
                }))),
                new NamedEnemyStats<>("gen_sa_m03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_m030"), (o)Assets.instance.getAtlas().c("gen_sa_m031"), (o)Assets.instance.getAtlas().c("gen_sa_m032")
                }))),
                new NamedEnemyStats<>("gen_sa_m04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_m040"), (o)Assets.instance.getAtlas().c("gen_sa_m041"), (o)Assets.instance.getAtlas().c("gen_sa_m042")
                }))),
                new NamedEnemyStats<>("gen_sa_m05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_sa_m050"), (o)Assets.instance.getAtlas().c("gen_sa_m051"), (o)Assets.instance.getAtlas().c("gen_sa_m052")
                }))),
                new NamedEnemyStats<>("cop02m", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("cop02m0"), (o)Assets.instance.getAtlas().c("cop02m1"), (o)Assets.instance.getAtlas().c("cop02m2")
                }))),
                new NamedEnemyStats<>("copf1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copf10"), (o)Assets.instance.getAtlas().c("copf11"), (o)Assets.instance.getAtlas().c("copf12")
                }))),
                new NamedEnemyStats<>("copgrass", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copgrass0"), (o)Assets.instance.getAtlas().c("copgrass1"), (o)Assets.instance.getAtlas().c("copgrass2")
                }))),
                new NamedEnemyStats<>("cophigej", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("cophigej0"), (o)Assets.instance.getAtlas().c("cophigej1"), (o)Assets.instance.getAtlas().c("cophigej2")
                }))),
                new NamedEnemyStats<>("copkakugari", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copkakugari0"), (o)Assets.instance.getAtlas().c("copkakugari1"), (o)Assets.instance.getAtlas().c("copkakugari2")
                }))),
                new NamedEnemyStats<>("copkatudouf", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copkatudouf0"), (o)Assets.instance.getAtlas().c("copkatudouf1"), (o)Assets.instance.getAtlas().c("copkatudouf2")
                }))),
                new NamedEnemyStats<>("copkatudoum", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copkatudoum0"), (o)Assets.instance.getAtlas().c("copkatudoum1"), (o)Assets.instance.getAtlas().c("copkatudoum2")
                }))),
                new NamedEnemyStats<>("copkidou", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copkidou0"), (o)Assets.instance.getAtlas().c("copkidou1"), (o)Assets.instance.getAtlas().c("copkidou2")
                }))),
                new NamedEnemyStats<>("copkidoua", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copkidoua0"), (o)Assets.instance.getAtlas().c("copkidoua1"), (o)Assets.instance.getAtlas().c("copkidoua2")
                }))),
                new NamedEnemyStats<>("copyokowake", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("copyokowake0"), (o)Assets.instance.getAtlas().c("copyokowake1"), (o)Assets.instance.getAtlas().c("copyokowake2")
                }))),
                new NamedEnemyStats<>("ameplt01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("ameplt010"), (o)Assets.instance.getAtlas().c("ameplt011"), (o)Assets.instance.getAtlas().c("ameplt012")
                }))),
                new NamedEnemyStats<>("arakawa", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("arakawa0"), (o)Assets.instance.getAtlas().c("arakawa1"), (o)Assets.instance.getAtlas().c("arakawa2")
                }))),
                new NamedEnemyStats<>("bank1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("bank10"), (o)Assets.instance.getAtlas().c("bank11"), (o)Assets.instance.getAtlas().c("bank12")
                }))),
                new NamedEnemyStats<>("barten_f", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("barten_f0"), (o)Assets.instance.getAtlas().c("barten_f1"), (o)Assets.instance.getAtlas().c("barten_f2")
                }))),
                new NamedEnemyStats<>("barten_m", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("barten_m0"), (o)Assets.instance.getAtlas().c("barten_m1"), (o)Assets.instance.getAtlas().c("barten_m2")
                }))),
                new NamedEnemyStats<>("blackman", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("blackman0"), (o)Assets.instance.getAtlas().c("blackman1"), (o)Assets.instance.getAtlas().c("blackman2")
                }))),
                new NamedEnemyStats<>("bonze2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("bonze20"), (o)Assets.instance.getAtlas().c("bonze21"), (o)Assets.instance.getAtlas().c("bonze22")
                }))),
                new NamedEnemyStats<>("bonze3", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("bonze30"), (o)Assets.instance.getAtlas().c("bonze31"), (o)Assets.instance.getAtlas().c("bonze32")
                }))),
                new NamedEnemyStats<>("gows", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gows0"), (o)Assets.instance.getAtlas().c("gows1"), (o)Assets.instance.getAtlas().c("gows2")
                }))),
                new NamedEnemyStats<>("元作業員", withPingPong(new Animation<>(0.150f, mirroredFrames("helmet")))),
                new NamedEnemyStats<>("helmet03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("helmet030"), (o)Assets.instance.getAtlas().c("helmet031"), (o)Assets.instance.getAtlas().c("helmet032")
                }))),
                new NamedEnemyStats<>("helmetgray", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("helmetgray0"), (o)Assets.instance.getAtlas().c("helmetgray1"), (o)Assets.instance.getAtlas().c("helmetgray2")
                }))),
                new NamedEnemyStats<>("元現場監督", withPingPong(new Animation<>(0.170f, mirroredFrames("helmethige")))),
                new NamedEnemyStats<>("hitomi2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("hitomi20"), (o)Assets.instance.getAtlas().c("hitomi21"), (o)Assets.instance.getAtlas().c("hitomi22")
                }))),
                new NamedEnemyStats<>("itamae", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("itamae0"), (o)Assets.instance.getAtlas().c("itamae1"), (o)Assets.instance.getAtlas().c("itamae2")
                }))),
                new NamedEnemyStats<>("kurofuku", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("kurofuku0"), (o)Assets.instance.getAtlas().c("kurofuku1"), (o)Assets.instance.getAtlas().c("kurofuku2")
                }))),
                new NamedEnemyStats<>("maruo", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("maruo0"), (o)Assets.instance.getAtlas().c("maruo1"), (o)Assets.instance.getAtlas().c("maruo2")
                }))),
                new NamedEnemyStats<>("nakai", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nakai0"), (o)Assets.instance.getAtlas().c("nakai1"), (o)Assets.instance.getAtlas().c("nakai2")
                }))),
                new NamedEnemyStats<>("nouka01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nouka010"), (o)Assets.instance.getAtlas().c("nouka011"), (o)Assets.instance.getAtlas().c("nouka012")
                }))),
                new NamedEnemyStats<>("nouka02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nouka020"), (o)Assets.instance.getAtlas().c("nouka021"), (o)Assets.instance.getAtlas().c("nouka022")
                }))),
                new NamedEnemyStats<>("元小作農", withPingPong(new Animation<>(0.25f, mirroredFrames("nouka03")))),
                new NamedEnemyStats<>("salesperson1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("salesperson10"), (o)Assets.instance.getAtlas().c("salesperson11"), (o)Assets.instance.getAtlas().c("salesperson12")
                }))),
                new NamedEnemyStats<>("salesperson2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("salesperson20"), (o)Assets.instance.getAtlas().c("salesperson21"), (o)Assets.instance.getAtlas().c("salesperson22")
                }))),
                new NamedEnemyStats<>("sange", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sange0"), (o)Assets.instance.getAtlas().c("sange1"), (o)Assets.instance.getAtlas().c("sange2")
                }))),
                new NamedEnemyStats<>("sawada", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sawada0"), (o)Assets.instance.getAtlas().c("sawada1"), (o)Assets.instance.getAtlas().c("sawada2")
                }))),
                new NamedEnemyStats<>("seisouin01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("seisouin010"), (o)Assets.instance.getAtlas().c("seisouin011"), (o)Assets.instance.getAtlas().c("seisouin012")
                }))),
                new NamedEnemyStats<>("元工員", withPingPong(new Animation<>(0.150f, mirroredFrames("seisouin02")))),
                new NamedEnemyStats<>("sikaku", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sikaku0"), (o)Assets.instance.getAtlas().c("sikaku1"), (o)Assets.instance.getAtlas().c("sikaku2")
                }))),
                new NamedEnemyStats<>("tein_F01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("tein_F010"), (o)Assets.instance.getAtlas().c("tein_F011"), (o)Assets.instance.getAtlas().c("tein_F012")
                }))),
                new NamedEnemyStats<>("tein_M01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("tein_M010"), (o)Assets.instance.getAtlas().c("tein_M011"), (o)Assets.instance.getAtlas().c("tein_M012")
                }))),
                new NamedEnemyStats<>("元受付員", withPingPong(new Animation<>(0.200f, mirroredFrames("uketukenohito")))),
                new NamedEnemyStats<>("wtls_b", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("wtls_b0"), (o)Assets.instance.getAtlas().c("wtls_b1"), (o)Assets.instance.getAtlas().c("wtls_b2")
                }))),
                new NamedEnemyStats<>("wtls_k", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("wtls_k0"), (o)Assets.instance.getAtlas().c("wtls_k1"), (o)Assets.instance.getAtlas().c("wtls_k2")
                }))),
                new NamedEnemyStats<>("wtls_o", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("wtls_o0"), (o)Assets.instance.getAtlas().c("wtls_o1"), (o)Assets.instance.getAtlas().c("wtls_o2")
                }))),
                new NamedEnemyStats<>("元接客員", withPingPong(new Animation<>(0.200f, mirroredFrames("wtls_y")))),
                new NamedEnemyStats<>("yebis_mam", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yebis_mam0"), (o)Assets.instance.getAtlas().c("yebis_mam1"), (o)Assets.instance.getAtlas().c("yebis_mam2")
                }))),
                new NamedEnemyStats<>("yebis1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yebis10"), (o)Assets.instance.getAtlas().c("yebis11"), (o)Assets.instance.getAtlas().c("yebis12")
                }))),
                new NamedEnemyStats<>("yebis2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yebis20"), (o)Assets.instance.getAtlas().c("yebis21"), (o)Assets.instance.getAtlas().c("yebis22")
                }))),
                new NamedEnemyStats<>("yebis3", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yebis30"), (o)Assets.instance.getAtlas().c("yebis31"), (o)Assets.instance.getAtlas().c("yebis32")
                }))),
                new NamedEnemyStats<>("gen_kd_f01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_f010"), (o)Assets.instance.getAtlas().c("gen_kd_f011"), (o)Assets.instance.getAtlas().c("gen_kd_f012")
                }))),
                new NamedEnemyStats<>("gen_kd_f02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_f020"), (o)Assets.instance.getAtlas().c("gen_kd_f021"), (o)Assets.instance.getAtlas().c("gen_kd_f022")
                }))),
                new NamedEnemyStats<>("gen_kd_f03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_f030"), (o)Assets.instance.getAtlas().c("gen_kd_f031"), (o)Assets.instance.getAtlas().c("gen_kd_f032")
                }))),
                new NamedEnemyStats<>("gen_kd_f04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_f040"), (o)Assets.instance.getAtlas().c("gen_kd_f041"), (o)Assets.instance.getAtlas().c("gen_kd_f042")
                }))),
                new NamedEnemyStats<>("gen_kd_f05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_f050"), (o)Assets.instance.getAtlas().c("gen_kd_f051"), (o)Assets.instance.getAtlas().c("gen_kd_f052")
                }))),
                new NamedEnemyStats<>("gen_kd_m01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_m010"), (o)Assets.instance.getAtlas().c("gen_kd_m011"), (o)Assets.instance.getAtlas().c("gen_kd_m012")
                }))),
                new NamedEnemyStats<>("gen_kd_m02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_m020"), (o)Assets.instance.getAtlas().c("gen_kd_m021"), (o)Assets.instance.getAtlas().c("gen_kd_m022")
                }))),
                new NamedEnemyStats<>("gen_kd_m03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_m030"), (o)Assets.instance.getAtlas().c("gen_kd_m031"), (o)Assets.instance.getAtlas().c("gen_kd_m032")
                }))),
                new NamedEnemyStats<>("gen_kd_m04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_kd_m040"), (o)Assets.instance.getAtlas().c("gen_kd_m041"), (o)Assets.instance.getAtlas().c("gen_kd_m042")
                }))),
                new NamedEnemyStats<>("gen_ya_f01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_f010"), (o)Assets.instance.getAtlas().c("gen_ya_f011"), (o)Assets.instance.getAtlas().c("gen_ya_f012")
                }))),
                new NamedEnemyStats<>("gen_ya_f02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_f020"), (o)Assets.instance.getAtlas().c("gen_ya_f021"), (o)Assets.instance.getAtlas().c("gen_ya_f022")
                }))),
                new NamedEnemyStats<>("gen_ya_f03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_f030"), (o)Assets.instance.getAtlas().c("gen_ya_f031"), (o)Assets.instance.getAtlas().c("gen_ya_f032")
                }))),
                new NamedEnemyStats<>("gen_ya_f04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_f040"), (o)Assets.instance.getAtlas().c("gen_ya_f041"), (o)Assets.instance.getAtlas().c("gen_ya_f042")
                }))),
                new NamedEnemyStats<>("gen_ya_f05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_f050"), (o)Assets.instance.getAtlas().c("gen_ya_f051"), (o)Assets.instance.getAtlas().c("gen_ya_f052")
                }))),
                new NamedEnemyStats<>("gen_ya_m01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_m010"), (o)Assets.instance.getAtlas().c("gen_ya_m011"), (o)Assets.instance.getAtlas().c("gen_ya_m012")
                }))),
                new NamedEnemyStats<>("gen_ya_m02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_m020"), (o)Assets.instance.getAtlas().c("gen_ya_m021"), (o)Assets.instance.getAtlas().c("gen_ya_m022")
                }))),
                new NamedEnemyStats<>("gen_ya_m03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_m030"), (o)Assets.instance.getAtlas().c("gen_ya_m031"), (o)Assets.instance.getAtlas().c("gen_ya_m032")
                }))),
                new NamedEnemyStats<>("元警備員", withPingPong(new Animation<>(0.150f, mirroredFrames("gen_ya_m04")))),
                new NamedEnemyStats<>("gen_ya_m05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("gen_ya_m050"), (o)Assets.instance.getAtlas().c("gen_ya_m051"), (o)Assets.instance.getAtlas().c("gen_ya_m052")
                }))),
                new NamedEnemyStats<>("akai", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("akai0"), (o)Assets.instance.getAtlas().c("akai1"), (o)Assets.instance.getAtlas().c("akai2")
                }))),
                new NamedEnemyStats<>("anzai", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("anzai0"), (o)Assets.instance.getAtlas().c("anzai1"), (o)Assets.instance.getAtlas().c("anzai2")
                }))),
                new NamedEnemyStats<>("dryamada", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("dryamada0"), (o)Assets.instance.getAtlas().c("dryamada1"), (o)Assets.instance.getAtlas().c("dryamada2")
                }))),
                new NamedEnemyStats<>("dubie", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("dubie0"), (o)Assets.instance.getAtlas().c("dubie1"), (o)Assets.instance.getAtlas().c("dubie2")
                }))),
                new NamedEnemyStats<>("FSB00", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("FSB000"), (o)Assets.instance.getAtlas().c("FSB001"), (o)Assets.instance.getAtlas().c("FSB002")
                }))),
                new NamedEnemyStats<>("元仲介員", withPingPong(new Animation<>(0.250f, mirroredFrames("FSBsuit")))),
                new NamedEnemyStats<>("girl1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("girl10"), (o)Assets.instance.getAtlas().c("girl11"), (o)Assets.instance.getAtlas().c("girl12")
                }))),
                new NamedEnemyStats<>("girl2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("girl20"), (o)Assets.instance.getAtlas().c("girl21"), (o)Assets.instance.getAtlas().c("girl22")
                }))),
                new NamedEnemyStats<>("girl3", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("girl30"), (o)Assets.instance.getAtlas().c("girl31"), (o)Assets.instance.getAtlas().c("girl32")
                }))),
                new NamedEnemyStats<>("hismdm", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("hismdm0"), (o)Assets.instance.getAtlas().c("hismdm1"), (o)Assets.instance.getAtlas().c("hismdm2")
                }))),
                new NamedEnemyStats<>("hitomi", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("hitomi0"), (o)Assets.instance.getAtlas().c("hitomi1"), (o)Assets.instance.getAtlas().c("hitomi2")
                }))),
                new NamedEnemyStats<>("元会社員", withPingPong(new Animation<>(0.130f, mirroredFrames("hoside")))),
                new NamedEnemyStats<>("itoh", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("itoh0"), (o)Assets.instance.getAtlas().c("itoh1"), (o)Assets.instance.getAtlas().c("itoh2")
                }))),
                new NamedEnemyStats<>("元販売員", withPingPong(new Animation<>(0.200f, mirroredFrames("jammi")))),
                new NamedEnemyStats<>("jyusyoku", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("jyusyoku0"), (o)Assets.instance.getAtlas().c("jyusyoku1"), (o)Assets.instance.getAtlas().c("jyusyoku2")
                }))),
                new NamedEnemyStats<>("kawasima", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("kawasima0"), (o)Assets.instance.getAtlas().c("kawasima1"), (o)Assets.instance.getAtlas().c("kawasima2")
                }))),
                new NamedEnemyStats<>("kenzaki", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("kenzaki0"), (o)Assets.instance.getAtlas().c("kenzaki1"), (o)Assets.instance.getAtlas().c("kenzaki2")
                }))),
                new NamedEnemyStats<>("koduka", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("koduka0"), (o)Assets.instance.getAtlas().c("koduka1"), (o)Assets.instance.getAtlas().c("koduka2")
                }))),
                new NamedEnemyStats<>("kuroda", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("kuroda0"), (o)Assets.instance.getAtlas().c("kuroda1"), (o)Assets.instance.getAtlas().c("kuroda2")
                }))),
                new NamedEnemyStats<>("liz", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("liz0"), (o)Assets.instance.getAtlas().c("liz1"), (o)Assets.instance.getAtlas().c("liz2")
                }))),
                new NamedEnemyStats<>("madamy", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("madamy0"), (o)Assets.instance.getAtlas().c("madamy1"), (o)Assets.instance.getAtlas().c("madamy2")
                }))),
                new NamedEnemyStats<>("mcgregor", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("mcgregor0"), (o)Assets.instance.getAtlas().c("mcgregor1"), (o)Assets.instance.getAtlas().c("mcgregor2")
                }))),
                new NamedEnemyStats<>("minegisi", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("minegisi0"), (o)Assets.instance.getAtlas().c("minegisi1"), (o)Assets.instance.getAtlas().c("minegisi2")
                }))),
                new NamedEnemyStats<>("nagatx", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nagatx0"), (o)Assets.instance.getAtlas().c("nagatx1"), (o)Assets.instance.getAtlas().c("nagatx2")
                }))),
                new NamedEnemyStats<>("nanami", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nanami0"), (o)Assets.instance.getAtlas().c("nanami1"), (o)Assets.instance.getAtlas().c("nanami2")
                }))),
                new NamedEnemyStats<>("naoko", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("naoko0"), (o)Assets.instance.getAtlas().c("naoko1"), (o)Assets.instance.getAtlas().c("naoko2")
                }))),
                new NamedEnemyStats<>("nekogami2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nekogami20"), (o)Assets.instance.getAtlas().c("nekogami21"), (o)Assets.instance.getAtlas().c("nekogami22")
                }))),
                new NamedEnemyStats<>("nogitx", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nogitx0"), (o)Assets.instance.getAtlas().c("nogitx1"), (o)Assets.instance.getAtlas().c("nogitx2")
                }))),
                new NamedEnemyStats<>("nyanjirou2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("nyanjirou20"), (o)Assets.instance.getAtlas().c("nyanjirou21"), (o)Assets.instance.getAtlas().c("nyanjirou22")
                }))),
                new NamedEnemyStats<>("ohtaka", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("ohtaka0"), (o)Assets.instance.getAtlas().c("ohtaka1"), (o)Assets.instance.getAtlas().c("ohtaka2")
                }))),
                new NamedEnemyStats<>("元乗組員", withPingPong(new Animation<>(0.25f, mirroredFrames("pgedi1")))),
                new NamedEnemyStats<>("rocker", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("rocker0"), (o)Assets.instance.getAtlas().c("rocker1"), (o)Assets.instance.getAtlas().c("rocker2")
                }))),
                new NamedEnemyStats<>("元配達員", withPingPong(new Animation<>(0.150f, mirroredFrames("rosian01")))),
                new NamedEnemyStats<>("rosian02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("rosian020"), (o)Assets.instance.getAtlas().c("rosian021"), (o)Assets.instance.getAtlas().c("rosian022")
                }))),
                new NamedEnemyStats<>("ryuji", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("ryuji0"), (o)Assets.instance.getAtlas().c("ryuji1"), (o)Assets.instance.getAtlas().c("ryuji2")
                }))),
                new NamedEnemyStats<>("sahalof", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sahalof0"), (o)Assets.instance.getAtlas().c("sahalof1"), (o)Assets.instance.getAtlas().c("sahalof2")
                }))),
                new NamedEnemyStats<>("sinoduka", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sinoduka0"), (o)Assets.instance.getAtlas().c("sinoduka1"), (o)Assets.instance.getAtlas().c("sinoduka2")
                }))),
                new NamedEnemyStats<>("soga", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("soga0"), (o)Assets.instance.getAtlas().c("soga1"), (o)Assets.instance.getAtlas().c("soga2")
                }))),
                new NamedEnemyStats<>("sujioka", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("sujioka0"), (o)Assets.instance.getAtlas().c("sujioka1"), (o)Assets.instance.getAtlas().c("sujioka2")
                }))),
                new NamedEnemyStats<>("元楽団員", withPingPong(new Animation<>(0.250f, mirroredFrames("sumiyo")))),
                new NamedEnemyStats<>("svsk", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("svsk0"), (o)Assets.instance.getAtlas().c("svsk1"), (o)Assets.instance.getAtlas().c("svsk2")
                }))),
                new NamedEnemyStats<>("元？？？", withPingPong(new Animation<>(0.100f, mirroredFrames("tor")))),
                new NamedEnemyStats<>("urajimil", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("urajimil0"), (o)Assets.instance.getAtlas().c("urajimil1"), (o)Assets.instance.getAtlas().c("urajimil2")
                }))),
                new NamedEnemyStats<>("watanabe", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("watanabe0"), (o)Assets.instance.getAtlas().c("watanabe1"), (o)Assets.instance.getAtlas().c("watanabe2")
                }))),
                new NamedEnemyStats<>("wilson", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("wilson0"), (o)Assets.instance.getAtlas().c("wilson1"), (o)Assets.instance.getAtlas().c("wilson2")
                }))),
                new NamedEnemyStats<>("元劇団員", withPingPong(new Animation<>(0.250f, mirroredFrames("wlfr_modern")))),
                new NamedEnemyStats<>("yamamura", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yamamura0"), (o)Assets.instance.getAtlas().c("yamamura1"), (o)Assets.instance.getAtlas().c("yamamura2")
                }))),
                new NamedEnemyStats<>("yanagi", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yanagi0"), (o)Assets.instance.getAtlas().c("yanagi1"), (o)Assets.instance.getAtlas().c("yanagi2")
                }))),
                new NamedEnemyStats<>("yosiken", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yosiken0"), (o)Assets.instance.getAtlas().c("yosiken1"), (o)Assets.instance.getAtlas().c("yosiken2")
                }))),
                new NamedEnemyStats<>("SUIT_F01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_F010"), (o)Assets.instance.getAtlas().c("SUIT_F011"), (o)Assets.instance.getAtlas().c("SUIT_F012")
                }))),
                new NamedEnemyStats<>("SUIT_F02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_F020"), (o)Assets.instance.getAtlas().c("SUIT_F021"), (o)Assets.instance.getAtlas().c("SUIT_F022")
                }))),
                new NamedEnemyStats<>("元営業員", withPingPong(new Animation<>(0.200f, mirroredFrames("SUIT_F03")))),
                new NamedEnemyStats<>("元事務員", withPingPong(new Animation<>(0.200f, mirroredFrames("SUIT_F04")))),
                new NamedEnemyStats<>("SUIT_F05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_F050"), (o)Assets.instance.getAtlas().c("SUIT_F051"), (o)Assets.instance.getAtlas().c("SUIT_F052")
                }))),
                new NamedEnemyStats<>("SUIT_F06", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_F060"), (o)Assets.instance.getAtlas().c("SUIT_F061"), (o)Assets.instance.getAtlas().c("SUIT_F062")
                }))),
                new NamedEnemyStats<>("SUIT_F07", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_F070"), (o)Assets.instance.getAtlas().c("SUIT_F071"), (o)Assets.instance.getAtlas().c("SUIT_F072")
                }))),
                new NamedEnemyStats<>("SUIT_M01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M010"), (o)Assets.instance.getAtlas().c("SUIT_M011"), (o)Assets.instance.getAtlas().c("SUIT_M012")
                }))),
                new NamedEnemyStats<>("SUIT_M02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M020"), (o)Assets.instance.getAtlas().c("SUIT_M021"), (o)Assets.instance.getAtlas().c("SUIT_M022")
                }))),
                new NamedEnemyStats<>("SUIT_M03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M030"), (o)Assets.instance.getAtlas().c("SUIT_M031"), (o)Assets.instance.getAtlas().c("SUIT_M032")
                }))),
                new NamedEnemyStats<>("SUIT_M04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M040"), (o)Assets.instance.getAtlas().c("SUIT_M041"), (o)Assets.instance.getAtlas().c("SUIT_M042")
                }))),
                new NamedEnemyStats<>("SUIT_M05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M050"), (o)Assets.instance.getAtlas().c("SUIT_M051"), (o)Assets.instance.getAtlas().c("SUIT_M052")
                }))),
                new NamedEnemyStats<>("SUIT_M06", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M060"), (o)Assets.instance.getAtlas().c("SUIT_M061"), (o)Assets.instance.getAtlas().c("SUIT_M062")
                }))),
                new NamedEnemyStats<>("SUIT_M07", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M070"), (o)Assets.instance.getAtlas().c("SUIT_M071"), (o)Assets.instance.getAtlas().c("SUIT_M072")
                }))),
                new NamedEnemyStats<>("SUIT_M08", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M080"), (o)Assets.instance.getAtlas().c("SUIT_M081"), (o)Assets.instance.getAtlas().c("SUIT_M082")
                }))),
                new NamedEnemyStats<>("SUIT_M09", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M090"), (o)Assets.instance.getAtlas().c("SUIT_M091"), (o)Assets.instance.getAtlas().c("SUIT_M092")
                }))),
                new NamedEnemyStats<>("SUIT_M10", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M100"), (o)Assets.instance.getAtlas().c("SUIT_M101"), (o)Assets.instance.getAtlas().c("SUIT_M102")
                }))),
                new NamedEnemyStats<>("SUIT_M11", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("SUIT_M110"), (o)Assets.instance.getAtlas().c("SUIT_M111"), (o)Assets.instance.getAtlas().c("SUIT_M112")
                }))),
                new NamedEnemyStats<>("buchi", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("buchi0"), (o)Assets.instance.getAtlas().c("buchi1"), (o)Assets.instance.getAtlas().c("buchi2")
                }))),
                new NamedEnemyStats<>("bukiya01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("bukiya010"), (o)Assets.instance.getAtlas().c("bukiya011"), (o)Assets.instance.getAtlas().c("bukiya012")
                }))),
                new NamedEnemyStats<>("bukiya02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("bukiya020"), (o)Assets.instance.getAtlas().c("bukiya021"), (o)Assets.instance.getAtlas().c("bukiya022")
                }))),
                new NamedEnemyStats<>("enemyman01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("enemyman010"), (o)Assets.instance.getAtlas().c("enemyman011"), (o)Assets.instance.getAtlas().c("enemyman012")
                }))),
                new NamedEnemyStats<>("goutou", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("goutou0"), (o)Assets.instance.getAtlas().c("goutou1"), (o)Assets.instance.getAtlas().c("goutou2")
                }))),
                new NamedEnemyStats<>("goutouf", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("goutouf0"), (o)Assets.instance.getAtlas().c("goutouf1"), (o)Assets.instance.getAtlas().c("goutouf2")
                }))),
                new NamedEnemyStats<>("iriya", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("iriya0"), (o)Assets.instance.getAtlas().c("iriya1"), (o)Assets.instance.getAtlas().c("iriya2")
                }))),
                new NamedEnemyStats<>("元有名人", withPingPong(new Animation<>(0.250f, mirroredFrames("maskman")))),
                new NamedEnemyStats<>("oda", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("oda0"), (o)Assets.instance.getAtlas().c("oda1"), (o)Assets.instance.getAtlas().c("oda2")
                }))),
                new NamedEnemyStats<>("punk01", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk010"), (o)Assets.instance.getAtlas().c("punk011"), (o)Assets.instance.getAtlas().c("punk012")
                }))),
                new NamedEnemyStats<>("punk02", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk020"), (o)Assets.instance.getAtlas().c("punk021"), (o)Assets.instance.getAtlas().c("punk022")
                }))),
                new NamedEnemyStats<>("punk03", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk030"), (o)Assets.instance.getAtlas().c("punk031"), (o)Assets.instance.getAtlas().c("punk032")
                }))),
                new NamedEnemyStats<>("punk04", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk040"), (o)Assets.instance.getAtlas().c("punk041"), (o)Assets.instance.getAtlas().c("punk042")
                }))),
                new NamedEnemyStats<>("punk05", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk050"), (o)Assets.instance.getAtlas().c("punk051"), (o)Assets.instance.getAtlas().c("punk052")
                }))),
                new NamedEnemyStats<>("punk06", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk060"), (o)Assets.instance.getAtlas().c("punk061"), (o)Assets.instance.getAtlas().c("punk062")
                }))),
                new NamedEnemyStats<>("punk07", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk070"), (o)Assets.instance.getAtlas().c("punk071"), (o)Assets.instance.getAtlas().c("punk072")
                }))),
                new NamedEnemyStats<>("punk08", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("punk080"), (o)Assets.instance.getAtlas().c("punk081"), (o)Assets.instance.getAtlas().c("punk082")
                }))),
                new NamedEnemyStats<>("yakuza0", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yakuza00"), (o)Assets.instance.getAtlas().c("yakuza01"), (o)Assets.instance.getAtlas().c("yakuza02")
                }))),
                new NamedEnemyStats<>("yakuza1", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yakuza10"), (o)Assets.instance.getAtlas().c("yakuza11"), (o)Assets.instance.getAtlas().c("yakuza12")
                }))),
                new NamedEnemyStats<>("yakuza2", withPingPong(new Animation<>(0.25f, new o[]{
                    (o)Assets.instance.getAtlas().c("yakuza20"), (o)Assets.instance.getAtlas().c("yakuza21"), (o)Assets.instance.getAtlas().c("yakuza22")
                })))
        };
        
        // The map is filled in this local and published only after the loop, so code on this
        // thread never sees a half-filled animationMap from this call.
        v map = new v<>(51, 0.8f);
        // Entries are inserted in array order. If a key were listed twice, which animation it ends
        // up with depends on MapHelper.put.
        for (NamedEnemyStats entry : array) {
            // getFirst is the key string and getSecond the animation built above; the raw
            // NamedEnemyStats type gives no compile-time check of either.
            MapHelper.put(map, entry.getFirst(), entry.getSecond());
        }
        // Each call replaces the whole map. Animations taken from the earlier map stay with
        // whoever already holds them.
        animationMap = map;
    }
    
    /**
     * ピンポンループ再生を設定して返す。
     * */
    private static Animation<o> withPingPong(Animation<o> animation) {
        // This changes the animation passed in. With three keyframes, the index runs 0, 1, 2, 1,
        // 0, 1 and so on, and never jumps from 2 straight back to 0.
        animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        // The same object is returned so that the call can wrap a constructor expression in place.
        return animation;
    }
    
    /**
     * 末尾0〜2のフレームを取得し、それぞれ a(true, false) を適用する。
     * */
    private final o[] flippedFrames(String regionPrefix) {
        // Frames are fetched by the prefix plus a single digit, so a prefix like "hssfh01" gives
        // "hssfh010", "hssfh011" and "hssfh012". Only three frames are read, even if the atlas
        // holds more with the same prefix.
        l frame0 = Assets.instance.getAtlas().c(regionPrefix + "0");
        // a(true, false) is applied to the object c returned before it goes into the array.
        // Nothing here makes a copy, so the effect is seen by anything else holding that same
        // object. Calling loadAnimations again repeats the call on whatever c returns then.
        frame0.a(true, false);
        // Same step for the middle frame. It is the frame shown twice per ping-pong cycle.
        l frame1 = Assets.instance.getAtlas().c(regionPrefix + "1");
        // Every frame gets the same call, so the three frames stay consistent with one another
        // while the animation plays.
        frame1.a(true, false);
        // The last frame is the turning point of the ping-pong.
        l frame2 = Assets.instance.getAtlas().c(regionPrefix + "2");
        // Same call for the last frame. Leaving it out would make the turning frame differ from
        // the other two.
        frame2.a(true, false);
        // The casts to o are checked at run time, so a lookup that returns anything other than an
        // o throws ClassCastException here, before the array exists. The order 0, 1, 2 becomes the
        // keyframe order.
        return new o[]{(o) frame0, (o) frame1, (o) frame2};
    }
    
    /**
     * 末尾0〜2のフレームを取得し、それぞれ b(true, false) を適用する。
     * */
    private final o[] mirroredFrames(String houziName) {
        // Same shape as flippedFrames, but b(true, false) is called instead of a(true, false).
        // Only the entries listed under Japanese keys in loadAnimations use this helper, usually
        // with a frame duration other than 0.25f.
        l frame0 = Assets.instance.getAtlas().c(houziName + "0");
        // b(true, false) acts on the object c returned, not on a copy made here. A second
        // loadAnimations call applies it again to whatever c returns at that point.
        frame0.b(true, false);
        // Middle frame, shown twice per ping-pong cycle.
        l frame1 = Assets.instance.getAtlas().c(houziName + "1");
        // The same call on every frame keeps the three frames consistent during playback.
        frame1.b(true, false);
        // The last frame is where the ping-pong turns back.
        l frame2 = Assets.instance.getAtlas().c(houziName + "2");
        // Leaving this call out would make the turning frame differ from the other two.
        frame2.b(true, false);
        // As in flippedFrames, a failed cast throws ClassCastException before any array is
        // returned. The result always holds exactly three frames.
        return new o[]{(o) frame0, (o) frame1, (o) frame2};
    }
}
