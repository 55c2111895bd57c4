/*
 * Tests what happens at a stage's start, win and loss under Robolectric, each test building its
 * own Harness from saved key/value pairs. The helpers reach into BattleScreen and its
 * StageController by private field name to read the state, the units, the music and the daily
 * reward window. Saved values are checked twice: through Harness.table() for the in-game value and
 * through Harness.prefs() for the persisted copy. Other tests cover how stage numbers map to map
 * types, the once-a-day lottery ticket by calendar date, and how restore treats stored zeros on
 * resume.
 */
package com.teldetro.game.colors;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Array;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.battle.effect.ScreenTransition;
import com.teldetro.game.colors.battle.effect.TransitionState;
import com.teldetro.game.colors.chara.EquipableChara;
import com.teldetro.game.colors.chara.TimedChara;
import com.teldetro.game.colors.dialog.HyoukaDialog;
import com.teldetro.game.colors.menu.DailyRewardTable;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.stage.MapType;
import com.teldetro.game.colors.stage.StageController;
import com.teldetro.game.colors.stage.StageController.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.teldetro.game.colors.stage.MapType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 5, 7, 8, 13, 21, 25, 26, 30: a stage's start, win and loss, and what goes with them. */
@RunWith(RobolectricTestRunner.class)
public class StageFlowTest {

    private static StageController world(Harness h) {
        // Field names are plain strings. Renaming world, state or units in the game classes breaks
        // these helpers only when the tests run, not when they compile.
        return Harness.field(h.battleScreen(), "world");
    }

    private static State state(StageController world) {
        return Harness.field(world, "state");
    }

    private static Array<EquipableChara> units(StageController world) {
        return Harness.field(world, "units");
    }

    private static int saved(String key) {
        // Reads the live table rather than preferences. Tests compare it with Harness.prefs() to
        // show that a value was also written through.
        return Harness.table().get(key);
    }

    /** The file of the track BattleScreen plays. */
    private static String track(Harness h) {
        // Resolves the playing Music object back to the asset path it was loaded from, so tests
        // can compare file names.
        BattleScreen battle = h.battleScreen();
        AssetManager assets = Harness.field(battle, "assetManager");
        return assets.getAssetFileName((Music) Harness.field(battle, "bgm"));
    }

    private static View banner(Harness h) {
        // Relies on the game view being the parent's first child and the banner the second.
        return ((ViewGroup) h.gameView.getParent()).getChildAt(1);
    }

    private static DailyRewardTable ticketWindow(Harness h) {
        return Harness.field(h.battleScreen(), "dailyReward");
    }

    /** The saved date of the last daily ticket, as launch arguments or into the preferences. */
    private static Object[] date(Calendar day) {
        // Keys and values alternate, so the three ints sit at indexes 1, 3 and 5. Calendar.MONTH
        // is zero-based and is stored and compared in that form throughout.
        return new Object[]{"getyear", day.get(Calendar.YEAR), "getmonth", day.get(Calendar.MONTH), "getdate", day.get(Calendar.DATE)};
    }

    private static void saveDate(Calendar day) {
        Object[] d = date(day);
        // commit writes synchronously, so a grantLotteryTicket called right after sees the new
        // date.
        Harness.prefs().edit().putInt("getyear", (Integer) d[1]).putInt("getmonth", (Integer) d[3]).putInt("getdate", (Integer) d[5]).commit();
    }

