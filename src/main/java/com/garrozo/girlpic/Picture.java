package com.garrozo.girlpic;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 大图：显示 image_url 指向的图片，标题为 Girl_title
 */
public class Picture extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("Girl_title"));
        Picasso.with(this).load(getIntent().getStringExtra("image_url")).into((ImageView) findViewById(R.id.picture));
    }
}
