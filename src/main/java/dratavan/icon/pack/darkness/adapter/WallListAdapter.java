/*
 * Binds a list of wallpapers to cards, loading each thumbnail through Universal Image Loader and
 * tinting the card's bar with the image's vibrant colour. The apply button downloads the full
 * image without a target view, keeps it in the bitmap field, then starts SetWallpaperTask. That
 * task sets the image with WallpaperManager on a background thread and shows a Snackbar on
 * success. The download and the task share loadingDialog and bitmap: the download callback must
 * store bitmap before it creates the task, which copies it, and each stage replaces loadingDialog
 * with its own dialog.
 */
package dratavan.icon.pack.darkness.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.List;

import dratavan.icon.pack.darkness.MainActivity;
import dratavan.icon.pack.darkness.R;
import dratavan.icon.pack.darkness.core.wallpaper.WallpaperItem;
import dratavan.icon.pack.darkness.util.ThemeStyle;

public final class WallListAdapter extends RecyclerView.Adapter<WallListAdapter.WallViewHolder> {

    /**
     * The Context.
     */
    Context context;
    /**
     * Stored as given, not copied, so the caller's list and this adapter see the same items.
     */
    private final List<WallpaperItem> wallpapers;
    /**
     * Optional; when it is null, row clicks are ignored.
     */
    public OnItemClickListener clickListener;
    /**
     * Dialog shown while a wallpaper is downloaded or applied.
     */
    MaterialDialog loadingDialog;
    /**
     * Bitmap of wall to apply.
     */
    Bitmap bitmap;


    private final String logTag = "WallListAdapter";

