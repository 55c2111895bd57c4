/*
 * Builds a hidden popup panel, centred on (270, 480), that lets the player pick a difficulty of 1,
 * 2 or 3, restart the game at stage 0 through the StageController, and read a scrolling credit
 * list. The difficulty buttons write straight into the shared StatusNameTable name table under
 * "nanido", and the same table is read back to fill the current-difficulty label. That label is
 * only rebuilt at construction and in refresh, so callers open the menu with refresh rather than
 * setVisible(true) to see the stored value. Every button hides the panel again after its action.
 */
package com.teldetro.game.colors.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.teldetro.game.colors.Assets;
import com.teldetro.game.colors.animation.StatusNameTable;
import com.teldetro.game.colors.stage.StageController;
import ktx.collections.MapsKt;

public final class DifficultyMenu extends Table {

    /**
     *
     * 難易度の変更、家に戻る(ステージ0から再開)、クレジット表示を行うメニュー。
     * 難易度は"nanido"に1～3で保存する。
     *
     * Menu to change the difficulty, return home (restart from stage 0) and show credits.
     * The difficulty is stored as "nanido" with values 1 to 3.
     */

    public DifficultyMenu(final StageController gameWorld) {
        this.gameWorld = gameWorld;
        // One style is shared by all five TextButtons, and its checked drawable is null, so the
        // buttons draw only their up and down states.
        buttonStyle = new TextButton.TextButtonStyle(Assets.INSTANCE.getButtonUp(), Assets.INSTANCE.getButtonDown(), null, Assets.INSTANCE.getSubFont());
        difficultyTitle = new Label("難易度変更(ステージ切り替え後に有効)", new Label.LabelStyle(Assets.INSTANCE.getSubFont(), Color.BLACK));
        currentDifficultyLabel = new Label("", new Label.LabelStyle(Assets.INSTANCE.getSubFont(), Color.BLACK));
        easyButton = new TextButton("簡単", buttonStyle);
        normalButton = new TextButton("普通", buttonStyle);
        hardButton = new TextButton("難しい", buttonStyle);
        closeButton = new TextButton("閉じる", buttonStyle);
        homeLabel = new Label("家に戻る(SATGE1に戻る)", new Label.LabelStyle(Assets.INSTANCE.getSubFont(), Color.BLACK));
        backButton = new TextButton("戻る", buttonStyle);
        creditTitle = new Label("credit", new Label.LabelStyle(Assets.INSTANCE.getSubFont(), Color.BLACK));
        creditText = new Label("素材工房一\nhttp://material-one.example/\n素材工房二\nhttp://material-two.example/\n"
                + "素材工房三\nhttp://material-three.example/\n素材工房四\nhttp://material-four.example/\n素材工房五\nhttps://material-five.example/\n"
                + "素材工房六\n音楽：音楽工房七\nSample Sound Studio\nhttps://sound-studio.example/", new Label.LabelStyle(Assets.INSTANCE.getSubFont(), Color.BLACK));
        setWidth(400F);
        // The height of 670 also sets the y in setPosition: 480 - 670 * 0.5 = 145.
        setHeight(670F);
        setBackground(Assets.INSTANCE.getWindowBackground());
        // The position reads getWidth() and getHeight() as they are after the calls above: a getWidth() of 400 gives x =
        // 270 - 200 = 70.
        setPosition((270F - getWidth() * 0.5F), 480F - getHeight() * 0.5F);
        // The menu starts hidden, and refresh is what shows it.
        setVisible(false);
        // Fills the label once at build time; refresh repeats this before setVisible(true).
        updateDifficultyLabel();
        easyButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // Picking easy stores 1, and normal and hard below store 2 and 3 with the same two
                // steps.
                Integer value = Integer.valueOf(1);
                MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "nanido", value);
                // Hiding does not rerun updateDifficultyLabel, so currentDifficultyLabel keeps its
                // old text until the next refresh.
                DifficultyMenu.this.setVisible(false);
            }
        });
        normalButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                Integer value = Integer.valueOf(2);
                MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "nanido", value);
                DifficultyMenu.this.setVisible(false);
            }
        });
        hardButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                Integer value = Integer.valueOf(3);
                MapsKt.set(StatusNameTable.INSTANCE.getNameTable(), "nanido", value);
                DifficultyMenu.this.setVisible(false);
            }
        });
        closeButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // Close only hides the panel and writes nothing to the name table.
                DifficultyMenu.this.setVisible(false);
            }
        });
        backButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // Every leader's endurance is refilled to full and the stage set to 0 before
                // startStage, so the restart begins from stage 0.
                gameWorld.getLeaderManager().addTime(1.0F);
                gameWorld.setStage(0);
                gameWorld.startStage();
                // The panel is hidden after startStage has returned.
                DifficultyMenu.this.setVisible(false);
            }

        });
        // Each add puts one widget in the single column and each row() starts the next line, so
        // the order of these calls is the top-to-bottom order on screen.
        add(difficultyTitle);
        row();
        add(currentDifficultyLabel);
        row();
        add(easyButton);
        row();
        add(normalButton);
        row();
        add(hardButton);
        row();
        add(homeLabel);
        row();
        add(backButton);
        row();
        add(creditTitle);
        row();
        // The credit text sits in a ScrollPane fixed at 200 high, so its long list scrolls inside
        // the 670-high panel instead of stretching it; expandX lets the cell take the spare width.
        add(new ScrollPane(creditText)).height(200F).expandX();
        row();
        add(closeButton);
    }

    private final StageController gameWorld;
    private final TextButton.TextButtonStyle buttonStyle;
    private final Label difficultyTitle;
    private final Label currentDifficultyLabel;
    private final TextButton easyButton;
    private final TextButton normalButton;
    private final TextButton hardButton;
    private final TextButton closeButton;
    private final Label homeLabel;
    private final TextButton backButton;
    private final Label creditTitle;
    private final Label creditText;

    private final void updateDifficultyLabel() {
        // The lookup can return null when "nanido" was never stored, and each check below tests
        // for null before unboxing.
        Integer nanido = StatusNameTable.INSTANCE.getNameTable().get("nanido");

        final String s;

        if (nanido != null && nanido.intValue() == 1) {
            s = "今の難易度：簡単";
        } else {

            if (nanido != null && nanido.intValue() == 2) {
                s = "今の難易度：普通";
            } else {

                if (nanido != null && nanido.intValue() == 3) {
                    s = "今の難易度：難しい";
                } else {
                    // Null or any value outside 1 to 3, such as 0 or 4, falls through to the error
                    // text.
                    s = "今の難易度：エラー";
                }
            }
        }
        currentDifficultyLabel.setText(s);
    }

    /**
     * 難易度表示を更新してメニューを表示する。
     *
     * Updates the difficulty label and shows the menu.
      */

    public final void refresh() {
        // The label is rebuilt before the panel is shown, so after pressing hard, the next refresh
        // shows the 難しい text.
        updateDifficultyLabel();
        setVisible(true);
    }
}
