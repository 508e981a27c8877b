/*
 * Drives a detail screen for a circle post, a hot article, or a sub-item opened from a comment or
 * message detail, and lets the user send attention, like, comment and reply. Each action picks one
 * of two request families by the isCircle flag. The circle family is circleDynamicDetail,
 * likeCircle, commentCircle and circleReply; the other is hotDetail, articalLike, comment and
 * commentReply. After a comment or reply is accepted, the same family's detail request is sent
 * again, and its result goes to commentSuccess. Every failure that reaches an error handler here
 * is passed to the view's showError.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.AttentionBean;
import com.bx.vigoseed.mvp.presenter.imp.HotDetailImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ToastUtils;

import java.util.Map;

/**
 * Holds no fields of its own; every method reads the user id from LoginUtil at call time and
 * reports back through mView.
 */
public class HotDetailPresenter extends BasePresenter<HotDetailImp.View> implements HotDetailImp.Presenter {

    /**
     * isSubItem takes precedence over isCircle. For sub-items, from picks comment detail (1) or
     * message detail (2). Any other value of from sends no request and leaves the view as it is.
     * messageId is used only for sub-items.
     */
    @Override
    public void requestData(int id, boolean isCircle, boolean isSubItem, int messageId,int from) {
        // For example, isSubItem false and isCircle true loads circleDynamicDetail(user, id),
        // while isSubItem true, isCircle false and from 2 loads messageDetail(user, id, 1,
        // messageId).
        if (isSubItem){
            if (from==1) {   //评论详情
                // The type argument is 2 for circle content and 1 otherwise. For example, a circle
                // comment with messageId 3 calls commentDetail(user, id, 2, 3).
                HttpUtil.getInstance().getRequestApi().commentDetail(LoginUtil.getUserID(), id, isCircle ? 2 : 1, messageId)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                            @Override
                            public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                // All four branches deliver an AttentionBean to the same getData,
                                // so the callback alone does not tell the view which request
                                // produced it.
                                mView.getData(baseResponse.getData());
                            }

                            @Override
                            public void onError(String msg) {
                                mView.showError(msg);
                            }
                        });
            }else if (from==2){ // 消息详情
                // This uses the same circle/other type encoding and messageId as the comment-detail
                // branch.
                HttpUtil.getInstance().getRequestApi().messageDetail(LoginUtil.getUserID(),id,isCircle ? 2 : 1,messageId)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                            @Override
                            public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                mView.getData(baseResponse.getData());
                            }

                            @Override
                            public void onError(String msg) {
                                mView.showError(msg);
                            }
                        });
            }
        }else if (isCircle) { //圈子动态
            // Circle posts and hot articles ignore messageId and from, and are fetched by id alone.
            HttpUtil.getInstance().getRequestApi().circleDynamicDetail(LoginUtil.getUserID(), id)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                            mView.getData(baseResponse.getData());
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }else {   //热文
            HttpUtil.getInstance().getRequestApi().hotDetail(LoginUtil.getUserID(),id)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                            mView.getData(baseResponse.getData());
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }
    }

    /**
     * attention sends only the user id and aid and does not take isCircle, so the same request is
     * used for circle posts and articles alike.
     */
    @Override
    public void attention(int aid) {
        HttpUtil.getInstance().getRequestApi().attention(LoginUtil.getUserID(),aid)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        // The toast is shown before attentionSuccess, and the String data in the
                        // response is not used.
                        ToastUtils.show(baseResponse.getMsg());
                        mView.attentionSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        mView.showError(msg);
                    }
                });
    }

    /**
     * Which parameters matter depends on isCircle. The circle branch sends only the user id and id
     * and ignores map, while the other branch sends only map and ignores id. The caller must
     * therefore fill map for articles and id for circle posts.
     */
    @Override
    public void like(Map<String, String> map,boolean isCircle,int id) {
        if (isCircle){  //点赞  圈子动态
            // The circle like response is typed as Object rather than String, but only its message
            // is read, so the view sees the same toast and likeSuccess either way.
            HttpUtil.getInstance().getRequestApi().likeCircle(LoginUtil.getUserID(),id)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<Object> baseResponse) {
                            ToastUtils.show(baseResponse.getMsg());
                            mView.likeSuccess();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }else {  //点赞  其他动态
            // For example, a like on an article sends articalLike(map) with whatever fields the
            // caller put in map; id plays no part in this request.
            HttpUtil.getInstance().getRequestApi().articalLike(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            ToastUtils.show(baseResponse.getMsg());
                            mView.likeSuccess();
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }
    }

    /**
     * Posts a comment through the request chosen by isCircle, sending the caller's map as is. id
     * is not sent with the comment; it is used only for the refetch that follows success.
     */
    @Override
    public void comment(Map<String, String> map, int id,boolean isCircle) {
        if (isCircle){   //评论圈子动态
            HttpUtil.getInstance().getRequestApi().commentCircle(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<Object>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<Object> baseResponse) {
                            ToastUtils.show(baseResponse.getMsg());
                            // The refetch runs only after the comment request succeeds, and its
                            // result goes to commentSuccess rather than getData, a callback
                            // separate from the first load. If the comment succeeds but the
                            // refetch fails, the toast has already been shown and the view then
                            // gets showError.
                            HttpUtil.getInstance().getRequestApi().circleDynamicDetail(LoginUtil.getUserID(), id)
                                    .compose(RxScheduler.Obs_io_main())
                                    .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                                        @Override
                                        public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                            mView.commentSuccess(baseResponse.getData());
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            mView.showError(msg);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }else {
            HttpUtil.getInstance().getRequestApi().comment(map)
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            ToastUtils.show(baseResponse.getMsg());
                            // The refetch always uses hotDetail or circleDynamicDetail, chosen by
                            // isCircle, even when the screen was opened as a sub-item through
                            // commentDetail or messageDetail. id must therefore be the post or
                            // article id for the refresh to load the right item.
                            HttpUtil.getInstance().getRequestApi().hotDetail(LoginUtil.getUserID(),id)
                                    .compose(RxScheduler.Obs_io_main())
                                    .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                                        @Override
                                        public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                            mView.commentSuccess(baseResponse.getData());
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            mView.showError(msg);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showError(msg);
                        }
                    });
        }
    }

    /**
     * Replies to commentId with content as the current user; id is again only the item to refetch
     * afterwards. The branches mirror comment(): circleReply then circleDynamicDetail for circle
     * content, and commentReply then hotDetail otherwise.
     */
    @Override
    public void commentReply(int commentId, String content,int id,boolean isCircle) {
            if (isCircle){     //回复圈子评论
                HttpUtil.getInstance().getRequestApi().circleReply(LoginUtil.getUserID(),commentId,content)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                            @Override
                            public void onSuccess(BaseResponse<String> baseResponse) {
                                ToastUtils.show(baseResponse.getMsg());
                                // The reply and the refetch are separate requests, so two quick
                                // replies start two refetches, and their commentSuccess calls may
                                // reach the view in either order.
                                HttpUtil.getInstance().getRequestApi().circleDynamicDetail(LoginUtil.getUserID(), id)
                                        .compose(RxScheduler.Obs_io_main())
                                        .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                                            @Override
                                            public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                                mView.commentSuccess(baseResponse.getData());
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                mView.showError(msg);
                                            }
                                        });
                            }

                            @Override
                            public void onError(String msg) {
                                mView.showError(msg);
                            }
                        });
            }else {
                HttpUtil.getInstance().getRequestApi().commentReply(LoginUtil.getUserID(),commentId,content)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                            @Override
                            public void onSuccess(BaseResponse<String> baseResponse) {
                                ToastUtils.show(baseResponse.getMsg());
                                // For example, replying to comment 7 on article 12 sends
                                // commentReply(user, 7, content) and, once that succeeds,
                                // hotDetail(user, 12).
                                HttpUtil.getInstance().getRequestApi().hotDetail(LoginUtil.getUserID(),id)
                                        .compose(RxScheduler.Obs_io_main())
                                        .subscribe(new BaseObserver<BaseResponse<AttentionBean>>(mView) {
                                            @Override
                                            public void onSuccess(BaseResponse<AttentionBean> baseResponse) {
                                                mView.commentSuccess(baseResponse.getData());
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                mView.showError(msg);
                                            }
                                        });
                            }

                            @Override
                            public void onError(String msg) {
                                mView.showError(msg);
                            }
                        });
            }
    }
}
