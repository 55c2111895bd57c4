/*
 * Tests the story parts, namely the opening, the in-battle dialog panel, the timed stage notice
 * and the ending, by advancing frames and tapping the 次へ button. readThrough checks a dialog's
 * placeholder labels line by line and requires the panel to close after exactly the given count,
 * while waitUntil polls a condition in quarter-second frames. Screens are reached through
 * Harness.launch or Harness.battle, and their private panels, maps and labels are read by field
 * name.
 */
package com.teldetro.game.colors;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.teldetro.game.colors.battle.effect.StageNotifier;
import com.teldetro.game.colors.chara.EquipableChara;
import com.teldetro.game.colors.opening.OpeningScreen;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.stage.DialogPanel;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 4, 11, 12 and 27: the opening, the story dialog, the stage notice and the ending. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /** Presses 次へ through a dialog's placeholder lines, checking each is shown before the press. */
    private static void readThrough(Harness h, DialogPanel panel, int id, int lines) {
        // The panel must be open on entry. After the last press it must be closed, so lines must
        // be the dialog's exact count; one line too few leaves it visible and fails.
        assertTrue(panel.isVisible());
        for (int i = 1; i <= lines; i++) {
            assertNotNull("line " + id + "-" + i, h.label("（仮）台詞 " + id + "-" + i));
            h.tap("次へ");
        }
        assertFalse(panel.isVisible());
    }

    private static void waitUntil(Harness h, BooleanSupplier done, float seconds) {
        // Polls in 0.25 s steps up to the limit and asserts nothing itself, so a condition that
        // never comes fails at the caller's next check. The wait can overshoot by up to one step.
        for (float t = 0; t < seconds && !done.getAsBoolean(); t += 0.25f) {
            h.frames(0.25f);
        }
    }

    @Test
    public void openingRunsThroughItsMessagesMapsAndDialogsIntoTheBattle() {
        Harness h = Harness.launch();
        // After 2.1 s, a tap at the centre of the 540x960 screen moves on into the opening.
        h.frames(2.1f);
        h.tap(270, 480);
        OpeningScreen opening = h.screen(OpeningScreen.class);
        assertNotNull(h.label("（仮）台詞 1000-1"));
        DialogPanel panel = Harness.field(opening, "messageBox");
        waitUntil(h, panel::isVisible, 15);
        readThrough(h, panel, 1001, 3);
        waitUntil(h, panel::isVisible, 5);
        readThrough(h, panel, 1002, 2);
        // Notice 1003 appears between dialogs, so the panel must be closed while it shows.
        waitUntil(h, () -> h.label("（仮）お知らせ 1003") != null, 10);
        assertNotNull(h.label("（仮）お知らせ 1003"));
        assertFalse(panel.isVisible());
        waitUntil(h, panel::isVisible, 10);
        AssetManager assets = Harness.field(h.game(), "assetManager");
        OrthogonalTiledMapRenderer jika = Harness.field(opening, "jikaMap");
        OrthogonalTiledMapRenderer sankan = Harness.field(opening, "sankanMap");
        assertEquals("map/jika.tmx", assets.getAssetFileName(jika.getMap()));
        assertEquals("map/sankan01.tmx", assets.getAssetFileName(sankan.getMap()));
        // shokai stays 0 until the opening's last dialog, 1004, closes, and becomes 1 one frame
        // later as the battle starts.
        assertEquals(0, (int) Harness.table().get("shokai"));
        readThrough(h, panel, 1004, 2);
        h.frames(0.1f);
        assertEquals(1, (int) Harness.table().get("shokai"));
        assertTrue(h.current() instanceof BattleScreen);
    }

    @Test
    public void storyDialogShowsLineByLineAndHoldsTheBattle() {
        Harness h = Harness.battle();
        DialogPanel panel = Harness.field(h.battleScreen(), "dialogPanel");
        panel.showMap(10);
        h.frames(0.1f);
        assertNull(h.label("（仮）台詞 1-1"));
        Array<EquipableChara> units = Harness.field(Harness.field(h.battleScreen(), "world"), "units");
        float x = units.first().getPosition().x;
        h.frames(1);
        // Exact equality with zero tolerance shows that the units did not move at all while the
        // dialog was open.
        assertEquals(x, units.first().getPosition().x, 0);
        readThrough(h, panel, 10, 2);
        h.frames(1);
        assertTrue(units.first().getPosition().x > x);
    }

    @Test
    public void dialogIdWithoutLinesLeavesThePanelAsItWas() {
        Harness h = Harness.battle();
        DialogPanel panel = Harness.field(h.battleScreen(), "dialogPanel");
        // The default battle opens with dialog 1, which must be read through first.
        readThrough(h, panel, 1, 2);
        // Id 5 has no lines, so a closed panel stays closed.
        panel.showMap(5);
        h.frames(0.1f);
        assertFalse(panel.isVisible());
        panel.showMap(10);
        h.tap("次へ");
        panel.showMap(5);
        h.frames(0.1f);
        assertNotNull(h.label("（仮）台詞 10-2"));
        h.tap("次へ");
        assertFalse(panel.isVisible());
    }

    @Test
    public void stageNoticeAppearsAfterASecondAndGoesFiveSecondsLater() {
        Harness h = Harness.battle();
        StageNotifier hud = Harness.field(h.battleScreen(), "hud");
        hud.showNotice(10);
        // Not shown at 0.5 s, shown by 1.5 s, still on the stage at 5.5 s and removed by 7 s.
        // getStage returning null means it has left the stage.
        h.frames(0.5f);
        assertNull(h.label("（仮）お知らせ ステージ10"));
        h.frames(1);
        Label notice = h.label("（仮）お知らせ ステージ10");
        assertNotNull(notice);
        h.frames(4);
        assertNotNull(notice.getStage());
        h.frames(1.5f);
        assertNull(notice.getStage());
    }

    @Test
    public void noticeIdWithoutANoticeShowsNothing() {
        Harness h = Harness.battle();
        StageNotifier hud = Harness.field(h.battleScreen(), "hud");
        // Counts the stage's top-level actors before and after, so an empty id must add no actor
        // at all.
        int actors = Harness.stage(h.battleScreen()).getActors().size;
        hud.showNotice(5);
        h.frames(1.5f);
        assertEquals(actors, Harness.stage(h.battleScreen()).getActors().size);
    }

    @Test
    public void clearingStage113EndsWithDialog2000TheTextsAndTheCredits() {
        Harness h = Harness.battle("cstage", 113, "mstage", 113);
        Array<EquipableChara> units = Harness.field(Harness.field(h.battleScreen(), "world"), "units");
        // Stage 113 holds a single unit, the boss.
        assertEquals(1, units.size);
        EquipableChara boss = units.first();
        EquipableChara blow = new EquipableChara();
        // The blow copies the boss's name, x and endurance. After one hit and 0.2 s the ending
        // MapScreen must be showing.
        blow.reinit(boss.getName(), boss.getPosition().x, 1, boss.getEndurance(), 0, 1, null);
        boss.hitBy(blow);
        h.frames(0.2f);
        assertTrue(h.current() instanceof MapScreen);
        MapScreen ending = h.screen(MapScreen.class);
        readThrough(h, (DialogPanel) Harness.field(ending, "overlay"), 2000, 2);
        h.frames(76);
        assertEquals(1, ((Label) Harness.field(ending, "label1")).getColor().a, 0);
        assertNotNull(h.label("（仮）台詞 2001-10"));
    }

    @Test
    public void endingTextsFollowTheirScheduleOnceDialog2000Closes() {
        Harness h = Harness.launch();
        // Sets the ending screen directly, so no battle is needed.
        h.game().setScreen(MapScreen.class);
        h.frames(0.1f);
        MapScreen ending = h.screen(MapScreen.class);
        readThrough(h, (DialogPanel) Harness.field(ending, "overlay"), 2000, 2);
        String[] names = {"label1", "label2", "label3", "label4", "label5", "label6", "label7", "label8", "label9",
                "linesTable", "label9", "creditsTable", "disclaimer"};
        // fade-ins of label1-9, the lines' fade-out, label9 hidden, the credits and the disclaimer shown
        float[] expected = {0, 8, 16, 23, 30, 37, 45, 52, 68, 61, 73, 73, 106};
        // seen holds the first time in seconds that each condition held, with -1 meaning not yet.
        // Each step is 0.1 s, so step 730 records 73.0, and 1070 steps reach 107 s, just past the
        // last expected 106.
        float[] seen = new float[names.length];
        Arrays.fill(seen, -1);
        for (int step = 1; step <= 1070; step++) {
            h.frames(0.1f);
            for (int i = 0; i < names.length; i++) {
                Actor actor = Harness.field(ending, names[i]);
                // The first nine entries count once their alpha rises above 0, linesTable once its
                // alpha drops below 1, the second label9 entry once it is hidden, and the last two
                // once visible.
                boolean now = i < 9 ? actor.getColor().a > 0 : i == 9 ? actor.getColor().a < 1
                        : i == 10 ? !actor.isVisible() : actor.isVisible();
                if (seen[i] < 0 && now) {
                    seen[i] = step / 10f;
                }
            }
        }
        // A 0.25 s tolerance allows about two 0.1 s frames of drift against the schedule.
        assertArrayEquals(expected, seen, 0.25f);
    }
}
