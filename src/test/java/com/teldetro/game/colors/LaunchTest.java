/*
 * Robolectric tests of the launch: the layout around the game view, the ad banner and fullscreen
 * window flag, and the defaults a first boot writes. They also check that the title ignores taps
 * until its notice is gone, and that a tap then leads to the opening or, once shokai is saved, to
 * the battle.
 */
package com.teldetro.game.colors;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.teldetro.game.colors.animation.CharaAnimationCache;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.opening.OpeningScreen;
import com.teldetro.game.colors.screen.MapScreen;
import com.teldetro.game.colors.stage.BattleScreen;
import com.teldetro.game.colors.title.TitleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 1-3: the launch, the boot and the title screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsTheGameViewUnderAHiddenBanner() {
        Harness harness = Harness.launch();
        ViewGroup layout = (ViewGroup) harness.gameView.getParent();
        // The layout holds exactly two children: the game view and, second, the banner, which
        // stays invisible at launch.
        assertEquals(2, layout.getChildCount());
        AdView banner = (AdView) layout.getChildAt(1);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(harness.launcher.getString(R.string.banner_unitid), banner.getAdUnitId());
        assertEquals(harness.launcher.getString(R.string.app_id), MobileAds.getAppId());
        // Tests the fullscreen bit inside the window's flags bitmask.
        assertTrue((harness.launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void bootLoadsAssetsRestoresAFirstRunAndShowsTheTitle() {
        Harness harness = Harness.launch();
        assertNotNull(Assets.INSTANCE.getAtlas().findRegion("ui/cloud"));
        assertNotNull(CharaAnimationCache.instance.getAnimationMap().get("マナ"));
        // A first run sets 元？？？, マナ and nanido to 1, 1 and 2, and makes 元？？？ the current name.
        assertEquals(1, (int) Harness.table().get("元？？？"));
        assertEquals(1, (int) Harness.table().get("マナ"));
        assertEquals(2, (int) Harness.table().get("nanido"));
        assertEquals("元？？？", StatusNameTable.INSTANCE.getCurrentName());
        assertNotNull(harness.screen(BattleScreen.class));
        assertNotNull(harness.screen(OpeningScreen.class));
        assertNotNull(harness.screen(MapScreen.class));
        assertTrue(harness.current() instanceof TitleScreen);
        Label notice = (Label) Harness.stage(harness.current()).getActors().get(0);
        BitmapFont.BitmapFontData font = notice.getStyle().font.getData();
        // Every character of the notice, with newlines removed, must map to a real glyph rather
        // than the missing glyph.
        for (char c : notice.getText().toString().replace("\n", "").toCharArray()) {
            BitmapFont.Glyph glyph = font.getGlyph(c);
            assertTrue(String.valueOf(c), glyph != null && glyph != font.missingGlyph);
        }
    }

    @Test
    public void titleTapWorksOnlyAfterTheNoticeAndLeadsToTheOpeningOnFirstRun() {
        Harness harness = Harness.launch();
        Stage stage = Harness.stage(harness.current());
        // The title image is the stage's second actor and stays hidden until the notice has gone.
        Image title = (Image) stage.getActors().get(1);
        assertFalse(title.isVisible());
        // A tap before 2.1 seconds have passed must leave the title screen showing.
        harness.tap(270, 480);
        assertTrue(harness.current() instanceof TitleScreen);

        harness.frames(2.1f);
        assertFalse(stage.getActors().get(0).isVisible());
        assertTrue(title.isVisible());
        harness.tap(270, 480);
        assertTrue(harness.current() instanceof OpeningScreen);
    }

    @Test
    public void titleTapLeadsToBattleOnceTheOpeningWasSeen() {
        // With shokai saved as 1, the title tap skips the opening and goes straight to the battle.
        Harness harness = Harness.launch("shokai", 1);
        harness.frames(2.1f);
        harness.tap(270, 480);
        assertTrue(harness.current() instanceof BattleScreen);
    }
}
