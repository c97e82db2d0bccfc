/*
 * Opens ChefActivity when a chef row is tapped and passes the chef's name as the "chef" extra. The
 * name is looked up in adapter.chefs at click time, using the position fixed when the row was
 * bound.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.telvevel.wassafatdz.Chefs.ChefActivity;

public class ChefClickListener implements View.OnClickListener {
    public final ChefAdapter adapter;
    public final ChefAdapter.ChefViewHolder holder;
    public final int position;

    public ChefClickListener(ChefAdapter adapter, ChefAdapter.ChefViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent (holder.itemView.getContext(), ChefActivity.class);
        intent.putExtra("chef", adapter.chefs.get(position).getName());
        holder.itemView.getContext().startActivity(intent);
    }
}
