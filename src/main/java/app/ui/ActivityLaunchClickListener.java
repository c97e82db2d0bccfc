/*
 * Starts one of two screens from the main activity when clicked, with the screen chosen by an
 * action code fixed at construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.telvevel.wassafatdz.MainActivity;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public ActivityLaunchClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens GetMakadirActivity; every other value, negatives included, falls to the
        // default and opens RamadanTablesListActivity.
        switch (action) {
            case 0: {
                activity.startActivity(new Intent(activity, GetMakadirActivity.class));
                break;
            }
            default:
                activity.startActivity(new Intent(activity, RamadanTablesListActivity.class));
                break;
        }
    }
}
