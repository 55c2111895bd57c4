package com.teldetro.game.colors.menu;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.k;
import com.badlogic.gdx.g.a.c.f;
import com.badlogic.gdx.graphics.b_2;
import com.teldetro.game.colors.app.core.base.main.Assets;
import com.teldetro.game.colors.stage.ItemEquipManager;

import java.util.Arrays;

/**
 * アイテムの装備状況を表すテーブルです。
 */
public final class EquipItemTable extends k {
    private final String equipName;
    private final float bonusRate;
    private final ItemEquipManager equipManager;
    private int level;
    private final com.badlogic.gdx.g.a.b.h.a_2 labelStyle;
    private final com.badlogic.gdx.g.a.b.h levelLabel;
    private final com.badlogic.gdx.g.a.b.h nameLabel;
    private final com.badlogic.gdx.g.a.b.h descLabel;
    private final com.badlogic.gdx.g.a.b.h bonusLabel;
    private final e icon;

    public EquipItemTable(String equipname, String desc, float bonusRate, ItemEquipManager itemEquipManager) {
        super();
        this.equipName = equipname;
        this.bonusRate = bonusRate;
        this.equipManager = itemEquipManager;
        this.labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.INSTANCE.getFont(), b_2.b);
        this.levelLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) "", this.labelStyle);
        this.nameLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) this.equipName, this.labelStyle);
        this.descLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) desc, this.labelStyle);
        this.bonusLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) "", this.labelStyle);
        // The icon map must hold a drawable of this type under the same name as the item.
        f iconDrawable = (f) Assets.INSTANCE.getItemIcons().a(this.equipName);
        this.icon = new e(iconDrawable);
        this.a(Assets.INSTANCE.getPanelBackground());
        k table = new k();
        table.d((com.badlogic.gdx.g.a.b_2) this.levelLabel).a(150.0F).f();
        table.d((com.badlogic.gdx.g.a.b_2) this.nameLabel).a(306.0F);
        table.O();
        table.d((com.badlogic.gdx.g.a.b_2) this.bonusLabel).h();
        table.d((com.badlogic.gdx.g.a.b_2) this.descLabel).a(306.0F).f();
        this.d((com.badlogic.gdx.g.a.b_2) this.icon).a(64.0F).b(64.0F).f().e(10.0F);
        this.d((com.badlogic.gdx.g.a.b_2) table).j().b();
        // This runs last so every label and the manager are set before the text is filled in.
        this.refresh();
    }

    /**
     * Re-reads the level from the manager. Call it after the level changes so both labels match.
     */
    public final void refresh() {
        this.level = this.equipManager.getLevel(this.equipName);
        this.levelLabel.a((CharSequence) ("LV " + this.level));
        com.badlogic.gdx.g.a.b.h label = this.bonusLabel;
        // The bonus shown is rate times level: a rate of 1.5 at level 3 gives "+ 4.50%". The
        // decimal separator follows the default locale.
        String format = String.format("+ %.2f%%", Arrays.copyOf(new Object[]{this.bonusRate * (float) this.level}, 1));
        label.a((CharSequence) format);
    }
}
