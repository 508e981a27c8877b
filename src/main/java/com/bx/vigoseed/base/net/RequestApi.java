package com.bx.vigoseed.base.net;

import com.bx.vigoseed.mvp.bean.AboutBean;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.bean.BaseCircleBean;
import com.bx.vigoseed.mvp.bean.BodyTestBean;
import com.bx.vigoseed.mvp.bean.BodyTestDetailBean;
import com.bx.vigoseed.mvp.bean.ChatMemberBean;
import com.bx.vigoseed.mvp.bean.CircleBannerBean;
import com.bx.vigoseed.mvp.bean.CircleDetailBean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetail2Bean;
import com.bx.vigoseed.mvp.bean.CircleMemberDetailBean;
import com.bx.vigoseed.mvp.bean.CircleSearchBean;
import com.bx.vigoseed.mvp.bean.ClockDetailBean;
import com.bx.vigoseed.mvp.bean.ClockInBean;
import com.bx.vigoseed.mvp.bean.CommentBean;
import com.bx.vigoseed.mvp.bean.CourseDetailBean;
import com.bx.vigoseed.mvp.bean.CourseFinishBean;
import com.bx.vigoseed.mvp.bean.CourseListDetailBean;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.CourseRecommendBean;
import com.bx.vigoseed.mvp.bean.GetTokenBean;
import com.bx.vigoseed.mvp.bean.GroupChatBean;
import com.bx.vigoseed.mvp.bean.HadDetailBean;
import com.bx.vigoseed.mvp.bean.HadPackage;
import com.bx.vigoseed.mvp.bean.HistoryPackage;
import com.bx.vigoseed.mvp.bean.HotBean;
import com.bx.vigoseed.mvp.bean.LoginResultBean;
import com.bx.vigoseed.mvp.bean.MessageUnReadBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.bean.MyCourseBean;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.bean.MyLevelBean;
import com.bx.vigoseed.mvp.bean.MyMedalBean;
import com.bx.vigoseed.mvp.bean.PlanPackageBean;
import com.bx.vigoseed.mvp.bean.RankInfoListBean;
import com.bx.vigoseed.mvp.bean.RecommendSearchType;
import com.bx.vigoseed.mvp.bean.RedPointBean;
import com.bx.vigoseed.mvp.bean.SystemMessagePackage;
import com.bx.vigoseed.mvp.bean.ThirdLoginBean;
import com.bx.vigoseed.mvp.bean.WithMePackage;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 接口请求Retrofit
 */
public interface RequestApi {

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("/api/dologin")
    Observable<BaseResponse<LoginResultBean>> login(@Field("phone") String phone,
                                                    @Field("password") String password);

    /**
     * 第三方绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/phoneBan")
    Observable<BaseResponse<ThirdLoginBean>> thirdBind(@FieldMap Map<String, String> map);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/api/third")
    Observable<BaseResponse<ThirdLoginBean>> thirdLogin(@FieldMap Map<String, String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/register")
    Observable<BaseResponse<String>> register(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/api/uPwd")
    Observable<BaseResponse<Object>> editPassword(@FieldMap Map<String, String> map);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/api/forget")
    Observable<BaseResponse<String>> forgetPassword(@FieldMap Map<String, String> map);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/api/sendmsg")
    Observable<BaseResponse<String>> getMesCode(@Field("phone") String phone);

    /**
     * 获取图形验证码
     */
    @GET("/api/TXcode")
    Observable<BaseResponse<Integer>> getCheckCode();

    /**
     * 获取推荐搜索
     */
    @FormUrlEncoded
    @POST("/api/refresh")
    Observable<BaseResponse<List<CircleSearchBean>>> recommendSearch(@Field("uid") int uid);

    /**
     * 获取轮播图
     */
    @GET("/api/banner")
    Observable<BaseResponse<List<CircleBannerBean>>> getBanner();

    /**
     * 获取推荐圈子
     */
    @FormUrlEncoded
    @POST("/api/circleList")
    Observable<BaseResponse<List<BaseCircleBean>>> getRecommendCircle(@Field("uid") int uid);

    /**
     * 获取热门搜索
     */
    @FormUrlEncoded
    @POST("/api/search")
    Observable<BaseResponse<List<HotBean>>> searchHot(@FieldMap Map<String, String> map);

    /**
     * 获取文章搜索
     */
    @FormUrlEncoded
    @POST("/api/searchs")
    Observable<BaseResponse<List<HadPackage>>> searchHad(@Field("title") String title);

