/*
 * Shows an item's count from ItemEquipManager as white text. It polls the manager every frame in
 * act and rewrites the text only when the count differs from the last one shown.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.Color;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.ItemEquipManager;

public final class ItemCountLabel extends Label {

    private final String itemName;

    private int lastCount;

    private int count;

    private final ItemEquipManager equipManager;

    public ItemCountLabel(String itemname, ItemEquipManager itemEquipManager) {
        super("", new Label.LabelStyle(Assets.INSTANCE.getFont(), Color.WHITE));

        itemName = itemname;
        equipManager = itemEquipManager;
        // count and lastCount both start at 0, so the label reads 0 until act sees another value.
        setText(String.valueOf(count));
    }

    @Override
    public void act(float delta) {
        count = equipManager.getItemCount(itemName);
        if (lastCount != count) {
            lastCount = count;
            setText(String.valueOf(count));
        }
        super.act(delta);
    }
}
