package com.teldetro.game.colors.menu;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.k;
import com.badlogic.gdx.g.a.b.l;
import com.badlogic.gdx.g.a.b.q;
import com.badlogic.gdx.g.a.c.d;
import com.badlogic.gdx.g.a.f;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.m;
import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.app.core.base.main.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;

import java.util.Calendar;

/**
 * This panel grants at most one lottery ticket per calendar day.
 */
public final class DailyRewardTable extends q {
    private final com.badlogic.gdx.g.a.b.l.a_2 buttonStyle = new com.badlogic.gdx.g.a.b.l.a_2(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getFont());
    private final l claimButton;
    private final e prizeImage;

    public DailyRewardTable() {
        super("", new q.a_2(Assets.INSTANCE.getFont(), b_2.b, Assets.INSTANCE.getPanelBackground()));
        final com.badlogic.gdx.g.a.b.h.a_2 labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.INSTANCE.getFont(), b_2.b);
        com.badlogic.gdx.g.a.b.h label = new com.badlogic.gdx.g.a.b.h((CharSequence) "クジ獲得", labelStyle);
        this.claimButton = new l("取得", this.buttonStyle);
        this.prizeImage = new e(Assets.INSTANCE.getTicketImage());
        this.claimButton.a((com.badlogic.gdx.g.a.d) (new d() {
            @Override
            public void b(f event, float x, float y) {
                DailyRewardTable.this.a(false);
            }
        }));
        k titleTable = this.I();
        titleTable.a(Assets.INSTANCE.getPanelBackground());
        this.d(200.0F);
        this.e(180.0F);
        this.d((com.badlogic.gdx.g.a.b_2) label);
        this.O();
        this.d((com.badlogic.gdx.g.a.b_2) this.prizeImage).a(64.0F).b(64.0F);
        this.d(true);
        this.O();
        this.d((com.badlogic.gdx.g.a.b_2) this.claimButton).g();
        // The panel starts with a(false). grantLotteryTicket calls a(true) only when it grants a
        // ticket, and the claim button calls a(false) again.
        this.a(false);
        // Centred on the midpoint (270, 480) of the 540x960 layout.
        this.a(270.0F - this.k() * 0.5F, 480.0F - this.l() * 0.5F);
    }

    /**
     * 前回の取得日から1日以上経っていれば、今日の日付を保存して true を返します。
     */
    private boolean isNewDay() {
        Calendar now = Calendar.getInstance();
        m prefs = f_2.a.a("colors");
        // The defaults point to a day long past, so the first call with no saved date returns
        // true.
        int getYear = prefs.b("getyear", 2000);
        int getMonth = prefs.b("getmonth", 0);
        int getDate = prefs.b("getdate", 1);
        int nowYear = now.get(1);
        int nowMonth = now.get(2);
        int nowDate = now.get(5);
        Calendar getcal = Calendar.getInstance();
        // Both calendars are set to midnight, so only the date counts. A grant at 23:59 and a call
        // at 00:01 the next day differ by one day.
        getcal.set(getYear, getMonth, getDate, 0, 0, 0);
        Calendar nowcal = Calendar.getInstance();
        nowcal.set(nowYear, nowMonth, nowDate, 0, 0, 0);
        long nowTimeMilis = nowcal.getTimeInMillis();
        long getTimeMilis = getcal.getTimeInMillis();
        // 86400000 ms is one day. If the clock is set back, the difference is negative and the
        // method returns false without saving.
        boolean isNewday = (int) ((nowTimeMilis - getTimeMilis) / (long) 86400000) >= 1;
        if (isNewday) {
            prefs.a("getyear", nowcal.get(1));
            prefs.a("getmonth", nowcal.get(2));
            prefs.a("getdate", nowcal.get(5));
            prefs.a();
        }

        return isNewday;
    }

    public final void grantLotteryTicket() {
        if (this.isNewDay()) {
            this.a(true);
            v status = StatusNameTable.INSTANCE.getStatus();
            // The key must already hold an Integer. The count grows by exactly one per new day,
            // before the claim button is pressed.
            Object ticketCount = status.a("社会退出抽選券");
            b.d.a_2.a(status, "社会退出抽選券", Integer.valueOf(((Integer) ticketCount).intValue() + 1));
        }

    }
}
