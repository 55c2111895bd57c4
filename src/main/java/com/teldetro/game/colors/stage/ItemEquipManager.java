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
    private final Queue<String> itemEquipSlot = new Queue<String>(32);
    private final ObjectMap<String, Skill> itemSkillSpLeaderLvMap;
    private final Skill sp3;
    private final Skill sp6;
    private final Skill sp7;
    private final Skill sp8;
    private final Skill sp9;
    private final Skill sp10;
    private final Skill sp14;
    private float bonusTimer;

    /**
     * Each bonus is a linear sum of owned counts times a fixed rate per item. For example, 10 木の枝
     * and 1 伸縮棒 give 0.005 + 0.1 = 0.105.
     */
    private final void applyBranchBonus() {
        float counter = 0;
        counter += getItemCount("木の枝") * .0005F;
        counter += getItemCount("看板の持ち手") * .001F;
        counter += getItemCount("タイヤ交換具") * .005F;
        counter += getItemCount("金属管") * .01F;
        counter += getItemCount("スポーツ用品") * .05F;
        counter += getItemCount("伸縮棒") * .1F;
        StatusMultipliers.INSTANCE.setBonusK(counter);
    }

    private final void applyLeafBonus() {
        float counter = 0;
        counter += getItemCount("四つ葉のクローバー") * .0005F;
        counter += getItemCount("銀色のコイン") * .001F;
        counter += getItemCount("パワーストーン") * .005F;
        counter += getItemCount("青い鳥の羽") * .01F;
        counter += getItemCount("運命のカード") * .05F;
        counter += getItemCount("幸せのつぼ") * .1F;
        StatusMultipliers.INSTANCE.setBonusJ(counter);
    }

    private final void applyFoodBonus() {
        float counter = 0;
        counter += getItemCount("バナナ") * .0005F;
        counter += getItemCount("カフェイン飲料") * .001F;
        counter += getItemCount("エナジー飲料") * .005F;
        counter += getItemCount("滋養飲料") * .01F;
        counter += getItemCount("栄養剤") * .02F;
        counter += getItemCount("鉄剤") * .06F;
        StatusMultipliers.INSTANCE.setBonusN(counter);
    }

    public ItemEquipManager() {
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
        for (Pair<String, Skill> template : templates) {
            MapsKt.set(map, template.getFirst(), template.getSecond());
        }
        itemSkillSpLeaderLvMap = map;
        // The three bonuses are computed here as well, so the multipliers match counts already in
        // the name table before any addItem call.
        applyLeafBonus();
        applyBranchBonus();
        applyFoodBonus();
        // These lookups must come after the map is filled at 71, or the final fields would hold
        // whatever the map returns for absent keys.
        sp3 = itemSkillSpLeaderLvMap.get("ブログ");
        sp6 = itemSkillSpLeaderLvMap.get("クラファン");
        sp7 = itemSkillSpLeaderLvMap.get("サロン");
        sp8 = itemSkillSpLeaderLvMap.get("メッセンジャー");
        sp9 = itemSkillSpLeaderLvMap.get("テキストSNS");
        sp10 = itemSkillSpLeaderLvMap.get("画像SNS");
        sp14 = itemSkillSpLeaderLvMap.get("動画SNS");
    }

    public final Queue<String> getPool() {
        return itemEquipSlot;
    }

    public final void update(float step, LeaderManager leaderManager) {
        Intrinsics.checkParameterIsNotNull(leaderManager, "leaderManager");
        ObjectMap.Entries<String, Skill> entries = itemSkillSpLeaderLvMap.entries().iterator();
        while (entries.hasNext()) {
            ((Skill) entries.next().value).tick(step);
        }
        // bonusTimer counts down only while positive. It is set to 1 after each payout, so 商品券 is
        // granted at most once per 1 unit of accumulated step while クラファン fires.
        if (0 < bonusTimer) {
            bonusTimer -= step;
        }
        // ▼特効SP
        if (sp6.isFiring() && bonusTimer <= 0) {
            Integer currency = (Integer) StatusNameTable.INSTANCE.getNameTable().get("商品券");
            // (int) truncates the payout. A power of 0.1 pays 10, and any power below 0.01 pays 0.
            MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "商品券", currency + (int) (100 * sp6.getPower()));
            bonusTimer = 1;
        }
        // Every frame writes either the power or 0, so the bonus clears on the first update after
        // firing ends.
        if (sp9.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusG(sp9.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusG(0);
        }
        // This one is inverted: bonusH is 0 while 画像SNS fires and 1 otherwise.
        if (sp10.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusH(0);
        } else {
            StatusMultipliers.INSTANCE.setBonusH(1);
        }
        if (sp3.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusF(sp3.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusF(0);
        }
        if (sp14.isFiring()) {
            StatusMultipliers.INSTANCE.setBonusO(sp14.getPower());
        } else {
            StatusMultipliers.INSTANCE.setBonusO(0);
        }
        // ▲

        // ▼発動SP
        if (sp8.consumeFired()) {
            leaderManager.tickEvents(sp8.getPower());
            leaderManager.resetEvents();
        }
        // Because || short-circuits, once one consumeFired() returns true the later ones are not
        // called in this update.
        if (sp9.consumeFired() || sp10.consumeFired() || sp3.consumeFired() || sp14.consumeFired()) {
            leaderManager.resetEvents();
        }
        // ▲
    }

    // ファボを8倍で加算する（サロン発動中はさらに倍率が掛かる）
    public final void addBonusItem(int amount) {
        // The product is truncated. For amount 3, the result is 24 without サロン, and (int)(8 * 3 *
        // 1.02) = 24 with a power of 0.02.
        addItem("ファボ", (sp7.isFiring()) ? (int) (8 * amount * (sp7.getPower() + 1)) : (8 * amount));
    }

    // アイテム追加
    public final void addItem(String itemname, int amount) {
        Intrinsics.checkParameterIsNotNull(itemname, "itemname");
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().get(itemname);
        // A name absent from the name table is ignored, so addItem never creates a new entry.
        if (cv != null) {
            int currentValue = cv;
            // The caps are 99,999,999 for ファボ and 商品券, 10 for 社会退出抽選券, and 999 for everything
            // else. Only the default path reaches the bonus recalculation, because the capped
            // cases return early and none of those items appear in the bonus sums.
            switch (itemname) {
                case "ファボ":
                case "商品券":
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().get(itemname)).intValue() + amount > 99999999) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 99999999);   // 8桁が上限
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    return;
                case "社会退出抽選券":
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().get(itemname)).intValue() + amount > 10) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 10);   // 上限は10
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    return;
                default:
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().get(itemname)).intValue() + amount > 999) {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, 999);   // ファボ・商品券以外は999が限界
                    } else {
                        MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    break;
            }

            applyLeafBonus();
            applyBranchBonus();
            applyFoodBonus();
        }
    }

    // スキル発動
    public final boolean useSkill(String skillname) {
        Intrinsics.checkParameterIsNotNull(skillname, "skillname");
        Skill spec = itemSkillSpLeaderLvMap.get(skillname);
        // When the skill is not usable, it is left unfired and false is returned.
        if (spec.isUsable()) {
            spec.fire();
            return true;
        } else {
            return false;
        }
    }

    // スキル管理のマップ
    public final ObjectMap<String, Skill> getSkills() {
        return itemSkillSpLeaderLvMap;
    }

    // アイテムスキルレベルアップメソッド。
    public final void upgradeSkill(String skillname) {
        Intrinsics.checkParameterIsNotNull(skillname, "skillname");
        ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
        // The level is raised first, so the 画像SNS duration below uses the new level. Level 5 gives
        // 5 * 0.06 = 0.3.
        MapsKt.set(nameTable, skillname, ((Integer) nameTable.get(skillname)) + 1);
        // 特殊処理の場合のみ
        if (Intrinsics.areEqual((Object) skillname, (Object) "画像SNS")) {
            Skill sp = itemSkillSpLeaderLvMap.get(skillname);
            Object param = StatusNameTable.INSTANCE.getNameTable().get(skillname);
            Intrinsics.checkExpressionValueIsNotNull(param, "Prefs.itemSkillSpLeaderLvMap[skillname]");
            sp.setFireDuration(((Number) param).floatValue() * 0.06F);
        }
    }

    // ステージ数に応じた確率で、ランダムなアイテムをプールに追加する
    public final boolean addRandomToPool(int stageCount) {
        // Nothing is added once itemEquipSlot.size equals 10.
        if (itemEquipSlot.size == 10) {
            return false;
        }
        int breed;
        // Stages 1 to 20 use a fixed 9. Any other stage uses stageCount / 2, so stage 40 gives 20.
        if (1 > stageCount || 20 < stageCount) {
            breed = stageCount / 2;
        } else {
            breed = 9;
        }
        // The drop goes ahead only when MathUtils.random(breed) is 3 or less.
        if (3 < MathUtils.random(breed)) {
            return false;
        }
        int itemChar;
        // Stages are banded in 15s: 1-15 gives 2, 16-30 gives 5, 31-45 gives 8, 46-60 gives 11,
        // 61-75 gives 14, and anything else, including 0, negatives and stages above 75, gives 17.
        if (1 > stageCount || 15 < stageCount) {
            if (16 > stageCount || 30 < stageCount) {
                if (31 > stageCount || 45 < stageCount) {
                    if (46 > stageCount || 60 < stageCount) {
                        if (61 > stageCount || 75 < stageCount) {
                            itemChar = 17;
                        } else {
                            itemChar = 14;
                        }
                    } else {
                        itemChar = 11;
                    }
                } else {
                    itemChar = 8;
                }
            } else {
                itemChar = 5;
            }
        } else {
            itemChar = 2;
        }
        // Cases run from 0 to 17. Any other value adds nothing and returns false.
        switch (MathUtils.random(itemChar)) {
            case 0:
                itemEquipSlot.addLast("木の枝");
                break;
            case 1:
                itemEquipSlot.addLast("バナナ");
                break;
            case 2:
                itemEquipSlot.addLast("四つ葉のクローバー");
                break;
            case 3:
                itemEquipSlot.addLast("看板の持ち手");
                break;
            case 4:
                itemEquipSlot.addLast("カフェイン飲料");
                break;
            case 5:
                itemEquipSlot.addLast("銀色のコイン");
                break;
            case 6:
                itemEquipSlot.addLast("タイヤ交換具");
                break;
            case 7:
                itemEquipSlot.addLast("エナジー飲料");
                break;
            case 8:
                itemEquipSlot.addLast("パワーストーン");
                break;
            case 9:
                itemEquipSlot.addLast("金属管");
                break;
            case 10:
                itemEquipSlot.addLast("鉄剤");
                break;
            case 11:
                itemEquipSlot.addLast("青い鳥の羽");
                break;
            case 12:
                itemEquipSlot.addLast("スポーツ用品");
                break;
            case 13:
                itemEquipSlot.addLast("滋養飲料");
                break;
            case 14:
                itemEquipSlot.addLast("運命のカード");
                break;
            case 15:
                itemEquipSlot.addLast("伸縮棒");
                break;
            case 16:
                itemEquipSlot.addLast("栄養剤");
                break;
            case 17:
                itemEquipSlot.addLast("幸せのつぼ");
                break;
            default:
                return false;
        }
        return true;
    }

    // 足りなかったら失敗(false)を返す。
    public final boolean consumeItem(String itemname, int amount) {
        Intrinsics.checkParameterIsNotNull(itemname, "itemname");
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().get(itemname);
        if (cv != null) {
            int currentValue = cv;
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
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().get(itemname);
        return cv != null ? cv : 0;
    }
}
