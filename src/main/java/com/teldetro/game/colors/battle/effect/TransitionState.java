/*
 * Selects the wipe ScreenTransition draws; NONE draws no box.
 */
package com.teldetro.game.colors.battle.effect;

public enum TransitionState {
    STAGESTART,
    WIN,
    LOSE,
    NONE
}
