package com.selrador.tltv.util;

/**
 * Receives the press, drag, scroll and release of a dragged item.
 */
public interface DragListener {
    void onPress(Object item);

    boolean onDrag(Object item, int x, int y);

    void onRelease(Object item);

    boolean onScroll2(Object item, int x, int y);
}
