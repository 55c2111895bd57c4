package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;

/**
 * アイテム取得時に表示されるウィンドウ。
 * 取得アイテムのiconはshowItemで設定する。
 *
 * Window shown when an item is acquired.
 * The item icon is set by showItem.
 */
public final class ItemGetWindow extends com.badlogic.gdx.g.a.b.q {
    public ItemGetWindow() {
        super("", new com.badlogic.gdx.g.a.b.q.a_2(Assets.getMainFont(),com.badlogic.gdx.graphics.b_2.b,Assets.getWindowBackground()));
        itemLabelStyle = new com.badlogic.gdx.g.a.b.l.a_2(Assets.getButtonUp(), Assets.getButtonDown(), null, Assets.getMainFont());
        acquireButton = new com.badlogic.gdx.g.a.b.l("取得", itemLabelStyle);
        itemImage = new com.badlogic.gdx.g.a.b.e();

        com.badlogic.gdx.g.a.b.h.a_2 titleStyle = new com.badlogic.gdx.g.a.b.h.a_2(Assets.getMainFont(), com.badlogic.gdx.graphics.b_2.b);
        com.badlogic.gdx.g.a.b.h itemLabel = new com.badlogic.gdx.g.a.b.h("アイテム獲得", titleStyle);

        acquireButton.a((com.badlogic.gdx.g.a.d) new com.badlogic.gdx.g.a.c.d() {

            // Pressing acquireButton only calls a(false) on this window; no item state is changed
            // here.
            public void b(com.badlogic.gdx.g.a.f event, float x, float y) {
                ItemGetWindow.this.a(false);
            }
        });
        d(200F);
        e(180F);
        d(itemLabel);
        O();
        d(itemImage).a(64.0F).b(64.0F);
        d(true);
        O();
        d(acquireButton).g().d();
        a(false);
        // The position reads k() and l() as they are after the calls above: a k() of 200 gives x =
        // 270 - 100 = 170.
        a((270F - k() * 0.5F), 480F - l() * 0.5F);
    }

    private final com.badlogic.gdx.g.a.b.l acquireButton;
    private final com.badlogic.gdx.g.a.b.l.a_2 itemLabelStyle;
    private com.badlogic.gdx.g.a.b.e itemImage;

    /**
     * Looks itemname up in Assets.getItemIcons(). With no icon found, neither itemImage nor
     * a(true) is touched, so an unknown name leaves the window as it was.
     */
    public final void showItem(String itemname) {
        com.badlogic.gdx.g.a.c.f itemicon = (com.badlogic.gdx.g.a.c.f) Assets.getItemIcons().a(itemname);
        if (itemicon != null) {
            itemImage.a(itemicon);
            a(true);
        }
    }
}