    /**
     * 获取课程搜索
     */
    @FormUrlEncoded
    @POST("/api/courseSearch")
    Observable<BaseResponse<List<CourseRecommendBean>>> searchCourse(@Field("title") String title);

    /**
     * 获取关注搜索
     */
    @FormUrlEncoded
    @POST("/api/search")
    Observable<BaseResponse<List<AttentionBean>>> searchAttention(@FieldMap Map<String, String> map);

    /**
     * 获取推荐圈子列表
     */
    @FormUrlEncoded
    @POST("/api/recommend")
    Observable<BaseResponse<List<BaseCircleBean>>> bottomCircleList(@FieldMap Map<String, String> map);

    /**
     * 圈子搜索
     */
    @FormUrlEncoded
    @POST("/api/circleSearch")
    Observable<BaseResponse<List<CircleSearchBean>>> circleSearch(@Field("keywords") String keywords);

    /**
     * 更多圈子列表
     */
    @FormUrlEncoded
    @POST("/api/moreList")
    Observable<BaseResponse<List<BaseCircleBean>>> moreCircle(@Field("page") int page,
                                                              @Field("uid") int uid);

    /**
     * 圈子详情
     */
    @FormUrlEncoded
    @POST("/api/circleInfo")
    Observable<BaseResponse<CircleDetailBean>> circleDetail(@FieldMap Map<String, String> map);

    /**
     * 我的圈子
     */
    @FormUrlEncoded
    @POST("/api/mycircle")
    Observable<BaseResponse<List<BaseCircleBean>>> myCircle(@Field("uid") int uid,
                                                            @Field("type") int type,
                                                            @Field("page") int page);

    /**
     * 榜单列表
     */
    @FormUrlEncoded
    @POST("/api/example")
    Observable<BaseResponse<RankInfoListBean>> rankList(@Field("uid") int uid,
                                                        @Field("type") int type,
                                                        @Field("day") int day);

    /**
     * 关于我们
     */
    @GET("/api/about")
    Observable<BaseResponse<AboutBean>> about();

    /**
     * 历史记录
     */
    @FormUrlEncoded
    @POST("/api/drill")
    Observable<BaseResponse<HistoryPackage>> historyList(@Field("uid") int uid,
                                                         @Field("type") int type);

    /**
     * 加入圈子
     */
    @FormUrlEncoded
    @POST("/api/joinCircle")
    Observable<BaseResponse<Object>> joinCircle(@Field("uid") int uid,
                                                @Field("circle_id") int circle_id);

    /**
     * 退出圈子
     */
    @FormUrlEncoded
    @POST("/api/quitCircle")
    Observable<BaseResponse<Object>> quitCircle(@Field("uid") int uid,
                                                @Field("circle_id")int circle_id);

    /**
     * 加入课表
     */
    @FormUrlEncoded
    @POST("/api/addplan")
    Observable<BaseResponse<Object>> addPlan(@Field("uid") int uid,@Field("cid") int cid);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/api/attention")
    Observable<BaseResponse<String>> attention(@Field("uid") int uid,@Field("pid") int pid);

    /**
     * 添加好友
     */
    @FormUrlEncoded
    @POST("/api/friendList")
    Observable<BaseResponse<List<MyFansBean>>> addFriend(@Field("uid") int uid);

    /**
     * 评论详情
     */
    @FormUrlEncoded
    @POST("/api/CommentInfo")
    Observable<BaseResponse<AttentionBean>> commentDetail(@Field("uid") int uid,
                                                          @Field("cid")int cid,
                                                          @Field("type")int type,
                                                          @Field("ucid")int ucid);

    /**
     * 消息未读
     */
    @FormUrlEncoded
    @POST("/api/MessageMark")
    Observable<BaseResponse<MessageUnReadBean>> getUnReadCount(@Field("uid") int uid);

    /**
     * 消息详情
     */
    @FormUrlEncoded
    @POST("/api/PushDetails")
    Observable<BaseResponse<AttentionBean>> messageDetail(@Field("uid") int uid,
                                                          @Field("cid")int cid,
                                                          @Field("type")int type,
                                                          @Field("ucid")int ucid);

    /**
     * 与我相关
     */
    @FormUrlEncoded
    @POST("/api/PushMy")
    Observable<BaseResponse<WithMePackage>> messageWithMe(@Field("uid") int uid);

    /**
     * 评论回复
     */
    @FormUrlEncoded
    @POST("/api/Commentlist")
    Observable<BaseResponse<WithMePackage>> messageComment(@Field("uid") int uid);

