/*
 * Prepares the course playback screen by starting two independent requests from one call. One
 * fetches the music list, with no user or course id; the other fetches the course's video list for
 * the current user. Each result goes to its own view method, getMusic or getData. The two
 * callbacks can arrive in either order, so the view must handle either one coming first.
 */
package com.bx.vigoseed.mvp.presenter;

import com.bx.vigoseed.base.activity.BasePresenter;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.CoursePlayBean;
import com.bx.vigoseed.mvp.bean.MusicBean;
import com.bx.vigoseed.mvp.presenter.imp.CursePlayImp;
import com.bx.vigoseed.utils.LoginUtil;

import java.util.List;

public class CursePlayPresenter extends BasePresenter<CursePlayImp.View> implements CursePlayImp.Presenter {
    @Override
    public void requestData(int id) {
        // The id argument is not used by this request, so the same music list is fetched for any
        // course.
        HttpUtil.getInstance().getRequestApi().getMusic()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<MusicBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<MusicBean>> baseResponse) {
                        mView.getMusic(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
        // This request starts without waiting for the music request, so a failure of one does not
        // stop the other.
        HttpUtil.getInstance().getRequestApi().getCourseVideo(LoginUtil.getUserID(),id)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<List<CoursePlayBean>>>(mView) {
                    @Override
                    public void onSuccess(BaseResponse<List<CoursePlayBean>> baseResponse) {
                        mView.getData(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        view.showError(msg);
                    }
                });
    }
}
