/*
 * Tracks item counts and seven item skills, and turns them into global multipliers and currency.
 * Item counts live in the shared StatusNameTable, keyed by item name. addItem and consumeItem edit
 * those counts, and addItem recomputes three weighted bonus sums that it sends to
 * StatusMultipliers. Skills are stored in an ObjectMap built once in the constructor, with a
 * cached field for each skill; useSkill fires one. update must run every frame to tick all skills,
 * push the powers of firing skills into StatusMultipliers and have the LeaderManager reapply level
 * bonuses after a skill reports it fired. addRandomToPool fills a capped queue of item names, with
 * odds and item range set by the stage count.
 */
package com.teldetro.game.colors.stage;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Queue;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ktx.collections.MapsKt;

/**
 * アイテムとアイテムスキルを管理するクラス。
 */
public final class ItemEquipManager {
    /**
     * Item names waiting to be handed out; 32 is only the starting capacity, since addRandomToPool
     * stops adding once the queue holds 10.
     */
    private final Queue<String> pool = new Queue<String>(32);
    private final ObjectMap<String, Skill> skills;
    private final Skill blogSkill;
    private final Skill cloudSkill;
    private final Skill salonSkill;
    private final Skill messengerSkill;
    private final Skill textSnsSkill;
    private final Skill imageSnsSkill;
    private final Skill videoSnsSkill;
    /**
     * Countdown in the units of update's step that limits the クラファン payout to once per 1.0 of
     * accumulated step.
     */
    private float bonusTimer;

    /**
     * Each item adds a fixed weight per unit held; e.g. 3 木の枝 and 2 金属管 give 3*0.0005 + 2*0.01 =
     * 0.0215, passed to setBonusK. Counts come from getItemCount, so items never obtained add 0.
     */
    private final void applyBranchBonus() {
        float bonus = 0;
        bonus += getItemCount("木の枝") * .0005F;
        bonus += getItemCount("看板の持ち手") * .001F;
        bonus += getItemCount("タイヤ交換具") * .005F;
        bonus += getItemCount("金属管") * .01F;
        bonus += getItemCount("スポーツ用品") * .05F;
        bonus += getItemCount("伸縮棒") * .1F;
        StatusMultipliers.INSTANCE.setBonusK(bonus);
    }

    /**
     * Same weighted sum as applyBranchBonus over a different item set, sent to setBonusJ; e.g. a
     * single 幸せのつぼ alone gives 0.1.
     */
    private final void applyLeafBonus() {
        float bonus = 0;
        bonus += getItemCount("四つ葉のクローバー") * .0005F;
        bonus += getItemCount("銀色のコイン") * .001F;
        bonus += getItemCount("パワーストーン") * .005F;
        bonus += getItemCount("青い鳥の羽") * .01F;
        bonus += getItemCount("運命のカード") * .05F;
        bonus += getItemCount("幸せのつぼ") * .1F;
        StatusMultipliers.INSTANCE.setBonusJ(bonus);
    }

    /**
     * Same scheme for food items, sent to setBonusN; the top weight here is 0.06 for 鉄剤, so 2 鉄剤
     * and 1 栄養剤 give 0.12 + 0.02 = 0.14.
     */
    private final void applyFoodBonus() {
        float bonus = 0;
        bonus += getItemCount("バナナ") * .0005F;
        bonus += getItemCount("カフェイン飲料") * .001F;
        bonus += getItemCount("エナジー飲料") * .005F;
        bonus += getItemCount("滋養飲料") * .01F;
        bonus += getItemCount("栄養剤") * .02F;
        bonus += getItemCount("鉄剤") * .06F;
        StatusMultipliers.INSTANCE.setBonusN(bonus);
    }

    public ItemEquipManager() {
        // An initial capacity of 51 with load factor 0.8 holds the seven skills without resizing.
        ObjectMap<String, Skill> map = new ObjectMap<String, Skill>(51, 0.8f);
        Pair<String, Skill>[] templates = new Pair[]{
                new Pair<String, Skill>("ブログ", new Skill("ブログ", 10, 30, 0.01F)),
                new Pair<String, Skill>("クラファン", new Skill("クラファン", 5, 10, 0.1F)),
                new Pair<String, Skill>("サロン", new Skill("サロン", 6, 12, 0.02F)),
                new Pair<String, Skill>("メッセンジャー", new Skill("メッセンジャー", 0, 20, 0.02F)),
                new Pair<String, Skill>("テキストSNS", new Skill("テキストSNS", 4, 25, 0.05F)),
                new Pair<String, Skill>("画像SNS", new Skill("画像SNS", 0.06F, 32, 0.1F)),
                new Pair<String, Skill>("動画SNS", new Skill("動画SNS", 10, 50, 0.03F))
        };
        // Each skill is stored under its own name, the same string upgradeSkill uses as the
        // name-table key for that skill's level.
        for (Pair<String, Skill> template : templates) {
            MapsKt.set(map, template.getFirst(), template.getSecond());
        }
        skills = map;
        // Bonuses are computed here so StatusMultipliers reflects the saved item counts before any
        // item is added; these methods read only the name table, so they do not depend on the
        // skill fields assigned below.
        applyLeafBonus();
        applyBranchBonus();
        applyFoodBonus();
        // Cached so update and addBonusItem reach each skill without a map lookup.
        blogSkill = skills.get("ブログ");
        cloudSkill = skills.get("クラファン");
        salonSkill = skills.get("サロン");
        messengerSkill = skills.get("メッセンジャー");
        textSnsSkill = skills.get("テキストSNS");
        imageSnsSkill = skills.get("画像SNS");
        videoSnsSkill = skills.get("動画SNS");
    }

