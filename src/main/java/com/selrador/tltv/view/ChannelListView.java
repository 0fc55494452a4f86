package com.selrador.tltv.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.tlmv.R;
import com.selrador.tltv.data.ChannelManager;
import com.selrador.tltv.view.list.CategoryAdapter;
import com.selrador.tltv.view.list.CategoryItem;
import com.selrador.tltv.view.list.ChannelAdapter;
import com.selrador.tltv.view.list.ChannelView;

import java.util.ArrayList;

/**
 * selectedCategory, selectedChannel and pendingIndex all start at 0.
 */
public class ChannelListView extends BaseView implements AdapterView.OnItemClickListener {
	
    private Context context;
	private ChannelManager source;
    private LinearLayout channelListLayout;
    private LinearLayout liveLayout;
    private ListView categoryList;
    private ListView channelList;
    
    private CategoryAdapter categoryAdapter;
    private ChannelAdapter channelAdapter;
    private TextView timeView;
    private TextView sourceView;
    private TextView programNameView;
    
    private int selectedCategory = 0;
    private int selectedChannel = 0;
    
    private int pendingIndex = 0;
    /**
     * Fixed at 256 entries, all zero at start. Any index outside 0–255 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] numberKeys = new int[256];

    static {
        // Binds the native method bodies of this class.
        fixHelper.fixfunc(new int[]{2468, 2469, 2470, 2471, 2472, 2473, 2474, 2475, 2476, 2477, 2478, 2479, 2480, 2481,
                2482, 2483, 2484, 2485, 2486, 2487, 2488, 2489, 2490, 2491, 2492, 2493, 2494, 2495, 2496, 2497, 2498,
                2499, 2500, 2501});
    }
    
    
	public ChannelListView(Activity activity, Handler handler) {
		super(activity, handler);	
		
		// An id bound to another view type throws ClassCastException, and a missing id leaves the
		// field null.
		channelListLayout = (LinearLayout)activity.findViewById(R.id.channel_list);
		liveLayout = (LinearLayout)activity.findViewById(R.id.live_layout);
		categoryList = (ListView)activity.findViewById(R.id.lv_category);
		channelList = (ListView)activity.findViewById(R.id.lv_channel);
		// systemtime and progam_name are the same ids ChannelInfoView uses. When both views are
		// built from one activity, they share these TextView objects.
		timeView = (TextView)activity.findViewById(R.id.systemtime);
		sourceView = (TextView)activity.findViewById(R.id.source);
		programNameView = (TextView) activity.findViewById(R.id.progam_name);
		// context is assigned before g() and h(), so both calls can already read it. g() runs
		// before h().
		this.context = activity;
		g();	
		h();
		
		// Registered last, after g() and h(). As an anonymous class it keeps a reference to this
		// ChannelListView.
		channelListLayout.setOnTouchListener(new View.OnTouchListener() {
			static {
				fixHelper.fixfunc(new int[]{232, 1});
			}

			// A touch on the list stays on it and does not reach the screen below.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
                
        });
		
	}
    
	private ArrayList<ChannelView> a(ChannelManager source, int category) {
		return source.a().get(category).channels;
	}

	private native void a(CategoryItem item);

	// Highlights view, looked up in its category.
	private void b(ChannelView view) {
		for (int i = 0; i < source.a().size(); i++) {
			int channel = a(source, i).indexOf(view);
			if (channel >= 0) {
				a(i, channel);
			}
		}
	}

	private void g() {
		categoryList.setOnItemClickListener(this);
		channelList.setOnItemClickListener(this);
	}

	// The chosen category and channel show as checked rows.
	private void h() {
		categoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		channelList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}
    
	public native ListView a();
	public native ChannelView a(ChannelManager source, boolean fixSource);
	/**
	 * Highlights view, the channel playing; returns its category's name.
	 */
	public String a(ChannelView view) {
		b(view);
		return view.category;
	}

	/**
	 * The highlighted channel.
	 */
	public ChannelView c() {
		return a(source, selectedCategory).get(selectedChannel);
	}

	// Shows the channels of category with the row channel highlighted.
    public void a(int category, int channel) {
		selectedCategory = category;
		selectedChannel = channel;
		b(a(source, category));
		categoryList.setItemChecked(category, true);
		channelList.setItemChecked(channel, true);
		channelList.setSelection(channel);
	}
	public native void a(Context context);
	public native void a(Context context, ChannelManager source);
	// Takes the categories of a newly read channel list.
	public void a(ChannelManager source) {
		this.source = source;
		a(source.a());
	}
	public native void a(ChannelManager source,int category, int channel, boolean play);
	public void a(ArrayList<CategoryItem> categories) {
		categoryAdapter = new CategoryAdapter(context, categories);
		categoryList.setAdapter(categoryAdapter);
	}

	public void b(ArrayList<ChannelView> channels) {
		channelAdapter = new ChannelAdapter(context, channels);
		channelList.setAdapter(channelAdapter);
	}

    @Override
    public void a(boolean visible) {
		this.visible = visible;
		channelListLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	// Keys while the list is shown: up and down move, left and right change category, OK plays
	// the highlighted channel.
    @Override
    public boolean a(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				return b(keyCode, event);
			case KeyEvent.KEYCODE_DPAD_DOWN:
				return c(keyCode, event);
			case KeyEvent.KEYCODE_DPAD_LEFT:
				return d(keyCode, event);
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				return e(keyCode, event);
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				onItemClick(channelList, null, selectedChannel, 0);
				return true;
		}
		return false;
	}

	@Override
	public boolean b(int keyCode, KeyEvent event) {
		if (selectedChannel > 0) {
			a(selectedCategory, selectedChannel - 1);
		}
		return true;
	}

	@Override
    public boolean c(int keyCode, KeyEvent event) {
		if (selectedChannel < channelAdapter.getCount() - 1) {
			a(selectedCategory, selectedChannel + 1);
		}
		return true;
	}

	// Left and right wrap around the ends of the categories.
	@Override
	public boolean d(int keyCode, KeyEvent event) {
		a((selectedCategory + categoryAdapter.getCount() - 1) % categoryAdapter.getCount(), 0);
		return true;
	}

	@Override
	public boolean e(int keyCode, KeyEvent event) {
		a((selectedCategory + 1) % categoryAdapter.getCount(), 0);
		return true;
	}

	/**
	 * position is the row index within the adapter of the list that was clicked.
	 * A category shows its channels; a channel closes the list and goes to the handler to play
	 * (message 0).
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == categoryList) {
			a(position, 0);
			return;
		}
		a(selectedCategory, position);
		a(false);
		handler.obtainMessage(0, c()).sendToTarget();
	}
	
	public native ChannelView b(ChannelManager source,boolean changeCategory);
	public native ChannelView b(ChannelManager source);
	public native ChannelView d(ChannelManager source);
	public native void f(ChannelManager source);
	public native String c(ChannelManager source);
	public native String e(ChannelManager source);
	public native String b();
	public native String d();
	public native String e();
	public native String f();
	public native String b(String name);
    
    
}
