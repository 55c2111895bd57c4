package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.graphics.Color;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.ItemEquipManager;

import java.util.Arrays;

/**
 * アイテムの装備状況を表すテーブルです。
 */
public final class EquipItemTable extends Table {
    private final String equipName;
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
        this.levelLabel = new Label((CharSequence) "", this.labelStyle);
        this.nameLabel = new Label((CharSequence) this.equipName, this.labelStyle);
        this.descLabel = new Label((CharSequence) desc, this.labelStyle);
        this.bonusLabel = new Label((CharSequence) "", this.labelStyle);
        // The icon map must hold a drawable of this type under the same name as the item.
        Drawable iconDrawable = (Drawable) Assets.INSTANCE.getItemIcons().get(this.equipName);
        this.icon = new Image(iconDrawable);
        this.setBackground(Assets.INSTANCE.getPanelBackground());
        Table table = new Table();
        table.add((Actor) this.levelLabel).width(150.0F).left();
        table.add((Actor) this.nameLabel).width(306.0F);
        table.row();
        table.add((Actor) this.bonusLabel).right();
        table.add((Actor) this.descLabel).width(306.0F).left();
        this.add((Actor) this.icon).width(64.0F).height(64.0F).left().padLeft(10.0F);
        this.add((Actor) table).expandX().fill();
        // This runs last so every label and the manager are set before the text is filled in.
        this.refresh();
    }

    public final String getEquipName() {
        return this.equipName;
    }

    /**
     * Re-reads the level from the manager. Call it after the level changes so both labels match.
     */
    public final void refresh() {
        this.level = this.equipManager.getItemCount(this.equipName);
        this.levelLabel.setText((CharSequence) ("LV " + this.level));
        Label label = this.bonusLabel;
        // The bonus shown is rate times level: a rate of 1.5 at level 3 gives "+ 4.50%". The
        // decimal separator follows the default locale.
        String format = String.format("+ %.2f%%", Arrays.copyOf(new Object[]{this.bonusRate * (float) this.level}, 1));
        label.setText((CharSequence) format);
    }
}
