/*
 * Builds a scrolling panel of equipment rows, one EquipItemTable per catalogue item, each tied to
 * the skill manager from the StageController. The constructor shows each row whose level in
 * StatusNameTable is missing or not 0. Later calls to equipItem can add a row, inserting it at the
 * position that keeps itemNames order among the rows already shown. That position comes from
 * shownBefore, which counts the shown rows whose names come earlier in itemNames. So itemNames,
 * the switch cases in equipItem and the indices they pass must all list the items in the same
 * order. Each equipItem call for a known name ends by refreshing that row.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.StageController;
import kotlin.collections.ArraysKt;
import ktx.actors.ActorsKt;

/**
 * The panel is fixed at 540 by 210 with the panel background. The rows live in contentTable inside
 * a ScrollPane, so rows beyond the panel's height can be scrolled to.
 */
public final class EquipPanel extends Table {

    private final EquipItemTable cloverCharm;
    private final EquipItemTable silverCoin;
    private final EquipItemTable powerStone;
    private final EquipItemTable blueFeather;
    private final EquipItemTable luckyCard;
    private final EquipItemTable happyJar;
    private final EquipItemTable woodBranch;
    private final EquipItemTable signHandle;
    private final EquipItemTable switchTool;
    private final EquipItemTable metalPipe;
    private final EquipItemTable sportsGear;
    private final EquipItemTable stretchStick;
    private final EquipItemTable banana;
    private final EquipItemTable caffeineDrink;
    private final EquipItemTable energyDrink;
    private final EquipItemTable ironSupplement;
    private final EquipItemTable nutrientDrink;
    private final EquipItemTable nutrientTonic;

    /**
     * Catalogue order of the item names. Position i here must name the same item as the switch
     * case that passes shownBefore(i), or rows will be placed out of order. A name in this array
     * that matches no case falls to equipItem's default and its row is never shown.
     */
    private final String[] itemNames;

    /**
     * Holds only EquipItemTable rows, since only equipItem adds to it; shownBefore relies on this
     * when it casts each child.
     */
    private final VerticalGroup contentTable;

    public EquipPanel(StageController gameWorld) {
        super();

        // Rows 0-5 raise 耐力, 6-11 raise 説伏力 and 12-17 raise 待機回復量. equipItem keeps this
        // order among the rows shown.
        cloverCharm = new EquipItemTable("四つ葉のクローバー", "耐力上昇", 0.05F, gameWorld.getSkillManager());
        silverCoin = new EquipItemTable("銀色のコイン", "耐力上昇", 0.1F, gameWorld.getSkillManager());
        powerStone = new EquipItemTable("パワーストーン", "耐力上昇", 0.5F, gameWorld.getSkillManager());
        blueFeather = new EquipItemTable("青い鳥の羽", "耐力上昇", 1.0F, gameWorld.getSkillManager());
        luckyCard = new EquipItemTable("運命のカード", "耐力上昇", 5.0F, gameWorld.getSkillManager());
        happyJar = new EquipItemTable("幸せのつぼ", "耐力上昇", 10.0F, gameWorld.getSkillManager());
        woodBranch = new EquipItemTable("木の枝", "説伏力上昇", 0.05F, gameWorld.getSkillManager());
        signHandle = new EquipItemTable("看板の持ち手", "説伏力上昇", 0.1F, gameWorld.getSkillManager());
        switchTool = new EquipItemTable("タイヤ交換具", "説伏力上昇", 0.5F, gameWorld.getSkillManager());
        metalPipe = new EquipItemTable("金属管", "説伏力上昇", 1.0F, gameWorld.getSkillManager());
        sportsGear = new EquipItemTable("スポーツ用品", "説伏力上昇", 5.0F, gameWorld.getSkillManager());
        stretchStick = new EquipItemTable("伸縮棒", "説伏力上昇", 10.0F, gameWorld.getSkillManager());
        banana = new EquipItemTable("バナナ", "待機回復量上昇", 0.05F, gameWorld.getSkillManager());
        caffeineDrink = new EquipItemTable("カフェイン飲料", "待機回復量上昇", 0.1F, gameWorld.getSkillManager());
        energyDrink = new EquipItemTable("エナジー飲料", "待機回復量上昇", 0.5F, gameWorld.getSkillManager());
        ironSupplement = new EquipItemTable("鉄剤", "待機回復量上昇", 1.0F, gameWorld.getSkillManager());
        nutrientDrink = new EquipItemTable("滋養飲料", "待機回復量上昇", 5.0F, gameWorld.getSkillManager());
        nutrientTonic = new EquipItemTable("栄養剤", "待機回復量上昇", 10.0F, gameWorld.getSkillManager());

        itemNames = new String[]{"四つ葉のクローバー", "銀色のコイン", "パワーストーン", "青い鳥の羽"
                , "運命のカード", "幸せのつぼ", "木の枝", "看板の持ち手"
                , "タイヤ交換具", "金属管", "スポーツ用品", "伸縮棒"
                , "バナナ", "カフェイン飲料", "エナジー飲料", "鉄剤"
                , "滋養飲料", "栄養剤"};

        contentTable = new VerticalGroup();
        setBackground(Assets.INSTANCE.getPanelBackground());
        // left() aligns the rows to the left of the group, and fill() stretches each row across
        // the group's width.
        contentTable.left().fill();
        // Names are walked in catalogue order, so each row goes in after the rows shown before it.
        for (String itemName : itemNames) {
            // A level of 0 keeps the row hidden at start, while a name missing from the table
            // (null) is treated like a nonzero level and shown. The null test comes first so the
            // unboxing in level != 0 never meets null.
            Integer level = StatusNameTable.INSTANCE.getNameTable().get(itemName);
            if (level == null || level != 0) {
                equipItem(itemName);
            }
        }

        // The scroll pane wraps the whole content group, so it scrolls once the rows are taller
        // than the panel.
        ScrollPane scrollPane = new ScrollPane(contentTable);
        setWidth(540.0F);
        setHeight(210.0F);
        add(scrollPane).expandX().left();
    }

