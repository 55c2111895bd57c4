/*
 * Keeps sixteen leader characters keyed by name and derives the cost of leveling them. Each
 * leader's level lives in the shared StatusNameTable under that leader's name. levelUp raises the
 * level, applies that leader's bonus and recounts firstLevelCost, which getLevelCost returns for
 * level 1. ItemEquipManager.update calls addTime and applyLevelBonuses; the latter recalculates
 * the StatusMultipliers totals and then has each leader reapply its bonus.
 */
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
    /**
     * Cost of level 1: 100 for each leader whose level is above 0, recounted by levelUp.
     */
    private int firstLevelCost;
    /**
     * Built once in the constructor and returned directly by getLeaderMap, so callers share the
     * live map.
     */
    private final HashMap<String, TimedChara> leaders;

    /**
     * Level 1 returns firstLevelCost. Each band adds a larger linear term: 5 gives 25 + 7 = 32, 10
     * gives 100 + 500 = 600, and 250 gives 62,500 + 1,250,000 = 1,312,500. Levels outside 1 to 250
     * cost 90,000,000.
     */
    public final int getLevelCost(int level) {
        int cost;
        if (level == 1) {
            cost = firstLevelCost;
        } else if (2 > level || 9 < level) {
            if (10 > level || 49 < level) {
                if (50 > level || 99 < level) {
                    if (100 > level || 149 < level) {
                        if (150 > level || 199 < level) {
                            if (200 > level || 250 < level) {
                                cost = 90000000;
                            } else {
                                // e.g. level 200 costs 40,000 + 1,000,000 = 1,040,000.
                                cost = level * level + level * 5000;
                            }
                        } else {
                            // e.g. level 150 costs 22,500 + 150,000 = 172,500.
                            cost = level * level + level * 1000;
                        }
                    } else {
                        // e.g. level 100 costs 10,000 + 50,000 = 60,000.
                        cost = level * level + level * 500;
                    }
                } else {
                    // e.g. level 50 costs 2,500 + 5,000 = 7,500.
                    cost = level * level + level * 100;
                }
            } else {
                cost = level * level + level * 50;
            }
        } else {
            cost = level * level + 7;
        }
        return cost;
    }

    public LeaderManager(DamageListener event, ItemEquipManager itemEquipManager) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(itemEquipManager, "itemEquipManager");
        this.itemEquipManager = itemEquipManager;
        // リーダー名とキャラの組
        Pair[] templates = new Pair[]{
                new Pair("ナオ", new TimedChara("ナオ", 540, 5, 5, -58, 2, event)),
                new Pair("ユカ", new TimedChara("ユカ", 540, 9, 4, -61, 2, event)),
                new Pair("ヒナ", new TimedChara("ヒナ", 540, 4, 8, -59, 2, event)),
                new Pair("アイ", new TimedChara("アイ", 540, 6, 6, -63, 2, event)),
                new Pair("エリ", new TimedChara("エリ", 540, 4, 7, -68, 2, event)),
                new Pair("シホ", new TimedChara("シホ", 540, 5, 7, -57, 2, event)),
                new Pair("ルイ", new TimedChara("ルイ", 540, 5, 7, -66, 2, event)),
                new Pair("マナ", new TimedChara("マナ", 540, 6, 6, -67, 2, event)),
                new Pair("レン", new TimedChara("レン", 540, 6, 5, -62, 2, event)),
                new Pair("タカ", new TimedChara("タカ", 540, 8, 3, -64, 2, event)),
                new Pair("キヨ", new TimedChara("キヨ", 540, 6, 5, -65, 2, event)),
                new Pair("ダイ", new TimedChara("ダイ", 540, 11, 1, -53, 3, event)),
                new Pair("ゲン", new TimedChara("ゲン", 540, 5, 6, -61, 2, event)),
                new Pair("ヒロ", new TimedChara("ヒロ", 540, 10, 2, -54, 2, event)),
                new Pair("カイ", new TimedChara("カイ", 540, 6, 5, -60, 2, event)),
                new Pair("ジョー", new TimedChara("ジョー", 540, 3, 9, -55, 2, event))
        };
        // Each pair becomes a HashMap entry keyed by the same name passed to its TimedChara, and
        // levelUp also uses that name as the name-table key.
        leaders = kotlin.collections.MapsKt.hashMapOf(templates);

        // This value holds until the first levelUp recounts from the name table.
        firstLevelCost = 100;
    }

    public final HashMap<String, TimedChara> getLeaderMap() {
        return leaders;
    }

    /**
     * Every leader gets the same step; ItemEquipManager passes the messenger skill's power here.
     */
    public final void addTime(float step) {
        for (TimedChara leader : leaders.values()) {
            leader.addTime(step);
        }
    }

    public final void levelUp(String lname) {
        Intrinsics.checkParameterIsNotNull(lname, "lname");
        TimedChara targetLeader = leaders.get(lname);
        // An unknown name skips the level increase, but firstLevelCost is still recounted below.
        if (targetLeader != null) {
            ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
            // The leader's name must already be in the name table, because its value is unboxed
            // for the + 1.
            MapsKt.set(nameTable, lname, nameTable.get(lname) + 1);
            targetLeader.applyLevelBonus();
        }

        // レベルが1以上のリーダー1人につき100を加算する
        firstLevelCost = 0;
        // e.g. with three leaders above level 0, firstLevelCost becomes 300, so getLevelCost(1)
        // returns 300. Every leader name needs a table entry for intValue to succeed.
        for (TimedChara leader : leaders.values()) {
            if (Intrinsics.compare(StatusNameTable.INSTANCE.getNameTable().get(leader.getName()).intValue(), 0) > 0) {
                firstLevelCost += 100;
            }
        }
    }

    public final void applyLevelBonuses() {
        // Totals are recalculated first, then each leader reapplies its level bonus on top of
        // them.
        StatusMultipliers.INSTANCE.recalculateTotals();
        for (TimedChara leader : leaders.values()) {
            leader.applyLevelBonus();
        }
    }

}
