package com.teldetro.game.colors.listener;

/**
 * Lets a holder show or hide its banner, and show the rating prompt.
 */
public interface Pausable {
    void setBannerVisible(boolean visible);
    void showRatingDialog();
}
