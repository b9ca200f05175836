/*
 * Handles the response of one comment request for the giveaway fragment and either uses it or
 * falls back to fetchComments. A usable response has a body whose JSON holds a non-null "data"
 * object with a non-null "commentList"; that data, its "port" string and the stored paging values
 * go to handleCommentResponse. Any other outcome, a parse exception or a network failure logs an
 * event and repeats the request through fetchComments with the same postId, cursor, limit and
 * filterUrl.
 */
package giveaway.during.callbacks;

import com.priverex.giveaway.ui.giveaway.during.DuringGiveawayFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import app.main.AppUtils;
import app.main.FirebaseManager;

public final class CommentFetchCallback implements Callback<ResponseBody> {
   public final DuringGiveawayFragment fragment;
   public final String postId;
   public final String cursor;
   public final int limit;
   public final String filterUrl;

   public CommentFetchCallback(DuringGiveawayFragment fragment, String postId, String cursor, int limit, String filterUrl) {
      this.fragment = fragment;
      this.postId = postId;
      this.cursor = cursor;
      this.limit = limit;
      this.filterUrl = filterUrl;
   }

   @Override
   public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      // Nothing runs once the fragment is detached, so a late response neither touches its views
      // nor starts another request.
      if (this.fragment.isAdded()) {
         try {
            ResponseBody body = response.body();
            if (body != null) {
               String json = body.string();
               JSONObject object = new JSONObject(json);
               if (!object.isNull("data")) {
                  JSONObject data = object.getJSONObject("data");
                  String port = AppUtils.getJsonString(data, "port");
                  if (!data.isNull("commentList")) {
                     // The return skips the fallback below; leaving the try any other way,
                     // including a missing "commentList" or a null body, falls through to it.
                     this.fragment.handleCommentResponse(data, this.postId, this.cursor, this.limit, port, true);
                     return;
                  }
               }
            }
         } catch (Exception e) {
            // Parse errors are only printed, and control then continues to the fallback request.
            e.printStackTrace();
         }
         // fall back to the other comment source
         FirebaseManager.instance.logEvent(this.fragment.activity, "DataNotFetchLamadava", null, null);
         this.fragment.fetchComments(this.postId, this.cursor, this.limit, this.filterUrl);
      }
   }

   @Override
   public final void onFailure(Call<ResponseBody> call, Throwable t) {
      if (this.fragment.isAdded()) {
         FirebaseManager.instance.logEvent(this.fragment.activity, "DataNotFetchLamadava", null, null);
         this.fragment.fetchComments(this.postId, this.cursor, this.limit, this.filterUrl);
      }
   }
}
