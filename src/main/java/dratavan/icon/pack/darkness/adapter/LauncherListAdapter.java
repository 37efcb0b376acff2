/*
 * Shows a list of launcher cards in a RecyclerView, each with an icon, a title, an optional apply
 * button and a header tinted per launcher. Callers fill the public items list and set
 * clickListener. onCreateViewHolder inflates a row whose views LauncherViewHolder looks up once,
 * and onBindViewHolder fills that row from the item at its position. A row click goes to
 * clickListener with the bound position, while the apply button hands the item's name to
 * IntentHelper.applyLauncher. Each row bounces in the first time it appears, tracked by the
 * highest position animated so far.
 */
package dratavan.icon.pack.darkness.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

import dratavan.icon.pack.darkness.R;
import dratavan.icon.pack.darkness.util.IntentHelper;
import dratavan.icon.pack.darkness.util.ThemeUtils;

public final class LauncherListAdapter extends RecyclerView.Adapter<LauncherListAdapter.LauncherViewHolder> {

    /**
     * The Context.
     */
    Context context;
    /**
     * Callers fill this list directly and the adapter never adds to it, so a caller that changes
     * it has to call one of the notify methods for rows to update. Each entry needs a non-null
     * name, because binding calls equals on it.
     */
    public final ArrayList<LauncherItem> items;
    /**
     * Optional; when it is null, row clicks do nothing. It can be set or replaced at any time,
     * because each click reads the field when it happens.
     */
    public OnItemClickListener clickListener;
    /**
     * Last animated item position
     */
    private int lastAnimatedPosition = -1;

    /**
     * Keeps the context for theme colours, strings and resources, and starts with an empty list,
     * so getItemCount is 0 until items are added.
     */
    public LauncherListAdapter(Context context) {
        this.context = context;

        items = new ArrayList<LauncherItem>();

    }

    @Override
    public LauncherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row is inflated but not attached; the RecyclerView adds it to
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.fragment_launcher_list_item
                        ,
                        null, false);
        return new LauncherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LauncherViewHolder holder, final int position) {
        // The position is fixed when the row is bound, so the listener reports the index the row
        // had at that time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });

        // The card colour is resolved from the current theme attribute on every bind, so rows
        // follow the app's chosen theme.
        holder.cardView.setCardBackgroundColor(
                ThemeUtils.getAttrColor(context,R.attr.app_card_background));
        // On API 19 and below the corner radius is set to 0, which gives square cards there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            holder.cardView.setRadius(0);
        }

        holder.titleView.setText(items.get(position).name);
        holder.iconView.setImageResource(items.get(position).icon);
        Resources r = context.getResources();
        // Applicable items show the apply button, with a listener that looks the item up again
        // when it is clicked.
        if (items.get(position).applicable) {
            holder.applyButton.setVisibility(View.VISIBLE);
            holder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the display name is passed on; IntentHelper.applyLauncher receives no
                    // other identifier for the launcher.
                    IntentHelper.applyLauncher(context,items.get(position).name);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so rows line up
            // whether or not they can apply.
            holder.applyButton.setVisibility(View.INVISIBLE);
        }
        // Header and title colours are chosen by an exact, case-sensitive comparison of the item
        // name with each launcher string resource, and the first match wins. Pro variants share
        // their base launcher's colour: a name equal to launcher_lucidpro gets R.color.Lucid, the
        // same as launcher_lucid. A name that matches none of the strings leaves both colours as
        // they were.
        if (items.get(position).name.equals(context.getString(R.string.launcher_action))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Action));
            holder.titleView.setTextColor(r.getColor(R.color.Action));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adw))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.ADW));
            holder.titleView.setTextColor(r.getColor(R.color.ADW));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adwex))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.ADWEX));
            holder.titleView.setTextColor(r.getColor(R.color.ADWEX));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_apex))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Apex));
            holder.titleView.setTextColor(r.getColor(R.color.Apex));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_atom))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Atom));
            holder.titleView.setTextColor(r.getColor(R.color.Atom));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_aviate))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Aviate));
            holder.titleView.setTextColor(r.getColor(R.color.Aviate));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_cm12))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.CM12));
            holder.titleView.setTextColor(r.getColor(R.color.CM12));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_go))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.GO));
            holder.titleView.setTextColor(r.getColor(R.color.GO));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_inspire))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Inspire));
            holder.titleView.setTextColor(r.getColor(R.color.Inspire));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_kk))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.KK));
            holder.titleView.setTextColor(r.getColor(R.color.KK));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucid))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Lucid));
            holder.titleView.setTextColor(r.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucidpro))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Lucid));
            holder.titleView.setTextColor(r.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_next))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Next));
            holder.titleView.setTextColor(r.getColor(R.color.Next));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nine))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Nine));
            holder.titleView.setTextColor(r.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_ninepro))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Nine));
            holder.titleView.setTextColor(r.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nova))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Nova));
            holder.titleView.setTextColor(r.getColor(R.color.Nova));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_solo))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Solo));
            holder.titleView.setTextColor(r.getColor(R.color.Solo));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smart))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Smart));
            holder.titleView.setTextColor(r.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smartpro))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Smart));
            holder.titleView.setTextColor(r.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_themer))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Themer));
            holder.titleView.setTextColor(r.getColor(R.color.Themer));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_tsf))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.TSF));
            holder.titleView.setTextColor(r.getColor(R.color.TSF));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_unicon))) {
            holder.headerView.setBackgroundColor(r.getColor(R.color.Unicon));
            holder.titleView.setTextColor(r.getColor(R.color.Unicon));
        }
        // lastAnimatedPosition only grows, so a position animates only when it is bound above the
        // previous maximum. For example, after rows 0 to 5 have shown it holds 5; scrolling back
        // to row 3 plays nothing, while row 6 bounces in and moves it to 6.
        if ( position > lastAnimatedPosition) {
            YoYo.with(Techniques.BounceInUp).duration(1000L).playOn(holder.cardView);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not search the hierarchy
     * again.
     */
    public static final class LauncherViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        CardView cardView;
        ImageView iconView;
        ImageView applyButton;
        View headerView;

        /**
         * Each lookup uses an id from fragment_launcher_list_item; if a view of a different type
         * sits under one of these ids, the cast fails.
         */
        public LauncherViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.launcher_title);
            cardView = (CardView) view.findViewById(R.id.cardview1);
            iconView = (ImageView) view.findViewById(R.id.launcher_icon);
            applyButton = (ImageView) view.findViewById(R.id.apply);
            headerView = view.findViewById(R.id.card_header);

        }
    }
}
