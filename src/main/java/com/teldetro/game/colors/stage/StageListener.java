package com.teldetro.game.colors.stage;

/**
 * Informs major game events of a stage like skill usage or stage clear.
 */
public interface StageListener {
    void onSkillUsed(String skill);
    void onStageStarted(int stage);
    void onEffectSpawned();
    void onLotteryDrawn();
    /**
     * Fired on every frame while stage 113 has no units left.
     */
    void onWin();
}
