package com.teldetro.game.colors.menu;

import com.badlogic.gdx.g.a.b.h;
import com.badlogic.gdx.graphics.b_2;
import com.teldetro.game.colors.animation.Assets;
import com.teldetro.game.colors.stage.ItemEquipManager;

public final class ItemCountLabel extends h {

    private final String itemName;

    /**
     * lastCount and count both start at 0, which matches the "0" set in the constructor. A zero
     * count therefore needs no rewrite.
     */
    private int lastCount;

    private int count;

    private final ItemEquipManager equipManager;

    public ItemCountLabel(String itemname, ItemEquipManager itemEquipManager) {
        super((CharSequence) "", new h.a_2(Assets.getFont(), b_2.c));

        itemName = itemname;
        equipManager = itemEquipManager;
        a((CharSequence) String.valueOf(count));
    }

    @Override
    public void a(float delta) {
        count = equipManager.getItemCount(itemName);
        // The text is rebuilt only when the count changes, not on every call.
        if (lastCount != count) {
            lastCount = count;
            a((CharSequence) String.valueOf(count));
        }
        super.a(delta);
    }
}
