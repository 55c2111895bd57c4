/*
 * Keeps one global set of bonus values and five derived totals that scale character stats. All
 * fields are static, so INSTANCE is only a handle and every caller shares the same numbers.
 * Callers set bonuses through the setters and then call recalculateTotals; readers such as
 * TimedChara.applyLevelBonus pick up the results through getTotalA to getTotalE. Setting a bonus
 * alone changes no total until the next recalculation.
 */
package com.teldetro.game.colors.animation;

public final class StatusMultipliers {
    static {
        // Assigning the statics here, before their declarations further down, is legal, and those
        // declarations have no initializers, so these values stay. Totals and scaleJ start at 1,
        // so readers that multiply by them see no change before the first recalculation.
        INSTANCE = new StatusMultipliers();
        scaleJ = 1.0f;
        totalA = 1.0f;
        totalB = 1.0f;
        totalC = 1.0f;
        totalD = 1.0f;
        totalE = 1.0f;
    }

    private StatusMultipliers() {
    }

    public final float getBonusA() {
        return bonusA;
    }

    public final void setBonusA(float value) {
        bonusA = value;
    }

    public final float getBonusB() {
        return bonusB;
    }

    public final void setBonusB(float value) {
        bonusB = value;
    }

    public final float getBonusC() {
        return bonusC;
    }

    public final void setBonusC(float value) {
        bonusC = value;
    }

    public final float getTotalA() {
        return totalA;
    }

    public final void setBonusD(float value) {
        bonusD = value;
    }

    public final float getTotalB() {
        return totalB;
    }

    public final void setBonusE(float value) {
        bonusE = value;
    }

    public final float getTotalC() {
        return totalC;
    }

    public final void setBonusF(float value) {
        bonusF = value;
    }

    public final float getTotalD() {
        return totalD;
    }

    public final void setBonusG(float value) {
        bonusG = value;
    }

    public final float getTotalE() {
        return totalE;
    }

    public final void setScaleJ(float value) {
        scaleJ = value;
    }

    public final float getBonusO() {
        return bonusO;
    }

    public final void setBonusJ(float value) {
        bonusJ = value;
    }

    /**
     * Each total is 1 plus its bonuses, and only totalD is also scaled by scaleJ. Example: bonusA
     * 0.5, bonusF 0.2 and bonusJ 0 give totalA 1.7; bonusD 1, bonusM 0 and scaleJ 2 give totalD (1
     * + 1 + 0) * 2 = 4.
     */
    public final void recalculateTotals() {
        int base = 1;
        totalA = this.bonusA + base + this.bonusF + this.bonusJ;
        totalB = this.bonusB + base + this.bonusG + this.bonusK;
        totalC = this.bonusC + base + this.bonusH + this.bonusL;
        totalD = (this.bonusD + base + this.bonusM) * this.scaleJ;
        totalE = this.bonusE + base + this.bonusI + this.bonusN;
    }

    public final void setBonusK(float value) {
        bonusK = value;
    }

    /**
     * Zeroes only bonusA to bonusE and leaves the totals as they were until recalculateTotals runs
     * again.
     */
    public final void clearBonuses() {
        bonusA = 0.0f;
        bonusB = 0.0f;
        bonusC = 0.0f;
        bonusD = 0.0f;
        bonusE = 0.0f;

    }

    public final void setBonusN(float value) {
        bonusN = value;
    }

    public final void setBonusO(float value) {
        bonusO = value;
    }

    public static final StatusMultipliers INSTANCE;
    private static float bonusA;
    private static float bonusB;
    private static float bonusC;
    private static float bonusD;
    private static float bonusE;
    private static float bonusF;
    private static float bonusG;
    private static float bonusH;
    private static float bonusI;
    private static float bonusJ;
    private static float bonusK;
    private static float bonusL;
    private static float bonusM;
    private static float bonusN;
    private static float bonusO;
    private static float scaleJ;
    private static float totalA;
    private static float totalB;
    private static float totalC;
    private static float totalD;
    private static float totalE;
}
