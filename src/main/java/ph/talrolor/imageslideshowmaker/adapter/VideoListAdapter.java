/*
 * Binds VideoItems to Android's two-line list rows: the file name on the first line and the length
 * as minutes and seconds on the second. The list passed in is stored as is, not copied, so the
 * owner's changes show after a notify call. A tap starts VideoPreviewActivity with the video's
 * path in the "videopath" extra.
 */
package ph.talrolor.imageslideshowmaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import ph.talrolor.imageslideshowmaker.VideoPreviewActivity;
import ph.talrolor.imageslideshowmaker.model.VideoItem;

/**
 * One row a video, with its name and length; a tap opens it in VideoPreviewActivity.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    private final Context context;
    private final List<VideoItem> videos;

    public VideoListAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        final VideoItem video = videos.get(position);
        // duration is treated as milliseconds, and integer division drops the remainder, so 125900
        // ms shows as 2:05.
        long seconds = video.duration / 1000;
        holder.nameView.setText(new File(video.path).getName());
        holder.durationView.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        // The listener is set on every bind, so a recycled row opens the video it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, VideoPreviewActivity.class).putExtra("videopath", video.path)));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holds the row's two text views so binding doesn't look them up each time.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView, durationView;

        VideoViewHolder(View view) {
            super(view);
            nameView = view.findViewById(android.R.id.text1);
            durationView = view.findViewById(android.R.id.text2);
        }
    }
}
