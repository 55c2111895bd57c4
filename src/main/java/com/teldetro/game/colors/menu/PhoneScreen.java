/*
 * Builds the phone-style HUD on the given Stage and keeps it in step with the game. The
 * constructor creates every widget, positions it and adds it to the stage; the order of addActor
 * calls sets the draw order, so later actors are drawn over earlier ones. The seven skill buttons
 * send clicks back through getGameWorld() to StageController.useSkill. refreshSkills is the
 * per-update entry point that redraws the pool counter and each skill button from an
 * ItemEquipManager. The four category tabs open one panel at a time in the shared area above the
 * tab row, and onSlotsFilled and onClose are the GameScreen callbacks.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.ItemEquipManager;
import com.teldetro.game.colors.stage.Skill;
import com.teldetro.game.colors.stage.StageController;
import com.teldetro.game.colors.stage.SupporterManager;
import ktx.scene2d.KTableWidget;
import ktx.scene2d.Scene2DSkin;

/**
 * Hands itself to SupporterPanel2, SidePanel and the seven skill listeners while its own
 * constructor is still running, so those objects hold a reference before every field is set.
 */
public final class PhoneScreen implements GameScreen {
   private final StageController gameWorld;
   /**
    * Taken from gameWorld.getFieldManager() and shared by supporterList and sidePanel, so both
    * panels work on the same supporter data.
    */
   private final SupporterManager supporterManager;
   private final StageLabel stageLabel;
   /**
    * Both count labels read from the same getSkillManager() object and differ only in the key
    * string passed to them.
    */
   private final ItemCountLabel favoCountLabel;
   private final ItemCountLabel ticketCountLabel;
   private final Image favoIcon;
   private final Image ticketIcon;
   private final ImageButton poolButton;
   private final ImageButton menuButton;
   private final Image grayBackground;
   /**
    * One drawable is used as the background of both the favo and ticket tables.
    */
   private final TextureRegionDrawable backgroundImage;
   private final SupporterPanel2 supporterList;
   /**
    * Also the style of poolCountLabel, whose fontColor refreshSkills writes on each call.
    */
   private final Label.LabelStyle labelStyle;
   /**
    * Starts with empty text and shows nothing until the first refreshSkills call sets the pool
    * size.
    */
   private final Label poolCountLabel;
   private final TextButton.TextButtonStyle cloudStyle;
   private final TextButton cloudButton;
   private final TextButton.TextButtonStyle blogStyle;
   private final TextButton blogButton;
   private final TextButton.TextButtonStyle salonStyle;
   private final TextButton salonButton;
   private final TextButton.TextButtonStyle messengerStyle;
   private final TextButton messengerButton;
   private final TextButton.TextButtonStyle textSnsStyle;
   private final TextButton textSnsButton;
   private final TextButton.TextButtonStyle imageSnsStyle;
   private final TextButton imageSnsButton;
   private final TextButton.TextButtonStyle videoSnsStyle;
   private final TextButton videoSnsButton;
   private final ItemGetWindow itemGetWindow;
   /**
    * The checked drawable is the same as the down drawable, so a checked tab looks pressed; each
    * tab handler unchecks the other three.
    */
   private final TextButton.TextButtonStyle tabStyle;
   private final TextButton categoryTab1;
   private final TextButton categoryTab2;
   private final TextButton categoryTab3;
   private final TextButton categoryTab4;
   /**
    * Holds the four tabs in one bottom-aligned row that fills its parent.
    */
   private final Table tabGroup;
   private final SkillPanel skillPanel;
   private final EquipPanel itemPanel;
   private final SkillCardPanel skillCardPanel;
   private final SidePanel sidePanel;
   private final DifficultyMenu difficultyMenu;

