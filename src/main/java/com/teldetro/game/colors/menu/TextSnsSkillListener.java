package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Uses the text SNS skill when its button is clicked
public final class TextSnsSkillListener extends ClickListener {
   final TextButton button;
   final PhoneScreen screen;

   public TextSnsSkillListener(TextButton button, PhoneScreen screen) {
      this.button = button;
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // Calls useSkill only while isDisabled() is false. The name must match the key refreshSkills uses for
      // the text SNS button.
      if (!this.button.isDisabled()) {
         this.screen.getGameWorld().useSkill("テキストSNS");
      }

   }
}