    private static Object[] with(Object[] a, Object... b) {
        // Appends b after a, keeping key/value pairs aligned. The six date entries plus four stage
        // entries give ten.
        Object[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    public void stageStartSpawnsByMapTypeSavesProgressAndShowsItsDialogNoticeAndMusic() {
        // mstage starts below cstage. The checks below show it raised to 10, so starting a stage
        // records the highest stage reached.
        Harness h = Harness.battle("cstage", 10, "mstage", 9);
        StageController world = world(h);
        assertEquals(10, world.getStage());
        // Stage 10 lies in SANKAN's range (1 to 13 in the range test), so every spawned enemy name
        // must come from unitManager's sankanNames.
        List<?> sankan = Arrays.asList((Object[]) Harness.field(Harness.field(world, "unitManager"), "sankanNames"));
        assertEquals(11, units(world).size);
        for (EquipableChara enemy : units(world)) {
            assertTrue(enemy.getName(), sankan.contains(enemy.getName()));
        }
        assertEquals(10, saved("mstage"));
        assertEquals(10, Harness.prefs().getInt("cstage", 0));
        assertEquals(10, Harness.prefs().getInt("mstage", 0));
        assertNotNull(h.label("（仮）台詞 10-1"));
        assertNotNull(h.label("（仮）お知らせ ステージ10"));
        // Stage 10 opens with a dialog, and the ticket window only appears on a day's first start
        // without one (compare the stage-2 ticket test).
        assertFalse(ticketWindow(h).isVisible());
        assertEquals("oto/Ariadne-battle01_loop.ogg", track(h));
    }

    @Test
    public void aLeaderPastTheLeftEdgeWinsAndTheNextStageStarts() {
        Harness h = Harness.battle("cstage", 2, "mstage", 2, "マナ", 200);
        StageController world = world(h);
        // Bounded at 300 steps of 0.1 s, so a stage that never ends fails on the assertion below
        // instead of hanging.
        for (int i = 0; i < 300 && state(world) != State.WIN; i++) {
            h.frames(0.1f);
        }
        assertEquals(State.WIN, state(world));
        assertEquals(TransitionState.WIN, ((ScreenTransition) Harness.field(world, "overlay")).getState());
        // The 1.2 s let the WIN transition finish before the next stage is read: 2 becomes 3.
        h.frames(1.2f);
        assertEquals(3, world.getStage());
        assertEquals(3, saved("mstage"));
    }

    @Test
    public void anEnemyAtTheRightEdgeLosesFiveStagesAndHealsTheLeaders() {
        Harness h = Harness.battle("cstage", 60, "mstage", 60);
        StageController world = world(h);
        TimedChara mana = world.getLeaderManager().getLeaderMap().get("マナ");
        for (int i = 0; i < 800 && state(world) != State.LOSE; i++) {
            // マナ's endurance is clamped to at most 1 every frame, so the later check of 6 out of 6
            // proves the loss actually healed her.
            mana.setEndurance(Math.min(1, mana.getEndurance()));
            h.frames(0.05f);
        }
        assertEquals(State.LOSE, state(world));
        assertEquals(6, mana.getMaxEndurance());
        assertEquals(6, mana.getEndurance());
        h.frames(1.2f);
        // A loss steps back five stages, 60 - 5 = 55, and cstage records 55.
        assertEquals(55, world.getStage());
        assertEquals(55, saved("cstage"));
    }

    @Test
    public void aBossStageReachedFirstPlaysItsOwnTrack() {
        // cstage 13 is one past mstage 12, so this is the first time stage 13, the last SANKAN
        // stage, is reached.
        Harness h = Harness.battle("cstage", 13, "mstage", 12);
        assertEquals("oto/Battle-Grief_loop.ogg", track(h));
    }

    @Test
    public void theFirstStageStartOfADayWithoutDialogGivesALotteryTicket() {
        Harness h = Harness.battle("cstage", 2, "mstage", 2);
        assertTrue(ticketWindow(h).isVisible());
        assertNotNull(h.label("クジ獲得"));
        // The count goes from nothing to 1, and today's year, zero-based month and day are saved
        // as the last ticket date.
        assertEquals(1, saved("社会退出抽選券"));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), Harness.prefs().getInt("getyear", 0));
        assertEquals(today.get(Calendar.MONTH), Harness.prefs().getInt("getmonth", 0));
        assertEquals(today.get(Calendar.DATE), Harness.prefs().getInt("getdate", 0));
    }

    @Test
    public void aLateStageWithoutATicketAsksForARatingAndMarksItAsked() {
        // Today's date is already saved so that no ticket comes, which lets the rating dialog
        // appear at stage 40. rate then becomes 1 both in the table and in the preferences.
        Harness h = Harness.battle(with(date(Calendar.getInstance()), "cstage", 40, "mstage", 40));
        Fragment dialog = h.launcher.getFragmentManager().findFragmentByTag("hyouka");
        assertTrue(dialog instanceof HyoukaDialog);
        assertEquals(1, saved("rate"));
        assertEquals(1, Harness.prefs().getInt("rate", 0));
    }

    @Test
    public void theBannerShowsWhileAStageRunsAndHidesOnPauseAndAtTheEnding() {
        // Stage 113 has a single unit. Setting its endurance to 0 ends the game in the ending
        // MapScreen, where the banner must be hidden again.
        Harness h = Harness.battle("cstage", 113, "mstage", 113);
        assertEquals(View.VISIBLE, banner(h).getVisibility());
        h.controller.pause();
        // Pause hides the banner as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, banner(h).getVisibility());
        h.controller.resume();
        assertEquals(View.VISIBLE, banner(h).getVisibility());
        units(world(h)).first().setEndurance(0);
        h.frames(0.5f);
        assertTrue(h.current() instanceof MapScreen);
        assertEquals(View.INVISIBLE, banner(h).getVisibility());
    }

