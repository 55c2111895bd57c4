/*
 * Declares two hooks, onOpen and onClose, for implementers to react to opening and closing.
 */
package com.teldetro.game.colors.menu;

public interface ScreenCallback {
    void onOpen();

    void onClose();
}
