/*
 * Builds a hidden, centred panel that lays out eighteen supporter cards in a scrollable grid and
 * can tell every card to refresh itself. The constructor creates each card, keys it by the same
 * string it was built with, and then places the cards into an inner table by key lookup. `refresh`
 * reaches the cards through that inner table's children rather than through the map.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.stage.SupporterManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import ktx.collections.MapsKt;

public final class SupporterPanel2 extends Table implements ScreenCallback {
    private final GameScreen listener;
    /**
     * Each key is the same string passed to its card's constructor, so a lookup by name returns
     * the card built with that name.
     */
    private final ObjectMap<String, SupporterCard> supporterMap;

    /**
     * `refresh` walks only this table's children, so a card updates only if it was added here, not
     * merely stored in the map.
     */
    private final Table content;

    public SupporterPanel2(SupporterManager supporterManager, GameScreen listener) {
        super();
        Intrinsics.checkParameterIsNotNull(supporterManager, "supporterManager");
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        this.listener = listener;
        // Every card is given the shared supporter manager and this panel, as a `ScreenCallback`,
        // while the constructor is still running.
        final Pair[] cards = {new Pair<String, SupporterCard>("元劇団員", new SupporterCard("元劇団員", supporterManager, this)), new Pair<String, SupporterCard>("元楽団員", new SupporterCard("元楽団員", supporterManager, this)), new Pair<String, SupporterCard>("元有名人", new SupporterCard("元有名人", supporterManager, this)), new Pair<String, SupporterCard>("元乗組員", new SupporterCard("元乗組員", supporterManager, this)), new Pair<String, SupporterCard>("元小作農", new SupporterCard("元小作農", supporterManager, this)), new Pair<String, SupporterCard>("元仲介員", new SupporterCard("元仲介員", supporterManager, this)), new Pair<String, SupporterCard>("元警備員", new SupporterCard("元警備員", supporterManager, this)), new Pair<String, SupporterCard>("元会社員", new SupporterCard("元会社員", supporterManager, this)), new Pair<String, SupporterCard>("元？？？", new SupporterCard("元？？？", supporterManager, this)), new Pair<String, SupporterCard>("元現場監督", new SupporterCard("元現場監督", supporterManager, this)), new Pair<String, SupporterCard>("元販売員", new SupporterCard("元販売員", supporterManager, this)), new Pair<String, SupporterCard>("元接客員", new SupporterCard("元接客員", supporterManager, this)), new Pair<String, SupporterCard>("元受付員", new SupporterCard("元受付員", supporterManager, this)), new Pair<String, SupporterCard>("元営業員", new SupporterCard("元営業員", supporterManager, this)), new Pair<String, SupporterCard>("元作業員", new SupporterCard("元作業員", supporterManager, this)), new Pair<String, SupporterCard>("元工員", new SupporterCard("元工員", supporterManager, this)), new Pair<String, SupporterCard>("元事務員", new SupporterCard("元事務員", supporterManager, this)), new Pair<String, SupporterCard>("元配達員", new SupporterCard("元配達員", supporterManager, this))};
        // The map is sized for 51 entries at load factor 0.8, well above the eighteen cards it
        // receives.
        final ObjectMap<String, SupporterCard> map = new ObjectMap<String, SupporterCard>(51, 0.8f);
        for (final Pair<String, SupporterCard> entry : cards) {
            // All keys are distinct; a repeated key would replace the earlier card in the map.
            MapsKt.set(map, entry.getFirst(), entry.getSecond());
        }
        this.supporterMap = map;
        this.content = new Table();
        // Width and height must be set before `setPosition`, which reads them.
        this.setWidth(540.0f);
        this.setHeight(500.0f);
        this.setBackground(Assets.INSTANCE.getPanelBackground());
        // The panel is centred on (270, 576): x = 270 − 540 × 0.5 = 0 and y = 576 − 500 × 0.5 =
        // 326.
        this.setPosition(270.0f - this.getWidth() * 0.5f, 576.0f - this.getHeight() * 0.5f);
        // Three rows of six supporter cards
        this.content.add(this.supporterMap.get("元劇団員"));
        this.content.add(this.supporterMap.get("元楽団員"));
        this.content.add(this.supporterMap.get("元有名人"));
        this.content.add(this.supporterMap.get("元乗組員"));
        this.content.add(this.supporterMap.get("元小作農"));
        this.content.add(this.supporterMap.get("元仲介員"));
        this.content.row();
        // This row starts with 元？？？, which is not the cards array order. The on-screen order comes
        // only from these calls.
        this.content.add(this.supporterMap.get("元？？？"));
        this.content.add(this.supporterMap.get("元警備員"));
        this.content.add(this.supporterMap.get("元会社員"));
        this.content.add(this.supporterMap.get("元現場監督"));
        this.content.add(this.supporterMap.get("元販売員"));
        this.content.add(this.supporterMap.get("元接客員"));
        this.content.row();
        this.content.add(this.supporterMap.get("元受付員"));
        this.content.add(this.supporterMap.get("元営業員"));
        this.content.add(this.supporterMap.get("元作業員"));
        this.content.add(this.supporterMap.get("元工員"));
        this.content.add(this.supporterMap.get("元事務員"));
        this.content.add(this.supporterMap.get("元配達員"));
        // The grid is wrapped in a `ScrollPane` that expands to fill this panel, so cards beyond
        // the visible area can be scrolled into view.
        this.add(new ScrollPane(this.content)).expand();
        // The panel starts hidden, so it is not shown until something makes it visible.
        this.setVisible(false);
    }

    public final void refresh() {
        for (final Actor actor : this.content.getChildren()) {
            // The `instanceof` check skips any child that is not a `SupporterCard`.
            if (actor instanceof SupporterCard) {
                ((SupporterCard)actor).refresh();
            }
        }
    }

    @Override
    public void onOpen() {
        this.listener.onClose();
        this.setVisible(false);
    }

    @Override
    public void onClose() {
    }
}
