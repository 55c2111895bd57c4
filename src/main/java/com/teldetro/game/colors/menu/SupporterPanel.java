package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.chara.SpecialCharacter;
import com.teldetro.game.colors.stage.SupporterManager;

/**
 * サポーターの画像、レベル、出撃時効果を表示するパネル。
 * 変更ボタンでcardEventListenerに通知する。
 *
 * Panel showing a supporter's image, level and sortie bonuses.
 * The change button notifies cardEventListener.
 *
 * @see SupporterClickListener
 * @see SupporterManager
 * @see StatusNameTable
 *
 */

public final class SupporterPanel extends com.badlogic.gdx.g.a.b.k {
    public SupporterPanel(String spname,
                          SupporterManager supporterManager,
                          ScreenCallback cardEventListener
    ) {
        spName = spname;
        this.supporterManager = supporterManager;
        nameLabelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.getMainFont(), com.badlogic.gdx.graphics.b_2.b);
        com.badlogic.gdx.g.a.b.l.a_2 style = new com.badlogic.gdx.g.a.b.l.a_2(Assets.getButtonUp(), Assets.getButtonDown(), null, Assets.getMainFont());
        style.f = Assets.getButtonDown();
        buttonStyle = style;
        // The portrait comes from the image name of the supporter named spname; setSupporter
        // replaces it the same way.
        portrait = new com.badlogic.gdx.g.a.b.e((com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets
                .getAtlas().a(this.supporterManager.getSupporter(spName).getImageName())));
        nameLabel = new com.badlogic.gdx.g.a.b.h("", nameLabelStyle);
        levelLabel = new com.badlogic.gdx.g.a.b.h("", nameLabelStyle);
        enduranceLabel = new com.badlogic.gdx.g.a.b.h("", nameLabelStyle);
        persuasionLabel = new com.badlogic.gdx.g.a.b.h("", nameLabelStyle);
        speedLabel = new com.badlogic.gdx.g.a.b.h("", nameLabelStyle);
        changeButton = new com.badlogic.gdx.g.a.b.l("変更", buttonStyle);
        // selectSupporter and updateStats both use spName, so spName has to be assigned above
        // before either of them runs.
        this.supporterManager.selectSupporter(spName);
        updateStats();
        changeButton.a(new SupporterClickListener(cardEventListener));
        a(Assets.getWindowBackground());
        com.badlogic.gdx.g.a.b.j leftlayout = b.e.b_2.a.a();
        b.e.a_2 leftTable = new b.e.a_2(leftlayout);
        leftTable.d(portrait).a(2).a(10F, 10F, 10F, 5F);
        leftTable.O();
        leftTable.d(nameLabel).d();
        com.badlogic.gdx.g.a.b.j rightlayout = b.e.b_2.a.a();
        b.e.a_2 rightTable = new b.e.a_2(rightlayout);
        rightTable.d(new com.badlogic.gdx.g.a.b.h("レベル", nameLabelStyle));
        rightTable.d(levelLabel).j().h();
        rightTable.O();
        rightTable.d(new com.badlogic.gdx.g.a.b.h("出撃時効果", nameLabelStyle)).a(2);
        rightTable.O();
        rightTable.d(new com.badlogic.gdx.g.a.b.h("耐力", nameLabelStyle));
        rightTable.d(enduranceLabel).i().h();
        rightTable.O();
        rightTable.d(new com.badlogic.gdx.g.a.b.h("説伏力", nameLabelStyle));
        rightTable.d(persuasionLabel).i().h();
        rightTable.O();
        rightTable.d(new com.badlogic.gdx.g.a.b.h("走力", nameLabelStyle));
        rightTable.d(speedLabel).i().h();
        rightTable.O();
        rightTable.d(changeButton).a(2);
        rightTable.d(160F);
        d(leftTable);
        d(rightTable).g(10F);
    }

    private final com.badlogic.gdx.g.a.b.h.a_2 nameLabelStyle;
    private final com.badlogic.gdx.g.a.b.l.a_2 buttonStyle;
    private com.badlogic.gdx.g.a.b.e portrait;
    private final com.badlogic.gdx.g.a.b.h nameLabel;
    private final com.badlogic.gdx.g.a.b.h levelLabel;
    private final com.badlogic.gdx.g.a.b.h enduranceLabel;
    private final com.badlogic.gdx.g.a.b.h persuasionLabel;
    private final com.badlogic.gdx.g.a.b.h speedLabel;
    private final com.badlogic.gdx.g.a.b.l changeButton;
    private final SupporterManager supporterManager;
    private String spName;

    /**
     * Refills every label from the supporter and the table entry for the current spName.
     */
    public final void updateStats() {
        SpecialCharacter sp = supporterManager.getSupporter(spName);
        // The level is read by spName from the name table. With no entry, level is null and the
        // label shows the text "null".
        Integer level = (Integer) StatusNameTable.getNameTable().a(spName);
        nameLabel.a((CharSequence) spName);
        levelLabel.a((CharSequence) String.valueOf(level));
        // Bonuses are fractions shown as a percentage with one decimal: 0.125 gives "+12.5%" and
        // -0.05 gives "-5.0%". Only values above zero get a "+", so zero shows "0.0%".
        // String.format uses the default locale, so the decimal separator can differ. The
        // persuasion and speed blocks below follow the same rule.
        if (sp.getEnduranceBonus() > 0.0F) {
            String s = String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getEnduranceBonus())
                    });
            enduranceLabel.a((CharSequence) s);
        } else {
            String s = String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getEnduranceBonus())
            });
            enduranceLabel.a((CharSequence) s);
        }
        if (sp.getPersuasionBonus() > 0.0F) {
            String s = String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getPersuasionBonus())
                    });
            persuasionLabel.a((CharSequence) s);
        } else {
            String s = String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getPersuasionBonus())
            });
            persuasionLabel.a((CharSequence) s);
        }
        if (sp.getSpeedBonus() > 0.0F) {
            String s = String.format("+%.1f%%",
                    new Object[]{
                            Float.valueOf(100F * sp.getSpeedBonus())
                    });
            speedLabel.a((CharSequence) s);
        } else {
            String s = String.format("%.1f%%", new Object[]{
                    Float.valueOf(100F * sp.getSpeedBonus())
            });
            speedLabel.a((CharSequence) s);
        }
    }

    /**
     * The portrait is swapped first, using targetname. spName is set next, so selectSupporter and
     * updateStats read the new name.
     */
    public final void setSupporter(String targetname) {
        portrait.a((com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.getAtlas().a(supporterManager.getSupporter(targetname).getImageName())));
        spName = targetname;
        supporterManager.selectSupporter(spName);
        updateStats();
    }

    /**
     * Each click calls onOpen on the callback given at construction. A null callback is accepted
     * here and fails with NullPointerException only when clicked.
     */
    public static final class SupporterClickListener extends com.badlogic.gdx.g.a.c.d {

        public SupporterClickListener(ScreenCallback cardEventListener) {
            this.cardEventListener =cardEventListener;
        }

        final ScreenCallback cardEventListener;

        @Override
        public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            cardEventListener.onOpen();
        }
    }
}
