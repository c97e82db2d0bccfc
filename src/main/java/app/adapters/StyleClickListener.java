/*
 * Opens a meal-style screen when a style row is tapped, choosing the screen from the row's
 * displayed label rather than from its position.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.telvevel.wassafatdz.StylesOfMeals.AllStylesActivity;
import com.telvevel.wassafatdz.StylesOfMeals.StylesOfMealsActivity;

public class StyleClickListener implements View.OnClickListener {
    public final StylesAdapter.StyleViewHolder holder;

    public StyleClickListener(StylesAdapter adapter, StylesAdapter.StyleViewHolder holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String style = holder.nameView.getText().toString();
        // The one label tested here opens AllStylesActivity with no extras. Any other label is
        // passed as the "style" extra to StylesOfMealsActivity.
        if(style.equals("الكل")) {
            Intent intent = new Intent(holder.itemView.getContext(), AllStylesActivity.class);
            holder.itemView.getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(holder.itemView.getContext(), StylesOfMealsActivity.class);
            intent.putExtra("style", style);
            holder.itemView.getContext().startActivity(intent);
        }
    }
}
