package com.teldetro.game.colors.menu;

import a.b_2;
import a.b.a.c;
import b.d.a_2;
import com.badlogic.gdx.g.a.b.i;
import com.badlogic.gdx.g.a.b.k;
import com.badlogic.gdx.utils.v;
import com.teldetro.game.colors.client.core.view.ui.Assets;
import com.teldetro.game.colors.stage.SupporterManager;

public final class SupporterPanel2 extends k implements ScreenCallback {
    private final GameScreen listener;
    private final v<String, SupporterCard> supporterMap;




    private final k content;

    public SupporterPanel2(SupporterManager supporterManager, GameScreen listener) {
        super();
        c.b(supporterManager, "supporterManager");
        c.b(listener, "listener");





        // listener is assigned before any card receives this panel, so it is already set by the
        // time the cards are built.
        this. listener = listener;
        // Each key repeats the name given to its card, and the calls below pass the same literals,
        // so renaming a supporter means changing it in all three places.
        final b_2[] stats = {new b_2<String, SupporterCard>("元劇団員", new SupporterCard("元劇団員", supporterManager, this)), new b_2<String, SupporterCard>("元楽団員", new SupporterCard("元楽団員", supporterManager, this)), new b_2<String, SupporterCard>("元有名人", new SupporterCard("元有名人", supporterManager, this)), new b_2<String, SupporterCard>("元乗組員", new SupporterCard("元乗組員", supporterManager, this)), new b_2<String, SupporterCard>("元小作農", new SupporterCard("元小作農", supporterManager, this)), new b_2<String, SupporterCard>("元仲介員", new SupporterCard("元仲介員", supporterManager, this)), new b_2<String, SupporterCard>("元警備員", new SupporterCard("元警備員", supporterManager, this)), new b_2<String, SupporterCard>("元会社員", new SupporterCard("元会社員", supporterManager, this)), new b_2<String, SupporterCard>("元？？？", new SupporterCard("元？？？", supporterManager, this)), new b_2<String, SupporterCard>("元現場監督", new SupporterCard("元現場監督", supporterManager, this)), new b_2<String, SupporterCard>("元販売員", new SupporterCard("元販売員", supporterManager, this)), new b_2<String, SupporterCard>("元接客員", new SupporterCard("元接客員", supporterManager, this)), new b_2<String, SupporterCard>("元受付員", new SupporterCard("元受付員", supporterManager, this)), new b_2<String, SupporterCard>("元営業員", new SupporterCard("元営業員", supporterManager, this)), new b_2<String, SupporterCard>("元作業員", new SupporterCard("元作業員", supporterManager, this)), new b_2<String, SupporterCard>("元工員", new SupporterCard("元工員", supporterManager, this)), new b_2<String, SupporterCard>("元事務員", new SupporterCard("元事務員", supporterManager, this)), new b_2<String, SupporterCard>("元配達員", new SupporterCard("元配達員", supporterManager, this))};
        final v<String, SupporterCard> map = new v<String, SupporterCard>(51, 0.8f);
        // All 18 keys are distinct, so no entry replaces another. The order of this loop does not
        // set the layout.
        for (final b_2<String, SupporterCard> entry : stats) {
            a_2.a(map, entry.a(), entry.b());
        }
        this. supporterMap =  map;
        this.content = new k();
        this.d(540.0f);
        this.e(500.0f);
        this.a(Assets.textures.panelBackground());
        this.a(270.0f - this.k() * 0.5f, 576.0f - this.l() * 0.5f);
        // Three rows of six supporter cards
        this.content.d( this.supporterMap.a("元劇団員"));
        this.content.d( this.supporterMap.a("元楽団員"));
        this.content.d( this.supporterMap.a("元有名人"));
        this.content.d( this.supporterMap.a("元乗組員"));
        this.content.d( this.supporterMap.a("元小作農"));
        this.content.d( this.supporterMap.a("元仲介員"));
        this.content.O();
        // This row starts with 元？？？, which is not the stats array order. The on-screen order comes
        // only from these calls.
        this.content.d( this.supporterMap.a("元？？？"));
        this.content.d( this.supporterMap.a("元警備員"));
        this.content.d( this.supporterMap.a("元会社員"));
        this.content.d( this.supporterMap.a("元現場監督"));
        this.content.d( this.supporterMap.a("元販売員"));
        this.content.d( this.supporterMap.a("元接客員"));
        this.content.O();
        this.content.d( this.supporterMap.a("元受付員"));
        this.content.d( this.supporterMap.a("元営業員"));
        this.content.d( this.supporterMap.a("元作業員"));
        this.content.d( this.supporterMap.a("元工員"));
        this.content.d( this.supporterMap.a("元事務員"));
        this.content.d( this.supporterMap.a("元配達員"));
        this.d((com.badlogic.gdx.g.a.b_2)new i((com.badlogic.gdx.g.a.b_2)this.content)).i();
        this.a(false);
    }

    /**
     * Only children that are SupporterCard instances are refreshed. Any other child of content is
     * skipped.
     */
    public final void refresh() {
        for (final com.badlogic.gdx.g.a.b_2 actor : this.content.C()) {
            if (actor instanceof SupporterCard) {
                ((SupporterCard)actor).refresh();
            }
        }
    }

    @Override
    public void onOpen() {
        this. listener.onSupporterPanelClosed();
        this.a(false);
    }

    @Override
    public void onClose() {
    }
}
