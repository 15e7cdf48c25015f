/*
 * Shows one of three fixed picture categories in a two-column vertical staggered grid, and the
 * "name" argument picks which category. The matching setData method builds a list of Girl entries
 * from literal data and posts it to the fragment's Handler. The handler swaps that list into the
 * shared girls list and notifies girladpater, which onCreateView gave that same list. Tapping a
 * picture opens Picture with that entry's link, number and sign. A nested adapter over raw
 * resource ids sizes each image to its source aspect ratio once the view has been laid out.
 */
package com.garrozo.girlpic.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrozo.girlpic.Modl.Girl;
import com.garrozo.girlpic.Modl.Girladpater;
import com.garrozo.girlpic.Picture;
import com.garrozo.girlpic.R;
import com.garrozo.girlpic.widget.OnMeinvTouchLinstener;
import com.garrozo.girlpic.widget.OnMeizhiTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Fr_meinv extends Fragment
{

    private RecyclerView rv;
    /**
     * Created in onCreateView only; handleMessage dereferences it, so a message must not be
     * handled before onCreateView has assigned it.
     */
    private Girladpater girladpater;
    private List<Girl> girls = new ArrayList<>();  //存放图片链接
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. A message sent from onCreateView on that same thread is therefore
     * handled only after onCreateView returns and the adapter exists.
     */
    private Handler handler = new Handler()
    {
        // Runs once for each setData call, on the handler's looper thread, which is also where
        // girls and the adapter are touched.
        @Override
        public void handleMessage(Message msg)
        {
            // msg.obj is always a List<Girl> built by one of the setData methods: the whole
            // category. It is swapped in, not appended, so a view made again (which posts the
            // category again) keeps each picture once.
            List<Girl> result = (List<Girl>) msg.obj;
            girls.clear();
            girls.addAll(result);
            girladpater.notifyDataSetChanged();
        }
    };


    /**
     * Data is posted before the adapter is built, and that order only works because sendMessage
     * defers delivery. Calling a setData method directly after setAdapter would still work, but
     * calling handleMessage synchronously before it would not.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {    //获取视图
        View view = inflater.inflate(R.layout.fr_meinv, container, false);
        //获取传过来的不同tag值实现不同数据的美女图片显示
        String name = getArguments().getString("name");
        //设置不同的数据
        if (name.equals("0")) {
            // Only the exact strings "0", "1" and "2" load data. Any other value posts nothing, so
            // the grid stays empty. A missing "name" makes name null and equals throws, as does a
            // fragment with no arguments.
            setDataQC();
        }
        if (name.equals("1")) {
            setDataXH();
        }
        if (name.equals("2")) {
            setDataQZ();
        }
        //获取布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The layout fr_meinv must contain rv_meinv, otherwise rv is null and setLayoutManager
        // throws.
        rv = view.findViewById(R.id.rv_meinv);
        rv.setLayoutManager(layoutManager);
        // handleMessage clears and refills this very list object and then notifies this adapter,
        // so girls must never be reassigned to a new list or the adapter would stop seeing
        // updates.
        girladpater = new Girladpater(getActivity(), girls);
        rv.setAdapter(girladpater);
        // The listener receives the touched view plus the picture view, card and entry of that
        // row.
        girladpater.setOnMeizhiTouchListener(new OnMeizhiTouchListener()
        {
            @Override
            public void onTouch(View v, View meizhiView, View card, Girl meizhi)
            {
                //点击获取图片并发送至Picture中
                if (v == meizhiView) {
                    // Picture receives the entry's link, count and sign by these extra keys, and
                    // the title extra is always sent as an empty string.
                    Intent i = new Intent(getActivity(), Picture.class);
                    i.putExtra("image_url", meizhi.getPic());
                    i.putExtra("Girl_title", "");
                    i.putExtra("Girl_count", meizhi.getNumber());
                    i.putExtra("Girl_sign", meizhi.getSign());
                    startActivity(i);
                }

            }
        });


        return view;

    }


    /**
     * Binds an array of raw resource ids to item_meizhi rows, one row per id, and reports row
     * clicks through OnMeinvTouchLinstener.
     */
    class Meinvadpater extends RecyclerView.Adapter<Meinvadpater.ViweHolder>
    {

        private Context mContext;
        /**
         * Each element is a raw resource id that is both decoded for its size and set as the
         * image; position i in the grid shows mlist[i].
         */
        private int[] mlist;
        private OnMeinvTouchLinstener linstener;

        /**
         * Keeps a reference to the caller's array, so later changes to its elements show up on the
         * next bind.
         */
        public Meinvadpater(Context mContext, int[] mlist)
        {
            this.mContext = mContext;
            this.mlist = mlist;
        }

        @Override
        public ViweHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_meizhi, viewGroup, false);
            return new ViweHolder(view);
        }


        //用于回收ImageView并释放显存
        @Override
        public void onViewRecycled(ViweHolder holder)
        {
            super.onViewRecycled(holder);
            // Guards rows whose layout lacks iv_meizhi.
            if (holder.image != null) {
                holder.image.setImageBitmap(null);
            }
        }

        /**
         * The height fix has to wait for layout because getMeasuredWidth is 0 before the view is
         * measured. So a one-shot global layout listener is added, and setImageResource below
         * triggers the layout that fires it.
         */
        @Override
        public void onBindViewHolder(final ViweHolder holder, final int position)
        {
            //观察imageview 并实现加载图片时候图片属性的动态调节
            //获得图片原大小
            ViewTreeObserver vto = holder.image.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    //获取当前图片
                    InputStream raw = getResources().openRawResource(mlist[position]);
                    Bitmap bitmap = BitmapFactory.decodeStream(raw);
                    try {
                        raw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 获取原图高宽
                    int thwidth = bitmap.getWidth();
                    int thheight = bitmap.getHeight();
                    // 如果成功获得实例高度
                    if (thwidth > 0 && thheight > 0) {
                        //按原图比例计算控件高度
                        int Width = holder.image.getMeasuredWidth();
                        // The float casts keep the fraction: for a 400x600 source, int division
                        // gives 600/400 = 1, while float gives 1.5. So a 540 px wide view becomes
                        // round(540 * 1.5) = 810 px high instead of 540.
                        int Height = Math.round(Width * ((float) thheight / (float) thwidth));
                        //设置当前控件高度
                        holder.image.getLayoutParams().height = Height;
                        holder.image.setMinimumHeight(Height);
                    }
                    //避免重复加载图片属性
                    // 图片属性加载完后，移除Tree全局变化监听
                    holder.image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // 防止内部内存溢出，在加载图片后启动回收功能
                    bitmap.recycle();
                }
            });

            // Runs before the listener fires, so the image is set at once and its height is
            // corrected on the next layout pass.
            holder.image.setImageResource(mlist[position]);

        }

        @Override
        public int getItemCount()
        {
            // One row per array element; an empty array gives an empty grid.
            return mlist.length;
        }


        /**
         * Holds the row's views and makes the whole item view the click target.
         */
        class ViweHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {

            TextView tv;
            TextView num;
            ImageView image;
            View card;

            public ViweHolder(View itemView)
            {
                super(itemView);
                // card is the full row view, which the listener receives as its second argument.
                card = itemView;
                image = itemView.findViewById(R.id.iv_meizhi);
                tv = itemView.findViewById(R.id.tv_title);
                num = itemView.findViewById(R.id.number);
                // Only the card has a click listener, so the v passed to onClick is always the
                // card.
                card.setOnClickListener(this);
            }

            @Override
            public void onClick(View v)
            {
                // linstener is read without a check, so setOnMeinvTouchLinstener must be called
                // before any row is clicked. getPosition gives the row's current adapter position.
                linstener.OnTouch(v, card, getPosition());
            }
        }


        /**
         * Replaces any earlier listener; only one listener is kept at a time.
         */
        public void setOnMeinvTouchLinstener(OnMeinvTouchLinstener linstener)
        {
            this.linstener = linstener;
        }
    }


    //以下是各分类的图片链接数据
    private void setDataQZ()
    {
        // Category "2": a fresh list of 30 entries, with each entry's string fields empty or "0"
        // apart from its link. Because handleMessage replaces girls with this list, the entries
        // appear in girls in this order.
        List<Girl> girlsa = new ArrayList<>();
        girlsa.add(new Girl("", "http://images.ali213.net/picfile/pic/2014/04/16/927_20140416154301218.jpg", "0", "", 340, 515, ""));
        girlsa.add(new Girl("", "http://tx2.cdn.caijing.com.cn/2014-05-29/114220495.jpg", "0", "", 760, 615, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/128/40/5L52843AL435.jpg", "0", "", 440, 615, ""));
        girlsa.add(new Girl("", "http://img04.tooopen.com/images/20121019/tooopen_201210192300465121.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://521609.com/uploads/090910/1_160705_1.jpg", "0", "", 928, 615, ""));
        girlsa.add(new Girl("", "http://abroad.edu.ifeng.com/img1/201405/30/1401415909_66570400.jpg", "0", "", 350, 481, ""));
        girlsa.add(new Girl("", "http://atp2.yokacdn.com/20130627/29/29ec3ee03cdf34c89c13faeaa56fa9b1_650x980.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://img1.gamedog.cn/2013/02/03/24-1302031010440.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://pic.yesky.com/uploadImages/2014/339/38/M7K1817T9KU1.jpg", "0", "", 772, 515, ""));
        girlsa.add(new Girl("", "http://files.colabug.com/forum/201403/27/071545lo7ohor8g7gomugp.jpg", "0", "", 378, 515, ""));
        girlsa.add(new Girl("", "http://i2.tietuku.com/5491c447e065725ds.jpg", "0", "", 774, 515, ""));
        girlsa.add(new Girl("", "http://img.5g.com/uploads/allimg/140910/9-140910121148-50.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://imgsrc.baidu.com/forum/pic/item/50da81cb39dbb6fd9000c9bb0924ab18962b37d7.jpg", "0", "", 776, 515, ""));
        girlsa.add(new Girl("", "http://pic.yesky.com/uploadImages/2014/317/12/3X8M5A9Q58CE.jpg", "0", "", 832, 515, ""));
        girlsa.add(new Girl("", "http://img.yousiji.com/picfile/201207/17406/1.jpg", "0", "", 410, 515, ""));
        girlsa.add(new Girl("", "http://pic.yesky.com/uploadImages/2014/339/44/BFSCIK528N43.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/198/27/VS6I9JAS54HP.jpg", "0", "", 880, 515, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/101/15/48L9604VR5U9.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://imgtest-lx.meilishuo.net/pic/_o/a9/6f/15702c96d3c2afc21bb4e05d07fc_800_800.c1.jpg", "0", "", 516, 515, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/337/09/6YYII6M1IKVK_1000x500.jpg", "0", "", 754, 500, ""));
        girlsa.add(new Girl("", "http://tour.jschina.com.cn/node4033/images/00134538.jpg", "0", "", 352, 515, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/189/39/5953VV8YU8YK.jpg", "0", "", 352, 515, ""));
        girlsa.add(new Girl("", "http://p.3761.com/pic/71381396659814.jpg", "0", "", 642, 421, ""));
        girlsa.add(new Girl("", "http://pic.4j4j.cn/upload/pic/20130701/1e0a27596c.jpg", "0", "", 824, 515, ""));
        girlsa.add(new Girl("", "http://bizhi.33lc.com/uploadfile/2014/0730/20140730090341747.jpg", "0", "", 824, 515, ""));
        girlsa.add(new Girl("", "http://imgsrc.baidu.com/forum/w%3D580/sign=f5536ab29b504fc2a25fb00dd5dce7f0/c2d53e1f95cad1c87dfb1a9d7f3e6709c83d5160.jpg", "0", "", 430, 515, ""));
        girlsa.add(new Girl("", "http://pic.yesky.com/uploadImages/2014/339/41/409M3C8GE2MZ.jpg", "0", "", 774, 515, ""));
        girlsa.add(new Girl("", "http://pic.yesky.com/uploadImages/2014/339/47/L4GKC3H8S553.jpg", "0", "", 774, 515, ""));
        girlsa.add(new Girl("", "http://image.tianjimedia.com/uploadImages/2014/198/22/3CW65399676W.jpg", "0", "", 880, 515, ""));
        girlsa.add(new Girl("", "http://img5.cache.netease.com/photo/0091/2013-12-19/9GF06NKV0HQO0091.jpg", "0", "", 690, 461, ""));

        // obtainMessage takes a pooled message already targeted at this handler, and sendMessage
        // only queues it. That is why handleMessage runs after onCreateView has created the
        // adapter.
        Message msg = handler.obtainMessage();
        msg.obj = girlsa;
        handler.sendMessage(msg);


    }

    private void setDataQC()
    {
        // Category "0": 30 entries built the same way as the other categories, differing only in
        // links and numbers.
        List<Girl> girlsa = new ArrayList<>();
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/150411/9-150411101222.jpg", "0", "", 600, 825, ""));
        girlsa.add(new Girl("", "http://img1.imgcdns.com/allimg/141210/2020306193-0.jpg", "0", "", 900, 1350, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/06/15953-ljXbas.jpg", "0", "", 750, 500, ""));
        girlsa.add(new Girl("", "http://srimg1.meimei22.com/pic/suren/2015-5-14/1/17424352120150414013219083_640.jpg", "0", "", 750, 500, ""));
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/140614/9-140614102535.jpg", "0", "", 426, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2012/07/6283-ib2elB.jpg", "0", "", 848, 600, ""));
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/150423/9-150423150622.jpg", "0", "", 398, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2015/02/30137-6tlfFX.jpg", "0", "", 416, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2015/01/28810-G4MJKf.jpg", "0", "", 916, 609, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/07/19454-dGlWTW.jpg", "0", "", 422, 615, ""));
        girlsa.add(new Girl("", "http://www.7lili.com/uploads/allimg/20140611/140241UJ11Q0-12c51.jpg", "0", "", 434, 615, ""));
        girlsa.add(new Girl("", "http://srimg1.meimei22.com/pic/suren/2015-5-15/3/11.jpg", "0", "", 428, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2012/09/7374-JUBHuz.jpg", "0", "", 418, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/04/10700-9NrKK7.jpg", "0", "", 850, 473, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/07/11810-YdQHkS.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/07/11810-ZCwa6x.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2012/08/6900-2cRX44.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/140717/9-140GG62501.jpg", "0", "", 452, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/07/18636-5BiNww.jpg", "0", "", 942, 600, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/07/19016-WezXvz.jpg", "0", "", 416, 600, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/07/19016-Y64Q22.jpg", "0", "", 416, 600, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/07/19016-2eHwbi.jpg", "0", "", 416, 600, ""));
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/140707/9-140FG00303.jpg", "0", "", 414, 600, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/08/12101-9Sifsu.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/08/12101-TFhOPm.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/08/12101-BXdrxM.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/08/12101-8j3QnC.jpg", "0", "", 462, 615, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/07/11800-gxDWQJ.jpg", "0", "", 412, 615, ""));
        girlsa.add(new Girl("", "http://pic.dofay.com/2014/10/07m02.jpg", "0", "", 410, 615, ""));
        girlsa.add(new Girl("", "http://img.7160.com/uploads/allimg/140725/9-140H5105636.jpg", "0", "", 410, 615, ""));

        // Queued rather than delivered now, so the adapter exists when the list is swapped in.
        Message msg = handler.obtainMessage();
        msg.obj = girlsa;
        handler.sendMessage(msg);


    }

    private void setDataXH()
    {

        // Category "1": 30 entries in the same shape as the other two lists.
        List<Girl> girlsa = new ArrayList<>();
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/08/21526-5KOLaI.jpg", "0", "", 750, 500, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/02/s329189181243533.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://pic.7y7.com/20138/2013080258564645_600x0.jpg", "0", "", 356, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/04/s540719307453843.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/04/s657039374984982.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/04/s6928553963011049.jpg", "0", "", 324, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/04/14732-ICZTgj.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://da.qqba.com//201504/03/s431802235346.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/06/s656700374919982.jpg", "0", "", 356, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2011/04/1302503423-UM2Yp8.jpg", "0", "", 352, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2011/04/1302503424-Se7rVp.jpg", "0", "", 352, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2011/04/1302503425-tsG13o.jpg", "0", "", 800, 500, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/12/28009-jTO4nY.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://img2.meimei22.com/pic/jingyan/2009-3-7/3/4.jpg", "0", "", 346, 515, ""));
        girlsa.add(new Girl("", "http://f.hiphotos.baidu.com/album/w=2048;q=75/sign=b218e5a89b504fc2a25fb705d1e5dc60/79f0f736afc379319763ef89ebc4b74543a91102.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2013/03/10253-TJkWZz.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/05/s12570660415.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://e.hiphotos.baidu.com/album/w=2048;q=75/sign=78d9eeb032fa828bd1239ae3c9277a45/0b7b02087bf40ad1a63ead56562c11dfa8eccea9.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2015/01/29427-VlT2q5.jpg", "0", "", 816, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/12/28071-131QeW.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://www.15w.com/uploads/allimg/120703/10-120F3113614.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2014/06/17261-TCzOlo.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://img.1985t.com/uploads/attaches/2015/03/31127-GqDzKA.jpg", "0", "", 346, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/04/s540959307693843.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/07/s430302231946.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://cdn.7kk.com//201504/06/s12257652515.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://pic.dofay.com/2014/03/20140317qc06.jpg", "0", "", 388, 515, ""));
        girlsa.add(new Girl("", "http://pic.dofay.com/2014/03/20140317qc07.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://pic.dofay.com/2014/03/20140317qc09.jpg", "0", "", 344, 515, ""));
        girlsa.add(new Girl("", "http://pic.dofay.com/2014/03/20140317qc10.jpg", "0", "", 380, 515, ""));

        // Each call posts a separate message, and each message replaces girls wholesale rather
        // than adding to it.
        Message msg = handler.obtainMessage();
        msg.obj = girlsa;
        handler.sendMessage(msg);

    }


}
