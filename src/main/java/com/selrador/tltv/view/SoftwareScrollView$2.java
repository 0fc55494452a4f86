/*
 * Click listener bound to one grid item and its position, acting on the scroll view only through
 * its static accessors.
 */
package com.selrador.tltv.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.selrador.tltv.util.download.DownloadCallback;
import com.selrador.tltv.util.download.DownloadTask;
import com.selrador.tltv.util.download.DownloadThread;
import com.selrador.tltv.util.update.UpdateInfo;

class SoftwareScrollView$2
  implements View.OnClickListener
{
  final SoftwareScrollView val$c;
  final UpdateInfo.Item val$a;
  final int val$b;

  static {
    fixHelper.fixfunc(new int[]{174, 1});
  }

  SoftwareScrollView$2(SoftwareScrollView scrollView, UpdateInfo.Item item, int position) {
    val$c = scrollView;
    val$a = item;
    val$b = position;
  }
  
  /**
   * OK on an item: an installed package starts; otherwise, unless a download is already running,
   * its APK downloads (DownloadThread) with the activity as the DownloadCallback.
   */
  @Override
  public void onClick(View view) {
    // Touch clicks also move the selection here, so the arrow keys continue from the clicked item.
    SoftwareScrollView.access$2000(val$c, val$b);
    Context context = SoftwareScrollView.access$2800(val$c);
    if (val$a.e()) {
      context.startActivity(context.getPackageManager().getLaunchIntentForPackage(val$a.b()));
    } else if (!SoftwareScrollView.access$2200(val$c)) {
      // Set before the thread starts; until a(UpdateInfo) clears it, clicks on other uninstalled
      // items start nothing.
      SoftwareScrollView.access$2700(val$c, true);
      SoftwareScrollView.access$2600(val$c).onStart2((TextView) view.findViewWithTag("app_download_tag"));
      // A size of 0 makes DownloadTask.a() skip the length check; the APK is named from the same
      // value that serves as the launch package.
      DownloadTask task = new DownloadTask(context, val$a.c().a(), val$a.c().b(), val$a.b() + ".apk", 0,
          SoftwareScrollView.access$2400(val$c));
      task.a((DownloadCallback) context);
      new DownloadThread(task).start();
    }
  }
}
