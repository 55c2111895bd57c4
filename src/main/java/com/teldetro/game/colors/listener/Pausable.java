package com.teldetro.game.colors.listener;

/**
 * Lets a holder pause or resume, and return to a starting state.
 */
public interface Pausable {
    void setPaused(boolean visible);
    void reset();
}
