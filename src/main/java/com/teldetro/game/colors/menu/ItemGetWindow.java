package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.teldetro.game.colors.Assets;

/**
 * アイテム取得時に表示されるウィンドウ。
 * 取得アイテムのiconはshowItemで設定する。
 *
 * Window shown when an item is acquired.
 * The item icon is set by showItem.
 */
public final class ItemGetWindow extends Window {
    public ItemGetWindow() {
        super("", new Window.WindowStyle(Assets.INSTANCE.getMainFont(),Color.BLACK,Assets.INSTANCE.getWindowBackground()));
        buttonStyle = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getMainFont());
        acquireButton = new TextButton("取得", buttonStyle);
        itemImage = new Image();

        Label.LabelStyle titleStyle = new Label.LabelStyle(Assets.INSTANCE.getMainFont(), Color.BLACK);
        Label titleLabel = new Label("アイテム獲得", titleStyle);

        acquireButton.addListener(new ClickListener() {

            // Pressing acquireButton only calls setVisible(false) on this window; no item state is changed
            // here.
            public void clicked(InputEvent event, float x, float y) {
                ItemGetWindow.this.setVisible(false);
            }
        });
        setWidth(200F);
        setHeight(180F);
        add(titleLabel);
        row();
        add(itemImage).width(64.0F).height(64.0F);
        setModal(true);
        row();
        add(acquireButton).bottom().center();
        setVisible(false);
        // The position reads getWidth() and getHeight() as they are after the calls above: a getWidth() of 200 gives x =
        // 270 - 100 = 170.
        setPosition((270F - getWidth() * 0.5F), 480F - getHeight() * 0.5F);
    }

    private final TextButton acquireButton;
    private final TextButton.TextButtonStyle buttonStyle;
    private Image itemImage;

    /**
     * Looks itemname up in Assets.INSTANCE.getItemIcons(). With no icon found, neither itemImage nor
     * setVisible(true) is touched, so an unknown name leaves the window as it was.
     */
    public final void showItem(String itemname) {
        Drawable itemicon = Assets.INSTANCE.getItemIcons().get(itemname);
        if (itemicon != null) {
            itemImage.setDrawable(itemicon);
            setVisible(true);
        }
    }
}
