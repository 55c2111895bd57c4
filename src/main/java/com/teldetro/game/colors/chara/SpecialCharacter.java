/*
 * Runs a character spawned by name with one point of endurance, whose stat bonuses scale with a
 * level looked up by that name. spawn sets damage, speed and knockback and stores base bonuses,
 * and applyLevelBonus scales and clamps them. activate puts the character on stage and writes the
 * bonuses into StatusMultipliers, so it must follow spawn. deactivate, called from update, clears
 * five multipliers and then has the LeaderManager reapply its bonuses.
 */
package com.teldetro.game.colors.chara;

import kotlin.jvm.internal.Intrinsics;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.LeaderManager;

/**
 * Holds level-scaled stat bonuses. While on stage it pushes them into the shared StatusMultipliers,
 * and it clears them when it leaves.
 */
public final class SpecialCharacter extends Chara {
    private final LeaderManager leaderManager;
    private String imagePath;
    private float baseAtk;
    private float baseDef;
    private float baseSpeed;
    private float baseHp;
    private float atkBonus;
    private float defBonus;
    private float speedBonus;
    private float hpBonus;

    public final void spawn(String spname, long damage, long moveSpeed, float atkBonus, float defBonus, float speedBonus, float hpBonus, DamageListener charaEvent) {
        Intrinsics.checkParameterIsNotNull(spname, "spname");
        Intrinsics.checkParameterIsNotNull(charaEvent, "charaEvent");
        // init receives 540 and the name; moveSpeed serves both as movement speed and as knockback
        // power.
        super.init(540.0f, spname, charaEvent);
        setMaxEndurance(1L);
        setEndurance(1L);
        setDamage(damage);
        setMoveSpeed(moveSpeed);
        setKnockbackPower(moveSpeed);
        // The name must be a key of the asset image-path table; a missing entry throws at the
        // check below.
        String path = Assets.INSTANCE.getSpnameToImagePath().get(spname);
        Intrinsics.checkExpressionValueIsNotNull(path, "Database.spname2imagepath[spname]");
        this.imagePath = path;
        setName(spname);
        this.baseAtk = atkBonus;
        this.baseDef = defBonus;
        this.baseSpeed = speedBonus;
        this.baseHp = hpBonus;
        this.applyLevelBonus();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // The character leaves the stage once endurance reaches zero or the position's first
        // coordinate goes negative.
        if (getEndurance() <= 0L || getPosition().x < 0.0f) {
            this.deactivate();
        }
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final float getAtkBonus() {
        return this.atkBonus;
    }

    public final float getDefBonus() {
        return this.defBonus;
    }

    public final float getSpeedBonus() {
        return this.speedBonus;
    }

    /**
     * The level comes from StatusNameTable by name, so the name must be present there or unboxing
     * fails. Attack and defence are floored at -0.6, speed is capped at 1.2 and hp is left
     * unbounded: base attack -0.2 at level 4 gives -0.8, stored as -0.6.
     */
    public final void applyLevelBonus() {
        Integer lv = StatusNameTable.INSTANCE.getNameTable().get(getName());
        this.atkBonus = this.baseAtk * (float) lv;
        if (this.atkBonus < -0.6f) {
            this.atkBonus = -0.6f;
        }

        this.defBonus = this.baseDef * (float) lv;
        if (this.defBonus < -0.6f) {
            this.defBonus = -0.6f;
        }

        this.speedBonus = this.baseSpeed * (float) lv;
        if (this.speedBonus > 1.2f) {
            this.speedBonus = 1.2f;
        }

        this.hpBonus = this.baseHp * (float) lv;
    }

    public final void activate() {
        this.setState(Chara.State.ONSTAGE);
        // Each bonus is scaled by 1 + bonusO and clamped again at wider limits: attack -0.6 with
        // bonusO 0.5 gives -0.9, stored as -0.8. hpBonus is not written.
        float timesO = StatusMultipliers.INSTANCE.getBonusO() + 1.0f;
        StatusMultipliers.INSTANCE.setBonusA(this.atkBonus * timesO);
        if (StatusMultipliers.INSTANCE.getBonusA() < -0.8f) {
            StatusMultipliers.INSTANCE.setBonusA(-0.8f);
        }

        StatusMultipliers.INSTANCE.setBonusB(this.defBonus * timesO);
        if (StatusMultipliers.INSTANCE.getBonusB() < -0.8f) {
            StatusMultipliers.INSTANCE.setBonusB(-0.8f);
        }

        StatusMultipliers.INSTANCE.setBonusC(this.speedBonus * timesO);
        if (StatusMultipliers.INSTANCE.getBonusC() > 1.6f) {
            StatusMultipliers.INSTANCE.setBonusC(1.6f);
        }

        this.setMaxEndurance(1L);
        this.setEndurance(1L);
        super.getPosition().x = 575.0f;
        super.getPosition().y = 370.0f;
    }

    public final void deactivate() {
        this.setState(Chara.State.DEAD);
        this.setElapsed(0.0f);
        StatusMultipliers.INSTANCE.setBonusA(0.0f);
        StatusMultipliers.INSTANCE.setBonusB(0.0f);
        StatusMultipliers.INSTANCE.setBonusC(0.0f);
        StatusMultipliers.INSTANCE.setBonusD(0.0f);
        StatusMultipliers.INSTANCE.setBonusE(0.0f);
        // This runs after the clearing, so the multipliers it sets are not wiped by it.
        this.leaderManager.applyLevelBonuses();
        super.reset();
    }

    public SpecialCharacter(LeaderManager leaderManager) {
        super();
        Intrinsics.checkParameterIsNotNull(leaderManager, "leaderManager");
        this.leaderManager = leaderManager;
        // Stays empty until spawn looks up the real path.
        this.imagePath = "";
    }
}
