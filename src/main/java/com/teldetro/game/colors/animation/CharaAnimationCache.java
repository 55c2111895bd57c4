/*
 * Builds a lookup from character keys to looping three-frame libGDX animations whose frames are
 * sprites taken from the atlas behind Assets.INSTANCE, and hands that lookup out through
 * getAnimationMap. loadAnimations has to run once the atlas can serve sprites, and before anything
 * calls getAnimationMap, because the getter throws while the static map is still null. Each entry
 * gets its keyframes from an inline array, from flippedFrames or from mirroredFrames, is wrapped
 * in an Animation with its own frame duration, and then goes through withPingPong. The finished
 * pairs go into a fresh ObjectMap that replaces the static field in a single assignment. The map
 * is static and the getter returns the live object, so every caller shares one set of animations.
 */
package com.teldetro.game.colors.animation;

import com.teldetro.game.colors.Assets;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ktx.collections.MapsKt;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Holds no per-instance data: the only mutable state is the static animationMap, which
 * loadAnimations writes and getAnimationMap reads. Calling the getter through instance and reading
 * the field directly therefore reach the same map. Because the methods that touch that field have
 * no synchronisation, loading and reading are expected to happen on the same thread, or with the
 * load finished before any read starts.
 */
public final class CharaAnimationCache {
    
    /**
     * The constructor is private, so the object in instance is the only one created through normal
     * code. Building the animations is left to loadAnimations rather than done here, so creating
     * the object never touches the atlas.
     */
    private CharaAnimationCache() {}
    
    /**
     * Created eagerly when the class initialises, through the private constructor. It is only a
     * handle for calling the instance methods. It carries no state of its own, so the static
     * animationMap field is still null at this point and stays null until loadAnimations
     * completes.
     */
    public static final CharaAnimationCache instance = new CharaAnimationCache();
    
    /**
     * Null until the first loadAnimations call completes, and after that the map from the most
     * recent complete call. It is public, static and not final, so any code can replace it or set
     * it back to null. If it is nulled, getAnimationMap throws again until loadAnimations runs.
     * Reading it directly skips the null check the getter performs.
     */
    public static ObjectMap<String, Animation<TextureRegion>> animationMap;
    
    /**
     * アニメーションハッシュマップ
     * */
    public final ObjectMap<String, Animation<TextureRegion>> getAnimationMap() {
        // The static field is read once into a local, so the null check and the returned value
        // both come from the same read, even if another assignment lands in between. That
        // assignment could come from loadAnimations or from code writing the public field.
        ObjectMap<String, Animation<TextureRegion>> map = animationMap;
        // Null here means loadAnimations has not yet reached its final assignment, for example
        // because it was never called or because a sprite lookup threw part way through. It can
        // also mean something assigned null to the public field.
        if (map == null) {
            // The label "charaAnimeMap" is passed to throwUninitializedPropertyAccessException. The return below is
            // reached with a null map only if that call comes back normally.
            Intrinsics.throwUninitializedPropertyAccessException("charaAnimeMap");
        }
        // Returns the shared map object itself and makes no copy. A caller that puts or removes
        // entries changes what every other caller sees. Those changes last until the next
        // loadAnimations call replaces the whole map. Lookups use the exact key strings listed in
        // loadAnimations, such as "ナオ", "emi" or "元作業員".
        return map;
    }
    
