/*
 * Shows a list of rows in which each exercise video row gets a character player, while
 * recommendation rows and all other rows are handled by RowAdapter. Playback is driven by
 * updatePlayerStates, which notifies each video row with a PlaybackAction payload. The payload
 * bind first runs the full bind, which starts an idle player on its exercise, and then applies the
 * action to that player.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.Row;
import app.billing.RowAdapter;
import app.billing.RowRecommendation;
import app.model.PlaybackAction;

import com.google.android.exoplayer2.Player;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.CharacterPlayerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class VideoAdapter extends RowAdapter {

    public VideoAdapter(List<? extends Row> rows) {
        super(rows);
    }

    /**
     * Video rows are type 10, which onCreateViewHolder inflates here; recommendations (type 11)
     * and every other type are created by RowAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        Row row = rows.get(position);
        if (row instanceof VideoRow) return 10;
        if (row instanceof RowRecommendation) return 11;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RowViewHolder) holder).bindRow(rows.get(position));
    }

    /**
     * When several notifications for a row are pending, RecyclerView can merge their payloads;
     * only the first one is read, so any later action in the list is ignored.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The full bind runs first so that an idle player has its exercise loaded before the
        // action reaches it.
        onBindViewHolder(holder, position);

        // An empty payload list, as from a plain notify, yields null, so only the full bind
        // happens.
        Object payload = CollectionsKt.firstOrNull(payloads);
        if (payload instanceof PlaybackAction) {
            RecyclerView.ViewHolder videoViewHolder = (VideoViewHolder) holder;
            Row row = rows.get(position);
            PlaybackAction playerState = (PlaybackAction) payload;
            if (row instanceof VideoRow) {
                CharacterPlayerView player = (CharacterPlayerView) videoViewHolder.itemView.findViewById(R.id.rowVideoCharacterPlayer);
                // First state plays, second pauses, third stops
                switch (playerState.ordinal()) {
                    case 0:
                        player.player.setPlayWhenReady(true);
                        break;
                    case 1:
                        player.pause();
                        break;
                    case 2:
                        player.stop();
                        break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 10) {
            holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_video, parent, false));
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * The index counts every row, so each notify hits the video row's real position, and non-video
     * rows are not rebound. Example: for rows [video, recommendation, video], positions 0 and 2
     * are notified.
     */
    public final void updatePlayerStates(PlaybackAction playerState) {
        int index = 0;
        for (Row row : rows) {
            if (row instanceof VideoRow) {
                notifyItemChanged(index, playerState);
            }
            index++;
        }
    }

    public static final class VideoViewHolder extends RowViewHolder {

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rows that are not video rows are bound by RowViewHolder.
         */
        @Override
        public void bindRow(Row row) {
            if (row instanceof VideoRow) {
                CharacterPlayerView player = (CharacterPlayerView) itemView.findViewById(R.id.rowVideoCharacterPlayer);
                Timber.d("isPlaying");
                // The player is only restarted when it is idle. This means the full bind that
                // precedes every payload update doesn't reload a video that is already playing.
                // A paused one is loaded too, so a play payload resumes it where it stopped.
                if (player.player.getPlaybackState() == Player.STATE_IDLE) {
                    player.setExercise(((VideoRow) row).exercise);
                    player.start(false);
                }
            } else {
                super.bindRow(row);
            }
        }
    }
}
