/*
 * Declares the Retrofit endpoints the app calls on its PHP server: a read group sent as GET with
 * query parameters, and an admin group sent as POST with URL-encoded form bodies. The fragments
 * get an implementation through ApiClient.getApiClient().create, and each method only returns a
 * Call, so nothing is sent until the caller runs enqueue or execute. Each response body is
 * converted into the model type named in the Call: a list for the reads, a single object for the
 * admin writes.
 */
package com.dalsatia.tsfbd.api;

import com.dalsatia.tsfbd.model.AdminList;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.HomeSliderList;
import com.dalsatia.tsfbd.model.NoticeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL the Retrofit instance was built with. A
 * Call can run only once, so each request needs a fresh Call from its method.
 */
public interface ApiInterface {

    //User api link--------------------------
    @GET("get_home_slider.php")
    Call<List<HomeSliderList>>getHomeSlider();
    @GET("get_notice.php")
    Call<List<NoticeList>>getNotice();
    @GET("get_branch_category.php")
    Call<List<CategoryList>>getCategory();
    @GET("get_branch.php")
    Call<List<BranchList>>getBranch(@Query("cb_id")int catId);
    @GET("get_year.php")
    Call<List<YearList>>getYear(@Query("branch_id")int branchId);
    /**
     * Branches, years and committees are each looked up by the id of the level above: cb_id for
     * branches, branch_id for years and year_id here.
     */
    @GET("get_committee.php")
    Call<List<CommitteeList>>getCommittee(@Query("year_id")int yearId);
    @GET("get_all_branch.php")
    Call<List<BranchList>>getAllBranch();
    @GET("get_all_year.php")
    Call<List<YearList>>getYearList();
    @GET("get_all_committee.php")
    Call<List<CommitteeList>>getAllCommittee();
    @GET("get_central_year.php")
    Call<List<YearList>>getCentralYear();
    /**
     * The central committee sends its year under its own key, cn_year_id, not the year_id used for
     * branch committees.
     */
    @GET("get_central_committee.php")
    Call<List<CommitteeList>>getCentralCommittee(@Query("cn_year_id")int yearId);
    @GET("get_post.php")
    Call<List<BlogList>>getBlog();
    @GET("get_photo.php")
    Call<List<PhotoList>>getPhoto();
    @GET("get_video.php")
    Call<List<VideoList>>getVideo();


    //admin api link-------------------
    @FormUrlEncoded
    @POST("admin_login.php")
    Call<AdminList>adminLogin(@Field("email")String email,
                              @Field("password")String pass);
    @FormUrlEncoded
    @POST("add_category.php")
    Call<CategoryList>insertCategory(@Field("cb_name")String catName);
    @FormUrlEncoded
    @POST("update_category.php")
    Call<CategoryList>updateCategory(@Field("cb_id")int catId,
                                     @Field("cb_name")String catName);
    @FormUrlEncoded
    @POST("delete_category.php")
    Call<CategoryList>deleteCategory(@Field("cb_id")int catId);
    @FormUrlEncoded
    @POST("add_branch.php")
    Call<BranchList>insertBranch(@Field("cb_id")int catId,
                                 @Field("branch_name")String branchName);

    /**
     * Branch update and delete name the row with the key id, while insertBranch above sends the
     * parent category as cb_id.
     */
    @FormUrlEncoded
    @POST("update_branch.php")
    Call<BranchList>updateBranch(@Field("id") int branchId,
                                 @Field("branch_name")String branchName);
    @FormUrlEncoded
    @POST("delete_branch.php")
    Call<BranchList>deleteBranch(@Field("id") int branchId);
    @FormUrlEncoded
    @POST("add_year.php")
    Call<YearList>insertYear(@Field("branch_id")int branchId,
                             @Field("year")String year);
    @FormUrlEncoded
    @POST("update_year.php")
    Call<YearList>updateYear(@Field("year_id")int yearId,
                             @Field("year")String year);
    @FormUrlEncoded
    @POST("delete_year.php")
    Call<YearList>deleteYear(@Field("year_id")int yearId);

    @FormUrlEncoded
    @POST("add_committee.php")
    Call<CommitteeList>insertCommittee(@Field("branch_id")int branchId,
                                       @Field("year_id")int yearId,
                                       @Field("name")String name,
                                       @Field("photo")String photo,
                                       @Field("designation")String designation,
                                       @Field("phone")String phone,
                                       @Field("fb")String fb,
                                       @Field("gmail")String gmaile);

    /**
     * Addresses the member by com_id and resends only the text fields; photo, branch and year are
     * not part of this request.
     */
    @FormUrlEncoded
    @POST("update_committee.php")
    Call<CommitteeList>updateCommittee(@Field("com_id")int comId,
                                       @Field("name")String name,
                                       @Field("designation")String designation,
                                       @Field("phone")String phone,
                                       @Field("fb")String fb,
                                       @Field("gmail")String gmaile);
    @FormUrlEncoded
    @POST("delete_committee.php")
    Call<CommitteeList>deleteCommittee(@Field("com_id")int comId);
    @FormUrlEncoded
    @POST("add_blog.php")
    Call<BlogList>insertBlog(@Field("post_title")String title,
                             @Field("post_author")String author,
                             @Field("post_image")String image,
                             @Field("post_content")String description);
    /**
     * No post_image is sent, so the blog update covers only title, author and content.
     */
    @FormUrlEncoded
    @POST("update_blog.php")
    Call<BlogList>updateBlog(@Field("post_id")int postId,
                             @Field("post_title")String title,
                             @Field("post_author")String author,
                             @Field("post_content")String description);

    @FormUrlEncoded
    @POST("delete_blog.php")
    Call<BlogList>deleteBlog(@Field("post_id")int postId);
    @FormUrlEncoded
    @POST("add_photo.php")
    Call<PhotoList>insertPhoto(@Field("photo_title")String title,
                               @Field("photo_src")String photo);
    /**
     * Only the title is sent with the row id; the photo_src given to insertPhoto is not part of
     * this request.
     */
    @FormUrlEncoded
    @POST("update_photo.php")
    Call<PhotoList>updatePhoto(@Field("id")int id,
                               @Field("photo_title")String title);
    @FormUrlEncoded
    @POST("delete_photo.php")
    Call<PhotoList>deletePhoto(@Field("id")int id);
    @FormUrlEncoded
    @POST("add_video.php")
    Call<VideoList>insertVideo(@Field("video_title")String title,
                               @Field("video_url")String url);
    /**
     * Unlike the photo update, this resends both the title and the URL.
     */
    @FormUrlEncoded
    @POST("update_video.php")
    Call<VideoList>updateVideo(@Field("id")int id,
                               @Field("video_title")String title,
                               @Field("video_url")String url);
    @FormUrlEncoded
    @POST("delete_video.php")
    Call<VideoList>deleteVideo(@Field("id")int id);




}
