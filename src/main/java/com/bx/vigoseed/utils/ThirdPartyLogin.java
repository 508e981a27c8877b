/*
 * Signs the user in through a third-party platform via the Umeng share SDK, then exchanges that
 * identity for an app account. The SDK fetches the platform profile and calls back into the
 * anonymous listener, whose onComplete maps the platform's own key names onto a common openid,
 * name, icon and type code. These values are posted to the server's thirdLogin endpoint, and the
 * same values are kept in a local ThirdLoginBean. The server's state then decides between opening
 * the phone-binding screen and storing the session in LoginUtil and telling the view that login
 * succeeded.
 */
package com.bx.vigoseed.utils;

import android.app.Activity;
import android.util.Log;

import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.ThirdLoginBean;
import com.bx.vigoseed.mvp.presenter.imp.LoginImp;
import com.bx.vigoseed.mvp.ui.activity.UpdatePhoneActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLogin {

    public static void ThirdLogin(Activity activity, LoginImp.View loginImp, SHARE_MEDIA share_media) {
        UMShareConfig config = new UMShareConfig();
        // Asks the SDK to run platform authorization before it fetches user info; the config is
        // applied before getPlatformInfo so the request uses it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i(getClass().getName(), "onStart");

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Platforms not handled below keep type "-1" and empty strings for every field.
                String type = "-1", name = "", iconUrl = "", openID = "";
                switch (share_media) {
                    // Each platform names its identifier key differently: "openid" for QQ and
                    // WeChat, "id" for Sina, "uid" for Facebook and "user_id" for Twitter.
                    case QQ:
                        type = "1";
                        openID = map.get("openid");
                        name = map.get("name");
                        iconUrl = map.get("iconurl");
                        break;
                    case WEIXIN:
                        type = "2";
                        openID = map.get("openid");
                        name = map.get("name");
                        iconUrl = map.get("iconurl");
                        break;
                    case SINA:
                        type = "3";
                        openID = map.get("id");
                        name = map.get("name");
                        iconUrl = map.get("iconurl");
                        break;
                    case FACEBOOK:
                        type = "4";
                        openID = map.get("uid");
                        name = map.get("name");
                        iconUrl = map.get("iconurl");
                        break;
                    // Twitter reads its name from "user_name" and sets no icon, so iconUrl stays
                    // "" for this platform.
                    case TWITTER: {
                        type = "5";
                        openID = map.get("user_id");
                        name = map.get("user_name");
                    }
                    default:
                        break;
                }
                // The request body carries only openid, headimgurl and type; the nickname goes
                // only into the local bean.
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("openid", openID);
                hashMap.put("headimgurl", iconUrl);
                hashMap.put("type", type);
                // Built from the platform profile rather than the server reply, so the
                // phone-binding screen receives what the platform returned.
                ThirdLoginBean thirdLoginBean = new ThirdLoginBean();
                thirdLoginBean.setOpenid(openID);
                thirdLoginBean.setNickname(name);
                thirdLoginBean.setHeadimgurl(iconUrl);
                thirdLoginBean.setType(type);
                HttpUtil.getInstance().getRequestApi().thirdLogin(hashMap)
                        .compose(RxScheduler.Obs_io_main())
                        .subscribe(new BaseObserver<BaseResponse<ThirdLoginBean>>(loginImp) {
                            @Override
                            public void onSuccess(BaseResponse<ThirdLoginBean> thirdLoginBeanBaseResponse) {
                                // state 2: the account still needs a bound phone number
                                if (thirdLoginBeanBaseResponse.getData().getState() == 2) {
                                    UpdatePhoneActivity.startActivity(activity, thirdLoginBean);
                                } else {
                                    ToastUtils.show(thirdLoginBeanBaseResponse.getMsg());
                                    // Every other state counts as signed in, and the server's id,
                                    // nickname, avatar and level are saved as the current session.
                                    LoginUtil.setLogin(true);
                                    LoginUtil.setUserID(thirdLoginBeanBaseResponse.getData().getId());
                                    LoginUtil.setNickName(thirdLoginBeanBaseResponse.getData().getNickname());
                                    LoginUtil.setHeadImage(thirdLoginBeanBaseResponse.getData().getHeadimgurl());
                                    LoginUtil.setLevel(thirdLoginBeanBaseResponse.getData().getLevel());
                                    LoginUtil.setFirstLogin(false);
                                    // Runs only after LoginUtil has been filled, so the view sees
                                    // stored session data.
                                    loginImp.loginSuccess();
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // Server or network failures are passed to the view, unlike
                                // authorization failures below.
                                loginImp.showError(errorMsg);
                            }
                        });
                Log.i(getClass().getName(), "onComplete");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Log.i(getClass().getName(), "onError");
                // A failed platform authorization is shown only as a toast; loginImp is not
                // notified.
                ToastUtils.show(throwable.getLocalizedMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                // A cancelled authorization only logs, so no request is sent and the view gets no
                // callback.
                Log.i(getClass().getName(), "onCancel");
            }
        });
    }
}
