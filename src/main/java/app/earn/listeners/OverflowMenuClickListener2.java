/*
 * Click handler that pops up the backactivity menu anchored on its menuButton. Item choices go to
 * a ToolbarMenuItemListener, which reaches the activity through this object's activity field.
 */
package app.earn.listeners;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.backactivity;

public class OverflowMenuClickListener2 implements View.OnClickListener {
    public final backactivity activity;

    public OverflowMenuClickListener2(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Popup menu anchored to the menu button: inflate, set the item listener, show
        PopupMenu popupMenu = new PopupMenu(activity, activity.menuButton);
        popupMenu.getMenuInflater().inflate(R.menu.menu_back_acivity, popupMenu.getMenu());
        // Passing this object rather than the activity is what lets the item listener and
        // MenuShareCallback find the activity.
        popupMenu.setOnMenuItemClickListener(new ToolbarMenuItemListener(this));
        popupMenu.show();
    }
}
