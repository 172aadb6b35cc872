/*
 * Keeps direct references to the views of one post row, found once by id when the holder is
 * created, so an adapter can fill the texts, images, share button and video player on each bind
 * without searching the layout again.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.ui.views.DiariosVideoPlayer;
import com.tachanfil.nederlandsekranten.R;

public class PostViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView description;
    public TextView message;
    public TextView authorName;
    public TextView publishedDate;
    public ImageView postImage;
    public ImageView authorImage;
    public View shareButton;
    public DiariosVideoPlayer videoPlayer;

    /**
     * findViewById gives null for an id the inflated layout lacks, so a row layout without, say,
     * the video player leaves that field null.
     */
    public PostViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        message = itemView.findViewById(R.id.message);
        authorName = itemView.findViewById(R.id.author_name);
        publishedDate = itemView.findViewById(R.id.published_date);
        postImage = itemView.findViewById(R.id.post_image);
        authorImage = itemView.findViewById(R.id.author_image);
        shareButton = itemView.findViewById(R.id.share_button);
        videoPlayer = itemView.findViewById(R.id.videoplayer);
    }
}