    /**
     * 课程列表
     */
    @FormUrlEncoded
    @POST("/api/classlist")
    Observable<BaseResponse<List<CourseRecommendBean>>> getCourseRecommedList(@Field("uid") int uid);

    /**
     * 一级搜索
     */
    @FormUrlEncoded
    @POST("/api/screen")
    Observable<BaseResponse<List<RecommendSearchType>>> getSearch(@Field("type") int type);

    /**
     * 二级搜索
     */
    @FormUrlEncoded
    @POST("/api/screenInfo")
    Observable<BaseResponse<List<CourseRecommendBean>>> getSearchResult(@Field("type") int type,
                                                                        @Field("id") int id);
    /**
     * 计划
     */
    @FormUrlEncoded
    @POST("/api/plan")
    Observable<BaseResponse<PlanPackageBean>> getPlan(@Field("uid") int uid,
                                                      @Field("time") String time);
    /**
     * 我的课程
     */
    @FormUrlEncoded
    @POST("/api/mycourses")
    Observable<BaseResponse<List<MyCourseBean>>> myCourse(@Field("uid") int uid);


    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("/api/classinfo")
    Observable<BaseResponse<CourseDetailBean>> getCourseDetail(@Field("uid") int uid,
                                                               @Field("courses_id") int courses_id);

    /**
     * 我的等级
     */
    @FormUrlEncoded
    @POST("/api/levellist")
    Observable<BaseResponse<MyLevelBean>> myLevel(@Field("uid") int uid);

    /**
     * 我的勋章
     */
    @FormUrlEncoded
    @POST("/api/medal")
    Observable<BaseResponse<MyMedalBean>> medalList(@Field("uid") int uid);

    /**
     * 勋章详情
     */
    @FormUrlEncoded
    @POST("/api/medal_details")
    Observable<BaseResponse<MyMedalBean>> medalDetail(@Field("uid") int uid,
                                                      @Field("mid") int mid);

    /**
     * 身体数据
     */
    @FormUrlEncoded
    @POST("/api/body")
    Observable<BaseResponse<MyInfoBean>> getBodyInfo(@Field("uid") int uid);

    /**
     * 身体测试项目
     */
    @FormUrlEncoded
    @POST("/api/item")
    Observable<BaseResponse<List<BodyTestBean>>> getBodyTest(@Field("uid") int uid);

    /**
     * 身体测试详情
     */
    @FormUrlEncoded
    @POST("/api/iteminfo")
    Observable<BaseResponse<BodyTestDetailBean>> getBodyTestDetail(@Field("id") int id);

    /**
     * 创建打卡
     */
    @FormUrlEncoded
    @POST("/api/clockadd")
    Observable<BaseResponse<String>> createClock(@FieldMap Map<String, String> map);

    /**
     * 打卡
     */
    @FormUrlEncoded
    @POST("/api/clockrecord")
    Observable<BaseResponse<Object>> clockIn(@Field("uid") int uid,
                                             @Field("cid") int cid,
                                             @Field("remark") String remark);

    /**
     * 打卡记录
     */
    @FormUrlEncoded
    @POST("/api/clocklist")
    Observable<BaseResponse<List<ClockInBean>>> getClockInList(@Field("uid") int uid);

    /**
     * 删除打卡
     */
    @FormUrlEncoded
    @POST("/api/clockdel")
    Observable<BaseResponse<Object>> clockDelete(@Field("cid") int cid);

    /**
     * 打卡列表详情
     */
    @FormUrlEncoded
    @POST("/api/clockdetails")
    Observable<BaseResponse<ClockDetailBean>> getClockInDetail(@Field("cid") int cid);

    /**
     * 添加课程
     */
    @FormUrlEncoded
    @POST("/api/coursesadd")
    Observable<BaseResponse<String>> addCourse(@Field("uid") int uid,
                                               @Field("cid") int cid);

    /**
     * 文章列表
     */
    @GET("/api/articleList")
    Observable<BaseResponse<List<HadPackage>>> getHadList();

    /**
     * 文章详情
     */
    @FormUrlEncoded
    @POST("/api/articleInfo")
    Observable<BaseResponse<HadDetailBean>> getHadDetail(@Field("aid") int aid,
                                                         @Field("uid") int uid);

    /**
     * 文章评论
     */
    @FormUrlEncoded
    @POST("/api/dynamic")
    Observable<BaseResponse<List<CommentBean>>> getMoreComment(@Field("uid") int uid,
                                                               @Field("aid") int aid);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("/api/commentadd")
    Observable<BaseResponse<String>> comment(@FieldMap Map<String ,String> map);