   /**
    * Field order matters here: gameWorld is set first because most later widgets are built from
    * it, and poolButton must exist before the gray image's height is set.
    */
   public PhoneScreen(Stage stage, StageController gameWorld) {
      this.gameWorld = gameWorld;
      this.supporterManager = this.gameWorld.getFieldManager();
      this.stageLabel = new StageLabel(this.gameWorld);
      // Each label gets the same skill manager plus a different key string; the favo and ticket
      // rows are otherwise built the same way.
      this.favoCountLabel = new ItemCountLabel("ファボ", this.gameWorld.getSkillManager());
      this.ticketCountLabel = new ItemCountLabel("商品券", this.gameWorld.getSkillManager());
      this.favoIcon = new Image(Assets.INSTANCE.getSpecialCostIcon());
      this.ticketIcon = new Image(Assets.INSTANCE.getCostIcon());
      this.poolButton = new ImageButton(new TextureRegionDrawable(Assets.INSTANCE.getMovingSpriteRegion()));
      this.menuButton = new ImageButton(Assets.INSTANCE.getMenuButton());
      // Its setHeight() value is poolButton.getHeight() plus 6, so poolButton has to be built before this line.
      Image grayImage = new Image(Assets.INSTANCE.getAtlas().findRegion("ui/grayhaikei"));
      grayImage.setHeight(this.poolButton.getHeight() + 6.0F);
      this.grayBackground = grayImage;
      this.backgroundImage = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/grayhaikei"));
      this.supporterList = new SupporterPanel2(this.supporterManager, this);
      this.labelStyle = new Label.LabelStyle(Assets.INSTANCE.getButtonFont(), Color.WHITE);
      // Scaled to 0.6 so the pool count fits over the pool button.
      Label countLabel = new Label("", this.labelStyle);
      countLabel.setFontScale(0.6F);
      this.poolCountLabel = countLabel;

      // The _disable image goes into the constructor and again into field disabled as a separate drawable
      // instance; the other six skill styles repeat this pattern exactly.
      this.cloudStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/cloud")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/cloud_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.cloudStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/cloud_disable"));
      // Every skill button is 60 by 60 with empty text; updateSkillButton later writes the timer
      // into that text.
      TextButton cloud = new TextButton("", this.cloudStyle);
      cloud.setWidth(60.0F);
      cloud.setHeight(60.0F);
      // Anchors step by 67.5, which is 540 / 8, so the seven buttons take slots 1 to 7 (67.5, 135,
      // ... 472.5), each less half its getWidth(), all at y 150.
      cloud.setPosition(67.5F - cloud.getWidth() * 0.5F, 150.0F);
      // The listener gets the button itself so it can check isDisabled() at click time.
      cloud.addListener(new CloudSkillListener(cloud, this));
      this.cloudButton = cloud;

      this.blogStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/blog")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/blog_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.blogStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/blog_disable"));
      TextButton blog = new TextButton("", this.blogStyle);
      blog.setWidth(60.0F);
      blog.setHeight(60.0F);
      // Slot 2: 135 minus half of 60 puts the left edge at x 105.
      blog.setPosition(135.0F - blog.getWidth() * 0.5F, 150.0F);
      blog.addListener(new BlogSkillListener(blog, this));
      this.blogButton = blog;

      this.salonStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/salon")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/salon_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.salonStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/salon_disable"));
      TextButton salon = new TextButton("", this.salonStyle);
      salon.setWidth(60.0F);
      salon.setHeight(60.0F);
      salon.setPosition(202.5F - salon.getWidth() * 0.5F, 150.0F);
      // All seven listeners follow one pattern and differ only in the skill name string they pass
      // to useSkill.
      salon.addListener(new SalonSkillListener(salon, this));
      this.salonButton = salon;

      this.messengerStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/messenger")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/messenger_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.messengerStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/messenger_disable"));
      TextButton messenger = new TextButton("", this.messengerStyle);
      messenger.setWidth(60.0F);
      messenger.setHeight(60.0F);
      messenger.setPosition(270.0F - messenger.getWidth() * 0.5F, 150.0F);
      messenger.addListener(new MessengerSkillListener(messenger, this));
      this.messengerButton = messenger;

      this.textSnsStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/txtsns")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/txtsns_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.textSnsStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/txtsns_disable"));
      TextButton textSns = new TextButton("", this.textSnsStyle);
      textSns.setWidth(60.0F);
      textSns.setHeight(60.0F);
      textSns.setPosition(337.5F - textSns.getWidth() * 0.5F, 150.0F);
      textSns.addListener(new TextSnsSkillListener(textSns, this));
      this.textSnsButton = textSns;

      this.imageSnsStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/gazosns")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/gazosns_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.imageSnsStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/gazosns_disable"));
      TextButton imageSns = new TextButton("", this.imageSnsStyle);
      imageSns.setWidth(60.0F);
      imageSns.setHeight(60.0F);
      imageSns.setPosition(405.0F - imageSns.getWidth() * 0.5F, 150.0F);
      imageSns.addListener(new ImageSnsSkillListener(imageSns, this));
      this.imageSnsButton = imageSns;

      this.videoSnsStyle = new TextButton.TextButtonStyle(
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/dougasns")),
            new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/dougasns_disable")),
            null, Assets.INSTANCE.getButtonFont());
      this.videoSnsStyle.disabled = new TextureRegionDrawable(Assets.INSTANCE.getAtlas().findRegion("ui/dougasns_disable"));
      TextButton videoSns = new TextButton("", this.videoSnsStyle);
      videoSns.setWidth(60.0F);
      videoSns.setHeight(60.0F);
      videoSns.setPosition(472.5F - videoSns.getWidth() * 0.5F, 150.0F);
      videoSns.addListener(new VideoSnsSkillListener(videoSns, this));
      this.videoSnsButton = videoSns;

      this.itemGetWindow = new ItemGetWindow();
      // Up, down and checked drawables plus the main font; all four tabs share this one style
      // object.
      this.tabStyle = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), Assets.INSTANCE.getButtonDown(), Assets.INSTANCE.getMainFont());
      this.categoryTab1 = new TextButton("非社会人", this.tabStyle);
      this.categoryTab2 = new TextButton("スキル", this.tabStyle);
      this.categoryTab3 = new TextButton("アイテム", this.tabStyle);
      this.categoryTab4 = new TextButton("クジ", this.tabStyle);
      this.tabGroup = new Table();
      // skillPanel is given supporterList, so the skill panel and the supporter list are linked
      // through this screen.
      this.skillPanel = new SkillPanel(this.gameWorld, this.supporterList);
      this.itemPanel = new EquipPanel(this.gameWorld);
      this.skillCardPanel = new SkillCardPanel(this.gameWorld);
      // sidePanel is given this screen, the same way supporterList is.
      this.sidePanel = new SidePanel(this.supporterManager, this);
      this.difficultyMenu = new DifficultyMenu(this.gameWorld);
      // The top strip: the stage label at y 660, the gray band from y 590, and the pool button
      // below it at y 500.
      this.stageLabel.setPosition(10.0F, 660.0F);
      this.grayBackground.setPosition(0.0F, 590.0F);
      this.poolButton.setPosition(10.0F, 500.0F);
      // scaleBy adds 1.1 to the current scale, so a scale of 1 becomes 2.1. The unscaled height
      // read for the gray image and the getX/getY offsets read below are not changed by it.
      this.poolButton.scaleBy(1.1F);
      this.poolButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            // Draw one item from the pool, show it and hand it out
            if (gameWorld.getSkillManager().getPool().size != 0) {
               // The name is read once and the same value goes to the window, to addItem with a
               // count of 1, and to equipItem. The pool's removeFirst() runs only after all of these. With size
               // at 0 a click changes nothing.
               String itemname = gameWorld.getSkillManager().getPool().first();
               itemGetWindow.showItem(itemname);
               gameWorld.getSkillManager().addItem(itemname, 1);
               itemPanel.equipItem(itemname);
               // Runs after addItem and equipItem, and before the pool entry is removed.
               gameWorld.getLeaderManager().applyLevelBonuses();
               gameWorld.getSkillManager().getPool().removeFirst();
            }
         }
      });
      // These offsets read poolButton after its setPosition(10, 500) call above, so that call must stay before
      // them.
      this.poolCountLabel.setX(this.poolButton.getX() + 28.0F);
      this.poolCountLabel.setY(this.poolButton.getY() + 30.0F);
      // 540 minus getWidth() minus 10 leaves a 10 margin at the right, mirroring poolButton's x of 10 on
      // the left.
      this.menuButton.setPosition(540.0F - this.menuButton.getWidth() - 10.0F, 590.0F);
      // A menu click only calls difficultyMenu.refresh(). Showing the menu is left to that call.
      this.menuButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            difficultyMenu.refresh();
         }
      });
      // Added first, so the gray band is drawn under the stage label and the two count tables
      // added after it.
      stage.addActor(this.grayBackground);
      stage.addActor(this.stageLabel);

      // A 160 by 40 row: a 32 by 32 icon padded 4 top and bottom and 5 left, then the count pushed
      // right with 5 padding. The ticket row below is the same, 50 lower.
      KTableWidget favoTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
      favoTable.setWidth(160.0F);
      favoTable.setHeight(40.0F);
      favoTable.add(this.favoIcon).width(32.0F).height(32.0F).pad(4.0F, 5.0F, 4.0F, 0.0F);
      favoTable.add(this.favoCountLabel).right().expand().padRight(5.0F);
      favoTable.setBackground(this.backgroundImage);
      favoTable.setPosition(10.0F, 600.0F);
      stage.addActor(favoTable);

      KTableWidget ticketTable = new KTableWidget(Scene2DSkin.INSTANCE.getDefaultSkin());
      ticketTable.setWidth(160.0F);
      ticketTable.setHeight(40.0F);
      ticketTable.add(this.ticketIcon).width(32.0F).height(32.0F).pad(4.0F, 5.0F, 4.0F, 0.0F);
      ticketTable.add(this.ticketCountLabel).right().expand().padRight(5.0F);
      ticketTable.setBackground(this.backgroundImage);
      ticketTable.setPosition(10.0F, 550.0F);
      stage.addActor(ticketTable);

      // The count label goes on the stage before poolButton at its later addActor call, so the
      // scaled pool button is drawn over the label.
      stage.addActor(this.poolCountLabel);
      stage.addActor(this.cloudButton);
      stage.addActor(this.blogButton);
      stage.addActor(this.salonButton);
      stage.addActor(this.messengerButton);
      stage.addActor(this.textSnsButton);
      stage.addActor(this.imageSnsButton);
      stage.addActor(this.videoSnsButton);

      // Each tab toggles its own panel and hides the others
      (this.categoryTab1).addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            skillCardPanel.setVisible(false);
            itemPanel.setVisible(false);
            // Toggles instead of just showing, so a second click on the same tab closes its panel.
            // supporterList is hidden by every tab.
            skillPanel.setVisible(!skillPanel.isVisible());
            supporterList.setVisible(false);
            sidePanel.setVisible(false);
            categoryTab3.setChecked(false);
            categoryTab2.setChecked(false);
            categoryTab4.setChecked(false);
            // Only this tab also calls updateStats() on what skillPanel.getHeader() returns. Tab 4 calls
            // sidePanel.clearSlots() instead, and tabs 2 and 3 call neither.
            skillPanel.getHeader().updateStats();
         }
      });
      // Tab 3 toggles the item panel and closes the others; it has the same shape as the other tab
      // handlers.
      this.categoryTab3.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            skillPanel.setVisible(false);
            skillCardPanel.setVisible(false);
            itemPanel.setVisible(!itemPanel.isVisible());
            sidePanel.setVisible(false);
            supporterList.setVisible(false);
            categoryTab1.setChecked(false);
            categoryTab2.setChecked(false);
            categoryTab4.setChecked(false);
         }
      });
      this.categoryTab2.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            skillPanel.setVisible(false);
            itemPanel.setVisible(false);
            skillCardPanel.setVisible(!skillCardPanel.isVisible());
            sidePanel.setVisible(false);
            supporterList.setVisible(false);
            categoryTab1.setChecked(false);
            categoryTab3.setChecked(false);
            categoryTab4.setChecked(false);
         }
      });
      // Tab 4 toggles sidePanel and then calls clearSlots(), whether that click opened or closed
      // the panel.
      this.categoryTab4.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            skillPanel.setVisible(false);
            itemPanel.setVisible(false);
            skillCardPanel.setVisible(false);
            sidePanel.setVisible(!sidePanel.isVisible());
            supporterList.setVisible(false);
            categoryTab1.setChecked(false);
            categoryTab3.setChecked(false);
            categoryTab2.setChecked(false);
            // Runs after the visibility change, on every click of this tab.
            sidePanel.clearSlots();
         }
      });
      // Each tab handler passes its own panel the negation of that panel's isVisible(), so the first click
      // starts from the false passed here.
      this.skillPanel.setVisible(false);
      this.skillCardPanel.setVisible(false);
      this.itemPanel.setVisible(false);
      this.sidePanel.setVisible(false);
      // Four tabs of width 135 add up to 540, the width the button slots and menuButton offset
      // also use.
      this.tabGroup.setFillParent(true);
      this.tabGroup.bottom();
      this.tabGroup.add(this.categoryTab1).width(135.0F);
      this.tabGroup.add(this.categoryTab2).width(135.0F);
      this.tabGroup.add(this.categoryTab3).width(135.0F);
      this.tabGroup.add(this.categoryTab4).width(135.0F);
      // Added after the fixed HUD, so the pool button, windows, panels and difficultyMenu (added
      // last, drawn on top) all cover what came before.
      stage.addActor(this.poolButton);
      stage.addActor(this.itemGetWindow);
      stage.addActor(this.menuButton);
      stage.addActor(this.supporterList);
      stage.addActor(this.tabGroup);
      stage.addActor(this.skillPanel);
      stage.addActor(this.skillCardPanel);
      stage.addActor(this.itemPanel);
      stage.addActor(this.sidePanel);
      stage.addActor(this.difficultyMenu);
      // Panels open directly above the tab row
      float panelY = this.categoryTab1.getY() + this.categoryTab1.getHeight();
      this.skillPanel.setPosition(0.0F, panelY);
      this.itemPanel.setPosition(0.0F, panelY);
      this.skillCardPanel.setPosition(0.0F, panelY);
      this.sidePanel.setPosition(0.0F, panelY);
   }

   /**
    * Lets the separate skill listener classes reach the private gameWorld field.
    */
   final StageController getGameWorld() {
      return this.gameWorld;
   }

   /**
    * Sets the button's visibility, disabled state and timer text from one Skill.
    */
   private final void updateSkillButton(TextButton button, Skill skill) {
      button.setVisible(skill.isUsable());
      boolean owned = StatusNameTable.INSTANCE.getNameTable().get(skill.getSkillName()).intValue() > 0;
      // This second setVisible sets the final visibility: a button shows only when the name table
      // count for the skill's name is above 0.
      button.setVisible(owned);
      // Only COOLDOWN disables the button. In FIRE it stays enabled, so its listener still calls
      // useSkill.
      button.setDisabled(skill.getState() == Skill.SkillState.COOLDOWN);
      if (button.isVisible()) {
         // Show the remaining time while the skill fires or cools down
         String text;
         // Example: in FIRE or COOLDOWN with a timer of 3.7, the int cast cuts it to 3 and the
         // text becomes "3". Any other state returns early and leaves the text as it was.
         switch (skill.getState()) {
         case READY:
            text = "";
            break;
         case FIRE:
         case COOLDOWN:
            text = String.valueOf((int) skill.getTimer());
            break;
         default:
            // A hidden button also skips this switch, so its old text stays until it is visible
            // again.
            return;
         }
         button.setText(text);
      }

   }

   @Override
   public void onSlotsFilled() {
      // Tells gameWorld first, so the supporterList refresh that follows reads the state after the
      // lottery draw.
      this.gameWorld.onLotteryDrawn();
      this.supporterList.refresh();
   }

   /**
    * Meant to be called again whenever pool size or skill states change; it recomputes everything
    * from the given manager and keeps no state of its own apart from the widgets it updates.
    */
   public final void refreshSkills(ItemEquipManager itemEquipManager) {
      int count = itemEquipManager.getPool().size;
      Label.LabelStyle style;
      Color color;
      // The count label changes color once it reaches 10
      if (count >= 10) {
         style = this.poolCountLabel.getStyle();
         color = Color.RED;
      } else {
         style = this.poolCountLabel.getStyle();
         color = Color.WHITE;
      }

      // The colour is written into the existing style object, not a new one, so anything sharing
      // that object changes too. A count of 9 gets WHITE, and 10 gets RED.
      style.fontColor = color;
      this.poolCountLabel.setText(String.valueOf(count));
      // Each key must match both the name the button's listener passes to useSkill and the name
      // the name table holds for that skill.
      Skill skill = itemEquipManager.getSkills().get("ブログ");
      this.updateSkillButton(this.blogButton, skill);
      skill = itemEquipManager.getSkills().get("サロン");
      this.updateSkillButton(this.salonButton, skill);
      skill = itemEquipManager.getSkills().get("クラファン");
      this.updateSkillButton(this.cloudButton, skill);
      skill = itemEquipManager.getSkills().get("メッセンジャー");
      this.updateSkillButton(this.messengerButton, skill);
      skill = itemEquipManager.getSkills().get("テキストSNS");
      this.updateSkillButton(this.textSnsButton, skill);
      skill = itemEquipManager.getSkills().get("画像SNS");
      this.updateSkillButton(this.imageSnsButton, skill);
      skill = itemEquipManager.getSkills().get("動画SNS");
      this.updateSkillButton(this.videoSnsButton, skill);
   }

   @Override
   public void onClose() {
      // On close only the skill panel's header is refreshed; the other panels keep their state.
      this.skillPanel.refreshHeader();
   }
}
