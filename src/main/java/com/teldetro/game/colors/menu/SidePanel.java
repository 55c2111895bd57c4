package com.teldetro.game.colors.menu;

import com.badlogic.gdx.g.a.b.e;
import com.badlogic.gdx.g.a.b.g;
import com.badlogic.gdx.g.a.b.h;
import com.badlogic.gdx.g.a.b.k;
import com.badlogic.gdx.g.a.b_2;
import com.badlogic.gdx.g.a.c.f;
import com.badlogic.gdx.g.a.c.l;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.assets.Assets;
import com.teldetro.game.colors.stage.SupporterManager;

/**
 * Draw panel with nine slots of name labels and portraits, a ticket count footer, and the
 * pageLabel control that triggers a draw.
 */
public final class SidePanel extends k {
    private final SupporterManager supporterManager;
    private final GameScreen listener;
    private final h.a_2 titleStyle;
    private final h.a_2 nameStyle;
    private final g.a_2 buttonStyle;
    private final h titleLabel;
    private final h subtitleLabel;
    private final g pageLabel;
    private final f blankDrawable;
    private final e headerImage;
    private final h countLabel;
    private final e portraitImage1;
    private final e portraitImage2;
    private final e portraitImage3;
    private final e portraitImage4;
    private final e portraitImage5;
    private final e portraitImage6;
    private final e portraitImage7;
    private final e portraitImage8;
    private final e portraitImage9;
    private final h nameLabel1;
    private final h nameLabel2;
    private final h nameLabel3;
    private final h nameLabel4;
    private final h nameLabel5;
    private final h nameLabel6;
    private final h nameLabel7;
    private final h nameLabel8;
    private final h nameLabel9;
    /**
     * portraitImages and nameLabels must both hold nine entries in the same slot order. clearSlots
     * and fillSlots index them together from 0 to 8.
     */
    private final e[] portraitImages;
    private final h[] nameLabels;
    private final String[] rankNames;

