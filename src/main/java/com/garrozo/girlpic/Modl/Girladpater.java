/*
 * Binds a list of Girl items to RecyclerView rows, each showing a title, an optional picture count
 * and an image loaded by Picasso. On each bind, a one-shot layout listener sets the image height
 * from the thumbnail's aspect ratio, and recycling clears the old bitmap. Clicks on the card or
 * the image go through ViewHolder.onClick to the listener given to setOnMeizhiTouchListener, which
 * must be set before any click.
 */
package com.garrozo.girlpic.Modl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrozo.girlpic.R;
import com.garrozo.girlpic.widget.OnMeizhiTouchListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 *网络图片适配器
 */

public class Girladpater extends RecyclerView.Adapter<Girladpater.ViewHolder>{
    private Context mContext;
    /**
     * Read by position on every bind and for the item count; the adapter keeps the caller's list
     * reference.
     */
    private List<Girl> mlist;

    private OnMeizhiTouchListener MeizhiTouch;


    public Girladpater(Context context, List<Girl> list) {
        this.mContext=context;
        this.mlist=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meizhi,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Girl girl =mlist.get(position);
        // Kept on the holder so both the click handler and the later layout callback use the item
        // this row currently shows.
        holder.girl=girl;
        holder.tv.setText(girl.getName());
        String number=girl.getNumber();

        // A null or "0" count hides the label; any other value shows, so "12" becomes "12张".
        if (number!=null&&!(number.equals("0"))){
            holder.num.setText(number+"张");
            holder.num.setVisibility(View.VISIBLE);
        }else {
            holder.num.setVisibility(View.GONE);
        }
        holder.card.setTag(girl);
        holder.image.setTag(girl.getPic());

        // The listener runs after the next layout pass, once the image's measured width is known.
        final ViewTreeObserver vto=holder.image.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取缩略图的高宽
                int thWidth=holder.girl.getThumbWidth();
                int thHeight=holder.girl.getThumbHeight();
                // For example, a 400x600 thumbnail in a 300-pixel-wide image gives
                // round(300*600/400) = 450; unknown sizes leave the height as laid out.
                if (thWidth>0&&thHeight>0){
                    //获取imageview的宽
                    int Width=holder.image.getMeasuredWidth();
                    //设置高度,是利用原始缩略图的宽高比和现在imageview的高宽
                    int Height=Math.round(Width*((float)thHeight/(float)thWidth));
                    //设置高度
                    holder.image.getLayoutParams().height=Height;

                    holder.image.setMinimumHeight(Height);
                }
                // Each bind adds a new listener, so removing it here makes the resize run once per
                // bind, not on every layout.
                holder.image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        RequestCreator request=Picasso.with(mContext).load(girl.getPic());
        // Picasso can't resize to an unknown or zero size, so such a picture loads as it comes.
        if (girl.getThumbWidth()>0&&girl.getThumbHeight()>0){
            request.resize(
                girl.getThumbWidth(),
                girl.getThumbHeight()
                );
        }
        request.into(holder.image);
    }

    //将viewholder复用的时候，回收图片资源
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the bitmap keeps a reused row from showing the previous picture while its new
        // one loads.
        if (holder.image!=null){
            holder.image.setImageBitmap(null);
        }
    }

    //全部item数量
    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setOnMeizhiTouchListener(OnMeizhiTouchListener onMeizhiTouchListener){
        this.MeizhiTouch=onMeizhiTouchListener;
    }







    /**
     * Caches one row's views and forwards clicks on the row or its image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        View card;
        ImageView image;
        TextView tv;
        TextView num;
        Girl girl;

        public ViewHolder(View itemView) {
            super(itemView);
            card=itemView;
            image=itemView.findViewById(R.id.iv_meizhi);
            tv=itemView.findViewById(R.id.tv_title);
            num=itemView.findViewById(R.id.number);
            image.setOnClickListener(this);
            card.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked view comes first, so the listener can tell an image click from a card
            // click.
            MeizhiTouch.onTouch(v, image, card, girl);
        }
    }

}