    public final Queue<String> getPool() {
        return pool;
    }

    public final void update(float step, LeaderManager leaderManager) {
        Intrinsics.checkParameterIsNotNull(leaderManager, "leaderManager");
        // Every skill is ticked first so the isFiring and consumeFired checks below see this
        // frame's state.
        ObjectMap.Entries<String, Skill> entries = skills.entries().iterator();
        while (entries.hasNext()) {
            entries.next().value.tick(step);
        }
        // The timer counts down only while positive; it can end slightly below zero, which still
        // passes the <= 0 test below.
        if (0 < bonusTimer) {
            bonusTimer -= step;
        }
        // ▼特効SP
        if (cloudSkill.isFiring() && bonusTimer <= 0) {
            // Pays out at most once per 1.0 of accumulated step while firing: a power of 0.1 adds
            // (int)(100*0.1) = 10 商品券 each time.
            Integer currency = StatusNameTable.INSTANCE.getNameTable().get("商品券");
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "商品券", currency + (int) (100 * cloudSkill.getPower()));
            bonusTimer = 1;
        }
        // Each bonus below is reset to 0 (or the scale to 1) as soon as its skill stops firing, so
        // these values are rewritten every frame rather than set once.
        if (textSnsSkill.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusG(textSnsSkill.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusG(0);
        }
        if (imageSnsSkill.isFiring()) {
            StatusMultipliers.INSTANCE.setScaleJ(0);
        } else {
            StatusMultipliers.INSTANCE.setScaleJ(1);
        }
        if (blogSkill.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusF(blogSkill.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusF(0);
        }
        if (videoSnsSkill.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusO(videoSnsSkill.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusO(0);
        }
        // ▲

        // ▼発動SP
        if (messengerSkill.consumeFired()) {
            // The messenger power goes to LeaderManager.addTime, which adds it to every leader,
            // and the bonuses are then reapplied.
            leaderManager.addTime(messengerSkill.getPower());
            leaderManager.applyLevelBonuses();
        }
        // Because || short-circuits, once one consumeFired returns true the calls to its right are
        // skipped this frame, so bonuses are reapplied at most once here per frame.
        if (textSnsSkill.consumeFired() || imageSnsSkill.consumeFired() || blogSkill.consumeFired() || videoSnsSkill.consumeFired()) {
            leaderManager.applyLevelBonuses();
        }
        // ▲
    }

    // ファボを8倍で加算する（サロン発動中はさらに倍率が掛かる）
    public final void addBonusItem(int amount) {
        // The salon factor is applied before the int cast: amount 5 at power 0.02 gives
        // (int)(40*1.02) = 40, while at power 0.1 it gives (int)(40*1.1) = 44.
        addItem("ファボ", (salonSkill.isFiring()) ? (int) (8 * amount * (salonSkill.getPower() + 1)) : (8 * amount));
    }

    // アイテム追加
    public final void addItem(String itemname, int amount) {
        Intrinsics.checkParameterIsNotNull(itemname, "itemname");
        Integer cv = StatusNameTable.INSTANCE.getNameTable().get(itemname);
        // Names absent from the name table are ignored, so an item needs an existing entry before
        // it can be added.
        if (cv != null) {
            int currentValue = cv;
            switch (itemname) {
                case "ファボ":
                case "商品券":
                    // The cap is checked on the sum, so holding 99,999,990 and adding 20 stores
                    // 99,999,999.
                    if (StatusNameTable.INSTANCE.getNameTable().get(itemname).intValue() + amount > 99999999) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 99999999);   // 8桁が上限
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    // These branches return early and skip the bonus recomputation below; none of
                    // ファボ, 商品券 or 社会退出抽選券 is read by the bonus methods.
                    return;
                case "社会退出抽選券":
                    if (StatusNameTable.INSTANCE.getNameTable().get(itemname).intValue() + amount > 10) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 10);   // 上限は10
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    return;
                default:
                    // e.g. holding 995 and adding 10 stores 999.
                    if (StatusNameTable.INSTANCE.getNameTable().get(itemname).intValue() + amount > 999) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 999);   // ファボ・商品券以外は999が限界
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    break;
            }

            // Recomputed after every change in this branch so StatusMultipliers follows the new
            // count.
            applyLeafBonus();
            applyBranchBonus();
            applyFoodBonus();
        }
    }

    // スキル発動
    public final boolean useSkill(String skillname) {
        Intrinsics.checkParameterIsNotNull(skillname, "skillname");
        // skillname must be a key of skills; whether it fires rests entirely on the skill's own
        // isUsable.
        Skill skill = skills.get(skillname);
        if (skill.isUsable()) {
            skill.fire();
            return true;
        } else {
            return false;
        }
    }

    // スキル管理のマップ
    public final ObjectMap<String, Skill> getSkills() {
        return skills;
    }

    // アイテムスキルレベルアップメソッド。
    public final void upgradeSkill(String skillname) {
        Intrinsics.checkParameterIsNotNull(skillname, "skillname");
        ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
        // The skill's level is kept in the shared name table under the skill's name and must
        // already exist there, since get is unboxed for the + 1.
        MapsKt.set(nameTable, skillname, nameTable.get(skillname) + 1);
        // 特殊処理の場合のみ
        if (Intrinsics.areEqual(skillname, "画像SNS")) {
            Skill skill = skills.get(skillname);
            Integer level = StatusNameTable.INSTANCE.getNameTable().get(skillname);
            Intrinsics.checkExpressionValueIsNotNull(level, "Prefs.itemSkillSpLeaderLvMap[skillname]");
            skill.setFireDuration(level.floatValue() * 0.06F);
        }
    }

    // ステージ数に応じた確率で、ランダムなアイテムをプールに追加する
    public final boolean addRandomToPool(int stageCount) {
        // Nothing is added once pool.size equals 10.
        if (pool.size == 10) {
            return false;
        }
        int dropRange;
        // Stages 1 to 20 use range 9, so random(9) yields 0 to 9 and 4 of 10 results pass (40%).
        // Stage 40 uses range 20, giving 4 of 21, and stage 0 gives range 0, which always passes.
        if (1 > stageCount || 20 < stageCount) {
            dropRange = stageCount / 2;
        } else {
            dropRange = 9;
        }
        // The drop goes ahead only when MathUtils.random(dropRange) is 3 or less.
        if (3 < MathUtils.random(dropRange)) {
            return false;
        }
        int maxItem;
        // Each 15-stage band widens the item range by 3: stages 1-15 draw from the first 3 items,
        // 16-30 from 6, and so on up to 61-75 with 15. Stage 0 and stages from 76 draw from all
        // 18.
        if (1 > stageCount || 15 < stageCount) {
            if (16 > stageCount || 30 < stageCount) {
                if (31 > stageCount || 45 < stageCount) {
                    if (46 > stageCount || 60 < stageCount) {
                        if (61 > stageCount || 75 < stageCount) {
                            maxItem = 17;
                        } else {
                            maxItem = 14;
                        }
                    } else {
                        maxItem = 11;
                    }
                } else {
                    maxItem = 8;
                }
            } else {
                maxItem = 5;
            }
        } else {
            maxItem = 2;
        }
        // MathUtils.random includes its bound, so maxItem 2 picks among cases 0 to 2.
        switch (MathUtils.random(maxItem)) {
            case 0:
                pool.addLast("木の枝");
                break;
            case 1:
                pool.addLast("バナナ");
                break;
            case 2:
                pool.addLast("四つ葉のクローバー");
                break;
            case 3:
                pool.addLast("看板の持ち手");
                break;
            case 4:
                pool.addLast("カフェイン飲料");
                break;
            case 5:
                pool.addLast("銀色のコイン");
                break;
            case 6:
                pool.addLast("タイヤ交換具");
                break;
            case 7:
                pool.addLast("エナジー飲料");
                break;
            case 8:
                pool.addLast("パワーストーン");
                break;
            case 9:
                pool.addLast("金属管");
                break;
            case 10:
                pool.addLast("鉄剤");
                break;
            case 11:
                pool.addLast("青い鳥の羽");
                break;
            case 12:
                pool.addLast("スポーツ用品");
                break;
            case 13:
                pool.addLast("滋養飲料");
                break;
            case 14:
                pool.addLast("運命のカード");
                break;
            case 15:
                pool.addLast("伸縮棒");
                break;
            case 16:
                pool.addLast("栄養剤");
                break;
            case 17:
                pool.addLast("幸せのつぼ");
                break;
            default:
                return false;
        }
        return true;
    }

    // 足りなかったら失敗(false)を返す。
    public final boolean consumeItem(String itemname, int amount) {
        Intrinsics.checkParameterIsNotNull(itemname, "itemname");
        Integer cv = StatusNameTable.INSTANCE.getNameTable().get(itemname);
        if (cv != null) {
            int currentValue = cv;
            // A shortfall returns false and leaves the count unchanged; e.g. consuming 3 with 2
            // held fails.
            if (currentValue < amount) {
                return false;
            }
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue - amount);
            return true;
        } else {
            return false;
        }
    }

    public final int getItemCount(String itemname) {
        Intrinsics.checkParameterIsNotNull(itemname, "itemname");
        Integer cv = StatusNameTable.INSTANCE.getNameTable().get(itemname);
        // A name with no entry counts as 0, which is how the bonus sums treat items never
        // obtained.
        return cv != null ? cv : 0;
    }
}