    // Shows the item's row in catalogue order if it is not shown yet, then refreshes it.
    public final void equipItem(String equipname) {
        EquipItemTable target;
        // A name that matches no case takes the default branch and returns before refresh, so
        // nothing is added or refreshed.
        switch (equipname) {
            case "四つ葉のクローバー":
                // Each row goes in after the rows shown for the names before it, so hidden rows
                // leave the catalogue order intact.
                if (!ActorsKt.contains(contentTable, cloverCharm)) {
                    // Index 0 is what shownBefore(0) would give, since no catalogue name has an
                    // index below 0.
                    contentTable.addActorAt(0, cloverCharm);
                }
                target = cloverCharm;
                break;
            case "銀色のコイン":
                // The contains check stops a row from being added twice; a repeat call for a shown
                // item only refreshes it.
                if (!ActorsKt.contains(contentTable, silverCoin)) {
                    // Example: with the rows for 四つ葉のクローバー (index 0) and 木の枝 (index 6) shown,
                    // shownBefore(1) counts only the first, so this row goes in at 1, between
                    // them.
                    contentTable.addActorAt(shownBefore(1), silverCoin);
                }
                target = silverCoin;
                break;
            case "パワーストーン":
                if (!ActorsKt.contains(contentTable, powerStone)) {
                    contentTable.addActorAt(shownBefore(2), powerStone);
                }
                target = powerStone;
                break;
            case "青い鳥の羽":
                if (!ActorsKt.contains(contentTable, blueFeather)) {
                    contentTable.addActorAt(shownBefore(3), blueFeather);
                }
                target = blueFeather;
                break;
            case "運命のカード":
                if (!ActorsKt.contains(contentTable, luckyCard)) {
                    contentTable.addActorAt(shownBefore(4), luckyCard);
                }
                target = luckyCard;
                break;
            case "幸せのつぼ":
                if (!ActorsKt.contains(contentTable, happyJar)) {
                    contentTable.addActorAt(shownBefore(5), happyJar);
                }
                target = happyJar;
                break;
            case "木の枝":
                if (!ActorsKt.contains(contentTable, woodBranch)) {
                    contentTable.addActorAt(shownBefore(6), woodBranch);
                }
                target = woodBranch;
                break;
            case "看板の持ち手":
                if (!ActorsKt.contains(contentTable, signHandle)) {
                    contentTable.addActorAt(shownBefore(7), signHandle);
                }
                target = signHandle;
                break;
            case "タイヤ交換具":
                if (!ActorsKt.contains(contentTable, switchTool)) {
                    contentTable.addActorAt(shownBefore(8), switchTool);
                }
                target = switchTool;
                break;
            case "金属管":
                if (!ActorsKt.contains(contentTable, metalPipe)) {
                    contentTable.addActorAt(shownBefore(9), metalPipe);
                }
                target = metalPipe;
                break;
            case "スポーツ用品":
                if (!ActorsKt.contains(contentTable, sportsGear)) {
                    contentTable.addActorAt(shownBefore(10), sportsGear);
                }
                target = sportsGear;
                break;
            case "伸縮棒":
                if (!ActorsKt.contains(contentTable, stretchStick)) {
                    contentTable.addActorAt(shownBefore(11), stretchStick);
                }
                target = stretchStick;
                break;
            case "バナナ":
                if (!ActorsKt.contains(contentTable, banana)) {
                    contentTable.addActorAt(shownBefore(12), banana);
                }
                target = banana;
                break;
            case "カフェイン飲料":
                if (!ActorsKt.contains(contentTable, caffeineDrink)) {
                    contentTable.addActorAt(shownBefore(13), caffeineDrink);
                }
                target = caffeineDrink;
                break;
            case "エナジー飲料":
                if (!ActorsKt.contains(contentTable, energyDrink)) {
                    contentTable.addActorAt(shownBefore(14), energyDrink);
                }
                target = energyDrink;
                break;
            case "鉄剤":
                if (!ActorsKt.contains(contentTable, ironSupplement)) {
                    contentTable.addActorAt(shownBefore(15), ironSupplement);
                }
                target = ironSupplement;
                break;
            case "滋養飲料":
                if (!ActorsKt.contains(contentTable, nutrientDrink)) {
                    contentTable.addActorAt(shownBefore(16), nutrientDrink);
                }
                target = nutrientDrink;
                break;
            case "栄養剤":
                if (!ActorsKt.contains(contentTable, nutrientTonic)) {
                    contentTable.addActorAt(shownBefore(17), nutrientTonic);
                }
                target = nutrientTonic;
                break;
            default: return;
        }
        // The refresh runs on every call for a known name, whether the row was just inserted or
        // was already shown.
        target.refresh();
    }

    // The number of rows shown for the first count names of itemNames.
    private int shownBefore(int count) {
        int shown = 0;
        // Walks every shown row on each call, so one insert costs a pass over the group plus an
        // indexOf scan of itemNames per row.
        for (Actor row : contentTable.getChildren()) {
            // indexOf gives -1 for a name not in itemNames, which is below any count of 0 or more,
            // so such a row is counted.
            if (ArraysKt.indexOf(itemNames, ((EquipItemTable) row).getEquipName()) < count) {
                shown++;
            }
        }
        return shown;
    }
}
