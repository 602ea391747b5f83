/*
 * Recycler adapter for the picker grid, drawing each image as a square thumbnail with three cells
 * per row. Each bind loads the file through Glide, then shows a mask, a selected icon and a 5 dp
 * inset when SelectedImages reports the path as selected, or clears them otherwise. Taps go to an
 * ImageItemClickListener built on every bind. The list is kept by reference, so whoever changes it
 * must notify the adapter.
 */
package ph.talrolor.imageslideshowmaker.multiple_images_selector;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.MediaStoreSignature;

import java.io.File;
import java.util.List;

import ph.talrolor.imageslideshowmaker.R;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.MediaImage;
import ph.talrolor.imageslideshowmaker.multiple_images_selector.models.SelectedImages;
import ph.talrolor.imageslideshowmaker.utils.AppState;

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ImageViewHolder> {
    final ImageClickListener listener;
    /**
     * Same list object the caller passed in; item count and binding read it directly.
     */
    private final List<MediaImage> images;
    private final Context context;

    public ImageSelectorAdapter(Context context, List<MediaImage> images, ImageClickListener listener) {
        this.images = images;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        MediaImage image = this.images.get(position);
        // The holder keeps the bound image so later handlers can read it.
        holder.item = image;
        // Three equal columns across the screen width left beside the fast scroller
        int size = (AppState.getScreenWidth(this.context) - ((int) this.context.getResources().getDimension(R.dimen.recyclerview_fast_scroller_width) + 2)) / 3;
        holder.frameView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // Decoding is capped at the cell size. The signature includes the file's lastModified
        // time, so editing the file changes the cache key and a stale thumbnail is not reused. The
        // placeholder shows while loading and the error drawable on failure.
        RequestOptions options = new RequestOptions().centerCrop().override(size, size).signature(new MediaStoreSignature("", new File(image.path).lastModified(), 0)).placeholder(R.drawable.default_image).error(R.drawable.error);
        Glide.with(this.context).load(image.path).apply(options).into(holder.imageView);
        // This grid never shows names, but it always shows the check icon.
        holder.nameView.setVisibility(View.GONE);
        holder.checkedView.setVisibility(View.VISIBLE);

        // Both branches set the mask, icon and padding because holders are recycled; without the
        // else branch, a reused holder would keep an earlier item's selected look.
        if (SelectedImages.isSelected(image.path)) {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.checkedView.setImageResource(R.drawable.image_selected);
            holder.imageView.setPadding(AppState.dpToPx(5), AppState.dpToPx(5), AppState.dpToPx(5), AppState.dpToPx(5));
        }
        else {
            holder.maskView.setVisibility(View.GONE);
            holder.checkedView.setImageResource(R.drawable.image_unselected);
            holder.imageView.setPadding(AppState.dpToPx(0), AppState.dpToPx(0), AppState.dpToPx(0), AppState.dpToPx(0));
        }
        // A fresh listener per bind captures this bind's position and holder, so it matches the
        // item currently shown.
        holder.rootView.setOnClickListener(new ImageItemClickListener(this, image, position, holder));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_image_item, parent, false));
    }

    /**
     * Child views are looked up once per inflated row and reused across binds.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View maskView;
        public final View rootView;
        public final ImageView checkedView;
        public MediaImage item;
        public TextView nameView;
        public ImageView imageView;
        public FrameLayout frameView;

        public ImageViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.frameView = view.findViewById(R.id.fram);
            this.imageView = view.findViewById(R.id.image_drawee);
            this.maskView = view.findViewById(R.id.image_mask);
            this.checkedView = view.findViewById(R.id.image_checked);
            this.nameView = view.findViewById(R.id.image_name);
        }
    }
}
