package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.ItemEquipManager;
import com.teldetro.game.colors.stage.Skill;
import com.teldetro.game.colors.stage.StageController;
import com.teldetro.game.colors.stage.SupporterManager;

/**
 * Builds the phone menu on the given stage: the ファボ and 商品券 counters, seven skill buttons, the
 * draw button, four category tabs and their panels. The skill buttons and the count label start
 * with empty text and get their values only from refreshSkills.
 */
public final class PhoneScreen implements GameScreen {
   private final StageController gameWorld;
   private final SupporterManager worldData;
   private final StageLabel statusBar;
   private final ItemCountLabel favoItemIcon;
   private final ItemCountLabel ticketItemIcon;
   private final com.badlogic.gdx.g.a.b.e itemIconLeft;
   private final com.badlogic.gdx.g.a.b.e itemIconRight;
   private final com.badlogic.gdx.g.a.b.f itemBarA;
   private final com.badlogic.gdx.g.a.b.f itemBarB;
   private final com.badlogic.gdx.g.a.b.e grayBackground;
   private final com.badlogic.gdx.g.a.c.l backgroundImage;
   private final SupporterPanel2 phoneMenu;
   private final com.badlogic.gdx.g.a.b.h.a_2 labelStyle;
   private final com.badlogic.gdx.g.a.b.h statusLabel;
   private final com.badlogic.gdx.g.a.b.l.a_2 cloudStyle;
   private final com.badlogic.gdx.g.a.b.l cloudButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 blogStyle;
   private final com.badlogic.gdx.g.a.b.l blogButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 salonStyle;
   private final com.badlogic.gdx.g.a.b.l salonButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 messengerStyle;
   private final com.badlogic.gdx.g.a.b.l messengerButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 textSnsStyle;
   private final com.badlogic.gdx.g.a.b.l textSnsButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 imageSnsStyle;
   private final com.badlogic.gdx.g.a.b.l imageSnsButton;
   private final com.badlogic.gdx.g.a.b.l.a_2 videoSnsStyle;
   private final com.badlogic.gdx.g.a.b.l videoSnsButton;
   private final ItemGetWindow statusPanel;
   private final com.badlogic.gdx.g.a.b.l.a_2 tabStyle;
   private final com.badlogic.gdx.g.a.b.l categoryTab1;
   private final com.badlogic.gdx.g.a.b.l categoryTab2;
   private final com.badlogic.gdx.g.a.b.l categoryTab3;
   private final com.badlogic.gdx.g.a.b.l categoryTab4;
   private final com.badlogic.gdx.g.a.b.k tabGroup;
   private final SkillPanel skillPanel;
   private final EquipPanel itemPanel;
   private final SkillCardPanel equipPanel;
   private final SidePanel sidePanel;
   private final DifficultyMenu profilePanel;

