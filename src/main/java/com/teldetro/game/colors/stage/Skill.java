/*
 * A skill moves through a timed cycle of READY, FIRE and COOLDOWN, driven by tick with frame
 * deltas. fire starts the cycle only from READY. timer counts down through both FIRE and COOLDOWN,
 * so the whole cycle lasts cooldownDuration. Take fireDuration 2 and cooldown 5 with ticks of 1:
 * two ticks end FIRE with timer at 3, and three more return to READY. Power and usability read a
 * level from the StatusNameTable name table keyed by skillName.
 */
package com.teldetro.game.colors.stage;

import kotlin.jvm.internal.Intrinsics;
import com.teldetro.game.colors.animation.StatusNameTable;

public final class Skill {

    private final float scale;
    private final String skillName;
    private float cooldownDuration;
    private float fireDuration;
    private SkillState state;
    private float timer;
    private float fireTimer;
    private boolean fired;

    public Skill(String skillName, float fireDuration, float cooldownDuration, float scale) {
        Intrinsics.checkParameterIsNotNull(skillName, "skillname");
        this.skillName = skillName;
        this.fireDuration = fireDuration;
        this.cooldownDuration = cooldownDuration;
        this.scale = scale;
        // Both countdowns start full so the first fire and tick use the configured lengths.
        this.fireTimer = this.fireDuration;
        this.timer = this.cooldownDuration;
        if (Intrinsics.areEqual(this.skillName, "画像SNS")) {
            // The fire length becomes level times 0.06, so level 10 gives 0.6. The table must hold
            // an entry for this name, or unboxing fails.
            this.fireDuration = StatusNameTable.INSTANCE.getNameTable().get(skillName).floatValue() * 0.06f;
            this.fireTimer = this.fireDuration;
        }
        this.state = Skill.SkillState.READY;
    }

    public final float getTimer() {
        return this.timer;
    }

    public final void tick(float delta) {
        switch (this.state) {
            case FIRE:
                this.timer -= delta;
                this.fireTimer -= delta;
                // The reset discards any overshoot and readies fireTimer for the next firing.
                if (this.fireTimer <= 0.0f) {
                    this.state = Skill.SkillState.COOLDOWN;
                    this.fired = true;
                    this.fireTimer = this.fireDuration;
                    break;
                }
                break;
            case COOLDOWN:
                this.timer -= delta;
                if (this.timer <= 0.0f) {
                    // Refilling on READY means getTimer reads the full cooldown while the skill
                    // waits.
                    this.timer = this.cooldownDuration;
                    this.state = Skill.SkillState.READY;
                    break;
                }
                break;
            case READY:
            default:
                break;
        }
    }

    public final SkillState getState() {
        return this.state;
    }

    public final void setFireDuration(float fireDuration) {
        // This affects only the next reset or fire; a fire phase already running keeps its
        // fireTimer.
        this.fireDuration = fireDuration;
    }

    public final boolean consumeFired() {
        // Reading clears the flag, so each raise is reported once.
        boolean result = false;
        if (this.fired) {
            this.fired = false;
            result = true;
        }

        return result;
    }

    public final void fire() {
        if (this.state == Skill.SkillState.READY) {
            this.state = Skill.SkillState.FIRE;
            // fired is raised here and again when FIRE ends, so consumeFired can return true twice
            // per cycle.
            this.fired = true;
            if (Intrinsics.areEqual(this.skillName, "ui/gazosns")) {
                Integer level =
                        StatusNameTable.INSTANCE.getNameTable().get("画像SNS");
                Intrinsics.checkExpressionValueIsNotNull(level, "Prefs.itemSkillSpLeaderLvMap[SKILL_GAZOSNS]");
                // For this name the fire length scales by the level stored under the other key:
                // fireDuration 2 with level 3 gives 6.
                this.fireTimer = this.fireDuration * level.floatValue();
            }
        }
    }

    public final float getPower() {
        // With level 4 and scale 1.5 this returns 6. A missing table entry fails on unboxing.
        return StatusNameTable.INSTANCE.getNameTable().get(this.skillName).floatValue() * this.scale;
    }

    public final boolean isUsable() {
        // A level of 0 blocks use even in READY.
        return StatusNameTable.INSTANCE.getNameTable().get(this.skillName)
                .intValue() > 0 && this.state == Skill.SkillState.READY;
    }

    public final boolean isFiring() {
        return this.state == Skill.SkillState.FIRE;
    }

    public final String getSkillName() {
        return this.skillName;
    }

    public enum SkillState {
        READY,
        FIRE,
        COOLDOWN
    }
}
