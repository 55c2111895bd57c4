package com.teldetro.game.colors.stage;

import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.animation.StatMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import a.b_2;
import a.b.a.c;
import b.d.a_2;

/**
 * アイテムとアイテムスキルを管理するクラス。
 */
public final class ItemEquipManager {
    private final ab<String> itemEquipSlot = new ab<String>(32);
    private final v<String, Skill> itemSkillSpLeaderLvMap;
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
        StatMultipliers.INSTANCE.setBonusK(counter);
    }

    private final void applyLeafBonus() {
        float counter = 0;
        counter += getItemCount("四つ葉のクローバー") * .0005F;
        counter += getItemCount("銀色のコイン") * .001F;
        counter += getItemCount("パワーストーン") * .005F;
        counter += getItemCount("青い鳥の羽") * .01F;
        counter += getItemCount("運命のカード") * .05F;
        counter += getItemCount("幸せのつぼ") * .1F;
        StatMultipliers.INSTANCE.setBonusJ(counter);
    }

    private final void applyFoodBonus() {
        float counter = 0;
        counter += getItemCount("バナナ") * .0005F;
        counter += getItemCount("カフェイン飲料") * .001F;
        counter += getItemCount("エナジー飲料") * .005F;
        counter += getItemCount("滋養飲料") * .01F;
        counter += getItemCount("栄養剤") * .02F;
        counter += getItemCount("鉄剤") * .06F;
        StatMultipliers.INSTANCE.setBonusN(counter);
    }

    public ItemEquipManager() {
        v<String, Skill> map = new v<String, Skill>(51, 0.8f);
        b_2<String, Skill>[] templates = new b_2[]{
                new b_2<String, Skill>("ブログ", new Skill("ブログ", 10, 30, 0.01F)),
                new b_2<String, Skill>("クラファン", new Skill("クラファン", 5, 10, 0.1F)),
                new b_2<String, Skill>("サロン", new Skill("サロン", 6, 12, 0.02F)),
                new b_2<String, Skill>("メッセンジャー", new Skill("メッセンジャー", 0, 20, 0.02F)),
                new b_2<String, Skill>("テキストSNS", new Skill("テキストSNS", 4, 25, 0.05F)),
                new b_2<String, Skill>("画像SNS", new Skill("画像SNS", 0.06F, 32, 0.1F)),
                new b_2<String, Skill>("動画SNS", new Skill("動画SNS", 10, 50, 0.03F))
        };
        for (b_2<String, Skill> template : templates) {
            a_2.a(map, template.a(), template.b());
        }
        itemSkillSpLeaderLvMap = map;
        // The three bonuses are computed here as well, so the multipliers match counts already in
        // the name table before any addItem call.
        applyLeafBonus();
        applyBranchBonus();
        applyFoodBonus();
        // These lookups must come after the map is filled at 71, or the final fields would hold
        // whatever the map returns for absent keys.
        sp3 = itemSkillSpLeaderLvMap.a("ブログ");
        sp6 = itemSkillSpLeaderLvMap.a("クラファン");
        sp7 = itemSkillSpLeaderLvMap.a("サロン");
        sp8 = itemSkillSpLeaderLvMap.a("メッセンジャー");
        sp9 = itemSkillSpLeaderLvMap.a("テキストSNS");
        sp10 = itemSkillSpLeaderLvMap.a("画像SNS");
        sp14 = itemSkillSpLeaderLvMap.a("動画SNS");
    }

    public final ab<String> getPool() {
        return itemEquipSlot;
    }

    public final void update(float step, LeaderManager leaderManager) {
        c.b(leaderManager, "leaderManager");
        v.a_2<String, Skill> entries = itemSkillSpLeaderLvMap.c().b();
        while (entries.hasNext()) {
            ((Skill) entries.a().b).tick(step);
        }
        // bonusTimer counts down only while positive. It is set to 1 after each payout, so 商品券 is
        // granted at most once per 1 unit of accumulated step while クラファン fires.
        if (0 < bonusTimer) {
            bonusTimer -= step;
        }
        // ▼特効SP
        if (sp6.isFiring() && bonusTimer <= 0) {
            Integer currency = (Integer) StatusNameTable.INSTANCE.getNameTable().a("商品券");
            // (int) truncates the payout. A power of 0.1 pays 10, and any power below 0.01 pays 0.
            a_2.a(StatusNameTable.INSTANCE.getNameTable(), "商品券", currency + (int) (100 * sp6.getPower()));
            bonusTimer = 1;
        }
        // Every frame writes either the power or 0, so the bonus clears on the first update after
        // firing ends.
        if (sp9.isFiring()) {
            StatMultipliers.INSTANCE.setBonusG(sp9.getPower());
        } else {
            StatMultipliers.INSTANCE.setBonusG(0);
        }
        // This one is inverted: bonusH is 0 while 画像SNS fires and 1 otherwise.
        if (sp10.isFiring()) {
            StatMultipliers.INSTANCE.setBonusH(0);
        } else {
            StatMultipliers.INSTANCE.setBonusH(1);
        }
        if (sp3.isFiring()) {
            StatMultipliers.INSTANCE.setBonusF(sp3.getPower());
        } else {
            StatMultipliers.INSTANCE.setBonusF(0);
        }
        if (sp14.isFiring()) {
            StatMultipliers.INSTANCE.setBonusO(sp14.getPower());
        } else {
            StatMultipliers.INSTANCE.setBonusO(0);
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
        c.b(itemname, "itemname");
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().a(itemname);
        // A name absent from the name table is ignored, so addItem never creates a new entry.
        if (cv != null) {
            int currentValue = cv;
            // The caps are 99,999,999 for ファボ and 商品券, 10 for 社会退出抽選券, and 999 for everything
            // else. Only the default path reaches the bonus recalculation, because the capped
            // cases return early and none of those items appear in the bonus sums.
            switch (itemname) {
                case "ファボ":
                case "商品券":
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().a(itemname)).intValue() + amount > 99999999) {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, 99999999);   // 8桁が上限
                    } else {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    return;
                case "社会退出抽選券":
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().a(itemname)).intValue() + amount > 10) {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, 10);   // 上限は10
                    } else {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
                    }
                    return;
                default:
                    if (((Number) StatusNameTable.INSTANCE.getNameTable().a(itemname)).intValue() + amount > 999) {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, 999);   // ファボ・商品券以外は999が限界
                    } else {
                        a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue + amount);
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
        c.b(skillname, "skillname");
        Skill spec = itemSkillSpLeaderLvMap.a(skillname);
        // When the skill is not usable, it is left unfired and false is returned.
        if (spec.isUsable()) {
            spec.fire();
            return true;
        } else {
            return false;
        }
    }

    // スキル管理のマップ
    public final v<String, Skill> getSkills() {
        return itemSkillSpLeaderLvMap;
    }

    // アイテムスキルレベルアップメソッド。
    public final void upgradeSkill(String skillname) {
        c.b(skillname, "skillname");
        v<String, Object> nameTable = StatusNameTable.INSTANCE.getNameTable();
        // The level is raised first, so the 画像SNS duration below uses the new level. Level 5 gives
        // 5 * 0.06 = 0.3.
        a_2.a(nameTable, skillname, ((Integer) nameTable.a(skillname)) + 1);
        // 特殊処理の場合のみ
        if (c.a((Object) skillname, (Object) "画像SNS")) {
            Skill sp = itemSkillSpLeaderLvMap.a(skillname);
            Object param = StatusNameTable.INSTANCE.getNameTable().a(skillname);
            c.a(param, "Prefs.itemSkillSpLeaderLvMap[skillname]");
            sp.setFireDuration(((Number) param).floatValue() * 0.06F);
        }
    }

    // ステージ数に応じた確率で、ランダムなアイテムをプールに追加する
    public final boolean addRandomToPool(int stageCount) {
        // Nothing is added once itemEquipSlot.d equals 10.
        if (itemEquipSlot.d == 10) {
            return false;
        }
        int breed;
        // Stages 1 to 20 use a fixed 9. Any other stage uses stageCount / 2, so stage 40 gives 20.
        if (1 > stageCount || 20 < stageCount) {
            breed = stageCount / 2;
        } else {
            breed = 9;
        }
        // The drop goes ahead only when g.a(breed) is 3 or less.
        if (3 < com.badlogic.gdx.math.g.a(breed)) {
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
        switch (com.badlogic.gdx.math.g.a(itemChar)) {
            case 0:
                itemEquipSlot.a("木の枝");
                break;
            case 1:
                itemEquipSlot.a("バナナ");
                break;
            case 2:
                itemEquipSlot.a("四つ葉のクローバー");
                break;
            case 3:
                itemEquipSlot.a("看板の持ち手");
                break;
            case 4:
                itemEquipSlot.a("カフェイン飲料");
                break;
            case 5:
                itemEquipSlot.a("銀色のコイン");
                break;
            case 6:
                itemEquipSlot.a("タイヤ交換具");
                break;
            case 7:
                itemEquipSlot.a("エナジー飲料");
                break;
            case 8:
                itemEquipSlot.a("パワーストーン");
                break;
            case 9:
                itemEquipSlot.a("金属管");
                break;
            case 10:
                itemEquipSlot.a("鉄剤");
                break;
            case 11:
                itemEquipSlot.a("青い鳥の羽");
                break;
            case 12:
                itemEquipSlot.a("スポーツ用品");
                break;
            case 13:
                itemEquipSlot.a("滋養飲料");
                break;
            case 14:
                itemEquipSlot.a("運命のカード");
                break;
            case 15:
                itemEquipSlot.a("伸縮棒");
                break;
            case 16:
                itemEquipSlot.a("栄養剤");
                break;
            case 17:
                itemEquipSlot.a("幸せのつぼ");
                break;
            default:
                return false;
        }
        return true;
    }

    // 足りなかったら失敗(false)を返す。
    public final boolean consumeItem(String itemname, int amount) {
        c.b(itemname, "itemname");
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().a(itemname);
        if (cv != null) {
            int currentValue = cv;
            if (currentValue < amount) {
                return false;
            }
            a_2.a(StatusNameTable.INSTANCE.getNameTable(), itemname, currentValue - amount);
            return true;
        } else {
            return false;
        }
    }

    public final int getItemCount(String itemname) {
        c.b(itemname, "itemname");
        Integer cv = (Integer) StatusNameTable.INSTANCE.getNameTable().a(itemname);
        return cv != null ? cv : 0;
    }
}
