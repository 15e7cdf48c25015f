package com.garrozo.girlpic.widget;

import android.view.View;

/**
 * Callback for an item click, given its card, image view and position.
 */
public interface OnMeinvTouchLinstener {
    //条目点击事件
    void OnTouch(View card,View imageview,int position);
}
