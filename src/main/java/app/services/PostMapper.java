/*
 * Converts each served post into a Post that keeps the server id and category id and copies the
 * other fields in constructor order.
 */
package app.services;

import com.nordetra.domain.Post;

import java.util.ArrayList;
import java.util.List;

import dto.PostDto;

/** Maps served breaking-news posts to Post rows; missing image/video URLs become "". */
public class PostMapper {

    public List<Post> map(List<PostDto> dtos) {
        List<Post> posts = new ArrayList<>();
        for (PostDto dto : dtos) {
            posts.add(new Post(dto.id, dto.category_id, dto.hash, dto.message, dto.title, dto.description,
                    dto.published_date, dto.link, dto.author_color, dto.author_name, dto.author_image_url,
                    dto.author_profile_url, nz(dto.image_url), nz(dto.video_url), dto.source_id, dto.extra_data,
                    dto.source_type_id, dto.type));
        }
        return posts;
    }

    /**
     * Null becomes empty, e.g. a post with no video gets "" as its video URL; other nullable
     * strings pass through as they are.
     */
    private static String nz(String value) {
        return value == null ? "" : value;
    }
}
