/*
 * Callbacks for a panel's owner; SidePanel calls onSlotsFilled after each draw.
 */
package com.teldetro.game.colors.menu;

public interface GameScreen {

    void onSlotsFilled();

    void onClose();
}