    @Test
    public void theTableAndSupporterAreSavedAtStageStartAndPauseAndReadBackOnResume() {
        Harness h = Harness.battle("cstage", 2, "mstage", 2);
        // The supporter name is written to preferences as soon as the stage starts.
        assertEquals("元？？？", Harness.prefs().getString("currentSP", null));
        Harness.table().put("ファボ", 321);
        StatusNameTable.INSTANCE.setCurrentName("元会社員");
        h.controller.pause();
        assertEquals(321, Harness.prefs().getInt("ファボ", 0));
        assertEquals("元会社員", Harness.prefs().getString("currentSP", null));
        // The preferences are overwritten while paused. Resume must reload these values rather
        // than keep the in-memory ones, so the table and StatusNameTable take the new values.
        Harness.prefs().edit().putInt("ファボ", 654).putString("currentSP", "元工員").commit();
        h.controller.resume();
        assertEquals(654, saved("ファボ"));
        assertEquals("元工員", StatusNameTable.INSTANCE.getCurrentName());
    }

    @Test
    public void stagesStepWithinOneAnd113() {
        Harness h = Harness.battle("cstage", 3, "mstage", 3);
        StageController world = world(h);
        // Moving the first unit to the right edge forces a loss. At stage 3, 3 - 5 would give -2,
        // but the stage stops at 1.
        units(world).first().getPosition().x = 540;
        h.frames(1.5f);
        assertEquals(1, world.getStage());
        world.setStage(113);
        // Placing マナ past the left edge wins at 113, and the stage stays at 113 instead of going
        // to 114.
        world.getLeaderManager().getLeaderMap().get("マナ").getPosition().x = -1;
        h.frames(1.5f);
        assertEquals(113, world.getStage());
        assertEquals(113, saved("cstage"));
    }

    @Test
    public void mapTypesFollowTheStageRanges() {
        // lastStage[r] is the last stage of range r, and the loop moves to the next range once the
        // stage passes it. For example, -1 and 0 stay ERROR, 1 becomes SANKAN, 14 becomes GAKKO,
        // 82 becomes the second STATION range and 114 becomes ERROR again. Because range rises at
        // most once per stage, each range must span at least one stage.
        int[] lastStage = {0, 13, 33, 49, 65, 72, 79, 81, 82, 94, 96, 97, 103, 110, 113, 114};
        MapType[] types = {ERROR, SANKAN, GAKKO, JUTAKU, KOKUDO, STATION, MARKET, FOODCORT, STATION, HOMECEN, FUSA1, FUSA2, URAMITI, KOJO, LAST, ERROR};
        for (int stage = -1, range = 0; stage <= 114; stage++) {
            range += stage > lastStage[range] ? 1 : 0;
            // The fully qualified name avoids a clash with the imported screen.MapScreen.
            assertEquals("stage " + stage, types[range], com.teldetro.game.colors.stage.MapScreen.Companion.mapTypeOf(stage));
        }
    }

    @Test
    public void theDailyTicketComesOncePerCalendarDay() {
        Calendar day = Calendar.getInstance();
        // Launching with today already saved as the last ticket date means the first grant shows
        // nothing.
        Harness h = Harness.launch(date(day));
        DailyRewardTable window = ticketWindow(h);
        window.grantLotteryTicket();
        assertFalse(window.isVisible());
        // A saved date in the future also gives no ticket and is left as it was; getdate still
        // holds tomorrow's day.
        day.add(Calendar.DATE, 1);
        saveDate(day);
        window.grantLotteryTicket();
        assertFalse(window.isVisible());
        assertEquals(day.get(Calendar.DATE), Harness.prefs().getInt("getdate", 0));
        // Going back two days from tomorrow gives yesterday. Now a ticket is granted and the saved
        // date is rewritten to today.
        day.add(Calendar.DATE, -2);
        saveDate(day);
        window.grantLotteryTicket();
        assertTrue(window.isVisible());
        assertEquals(1, saved("社会退出抽選券"));
        assertEquals(Calendar.getInstance().get(Calendar.DATE), Harness.prefs().getInt("getdate", 0));
    }

    @Test
    public void restoreKeepsNonZeroValuesAndRaisesStoredZerosToTheMinimums() {
        // Non-zero values, including the negative -2 for マナ, are restored as they are.
        Harness h = Harness.launch("元？？？", 4, "マナ", -2, "nanido", 3, "currentSP", "元工員");
        assertEquals(4, saved("元？？？"));
        assertEquals(-2, saved("マナ"));
        assertEquals(3, saved("nanido"));
        assertEquals("元工員", StatusNameTable.INSTANCE.getCurrentName());
        h.controller.pause();
        // Zeros are stored while paused. On resume 元？？？ and マナ rise to 1 and nanido to 2, and only
        // zeros are raised this way.
        Harness.prefs().edit().putInt("元？？？", 0).putInt("マナ", 0).putInt("nanido", 0).commit();
        h.controller.resume();
        assertEquals(1, saved("元？？？"));
        assertEquals(1, saved("マナ"));
        assertEquals(2, saved("nanido"));
    }
}
