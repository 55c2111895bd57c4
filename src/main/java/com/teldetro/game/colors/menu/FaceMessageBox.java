package com.teldetro.game.colors.menu;

import com.teldetro.game.colors.animation.Assets;
import java.util.Arrays;

/**
 * 顔画像付きのメッセージボックス。
 * faceNamesに含まれる顔はメッセージの右側に表示する。
 *
 * Message box with a face image.
 * Faces listed in faceNames are shown to the right of the message.
 */
public final class FaceMessageBox extends com.badlogic.gdx.g.a.b.k {
    /**
     * The box is built from a single face name; faceNames is only read by the membership check
     * below.
     */
    public FaceMessageBox(String mes,String imagename) {

        messageLabel = new com.badlogic.gdx.g.a.b.h(mes,new com.badlogic.gdx.g.a.b.h.a_2(Assets.getSubFont()
                ,com.badlogic.gdx.graphics.b_2.b));
        faceImage = new com.badlogic.gdx.g.a.b.e((com.badlogic.gdx.graphics.g2d.o)Assets.getAtlas().a(imagename));
        faceNames = (new String[]{"face_hssf01", "face_hssf02", "face_hssf03", "face_hssf04", "face_hssf05",
                "face_hssf06", "face_hssf07", "face_hssf08", "face_hssm01", "face_hssm02", "face_hssm03",
                "face_hssm04", "face_hssm05", "face_hssm06", "face_hssm07", "face_hssm08", "face_yuichi"});
        d(540.0F);
        e(160.0F);
        faceImage.f(0.9F);
        a(Assets.getMessageBackground());

        // Exact, case-sensitive match against faceNames. Listed faces pass messageLabel first and
        // faceImage second; every other name reverses that order.
        if(Arrays.asList(faceNames).contains(imagename))
        {
            d(messageLabel).i().f().a(0f,15f,0f,0f);
            d(faceImage).a(0f,5f,20f,0f).h();
        }else{
            d(faceImage).a(0f,15f,20f,0f).f();
            d(messageLabel).i().f();
        }

    }
    private final com.badlogic.gdx.g.a.b.h messageLabel;
    private final com.badlogic.gdx.g.a.b.e faceImage;
    private final String faceNames[];
}