    public SidePanel(SupporterManager supporterManager, GameScreen listener) {
        super();
        a.b.a.c.b(supporterManager, "supporterManager");
        a.b.a.c.b(listener, "listener");
        this.supporterManager = supporterManager;
        this.listener = listener;
        this.titleStyle = new h.a_2(Assets.getTitleFont(), com.badlogic.gdx.graphics.b_2.b);
        this.nameStyle = new h.a_2(Assets.getNameFont(), com.badlogic.gdx.graphics.b_2.b);
        g.a_2 style = new g.a_2(Assets.getButtonUp(),
                Assets.getButtonDown(),
                (f) null,
                Assets.getNameFont());
        style.m = Assets.getHeaderImage();
        style.f = Assets.getButtonDown();
        this.buttonStyle = style;
        this.titleLabel = new h((CharSequence) "ドリームジャンボ社会退出クジ", this.titleStyle);
        this.subtitleLabel = new h((CharSequence) "", this.titleStyle);
        this.pageLabel = new g("1", this.buttonStyle);
        this.blankDrawable = Assets.getBlankDrawable();
        this.headerImage = new e(Assets.getHeaderImage());
        this.countLabel = new h((CharSequence) "", this.nameStyle);
        this.portraitImage1 = new e(this.blankDrawable);
        this.portraitImage2 = new e(this.blankDrawable);
        this.portraitImage3 = new e(this.blankDrawable);
        this.portraitImage4 = new e(this.blankDrawable);
        this.portraitImage5 = new e(this.blankDrawable);
        this.portraitImage6 = new e(this.blankDrawable);
        this.portraitImage7 = new e(this.blankDrawable);
        this.portraitImage8 = new e(this.blankDrawable);
        this.portraitImage9 = new e(this.blankDrawable);
        this.nameLabel1 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel2 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel3 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel4 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel5 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel6 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel7 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel8 = new h((CharSequence) "", this.nameStyle);
        this.nameLabel9 = new h((CharSequence) "", this.nameStyle);
        this.portraitImages = new e[]{this.portraitImage1, this.portraitImage2, this.portraitImage3, this.portraitImage4, this.portraitImage5, this.portraitImage6, this.portraitImage7, this.portraitImage8, this.portraitImage9};
        this.nameLabels = new h[]{this.nameLabel1, this.nameLabel2, this.nameLabel3, this.nameLabel4, this.nameLabel5, this.nameLabel6, this.nameLabel7, this.nameLabel8, this.nameLabel9};
        // 46 entries, indexed by fillSlots. Names repeat, and the rank comes from the index, not
        // the name. For example, 元有名人 at 2 and 6 is always R. The twelve names from index 10 on
        // appear three times each and always rank N.
        this.rankNames = new String[]{"元劇団員", "元楽団員", "元有名人", "元乗組員", "元仲介員", "元小作農", "元有名人", "元乗組員", "元仲介員", "元小作農", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員", "元警備員", "元会社員", "元？？？", "元現場監督", "元販売員", "元接客員", "元受付員", "元営業員", "元作業員", "元工員", "元事務員", "元配達員"};
        this.d(540.0F);
        this.e(800.0F);
        this.c(1);
        this.a(Assets.getBackground());
        // Spends one ticket per draw and refreshes the remaining count.
        ((b_2) this.pageLabel).a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {
            @Override
            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                a.b.a.c.b(event, "event");
                // The draw, the decrement and the label update all sit behind this check on the
                // ticket count. When it fails, nothing changes.
                if (a.b.a.c.a(((Number) StatusNameTable.INSTANCE.getNameTable().a("社会退出抽選券")).intValue(), 0) > 0) {
                    // fillSlots runs before the ticket is subtracted, so onSlotsFilled fires while
                    // the table still holds the pre-draw count. For example, with 3 tickets the
                    // listener sees 3 and the label then shows 2.
                    SidePanel.this.fillSlots();
                    v nameTable = StatusNameTable.INSTANCE.getNameTable();
                    b.d.a_2.a(nameTable, "社会退出抽選券", Integer.valueOf(((Integer) nameTable.a("社会退出抽選券")).intValue() - 1));
                    SidePanel.this.countLabel.a((CharSequence) String.valueOf(((Number) StatusNameTable.INSTANCE.getNameTable().a("社会退出抽選券")).intValue()));
                }
            }
        });
        this.d((b_2) this.titleLabel).a(3);
        this.O();
        this.d((b_2) this.subtitleLabel);
        this.O();
        // Name labels and portraits alternate in groups of three, labels first, in index order 1
        // to 9. This matches the slot order of the arrays.
        this.d((b_2) this.nameLabel1);
        this.d((b_2) this.nameLabel2);
        this.d((b_2) this.nameLabel3);
        this.O();
        this.d((b_2) this.portraitImage1).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage2).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage3).a(160.0F).b(160.0F);
        this.O();
        this.d((b_2) this.nameLabel4);
        this.d((b_2) this.nameLabel5);
        this.d((b_2) this.nameLabel6);
        this.O();
        this.d((b_2) this.portraitImage4).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage5).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage6).a(160.0F).b(160.0F);
        this.O();
        this.d((b_2) this.nameLabel7);
        this.d((b_2) this.nameLabel8);
        this.d((b_2) this.nameLabel9);
        this.O();
        this.d((b_2) this.portraitImage7).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage8).a(160.0F).b(160.0F);
        this.d((b_2) this.portraitImage9).a(160.0F).b(160.0F);
        this.O();
        k footer = new k();
        footer.d((b_2) this.headerImage).h();
        footer.d((b_2) this.countLabel).f();
        this.d((b_2) footer).a(3);
        this.O();
        this.d((b_2) this.pageLabel).a(3).d();
    }

    /**
     * Blanks every slot and shows the current ticket count. It neither changes the table nor calls
     * the listener.
     */
    public final void clearSlots() {
        int i = 0;

        do {
            this.portraitImages[i].a(this.blankDrawable);
            this.nameLabels[i].a((CharSequence) "");
        } while(i++ < 8);

        this.countLabel.a((CharSequence) String.valueOf(((Number) StatusNameTable.INSTANCE.getNameTable().a("社会退出抽選券")).intValue()));
    }

    // Draws nine random entries: indices 0-1 rank SR, 2-9 rank R, the rest N.
    private final void fillSlots() {
        int i = 0;

        do {
            // j picks both the rank text and the name. The SR and R bands therefore follow array
            // positions, and reordering rankNames changes which names get which rank.
            int j = com.badlogic.gdx.math.g.a(this.rankNames.length - 1);
            if(0 <= j && 1 >= j) {
                this.nameLabels[i].a((CharSequence) "SR");
            } else if(2 <= j && 9 >= j) {
                this.nameLabels[i].a((CharSequence) "R");
            } else {
                this.nameLabels[i].a((CharSequence) "N");
            }

            // The portrait is found in two steps: the name is mapped to an image key through
            // getImageMap, then that key is looked up in the atlas.
            this.portraitImages[i].a((f)(new l((o)Assets.getAtlas().a((String)Assets.getImageMap().a(this.rankNames[j])))));
            // Called once per slot, so a name drawn in several slots of one draw is passed that
            // many times.
            this.supporterManager.raiseAffinity(this.rankNames[j]);
        } while(i++ < 8);

       // Fires once per draw, after all nine slots are set.
       this.listener.onSlotsFilled();
    }
}