    /**
     * 立ち絵アニメーションを取得してアニメーション辞書を作成する。
     * */
    public final void loadAnimations() {
        // Every element is evaluated in listing order before the map exists, so all atlas lookups
        // for all entries happen here, one after another. If one throws, no later entry is built
        // and the static field keeps its previous value. Inline entries name their regions as the
        // key plus a trailing digit: key "emi" uses "emi0", "emi1" and "emi2", and key "bank1"
        // uses "bank10", "bank11" and "bank12". The Japanese-keyed entries instead pass a separate
        // region prefix to a helper: "ナオ" reads "hssfh010" to "hssfh012" through flippedFrames. In
        // LOOP_PINGPONG mode a three-frame animation at 0.25f runs frames 0,1,2,1 and repeats
        // every 1.0 second.
        Pair[] array = new Pair[]{
                new Pair<>("ナオ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh01")))),
                new Pair<>("ユカ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh02")))),
                new Pair<>("ヒナ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh03")))),
                new Pair<>("アイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh04")))),
                new Pair<>("エリ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh05")))),
                new Pair<>("シホ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh06")))),
                new Pair<>("ルイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh07")))),
                new Pair<>("マナ", withPingPong(new Animation<>(0.25f, flippedFrames("hssfh08")))),
                new Pair<>("レン", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh01")))),
                new Pair<>("タカ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh02")))),
                new Pair<>("キヨ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh03")))),
                new Pair<>("ダイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh04")))),
                new Pair<>("ゲン", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh05")))),
                new Pair<>("ヒロ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh06")))),
                new Pair<>("カイ", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh07")))),
                new Pair<>("ジョー", withPingPong(new Animation<>(0.25f, flippedFrames("hssmh08")))),
                new Pair<>("emi", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("emi0"), Assets.INSTANCE.getAtlas().createSprite("emi1"), Assets.INSTANCE.getAtlas().createSprite("emi2")
                }))),
                new Pair<>("sakataken", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sakataken0"), Assets.INSTANCE.getAtlas().createSprite("sakataken1"), Assets.INSTANCE.getAtlas().createSprite("sakataken2")
                }))),
                new Pair<>("satoh", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("satoh0"), Assets.INSTANCE.getAtlas().createSprite("satoh1"), Assets.INSTANCE.getAtlas().createSprite("satoh2")
                }))),
                new Pair<>("tika", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("tika0"), Assets.INSTANCE.getAtlas().createSprite("tika1"), Assets.INSTANCE.getAtlas().createSprite("tika2")
                }))),
                new Pair<>("yuki", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yuki0"), Assets.INSTANCE.getAtlas().createSprite("yuki1"), Assets.INSTANCE.getAtlas().createSprite("yuki2")
                }))),
                new Pair<>("zmb_student01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("zmb_student010"), Assets.INSTANCE.getAtlas().createSprite("zmb_student011"), Assets.INSTANCE.getAtlas().createSprite("zmb_student012")
                }))),
                new Pair<>("zmb_student02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("zmb_student020"), Assets.INSTANCE.getAtlas().createSprite("zmb_student021"), Assets.INSTANCE.getAtlas().createSprite("zmb_student022")
                }))),
                new Pair<>("zmb_student03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("zmb_student030"), Assets.INSTANCE.getAtlas().createSprite("zmb_student031"), Assets.INSTANCE.getAtlas().createSprite("zmb_student032")
                }))),
                new Pair<>("zmb_student04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("zmb_student040"), Assets.INSTANCE.getAtlas().createSprite("zmb_student041"), Assets.INSTANCE.getAtlas().createSprite("zmb_student042")
                }))),
                new Pair<>("gen_ma_f01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_f010"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f011"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f012")
                }))),
                new Pair<>("gen_ma_f02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_f020"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f021"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f022")
                }))),
                new Pair<>("gen_ma_f03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_f030"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f031"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f032")
                }))),
                new Pair<>("gen_ma_f04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_f040"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f041"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f042")
                }))),
                new Pair<>("gen_ma_f05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_f050"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f051"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_f052")
                }))),
                new Pair<>("gen_ma_m01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_m010"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m011"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m012")
                }))),
                new Pair<>("gen_ma_m02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_m020"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m021"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m022")
                }))),
                new Pair<>("gen_ma_m03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_m030"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m031"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m032")
                }))),
                new Pair<>("gen_ma_m04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_m040"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m041"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m042")
                }))),
                new Pair<>("gen_ma_m05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ma_m050"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m051"), Assets.INSTANCE.getAtlas().createSprite("gen_ma_m052")
                }))),
                new Pair<>("gen_sa_f01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f010"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f011"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f012")
                }))),
                new Pair<>("gen_sa_f02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f020"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f021"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f022")
                }))),
                new Pair<>("gen_sa_f03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f030"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f031"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f032")
                }))),
                new Pair<>("gen_sa_f04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f040"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f041"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f042")
                }))),
                new Pair<>("gen_sa_f05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f050"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f051"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f052")
                }))),
                new Pair<>("gen_sa_f06", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_f060"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f061"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_f062")
                }))),
                new Pair<>("gen_sa_m01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_m010"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m011"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m012")
                }))),
                new Pair<>("gen_sa_m02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_m020"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m021"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m022")
                }))),
                new Pair<>("gen_sa_m03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_m030"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m031"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m032")
                }))),
                new Pair<>("gen_sa_m04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_m040"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m041"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m042")
                }))),
                new Pair<>("gen_sa_m05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_sa_m050"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m051"), Assets.INSTANCE.getAtlas().createSprite("gen_sa_m052")
                }))),
                new Pair<>("cop02m", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("cop02m0"), Assets.INSTANCE.getAtlas().createSprite("cop02m1"), Assets.INSTANCE.getAtlas().createSprite("cop02m2")
                }))),
                new Pair<>("copf1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copf10"), Assets.INSTANCE.getAtlas().createSprite("copf11"), Assets.INSTANCE.getAtlas().createSprite("copf12")
                }))),
                new Pair<>("copgrass", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copgrass0"), Assets.INSTANCE.getAtlas().createSprite("copgrass1"), Assets.INSTANCE.getAtlas().createSprite("copgrass2")
                }))),
                new Pair<>("cophigej", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("cophigej0"), Assets.INSTANCE.getAtlas().createSprite("cophigej1"), Assets.INSTANCE.getAtlas().createSprite("cophigej2")
                }))),
                new Pair<>("copkakugari", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copkakugari0"), Assets.INSTANCE.getAtlas().createSprite("copkakugari1"), Assets.INSTANCE.getAtlas().createSprite("copkakugari2")
                }))),
                new Pair<>("copkatudouf", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copkatudouf0"), Assets.INSTANCE.getAtlas().createSprite("copkatudouf1"), Assets.INSTANCE.getAtlas().createSprite("copkatudouf2")
                }))),
                new Pair<>("copkatudoum", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copkatudoum0"), Assets.INSTANCE.getAtlas().createSprite("copkatudoum1"), Assets.INSTANCE.getAtlas().createSprite("copkatudoum2")
                }))),
                new Pair<>("copkidou", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copkidou0"), Assets.INSTANCE.getAtlas().createSprite("copkidou1"), Assets.INSTANCE.getAtlas().createSprite("copkidou2")
                }))),
                new Pair<>("copkidoua", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copkidoua0"), Assets.INSTANCE.getAtlas().createSprite("copkidoua1"), Assets.INSTANCE.getAtlas().createSprite("copkidoua2")
                }))),
                new Pair<>("copyokowake", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("copyokowake0"), Assets.INSTANCE.getAtlas().createSprite("copyokowake1"), Assets.INSTANCE.getAtlas().createSprite("copyokowake2")
                }))),
                new Pair<>("ameplt01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("ameplt010"), Assets.INSTANCE.getAtlas().createSprite("ameplt011"), Assets.INSTANCE.getAtlas().createSprite("ameplt012")
                }))),
                new Pair<>("arakawa", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("arakawa0"), Assets.INSTANCE.getAtlas().createSprite("arakawa1"), Assets.INSTANCE.getAtlas().createSprite("arakawa2")
                }))),
                new Pair<>("bank1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("bank10"), Assets.INSTANCE.getAtlas().createSprite("bank11"), Assets.INSTANCE.getAtlas().createSprite("bank12")
                }))),
                new Pair<>("barten_f", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("barten_f0"), Assets.INSTANCE.getAtlas().createSprite("barten_f1"), Assets.INSTANCE.getAtlas().createSprite("barten_f2")
                }))),
                new Pair<>("barten_m", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("barten_m0"), Assets.INSTANCE.getAtlas().createSprite("barten_m1"), Assets.INSTANCE.getAtlas().createSprite("barten_m2")
                }))),
                new Pair<>("blackman", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("blackman0"), Assets.INSTANCE.getAtlas().createSprite("blackman1"), Assets.INSTANCE.getAtlas().createSprite("blackman2")
                }))),
                new Pair<>("bonze2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("bonze20"), Assets.INSTANCE.getAtlas().createSprite("bonze21"), Assets.INSTANCE.getAtlas().createSprite("bonze22")
                }))),
                new Pair<>("bonze3", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("bonze30"), Assets.INSTANCE.getAtlas().createSprite("bonze31"), Assets.INSTANCE.getAtlas().createSprite("bonze32")
                }))),
                new Pair<>("gows", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gows0"), Assets.INSTANCE.getAtlas().createSprite("gows1"), Assets.INSTANCE.getAtlas().createSprite("gows2")
                }))),
                new Pair<>("元作業員", withPingPong(new Animation<>(0.150f, mirroredFrames("helmet")))),
                new Pair<>("helmet03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("helmet030"), Assets.INSTANCE.getAtlas().createSprite("helmet031"), Assets.INSTANCE.getAtlas().createSprite("helmet032")
                }))),
                new Pair<>("helmetgray", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("helmetgray0"), Assets.INSTANCE.getAtlas().createSprite("helmetgray1"), Assets.INSTANCE.getAtlas().createSprite("helmetgray2")
                }))),
                new Pair<>("元現場監督", withPingPong(new Animation<>(0.170f, mirroredFrames("helmethige")))),
                new Pair<>("hitomi2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("hitomi20"), Assets.INSTANCE.getAtlas().createSprite("hitomi21"), Assets.INSTANCE.getAtlas().createSprite("hitomi22")
                }))),
                new Pair<>("itamae", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("itamae0"), Assets.INSTANCE.getAtlas().createSprite("itamae1"), Assets.INSTANCE.getAtlas().createSprite("itamae2")
                }))),
                new Pair<>("kurofuku", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("kurofuku0"), Assets.INSTANCE.getAtlas().createSprite("kurofuku1"), Assets.INSTANCE.getAtlas().createSprite("kurofuku2")
                }))),
                new Pair<>("maruo", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("maruo0"), Assets.INSTANCE.getAtlas().createSprite("maruo1"), Assets.INSTANCE.getAtlas().createSprite("maruo2")
                }))),
                new Pair<>("nakai", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nakai0"), Assets.INSTANCE.getAtlas().createSprite("nakai1"), Assets.INSTANCE.getAtlas().createSprite("nakai2")
                }))),
                new Pair<>("nouka01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nouka010"), Assets.INSTANCE.getAtlas().createSprite("nouka011"), Assets.INSTANCE.getAtlas().createSprite("nouka012")
                }))),
                new Pair<>("nouka02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nouka020"), Assets.INSTANCE.getAtlas().createSprite("nouka021"), Assets.INSTANCE.getAtlas().createSprite("nouka022")
                }))),
                new Pair<>("元小作農", withPingPong(new Animation<>(0.25f, mirroredFrames("nouka03")))),
                new Pair<>("salesperson1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("salesperson10"), Assets.INSTANCE.getAtlas().createSprite("salesperson11"), Assets.INSTANCE.getAtlas().createSprite("salesperson12")
                }))),
                new Pair<>("salesperson2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("salesperson20"), Assets.INSTANCE.getAtlas().createSprite("salesperson21"), Assets.INSTANCE.getAtlas().createSprite("salesperson22")
                }))),
                new Pair<>("sange", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sange0"), Assets.INSTANCE.getAtlas().createSprite("sange1"), Assets.INSTANCE.getAtlas().createSprite("sange2")
                }))),
                new Pair<>("sawada", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sawada0"), Assets.INSTANCE.getAtlas().createSprite("sawada1"), Assets.INSTANCE.getAtlas().createSprite("sawada2")
                }))),
                new Pair<>("seisouin01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("seisouin010"), Assets.INSTANCE.getAtlas().createSprite("seisouin011"), Assets.INSTANCE.getAtlas().createSprite("seisouin012")
                }))),
                new Pair<>("元工員", withPingPong(new Animation<>(0.150f, mirroredFrames("seisouin02")))),
                new Pair<>("sikaku", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sikaku0"), Assets.INSTANCE.getAtlas().createSprite("sikaku1"), Assets.INSTANCE.getAtlas().createSprite("sikaku2")
                }))),
                new Pair<>("tein_F01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("tein_F010"), Assets.INSTANCE.getAtlas().createSprite("tein_F011"), Assets.INSTANCE.getAtlas().createSprite("tein_F012")
                }))),
                new Pair<>("tein_M01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("tein_M010"), Assets.INSTANCE.getAtlas().createSprite("tein_M011"), Assets.INSTANCE.getAtlas().createSprite("tein_M012")
                }))),
                new Pair<>("元受付員", withPingPong(new Animation<>(0.200f, mirroredFrames("uketukenohito")))),
                new Pair<>("wtls_b", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("wtls_b0"), Assets.INSTANCE.getAtlas().createSprite("wtls_b1"), Assets.INSTANCE.getAtlas().createSprite("wtls_b2")
                }))),
                new Pair<>("wtls_k", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("wtls_k0"), Assets.INSTANCE.getAtlas().createSprite("wtls_k1"), Assets.INSTANCE.getAtlas().createSprite("wtls_k2")
                }))),
                new Pair<>("wtls_o", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("wtls_o0"), Assets.INSTANCE.getAtlas().createSprite("wtls_o1"), Assets.INSTANCE.getAtlas().createSprite("wtls_o2")
                }))),
                new Pair<>("元接客員", withPingPong(new Animation<>(0.200f, mirroredFrames("wtls_y")))),
                new Pair<>("yebis_mam", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yebis_mam0"), Assets.INSTANCE.getAtlas().createSprite("yebis_mam1"), Assets.INSTANCE.getAtlas().createSprite("yebis_mam2")
                }))),
                new Pair<>("yebis1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yebis10"), Assets.INSTANCE.getAtlas().createSprite("yebis11"), Assets.INSTANCE.getAtlas().createSprite("yebis12")
                }))),
                new Pair<>("yebis2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yebis20"), Assets.INSTANCE.getAtlas().createSprite("yebis21"), Assets.INSTANCE.getAtlas().createSprite("yebis22")
                }))),
                new Pair<>("yebis3", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yebis30"), Assets.INSTANCE.getAtlas().createSprite("yebis31"), Assets.INSTANCE.getAtlas().createSprite("yebis32")
                }))),
                new Pair<>("gen_kd_f01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_f010"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f011"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f012")
                }))),
                new Pair<>("gen_kd_f02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_f020"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f021"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f022")
                }))),
                new Pair<>("gen_kd_f03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_f030"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f031"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f032")
                }))),
                new Pair<>("gen_kd_f04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_f040"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f041"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f042")
                }))),
                new Pair<>("gen_kd_f05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_f050"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f051"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_f052")
                }))),
                new Pair<>("gen_kd_m01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_m010"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m011"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m012")
                }))),
                new Pair<>("gen_kd_m02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_m020"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m021"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m022")
                }))),
                new Pair<>("gen_kd_m03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_m030"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m031"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m032")
                }))),
                new Pair<>("gen_kd_m04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_kd_m040"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m041"), Assets.INSTANCE.getAtlas().createSprite("gen_kd_m042")
                }))),
                new Pair<>("gen_ya_f01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_f010"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f011"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f012")
                }))),
                new Pair<>("gen_ya_f02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_f020"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f021"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f022")
                }))),
                new Pair<>("gen_ya_f03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_f030"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f031"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f032")
                }))),
                new Pair<>("gen_ya_f04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_f040"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f041"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f042")
                }))),
                new Pair<>("gen_ya_f05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_f050"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f051"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_f052")
                }))),
                new Pair<>("gen_ya_m01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_m010"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m011"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m012")
                }))),
                new Pair<>("gen_ya_m02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_m020"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m021"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m022")
                }))),
                new Pair<>("gen_ya_m03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_m030"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m031"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m032")
                }))),
                new Pair<>("元警備員", withPingPong(new Animation<>(0.150f, mirroredFrames("gen_ya_m04")))),
                new Pair<>("gen_ya_m05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("gen_ya_m050"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m051"), Assets.INSTANCE.getAtlas().createSprite("gen_ya_m052")
                }))),
                new Pair<>("akai", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("akai0"), Assets.INSTANCE.getAtlas().createSprite("akai1"), Assets.INSTANCE.getAtlas().createSprite("akai2")
                }))),
                new Pair<>("anzai", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("anzai0"), Assets.INSTANCE.getAtlas().createSprite("anzai1"), Assets.INSTANCE.getAtlas().createSprite("anzai2")
                }))),
                new Pair<>("dryamada", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("dryamada0"), Assets.INSTANCE.getAtlas().createSprite("dryamada1"), Assets.INSTANCE.getAtlas().createSprite("dryamada2")
                }))),
                new Pair<>("dubie", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("dubie0"), Assets.INSTANCE.getAtlas().createSprite("dubie1"), Assets.INSTANCE.getAtlas().createSprite("dubie2")
                }))),
                new Pair<>("FSB00", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("FSB000"), Assets.INSTANCE.getAtlas().createSprite("FSB001"), Assets.INSTANCE.getAtlas().createSprite("FSB002")
                }))),
                new Pair<>("元仲介員", withPingPong(new Animation<>(0.250f, mirroredFrames("FSBsuit")))),
                new Pair<>("girl1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("girl10"), Assets.INSTANCE.getAtlas().createSprite("girl11"), Assets.INSTANCE.getAtlas().createSprite("girl12")
                }))),
                new Pair<>("girl2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("girl20"), Assets.INSTANCE.getAtlas().createSprite("girl21"), Assets.INSTANCE.getAtlas().createSprite("girl22")
                }))),
                new Pair<>("girl3", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("girl30"), Assets.INSTANCE.getAtlas().createSprite("girl31"), Assets.INSTANCE.getAtlas().createSprite("girl32")
                }))),
                new Pair<>("hismdm", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("hismdm0"), Assets.INSTANCE.getAtlas().createSprite("hismdm1"), Assets.INSTANCE.getAtlas().createSprite("hismdm2")
                }))),
                new Pair<>("hitomi", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("hitomi0"), Assets.INSTANCE.getAtlas().createSprite("hitomi1"), Assets.INSTANCE.getAtlas().createSprite("hitomi2")
                }))),
                new Pair<>("元会社員", withPingPong(new Animation<>(0.130f, mirroredFrames("hoside")))),
                new Pair<>("itoh", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("itoh0"), Assets.INSTANCE.getAtlas().createSprite("itoh1"), Assets.INSTANCE.getAtlas().createSprite("itoh2")
                }))),
                new Pair<>("元販売員", withPingPong(new Animation<>(0.200f, mirroredFrames("jammi")))),
                new Pair<>("jyusyoku", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("jyusyoku0"), Assets.INSTANCE.getAtlas().createSprite("jyusyoku1"), Assets.INSTANCE.getAtlas().createSprite("jyusyoku2")
                }))),
                new Pair<>("kawasima", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("kawasima0"), Assets.INSTANCE.getAtlas().createSprite("kawasima1"), Assets.INSTANCE.getAtlas().createSprite("kawasima2")
                }))),
                new Pair<>("kenzaki", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("kenzaki0"), Assets.INSTANCE.getAtlas().createSprite("kenzaki1"), Assets.INSTANCE.getAtlas().createSprite("kenzaki2")
                }))),
                new Pair<>("koduka", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("koduka0"), Assets.INSTANCE.getAtlas().createSprite("koduka1"), Assets.INSTANCE.getAtlas().createSprite("koduka2")
                }))),
                new Pair<>("kuroda", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("kuroda0"), Assets.INSTANCE.getAtlas().createSprite("kuroda1"), Assets.INSTANCE.getAtlas().createSprite("kuroda2")
                }))),
                new Pair<>("liz", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("liz0"), Assets.INSTANCE.getAtlas().createSprite("liz1"), Assets.INSTANCE.getAtlas().createSprite("liz2")
                }))),
                new Pair<>("madamy", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("madamy0"), Assets.INSTANCE.getAtlas().createSprite("madamy1"), Assets.INSTANCE.getAtlas().createSprite("madamy2")
                }))),
                new Pair<>("mcgregor", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("mcgregor0"), Assets.INSTANCE.getAtlas().createSprite("mcgregor1"), Assets.INSTANCE.getAtlas().createSprite("mcgregor2")
                }))),
                new Pair<>("minegisi", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("minegisi0"), Assets.INSTANCE.getAtlas().createSprite("minegisi1"), Assets.INSTANCE.getAtlas().createSprite("minegisi2")
                }))),
                new Pair<>("nagatx", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nagatx0"), Assets.INSTANCE.getAtlas().createSprite("nagatx1"), Assets.INSTANCE.getAtlas().createSprite("nagatx2")
                }))),
                new Pair<>("nanami", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nanami0"), Assets.INSTANCE.getAtlas().createSprite("nanami1"), Assets.INSTANCE.getAtlas().createSprite("nanami2")
                }))),
                new Pair<>("naoko", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("naoko0"), Assets.INSTANCE.getAtlas().createSprite("naoko1"), Assets.INSTANCE.getAtlas().createSprite("naoko2")
                }))),
                new Pair<>("nekogami2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nekogami20"), Assets.INSTANCE.getAtlas().createSprite("nekogami21"), Assets.INSTANCE.getAtlas().createSprite("nekogami22")
                }))),
                new Pair<>("nogitx", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nogitx0"), Assets.INSTANCE.getAtlas().createSprite("nogitx1"), Assets.INSTANCE.getAtlas().createSprite("nogitx2")
                }))),
                new Pair<>("nyanjirou2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("nyanjirou20"), Assets.INSTANCE.getAtlas().createSprite("nyanjirou21"), Assets.INSTANCE.getAtlas().createSprite("nyanjirou22")
                }))),
                new Pair<>("ohtaka", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("ohtaka0"), Assets.INSTANCE.getAtlas().createSprite("ohtaka1"), Assets.INSTANCE.getAtlas().createSprite("ohtaka2")
                }))),
                new Pair<>("元乗組員", withPingPong(new Animation<>(0.25f, mirroredFrames("pgedi1")))),
                new Pair<>("rocker", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("rocker0"), Assets.INSTANCE.getAtlas().createSprite("rocker1"), Assets.INSTANCE.getAtlas().createSprite("rocker2")
                }))),
                new Pair<>("元配達員", withPingPong(new Animation<>(0.150f, mirroredFrames("rosian01")))),
                new Pair<>("rosian02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("rosian020"), Assets.INSTANCE.getAtlas().createSprite("rosian021"), Assets.INSTANCE.getAtlas().createSprite("rosian022")
                }))),
                new Pair<>("ryuji", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("ryuji0"), Assets.INSTANCE.getAtlas().createSprite("ryuji1"), Assets.INSTANCE.getAtlas().createSprite("ryuji2")
                }))),
                new Pair<>("sahalof", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sahalof0"), Assets.INSTANCE.getAtlas().createSprite("sahalof1"), Assets.INSTANCE.getAtlas().createSprite("sahalof2")
                }))),
                new Pair<>("sinoduka", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sinoduka0"), Assets.INSTANCE.getAtlas().createSprite("sinoduka1"), Assets.INSTANCE.getAtlas().createSprite("sinoduka2")
                }))),
                new Pair<>("soga", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("soga0"), Assets.INSTANCE.getAtlas().createSprite("soga1"), Assets.INSTANCE.getAtlas().createSprite("soga2")
                }))),
                new Pair<>("sujioka", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("sujioka0"), Assets.INSTANCE.getAtlas().createSprite("sujioka1"), Assets.INSTANCE.getAtlas().createSprite("sujioka2")
                }))),
                new Pair<>("元楽団員", withPingPong(new Animation<>(0.250f, mirroredFrames("sumiyo")))),
                new Pair<>("svsk", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("svsk0"), Assets.INSTANCE.getAtlas().createSprite("svsk1"), Assets.INSTANCE.getAtlas().createSprite("svsk2")
                }))),
                new Pair<>("元？？？", withPingPong(new Animation<>(0.100f, mirroredFrames("tor")))),
                new Pair<>("urajimil", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("urajimil0"), Assets.INSTANCE.getAtlas().createSprite("urajimil1"), Assets.INSTANCE.getAtlas().createSprite("urajimil2")
                }))),
                new Pair<>("watanabe", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("watanabe0"), Assets.INSTANCE.getAtlas().createSprite("watanabe1"), Assets.INSTANCE.getAtlas().createSprite("watanabe2")
                }))),
                new Pair<>("wilson", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("wilson0"), Assets.INSTANCE.getAtlas().createSprite("wilson1"), Assets.INSTANCE.getAtlas().createSprite("wilson2")
                }))),
                new Pair<>("元劇団員", withPingPong(new Animation<>(0.250f, mirroredFrames("wlfr_modern")))),
                new Pair<>("yamamura", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yamamura0"), Assets.INSTANCE.getAtlas().createSprite("yamamura1"), Assets.INSTANCE.getAtlas().createSprite("yamamura2")
                }))),
                new Pair<>("yanagi", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yanagi0"), Assets.INSTANCE.getAtlas().createSprite("yanagi1"), Assets.INSTANCE.getAtlas().createSprite("yanagi2")
                }))),
                new Pair<>("yosiken", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yosiken0"), Assets.INSTANCE.getAtlas().createSprite("yosiken1"), Assets.INSTANCE.getAtlas().createSprite("yosiken2")
                }))),
                new Pair<>("SUIT_F01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_F010"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F011"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F012")
                }))),
                new Pair<>("SUIT_F02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_F020"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F021"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F022")
                }))),
                new Pair<>("元営業員", withPingPong(new Animation<>(0.200f, mirroredFrames("SUIT_F03")))),
                new Pair<>("元事務員", withPingPong(new Animation<>(0.200f, mirroredFrames("SUIT_F04")))),
                new Pair<>("SUIT_F05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_F050"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F051"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F052")
                }))),
                new Pair<>("SUIT_F06", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_F060"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F061"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F062")
                }))),
                new Pair<>("SUIT_F07", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_F070"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F071"), Assets.INSTANCE.getAtlas().createSprite("SUIT_F072")
                }))),
                new Pair<>("SUIT_M01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M010"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M011"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M012")
                }))),
                new Pair<>("SUIT_M02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M020"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M021"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M022")
                }))),
                new Pair<>("SUIT_M03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M030"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M031"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M032")
                }))),
                new Pair<>("SUIT_M04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M040"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M041"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M042")
                }))),
                new Pair<>("SUIT_M05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M050"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M051"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M052")
                }))),
                new Pair<>("SUIT_M06", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M060"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M061"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M062")
                }))),
                new Pair<>("SUIT_M07", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M070"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M071"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M072")
                }))),
                new Pair<>("SUIT_M08", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M080"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M081"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M082")
                }))),
                new Pair<>("SUIT_M09", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M090"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M091"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M092")
                }))),
                new Pair<>("SUIT_M10", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M100"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M101"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M102")
                }))),
                new Pair<>("SUIT_M11", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("SUIT_M110"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M111"), Assets.INSTANCE.getAtlas().createSprite("SUIT_M112")
                }))),
                new Pair<>("buchi", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("buchi0"), Assets.INSTANCE.getAtlas().createSprite("buchi1"), Assets.INSTANCE.getAtlas().createSprite("buchi2")
                }))),
                new Pair<>("bukiya01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("bukiya010"), Assets.INSTANCE.getAtlas().createSprite("bukiya011"), Assets.INSTANCE.getAtlas().createSprite("bukiya012")
                }))),
                new Pair<>("bukiya02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("bukiya020"), Assets.INSTANCE.getAtlas().createSprite("bukiya021"), Assets.INSTANCE.getAtlas().createSprite("bukiya022")
                }))),
                new Pair<>("enemyman01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("enemyman010"), Assets.INSTANCE.getAtlas().createSprite("enemyman011"), Assets.INSTANCE.getAtlas().createSprite("enemyman012")
                }))),
                new Pair<>("goutou", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("goutou0"), Assets.INSTANCE.getAtlas().createSprite("goutou1"), Assets.INSTANCE.getAtlas().createSprite("goutou2")
                }))),
                new Pair<>("goutouf", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("goutouf0"), Assets.INSTANCE.getAtlas().createSprite("goutouf1"), Assets.INSTANCE.getAtlas().createSprite("goutouf2")
                }))),
                new Pair<>("iriya", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("iriya0"), Assets.INSTANCE.getAtlas().createSprite("iriya1"), Assets.INSTANCE.getAtlas().createSprite("iriya2")
                }))),
                new Pair<>("元有名人", withPingPong(new Animation<>(0.250f, mirroredFrames("maskman")))),
                new Pair<>("oda", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("oda0"), Assets.INSTANCE.getAtlas().createSprite("oda1"), Assets.INSTANCE.getAtlas().createSprite("oda2")
                }))),
                new Pair<>("punk01", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk010"), Assets.INSTANCE.getAtlas().createSprite("punk011"), Assets.INSTANCE.getAtlas().createSprite("punk012")
                }))),
                new Pair<>("punk02", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk020"), Assets.INSTANCE.getAtlas().createSprite("punk021"), Assets.INSTANCE.getAtlas().createSprite("punk022")
                }))),
                new Pair<>("punk03", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk030"), Assets.INSTANCE.getAtlas().createSprite("punk031"), Assets.INSTANCE.getAtlas().createSprite("punk032")
                }))),
                new Pair<>("punk04", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk040"), Assets.INSTANCE.getAtlas().createSprite("punk041"), Assets.INSTANCE.getAtlas().createSprite("punk042")
                }))),
                new Pair<>("punk05", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk050"), Assets.INSTANCE.getAtlas().createSprite("punk051"), Assets.INSTANCE.getAtlas().createSprite("punk052")
                }))),
                new Pair<>("punk06", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk060"), Assets.INSTANCE.getAtlas().createSprite("punk061"), Assets.INSTANCE.getAtlas().createSprite("punk062")
                }))),
                new Pair<>("punk07", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk070"), Assets.INSTANCE.getAtlas().createSprite("punk071"), Assets.INSTANCE.getAtlas().createSprite("punk072")
                }))),
                new Pair<>("punk08", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("punk080"), Assets.INSTANCE.getAtlas().createSprite("punk081"), Assets.INSTANCE.getAtlas().createSprite("punk082")
                }))),
                new Pair<>("yakuza0", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yakuza00"), Assets.INSTANCE.getAtlas().createSprite("yakuza01"), Assets.INSTANCE.getAtlas().createSprite("yakuza02")
                }))),
                new Pair<>("yakuza1", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yakuza10"), Assets.INSTANCE.getAtlas().createSprite("yakuza11"), Assets.INSTANCE.getAtlas().createSprite("yakuza12")
                }))),
                new Pair<>("yakuza2", withPingPong(new Animation<>(0.25f, new TextureRegion[]{
                    Assets.INSTANCE.getAtlas().createSprite("yakuza20"), Assets.INSTANCE.getAtlas().createSprite("yakuza21"), Assets.INSTANCE.getAtlas().createSprite("yakuza22")
                })))
        };
        
        // A new map is built on every call rather than cleared and refilled, so any code still
        // holding the old map from getAnimationMap keeps it unchanged. The initial capacity is 51
        // with a load factor of 0.8. More than 51 entries are inserted, because the first 56
        // elements of the array already exceed it, so the map grows during the loop. The raw type
        // matches the raw Pair entries. The assignment to the typed static field is therefore
        // unchecked, and a value that is not an Animation would only fail later, when a caller
        // reads it.
        ObjectMap map = new ObjectMap<>(51, 0.8f);
        // Entries are inserted in array order. If a key were listed twice, which animation it ends
        // up with depends on MapsKt.set.
        for (Pair entry : array) {
            // getFirst is the key string and getSecond the animation built above; the raw
            // Pair type gives no compile-time check of either.
            MapsKt.set(map, entry.getFirst(), entry.getSecond());
        }
        // The map is published only after every entry has been inserted. The field therefore goes
        // straight from its previous value, possibly null, to the complete new map, and a partly
        // filled map is never stored in it. Animation objects from an earlier call are not
        // released or reused here; they simply stop being reachable through this field.
        animationMap = map;
    }
    
    /**
     * ピンポンループ再生を設定して返す。
     * */
    private static Animation<TextureRegion> withPingPong(Animation<TextureRegion> animation) {
        // The play mode is set on the Animation that was passed in and changes that object itself.
        // For the three keyframes used throughout this class, libGDX ping-pong maps the frame
        // counter modulo 4 to the indices 0,1,2,1. For example, a state time of 0.8 at a frame
        // duration of 0.25 gives counter 3, which resolves to keyframe 1. At 0.150f one full
        // back-and-forth cycle takes 0.6 seconds, and at 0.100f it takes 0.4 seconds.
        animation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        // Hands back the very object it received, which is what lets loadAnimations create and
        // configure each Animation inside a single expression in the array initializer.
        return animation;
    }
    
    /**
     * 末尾0〜2のフレームを取得し、それぞれ flip(true, false) を適用する。
     * */
    private final TextureRegion[] flippedFrames(String regionPrefix) {
        // The region name is the prefix with a digit appended. For example, "hssmh03" becomes
        // "hssmh030" here, then "hssmh031" and "hssmh032" below. If createSprite hands back null
        // for a name, the flip call on the next line throws a NullPointerException. That exception
        // leaves loadAnimations before it assigns the map.
        Sprite frame0 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "0");
        // flip(true, false) is applied to the object createSprite returned before it goes into the array.
        // Nothing here makes a copy, so the effect is seen by anything else holding that same
        // object. Calling loadAnimations again repeats the call on whatever createSprite returns then.
        frame0.flip(true, false);
        // The frames are looked up one at a time, each immediately followed by its own flip. No
        // frame depends on another, so the order only decides which lookup fails first if a name
        // is absent.
        Sprite frame1 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "1");
        // flip toggles the horizontal state rather than setting it. A sprite that came back
        // already mirrored on x would end up unmirrored, which is where this helper differs from
        // mirroredFrames.
        frame1.flip(true, false);
        Sprite frame2 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "2");
        // As with the first two frames, the vertical flip state is left as createSprite produced
        // it, because the second argument of flip is false.
        frame2.flip(true, false);
        // A Sprite is a TextureRegion, so the frames go into the array as they are. The order 0, 1, 2
        // becomes the keyframe order.
        return new TextureRegion[]{frame0, frame1, frame2};
    }
    
    /**
     * 末尾0〜2のフレームを取得し、それぞれ setFlip(true, false) を適用する。
     * */
    private final TextureRegion[] mirroredFrames(String regionPrefix) {
        // Same shape as flippedFrames, but setFlip(true, false) is called instead of flip(true, false).
        // Only the entries listed under Japanese keys in loadAnimations use this helper, usually
        // with a frame duration other than 0.25f.
        Sprite frame0 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "0");
        // setFlip(true, false) acts on the object createSprite returned, not on a copy made here. A second
        // loadAnimations call applies it again to whatever createSprite returns at that point.
        frame0.setFlip(true, false);
        // Region names follow the same prefix-plus-digit rule as in flippedFrames. For example,
        // "helmet" resolves to "helmet0", "helmet1" and "helmet2", and "SUIT_F03" to "SUIT_F030"
        // through "SUIT_F032". A null result from createSprite would make the setFlip call on the
        // frame throw a NullPointerException.
        Sprite frame1 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "1");
        // In libGDX, Sprite.setFlip compares the requested state with the current one and flips
        // only the axes that differ. Each sprite therefore ends mirrored on x and unmirrored on y,
        // whatever state it was created in.
        frame1.setFlip(true, false);
        Sprite frame2 = Assets.INSTANCE.getAtlas().createSprite(regionPrefix + "2");
        // Every frame of an entry goes through the same setFlip(true, false) call, so all three
        // keyframes end up facing the same way while the animation plays back and forth.
        frame2.setFlip(true, false);
        // As in flippedFrames, the frames go into the array as they are. The result always holds
        // exactly three frames.
        return new TextureRegion[]{frame0, frame1, frame2};
    }
}
