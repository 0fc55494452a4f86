/*
 * Supplies a RecyclerView with app entries built from a JSON list. parseApps fetches the list from
 * a URL and turns each entry of its "items" array into an UpdateInfo.Item that holds the title,
 * package, install state, icon address, and download link with its md5. The RecyclerView callbacks
 * delegate to the a(...) overloads. onCreateViewHolder inflates app_list_item into an
 * AppViewHolder. onBindViewHolder sets the title, starts a thread that loads the icon through the
 * adapter's one ImageLoader, and installs a long-click handler.
 */
package com.selrador.tltv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tlmv.R;
import com.selrador.tltv.util.ImageLoader;
import com.selrador.tltv.util.net.FileDownloader;
import com.selrador.tltv.util.net.HttpRequest;
import com.selrador.tltv.util.system.app.PackageUtil;
import com.selrador.tltv.util.update.UpdateInfo;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * This is the list passed to the constructor, not a copy; getItemCount and binding read it
     * directly.
     */
    private ArrayList<UpdateInfo.Item> items;
    private ImageLoader loader;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener = null;
    private Context context;
    private FileDownloader.ProgressCallback downloadListener;
    private int index;
    private View.OnFocusChangeListener focusListener;

    // native method bodies are provided through fixHelper
    static {
        fixHelper.fixfunc(new int[]{3028, 3029, 3030, 3031, 3032, 3033, 3034, 3035, 3036, 3037});
    }

    // static accessors for the nested classes
    static OnItemLongClickListener access$2000(AppListAdapter adapter) {
        return adapter.longClickListener;
    }

    static String access$2100(AppListAdapter adapter) {
        return adapter.b();
    }

    static FileDownloader.ProgressCallback access$2200(AppListAdapter adapter) {
        return adapter.downloadListener;
    }

    static Context access$2300(AppListAdapter adapter) {
        return adapter.context;
    }

    public AppListAdapter(Context context, ArrayList<UpdateInfo.Item> items) {
        this.context = context;
        this.items = items;
        // Creates the ImageLoader before any row can be bound and need it.
        a();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public AppViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.textView);
            icon = (ImageView) v.findViewById(R.id.icon);
        }
    }

    // Builds the app list from the JSON content fetched for the given address.
    public static ArrayList<UpdateInfo.Item> parseApps(Context context, String url) {
        // fetch returns the body, so this call blocks the calling thread until the fetch finishes;
        // a null result leaves the list empty.
        String content = HttpRequest.fetch(url);
        ArrayList<UpdateInfo.Item> list = new ArrayList<>();
        // A null body, or one shorter than four characters, is not parsed and gives an empty list.
        if (content != null && content.length() >= 4) {
            // A body that is not a JSON object, or has no "items" array, yields an empty list too.
            Object parsed = JSON.parse(content);
            JSONArray jsonArray = parsed instanceof JSONObject ? ((JSONObject) parsed).getJSONArray("items") : null;
            for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String packageName = jsonObject.getString("package");
                UpdateInfo.Item item = new UpdateInfo.Item();
                // The install state is read once, while parsing, from the package name in this
                // entry.
                item.a(PackageUtil.getInstallState(context, packageName));
                item.a(jsonObject.getString("title"));
                item.b(packageName);
                UpdateInfo.Tag icon = new UpdateInfo.Tag();
                icon.a(jsonObject.getString("icon"));
                item.a(icon);
                // The download address and its md5 are kept together in one FileLink.
                UpdateInfo.FileLink download = new UpdateInfo.FileLink();
                download.a(jsonObject.getString("url"));
                download.b(jsonObject.getString("md5"));
                item.a(download);
                list.add(item);
            }
        }
        return list;
    }

    private void a() {
        loader = new ImageLoader();
    }

    private native String b();

    /**
     * attachToRoot is false because RecyclerView adds the item view itself; parent only supplies
     * the layout parameters.
     */
    public AppViewHolder a(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false));
    }

    public native void a(FileDownloader.ProgressCallback callback);

    // Loads the icon off the main thread (AppListAdapter$2) and sets it on the main thread.
    public void a(UpdateInfo.Item item, TextView textView, ImageView imageView) {
        // This runs on the thread started during binding, so the loader's work stays off the main
        // thread.
        Bitmap bitmap = loader.a(item.d().a());
        // post hands the bitmap over to the view's own thread, which is where views may be
        // changed.
        imageView.post(() -> imageView.setImageBitmap(bitmap));
    }

    public void a(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void a(AppViewHolder holder, int position) {
        UpdateInfo.Item item = items.get(position);
        holder.title.setText(item.a());
        // One new thread is started per bind, so scrolling that rebinds rows starts more threads.
        new Thread(new AppListAdapter$2(this, item, holder.title, holder.icon)).start();
        // The handler is replaced on every bind and keeps the position of that bind. With no
        // listener set it returns false, which leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener == null)
                return false;
            longClickListener.onItemLongClick(v, position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder instances.
        a((AppViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }
}
