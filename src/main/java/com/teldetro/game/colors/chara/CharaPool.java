/*
 * Pool whose newObject builds a fresh EquipableChara when no freed instance is available.
 */
package com.teldetro.game.colors.chara;

import com.badlogic.gdx.utils.Pool;

public final class CharaPool extends Pool<EquipableChara> {
    protected EquipableChara create() {
        return new EquipableChara();
    }

    @Override
    public EquipableChara newObject() {
        return this.create();
    }

}
