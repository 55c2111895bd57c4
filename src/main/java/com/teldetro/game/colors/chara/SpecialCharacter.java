package com.teldetro.game.colors.chara;

import a.b.a.c;
import com.teldetro.game.colors.app.game.play.battle.Assets;
import com.teldetro.game.colors.animation.StatMultipliers;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.LeaderManager;

/**
 * Holds level-scaled stat bonuses. While on stage it pushes them into the shared StatMultipliers,
 * and it clears them when it leaves.
 */
public final class SpecialCharacter extends Chara {

    public static final Companion Companion = new Companion(null);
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

    /**
     * The four bonus arguments are per-level base values. They are scaled by the character's level
     * in applyLevelBonus, not stored as given.
     */
    public final void spawn(String spname, long damage, long moveSpeed, float atkBonus, float defBonus, float speedBonus, float hpBonus, DamageListener charaEvent) {
        c.b(spname, "spname");
        c.b(charaEvent, "charaEvent");
        super.init(540.0f, spname, charaEvent);
        setBaseDamage(1L);
        setNextAttack(1L);
        setDamage(damage);
        setMoveSpeed(moveSpeed);
        // The same moveSpeed value also sets the attack interval.
        setAttackInterval(moveSpeed);
        Object path = Assets.Assets.getSpnameToImagePath().a(spname);
        c.a(path, "Database.spname2imagepath[spname]");
        this.imagePath = (String) path;
        // The name must be set before applyLevelBonus, because that method looks up the level by
        // getName().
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
        // The character leaves the stage once nextAttack reaches zero or the position's first
        // coordinate goes negative.
        if (getNextAttack() <= 0L || getPosition().c < 0.0f) {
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

    public final void applyLevelBonus() {
        // Attack and defence are clamped only from below (-0.6), speed only from above (1.2), and
        // HP not at all. Example: baseAtk -0.25 at level 3 gives -0.75, clamped to -0.6.
        Integer lv = (Integer) StatusNameTable.INSTANCE.getNameTable().a(getName());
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
        // The shared bonusO scales every bonus and is clamped again to a wider range. Example:
        // bonusO 0.5 and atkBonus -0.6 give -0.9, clamped to -0.8.
        float timesO = StatMultipliers.INSTANCE.getBonusO() + 1.0f;
        StatMultipliers.INSTANCE.setBonusA(this.atkBonus * timesO);
        if (StatMultipliers.INSTANCE.getBonusA() < -0.8f) {
            StatMultipliers.INSTANCE.setBonusA(-0.8f);
        }

        StatMultipliers.INSTANCE.setBonusB(this.defBonus * timesO);
        if (StatMultipliers.INSTANCE.getBonusB() < -0.8f) {
            StatMultipliers.INSTANCE.setBonusB(-0.8f);
        }

        StatMultipliers.INSTANCE.setBonusC(this.speedBonus * timesO);
        if (StatMultipliers.INSTANCE.getBonusC() > 1.6f) {
            StatMultipliers.INSTANCE.setBonusC(1.6f);
        }

        // Both are reset to 1 so the next update does not deactivate the character immediately.
        this.setBaseDamage(1L);
        this.setNextAttack(1L);
        super.getPosition().c = 575.0f;
        super.getPosition().d = 370.0f;
    }

    /**
     * All five shared multipliers are zeroed, including D and E, which activate never sets. Leader
     * events are reset too.
     */
    public final void deactivate() {
        this.setState(Chara.State.DEAD);
        this.setElapsed(0.0f);
        StatMultipliers.INSTANCE.setBonusA(0.0f);
        StatMultipliers.INSTANCE.setBonusB(0.0f);
        StatMultipliers.INSTANCE.setBonusC(0.0f);
        StatMultipliers.INSTANCE.setBonusD(0.0f);
        StatMultipliers.INSTANCE.setBonusE(0.0f);
        this.leaderManager.resetEvents();
        super.k_();
    }

    public SpecialCharacter(LeaderManager leaderManager) {
        super();
        c.b(leaderManager, "leaderManager");
        this.leaderManager = leaderManager;
        this.imagePath = "";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(a.b.a.b_2 marker) {
            this();
        }
    }
}
