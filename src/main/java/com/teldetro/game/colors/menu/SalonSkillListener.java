package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Uses the salon skill when its button is clicked
public final class SalonSkillListener extends ClickListener {
   final TextButton button;
   final PhoneScreen screen;

   public SalonSkillListener(TextButton button, PhoneScreen screen) {
      this.button = button;
      this.screen = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // useSkill runs only while isDisabled() is false. Keep this name equal to the key refreshSkills reads
      // for the salon button.
      if (!this.button.isDisabled()) {
         this.screen.getGameWorld().useSkill("サロン");
      }

   }
}