    /**
     * 评论回复
     */
    @FormUrlEncoded
    @POST("/api/commentreply")
    Observable<BaseResponse<String>> commentReply(@Field("uid") int uid,
                                                  @Field("cid") int cid,
                                                  @Field("content") String content);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("/api/commentlike")
    Observable<BaseResponse<String>> commentLike(@Field("uid") int uid,
                                                 @Field("cid") int cid);

    /**
     * 话题列表
     */
    @FormUrlEncoded
    @POST("/api/publishList")
    Observable<BaseResponse<List<HotBean>>> getHotList(@Field("uid") int uid,
                                                       @Field("type") int type,
                                                       @Field("page") int page);

    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("/api/publishList")
    Observable<BaseResponse<List<AttentionBean>>> getAttentionList(@Field("uid") int uid,
                                                       @Field("type") int type,
                                                       @Field("page") int page);

    /**
     * 话题详情
     */
    @FormUrlEncoded
    @POST("/api/publishInfo")
    Observable<BaseResponse<AttentionBean>> hotDetail(@Field("uid") int uid,
                                                      @Field("id") int id);

    /**
     * 话题点赞
     */
    @FormUrlEncoded
    @POST("/api/articlelike")
    Observable<BaseResponse<String>> articalLike(@FieldMap Map<String, String> map);

    /**
     * 用户数据更改
     */
    @FormUrlEncoded
    @POST("/api/updatedata")
    Observable<BaseResponse<String>> updateInfo(@FieldMap Map<String, String> map);

    /**
     * 身体数据保存
     */
    @FormUrlEncoded
    @POST("/api/bodyupd")
    Observable<BaseResponse<String>> updateBodyInfo(@FieldMap Map<String, String> map);

    /**
     * 我的资料
     */
    @FormUrlEncoded
    @POST("/api/my")
    Observable<BaseResponse<MyInfoBean>> my(@Field("uid") int uid);

    /**
     * 我的资料保存
     */
    @FormUrlEncoded
    @POST("/api/mydata")
    Observable<BaseResponse<LoginResultBean>> myData(@FieldMap Map<String, String> map);

    /**
     * 测试结果反馈
     */
    @FormUrlEncoded
    @POST("/api/itemdata")
    Observable<BaseResponse<BodyTestBean.ResultBean>> resultFeedBack(@FieldMap Map<String, String> map);

    /**
     * 首页红点
     */
    @FormUrlEncoded
    @POST("/api/PushB")
    Observable<BaseResponse<RedPointBean>> getRedPoint(@Field("uid") int uid);

    /**
     * 课程播放
     */
    @FormUrlEncoded
    @POST("/api/learncourse")
    Observable<BaseResponse<List<CoursePlayBean>>> getCourseVideo(@Field("uid") int uid,
                                                                  @Field("cid") int cid);
    /**
     * 课程播放列表页详情
     */
    @FormUrlEncoded
    @POST("/api/videoinfo")
    Observable<BaseResponse<CourseListDetailBean>> getCourseListDetail(@Field("uid") int uid,
                                                                       @Field("vid") int vid);

    /**
     * 结束播放
     */
    @FormUrlEncoded
    @POST("/api/endcourse")
    Observable<BaseResponse<CourseFinishBean>> finishVideo(@FieldMap Map<String,String> map);

    /**
     * 设置语言
     */
    @FormUrlEncoded
    @POST("/api/user_lang")
    Observable<BaseResponse<Object>> setLanguage(@Field("uid") int uid,
                                                   @Field("lang") int lang);

    /**
     * 音乐列表
     */
    @GET("/api/musicList")
    Observable<BaseResponse<List<MusicBean>>> getMusic();


    /**
     * 圈子首页
     */
    @FormUrlEncoded
    @POST("/api/circleInfo")
    Observable<BaseResponse<BaseCircleBean>> circleInfo(@FieldMap Map<String, String> map);

    /**
     * 圈子成员详情
     */
    @FormUrlEncoded
    @POST("/api/member_details")
    Observable<BaseResponse<CircleMemberDetailBean>> circleMemberDetail(@Field("id") int id,
                                                         @Field("uid") int uid,
                                                         @Field("type") int type);

    /**
     * 圈子成员详情（另一种返回结构）
     */
    @FormUrlEncoded
    @POST("/api/member_details")
    Observable<BaseResponse<CircleMemberDetail2Bean>> circleMemberDetail2(@Field("id") int id,
                                                                        @Field("uid") int uid,
                                                                        @Field("type") int type);

