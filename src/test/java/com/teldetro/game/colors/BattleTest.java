/*
 * Robolectric tests that boot the whole game through Harness and go straight into a stage-3
 * battle. Each test calls start(), which sets the shared fields h and world. They then step game
 * time in 0.05-second frames until a condition holds. They read the game's private state by
 * reflection and check rewards, item drops, the pool, the supporter and the HUD. Some tests
 * replace the static MathUtils.random so that drops are certain, and the @After method puts the
 * original generator back.
 */
package com.teldetro.game.colors;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Queue;
import com.teldetro.game.colors.battle.effect.Effect;
import com.teldetro.game.colors.battle.effect.MovingSprite;
import com.teldetro.game.colors.battle.effect.ScoreCounter;
import com.teldetro.game.colors.chara.Chara;
import com.teldetro.game.colors.chara.EquipableChara;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.chara.TimedChara;
import com.teldetro.game.colors.menu.PhoneScreen;
import com.teldetro.game.colors.stage.StageController;
import com.teldetro.game.colors.stage.SupporterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 6, 9, 10, 15 and 28: the battle on stage 3 (no dialog, no notice), its rewards, supporter, pool and HUD. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    /**
     * Captured when JUnit creates the instance, which it does once per test, so this is the
     * generator as it was before this test changed it.
     */
    private final Random random = MathUtils.random;
    private Harness h;
    private StageController world;

    @After
    public void restoreRandom() {
        // MathUtils.random is static and shared by every test in the JVM, so a forced generator
        // would otherwise leak into the next test.
        MathUtils.random = random;
    }

    /** Battle on stage 3, today's lottery ticket already taken so no window covers the field. */
    private void start(Object... saved) {
        // Saves today's year, month and date; Calendar.MONTH is zero-based and is stored as it is.
        Calendar now = Calendar.getInstance();
        Object[] all = {"getyear", now.get(Calendar.YEAR), "getmonth", now.get(Calendar.MONTH),
                "getdate", now.get(Calendar.DATE), "cstage", 3, "mstage", 3};
        // The test's own pairs come after the defaults, and launch writes the pairs in order into
        // one editor, so a repeated key takes the later value.
        Object[] both = new Object[all.length + saved.length];
        System.arraycopy(all, 0, both, 0, all.length);
        System.arraycopy(saved, 0, both, all.length, saved.length);
        h = Harness.battle(both);
        world = Harness.field(h.battleScreen(), "world");
    }

    private boolean until(BooleanSupplier condition, float seconds) {
        // Checks the condition before each 0.05-second step, so a 10-second limit allows about 200
        // steps.
        for (float t = 0; t < seconds && !condition.getAsBoolean(); t += 0.05f) {
            h.frames(0.05f);
        }
        // Checks once more after the loop, so a condition that becomes true on the last step still
        // counts.
        return condition.getAsBoolean();
    }

    private static int favo() {
        // Reads the live table; a missing key gives null, and unboxing it to int throws.
        return Harness.table().get("ファボ");
    }

    private Array<EquipableChara> units() {
        return Harness.field(world, "units");
    }

    private TimedChara mana() {
        return world.getLeaderManager().getLeaderMap().get("マナ");
    }

    private <T> T phone(String name) {
        // Takes two reflective hops: from the battle screen to its phone screen, then from the
        // phone screen to the named field.
        PhoneScreen phone = Harness.field(h.battleScreen(), "phoneScreen");
        return Harness.field(phone, name);
    }

    /** Every item roll succeeds and draws the first item (木の枝). */
    private static void dropAlways() {
        // Overrides only nextInt(int); draws made through other methods of the generator stay
        // random.
        MathUtils.random = new RandomXS128() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
    }

    @Test
    public void battleWalksCollidesShowsDamageAndPlaysTheHitSound() throws Exception {
        start();
        int[] plays = {0};
        // addAsset is private in AssetManager; calling it registers the mock under the sound's
        // file name, so the battle screen receives the counting mock without loading any file.
        Method addAsset = AssetManager.class.getDeclaredMethod("addAsset", String.class, Class.class, Object.class);
        addAsset.setAccessible(true);
        addAsset.invoke(Harness.field(h.battleScreen(), "assetManager"), "oto/se_maoudamashii_battle12.ogg", Sound.class,
                new MockSound() {
                    @Override
                    public long play() {
                        // Post-increment: returns the earlier count and then adds one, so plays[0]
                        // ends up equal to the number of play calls.
                        return plays[0]++;
                    }
                });
        TimedChara mana = mana();
        EquipableChara enemy = units().first();
        float manaX = mana.getPosition().x;
        float enemyX = enemy.getPosition().x;
        // After half a second Mana's x must have fallen and the enemy's x must have risen, which
        // shows that they walk toward each other.
        h.frames(0.5f); // before anyone meets
        assertTrue(mana.getPosition().x < manaX);
        assertTrue(enemy.getPosition().x > enemyX);

        assertTrue(until(() -> mana.getEndurance() < mana.getMaxEndurance(), 10));
        // The damage is the gap between maximum and current endurance; at least one floating
        // counter must show exactly that value.
        long lost = mana.getMaxEndurance() - mana.getEndurance();
        Array<ScoreCounter> counters = Harness.field(world, "textEffects");
        boolean shown = false;
        for (ScoreCounter counter : counters) {
            shown |= (long) Harness.field(counter, "value") == lost;
        }
        assertTrue(shown);
        // The hit sound must have played at least once for every counter on the field.
        assertTrue(plays[0] >= counters.size);
    }

    @Test
    public void enemyDefeatedPaysEightTimesTheStageAndDropsAnItemThatFliesToThePool() {
        start();
        dropAlways();
        int enemies = units().size;
        assertTrue(until(() -> units().size < enemies, 10));
        int kills = enemies - units().size;
        // Each kill pays 24, which is 8 times stage 3; two kills, for example, give 48.
        assertEquals(24 * kills, favo());
        Queue<String> pool = world.getSkillManager().getPool();
        // Since every roll succeeds, each kill adds exactly one item to the pool.
        assertEquals(kills, pool.size);
        assertEquals("木の枝", pool.first());
        Array<Effect> effects = Harness.field(world, "effects");
        MovingSprite sprite = (MovingSprite) effects.first();
        // it starts where the enemy fell (y about 380) and ends on the pool button
        assertTrue((float) Harness.field(sprite, "y") + 500 < 400);

        // After 1.1 seconds the sprite has arrived: its x plus 10 and its y plus 500 must equal
        // the pool button's position, to within 0.01.
        h.frames(1.1f);
        ImageButton poolButton = phone("poolButton");
        assertEquals(poolButton.getX(), (float) Harness.field(sprite, "x") + 10, 0.01f);
        assertEquals(poolButton.getY(), (float) Harness.field(sprite, "y") + 500, 0.01f);
    }

    @Test
    public void poolHoldsAtMostTenItems() {
        start();
        dropAlways();
        Queue<String> pool = world.getSkillManager().getPool();
        // Nine items already in the pool means the first drop fills it to ten and the second drop
        // is not added.
        for (int i = 0; i < 9; i++) {
            pool.addLast("バナナ");
        }
        int enemies = units().size;
        assertTrue(until(() -> units().size <= enemies - 2, 15));
        assertEquals(10, pool.size);
        // The last item is still the first drop's 木の枝, and only that drop produced a flying
        // sprite, yet favo is paid for every kill.
        assertEquals("木の枝", pool.last());
        assertEquals(1, ((Array<?>) Harness.field(world, "effects")).size);
        assertEquals(24 * (enemies - units().size), favo());
    }

    @Test
    public void salonRaisesTheFavoReward() {
        // Saves サロン at 50 before the battle starts; firing the skill doubles the per-kill reward
        // from 24 to 48.
        start("サロン", 50);
        h.tap((TextButton) phone("salonButton"));
        assertTrue(world.getSkillManager().getSkills().get("サロン").isFiring());
        int enemies = units().size;
        assertTrue(until(() -> units().size < enemies, 5));
        assertEquals(48 * (enemies - units().size), favo());
    }

    @Test
    public void supporterEntersAtStageStartAndOnATapOnTheEmptyField() {
        // Makes 元劇団員 the current supporter at level 1. While it is on the field Mana's maximum
        // endurance is 7, and it drops to 6 once the supporter leaves.
        start("currentSP", "元劇団員", "元劇団員", 1);
        SupporterManager supporters = world.getFieldManager();
        SpecialCharacter supporter = supporters.getSupporter("元劇団員");
        TimedChara mana = mana();
        assertSame(supporter, supporters.getSupporters().first());
        assertEquals(7, mana.getMaxEndurance());

        assertTrue(until(() -> supporters.getSupporters().size == 0, 10));
        assertEquals(6, mana.getMaxEndurance());
        // A tap on an empty spot of the field brings the supporter back and restores the maximum
        // endurance to 7.
        h.tap(400, 420);
        assertSame(supporter, supporters.getSupporters().first());
        assertEquals(Chara.State.ONSTAGE, supporter.getState());
        assertEquals(7, mana.getMaxEndurance());
    }

    @Test
    public void fieldTapStagesTheSupporterOnlyWhenNoActorTookItAndOnlyOnce() {
        start("currentSP", "元劇団員", "元劇団員", 1);
        Array<SpecialCharacter> onField = world.getFieldManager().getSupporters();
        // The supporter is already on the field from the stage start, so this tap must not add a
        // second copy.
        h.tap(400, 420);
        assertEquals(1, onField.size);

        assertTrue(until(() -> onField.size == 0, 10));
        // This tap lands on the pool button, which takes it, so the supporter must stay off the
        // field.
        h.tap((ImageButton) phone("poolButton"));
        h.frames(0.1f);
        assertEquals(0, onField.size);
    }

    @Test
    public void poolButtonHandsOutTheFirstItemAndRecomputesTheLeaders() {
        // Saves 伸縮棒 at level 9 and puts one more into the pool; taking it raises the level to 10
        // and Mana's damage from 11 to 12.
        start("伸縮棒", 9);
        world.getSkillManager().getPool().addLast("伸縮棒");
        assertEquals(11, mana().getDamage());
        h.tap((ImageButton) phone("poolButton"));
        assertNotNull(h.label("アイテム獲得"));
        Image icon = Harness.field(phone("itemGetWindow"), "itemImage");
        assertSame(Assets.INSTANCE.getItemIcons().get("伸縮棒"), icon.getDrawable());
        assertEquals(10, (int) Harness.table().get("伸縮棒"));
        assertEquals(0, world.getSkillManager().getPool().size);
        assertEquals(12, mana().getDamage());
    }

    @Test
    public void hudShowsStageCountsAndAPoolCountThatTurnsRedAtTen() {
        start("ファボ", 1234, "商品券", 56);
        assertNotNull(h.label("STAGE 3"));
        assertNotNull(h.label("1234"));
        assertNotNull(h.label("56"));
        Label poolCount = phone("poolCountLabel");
        // The count starts at 0 in white; it reaches 9 still in white and turns red at exactly 10.
        assertEquals("0", poolCount.getText().toString());
        assertEquals(Color.WHITE, poolCount.getStyle().fontColor);

        Queue<String> pool = world.getSkillManager().getPool();
        while (pool.size < 9) {
            pool.addLast("バナナ");
        }
        // The label is refreshed only when a frame runs, so each change to the pool is followed by
        // one 0.05-second frame.
        h.frames(0.05f);
        assertEquals("9", poolCount.getText().toString());
        assertEquals(Color.WHITE, poolCount.getStyle().fontColor);
        pool.addLast("バナナ");
        h.frames(0.05f);
        assertEquals("10", poolCount.getText().toString());
        assertEquals(Color.RED, poolCount.getStyle().fontColor);

        int enemies = units().size;
        assertTrue(until(() -> units().size < enemies, 10));
        h.frames(0.05f);
        // The HUD's favo label must keep up with the saved 1234 plus 24 for each kill.
        assertEquals(1234 + 24 * (enemies - units().size), favo());
        assertNotNull(h.label(String.valueOf(favo())));
    }
}
