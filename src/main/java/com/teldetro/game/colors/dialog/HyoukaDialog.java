/*
 * Builds the rating dialog each time the fragment creates its dialog. The positive button sends an
 * ACTION_VIEW intent for a market: URI made from the running app's package name. The negative
 * button has no listener, so pressing it only dismisses the dialog.
 */
package com.teldetro.game.colors.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teldetro.game.colors.R;

/**
 * Asks the player to rate the game. The positive button opens the game's store page; the negative
 * one only closes the dialog.
 */
public class HyoukaDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.hyouka_title)
                .setMessage(R.string.hyouka_message)
                .setPositiveButton(R.string.hyouka_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name is read at click time, so the link follows whatever id
                        // the app is installed under.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getActivity().getPackageName())));
                    }
                })
                .setNegativeButton(R.string.hyouka_cancel, null)
                .create();
    }
}