   /**
    * Every actor is added to the given stage here, so each new instance puts another full set of
    * actors on that stage.
    */
   public PhoneScreen(com.badlogic.gdx.g.a.h stage, StageController gameWorld) {
      this.gameWorld = gameWorld;
      this.worldData = this.gameWorld.getFieldManager();
      this.statusBar = new StageLabel(this.gameWorld);
      this.favoItemIcon = new ItemCountLabel("ファボ", this.gameWorld.getSkillManager());
      this.ticketItemIcon = new ItemCountLabel("商品券", this.gameWorld.getSkillManager());
      this.itemIconLeft = new com.badlogic.gdx.g.a.b.e(Assets.INSTANCE.l());
      this.itemIconRight = new com.badlogic.gdx.g.a.b.e(Assets.INSTANCE.m());
      this.itemBarA = new com.badlogic.gdx.g.a.b.f((com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l(Assets.INSTANCE.o()));
      this.itemBarB = new com.badlogic.gdx.g.a.b.f(Assets.INSTANCE.p());
      // Its e() value is itemBarA.l() plus 6, so itemBarA has to be built before this line.
      com.badlogic.gdx.g.a.b.e grayImage = new com.badlogic.gdx.g.a.b.e((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/grayhaikei"));
      grayImage.e(this.itemBarA.l() + 6.0F);
      this.grayBackground = grayImage;
      this.backgroundImage = new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/grayhaikei"));
      this.phoneMenu = new SupporterPanel2(this.worldData, (GameScreen) this);
      this.labelStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.INSTANCE.e(), com.badlogic.gdx.graphics.b_2.c);
      com.badlogic.gdx.g.a.b.h countLabel = new com.badlogic.gdx.g.a.b.h((CharSequence) "", this.labelStyle);
      countLabel.h(0.6F);
      this.statusLabel = countLabel;

      // The _disable image goes into the constructor and again into field f as a separate drawable
      // instance; the other six skill styles repeat this pattern exactly.
      this.cloudStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/cloud")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/cloud_disable")),
            null, Assets.INSTANCE.e());
      this.cloudStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/cloud_disable"));
      com.badlogic.gdx.g.a.b.l cloud = new com.badlogic.gdx.g.a.b.l("", this.cloudStyle);
      cloud.d(60.0F);
      cloud.e(60.0F);
      // Anchors step by 67.5, which is 540 / 8, so the seven buttons take slots 1 to 7 (67.5, 135,
      // ... 472.5), each less half its k(), all at y 150.
      cloud.a(67.5F - cloud.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) cloud).a((com.badlogic.gdx.g.a.d) new CloudSkillListener(cloud, this));
      this.cloudButton = cloud;

      this.blogStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/blog")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/blog_disable")),
            null, Assets.INSTANCE.e());
      this.blogStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/blog_disable"));
      com.badlogic.gdx.g.a.b.l blog = new com.badlogic.gdx.g.a.b.l("", this.blogStyle);
      blog.d(60.0F);
      blog.e(60.0F);
      blog.a(135.0F - blog.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) blog).a((com.badlogic.gdx.g.a.d) new BlogSkillListener(blog, this));
      this.blogButton = blog;

      this.salonStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/salon")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/salon_disable")),
            null, Assets.INSTANCE.e());
      this.salonStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/salon_disable"));
      com.badlogic.gdx.g.a.b.l salon = new com.badlogic.gdx.g.a.b.l("", this.salonStyle);
      salon.d(60.0F);
      salon.e(60.0F);
      salon.a(202.5F - salon.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) salon).a((com.badlogic.gdx.g.a.d) new SalonSkillListener(salon, this));
      this.salonButton = salon;

      this.messengerStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/messenger")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/messenger_disable")),
            null, Assets.INSTANCE.e());
      this.messengerStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/messenger_disable"));
      com.badlogic.gdx.g.a.b.l messenger = new com.badlogic.gdx.g.a.b.l("", this.messengerStyle);
      messenger.d(60.0F);
      messenger.e(60.0F);
      messenger.a(270.0F - messenger.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) messenger).a((com.badlogic.gdx.g.a.d) new MessengerSkillListener(messenger, this));
      this.messengerButton = messenger;

      this.textSnsStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/txtsns")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/txtsns_disable")),
            null, Assets.INSTANCE.e());
      this.textSnsStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/txtsns_disable"));
      com.badlogic.gdx.g.a.b.l textSns = new com.badlogic.gdx.g.a.b.l("", this.textSnsStyle);
      textSns.d(60.0F);
      textSns.e(60.0F);
      textSns.a(337.5F - textSns.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) textSns).a((com.badlogic.gdx.g.a.d) new TextSnsSkillListener(textSns, this));
      this.textSnsButton = textSns;

      this.imageSnsStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/gazosns")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/gazosns_disable")),
            null, Assets.INSTANCE.e());
      this.imageSnsStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/gazosns_disable"));
      com.badlogic.gdx.g.a.b.l imageSns = new com.badlogic.gdx.g.a.b.l("", this.imageSnsStyle);
      imageSns.d(60.0F);
      imageSns.e(60.0F);
      imageSns.a(405.0F - imageSns.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) imageSns).a((com.badlogic.gdx.g.a.d) new ImageSnsSkillListener(imageSns, this));
      this.imageSnsButton = imageSns;

      this.videoSnsStyle = new com.badlogic.gdx.g.a.b.l.a_2(
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/dougasns")),
            (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/dougasns_disable")),
            null, Assets.INSTANCE.e());
      this.videoSnsStyle.f = (com.badlogic.gdx.g.a.c.f) new com.badlogic.gdx.g.a.c.l((com.badlogic.gdx.graphics.g2d.o) Assets.INSTANCE.f().a("ui/dougasns_disable"));
      com.badlogic.gdx.g.a.b.l videoSns = new com.badlogic.gdx.g.a.b.l("", this.videoSnsStyle);
      videoSns.d(60.0F);
      videoSns.e(60.0F);
      videoSns.a(472.5F - videoSns.k() * 0.5F, 150.0F);
      ((com.badlogic.gdx.g.a.b_2) videoSns).a((com.badlogic.gdx.g.a.d) new VideoSnsSkillListener(videoSns, this));
      this.videoSnsButton = videoSns;

      this.statusPanel = new ItemGetWindow();
      this.tabStyle = new com.badlogic.gdx.g.a.b.l.a_2(Assets.INSTANCE.i(), Assets.INSTANCE.j(), Assets.INSTANCE.j(), Assets.INSTANCE.c());
      this.categoryTab1 = new com.badlogic.gdx.g.a.b.l("非社会人", this.tabStyle);
      this.categoryTab2 = new com.badlogic.gdx.g.a.b.l("スキル", this.tabStyle);
      this.categoryTab3 = new com.badlogic.gdx.g.a.b.l("アイテム", this.tabStyle);
      this.categoryTab4 = new com.badlogic.gdx.g.a.b.l("クジ", this.tabStyle);
      this.tabGroup = new com.badlogic.gdx.g.a.b.k();
      this.skillPanel = new SkillPanel(this.gameWorld, this.phoneMenu);
      this.itemPanel = new EquipPanel(this.gameWorld);
      this.equipPanel = new SkillCardPanel(this.gameWorld);
      this.sidePanel = new SidePanel(this.worldData, (GameScreen) this);
      this.profilePanel = new DifficultyMenu(this.gameWorld);
      this.statusBar.a(10.0F, 660.0F);
      this.grayBackground.a(0.0F, 590.0F);
      this.itemBarA.a(10.0F, 500.0F);
      this.itemBarA.g(1.1F);
      ((com.badlogic.gdx.g.a.b_2) this.itemBarA).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            // Draw one item from the pool, show it and hand it out
            if (PhoneScreen.getGameWorld$p(PhoneScreen.this).getSkillManager().getPool().d != 0) {
               // The name is read once and the same value goes to the window, to addItem with a
               // count of 1, and to equipItem. The pool's a() runs only after all of these. With d
               // at 0 a click changes nothing.
               String itemname = (String) PhoneScreen.getGameWorld$p(PhoneScreen.this).getSkillManager().getPool().b();
               ItemGetWindow window = PhoneScreen.getStatusPanel$p(PhoneScreen.this);
               window.showItem(itemname);
               PhoneScreen.getGameWorld$p(PhoneScreen.this).getSkillManager().addItem(itemname, 1);
               PhoneScreen.getItemPanel$p(PhoneScreen.this).equipItem(itemname);
               PhoneScreen.getGameWorld$p(PhoneScreen.this).getLeaderManager().b();
               PhoneScreen.getGameWorld$p(PhoneScreen.this).getSkillManager().getPool().a();
            }
         }
      });
      // These offsets read itemBarA after its a(10, 500) call above, so that call must stay before
      // them.
      this.statusLabel.b(this.itemBarA.i() + 28.0F);
      this.statusLabel.c(this.itemBarA.j() + 30.0F);
      // 540 minus k() minus 10 leaves a 10 margin at the right, mirroring itemBarA's x of 10 on
      // the left.
      this.itemBarB.a(540.0F - this.itemBarB.k() - 10.0F, 590.0F);
      ((com.badlogic.gdx.g.a.b_2) this.itemBarB).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            PhoneScreen.getProfilePanel$p(PhoneScreen.this).refresh();
         }
      });
      stage.b((com.badlogic.gdx.g.a.b_2) this.statusBar);

      // The two counter rows share the one backgroundImage instance and differ only in icon, label
      // and y: 600 here, 550 below.
      com.badlogic.gdx.g.a.b.j favoSkin = b.e.b_2.a.a();
      b.e.a_2 favoTable = new b.e.a_2(favoSkin);
      favoTable.d(160.0F);
      favoTable.e(40.0F);
      favoTable.d((com.badlogic.gdx.g.a.b_2) this.itemIconLeft).a(32.0F).b(32.0F).a(4.0F, 5.0F, 4.0F, 0.0F);
      favoTable.d((com.badlogic.gdx.g.a.b_2) this.favoItemIcon).h().i().g(5.0F);
      favoTable.a((com.badlogic.gdx.g.a.c.f) this.backgroundImage);
      favoTable.a(10.0F, 600.0F);
      stage.b((com.badlogic.gdx.g.a.b_2) favoTable);

      com.badlogic.gdx.g.a.b.j ticketSkin = b.e.b_2.a.a();
      b.e.a_2 ticketTable = new b.e.a_2(ticketSkin);
      ticketTable.d(160.0F);
      ticketTable.e(40.0F);
      ticketTable.d((com.badlogic.gdx.g.a.b_2) this.itemIconRight).a(32.0F).b(32.0F).a(4.0F, 5.0F, 4.0F, 0.0F);
      ticketTable.d((com.badlogic.gdx.g.a.b_2) this.ticketItemIcon).h().i().g(5.0F);
      ticketTable.a((com.badlogic.gdx.g.a.c.f) this.backgroundImage);
      ticketTable.a(10.0F, 550.0F);
      stage.b((com.badlogic.gdx.g.a.b_2) ticketTable);

      stage.b((com.badlogic.gdx.g.a.b_2) this.statusLabel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.cloudButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.blogButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.salonButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.messengerButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.textSnsButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.imageSnsButton);
      stage.b((com.badlogic.gdx.g.a.b_2) this.videoSnsButton);

      // Each tab toggles its own panel and hides the others
      ((com.badlogic.gdx.g.a.b_2) this.categoryTab1).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            PhoneScreen.getEquipPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getItemPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getSkillPanel$p(PhoneScreen.this).a(!PhoneScreen.getSkillPanel$p(PhoneScreen.this).h());
            PhoneScreen.getPhoneMenu$p(PhoneScreen.this).a(false);
            PhoneScreen.getSidePanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getCategoryTab3$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab2$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab4$p(PhoneScreen.this).d(false);
            // Only this tab also calls H() on what skillPanel.H() returns. Tab 4 calls
            // sidePanel.H() instead, and tabs 2 and 3 call neither.
            PhoneScreen.getSkillPanel$p(PhoneScreen.this).H().H();
         }
      });
      ((com.badlogic.gdx.g.a.b_2) this.categoryTab3).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            PhoneScreen.getSkillPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getEquipPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getItemPanel$p(PhoneScreen.this).a(!PhoneScreen.getItemPanel$p(PhoneScreen.this).h());
            PhoneScreen.getSidePanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getPhoneMenu$p(PhoneScreen.this).a(false);
            PhoneScreen.getCategoryTab1$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab2$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab4$p(PhoneScreen.this).d(false);
         }
      });
      ((com.badlogic.gdx.g.a.b_2) this.categoryTab2).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            PhoneScreen.getSkillPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getItemPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getEquipPanel$p(PhoneScreen.this).a(!PhoneScreen.getEquipPanel$p(PhoneScreen.this).h());
            PhoneScreen.getSidePanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getPhoneMenu$p(PhoneScreen.this).a(false);
            PhoneScreen.getCategoryTab1$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab3$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab4$p(PhoneScreen.this).d(false);
         }
      });
      ((com.badlogic.gdx.g.a.b_2) this.categoryTab4).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
         @Override
         public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
            PhoneScreen.getSkillPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getItemPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getEquipPanel$p(PhoneScreen.this).a(false);
            PhoneScreen.getSidePanel$p(PhoneScreen.this).a(!PhoneScreen.getSidePanel$p(PhoneScreen.this).h());
            PhoneScreen.getCategoryTab1$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab3$p(PhoneScreen.this).d(false);
            PhoneScreen.getCategoryTab2$p(PhoneScreen.this).d(false);
            PhoneScreen.getSidePanel$p(PhoneScreen.this).H();
         }
      });
      // Each tab handler passes its own panel the negation of that panel's h(), so the first click
      // starts from the false passed here.
      this.skillPanel.a(false);
      this.equipPanel.a(false);
      this.itemPanel.a(false);
      this.sidePanel.a(false);
      this.tabGroup.g(true);
      this.tabGroup.Q();
      // Four cells at 135 each make 540, the same width the skill button row is divided by.
      this.tabGroup.d((com.badlogic.gdx.g.a.b_2) this.categoryTab1).a(135.0F);
      this.tabGroup.d((com.badlogic.gdx.g.a.b_2) this.categoryTab2).a(135.0F);
      this.tabGroup.d((com.badlogic.gdx.g.a.b_2) this.categoryTab3).a(135.0F);
      this.tabGroup.d((com.badlogic.gdx.g.a.b_2) this.categoryTab4).a(135.0F);
      stage.b((com.badlogic.gdx.g.a.b_2) this.itemBarA);
      stage.b((com.badlogic.gdx.g.a.b_2) this.statusPanel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.itemBarB);
      stage.b((com.badlogic.gdx.g.a.b_2) this.phoneMenu);
      stage.b((com.badlogic.gdx.g.a.b_2) this.tabGroup);
      stage.b((com.badlogic.gdx.g.a.b_2) this.skillPanel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.equipPanel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.itemPanel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.sidePanel);
      stage.b((com.badlogic.gdx.g.a.b_2) this.profilePanel);
      // Panels open directly above the tab row
      float panelY = this.categoryTab1.j() + this.categoryTab1.l();
      // All four panels share x 0 and this single panelY, read after the tab cells are in place.
      this.skillPanel.a(0.0F, panelY);
      this.itemPanel.a(0.0F, panelY);
      this.equipPanel.a(0.0F, panelY);
      this.sidePanel.a(0.0F, panelY);
   }

   /**
    * These static accessors let the anonymous listeners and the separate listener classes reach
    * private fields.
    */
   public static final StageController getGameWorld$p(PhoneScreen $this) {
      return $this.gameWorld;
   }

   /**
    * skill must not be null. Its name is also looked up in the StatusNameTable table, and if that
    * lookup yields null, the intValue call throws.
    */
   private final void updateSkillButton(com.badlogic.gdx.g.a.b.l button, Skill skill) {
      button.a(skill.isUsable());
      boolean owned = ((Number) StatusNameTable.INSTANCE.getNameTable().a(skill.getSkillName())).intValue() > 0;
      button.a(owned);
      button.e(skill.getState() == Skill.SkillState.COOLDOWN);
      if (button.h()) {
         // Show the remaining time while the skill fires or cools down
         String text;
         // Any state other than READY, FIRE or COOLDOWN returns without touching the text, so the
         // button keeps what it showed before.
         switch (skill.getState()) {
         case READY:
            text = "";
            break;
         case FIRE:
         case COOLDOWN:
            // The int cast truncates toward zero: a timer of 2.9 shows "2", and 0.4 shows "0".
            text = String.valueOf((int) skill.getTimer());
            break;
         default:
            return;
         }
         button.a(text);
      }

   }

   public static final ItemGetWindow getStatusPanel$p(PhoneScreen $this) {
      return $this.statusPanel;
   }

   public static final EquipPanel getItemPanel$p(PhoneScreen $this) {
      return $this.itemPanel;
   }

   public static final DifficultyMenu getProfilePanel$p(PhoneScreen $this) {
      return $this.profilePanel;
   }

   public static final SkillCardPanel getEquipPanel$p(PhoneScreen $this) {
      return $this.equipPanel;
   }

   public static final SkillPanel getSkillPanel$p(PhoneScreen $this) {
      return $this.skillPanel;
   }

   public static final SupporterPanel2 getPhoneMenu$p(PhoneScreen $this) {
      return $this.phoneMenu;
   }

   public static final SidePanel getSidePanel$p(PhoneScreen $this) {
      return $this.sidePanel;
   }

   public static final com.badlogic.gdx.g.a.b.l getCategoryTab3$p(PhoneScreen $this) {
      return $this.categoryTab3;
   }

   public static final com.badlogic.gdx.g.a.b.l getCategoryTab2$p(PhoneScreen $this) {
      return $this.categoryTab2;
   }

   public static final com.badlogic.gdx.g.a.b.l getCategoryTab4$p(PhoneScreen $this) {
      return $this.categoryTab4;
   }

   public static final com.badlogic.gdx.g.a.b.l getCategoryTab1$p(PhoneScreen $this) {
      return $this.categoryTab1;
   }

   @Override
   public void resume() {
      this.gameWorld.onShake();
      this.phoneMenu.H();
   }

   /**
    * Updates the pool count label and all seven skill buttons. Each name looked up here must match
    * the one its listener passes to useSkill. If getSkills() has no entry for a name, null reaches
    * updateSkillButton and throws there.
    */
   public final void refreshSkills(ItemEquipManager itemEquipManager) {
      int count = itemEquipManager.getPool().d;
      com.badlogic.gdx.g.a.b.h.a_2 style;
      com.badlogic.gdx.graphics.b_2 color;
      // The count label changes color once it reaches 10
      if (count >= 10) {
         style = this.statusLabel.A();
         color = com.badlogic.gdx.graphics.b_2.z;
      } else {
         style = this.statusLabel.A();
         color = com.badlogic.gdx.graphics.b_2.c;
      }

      // The colour is written into the existing style object, not a new one, so anything sharing
      // that object changes too. A count of 9 gets c, and 10 gets z.
      style.b = color;
      this.statusLabel.a((CharSequence) String.valueOf(count));
      Skill skill = (Skill) itemEquipManager.getSkills().a("ブログ");
      com.badlogic.gdx.g.a.b.l button = this.blogButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("サロン");
      button = this.salonButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("クラファン");
      button = this.cloudButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("メッセンジャー");
      button = this.messengerButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("テキストSNS");
      button = this.textSnsButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("画像SNS");
      button = this.imageSnsButton;
      this.updateSkillButton(button, skill);
      skill = (Skill) itemEquipManager.getSkills().a("動画SNS");
      button = this.videoSnsButton;
      this.updateSkillButton(button, skill);
   }

   @Override
   public void pause() {
      this.skillPanel.I();
   }
}
