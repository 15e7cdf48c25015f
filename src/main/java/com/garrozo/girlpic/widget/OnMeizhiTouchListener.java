package com.garrozo.girlpic.widget;

import android.view.View;

import com.garrozo.girlpic.Modl.Girl;

/**
 * Receives ViewHolder clicks: the clicked view, the image, the card and the bound Girl.
 */
public interface OnMeizhiTouchListener {
    void onTouch(View v, View view, View card, Girl girl);
}
