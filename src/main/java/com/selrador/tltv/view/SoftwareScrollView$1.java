/*
 * Focus listener for one grid item, holding the item's index and its grid geometry.
 */
package com.selrador.tltv.view;

import android.view.View;

import com.ali.fixHelper;

class SoftwareScrollView$1
  implements View.OnFocusChangeListener
{
  final SoftwareScrollView val$h;
  final int val$a;
  final int val$b;
  final int val$c;
  final int val$d;
  final int val$e;
  final int val$f;
  final int val$g;

  static {
    fixHelper.fixfunc(new int[]{179, 1});
  }

  SoftwareScrollView$1(SoftwareScrollView scrollView, int index, int row, int column, int rowCount, int columnCount, int itemWidth, int itemHeight) {
    val$h = scrollView;
    val$a = index;
    val$b = row;
    val$c = column;
    val$d = rowCount;
    val$e = columnCount;
    val$f = itemWidth;
    val$g = itemHeight;
  }
  
  // Marks the focused item and makes it the selected one; ScrollView scrolls it into view.
  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      // Only gaining focus changes the selection, so selectIndex follows the focused item and
      // dispatchKeyEvent moves on from there.
      SoftwareScrollView.access$2000(val$h, val$a);
    }
    // Losing focus sets the background to 0, which is fully transparent.
    view.setBackgroundColor(hasFocus ? 0xff3366cc : 0);
  }
}