    /**
     * No list is created here, so passing a null list makes getItemCount fail.
     */
    public WallListAdapter(Context context, List<WallpaperItem> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public WallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the row is inflated but not attached; the RecyclerView adds it to
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.fragment_wall_list_item
                        ,
                        null, false);
        return new WallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WallViewHolder wallHolder, final int position) {
        // The position is fixed at bind time, so the listener reports the index the row had then.
        wallHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        // Captured once per bind, so every listener below refers to this row's wallpaper.
        final WallpaperItem wallpaper =  wallpapers.get(position);

        // A single shared loader handles both the apply download and the thumbnail load.
        final ImageLoader imageLoader = ImageLoader.getInstance();

        //Setup apply button
        wallHolder.applyButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The apply path uses the full url, while the thumbnail load below uses
                        // thumbnailUrl.
                        String wallUri = wallpaper.url;
                        // Load the full image without a target view
                        // Target size and options come from the loader's current configuration, so
                        // the full image is loaded at that size, not at the view's.
                        final NonViewAware target = new NonViewAware(wallUri, new ImageSize(0, 0), ViewScaleType.CROP);
                        ImageLoadingListener listener = new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                // Built when loading starts; cancelling dismisses it and cancels
                                // the download, so nothing is applied.
                                loadingDialog = new MaterialDialog.Builder(context)
                                        .title(context.getString(R.string.wallpaper_dialog_downloading))
                                        .negativeText(context.getString(R.string.cancel))
                                        .customView(R.layout.dialog_loading)
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onNegative(MaterialDialog dialog) {
                                                super.onNegative(dialog);
                                                dialog.dismiss();
                                                // Cancelling uses the same NonViewAware that was
                                                // passed to displayImage, which is how the loader
                                                // identifies this download.
                                                imageLoader.cancelDisplayTask(target);
                                            }
                                        })
                                        //Use the right dialog theme depending on the chosen theme style
                                        .theme((ThemeStyle.getStyle(context) == 0) ? Theme.LIGHT
                                                : Theme.DARK)
                                        .build();
                                // Shown each time a download starts, replacing the previous
                                // loadingDialog reference; a theme style of 0 selects the light
                                // theme, and any other value selects the dark one.
                                loadingDialog.show();
                            }


                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // A failed download only closes the dialog: bitmap keeps its old
                                // value and no task starts.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                //Save bitmap to apply it in the wallpaper task
                                bitmap = loadedImage;
                                // Closed before the task starts, because the task's onPreExecute
                                // overwrites loadingDialog with its own dialog, and this one would
                                // then be unreachable.
                                loadingDialog.dismiss();
                                // bitmap has to be assigned before this line, because the task
                                // copies the field while it is being constructed.
                                new SetWallpaperTask(context, wallpaper, view).execute();
                            }

                        };
                        // Starts the download; the listener above then drives the dialog and, on
                        // success, the wallpaper task.
                        imageLoader.displayImage(wallUri, target, listener);
                    }

                }
        );


        String wallUri = wallpaper.thumbnailUrl;
        // The thumbnail goes straight into the row's ImageView, and the progress bar is shown from
        // the start until success or failure.
        imageLoader.displayImage(wallUri, new ImageViewAware(wallHolder.wallImage), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                wallHolder.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                wallHolder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                wallHolder.progressBar.setVisibility(View.GONE);
                // The title is set only after the thumbnail has loaded; after a failure the title
                // view keeps whatever text it already had.
                wallHolder.titleView.setText(wallpaper.name);
                // Palette works off the main thread and calls back with the swatches. The bar is
                // coloured only if the image has a vibrant swatch; otherwise it keeps its current
                // colour.
                Palette.generateAsync(loadedImage,
                        new Palette.PaletteAsyncListener() {
                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch vibrant =
                                        palette.getVibrantSwatch();
                                if (vibrant != null) {
                                    wallHolder.barView.setBackgroundColor(vibrant.getRgb());
                                }
                            }
                        });
                // The fade plays after every successful thumbnail load, including when a row is
                // bound again.
                YoYo.with(Techniques.FadeInUp).duration(500L).playOn(wallHolder.wallImage);
            }
        });




    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }




    /**
     * Holds the row's views, looked up once when the row is inflated from fragment_wall_list_item.
     */
    public static final class WallViewHolder extends RecyclerView.ViewHolder {

        ImageView wallImage;
        ImageView applyButton;
        TextView titleView;
        View barView;
        ProgressBar progressBar;

        public WallViewHolder(View view) {
            super(view);

            wallImage = (ImageView) view.findViewById(R.id.wall_image);
            applyButton = (ImageView) view.findViewById(R.id.apply);
            titleView = (TextView) view.findViewById(R.id.wall_title);
            barView = view.findViewById(R.id.wall_bar);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
        }
    }

    /**
     * Sets the wallpaper in an asynchronous task
     *
     */
    final class SetWallpaperTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * This context is stored, but onPreExecute builds its dialog with the adapter's context
         * instead.
         */
        Context context;
        WallpaperItem wallpaper;
        View view;
        // Taken when the task is made, so a later download can't replace it.
        Bitmap bitmap = WallListAdapter.this.bitmap;

        public SetWallpaperTask(Context context, WallpaperItem wallpaper,
                         View view) {
            this.context = context;
            this.wallpaper = wallpaper;
            this.view = view;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work and points loadingDialog at the
            // apply dialog.
            loadingDialog = new MaterialDialog.Builder(WallListAdapter.this.context)
                    .title(WallListAdapter.this.context.getString(R.string.wallpaper_dialog_apply))
                    .negativeText(WallListAdapter.this.context.getString(R.string.cancel))
                    .customView(R.layout.dialog_loading)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            // Cancel only closes this dialog and does not cancel the task, so
                            // setBitmap still runs and the success message can still appear.
                            super.onNegative(dialog);
                            //Dismiss dialog
                            dialog.dismiss();
                        }
                    })
                    //Use the right dialog theme depending on the chosen theme style
                    .theme((ThemeStyle.getStyle(WallListAdapter.this.context) == 0) ? Theme.LIGHT
                            : Theme.DARK)
                    .build();
            loadingDialog.show();


        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The manager is obtained from the activity held in MainActivity.instance, not from
            // the task's own context.
            WallpaperManager wpm = WallpaperManager.getInstance(MainActivity.instance);
            try {
                // setBitmap runs on the background thread, using the bitmap copied when the task
                // was made.
                wpm.setBitmap(bitmap);
            } catch (IOException e) {
                // The failure is logged and reported, and no applied message is shown.
                e.printStackTrace();

                Crashlytics.getInstance().core.logException(e);
                // false reaches onPostExecute, which then only closes the dialog.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean applied) {
            // Dismisses whichever dialog loadingDialog refers to now, normally the apply dialog
            // from onPreExecute.
            loadingDialog.dismiss();

            // doInBackground returns only true or false, so unboxing here never meets null.
            if (applied) {
                // The Snackbar is anchored to the activity's content view, and a duration of 0 is
                // Snackbar.LENGTH_LONG.
                Snackbar.make(MainActivity.instance.getWindow().getDecorView().findViewById(android.R.id.content),
                        "Wallpaper " + wallpaper.name + " has been applied",0).show();
            }

        }




    }
}
