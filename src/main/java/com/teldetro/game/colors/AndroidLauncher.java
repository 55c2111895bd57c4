/*
 * Android activity that runs the game in a full-screen window with a banner ad view laid over it.
 * It passes itself to the game as the Pausable handler, so the game can show or hide the banner
 * and open the rating dialog, with both actions posted to the UI thread.
 */
package com.teldetro.game.colors;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.teldetro.game.colors.dialog.HyoukaDialog;
import com.teldetro.game.colors.listener.Pausable;

public class AndroidLauncher extends AndroidApplication implements Pausable{
    private AdView adView;

    @Override
    public void setBannerVisible(boolean visible) {
        // Android views may only be changed on the UI thread, so the change is posted there.
        // adView is assigned in onCreate, so this must not run before it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // True shows the banner, false hides it.
                adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void showRatingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown through the fragment manager under the tag "hyouka".
                new HyoukaDialog().show(getFragmentManager(), "hyouka");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //RelativeLayout widget
        RelativeLayout layout = new RelativeLayout(this);

        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View gameView = initializeForView(new GameScreen(this));

        //--- admob.
        MobileAds.initialize(this, getString(R.string.app_id));
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_unitid));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        //Add views to RelativeLayout.
        layout.addView(gameView);

        // The banner spans the width, is only as tall as its content and is pinned to the top. It
        // is added after the game view, so it is drawn on top of the game rather than shrinking
        // it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layout.addView(adView, params);

        // Starts hidden; setBannerVisible(true) shows it.
        adView.setVisibility(View.INVISIBLE);
        setContentView(layout);
    }

}
