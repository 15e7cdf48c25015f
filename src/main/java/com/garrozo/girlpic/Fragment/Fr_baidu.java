/*
 * Shows image search results for the query passed in the fragment arguments as a two-column
 * staggered grid that loads more pages as the user scrolls. Gdata fetches one page at offset pn on
 * a background thread, parses the JSON into Girl items and posts them to the handler, tagged 1 for
 * a fresh load or 2 for a next page. The handler replaces or extends the shared girls list, which
 * the adapter displays. Tapping a thumbnail or a card opens Picture with that item's details.
 */
package com.garrozo.girlpic.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrozo.girlpic.Modl.Girl;
import com.garrozo.girlpic.Modl.Girladpater;
import com.garrozo.girlpic.Picture;
import com.garrozo.girlpic.R;
import com.garrozo.girlpic.Until.HttpUtils;
import com.garrozo.girlpic.widget.MultiSwipeRefreshLayout;
import com.garrozo.girlpic.widget.OnMeizhiTouchListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fr_baidu extends Fragment {

	private RecyclerView recview;
	private Girladpater girladpater;
	private MultiSwipeRefreshLayout refreshLayout;
	private ImageView hack;

	private FloatingActionButton button;
	private String name = null;

	private List<Girl> girls = new ArrayList<>();
	private int pn = 0;

	/**
	 * The first end-of-list event only clears this flag, so the next page is requested on a later
	 * scroll event that reaches the end again; no code here sets it back to true.
	 */
	boolean mIsFirstTimeTouchBottom = true;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fr_qingchun,container,false);
		Bundle bundle = getArguments();
		// The "name" argument is both the search word in the request and the title handed to
		// Picture.
		name = bundle.getString("name");
		recview = view.findViewById(R.id.rv_meizhi);
		hack = view.findViewById(R.id.hack_imageView);
		refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
		button = view.findViewById(R.id.main_fab);
		// Two columns, so the scroll check reads index 1 of the per-column last-visible positions.
		final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
		recview.setLayoutManager(layoutManager);

		// A view made again while the fragment stays starts from the first page, as a refresh does.
		pn = 0;
		Gdata(1);
		// The adapter gets the same girls list that the handler edits, so changes show only after
		// notifyDataSetChanged.
		girladpater = new Girladpater(getActivity(),girls);
		recview.setAdapter(girladpater);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				pn=0;
				Gdata(1);
			}
		});

		recview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int lastVisible[] = new int[2];
				// Load the next page once the second column nears the end of the list
				if (!refreshLayout.isRefreshing() && layoutManager.findLastCompletelyVisibleItemPositions(lastVisible)[1] >= girladpater.getItemCount() - 2) {
					if (!mIsFirstTimeTouchBottom) {
						refreshLayout.setRefreshing(true);
						// The step of 60 matches rn=60 in the request: pages start at pn 0, 60,
						// 120 and so on.
						pn+=60;
						Gdata(2);
					} else {
						mIsFirstTimeTouchBottom = false;
					}
				}
			}
		});
		girladpater.setOnMeizhiTouchListener(new OnMeizhiTouchListener() {
			@Override
			public void onTouch(View v, View meizhiView, View card, final Girl meizhi) {
				if(meizhi!=null){
					if(v == meizhiView) {
						// Loads the thumbnail into the hidden hack view first and starts Picture
						// only on success, so a failed load opens nothing.
						Picasso.with(getActivity()).load(meizhi.getPic()).into(hack, new Callback() {
							@Override
							public void onSuccess() {
								Intent i = new Intent(getActivity(),Picture.class);
								i.putExtra("image_url",meizhi.getBigpic());
								i.putExtra("Girl_title",name);
								i.putExtra("Girl_count",meizhi.getNumber());
								i.putExtra("Girl_sign",meizhi.getSign());
								startActivity(i);
							}

							@Override
							public void onError() {

							}
						});
					}
					if(v == card) {
						Intent i = new Intent(getActivity(),Picture.class);
						i.putExtra("image_url",meizhi.getBigpic());
						i.putExtra("Girl_count",meizhi.getNumber());
						i.putExtra("Girl_title",name);
						i.putExtra("Girl_sign",meizhi.getSign());
						// Only the card tap passes the whole list; girls is an ArrayList, so the
						// cast holds.
						i.putExtra("Girl",(Serializable) girls);
						startActivity(i);
					}

				}
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recview.smoothScrollToPosition(0);
			}
		});
		return view;
	}

	/**
	 * id picks what the handler does with the page: 1 replaces the list, 2 appends to it.
	 */
	private void Gdata(final int id) {
		// Uri.encode keeps spaces and non-ASCII characters in the search word intact within the
		// query string.
		String url = "http://image.baidu.com/search/wisejsonala?tn=wisejsonala&ie=utf-8&iswiseala=0&word="+Uri.encode(name)+"&pn="+pn+"&rn=60";
		new AsyncTask<String,Void,String>(){
			// Each task has its own list, which stays empty when the fetch or parse fails, so the
			// handler still gets a message and stops the spinner.
			List<Girl> list = new ArrayList<>();
			@Override
			protected String doInBackground(String... params) {
				return new HttpUtils().Getdata(params[0]);
			}

			@Override
			protected void onPostExecute(String s) {
				super.onPostExecute(s);
				try {
					// No answer (s is null) parses nothing, and a next page that got none gives its
					// offset back, so that the next scroll asks for that page again.
					if (s == null) {
						if (id == 2) {
							pn -= 60;
						}
						throw new JSONException("No answer");
					}
					JSONObject jsonObject = new JSONObject(s);
					// A missing field throws JSONException and ends the loop; items parsed before
					// it stay in list and are still delivered.
					JSONArray data = jsonObject.getJSONArray("data");
					for (int a=0;a<data.length();a++){
						JSONObject jsobj = data.getJSONObject(a);
						String Name = jsobj.getString("title");
						// Removes the <strong> tags from the title text before it is stored.
						Name = Name.replace("<strong>","");
						Name = Name.replace("</strong>","");
						String Count = jsobj.getString("img_set_count");
						String Sign = jsobj.getString("set_sign");
						String Pic = jsobj.getString("thumburl");
						String Bpic = jsobj.getString("obj_url");
						int width = jsobj.getInt("ori_width");
						int height = jsobj.getInt("ori_height");
						list.add(new Girl(Name,Pic,Count,Sign,width,height,Bpic));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// The message carries id and the parsed list to the handler; handleMessage runs on
				// a later pass of the main looper.
				Message msg = handler.obtainMessage();
				msg.what = id;
				msg.obj = list;
				handler.sendMessage(msg);

			}
		}.execute(url);
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The cast holds because Gdata is the only sender and always posts a List<Girl>.
			List<Girl> result = (List<Girl>) msg.obj;
			switch (msg.what){
				case 1:
					girls.clear();
					girls.addAll(result);
					break;
				case 2:
					girls.addAll(result);
					break;
			}
			System.out.println("what:"+msg.what+"    girls:"+girls.toString());
			// Stops the spinner for both a pull refresh and a next-page load started by the scroll
			// listener.
			refreshLayout.setRefreshing(false);
			// A next page that adds nothing leaves the list as it is: laid out again at its end, it
			// would report a scroll there and ask for the next page again, without end.
			if (msg.what == 1 || !result.isEmpty()) {
				girladpater.notifyDataSetChanged();
			}
		}
	};
}
