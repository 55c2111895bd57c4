package com.teldetro.game.colors.stage;

import a.a.t;
import a.b.a.c;

import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.animation.StatMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.DamageListener;
import com.teldetro.game.colors.chara.TimedChara;

import a.b_2;
import b.d.a_2;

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
        c.b(lseries, "event");
        c.b(itemEquipManager, "itemEquipManager");
        this.itemEquipManager = itemEquipManager;
        // リーダー名とキャラの組
        b_2[] templates = new b_2[]{
                new b_2("ナオ", new TimedChara("ナオ", 540, 5, 5, -58, 2, lseries)),
                new b_2("ユカ", new TimedChara("ユカ", 540, 9, 4, -61, 2, lseries)),
                new b_2("ヒナ", new TimedChara("ヒナ", 540, 4, 8, -59, 2, lseries)),
                new b_2("アイ", new TimedChara("アイ", 540, 6, 6, -63, 2, lseries)),
                new b_2("エリ", new TimedChara("エリ", 540, 4, 7, -68, 2, lseries)),
                new b_2("シホ", new TimedChara("シホ", 540, 5, 7, -57, 2, lseries)),
                new b_2("ルイ", new TimedChara("ルイ", 540, 5, 7, -66, 2, lseries)),
                new b_2("マナ", new TimedChara("マナ", 540, 6, 6, -67, 2, lseries)),
                new b_2("レン", new TimedChara("レン", 540, 6, 5, -62, 2, lseries)),
                new b_2("タカ", new TimedChara("タカ", 540, 8, 3, -64, 2, lseries)),
                new b_2("キヨ", new TimedChara("キヨ", 540, 6, 5, -65, 2, lseries)),
                new b_2("ダイ", new TimedChara("ダイ", 540, 11, 1, -53, 3, lseries)),
                new b_2("ゲン", new TimedChara("ゲン", 540, 5, 6, -61, 2, lseries)),
                new b_2("ヒロ", new TimedChara("ヒロ", 540, 10, 2, -54, 2, lseries)),
                new b_2("カイ", new TimedChara("カイ", 540, 6, 5, -60, 2, lseries)),
                new b_2("ジョー", new TimedChara("ジョー", 540, 3, 9, -55, 2, lseries))
        };
        events = t.a(templates);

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
        c.b(lname, "lname");
        TimedChara targetChargeSp = events.get(lname);
        // An unknown name skips the level increase, but bonusCounter is still recounted below.
        if (targetChargeSp != null) {
            v<String, Object> priorLnMap = StatusNameTable.INSTANCE.getNameTable();
            // The level is stored before applyLevelBonus, so the bonus sees the raised level.
            a_2.a(priorLnMap, lname, ((Integer) priorLnMap.a(lname)) + 1);
            targetChargeSp.applyLevelBonus();
        }

        // レベルが1以上のリーダー1人につき100を加算する
        bonusCounter = 0;
        // For example, three leaders above level 0 give 300.
        for (TimedChara lseries : events.values()) {
            if (c.a(((Number) StatusNameTable.INSTANCE.getNameTable().a(lseries.getName())).intValue(), 0) > 0) {
                bonusCounter += 100;
            }
        }
    }

    public final void resetEvents() {
        // Totals are recalculated before each leader's level bonus is applied again.
        StatMultipliers.INSTANCE.recalculateTotals();
        for (TimedChara lseries : events.values()) {
            lseries.applyLevelBonus();
        }
    }

}
