package com.teldetro.game.colors.chara;

import com.badlogic.gdx.utils.Pool;

public final class CharaPool extends Pool {
    protected EquipableChara create() {
        return new EquipableChara();
    }

    @Override
    public Object newObject() {
        return (Object)this.create();
    }

}
