/*
 * Robolectric tests of the phone menu during a battle. They cover the tabs and their panels, the
 * item list order, the lottery draw, the difficulty setting with the enemy scaling it causes,
 * returning home, and the credits. Each test starts its own Harness battle with chosen saved
 * values and reads panels and controllers by reflection. Enemy scaling is checked against the unit
 * manager's stats table, and supporter levels are summed over the eighteen names in Assets.
 */
package com.teldetro.game.colors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.chara.EquipableChara;
import com.teldetro.game.colors.chara.TimedChara;
import com.teldetro.game.colors.menu.PhoneScreen;
import com.teldetro.game.colors.stage.StageController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 16, 20, 22, 23, 24, 29: the phone menu's tabs, the lottery and the menu window. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String TICKET = "社会退出抽選券";

    private static PhoneScreen phone(Harness h) {
        return Harness.field(h.battleScreen(), "phoneScreen");
    }

    private static StageController world(Harness h) {
        return Harness.field(h.battleScreen(), "world");
    }

    private static Actor part(Harness h, String name) {
        return Harness.field(phone(h), name);
    }

    /** Every enemy on the field has its table HP times the factor. */
    private static void assertScaled(StageController world, float factor) {
        ObjectMap<String, EquipableChara> stats = Harness.field(Harness.field(world, "unitManager"), "statsTable");
        Array<EquipableChara> enemies = Harness.field(world, "units");
        assertTrue(enemies.size > 0);
        for (EquipableChara enemy : enemies) {
            // The cast truncates toward zero; for example, a table value of 30 at factor 0.5
            // expects 15, and at 0.65 expects 19.
            assertEquals(enemy.getName(), (long) (stats.get(enemy.getName()).getEndurance() * factor), enemy.getEndurance());
        }
    }

    /** Sum of the eighteen supporters' levels in the table, or in the save. */
    private static int supporterLevels(boolean saved) {
        int sum = 0;
        for (String name : Assets.INSTANCE.getSpnameToImagePath().keys()) {
            // A supporter missing from the save counts as -99, so any absent key pulls the sum far
            // below the expected value.
            sum += saved ? Harness.prefs().getInt(name, -99) : Harness.table().get(name);
        }
        return sum;
    }

    @Test
    public void itemsTabListsOwnedItemsWithLevelAndBonus() {
        Harness h = Harness.battle("mstage", 2, "栄養剤", 1, "看板の持ち手", 2);
        Actor panel = part(h, "itemPanel");
        h.tap("アイテム");
        assertTrue(panel.isVisible());
        VerticalGroup rows = Harness.field(panel, "contentTable");
        assertEquals(2, rows.getChildren().size);
        assertSame(Harness.field(panel, "signHandle"), rows.getChildren().first());
        assertNotNull(h.label("看板の持ち手"));
        assertNotNull(h.label("LV 2"));
        // Level 2 of 看板の持ち手 shows +0.20%, and level 1 of 栄養剤 shows +10.00%.
        assertNotNull(h.label("+ 0.20%"));
        assertNotNull(h.label("LV 1"));
        assertNotNull(h.label("+ 10.00%"));
        // items taken from the pool later go in catalogue order among the rows shown: a group's
        // first row, a row whose predecessor is hidden
        for (String item : new String[]{"木の枝", "バナナ", "銀色のコイン"}) {
            // Each item is pushed into the pool, handed out with the pool button, and its window
            // closed with 取得.
            world(h).getSkillManager().getPool().addLast(item);
            h.tap((Actor) Harness.field(phone(h), "poolButton"));
            h.tap("取得");
        }
        // Names the panel's row fields in the order the rows must appear once all five are shown.
        String[] order = {"silverCoin", "woodBranch", "signHandle", "banana", "nutrientTonic"};
        assertEquals(order.length, rows.getChildren().size);
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], Harness.field(panel, order[i]), rows.getChildren().get(i));
        }
    }

    @Test
    public void lotteryDrawSpendsATicketAndRaisesNineSupporterLevels() {
        Harness h = Harness.battle("mstage", 2, TICKET, 1);
        Actor side = part(h, "sidePanel");
        h.tap("クジ");
        // Before the draw only 元？？？ holds a level, so the saved sum is 1.
        assertEquals(1, supporterLevels(true));
        h.tap((Actor) Harness.field(side, "drawButton"));
        assertEquals(0, (int) Harness.table().get(TICKET));
        assertEquals("0", ((Label) Harness.field(side, "countLabel")).getText().toString());
        for (Label slot : (Label[]) Harness.field(side, "nameLabels")) {
            assertTrue(slot.getText().toString().matches("SR|R|N"));
        }
        // A sum that rises from 1 to 10 means nine levels were added, and both the table and the
        // save show it.
        assertEquals(10, supporterLevels(false));
        assertEquals(10, supporterLevels(true));
    }

    @Test
    public void lotteryIsRefusedWithoutATicketAndLevelsStopAtFifty() {
        Harness h = Harness.battle("mstage", 2);
        Actor side = part(h, "sidePanel");
        Actor draw = Harness.field(side, "drawButton");
        h.tap("クジ");
        h.tap(draw);
        assertEquals(0, (int) Harness.table().get(TICKET));
        // With no ticket the draw does nothing: the slots stay empty and the levels stay at their
        // sum of 1.
        assertEquals("", ((Label[]) Harness.field(side, "nameLabels"))[0].getText().toString());
        assertEquals(1, supporterLevels(false));

        for (String name : Assets.INSTANCE.getSpnameToImagePath().keys()) {
            Harness.table().put(name, 50);
        }
        Harness.table().put(TICKET, 1);
        h.tap(draw);
        assertEquals(0, (int) Harness.table().get(TICKET));
        // With every supporter at 50 the ticket is still spent, but the sum stays at 18 × 50 =
        // 900.
        assertEquals(18 * 50, supporterLevels(false));
    }

    @Test
    public void difficultyButtonSetsNanidoForTheNextStage() {
        Harness h = Harness.battle("cstage", 10, "mstage", 11);
        StageController world = world(h);
        h.tap(part(h, "menuButton"));
        assertNotNull(h.label("今の難易度：普通"));
        h.tap("難しい");
        // 難しい sets nanido to 3, but enemies already on the field keep their stage-10 factor of 10
        // × 0.1 = 1.0.
        assertEquals(3, (int) Harness.table().get("nanido"));
        assertFalse(part(h, "difficultyMenu").isVisible());
        assertScaled(world, 10 * 0.1f);

        // a leader passes the left edge: the next stage spawns on 難しい
        world.getLeaderManager().getLeaderMap().get("マナ").getPosition().x = -1;
        h.frames(2f);
        assertEquals(11, world.getStage());
        assertScaled(world, 11 * 0.18f);
    }

    @Test
    public void easyDifficultyScalesEnemiesByStageWithAFloorAndShrinksTheBoss() {
        Harness h = Harness.battle("mstage", 2, "nanido", 1);
        StageController world = world(h);
        world.setStage(4);
        world.startStage();
        // Stage 4 on nanido 1 expects 0.5, more than the per-stage rate of 0.05 gives, so the
        // factor has a floor.
        assertScaled(world, 0.5f);

        world.setStage(12);
        world.startStage();
        Array<EquipableChara> enemies = Harness.field(world, "units");
        EquipableChara boss = enemies.get(0);
        for (EquipableChara enemy : enemies) {
            boss = enemy.getName().equals("copf1") ? enemy : boss;
        }
        assertEquals("copf1", boss.getName());
        // The boss copf1 keeps a fixed 240 and is removed from the list before the others are
        // checked against 13 × 0.05 = 0.65.
        assertEquals(240, boss.getEndurance());
        enemies.removeValue(boss, true);
        assertScaled(world, 13 * 0.05f);
    }

    @Test
    public void returnHomeStartsStageOneWithLeadersHealed() {
        Harness h = Harness.battle("cstage", 10, "mstage", 11);
        StageController world = world(h);
        TimedChara mana = world.getLeaderManager().getLeaderMap().get("マナ");
        mana.setEndurance(1);
        h.tap(part(h, "menuButton"));
        h.tap("戻る");
        assertEquals(1, world.getStage());
        // Returning home heals Mana from 1 to full, closes the menu and saves cstage as 1.
        assertEquals(mana.getMaxEndurance(), mana.getEndurance());
        assertFalse(part(h, "difficultyMenu").isVisible());
        h.frames(2f);
        assertNotNull(h.label("STAGE 1"));
        assertEquals(1, Harness.prefs().getInt("cstage", 0));
    }

    @Test
    public void returnHomeAfterALossStillStartsStageOne() {
        Harness h = Harness.battle("cstage", 10, "mstage", 11);
        StageController world = world(h);
        Array<EquipableChara> enemies = Harness.field(world, "units");
        // Putting an enemy at x 540 loses the stage and drops it from 10 to 5; 取得 then closes the
        // window that appears.
        enemies.first().getPosition().x = 540;
        h.frames(2f);
        assertEquals(5, world.getStage());
        h.tap("取得");
        h.tap(part(h, "menuButton"));
        h.tap("戻る");
        assertEquals(1, world.getStage());
    }

    @Test
    public void menuShowsTheCreditsAndCloseHidesIt() {
        Harness h = Harness.battle("mstage", 2);
        Actor menu = part(h, "difficultyMenu");
        h.tap(part(h, "menuButton"));
        assertTrue(menu.isVisible());
        assertNotNull(h.label("credit"));
        String credits = ((Label) Harness.field(menu, "creditText")).getText().toString();
        assertTrue(credits.startsWith("素材工房一"));
        assertNotNull(h.label(credits));
        h.tap("閉じる");
        assertFalse(menu.isVisible());
        // Opening and closing the menu without choosing a difficulty leaves nanido at 2.
        assertEquals(2, (int) Harness.table().get("nanido"));
    }

    @Test
    public void aTabTogglesItsPanelAndClosesTheOthers() {
        Harness h = Harness.battle("mstage", 2);
        String[] tabs = {"非社会人", "スキル", "アイテム", "クジ"};
        Actor[] panels = {part(h, "skillPanel"), part(h, "skillCardPanel"), part(h, "itemPanel"), part(h, "sidePanel")};
        for (int i = 0; i < 4; i++) {
            h.tap(tabs[i]);
            for (int j = 0; j < 4; j++) {
                // Each tab shows only its own panel; a second tap on the same tab then hides it,
                // so every panel ends up closed.
                assertEquals(tabs[i] + " " + j, i == j, panels[j].isVisible());
            }
        }
        h.tap("クジ");
        for (Actor panel : panels) {
            assertFalse(panel.isVisible());
        }
        h.tap("非社会人");
        // 変更 opens the supporter list, and tapping another tab must hide it as well.
        h.tap("変更");
        Actor list = part(h, "supporterList");
        assertTrue(list.isVisible());
        h.tap("クジ");
        assertFalse(list.isVisible());
    }
}
