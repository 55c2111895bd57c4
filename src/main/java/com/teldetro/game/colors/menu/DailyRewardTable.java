/*
 * A modal 200x180 panel that grants one lottery ticket per calendar day. grantLotteryTicket asks
 * isNewDay, which compares the date stored in the "colors" preferences with today's date and, when
 * at least one day has passed, saves today's date. Only then does the panel become visible and the
 * ticket entry in the StatusNameTable name table go up by one. The claim button only hides the
 * panel; the count has already been raised by then.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import ktx.collections.MapsKt;

import java.util.Calendar;

public final class DailyRewardTable extends Window {
    /**
     * Up and down drawables come from Assets, the checked drawable is null, and the text uses the
     * shared font.
     */
    private final TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getFont());
    private final TextButton claimButton;
    private final Image prizeImage;

    public DailyRewardTable() {
        super("", new Window.WindowStyle(Assets.INSTANCE.getFont(), Color.BLACK, Assets.INSTANCE.getPanelBackground()));
        final Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.BLACK);
        Label label = new Label("クジ獲得", labelStyle);
        this.claimButton = new TextButton("取得", this.buttonStyle);
        this.prizeImage = new Image(Assets.INSTANCE.getTicketImage());
        this.claimButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DailyRewardTable.this.setVisible(false);
            }
        });
        this.getTitleTable().setBackground(Assets.INSTANCE.getPanelBackground());
        this.setWidth(200.0F);
        this.setHeight(180.0F);
        this.add(label);
        this.row();
        this.add(this.prizeImage).width(64.0F).height(64.0F);
        this.setModal(true);
        this.row();
        this.add(this.claimButton).bottom();
        // The panel starts with setVisible(false). grantLotteryTicket calls setVisible(true) only when it grants a
        // ticket, and the claim button calls setVisible(false) again.
        this.setVisible(false);
        // This must run after setWidth/setHeight because it uses the final size: x = 270 - 200 *
        // 0.5 = 170 and y = 480 - 180 * 0.5 = 390, which centres the panel on the point (270,
        // 480).
        this.setPosition(270.0F - this.getWidth() * 0.5F, 480.0F - this.getHeight() * 0.5F);
    }

    /**
     * 前回の取得日から1日以上経っていれば、今日の日付を保存して true を返します。
     */
    private boolean isNewDay() {
        Calendar now = Calendar.getInstance();
        Preferences prefs = Gdx.app.getPreferences("colors");
        // The defaults give 2000-01-01, because Calendar months start at 0. A first run with
        // nothing stored therefore always counts as a new day.
        int getYear = prefs.getInteger("getyear", 2000);
        int getMonth = prefs.getInteger("getmonth", 0);
        int getDate = prefs.getInteger("getdate", 1);
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int nowDate = now.get(Calendar.DATE);
        Calendar getcal = Calendar.getInstance();
        // Both dates are set to midnight so that only the calendar day counts. Milliseconds are
        // not cleared, but rounding to whole days absorbs that small difference.
        getcal.set(getYear, getMonth, getDate, 0, 0, 0);
        Calendar nowcal = Calendar.getInstance();
        nowcal.set(nowYear, nowMonth, nowDate, 0, 0, 0);
        long nowTimeMilis = nowcal.getTimeInMillis();
        long getTimeMilis = getcal.getTimeInMillis();
        // 86400000 ms is one day, rounded so that a day of 23 or 25 hours at a daylight saving
        // change still counts as one. If the clock is set back, the difference is negative and
        // the method returns false without saving.
        boolean isNewday = Math.round((nowTimeMilis - getTimeMilis) / 86400000.0) >= 1;
        if (isNewday) {
            // Today's year, month and day are stored in the same keys and with the same month
            // numbering that were read above.
            prefs.putInteger("getyear", nowcal.get(Calendar.YEAR));
            prefs.putInteger("getmonth", nowcal.get(Calendar.MONTH));
            prefs.putInteger("getdate", nowcal.get(Calendar.DATE));
            // Without flush the saved date could be lost, and the ticket would be granted again on
            // the next launch.
            prefs.flush();
        }

        return isNewday;
    }

    public final void grantLotteryTicket() {
        // isNewDay saves the date as a side effect, so a second call on the same day returns false
        // and grants nothing.
        if (this.isNewDay()) {
            this.setVisible(true);
            ObjectMap<String, Integer> nameTable = StatusNameTable.INSTANCE.getNameTable();
            // The name table must already hold the ticket entry, because its value is unboxed
            // before one is added.
            MapsKt.set(nameTable, "社会退出抽選券", Integer.valueOf(nameTable.get("社会退出抽選券").intValue() + 1));
        }

    }
}
