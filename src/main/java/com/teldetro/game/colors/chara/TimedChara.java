package com.teldetro.game.colors.chara;

import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;

/**
 * Its endurance drops when hit, then refills over time while DEAD, capped at maxEndurance.
 */
public final class TimedChara extends Chara {
    private float timer;
    private long baseSpeed;
    private long baseEndurance;
    private long baseDamage;
    private long baseRecovery;
    private long recovery;

    public final void addTime(float factor) {
        // Adds a fraction of maxEndurance, capped at maxEndurance. Base 100, current 70 and factor 0.5
        // give 100.
        this.setEndurance(this.getEndurance() + (long)((float)this.getMaxEndurance() * factor));
        if(this.getMaxEndurance() < this.getEndurance()) {
            this.setEndurance(this.getMaxEndurance());
        }

    }

    public final void returnToStart() {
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

        // Casts truncate toward zero. With bonus 0, maxEndurance, damage and recovery become 0,
        // while moveSpeed and knockbackPower depend on baseSpeed alone.
        long maxEndurance = (long)(StatusMultipliers.INSTANCE.getTotalA() * bonus * (float)this.baseEndurance);
        long damage = (long)(StatusMultipliers.INSTANCE.getTotalB() * bonus * (float)this.baseDamage);
        long moveSpeed = (long)((float)this.baseSpeed * StatusMultipliers.INSTANCE.getTotalC());
        long knockbackPower = (long)((float)this.baseSpeed * StatusMultipliers.INSTANCE.getTotalD());
        // baseRecovery 10, bonus 1 and totalE 1 give 5.
        long recovery = (long)((float)this.baseRecovery * bonus * 0.5F * StatusMultipliers.INSTANCE.getTotalE());
        super.setMaxEndurance(maxEndurance);
        this.setDamage(damage);
        this.setMoveSpeed(moveSpeed);
        this.setKnockbackPower(knockbackPower);
        this.recovery = recovery;
    }

    public final void resetTime() {
        this.setEndurance(this.getMaxEndurance());
    }

    public TimedChara(String name, float x, long baseEndurance, long baseDamage, long baseSpeed, long baseRecovery, DamageListener charaEvent) {
        super();
        this.baseEndurance = baseEndurance;
        this.baseDamage = baseDamage;
        this.baseSpeed = baseSpeed;
        this.baseRecovery = baseRecovery;
        // applyLevelBonus below overwrites this.
        this.recovery = this.baseRecovery;
        super.init(x, name, charaEvent);
        this.applyLevelBonus();
        // Starts full, at the freshly computed maxEndurance.
        this.setEndurance(super.getMaxEndurance());
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        float countdown = 0.0F;
        // Runs once, on the switch to DEAD; later frames take the branch below.
        if(super.getEndurance() <= 0L && super.getState() == State.ONSTAGE) {
            super.setState(State.DEAD);
            super.setElapsed(countdown);
            super.setEndurance(0L);
            this.timer = countdown;
            super.resetPosition(540.0F);
        }

        if(super.getState() == State.DEAD) {
            // Adds recovery once per whole second spent DEAD. Time past 1 s is dropped when the
            // timer resets to 0.
            this.timer += delta;
            if(1.0F <= this.timer) {
                this.setEndurance(this.getEndurance() + this.recovery);
                this.timer = countdown;
            }

            // Once full, it waits in PREPARE, where Chara.update does nothing. With maxEndurance 0
            // this fires on the first DEAD frame.
            if(this.getMaxEndurance() <= this.getEndurance()) {
                this.setEndurance(this.getMaxEndurance());
                super.setState(State.PREPARE);
                super.reset();
            }
        }

    }
}
