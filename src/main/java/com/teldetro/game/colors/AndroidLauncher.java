package com.teldetro.game.colors;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.j;
import com.teldetro.game.colors.dialog.HyoukaDialog;
import com.teldetro.game.colors.listener.Pausable;

public class AndroidLauncher extends a_2 implements Pausable{
    private f_2 adView;

    @Override
    public void setPaused(boolean b) {
        // The ad view belongs to the UI thread, and Android allows view changes only there, so the
        // change is posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // True shows the banner, so it is visible while paused and hidden otherwise.
                adView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void reset() {
        // Dialogs must be shown from the UI thread; the "hyouka" tag identifies this dialog
        // fragment.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new HyoukaDialog().show(getFragmentManager(), "hyouka");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //RelativeLayout widget
        RelativeLayout layout = new RelativeLayout(this);

        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View gameView = a(new GameScreen(this));

        //--- admob.
        j.a(this, getString(R.string.app_id));
        adView = new f_2(this);
        adView.setAdSize(e_2.a);
        adView.setAdUnitId(getString(R.string.banner_unitid));

        d_2 al = new d_2.a_2()
                .a();

        adView.a(al);

        //Add views to RelativeLayout.
        layout.addView(gameView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full width, only as tall as the banner, pinned to the top edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layout.addView(adView, params);

        // Starts hidden; setPaused(true) shows it.
        adView.setVisibility(View.INVISIBLE);
        setContentView(layout);
    }

}
