package com.teldetro.game.colors.dialog;

import android.app.DialogFragment;

public class HyoukaDialog extends DialogFragment {
}
