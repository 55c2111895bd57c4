/*
 * Tests the skill buttons and the upgrade cards on BattleScreen's phone screen by tapping labelled
 * buttons or fixed points and then reading levels and currencies from the shared table. Helpers
 * reach the StageController, the phone screen and single skills by field name, and drag scrolls
 * the leader list with a stream of touch moves. The skill tests follow a skill's READY, FIRE and
 * COOLDOWN states, while the card tests check prices, refusals when money is short and which card
 * or face is revealed next.
 */
package com.teldetro.game.colors;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.menu.PhoneScreen;
import com.teldetro.game.colors.menu.SkillPanel;
import com.teldetro.game.colors.stage.Skill;
import com.teldetro.game.colors.stage.StageController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 14, 17, 18, 19: the skill buttons, the skill and leader cards, the supporter choice. "mstage" 10
 * keeps the stage dialogs shut; money is checked in the first second, before the first enemy falls.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static int level(String name) {
        // Serves for levels and for the currencies ファボ and 商品券 alike, since both live in the same
        // table.
        return Harness.table().get(name);
    }

    private static StageController world(Harness h) {
        return Harness.field(h.battleScreen(), "world");
    }

    private static PhoneScreen phone(Harness h) {
        return Harness.field(h.battleScreen(), "phoneScreen");
    }

    private static Skill skill(Harness h, String name) {
        return world(h).getSkillManager().getSkills().get(name);
    }

    /** A finger drag along y on the game view, then time for the scroll to settle. */
    private static void drag(Harness h, float fromX, float toX, float y) {
        // The finger goes down at fromX, then makes ten moves one 16 ms frame apart, evenly
        // spaced: 500 to 200 steps 470, 440 and so on down to 200. It is lifted at toX and given
        // 0.5 s to settle. y is flipped against the view height, as in a tap.
        long down = SystemClock.uptimeMillis();
        float screenY = h.gameView.getHeight() - y;
        h.gameView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, screenY, 0));
        for (int i = 1; i <= 10; i++) {
            h.frames(0.016f);
            h.gameView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, screenY, 0));
        }
        h.gameView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, screenY, 0));
        h.frames(0.5f);
    }

    @Test
    public void aSkillButtonFiresTheSkillThenShowsTheCooldown() {
        Harness h = Harness.battle("mstage", 10, "ブログ", 1);
        TextButton blog = Harness.field(phone(h), "blogButton");
        assertTrue(blog.isVisible());
        // Owning ブログ at level 1 makes the button visible, with empty text while it is ready.
        assertEquals("", blog.getText().toString());

        // 135,180 is where the test expects the blog button; the other test uses 67.5 and 202.5
        // for the cloud and salon buttons.
        h.tap(135, 180);
        Skill skill = skill(h, "ブログ");
        assertEquals(Skill.SkillState.FIRE, skill.getState());
        Array<?> effects = Harness.field(world(h), "effects");
        assertTrue(effects.contains(Harness.field(world(h), "blogWidget"), true));
        assertEquals("29", blog.getText().toString());

        h.frames(12);
        assertEquals(Skill.SkillState.COOLDOWN, skill.getState());
        assertTrue(blog.isDisabled());
        // During cooldown the button is disabled and shows the timer truncated to an int, so 17.8
        // shows "17".
        assertEquals(String.valueOf((int) skill.getTimer()), blog.getText().toString());
    }

    @Test
    public void skillsTabCardsBuyLevelsInTheirCurrencyAndUnlockTheNextCard() {
        Harness h = Harness.battle("mstage", 10, "ファボ", 1000, "商品券", 1000);
        h.tap("スキル");
        // Each "100" tap takes the first button with that text. The first buys クラファン for 100 ファボ
        // (1000 to 900) and adds a second card.
        h.tap("100");
        assertEquals(1, level("クラファン"));
        assertEquals(900, level("ファボ"));
        Group cards = Harness.field(Harness.field(phone(h), "skillCardPanel"), "cardContainer");
        assertEquals(2, cards.getChildren().size);

        // The second "100" buys ブログ in 商品券 and leaves ファボ at 900, and a third card appears.
        h.tap("100");
        assertEquals(1, level("ブログ"));
        assertEquals(900, level("商品券"));
        assertEquals(900, level("ファボ"));
        assertEquals(3, cards.getChildren().size);
    }

    @Test
    public void leadersTabCardRaisesTheLeaderForFavoAndRevealsTheNext() {
        Harness h = Harness.battle("mstage", 10, "ファボ", 1000);
        h.tap("非社会人");
        // Dragging left scrolls the leader list so that カイ's 100 card can be tapped. Buying it
        // adds faceHssm08 to the list.
        drag(h, 500, 200, 150);
        h.tap("100");
        assertEquals(1, level("カイ"));
        assertEquals(900, level("ファボ"));
        SkillPanel panel = Harness.field(phone(h), "skillPanel");
        Group list = Harness.field(panel, "listGroup");
        assertTrue(list.getChildren().contains(Harness.field(panel, "faceHssm08"), true));
    }

    @Test
    public void supporterChangeSetsTheCurrentSupporterAndTheHeader() {
        Harness h = Harness.battle("mstage", 10, "元劇団員", 3);
        h.tap("非社会人");
        h.tap("変更");
        Group list = Harness.field(phone(h), "supporterList");
        assertTrue(list.isVisible());
        h.tap("変更");
        assertEquals("元劇団員", StatusNameTable.INSTANCE.getCurrentName());
        assertFalse(list.isVisible());
        SkillPanel panel = Harness.field(phone(h), "skillPanel");
        assertEquals("元劇団員", Harness.<Label>field(panel.getHeader(), "nameLabel").getText().toString());
    }

    /** READY -> FIRE -> COOLDOWN -> READY; taps while firing, while cooling or on an unowned skill fire nothing. */
    @Test
    public void skillsFireOnlyWhenOwnedAndReadyAndCoolDownBackToReady() {
        Calendar today = Calendar.getInstance();
        // Today's date is saved so that the daily ticket window stays hidden during the taps.
        Harness h = Harness.battle("mstage", 10, "クラファン", 1, "getyear", today.get(Calendar.YEAR),
                "getmonth", today.get(Calendar.MONTH), "getdate", today.get(Calendar.DATE));
        TextButton fundButton = Harness.field(phone(h), "cloudButton");
        Skill fund = skill(h, "クラファン");
        // サロン is not owned, so its button is hidden and a tap at its place leaves it READY.
        assertFalse(Harness.<TextButton>field(phone(h), "salonButton").isVisible());
        h.tap(202.5f, 180);
        assertEquals(Skill.SkillState.READY, skill(h, "サロン").getState());

        h.tap(67.5f, 180);
        assertEquals(Skill.SkillState.FIRE, fund.getState());
        h.frames(1);
        // A second tap while firing does not restart the skill: the timer keeps falling below 9.5.
        h.tap(67.5f, 180);
        assertTrue(fund.getTimer() < 9.5f);

        h.frames(6);
        assertEquals(Skill.SkillState.COOLDOWN, fund.getState());
        assertTrue(level("商品券") >= 40);
        float left = fund.getTimer();
        h.tap(67.5f, 180);
        assertEquals(Skill.SkillState.COOLDOWN, fund.getState());
        // A tap during cooldown does not reset it either, so the timer is below its earlier
        // reading.
        assertTrue(fund.getTimer() < left);

        // Eight more seconds bring it back to READY, with the button enabled and its text cleared.
        h.frames(8);
        assertEquals(Skill.SkillState.READY, fund.getState());
        assertFalse(fundButton.isDisabled());
        assertEquals("", fundButton.getText().toString());
    }

    /** クラファン costs rising ファボ, the others rising 商品券; a card short of money changes nothing. */
    @Test
    public void skillCardsChargeRisingPricesAndRefuseWhenShort() {
        // クラファン from 1 to 2 costs 11 ファボ (21 to 10), and the next price, 16, is refused with 10
        // left. ブログ from 1 to 2 costs 200 商品券 (299 to 99), and the next, 300, is refused.
        Harness h = Harness.battle("mstage", 10, "クラファン", 1, "ブログ", 1, "ファボ", 21, "商品券", 299);
        h.tap("スキル");
        h.tap("11");
        assertEquals(2, level("クラファン"));
        assertEquals(10, level("ファボ"));
        h.tap("16");
        assertEquals(2, level("クラファン"));
        assertEquals(10, level("ファボ"));

        h.tap("200");
        assertEquals(2, level("ブログ"));
        assertEquals(99, level("商品券"));
        h.tap("300");
        assertEquals(2, level("ブログ"));
        assertEquals(99, level("商品券"));
    }

    /** A leader's next level costs more; a leader card short of ファボ changes nothing and reveals nobody. */
    @Test
    public void leaderCardsChargeRisingPricesAndRefuseWhenShort() {
        Harness h = Harness.battle("mstage", 10, "ファボ", 110);
        h.tap("非社会人");
        // マナ from 1 to 2 costs 11 ファボ (110 to 99), and her card then shows the next price, 16.
        h.tap("11");
        assertEquals(2, level("マナ"));
        assertEquals(99, level("ファボ"));
        SkillPanel panel = Harness.field(phone(h), "skillPanel");
        assertEquals("16", Harness.<ImageTextButton>field(Harness.field(panel, "faceHssf08"), "upgradeButton").getText().toString());
        drag(h, 500, 200, 150);
        // カイ's card costs 100 but only 99 ファボ remain, so nothing changes and faceHssm08 is not
        // added.
        h.tap("100");
        assertEquals(0, level("カイ"));
        assertEquals(2, level("マナ"));
        assertEquals(99, level("ファボ"));
        assertFalse(Harness.<Group>field(panel, "listGroup").getChildren().contains(Harness.field(panel, "faceHssm08"), true));
    }
}
