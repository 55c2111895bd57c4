/*
 * Lays out a fixed 540 by 160 message panel that holds a black label and a face image scaled to
 * 0.9, and chooses the side the face goes on by its atlas region name.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.teldetro.game.colors.Assets;
import java.util.Arrays;

/**
 * 顔画像付きのメッセージボックス。
 * faceNamesに含まれる顔はメッセージの右側に表示する。
 *
 * Message box with a face image.
 * Faces listed in faceNames are shown to the right of the message.
 */
public final class FaceMessageBox extends Table {
    public FaceMessageBox(String mes,String imagename) {

        messageLabel = new Label(mes,new Label.LabelStyle(Assets.INSTANCE.getSubFont()
                ,Color.BLACK));
        faceImage = new Image(Assets.INSTANCE.getAtlas().findRegion(imagename));
        faceNames = (new String[]{"face_hssf01", "face_hssf02", "face_hssf03", "face_hssf04", "face_hssf05",
                "face_hssf06", "face_hssf07", "face_hssf08", "face_hssm01", "face_hssm02", "face_hssm03",
                "face_hssm04", "face_hssm05", "face_hssm06", "face_hssm07", "face_hssm08", "face_yuichi"});
        setWidth(540.0F);
        setHeight(160.0F);
        faceImage.setScale(0.9F);
        setBackground(Assets.INSTANCE.getMessageBackground());

        // The check is an exact string match against the 17 names; "face_hssm03", for instance,
        // puts the label first and the face on the right, while any other name puts the face on
        // the left with the label after it.
        if(Arrays.asList(faceNames).contains(imagename))
        {
            add(messageLabel).expand().left().pad(0f,15f,0f,0f);
            add(faceImage).pad(0f,5f,20f,0f).right();
        }else{
            add(faceImage).pad(0f,15f,20f,0f).left();
            add(messageLabel).expand().left();
        }

    }
    private final Label messageLabel;
    private final Image faceImage;
    private final String faceNames[];
}
