/*
 * Copies the chosen paths into AppState.imagePaths and shows them in a three-column grid of square
 * cells, each a third of the screen wide. Tapping a cell swaps that image with the one before it
 * in the shared list. The make button sets AppState.videoPath and AppState.ffmpegCommand and
 * starts ImageCreatorService, which renders AppState.imagePaths in its current order. It then
 * hands over to StoryCreateActivity and closes this screen.
 */
package ph.talrolor.imageslideshowmaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Collections;

import ph.talrolor.imageslideshowmaker.Service.ImageCreatorService;
import ph.talrolor.imageslideshowmaker.utils.AppState;
import ph.talrolor.imageslideshowmaker.utils.FileUtils;

/**
 * Shows the chosen images in play order; a tap moves an image one place earlier. The make button
 * starts rendering the frames and opens StoryCreateActivity.
 */
public class ArrangeImageScreen extends AppCompatActivity {
    /**
     * Kept as a field so moveEarlier can report each swap to the grid.
     */
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_image);
        // The arranged order is kept in AppState.imagePaths, which ImageCreatorService renders.
        AppState.imagePaths.clear();
        AppState.imagePaths.addAll(AppState.selectedPaths);
        // Side of each cell in pixels; on a 1080-pixel-wide screen this is 360, so three cells
        // fill one row.
        final int size = AppState.getScreenWidth(this) / 3;
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
                };
                // The position is read from the holder at tap time rather than captured here,
                // because swaps move holders to new positions.
                view.setOnClickListener(v -> moveEarlier(holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The path is looked up by position at bind time, so after a swap each cell shows
                // the image now in its place.
                Glide.with(ArrangeImageScreen.this).load(AppState.imagePaths.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return AppState.imagePaths.size();
            }
        };
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        findViewById(R.id.btnMake).setOnClickListener(v -> makeVideo());
    }

    /**
     * The first image (position 0) stays put, and RecyclerView.NO_POSITION (-1), which
     * getAdapterPosition returns for an unbound holder, also fails the check. Example: tapping
     * position 2 in [a, b, c] gives [a, c, b].
     */
    void moveEarlier(int position) {
        if (position > 0) {
            Collections.swap(AppState.imagePaths, position, position - 1);
            // Reports a move instead of rebinding everything, so only the two cells change.
            adapter.notifyItemMoved(position, position - 1);
        }
    }

    /** Names the video, sets the command that joins the frames into it, and starts the work. */
    void makeVideo() {
        // Sets FileUtils.baseDir and FileUtils.videoDir, which the next two lines read.
        AppState.initialize(this);
        // The millisecond timestamp gives each video its own file name in the base folder.
        AppState.videoPath = new File(FileUtils.baseDir, "Slideshow_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // ffmpeg reads the frame list from video.txt in the work folder through its concat
        // demuxer. -safe 0 permits absolute paths in that list, -y overwrites an existing output,
        // and the video is encoded with libx264 at 25 frames per second in yuv420p.
        AppState.ffmpegCommand = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", new File(FileUtils.videoDir, "video.txt").getAbsolutePath(),
                "-r", "25", "-c:v", "libx264", "-pix_fmt", "yuv420p", AppState.videoPath};
        // The service reads AppState.imagePaths on its own thread, so the order arranged here is
        // the order it renders.
        startService(new Intent(this, ImageCreatorService.class));
        startActivity(new Intent(this, StoryCreateActivity.class));
        finish();
    }
}
