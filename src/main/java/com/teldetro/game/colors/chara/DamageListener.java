/*
 * Receives damage with its text position and tint, plus bare positions.
 */
package com.teldetro.game.colors.chara;

import com.badlogic.gdx.graphics.Color;

public interface DamageListener {
    void onDamage(long damage, float x, float y, Color color);
    void onPosition(float x, float y);
}
