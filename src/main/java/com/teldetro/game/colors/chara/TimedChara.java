package com.teldetro.game.colors.chara;

import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;

/**
 * Its nextAttack drops when hit, then refills over time while DEAD, capped at baseDamage.
 */
public final class TimedChara extends Chara {
    private float timer;
    private long duration;
    private long baseRate;
    private long baseTime;
    private long baseMax;
    private long bonusTime;

    public final void addTime(float factor) {
        // Adds a fraction of baseDamage, capped at baseDamage. Base 100, current 70 and factor 0.5
        // give 100.
        this.setNextAttack(this.getNextAttack() + (long)((float)this.getBaseDamage() * factor));
        if(this.getBaseDamage() < this.getNextAttack()) {
            this.setNextAttack(this.getBaseDamage());
        }

    }

    public final void setKnockback() {
        super.resetPosition(540.0F);
    }

    public final void applyLevelBonus() {
        Integer entry = StatusNameTable.INSTANCE.getNameTable().get(this.getName());
        float bonus = 1.0F;
        // Level 0 zeroes the bonus. Levels 2 to 250 add a rate (0.2 up to 0.7) times the level;
        // level 1, above 250 or none at all adds nothing. Example: level 20 gives 1 + 0.3 * 20 = 7.
        if(entry == null || entry.intValue() != 0) {
            int level = entry != null ? entry : 0;
            float stepBonus = 0.0F;
            if(2 <= level && 9 >= level) {
                stepBonus = 0.2F * (float)entry.intValue();
            } else {
                if(10 <= level && 49 >= level) {
                    stepBonus = 0.3F * (float)entry.intValue();
                } else {
                    if(50 <= level && 99 >= level) {
                        stepBonus = 0.4F * (float)entry.intValue();
                    } else {
                        if(100 <= level && 149 >= level) {
                            stepBonus = 0.5F * (float)entry.intValue();
                        } else {
                            if(150 <= level && 199 >= level) {
                                stepBonus = 0.6F * (float)entry.intValue();
                            } else {
                                if(200 <= level && 250 >= level) {
                                    stepBonus = 0.7F * (float)entry.intValue();
                                }
                            }
                        }
                    }
                }
            }

            bonus += stepBonus;
        } else {
            bonus = 0.0F;
        }

        // Casts truncate toward zero. With bonus 0, baseDamage, damage and bonusTime become 0,
        // while moveSpeed and attackInterval depend on duration alone.
        long baseDamage = (long)(StatusMultipliers.INSTANCE.getTotalA() * bonus * (float)this.baseRate);
        long damage = (long)(StatusMultipliers.INSTANCE.getTotalB() * bonus * (float)this.baseTime);
        long moveSpeed = (long)((float)this.duration * StatusMultipliers.INSTANCE.getTotalC());
        long attackInterval = (long)((float)this.duration * StatusMultipliers.INSTANCE.getTotalD());
        // baseMax 10, bonus 1 and totalE 1 give 5.
        long restoreTime = (long)((float)this.baseMax * bonus * 0.5F * StatusMultipliers.INSTANCE.getTotalE());
        super.setBaseDamage(baseDamage);
        this.setDamage(damage);
        this.setMoveSpeed(moveSpeed);
        this.setAttackInterval(attackInterval);
        this.bonusTime = restoreTime;
    }

    public final void resetTime() {
        this.setNextAttack(this.getBaseDamage());
    }

    public TimedChara(String name, float x, long baseRate, long baseTime, long duration, long baseMax, DamageListener charaEvent) {
        super();
        this.baseRate = baseRate;
        this.baseTime = baseTime;
        this.duration = duration;
        this.baseMax = baseMax;
        // applyLevelBonus below overwrites this.
        this.bonusTime = this.baseMax;
        super.init(x, name, charaEvent);
        this.applyLevelBonus();
        // Starts full, at the freshly computed baseDamage.
        this.setNextAttack(super.getBaseDamage());
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        float countdown = 0.0F;
        // Runs once, on the switch to DEAD; later frames take the branch below.
        if(super.getNextAttack() <= 0L && super.getState() == State.ONSTAGE) {
            super.setState(State.DEAD);
            super.setElapsed(countdown);
            super.setNextAttack(0L);
            this.timer = countdown;
            super.resetPosition(540.0F);
        }

        if(super.getState() == State.DEAD) {
            // Adds bonusTime once per whole second spent DEAD. Time past 1 s is dropped when the
            // timer resets to 0.
            this.timer += delta;
            if(1.0F <= this.timer) {
                this.setNextAttack(this.getNextAttack() + this.bonusTime);
                this.timer = countdown;
            }

            // Once full, it waits in PREPARE, where Chara.update does nothing. With baseDamage 0
            // this fires on the first DEAD frame.
            if(this.getBaseDamage() <= this.getNextAttack()) {
                this.setNextAttack(this.getBaseDamage());
                super.setState(State.PREPARE);
                super.reset();
            }
        }

    }
}
