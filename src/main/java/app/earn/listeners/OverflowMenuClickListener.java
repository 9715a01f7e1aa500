package app.earn.listeners;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.tormenia.scratchtowin.spinandearn.R;
import com.tormenia.scratchtowin.spinandearn.Start_Activity;

// Opens the popup menu of Start_Activity.
public class OverflowMenuClickListener implements View.OnClickListener {
    public final Start_Activity activity;

    public OverflowMenuClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anchored to the view returned by getMenuAnchor, not to the clicked view v.
        PopupMenu popup = new PopupMenu(activity, Start_Activity.getMenuAnchor(activity));
        popup.getMenuInflater().inflate(R.menu.menu_back_acivity, popup.getMenu());

        // Set before popup.show(); the item listener reaches the activity through this listener.
        popup.setOnMenuItemClickListener(new MainMenuItemListener(OverflowMenuClickListener.this));

        popup.show();
    }
}
