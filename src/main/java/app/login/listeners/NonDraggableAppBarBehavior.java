/*
 * Drag callback that always refuses, so an AppBarLayout using it cannot be dragged by touch.
 */
package app.login.listeners;

import com.google.android.material.appbar.AppBarLayout;

public final class NonDraggableAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
