/*
 * Keeps a fixed roster of eighteen named supporter characters and tracks which of them are on
 * stage. The constructor spawns each supporter once and indexes it by name. The chosen name lives
 * in the shared StatusNameTable: selectSupporter switches it, and checkAndStage reads it to stage
 * that supporter. Staged supporters are collected in a list that clearSupporters deactivates and
 * empties. Switching the selection, staging a supporter and raising affinity each end by
 * reapplying bonuses, through the LeaderManager or the supporter itself.
 */
package com.teldetro.game.colors.stage;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.Chara;
import com.teldetro.game.colors.chara.DamageListener;
import com.teldetro.game.colors.chara.SpecialCharacter;

import java.util.Iterator;

import ktx.collections.MapsKt;

public final class SupporterManager {
    /**
     * Shared with every spawned supporter and asked to reapply level bonuses after the selection
     * or the staging changes.
     */
    private final LeaderManager leaderManager;

    /**
     * Supporters staged by checkAndStage; clearSupporters deactivates and removes them.
     */
    private final Array<SpecialCharacter> supporters;
    /**
     * Every supporter built in the constructor, keyed by the same name string passed to its spawn
     * call; not changed after construction.
     */
    private final ObjectMap<String, SpecialCharacter> supporterMap;

    /**
     * Returns the field itself, so callers see later staging and clearing.
     */
    public final Array<SpecialCharacter> getSupporters() {
        return this.supporters;
    }

    public final void selectSupporter(String spname) {
        Intrinsics.checkParameterIsNotNull(spname, "spname");
        // Selecting the name that is already current does nothing, so the bonuses are not cleared
        // and rebuilt.
        if (!Intrinsics.areEqual(StatusNameTable.INSTANCE.getCurrentName(), spname)) {
            // The outgoing supporter is looked up by the old current name, so this reset must come
            // before setCurrentName.
            this.supporterMap.get(StatusNameTable.INSTANCE.getCurrentName()).reset();
            clearSupporters();
            StatusNameTable.INSTANCE.setCurrentName(spname);
            // Bonuses are wiped before the leader manager reapplies its level bonuses for the new
            // selection.
            StatusMultipliers.INSTANCE.clearBonuses();
            this.leaderManager.applyLevelBonuses();
        }
    }

    public final SpecialCharacter getSupporter(String spname) {
        Intrinsics.checkParameterIsNotNull(spname, "spname");
        SpecialCharacter character = this.supporterMap.get(spname);
        // Throws if no supporter is registered under the name, since ObjectMap.get returns null
        // for a missing key.
        Intrinsics.checkExpressionValueIsNotNull(character, "supporterMap[spname]");
        return character;
    }

    /**
     * Stages the currently selected supporter unless it is already ONSTAGE; both branches return
     * false.
     */
    public final boolean checkAndStage() {
        SpecialCharacter supporter = this.supporterMap.get(StatusNameTable.INSTANCE.getCurrentName());
        if (supporter.getState() != Chara.State.ONSTAGE) {
            supporter.activate();
            // Adding it here is what lets clearSupporters deactivate it later.
            this.supporters.add(supporter);
            this.leaderManager.applyLevelBonuses();
            return false;
        }
        return false;
    }

    public final void clearSupporters() {
        // Removing through the iterator empties the list while walking it; an empty list leaves
        // the loop at once.
        Iterator<SpecialCharacter> it = this.supporters.iterator();
        Intrinsics.checkExpressionValueIsNotNull(it, "iterator()");
        while (it.hasNext()) {
            it.next().deactivate();
            it.remove();
        }
    }

    /**
     * Raises one supporter's stored affinity by one step and reapplies its level bonus; the name
     * must already have an entry in the name table.
     */
    public final void raiseAffinity(String spname) {
        Intrinsics.checkParameterIsNotNull(spname, "spname");
        // Affinity is capped at 50: a stored 49 becomes 50, while 50 stays 50.
        if (Intrinsics.compare(StatusNameTable.INSTANCE.getNameTable().get(spname).intValue(), 50) < 0) {
            ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
            MapsKt.set(nameTable, spname, Integer.valueOf(nameTable.get(spname).intValue() + 1));
        }
        // The level bonus is reapplied even when the cap left the value unchanged.
        this.supporterMap.get(spname).applyLevelBonus();
    }

