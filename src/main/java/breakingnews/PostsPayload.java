package breakingnews;

import java.util.ArrayList;

import dto.PostDto;

// A page of posts
public class PostsPayload extends ArrayList<PostDto> {
}
