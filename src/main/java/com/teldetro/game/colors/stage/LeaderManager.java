package com.teldetro.game.colors.stage;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.DamageListener;
import com.teldetro.game.colors.chara.TimedChara;

import kotlin.Pair;
import ktx.collections.MapsKt;

import java.util.HashMap;

/**
 * リーダーのレベルを管理するクラス。
 */
public final class LeaderManager {
    private final ItemEquipManager itemEquipManager;
    private int bonusCounter;
    private final HashMap<String, TimedChara> events;

    /**
     * Id 1 returns bonusCounter. Each band adds a larger linear term: 5 gives 25 + 7 = 32, 10
     * gives 100 + 500 = 600, and 250 gives 62,500 + 1,250,000 = 1,312,500. Ids outside 1 to 250
     * cost 90,000,000.
     */
    public final int getLevelCost(int nameId) {
        int lv;
        if (nameId == 1) {
            lv = bonusCounter;
        } else if (2 > nameId || 9 < nameId) {
            if (10 > nameId || 49 < nameId) {
                if (50 > nameId || 99 < nameId) {
                    if (100 > nameId || 149 < nameId) {
                        if (150 > nameId || 199 < nameId) {
                            if (200 > nameId || 250 < nameId) {
                                lv = 90000000;
                            } else {
                                lv = nameId * nameId + nameId * 5000;
                            }
                        } else {
                            lv = nameId * nameId + nameId * 1000;
                        }
                    } else {
                        lv = nameId * nameId + nameId * 500;
                    }
                } else {
                    lv = nameId * nameId + nameId * 100;
                }
            } else {
                lv = nameId * nameId + nameId * 50;
            }
        } else {
            lv = nameId * nameId + 7;
        }
        return lv;
    }

    public LeaderManager(DamageListener lseries, ItemEquipManager itemEquipManager) {
        Intrinsics.checkParameterIsNotNull(lseries, "event");
        Intrinsics.checkParameterIsNotNull(itemEquipManager, "itemEquipManager");
        this.itemEquipManager = itemEquipManager;
        // リーダー名とキャラの組
        Pair[] templates = new Pair[]{
                new Pair("ナオ", new TimedChara("ナオ", 540, 5, 5, -58, 2, lseries)),
                new Pair("ユカ", new TimedChara("ユカ", 540, 9, 4, -61, 2, lseries)),
                new Pair("ヒナ", new TimedChara("ヒナ", 540, 4, 8, -59, 2, lseries)),
                new Pair("アイ", new TimedChara("アイ", 540, 6, 6, -63, 2, lseries)),
                new Pair("エリ", new TimedChara("エリ", 540, 4, 7, -68, 2, lseries)),
                new Pair("シホ", new TimedChara("シホ", 540, 5, 7, -57, 2, lseries)),
                new Pair("ルイ", new TimedChara("ルイ", 540, 5, 7, -66, 2, lseries)),
                new Pair("マナ", new TimedChara("マナ", 540, 6, 6, -67, 2, lseries)),
                new Pair("レン", new TimedChara("レン", 540, 6, 5, -62, 2, lseries)),
                new Pair("タカ", new TimedChara("タカ", 540, 8, 3, -64, 2, lseries)),
                new Pair("キヨ", new TimedChara("キヨ", 540, 6, 5, -65, 2, lseries)),
                new Pair("ダイ", new TimedChara("ダイ", 540, 11, 1, -53, 3, lseries)),
                new Pair("ゲン", new TimedChara("ゲン", 540, 5, 6, -61, 2, lseries)),
                new Pair("ヒロ", new TimedChara("ヒロ", 540, 10, 2, -54, 2, lseries)),
                new Pair("カイ", new TimedChara("カイ", 540, 6, 5, -60, 2, lseries)),
                new Pair("ジョー", new TimedChara("ジョー", 540, 3, 9, -55, 2, lseries))
        };
        events = kotlin.collections.MapsKt.hashMapOf(templates);

        // This value holds until the first triggerEvent recounts from the name table.
        bonusCounter = 100;
    }

    public final HashMap<String, TimedChara> getEvents() {
        return events;
    }

    public final void tickEvents(float step) {
        // Every leader receives the same step.
        for (TimedChara lseries : events.values()) {
            lseries.addTime(step);
        }
    }

    public final void triggerEvent(String lname) {
        Intrinsics.checkParameterIsNotNull(lname, "lname");
        TimedChara targetChargeSp = events.get(lname);
        // An unknown name skips the level increase, but bonusCounter is still recounted below.
        if (targetChargeSp != null) {
            ObjectMap<String, Integer> priorLnMap = StatusNameTable.INSTANCE.getNameTable();
            // The level is stored before applyLevelBonus, so the bonus sees the raised level.
            MapsKt.set(priorLnMap, lname, ((Integer) priorLnMap.get(lname)) + 1);
            targetChargeSp.applyLevelBonus();
        }

        // レベルが1以上のリーダー1人につき100を加算する
        bonusCounter = 0;
        // For example, three leaders above level 0 give 300.
        for (TimedChara lseries : events.values()) {
            if (Intrinsics.compare(((Number) StatusNameTable.INSTANCE.getNameTable().get(lseries.getName())).intValue(), 0) > 0) {
                bonusCounter += 100;
            }
        }
    }

    public final void resetEvents() {
        // Totals are recalculated before each leader's level bonus is applied again.
        StatusMultipliers.INSTANCE.recalculateTotals();
        for (TimedChara lseries : events.values()) {
            lseries.applyLevelBonus();
        }
    }

}