    /**
     * Both arguments must be non-null; the staged list starts empty, so nothing is on stage until
     * checkAndStage runs.
     */
    public SupporterManager(LeaderManager leaderManager, DamageListener event) {
        Intrinsics.checkParameterIsNotNull(leaderManager, "leaderManager");
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.leaderManager = leaderManager;
        this.supporters = new Array();
        // Eighteen slots, one per supporter spawned below, each pairing a name with its character.
        Pair<? extends String, ? extends SpecialCharacter>[] pairs = new Pair[18];
        // Each supporter gets the shared leader manager and the same damage listener, and the name
        // given to spawn is reused as its map key.
        SpecialCharacter character = new SpecialCharacter(this.leaderManager);
        character.spawn("元劇団員", (long) 100, (long) -80, 0.2f, 0.3f, 0.0f, 1.0f, event);
        pairs[0] = new Pair<>("元劇団員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元楽団員", (long) 90, (long) -95, 0.3f, 0.2f, 0.0f, 1.0f, event);
        pairs[1] = new Pair<>("元楽団員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元有名人", (long) 20, (long) -130, -0.1f, -0.1f, 0.2f, 1.0f, event);
        pairs[2] = new Pair<>("元有名人", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元乗組員", (long) 30, (long) -100, 0.2f, 0.0f, 0.0f, 1.0f, event);
        pairs[3] = new Pair<>("元乗組員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元小作農", (long) 25, (long) -98, 0.1f, 0.1f, 0.0f, 1.0f, event);
        pairs[4] = new Pair<>("元小作農", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元仲介員", (long) 32, (long) -108, 0.0f, 0.2f, 0.0f, 1.0f, event);
        pairs[5] = new Pair<>("元仲介員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元警備員", (long) 3, (long) -130, 0.03f, 0.0f, 0.0f, 1.0f, event);
        pairs[6] = new Pair<>("元警備員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元会社員", (long) 2, (long) -160, 0.005f, 0.005f, 0.02f, 1.0f, event);
        pairs[7] = new Pair<>("元会社員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元？？？", (long) 1, (long) -150, 0.01f, 0.01f, 0.01f, 1.0f, event);
        pairs[8] = new Pair<>("元？？？", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元現場監督", (long) 4, (long) -125, 0.0f, 0.03f, 0.0f, 1.0f, event);
        pairs[9] = new Pair<>("元現場監督", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元販売員", (long) 3, (long) -122, 0.005f, 0.015f, 0.01f, 1.0f, event);
        pairs[10] = new Pair<>("元販売員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元接客員", (long) 2, (long) -128, 0.02f, 0.0f, 0.01f, 1.0f, event);
        pairs[11] = new Pair<>("元接客員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元受付員", (long) 2, (long) -123, 0.0f, 0.015f, 0.015f, 1.0f, event);
        pairs[12] = new Pair<>("元受付員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元営業員", (long) 4, (long) -129, 0.015f, 0.015f, 0.0f, 1.0f, event);
        pairs[13] = new Pair<>("元営業員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元作業員", (long) 2, (long) -135, 0.01f, 0.015f, 0.005f, 1.0f, event);
        pairs[14] = new Pair<>("元作業員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元工員", (long) 2, (long) -132, 0.015f, 0.01f, 0.005f, 1.0f, event);
        pairs[15] = new Pair<>("元工員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元事務員", (long) 3, (long) -120, 0.0f, 0.0f, 0.025f, 1.0f, event);
        pairs[16] = new Pair<>("元事務員", character);
        character = new SpecialCharacter(this.leaderManager);
        character.spawn("元配達員", (long) 2, (long) -140, 0.005f, 0.0f, 0.025f, 1.0f, event);
        pairs[17] = new Pair<>("元配達員", character);
        // Index every supporter by its name.
        ObjectMap map = new ObjectMap(51, 0.8f);
        // A repeated name would overwrite the earlier entry, but the eighteen names above are
        // distinct, so the map ends with eighteen entries.
        for (Pair<? extends String, ? extends SpecialCharacter> pair : pairs) {
            MapsKt.set(map, pair.getFirst(), pair.getSecond());
        }
        this.supporterMap = map;
    }
}
