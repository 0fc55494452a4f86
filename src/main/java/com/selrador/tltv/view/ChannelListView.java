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
		
		// These casts are unchecked. An id bound to another view type throws ClassCastException,
		// and a missing id leaves the field null.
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
				// Binds the native method bodies of this class.
				fixHelper.fixfunc(new int[]{232, 1});
			}

			@Override
			public native boolean onTouch(View v, MotionEvent event);
                
        });
		
	}
    
	private native ArrayList<ChannelView> a(ChannelManager source, int selectedCategory);
	private native void a(CategoryItem item);
	private native void b(ChannelView view);
	private native void g();
	private native void h();
    
	public native ListView a();
	public native ChannelView a(ChannelManager source, boolean fixSource);
	public native String a(ChannelView view);
	public native ChannelView c();
    public native void a(int category, int channel);	
	public native void a(Context context);
	public native void a(Context context, ChannelManager source);
	public native void a(ChannelManager source);
	public native void a(ChannelManager source,int category, int channel, boolean play);
	public native void a(ArrayList<CategoryItem> categories);
	public native void b(ArrayList<ChannelView> channels);
    @Override
    public native void a(boolean visible);
    @Override
    public native boolean a(int keyCode, KeyEvent event);
	@Override
	public native boolean b(int keyCode, KeyEvent event);
	@Override
    public native boolean c(int keyCode, KeyEvent event);
	@Override
	public native boolean d(int keyCode, KeyEvent event);
	@Override
	public native boolean e(int keyCode, KeyEvent event);
	/**
	 * position is the row index within the adapter of the list that was clicked.
	 */
	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
	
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