    /**
     * 圈子动态详情
     */
    @FormUrlEncoded
    @POST("/api/circleArticle")
    Observable<BaseResponse<AttentionBean>> circleDynamicDetail(@Field("uid") int uid,
                                                            @Field("issue_id") int issue_id);

    /**
     * 圈子动态点赞
     */
    @FormUrlEncoded
    @POST("/api/likenum")
    Observable<BaseResponse<Object>> likeCircle(@Field("uid") int uid,
                                                @Field("issue_id") int issue_id);

    /**
     * 发圈子动态
     */
    @FormUrlEncoded
    @POST("/api/addissue")
    Observable<BaseResponse<Object>> publishCircle(@FieldMap Map<String, String> map);

    /**
     * 圈子评论
     */
    @FormUrlEncoded
    @POST("/api/circleReply")
    Observable<BaseResponse<String>> circleReply(@Field("uid") int uid,
                                                 @Field("id") int id,
                                                 @Field("content") String content);

    /**
     * 圈子评论点赞
     */
    @FormUrlEncoded
    @POST("/api/circleLike")
    Observable<BaseResponse<String>> circleCommentLike(@Field("uid") int uid,
                                                       @Field("cid") int cid);

    /**
     * 创建圈子
     */
    @FormUrlEncoded
    @POST("/api/establish")
    Observable<BaseResponse<Object>> createCircle(@FieldMap Map<String, String> map);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("/api/commentdel")
    Observable<BaseResponse<String>> deleteComment(@Field("uid") int uid,
                                                   @Field("cid") int cid);

    /**
     * 内容发布
     */
    @FormUrlEncoded
    @POST("/api/issue")
    Observable<BaseResponse<Object>> publish(@FieldMap Map<String, String> map);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST("/api/uploadInfo")
    Observable<BaseResponse<List<String>>> uploadFile(@Field("cover") String cover);

    /**
     * 圈子评论
     */
    @FormUrlEncoded
    @POST("/api/circleComment")
    Observable<BaseResponse<Object>> commentCircle(@FieldMap Map<String,String> map);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/api/opinion")
    Observable<BaseResponse<String>> proposal(@FieldMap Map<String,String> map);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("/api/shortcut")
    Observable<BaseResponse<LoginResultBean>> mesLogin(@Field("phone") String phone,
                                                       @Field("smsCode") String smsCode);

    /**
     * 获取联系人列表
     */
    @FormUrlEncoded
    @POST("/api/category")
    Observable<BaseResponse<List<MyFansBean>>> getContact(@Field("uid")int uid,
                                                      @Field("type")int type);

    /**
     * 获取最新动态
     */
    @FormUrlEncoded
    @POST("/api/category")
    Observable<BaseResponse<List<AttentionBean>>> getDynamic(@Field("uid")int uid,
                                                          @Field("type")int type);

    /**
     * 获取聊天伙伴列表
     */
    @FormUrlEncoded
    @POST("/api/random")
    Observable<BaseResponse<List<ChatMemberBean>>> getPartner(@Field("uid")int uid,
                                                          @Field("page")int page);

    /**
     * im登录
     */
    @FormUrlEncoded
    @POST("/api/chat")
    Observable<GetTokenBean> getToken(@Field("uid")int uid,
                                      @Field("uname")String uname,
                                      @Field("uimg")String uimg);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/binding")
    Observable<BaseResponse<Object>> bindPhone(@Field("uid")int uid,
                                               @Field("phone")String phone,
                                               @Field("code")String code);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("/api/editphone")
    Observable<BaseResponse<Object>> editPhone(@Field("uid")int uid,
                                               @Field("phone")String phone,
                                               @Field("code")String code);

    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("/api/system")
    Observable<BaseResponse<SystemMessagePackage>> systemMessage(@Field("uid")int uid);

    /**
     * 系统消息详情
     */
    @FormUrlEncoded
    @POST("/api/systemdetails")
    Observable<BaseResponse<Object>> notifyDetail(@Field("uid") int uid,
                                                  @Field("id") int id);

    /**
     * 群聊成员
     */
    @FormUrlEncoded
    @POST("/api/group_query")
    Observable<BaseResponse<GroupChatBean>> groupMember(@Field("uid")int uid,
                                                     @Field("groupId")int groupId);

    /**
     * 是否显示语言选择弹窗
     */
    @FormUrlEncoded
    @POST("/api/judge_lang")
    Observable<BaseResponse<JsonObject>> showLanguageDialog(@Field("uid")int uid);

}
