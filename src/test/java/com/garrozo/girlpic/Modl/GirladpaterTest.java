package com.garrozo.girlpic.Modl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garrozo.girlpic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GirladpaterTest {

    @Test
    public void aReusedRowHidesAnOldCountAndLoadsAPictureOfUnknownSize() {
        Context context = RuntimeEnvironment.getApplication();
        Girladpater adapter = new Girladpater(context, Arrays.asList(
                new Girl("一", "http://image.baidu.com/img/a/0.png", "3", "", 40, 30, ""),
                new Girl("二", "http://image.baidu.com/img/b/0.png", "0", "", 0, 0, "")));
        Girladpater.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        View number = row.itemView.findViewById(R.id.number);
        assertEquals(View.VISIBLE, number.getVisibility());

        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, number.getVisibility());
    }
}
