/*
 * Takes its stats from the caller instead of computing them, and reports to the ItemEquipManager
 * on death. A pooled instance is brought back with reinit, which reloads the animation through
 * init and sets all four stats. Pool.free calls Chara.reset, which clears only knockback state.
 */
package com.teldetro.game.colors.chara;

import com.badlogic.gdx.utils.Pool;
import com.teldetro.game.colors.stage.ItemEquipManager;

/**
 * Pooled character that starts ONSTAGE and feeds the equip manager when its endurance runs out.
 */
public final class EquipableChara extends Chara implements Pool.Poolable {
    public EquipableChara() {
        // Active from creation, but without init it has no sprite, so it draws nothing until
        // reinit.
        super.setState(Chara.State.ONSTAGE);
    }

    /**
     * Parameter order here is knockbackPower then moveSpeed; reinit takes them the other way
     * round.
     */
    public final void setStats(long endurance, long damage, long knockbackPower, long moveSpeed) {
        super.setEndurance(endurance);
        super.setDamage(damage);
        super.setMoveSpeed(moveSpeed);
        super.setKnockbackPower(knockbackPower);
    }

    public final void reinit(String name, float x, long endurance, long damage, long moveSpeed, long knockbackPower, DamageListener charaEvent) {
        super.init(x, name, charaEvent);
        super.setEndurance(endurance);
        super.setDamage(damage);
        super.setMoveSpeed(moveSpeed);
        super.setKnockbackPower(knockbackPower);
        super.setState(Chara.State.ONSTAGE);
    }

    public final void updateEquipped(float delta, int slot, ItemEquipManager itemEquipManager) {
        super.update(delta);
        if(super.getEndurance() <= 0L) {
            setState(Chara.State.DEAD);
            super.reset();
            super.setElapsed(0.0F);
            itemEquipManager.addBonusItem(slot);
            if (itemEquipManager.addRandomToPool(slot)) {
                super.getDamageListener().onPosition(super.getPosition().x, super.getPosition().y);
            }
        }
    }
}
