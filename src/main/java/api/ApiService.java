package api;

import com.priverex.giveaway.model.request.VariableModel;
import com.priverex.giveaway.model.response.PostResponseModel;
import com.priverex.giveaway.model.response.PromoteDetailModel;
import com.priverex.giveaway.model.response.ResponseModel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * The Instagram side (ApiClient.getRetrofit().create(ApiService.class)): a post's details and its
 * comments, by the post's shortcode.
 */
public interface ApiService {

    /**
     * The post: authorName, title (caption), thumbnailUrl, shortCode and postUrl. 404 when there is
     * no such post.
     */
    @GET("p/{shortcode}/")
    Call<PostResponseModel> getPostDetail(@Path("shortcode") String shortcode);

    /**
     * All comments of the post in one answer, read as text:
     * {"data":{"commentList":[{"text":…,"owner":{"username":…,"profile_pic_url":…}},…],"port":…}}.
     */
    @GET("comments/{shortcode}/")
    Call<ResponseBody> getCommentList(@Path("shortcode") String shortcode);

    /**
     * One page of the post's comments: the first {@code first} comments after the cursor
     * {@code after} (none: from the start), as data.shortcode_media.edge_media_to_comment
     * {count, edges[{node}], page_info{end_cursor, has_next_page}}.
     */
    @POST("graphql/query/")
    Call<ResponseModel> getComments(@Body VariableModel variables);

    /**
     * A promoted app's detail (its text, screenshot and codes), from the item's detailURL.
     */
    @GET
    Call<PromoteDetailModel> getDetail(@Url String url);
}
