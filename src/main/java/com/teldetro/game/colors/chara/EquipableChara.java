package com.teldetro.game.colors.chara;

import com.badlogic.gdx.utils.Pool;
import com.teldetro.game.colors.stage.ItemEquipManager;

/**
 * Pooled character that starts ONSTAGE and feeds the equip manager when its nextAttack runs out.
 */
public final class EquipableChara extends Chara implements Pool.Poolable {
    public EquipableChara() {
        super.setState(Chara.State.ONSTAGE);
    }

    public final void setTimes(long nextAttack, long damage, long attackInterval, long moveSpeed) {
        super.setNextAttack(nextAttack);
        super.setDamage(damage);
        super.setMoveSpeed(moveSpeed);
        super.setAttackInterval(attackInterval);
    }

    public final void reinit(String name, float x, long nextAttack, long damage, long moveSpeed, long attackInterval, DamageListener charaEvent) {
        // init goes first: it resets position and hit flags, then the stats are applied.
        super.init(x, name, charaEvent);
        super.setNextAttack(nextAttack);
        super.setDamage(damage);
        super.setMoveSpeed(moveSpeed);
        super.setAttackInterval(attackInterval);
        super.setState(Chara.State.ONSTAGE);
    }

    public final void updateEquipped(float delta, int slot, ItemEquipManager itemEquipManager) {
        super.update(delta);
        // Using 0 or below also catches a hit larger than what remained.
        if(super.getNextAttack() <= 0L) {
            setState(Chara.State.DEAD);
            super.reset();
            super.setElapsed(0.0F);
            itemEquipManager.addBonusItem(slot);
            // The bonus item is always added, but onPosition fires only when addRandomToPool
            // returns true.
            if (itemEquipManager.addRandomToPool(slot)) {
                super.getDamageListener().onPosition(super.getPosition().x, super.getPosition().y);
            }
        }
    }
}
