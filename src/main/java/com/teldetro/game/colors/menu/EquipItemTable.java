/*
 * A panel row that shows one equipped item: its icon on the left, then a small grid with the level
 * and name on top and the bonus and description below. The level is the item count that
 * ItemEquipManager reports under the item's name. refresh re-reads that count and rewrites the
 * level and bonus labels. The constructor calls refresh once, and callers must call it again
 * whenever the count changes.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.Color;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.ItemEquipManager;

/**
 * アイテムの装備状況を表すテーブルです。
 */
public final class EquipItemTable extends Table {
    private final String equipName;
    /**
     * The bonus percentage that each level adds; the total shown is this rate times the level.
     */
    private final float bonusRate;
    private final ItemEquipManager equipManager;
    private int level;
    private final Label.LabelStyle labelStyle;
    private final Label levelLabel;
    private final Label nameLabel;
    private final Label descLabel;
    private final Label bonusLabel;
    private final Image icon;

    public EquipItemTable(String equipname, String desc, float bonusRate, ItemEquipManager itemEquipManager) {
        super();
        this.equipName = equipname;
        this.bonusRate = bonusRate;
        this.equipManager = itemEquipManager;
        this.labelStyle = new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.BLACK);
        this.levelLabel = new Label("", this.labelStyle);
        this.nameLabel = new Label(this.equipName, this.labelStyle);
        this.descLabel = new Label(desc, this.labelStyle);
        this.bonusLabel = new Label("", this.labelStyle);
        // The icon map must hold a drawable under the same name as the item.
        this.icon = new Image(Assets.INSTANCE.getItemIcons().get(this.equipName));
        this.setBackground(Assets.INSTANCE.getPanelBackground());
        Table table = new Table();
        // The widths 150 and 306 fix the two columns, so the name lines up with the description
        // below it.
        table.add(this.levelLabel).width(150.0F).left();
        table.add(this.nameLabel).width(306.0F);
        table.row();
        table.add(this.bonusLabel).right();
        table.add(this.descLabel).width(306.0F).left();
        this.add(this.icon).width(64.0F).height(64.0F).left().padLeft(10.0F);
        this.add(table).expandX().fill();
        this.refresh();
    }

    public final String getEquipName() {
        return this.equipName;
    }

    public final void refresh() {
        // The count is cached in level, and the two labels below are derived from it.
        this.level = this.equipManager.getItemCount(this.equipName);
        this.levelLabel.setText("LV " + this.level);
        // For example, a rate of 0.5 at level 3 shows "+ 1.50%". String.format uses the default
        // locale, so the decimal separator may differ.
        this.bonusLabel.setText(String.format("+ %.2f%%", this.bonusRate * (float) this.level));
    }
}
